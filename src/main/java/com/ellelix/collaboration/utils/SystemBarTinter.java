/*
 * Tints the status bar area by adding a hidden View, as tall as the status bar, to the top of the
 * window's decor view. Callers enable it and set its background. On Android 6.0 and later they can
 * also switch the status bar icons between light and dark. Each instance adds its own view in the
 * constructor.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 半透明状态栏（KitKat）的着色：在窗口顶部垫一个状态栏高度的色块
 */
public class SystemBarTinter {
	private final View statusBarView;

	public SystemBarTinter(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		statusBarView = new View(activity);
		int height = 0;
		// Height comes from the platform's status_bar_height dimension. If that dimension is not
		// found, the view keeps 0 height and shows nothing even when enabled.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			height = activity.getResources().getDimensionPixelSize(resourceId);
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
		lp.gravity = Gravity.TOP;
		statusBarView.setLayoutParams(lp);
		statusBarView.setVisibility(View.GONE);
		decorView.addView(statusBarView);
	}

	/**
	 * 显示/隐藏状态栏色块
	 */
	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * 状态栏色块的颜色（颜色或图片资源）
	 */
	public void setStatusBarTintResource(int res) {
		statusBarView.setBackgroundResource(res);
	}

	/**
	 * 状态栏图标：dark 为 true 时用深色图标（Android 6.0 起系统支持）
	 */
	public void setStatusBarMode(boolean dark, Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			View decorView = activity.getWindow().getDecorView();
			int flags = decorView.getSystemUiVisibility();
			if (dark) {
				flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			} else {
				// Setting LIGHT_STATUS_BAR makes the icons dark and clearing it restores light
				// icons. Reading the current flags first preserves the other system UI visibility
				// flags.
				flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			}
			decorView.setSystemUiVisibility(flags);
		}
	}
}
