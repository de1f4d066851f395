// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: a bar, either one value or a stack of values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

	/** The stacked values, or null for a plain bar. */
	private final float[] yVals;

	public BarEntry(float x, float y) {
		super(x, y);
		yVals = null;
	}

	/** A stacked bar; its y value is the sum of the stack. */
	public BarEntry(float x, float[] vals) {
		super(x, sum(vals));
		yVals = vals;
	}

	public float[] getYVals() {
		return yVals;
	}

	public boolean isStacked() {
		return yVals != null;
	}

	private static float sum(float[] vals) {
		float total = 0f;
		if (vals != null) {
			for (float v : vals) {
				total += v;
			}
		}
		return total;
	}
}
