// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. Bar width is in x units.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends BarLineScatterCandleBubbleData<IBarDataSet> {

	private float barWidth = 0.85f;

	public BarData() {
		super();
	}

	public BarData(List<IBarDataSet> dataSets) {
		super(dataSets);
	}

	public void setBarWidth(float width) {
		barWidth = width;
	}

	public float getBarWidth() {
		return barWidth;
	}

	/**
	 * Puts entry i of every data set side by side into group i, overwriting their x values. Groups
	 * start at fromX and follow each other without gaps; each is
	 * (barWidth + barSpace) * dataSetCount + groupSpace wide, with half the group space on either
	 * side and half the bar space on either side of each bar. A bar's x is its centre.
	 */
	public void groupBars(float fromX, float groupSpace, float barSpace) {
		int groups = 0;
		for (IBarDataSet set : mDataSets) {
			groups = Math.max(groups, set.getEntryCount());
		}
		float groupWidth = (barWidth + barSpace) * mDataSets.size() + groupSpace;
		for (int i = 0; i < groups; i++) {
			float x = fromX + i * groupWidth + groupSpace / 2f;
			for (IBarDataSet set : mDataSets) {
				x += barSpace / 2f + barWidth / 2f;
				if (i < set.getEntryCount()) {
					set.getEntryForIndex(i).setX(x);
				}
				x += barWidth / 2f + barSpace / 2f;
			}
		}
	}
}
