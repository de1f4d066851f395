// Stand-in for the AutoLayout library (com.zhy.autolayout, not served by Maven Central):
// the scaling helpers the app calls. This host has no design-size configuration, so views keep
// the sizes their layouts give them.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

	private AutoUtils() {
	}

	/** Would scale size, padding, margins and text size of the view; here it leaves them as they are. */
	public static void auto(View view) {
		autoSize(view);
	}

	/** Would scale the view's width and height; here it leaves them as they are. */
	public static void autoSize(View view) {
		if (view == null) {
			return;
		}
		// No scaling: the layout params set by the layout stay in force.
	}
}
