// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

	/** A tap selected the entry e. */
	void onValueSelected(Entry e, Highlight h);

	/** A tap selected nothing, or tapped the selected value again. */
	void onNothingSelected();
}
