// Stand-in for the CJT2325 CameraView library (com.cjt2325.cameralibrary, not served by Maven
// Central): results of JCameraView, a photo or a recorded video.
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {

	void captureSuccess(Bitmap bitmap);

	void recordSuccess(String url, Bitmap firstFrame);
}
