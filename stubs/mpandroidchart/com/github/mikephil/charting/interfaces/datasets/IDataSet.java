// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: what the chart data and the charts need from any
// data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

	int getEntryCount();

	T getEntryForIndex(int index);

	String getLabel();

	List<Integer> getColors();

	/** The colour for the given index, repeating the colour list when it is shorter. */
	int getColor(int index);

	float getYMin();

	float getYMax();

	float getXMin();

	float getXMax();

	YAxis.AxisDependency getAxisDependency();

	/** Null unless one was set; the charts then use a plain number format. */
	ValueFormatter getValueFormatter();

	void setValueFormatter(ValueFormatter formatter);

	float getValueTextSize();

	void setValueTextSize(float size);

	int getValueTextColor(int index);

	void setValueTextColor(int color);

	void setValueTextColors(List<Integer> colors);

	boolean isDrawValuesEnabled();

	void setDrawValues(boolean enabled);

	boolean isHighlightEnabled();

	void setHighlightEnabled(boolean enabled);

	/** Removes every entry. */
	void clear();
}
