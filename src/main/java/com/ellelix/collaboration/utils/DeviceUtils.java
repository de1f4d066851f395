package com.ellelix.collaboration.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息
 */
public class DeviceUtils {

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceInfo(Context context) {
		return Build.BRAND + " " + Build.MODEL + " Android " + getSystemVersion();
	}
}
