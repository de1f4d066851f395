// Stand-in for daimajia AndroidSwipeLayout (com.daimajia.swipe, not served by Maven Central):
// a FrameLayout that inflates from XML. The swipe gesture itself is not implemented; the app
// only switches it off.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

	private boolean swipeEnabled = true;

	public SwipeLayout(Context context) {
		super(context);
	}

	public SwipeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeEnabled(boolean enabled) {
		swipeEnabled = enabled;
	}
}
