/*
 * Wraps one MPAndroidChart BarChart. The constructor captures its axes and applies fixed styling
 * once, and the setter methods turn plain lists of numbers into bar data sets. setBarValues draws
 * one series. buildMultBarData and setMultBarData place several series side by side under string x
 * labels supplied through StringListValueFormatter. buildMultBarData only returns the data and
 * leaves attaching it to the caller, while setBarValues and setMultBarData set it on the chart
 * directly. The chart and its axis fields are shared by all methods, so each call rewrites the
 * axis ranges and label settings left by the previous one.
 */
package com.ellelix.collaboration.charts;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChartHelper {
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;
    private BarChart chart;
    /**
     * Default palette for setMultBarData, read by series index. With more than four series,
     * colors.get throws IndexOutOfBoundsException.
     */
    List<Integer> colors = new ArrayList<>();

    public BarChartHelper(BarChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
        colors.add(Color.GREEN);
        colors.add(Color.BLUE);
        colors.add(Color.RED);
        colors.add(Color.CYAN);
        // Styling is applied only here, so later data calls change just the data, axis ranges and
        // labels.
        setupChart();
    }

    private void setupChart() {
        chart.setNoDataText("无数据");
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        chart.animateY(1000, Easing.Linear);
        chart.animateX(1000, Easing.Linear);
        //设置无描述
        Description description = chart.getDescription();
        description.setText("");
        //设置图例
        Legend legend = chart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setTextSize(8f);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        //XAxis显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(6f, 3f, 0f);
        leftAxis.setAxisLineWidth(1);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(0xACB3E5FC);
        //隐藏右侧
        rightAxis.setEnabled(false);
        //Y轴从0开始
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
        chart.setEnabled(false);
        // With touch disabled the chart does not handle taps or zoom gestures.
        chart.setTouchEnabled(false);
        chart.setDragEnabled(true);
    }

    /**
     * 设置柱形图数据
     */
    public void setBarValues(List<Float> xValues, List<Float> yValues, String label, int color) {
        List<BarEntry> yVals1 = new ArrayList<>();
        // Points pair xValues and yValues by index, so yValues needs at least as many elements as
        // xValues or get(i) throws.
        for (int i = 0; i < xValues.size(); i++) {
            BarEntry point = new BarEntry(xValues.get(i), yValues.get(i));
            yVals1.add(point);
        }

        BarDataSet set;
        set = new BarDataSet(yVals1, label);
        set.setColor(color);
        set.setValueTextSize(9);
        set.setFormLineWidth(1f);
        set.setFormSize(15);


        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set);

        BarData data = new BarData(dataSets);
        // The label count is one less than the number of points and is not forced, so the axis may
        // adjust it; five x values request four labels.
        xAxis.setLabelCount(xValues.size() - 1, false);
        chart.setData(data);
    }

    public BarData buildMultBarData(IMultBarChartData data) {
        List<String> xval = data.getX();
        List<List<Float>> yvals = data.getMultY();
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        for (int i = 0; i < yvals.size(); i++) {
            List<BarEntry> yval = new ArrayList<>();
            List<Float> ylist = yvals.get(i);

            // Every entry of series i is created at x = i. groupBars below rewrites these
            // positions, placing the series side by side within each group.
            for (int j = 0; j < ylist.size(); j++) {
                yval.add(new BarEntry(i, ylist.get(j)));
            }
            // Labels and colors from the model are read by series index, so each needs at least
            // one element per series.
            BarDataSet set = new BarDataSet(yval, data.getLables()[i]);

            set.setColor(data.getColors().get(i));
            set.setValueTextColor(data.getColors().get(i));

            set.setValueTextSize(8);
            dataSets.add(set);
        }
        BarData barData = new BarData(dataSets);
        // This width arithmetic makes each group exactly one x unit wide. With n series a bar gets
        // 0.9·0.88/n and a bar space 0.1·0.88/n, so n·(bar+space) = 0.88, and the 0.12 group space
        // brings the group to 1. For n = 2 the bar is 0.396 and the space is 0.044.
        double barWidth = 0.88 / yvals.size() / 10;
        chart.getXAxis().setLabelCount(xval.size() - 1, false);
        barData.setBarWidth((float) (barWidth * 9));
        // The axis spans 0 to the label count, so each one-unit group laid out by groupBars fills
        // its own slot.
        xAxis.setAxisMaximum(xval.size());
        xAxis.setAxisMinimum(0);
        // groupBars must run after setBarWidth, because the library lays out each group from the
        // current bar width, starting at x 0.
        barData.groupBars(0, 0.12f, (float) barWidth);
        chart.getXAxis().setValueFormatter(new StringListValueFormatter(xval));
        return barData;
    }

    public void setMultBarData(List<String> xval, List<List<Float>> yvals, List<String> lables) {
        // Mirrors buildMultBarData, but takes colors from the default colors field and attaches
        // the result to the chart itself.
        chart.getXAxis().setValueFormatter(new StringListValueFormatter(xval));
        BarData barData = new BarData();
        for (int i = 0; i < yvals.size(); i++) {
            List<BarEntry> yval = new ArrayList<>();
            for (int j = 0; j < yvals.get(i).size(); j++) {
                yval.add(new BarEntry(i, yvals.get(i).get(j)));
            }
            BarDataSet set = new BarDataSet(yval, lables.get(i));

            set.setColor(colors.get(i));
            set.setValueTextColor(colors.get(i));

            set.setValueTextSize(10);
            barData.addDataSet(set);
        }
        double barWidth = 0.88 / yvals.size() / 10;
        chart.getXAxis().setLabelCount(xval.size() - 1, false);
        barData.setBarWidth((float) (barWidth * 9));
        xAxis.setAxisMaximum(xval.size());
        xAxis.setAxisMinimum(0);
        barData.groupBars(0, 0.12f, (float) barWidth);

        chart.setData(barData);
    }

    public void clearChart() {
        // Removes the current data, so the chart shows its no-data text once it redraws.
        chart.clear();
        chart.getData();
        chart.invalidate();
    }
}
