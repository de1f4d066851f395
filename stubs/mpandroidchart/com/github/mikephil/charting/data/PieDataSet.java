// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. Slice i takes colour i of the colour list; lengths
// and spaces are stored for PieChart to draw with.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {

	public enum ValuePosition {
		INSIDE_SLICE,
		OUTSIDE_SLICE
	}

	private float sliceSpace;
	private float selectionShift = 18f;
	private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
	private float valueLinePart1OffsetPercentage = 75f;
	private float valueLinePart1Length = 0.3f;
	private float valueLinePart2Length = 0.4f;
	private boolean usingSliceColorAsValueLineColor;

	public PieDataSet(List<PieEntry> entries, String label) {
		super(entries, label);
	}

	/** Gap between slices in dp. */
	public void setSliceSpace(float space) {
		sliceSpace = space;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}

	/** How far, in dp, a highlighted slice grows outward. */
	public void setSelectionShift(float shift) {
		selectionShift = shift;
	}

	public float getSelectionShift() {
		return selectionShift;
	}

	public void setYValuePosition(ValuePosition position) {
		yValuePosition = position;
	}

	public ValuePosition getYValuePosition() {
		return yValuePosition;
	}

	/** Where the value line starts, in percent of the radius. */
	public void setValueLinePart1OffsetPercentage(float percent) {
		valueLinePart1OffsetPercentage = percent;
	}

	public float getValueLinePart1OffsetPercentage() {
		return valueLinePart1OffsetPercentage;
	}

	/** Length of the outward part of the value line, as a fraction of the radius. */
	public void setValueLinePart1Length(float length) {
		valueLinePart1Length = length;
	}

	public float getValueLinePart1Length() {
		return valueLinePart1Length;
	}

	/** Length of the horizontal part of the value line, as a fraction of the radius. */
	public void setValueLinePart2Length(float length) {
		valueLinePart2Length = length;
	}

	public float getValueLinePart2Length() {
		return valueLinePart2Length;
	}

	public void setUsingSliceColorAsValueLineColor(boolean enabled) {
		usingSliceColorAsValueLineColor = enabled;
	}

	public boolean isUsingSliceColorAsValueLineColor() {
		return usingSliceColorAsValueLineColor;
	}
}
