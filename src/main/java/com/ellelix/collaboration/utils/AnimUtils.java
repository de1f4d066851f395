/*
 * Builds 250 ms slide animations for a panel attached to one edge. Show moves the view in from one
 * full view size beyond that edge to its place, and hide moves it back out by the same offset.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 筛选面板的滑入/滑出动画：gravity 为面板所在的一边（Gravity.TOP/BOTTOM/LEFT/RIGHT）
 */
public class AnimUtils {
	private static final long DURATION = 250;

	public static Animation createShowAnimation(Context context, int gravity) {
		return slide(gravity, true);
	}

	public static Animation createHideAnimation(Context context, int gravity) {
		return slide(gravity, false);
	}

	private static Animation slide(int gravity, boolean show) {
		// Offsets are in multiples of the view's own size, e.g. LEFT gives x = -1, one view width
		// to the left. Only exact matches count, so CENTER or a combined value such as TOP|LEFT
		// gives 0 on both axes and no movement.
		float x = gravity == Gravity.LEFT ? -1f : gravity == Gravity.RIGHT ? 1f : 0f;
		float y = gravity == Gravity.TOP ? -1f : gravity == Gravity.BOTTOM ? 1f : 0f;
		TranslateAnimation animation = show
				? new TranslateAnimation(Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, y, Animation.RELATIVE_TO_SELF, 0)
				: new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, x, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, y);
		animation.setDuration(DURATION);
		return animation;
	}
}
