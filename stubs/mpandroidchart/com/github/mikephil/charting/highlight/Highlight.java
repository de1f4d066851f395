// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: which value is highlighted. For pies x is the
// slice index; for charts with axes it is the entry's x value.
package com.github.mikephil.charting.highlight;

public class Highlight {

	private final float x;
	private final float y;
	private final int dataSetIndex;
	private int dataIndex = -1;

	public Highlight(float x, float y, int dataSetIndex) {
		this.x = x;
		this.y = y;
		this.dataSetIndex = dataSetIndex;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public int getDataSetIndex() {
		return dataSetIndex;
	}

	/** In a CombinedChart, the index of the part in CombinedData.getAllData(); otherwise -1. */
	public int getDataIndex() {
		return dataIndex;
	}

	public void setDataIndex(int dataIndex) {
		this.dataIndex = dataIndex;
	}

	/** Whether both point at the same value. */
	public boolean equalTo(Highlight h) {
		return h != null && h.x == x && h.dataSetIndex == dataSetIndex && h.dataIndex == dataIndex;
	}

	@Override
	public String toString() {
		return "Highlight, x: " + x + ", y: " + y + ", dataSetIndex: " + dataSetIndex;
	}
}
