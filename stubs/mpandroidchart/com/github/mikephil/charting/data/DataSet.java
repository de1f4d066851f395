// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the entries of one series with its label, colours
// and value-text settings. Sizes are in dp; appearance-only settings are just stored.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

	protected List<T> mEntries;
	private final String label;
	private List<Integer> colors = new ArrayList<>();
	private List<Integer> valueColors = new ArrayList<>();
	private float valueTextSize = 17f;
	private boolean drawValues = true;
	private boolean highlightEnabled = true;
	private ValueFormatter valueFormatter;
	private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
	private float formSize = Float.NaN;
	private float formLineWidth = Float.NaN;

	/** The list is kept, not copied, as the caller built it. */
	public DataSet(List<T> entries, String label) {
		mEntries = entries != null ? entries : new ArrayList<T>();
		this.label = label;
		colors.add(Color.rgb(140, 234, 255));
		valueColors.add(Color.BLACK);
	}

	@Override
	public int getEntryCount() {
		return mEntries.size();
	}

	@Override
	public T getEntryForIndex(int index) {
		return mEntries.get(index);
	}

	@Override
	public String getLabel() {
		return label;
	}

	public void setColor(int color) {
		colors = new ArrayList<>();
		colors.add(color);
	}

	public void setColors(List<Integer> colors) {
		this.colors = new ArrayList<>(colors);
	}

	@Override
	public List<Integer> getColors() {
		return colors;
	}

	@Override
	public int getColor(int index) {
		// Unlike MPAndroidChart, which throws on an empty colour list or a negative index, this
		// stub gives black or uses the index's absolute value.
		return colors.isEmpty() ? Color.BLACK : colors.get(Math.abs(index) % colors.size());
	}

	@Override
	public float getYMin() {
		// This recomputes on every call, unlike MPAndroidChart, which caches min and max and only
		// updates them when the set changes.
		float min = Float.MAX_VALUE;
		for (T e : mEntries) {
			min = Math.min(min, e.getY());
		}
		return mEntries.isEmpty() ? 0f : min;
	}

	@Override
	public float getYMax() {
		float max = -Float.MAX_VALUE;
		for (T e : mEntries) {
			max = Math.max(max, e.getY());
		}
		return mEntries.isEmpty() ? 0f : max;
	}

	@Override
	public float getXMin() {
		float min = Float.MAX_VALUE;
		for (T e : mEntries) {
			min = Math.min(min, e.getX());
		}
		return mEntries.isEmpty() ? 0f : min;
	}

	@Override
	public float getXMax() {
		float max = -Float.MAX_VALUE;
		for (T e : mEntries) {
			max = Math.max(max, e.getX());
		}
		return mEntries.isEmpty() ? 0f : max;
	}

	public void setAxisDependency(YAxis.AxisDependency dependency) {
		axisDependency = dependency;
	}

	@Override
	public YAxis.AxisDependency getAxisDependency() {
		return axisDependency;
	}

	@Override
	public ValueFormatter getValueFormatter() {
		// Null when none was set, unlike MPAndroidChart, which returns its default formatter then.
		return valueFormatter;
	}

	@Override
	public void setValueFormatter(ValueFormatter formatter) {
		valueFormatter = formatter;
	}

	@Override
	public float getValueTextSize() {
		return valueTextSize;
	}

	@Override
	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	@Override
	public int getValueTextColor(int index) {
		return valueColors.isEmpty() ? Color.BLACK : valueColors.get(Math.abs(index) % valueColors.size());
	}

	@Override
	public void setValueTextColor(int color) {
		valueColors = new ArrayList<>();
		valueColors.add(color);
	}

	@Override
	public void setValueTextColors(List<Integer> colors) {
		valueColors = new ArrayList<>(colors);
	}

	@Override
	public boolean isDrawValuesEnabled() {
		return drawValues;
	}

	@Override
	public void setDrawValues(boolean enabled) {
		drawValues = enabled;
	}

	@Override
	public boolean isHighlightEnabled() {
		return highlightEnabled;
	}

	@Override
	public void setHighlightEnabled(boolean enabled) {
		highlightEnabled = enabled;
	}

	/** Legend form size in dp; stored only, the legend uses its own size. */
	public void setFormSize(float size) {
		formSize = size;
	}

	/** Legend form line width in dp; stored only. */
	public void setFormLineWidth(float width) {
		formLineWidth = width;
	}

	@Override
	public void clear() {
		mEntries.clear();
	}
}
