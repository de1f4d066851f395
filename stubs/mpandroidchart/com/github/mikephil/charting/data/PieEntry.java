// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: one pie slice. Its value is kept as the entry's y.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

	private String label;

	public PieEntry(float value, String label) {
		super(0f, value);
		this.label = label;
	}

	public PieEntry(float value, Object data) {
		super(0f, value, data);
	}

	public String getLabel() {
		return label;
	}

	public float getValue() {
		return getY();
	}
}
