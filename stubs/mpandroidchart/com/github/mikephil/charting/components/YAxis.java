// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

	/** Which y axis a data set is drawn against. */
	public enum AxisDependency {
		LEFT,
		RIGHT
	}

	private final AxisDependency axisDependency;

	public YAxis(AxisDependency position) {
		axisDependency = position;
	}

	public AxisDependency getAxisDependency() {
		return axisDependency;
	}
}
