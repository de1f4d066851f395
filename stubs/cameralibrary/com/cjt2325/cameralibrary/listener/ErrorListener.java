// Stand-in for the CJT2325 CameraView library (com.cjt2325.cameralibrary, not served by Maven
// Central): camera failures reported by JCameraView.
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {

	void onError();

	void AudioPermissionError();
}
