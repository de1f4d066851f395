// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: one decimal and a percent sign, e.g. "25.0 %".
// The pie chart hands it percentages when setUsePercentValues(true) is on; with it off the sign is
// left away, as the values are then not percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

	private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
	private final PieChart pieChart;

	public PercentFormatter(PieChart pieChart) {
		this.pieChart = pieChart;
	}

	@Override
	public String getFormattedValue(float value) {
		if (pieChart != null && !pieChart.isUsePercentValuesEnabled()) {
			return format.format(value);
		}
		return format.format(value) + " %";
	}
}
