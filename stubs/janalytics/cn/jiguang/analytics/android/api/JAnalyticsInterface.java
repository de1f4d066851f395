// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, not served by Maven Central):
// the analytics service is not available on this host, so events and page views are only
// written to the debug log; nothing is kept or sent.
package cn.jiguang.analytics.android.api;

import android.content.Context;
import android.util.Log;

public class JAnalyticsInterface {

	private static final String TAG = "JAnalytics";

	private JAnalyticsInterface() {
	}

	public static void onEvent(Context context, Event event) {
		Log.d(TAG, "event " + event);
	}

	public static void onPageStart(Context context, String pageName) {
		Log.d(TAG, "page start " + pageName);
	}

	public static void onPageEnd(Context context, String pageName) {
		Log.d(TAG, "page end " + pageName);
	}
}
