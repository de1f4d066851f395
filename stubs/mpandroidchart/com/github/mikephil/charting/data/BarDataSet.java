// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. Plain bars take their colour by entry index,
// stacked bars by stack position.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

	private String[] stackLabels;

	public BarDataSet(List<BarEntry> entries, String label) {
		super(entries, label);
	}

	public void setStackLabels(String[] labels) {
		stackLabels = labels;
	}

	@Override
	public String[] getStackLabels() {
		return stackLabels;
	}

	@Override
	public boolean isStacked() {
		for (BarEntry e : mEntries) {
			if (e.isStacked()) {
				return true;
			}
		}
		return false;
	}
}
