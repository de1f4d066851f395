// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: a horizontal line at a y value, with a label,
// drawn across the chart by the axis it is added to.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {

	private final float limit;
	private final String label;
	private float lineWidth = 2f;
	private int lineColor = Color.rgb(237, 91, 91);

	public LimitLine(float limit, String label) {
		this.limit = limit;
		this.label = label;
	}

	public float getLimit() {
		return limit;
	}

	public String getLabel() {
		return label;
	}

	/** Width in dp. */
	public void setLineWidth(float width) {
		lineWidth = width;
	}

	public float getLineWidth() {
		return lineWidth;
	}

	public void setLineColor(int color) {
		lineColor = color;
	}

	public int getLineColor() {
		return lineColor;
	}
}
