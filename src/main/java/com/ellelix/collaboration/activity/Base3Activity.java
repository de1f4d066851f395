/*
 * Gives Base2Activity subclasses a ready request handler that forwards results to onRequestSuccess
 * and onRequestFail, and returns it from bindHandler. Exceptions thrown by either callback are
 * printed and swallowed, so one bad response does not end the screen. The handler is created by a
 * field initializer, so it already exists when onCreate runs.
 */
package com.ellelix.collaboration.activity;

import android.os.Handler;
import android.os.Message;

import com.ellelix.collaboration.utils.ResponseHandler;

/**
 * 在 Base2Activity 的初始化流程上，自带处理请求结果的 handler：
 * 成功（arg1==2）交给 onRequestSuccess，网络错误（arg1==1）交给 onRequestFail
 */
public abstract class Base3Activity extends Base2Activity {

	protected Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			try {
				onRequestSuccess(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onNetworkError(Message msg) {
			try {
				onRequestFail(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@Override
	public Handler bindHandler() {
		return handler;
	}

	public abstract void onRequestSuccess(Message msg);

	public abstract void onRequestFail(Message msg);
}
