// Stand-in for the CJT2325 CameraView library (com.cjt2325.cameralibrary, not served by Maven
// Central), under the name the camera screen calls it by (JCameraViewActivity: b().a(this) when it
// opens, b().a(null) when it closes); the library's own name for this class is not known. It holds
// the screen that uses the camera while that screen is open.
package com.cjt2325.cameralibrary.h;

import android.content.Context;

public class b_2 {

	private static final b_2 instance = new b_2();

	private Context context;

	public static b_2 b() {
		return instance;
	}

	public void a(Context context) {
		this.context = context;
	}
}
