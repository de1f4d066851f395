// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: what XAxis and YAxis share. The charts read these
// settings when they lay out and draw the axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {

	private ValueFormatter valueFormatter;
	private int labelCount = 6;
	private boolean forceLabels;
	private float granularity = 1f;
	private boolean granularityEnabled;
	private boolean drawGridLines = true;
	private boolean drawAxisLine = true;
	private int gridColor = Color.GRAY;
	private DashPathEffect gridDashPathEffect;
	private int axisLineColor = Color.GRAY;
	private float axisLineWidth = 1f;
	private float axisMinimum;
	private float axisMaximum;
	private boolean customAxisMin;
	private boolean customAxisMax;
	private final List<LimitLine> limitLines = new ArrayList<>();

	public void setValueFormatter(ValueFormatter formatter) {
		valueFormatter = formatter;
	}

	/** Null unless one was set; the charts then use a plain number format. */
	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}

	public void setLabelCount(int count) {
		setLabelCount(count, false);
	}

	/**
	 * With force, exactly count labels evenly spread from the axis minimum to its maximum;
	 * otherwise count is a target and labels fall on round steps.
	 */
	public void setLabelCount(int count, boolean force) {
		labelCount = Math.max(2, Math.min(25, count));
		forceLabels = force;
	}

	public int getLabelCount() {
		return labelCount;
	}

	public boolean isForceLabelsEnabled() {
		return forceLabels;
	}

	/** The smallest step between labels; setting it turns the limit on. */
	public void setGranularity(float granularity) {
		this.granularity = granularity;
		granularityEnabled = true;
	}

	public float getGranularity() {
		return granularity;
	}

	public boolean isGranularityEnabled() {
		return granularityEnabled;
	}

	public void setDrawGridLines(boolean enabled) {
		drawGridLines = enabled;
	}

	public boolean isDrawGridLinesEnabled() {
		return drawGridLines;
	}

	public void setGridColor(int color) {
		gridColor = color;
	}

	public int getGridColor() {
		return gridColor;
	}

	/** Dash and gap lengths in px, as for android.graphics.DashPathEffect. */
	public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
		gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
	}

	/** Null for solid grid lines. */
	public DashPathEffect getGridDashPathEffect() {
		return gridDashPathEffect;
	}

	public void setDrawAxisLine(boolean enabled) {
		drawAxisLine = enabled;
	}

	public boolean isDrawAxisLineEnabled() {
		return drawAxisLine;
	}

	public void setAxisLineColor(int color) {
		axisLineColor = color;
	}

	public int getAxisLineColor() {
		return axisLineColor;
	}

	/** Width in dp. */
	public void setAxisLineWidth(float width) {
		axisLineWidth = width;
	}

	public float getAxisLineWidth() {
		return axisLineWidth;
	}

	/** Fixes the low end of the axis instead of taking it from the data. */
	public void setAxisMinimum(float min) {
		customAxisMin = true;
		axisMinimum = min;
	}

	/** Fixes the high end of the axis instead of taking it from the data. */
	public void setAxisMaximum(float max) {
		customAxisMax = true;
		axisMaximum = max;
	}

	public boolean isAxisMinCustom() {
		return customAxisMin;
	}

	public boolean isAxisMaxCustom() {
		return customAxisMax;
	}

	public float getAxisMinimum() {
		return axisMinimum;
	}

	public float getAxisMaximum() {
		return axisMaximum;
	}

	public void addLimitLine(LimitLine line) {
		limitLines.add(line);
	}

	public List<LimitLine> getLimitLines() {
		return limitLines;
	}
}
