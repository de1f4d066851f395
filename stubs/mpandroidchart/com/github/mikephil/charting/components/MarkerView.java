// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: a view inflated from a layout that shows details of
// a highlighted entry. The project never hands a marker to a chart (no setMarker call), so these
// charts do not draw markers and no chart is attached to one.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

	public MarkerView(Context context, int layoutResource) {
		super(context);
		LayoutInflater.from(context).inflate(layoutResource, this);
	}

	/**
	 * Subclasses fill in their views and then call this, which measures the marker at its wrapped
	 * size and lays it out at the origin.
	 */
	public void refreshContent(Entry e, Highlight highlight) {
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}

	/** The chart showing this marker; always null here, as no chart shows markers. */
	public Chart getChartView() {
		return null;
	}
}
