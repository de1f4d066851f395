package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * 提示与键盘工具
 */
public class ToastUtils {

	/**
	 * 显示提示信息，空信息不显示
	 */
	public static void showToast(String message, Context context) {
		if (context == null || TextUtils.isEmpty(message)) return;
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId, Context context) {
		if (context == null) return;
		showToast(context.getString(resId), context);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(View view, Context context) {
		if (view == null || context == null) return;
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 应用名称与版本，随设备信息一起上报
	 */
	public static String getAppInfo(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return " " + info.packageName + " " + info.versionName + "(" + info.versionCode + ")";
		} catch (Exception e) {
			return "";
		}
	}
}
