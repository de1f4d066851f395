// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the data sets a chart shows. The value-text setters
// apply to every data set held at the time of the call.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

	protected List<T> mDataSets;

	public ChartData() {
		mDataSets = new ArrayList<>();
	}

	public ChartData(List<T> dataSets) {
		mDataSets = dataSets != null ? new ArrayList<>(dataSets) : new ArrayList<T>();
	}

	public List<T> getDataSets() {
		return mDataSets;
	}

	public int getDataSetCount() {
		return mDataSets.size();
	}

	/** Null when the index is out of range. */
	public T getDataSetByIndex(int index) {
		return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
	}

	public void addDataSet(T dataSet) {
		if (dataSet != null) {
			mDataSets.add(dataSet);
		}
	}

	/** Entries over all data sets. */
	public int getEntryCount() {
		int count = 0;
		for (T set : mDataSets) {
			count += set.getEntryCount();
		}
		return count;
	}

	/** The smallest y over all non-empty data sets, 0 without entries. */
	public float getYMin() {
		float min = Float.MAX_VALUE;
		for (T set : mDataSets) {
			if (set.getEntryCount() > 0) {
				min = Math.min(min, set.getYMin());
			}
		}
		return min == Float.MAX_VALUE ? 0f : min;
	}

	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (T set : mDataSets) {
			if (set.getEntryCount() > 0) {
				max = Math.max(max, set.getYMax());
			}
		}
		return max == -Float.MAX_VALUE ? 0f : max;
	}

	public float getXMin() {
		float min = Float.MAX_VALUE;
		for (T set : mDataSets) {
			if (set.getEntryCount() > 0) {
				min = Math.min(min, set.getXMin());
			}
		}
		return min == Float.MAX_VALUE ? 0f : min;
	}

	public float getXMax() {
		float max = -Float.MAX_VALUE;
		for (T set : mDataSets) {
			if (set.getEntryCount() > 0) {
				max = Math.max(max, set.getXMax());
			}
		}
		return max == -Float.MAX_VALUE ? 0f : max;
	}

	/**
	 * The entry a highlight points at: in the highlight's data set, the entry whose x is nearest to
	 * the highlight's x. Null if there is none.
	 */
	public Entry getEntryForHighlight(Highlight highlight) {
		T set = getDataSetByIndex(highlight.getDataSetIndex());
		if (set == null) {
			return null;
		}
		Entry best = null;
		for (int i = 0; i < set.getEntryCount(); i++) {
			Entry e = set.getEntryForIndex(i);
			if (best == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(best.getX() - highlight.getX())) {
				best = e;
			}
		}
		return best;
	}

	public void setValueFormatter(ValueFormatter formatter) {
		for (T set : mDataSets) {
			set.setValueFormatter(formatter);
		}
	}

	public void setValueTextSize(float size) {
		for (T set : mDataSets) {
			set.setValueTextSize(size);
		}
	}

	public void setValueTextColor(int color) {
		for (T set : mDataSets) {
			set.setValueTextColor(color);
		}
	}

	public void setValueTextColors(List<Integer> colors) {
		for (T set : mDataSets) {
			set.setValueTextColors(colors);
		}
	}

	public void setDrawValues(boolean enabled) {
		for (T set : mDataSets) {
			set.setDrawValues(enabled);
		}
	}

	public void setHighlightEnabled(boolean enabled) {
		for (T set : mDataSets) {
			set.setHighlightEnabled(enabled);
		}
	}

	/** Drops every data set. */
	public void clearValues() {
		mDataSets.clear();
	}
}
