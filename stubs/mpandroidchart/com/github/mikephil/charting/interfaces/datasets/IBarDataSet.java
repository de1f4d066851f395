// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

	boolean isStacked();

	/** Legend labels for the parts of stacked bars; may be null. */
	String[] getStackLabels();
}
