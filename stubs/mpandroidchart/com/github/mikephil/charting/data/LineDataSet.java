// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls. Line segment i takes colour i of the colour list.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

	public enum Mode {
		LINEAR,
		STEPPED,
		CUBIC_BEZIER,
		HORIZONTAL_BEZIER
	}

	private Mode mode = Mode.LINEAR;
	private float lineWidth = 1f;
	private float circleRadius = 4f;
	private List<Integer> circleColors = new ArrayList<>();
	private boolean drawCircleHole = true;
	private boolean drawFilled;

	public LineDataSet(List<Entry> entries, String label) {
		super(entries, label);
		circleColors.add(Color.rgb(140, 234, 255));
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	@Override
	public Mode getMode() {
		return mode;
	}

	/** Width in dp. */
	public void setLineWidth(float width) {
		lineWidth = width;
	}

	@Override
	public float getLineWidth() {
		return lineWidth;
	}

	/** Radius in dp. */
	public void setCircleRadius(float radius) {
		circleRadius = radius;
	}

	/** Older name for setCircleRadius. */
	@Deprecated
	public void setCircleSize(float size) {
		setCircleRadius(size);
	}

	@Override
	public float getCircleRadius() {
		return circleRadius;
	}

	public void setCircleColor(int color) {
		circleColors = new ArrayList<>();
		circleColors.add(color);
	}

	public void setCircleColors(List<Integer> colors) {
		circleColors = new ArrayList<>(colors);
	}

	@Override
	public int getCircleColor(int index) {
		return circleColors.isEmpty() ? Color.BLACK : circleColors.get(Math.abs(index) % circleColors.size());
	}

	public void setDrawCircleHole(boolean enabled) {
		drawCircleHole = enabled;
	}

	@Override
	public boolean isDrawCircleHoleEnabled() {
		return drawCircleHole;
	}

	/** Fills the area under the line with a translucent line colour. */
	public void setDrawFilled(boolean filled) {
		drawFilled = filled;
	}

	@Override
	public boolean isDrawFilledEnabled() {
		return drawFilled;
	}
}
