// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

	public enum XAxisPosition {
		TOP,
		BOTTOM,
		BOTH_SIDED,
		TOP_INSIDE,
		BOTTOM_INSIDE
	}

	private XAxisPosition position = XAxisPosition.TOP;
	private float labelRotationAngle;

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public XAxisPosition getPosition() {
		return position;
	}

	/** Degrees; negative turns the labels counter-clockwise. */
	public void setLabelRotationAngle(float angle) {
		labelRotationAngle = angle;
	}

	public float getLabelRotationAngle() {
		return labelRotationAngle;
	}
}
