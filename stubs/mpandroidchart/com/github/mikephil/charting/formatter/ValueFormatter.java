// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: turns axis and data values into label text.
// In this stand-in the charts call getFormattedValue(float) for axis labels,
// getBarLabel(BarEntry) for bar values and the four-argument form for pie and line values, and
// the defaults pass on towards getFormattedValue(float), so overriding any of the three works.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class ValueFormatter {

	public String getFormattedValue(float value) {
		return String.valueOf(value);
	}

	/**
	 * Old per-value form, kept because callers still override it. Passes on to
	 * getFormattedValue(float).
	 */
	@Deprecated
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		return getFormattedValue(value);
	}

	/**
	 * Text drawn over a bar. Passes on to the four-argument form with data set index 0 and no
	 * view port handler, since a bar label is asked for without them.
	 */
	public String getBarLabel(BarEntry barEntry) {
		return getFormattedValue(barEntry.getY(), barEntry, 0, null);
	}
}
