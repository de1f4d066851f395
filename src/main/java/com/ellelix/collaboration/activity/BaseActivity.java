/*
 * Common base for the screens. It forwards each touch event to one registered listener before
 * normal dispatch, and removes the activity from BaseApplication when it is destroyed. Subclasses
 * must supply bindHandler, which returns null in screens that send no requests.
 */
package com.ellelix.collaboration.activity;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.ellelix.collaboration.application.BaseApplication;

/**
 * 所有界面的基类：子类自己设置布局，并给出处理请求结果的 Handler
 */
public abstract class BaseActivity extends AppCompatActivity {

	/**
	 * 界面分发的触摸事件交给当前显示的 Fragment（Base3Fragment.handleTouchEvent）
	 */
	public interface OnDispatchTouchEventListener {
		/**
		 * Called with the event before the views see it. Because it returns void, it cannot
		 * consume the event.
		 */
		void onDispatchTouchEvent(MotionEvent ev);
	}

	// 只保存一个：每个恢复显示的 Fragment 覆盖之前的
	private OnDispatchTouchEventListener onDispatchTouchEventListener;

	public abstract Handler bindHandler();

	public void setOnDispatchTouchEventListener(OnDispatchTouchEventListener listener) {
		this.onDispatchTouchEventListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (onDispatchTouchEventListener != null) {
			onDispatchTouchEventListener.onDispatchTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDestroy() {
		// Removing the activity before super.onDestroy pairs with the addActivity call made in
		// subclass onCreate methods.
		BaseApplication.removeActivity(this);
		super.onDestroy();
	}
}
