// Stand-in for the AutoLayout library (com.zhy.autolayout, not served by Maven Central):
// a RelativeLayout that inflates from XML. No screen-design scaling is done on this host.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

	public AutoRelativeLayout(Context context) {
		super(context);
	}

	public AutoRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
