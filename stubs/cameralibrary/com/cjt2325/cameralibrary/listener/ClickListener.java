// Stand-in for the CJT2325 CameraView library (com.cjt2325.cameralibrary, not served by Maven
// Central): click on the left or right button of JCameraView.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {

	void onClick();
}
