// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. The charts here do not animate, so only the one
// easing function the project names is defined.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

	public interface EasingFunction extends TimeInterpolator {
	}

	public static final EasingFunction Linear = new EasingFunction() {
		@Override
		public float getInterpolation(float input) {
			return input;
		}
	};
}
