// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {

	LineDataSet.Mode getMode();

	/** Line width in dp. */
	float getLineWidth();

	/** Circle radius in dp; 0 draws no circles. */
	float getCircleRadius();

	int getCircleColor(int index);

	boolean isDrawCircleHoleEnabled();

	boolean isDrawFilledEnabled();
}
