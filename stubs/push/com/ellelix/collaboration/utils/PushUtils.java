// Stand-in for the app's push helper: the push services it registers with (JPush, Huawei HMS push)
// can't be had on this host, so no device is registered and the push id stays empty.
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.content.Context;

public class PushUtils {

	public static void initPush(Activity activity) {
		DebugLog.warn("push", "no push service on this host");
	}

	public static String getPushId(Context context, int apiVersion) {
		return "";
	}
}
