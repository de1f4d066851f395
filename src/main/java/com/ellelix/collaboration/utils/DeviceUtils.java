/*
 * Reports device details and opens this app's page in the system settings.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 打开本应用的系统设置（各厂商的自启动管理在这里进入）
	 */
	public static void openAutoStartSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		// No FLAG_ACTIVITY_NEW_TASK is added, so the context should be an activity.
		context.startActivity(intent);
	}

	public static String getDeviceInfo(Context context) {
		// Brand, model, the word Android and the release string, joined by spaces; the context is
		// not read.
		return Build.BRAND + " " + Build.MODEL + " Android " + getSystemVersion();
	}
}
