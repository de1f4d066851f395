// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: line and bar data shown in one CombinedChart. Its
// own data set list is the union of both, rebuilt by each setData call.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends BarLineScatterCandleBubbleData<IDataSet<? extends Entry>> {

	private LineData lineData;
	private BarData barData;

	public CombinedData() {
		super();
	}

	public void setData(LineData data) {
		lineData = data;
		rebuild();
	}

	public void setData(BarData data) {
		barData = data;
		rebuild();
	}

	public LineData getLineData() {
		return lineData;
	}

	public BarData getBarData() {
		return barData;
	}

	/** The parts that are set, line data first, then bar data. */
	public List<BarLineScatterCandleBubbleData> getAllData() {
		List<BarLineScatterCandleBubbleData> all = new ArrayList<>();
		if (lineData != null) {
			all.add(lineData);
		}
		if (barData != null) {
			all.add(barData);
		}
		return all;
	}

	/** The highlight's data index picks the part, as in getAllData. */
	@Override
	public Entry getEntryForHighlight(Highlight highlight) {
		List<BarLineScatterCandleBubbleData> all = getAllData();
		int index = highlight.getDataIndex();
		return index >= 0 && index < all.size() ? all.get(index).getEntryForHighlight(highlight) : null;
	}

	private void rebuild() {
		mDataSets.clear();
		for (BarLineScatterCandleBubbleData part : getAllData()) {
			for (Object set : part.getDataSets()) {
				mDataSets.add((IDataSet<? extends Entry>) set);
			}
		}
	}
}
