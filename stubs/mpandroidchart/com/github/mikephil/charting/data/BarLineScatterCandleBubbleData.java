// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the common base of the data drawn on x/y axes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class BarLineScatterCandleBubbleData<T extends IDataSet<? extends Entry>> extends ChartData<T> {

	public BarLineScatterCandleBubbleData() {
		super();
	}

	public BarLineScatterCandleBubbleData(List<T> dataSets) {
		super(dataSets);
	}
}
