/*
 * Colours or tints an activity's status bar according to the platform level. From API 21 it sets
 * the window's status bar colour directly. On API 19 and 20 it makes the bar translucent, draws a
 * tint behind it through SystemBarTinter and pads or fits the content below it using
 * getStatusBarHeight.
 */
package com.ellelix.collaboration.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.activity.home.ProjectHtDetailActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.activity.tools.NewCustomerDataActivity;

public class StatusBarUtils {
	static {
		Color.parseColor("#00A1D9");
	}

	/**
	 * 设置5.0后的状态栏颜色
	 * 
	 * @param activity
	 *            Activity
	 */
	@TargetApi(21)
	public static void applyStatusBar(Activity activity, int color) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// -1 means leave the colour unchanged, which is what applyDefaultStatusBar passes;
			// opaque white is also the int -1, so it is treated the same way.
			if (color != -1) {

				Window window = activity.getWindow();
				window.setStatusBarColor(color);
			}
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			Window window = activity.getWindow();
			// Translucent status bar
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(lp);

			// The tint is R.color.blue whatever color was passed, so the argument only takes
			// effect from API 21.
			SystemBarTinter tinter = new SystemBarTinter(activity);
			tinter.setStatusBarTintEnabled(true);
			tinter.setStatusBarTintResource(R.color.blue);
			if (activity instanceof LoginActivity) {
				tinter.setStatusBarMode(true, activity);
			}

			ViewGroup contentLayout = (ViewGroup) activity
					.findViewById(android.R.id.content);
			// The first child of the content frame is the activity's root layout. For the listed
			// activities or a DrawerLayout root, each direct child is pushed down by the status
			// bar height so content clears the translucent bar.
			ViewGroup parentLayout = (ViewGroup) contentLayout.getChildAt(0);
//			当是当前几个activity时。需要给状态栏加上padding
			if (activity instanceof ProjectHtDetailActivity
					|| activity instanceof HouseDataActivity
					||	activity instanceof CustomerChooseActivity
					||	activity instanceof NewCustomerDataActivity
					|| parentLayout instanceof DrawerLayout) {
				for (int i = 0; i < parentLayout.getChildCount(); i++) {
					parentLayout.getChildAt(i).setPadding(0, getStatusBarHeight(activity), 0, 0);
				}
			}
			parentLayout.setFitsSystemWindows(true);
			parentLayout.setClipToPadding(true);
		}

	}

	/**
	 * 设置默认的状态栏颜色。
	 * 
	 * @param activity
	 *            Activity
	 */
	public static void applyDefaultStatusBar(Activity activity) {
		// From API 21 this changes nothing; on API 19 and 20 it still applies the tint and
		// padding.
		applyStatusBar(activity, -1);
	}

	/**
	 * 得到状态栏高度
	 */
	public static int getStatusBarHeight(Context activity) {
		int result = 0;
		// Looks up the platform dimension by name; an id of 0 means it was not found, and 0 is
		// returned.
		int resourceId = activity.getResources().getIdentifier(
				"status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = activity.getResources()
					.getDimensionPixelSize(resourceId);
		}
		DebugLog.warn("状态栏的高度", "" + result);
		return result;
	}
}
