// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: where and how the chart lists its data set labels.
// Sizes and spaces are in dp.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

	public enum LegendForm {
		NONE,
		EMPTY,
		DEFAULT,
		SQUARE,
		CIRCLE,
		LINE
	}

	public enum LegendHorizontalAlignment {
		LEFT,
		CENTER,
		RIGHT
	}

	public enum LegendVerticalAlignment {
		TOP,
		CENTER,
		BOTTOM
	}

	public enum LegendOrientation {
		HORIZONTAL,
		VERTICAL
	}

	private LegendForm form = LegendForm.SQUARE;
	private float formSize = 8f;
	private float xEntrySpace = 6f;
	private float yEntrySpace;
	private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
	private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
	private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
	private boolean drawInside;
	private boolean wordWrapEnabled;

	public Legend() {
		setYOffset(3f);
	}

	public void setForm(LegendForm form) {
		this.form = form;
	}

	public LegendForm getForm() {
		return form;
	}

	public void setFormSize(float size) {
		formSize = size;
	}

	public float getFormSize() {
		return formSize;
	}

	/** Space between entries on a line. */
	public void setXEntrySpace(float space) {
		xEntrySpace = space;
	}

	public float getXEntrySpace() {
		return xEntrySpace;
	}

	/** Space between lines. */
	public void setYEntrySpace(float space) {
		yEntrySpace = space;
	}

	public float getYEntrySpace() {
		return yEntrySpace;
	}

	public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
		horizontalAlignment = alignment;
	}

	public LegendHorizontalAlignment getHorizontalAlignment() {
		return horizontalAlignment;
	}

	public void setVerticalAlignment(LegendVerticalAlignment alignment) {
		verticalAlignment = alignment;
	}

	public LegendVerticalAlignment getVerticalAlignment() {
		return verticalAlignment;
	}

	public void setOrientation(LegendOrientation orientation) {
		this.orientation = orientation;
	}

	public LegendOrientation getOrientation() {
		return orientation;
	}

	/** Inside, the legend is drawn over the chart instead of taking space beside it. */
	public void setDrawInside(boolean enabled) {
		drawInside = enabled;
	}

	public boolean isDrawInsideEnabled() {
		return drawInside;
	}

	/** Lets a horizontal legend continue on a new line when it runs out of width. */
	public void setWordWrapEnabled(boolean enabled) {
		wordWrapEnabled = enabled;
	}

	public boolean isWordWrapEnabled() {
		return wordWrapEnabled;
	}
}
