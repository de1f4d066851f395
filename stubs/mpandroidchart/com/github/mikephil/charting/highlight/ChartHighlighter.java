// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: turns a tap into a Highlight. Every chart starts
// with one that asks the chart what it drew under the finger; Chart.setHighlighter(null) switches
// tap selection off.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.Chart;

public class ChartHighlighter {

	private final Chart chart;

	public ChartHighlighter(Chart chart) {
		this.chart = chart;
	}

	/** The value at the touch point (view pixels), or null where there is none. */
	public Highlight getHighlight(float x, float y) {
		return chart.getHighlightByTouchPoint(x, y);
	}
}
