// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: one data point with an x and a y value and an
// optional object the caller attaches.
package com.github.mikephil.charting.data;

public class Entry {

	private float x;
	private float y;
	private Object data;

	public Entry(float x, float y) {
		this(x, y, null);
	}

	protected Entry(float x, float y, Object data) {
		this.x = x;
		this.y = y;
		this.data = data;
	}

	public float getX() {
		return x;
	}

	/** BarData.groupBars also moves entries through this. */
	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public Object getData() {
		return data;
	}

	@Override
	public String toString() {
		return "Entry, x: " + x + " y: " + y;
	}
}
