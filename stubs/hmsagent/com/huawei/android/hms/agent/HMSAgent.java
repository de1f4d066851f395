// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, not served by Maven Central):
// Huawei Mobile Services push is not available on this host, so connect and getToken always
// report a failure code. The handlers are called on the main thread after the call returns.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {

	private static final String TAG = "HMSAgent";
	/** Reported for every request: no HMS service to connect to (0 would mean success). */
	private static final int RESULT_UNAVAILABLE = -1;

	private HMSAgent() {
	}

	public static void connect(Activity activity, final ConnectHandler handler) {
		Log.w(TAG, "HMS is not available; connect fails");
		if (handler != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					handler.onConnect(RESULT_UNAVAILABLE);
				}
			});
		}
	}

	public static final class Push {

		private Push() {
		}

		public static void getToken(final GetTokenHandler handler) {
			Log.w(TAG, "HMS is not available; no push token");
			if (handler != null) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						handler.onResult(RESULT_UNAVAILABLE);
					}
				});
			}
		}
	}
}
