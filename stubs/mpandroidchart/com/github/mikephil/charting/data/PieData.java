// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: a pie holds a single data set.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

public class PieData extends ChartData<PieDataSet> {

	public PieData() {
		super();
	}

	public PieData(PieDataSet dataSet) {
		super();
		setDataSet(dataSet);
	}

	/** Replaces whatever data set was there. */
	public void setDataSet(PieDataSet dataSet) {
		mDataSets.clear();
		addDataSet(dataSet);
	}

	/** Null when there is none. */
	public PieDataSet getDataSet() {
		return getDataSetByIndex(0);
	}

	/** Pie entries have no x; a highlight's x is the slice index. */
	@Override
	public Entry getEntryForHighlight(Highlight highlight) {
		PieDataSet set = getDataSetByIndex(highlight.getDataSetIndex());
		int index = (int) highlight.getX();
		return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
	}
}
