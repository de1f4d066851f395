// Stand-in for the app's voice input helper (speech recognition SDK and the runtime permission
// prompt of a device): permissions are asked for through the platform call; no recogniser exists
// here, so start() only says that voice input is not available.
package com.ellelix.collaboration.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

public class VoiceInputHelper {

	public static void requestPermissions(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, 1);
		}
	}

	public static void start(Activity activity) {
		ToastUtils.showToast("语音输入不可用", activity);
	}
}
