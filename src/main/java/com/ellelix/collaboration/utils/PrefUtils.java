/*
 * Reads and writes app settings in one private SharedPreferences file named rim, always through
 * the application context so any context can be passed. Reads must use the same type that was
 * stored, since SharedPreferences getters throw ClassCastException on a type mismatch. The session
 * id and server host have named helpers that default to an empty string.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地设置：登录信息、当前公司项目、服务器地址等
 */
public class PrefUtils {
	private static final String NAME = "rim";

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static void putValue(Context context, String key, String value) {
		// apply() writes to disk in the background; later reads see the new value at once.
		prefs(context).edit().putString(key, value).apply();
	}

	public static void putValue(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).apply();
	}

	public static void putValue(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static String getValue(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public static boolean getValue(Context context, String key, boolean defValue) {
		return prefs(context).getBoolean(key, defValue);
	}

	public static int getValue(Context context, String key, int defValue) {
		return prefs(context).getInt(key, defValue);
	}

	public static void saveSessionId(Context context, String sessionId) {
		putValue(context, "sessionID", sessionId);
	}

	public static String getSessionId(Context context) {
		return getValue(context, "sessionID", "");
	}

	/**
	 * 服务器地址（host:port，不带 http://），由 SetUrlActivity 设置
	 */
	public static void saveServerHost(Context context, String host) {
		putValue(context, "serverHost", host);
	}

	public static String getServerHost(Context context) {
		return getValue(context, "serverHost", "");
	}

	/**
	 * Returns the same host:port string as getServerHost, without a scheme.
	 */
	public static String getServerAddress(Context context) {
		return getServerHost(context);
	}
}
