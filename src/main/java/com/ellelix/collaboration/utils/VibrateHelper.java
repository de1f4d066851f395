/*
 * Vibrates the device for the given number of milliseconds through the activity's system Vibrator
 * service.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibrateHelper {
	public static void vibrate2(Activity activity,long milliseconds) {
		Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		vib.vibrate(milliseconds);
	}
}
