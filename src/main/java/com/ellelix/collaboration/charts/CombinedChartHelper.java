/*
 * Drives an MPAndroidChart CombinedChart that overlays a bar layer and a line layer on a shared
 * index-based x axis. Point i sits at x = i and is labelled with the i-th string through
 * StringListValueFormatter. setCombinedData builds both layers from raw lists and attaches them to
 * the chart. buildCombinedData builds them from IMultBarChartData and ILineCharData models and
 * returns the result for the caller to set. Both paths call setXLabels first, and the bar builders
 * set the x range to -0.5 … count-0.5 so that each bar is centred on its integer position.
 */
package com.ellelix.collaboration.charts;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ellelix.collaboration.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartHelper {
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;
    private CombinedChart chart;

    public CombinedChartHelper(CombinedChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
        setupChart();
    }

    private void setupChart() {
        chart.setNoDataText("无数据");
        chart.getDescription().setEnabled(false);
        // Bars are drawn first and lines over them, so the line stays visible above tall bars.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        chart.setDoubleTapToZoomEnabled(false);
        chart.setScaleEnabled(false);
        chart.setEnabled(false);
        // Touch, scaling and double-tap zoom are disabled, so the chart does not respond to
        // gestures.
        chart.setTouchEnabled(false);
        chart.setBackgroundColor(Color.TRANSPARENT);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        chart.setHighlightFullBarEnabled(false);
        chart.setDrawBorders(false);
        Legend l = chart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        rightAxis.setEnabled(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(9f);
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(6f, 3f, 0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setEnabled(true);
        leftAxis.setGridColor(0xACB3E5FC);
        leftAxis.setAxisMinimum(0f);

        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(9f);
        // Because setCombinedData calls setupChart again, this X animation replays on every data
        // load.
        chart.animateX(1500);
    }

    public void setXLabels(List<String> xLabels) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new StringListValueFormatter(xLabels));
        // Requests one label per x position. The count is not forced, so the axis may adjust it.
        xAxis.setLabelCount(xLabels.size(), false);
        chart.invalidate();
    }

    private LineData buildLineData(List<Float> y, String lable, List<Integer> colors) {
        LineData lineData = new LineData();
        List<Entry> entries = new ArrayList<>();
        // Line points use x = i, matching the bar positions, so each point sits over its bar.
        for (int i = 0; i < y.size(); i++) {
            entries.add(new Entry(i, y.get(i)));
        }
        LineDataSet set = new LineDataSet(entries, lable);
        set.setColors(colors);
        set.setCircleColors(colors);
        set.setValueTextColors(colors);
        set.setCircleSize(1f);//圆点的大小
        set.setDrawValues(true);
        set.setValueTextSize(10f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineData.addDataSet(set);
        return lineData;
    }

    /**
     * Takes a raw List whose elements are either Float, for a plain bar, or float[], for a stacked
     * bar. Any other element type makes the cast throw ClassCastException.
     */
    private BarData buildBarData(List y, String lable, List<Integer> colors, String[] stackLabels) {
        BarData barData = new BarData();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < y.size(); i++) {
            if (y.get(i) instanceof Float) {
                entries.add(new BarEntry(i, (Float) y.get(i)));
            } else {
                float[] f = (float[]) y.get(i);
                entries.add(new BarEntry(i, f));
            }
        }
        BarDataSet set;
        // When stack labels are given, the set label is blanked so that the legend uses the stack
        // labels instead of a set name.
        lable = stackLabels != null ? "" : lable;
        set = new BarDataSet(entries, lable);
        set.setColors(colors);
        if (stackLabels != null) {
            set.setStackLabels(stackLabels);
        }
        set.setDrawValues(false);
        set.setValueTextSize(8f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        barData.addDataSet(set);
        barData.setBarWidth(0.6f);
        xAxis.setAxisMinimum(-0.5f);
        // The range reaches half a unit past the first and last index so 0.6-wide bars are not cut
        // off; three bars give an axis from -0.5 to 2.5.
        xAxis.setAxisMaximum(y.size() - 0.5f);
        return barData;
    }

    public void setCombinedData(List<String> xLabels, List barY, List<Float> lineY, String barLabel, String lineLabel, List<Integer> barColors, List<Integer> lineColors, String[] stackLabels) {
        // Reapplies the base styling and restarts the animation before each load.
        setupChart();
        setXLabels(xLabels);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(buildBarData(barY, barLabel, barColors, stackLabels));
        // A CombinedData keeps one BarData and one LineData, and each setData call fills the slot
        // for its type.
        combinedData.setData(buildLineData(lineY, lineLabel, lineColors));
        chart.setData(combinedData);
        chart.invalidate();
    }

    public BarData buildMultBarData(IMultBarChartData data) {
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        List<BarEntry> entries = new ArrayList<>();
        List<List<Float>> yvals = data.getMultY();
        // Each inner list becomes one stacked bar at x = i whose segments are the list's values;
        // [[1,2],[3]] gives a 1+2 stack at 0 and a single 3 at 1.
        for (int i = 0; i < yvals.size(); i++) {
            float[] f = new float[yvals.get(i).size()];
            for (int j = 0; j < f.length; j++) {
                f[j] = yvals.get(i).get(j);
            }
            entries.add(new BarEntry(i, f));
        }
        BarDataSet set = new BarDataSet(entries, "");

        // Colors apply per stack segment by segment index, cycling through the list when there are
        // more segments than colors.
        set.setColors(data.getColors());
        set.setValueTextColors(data.getColors());

        set.setDrawValues(false);
        if (data.getLables() != null) {
            set.setStackLabels(data.getLables());
        }
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSets.add(set);
        BarData barData = new BarData(dataSets);
        barData.setBarWidth(0.5f);
        xAxis.setAxisMinimum(-0.5f);
        // Uses the same half-unit padding as buildBarData, sized by the number of stacked bars.
        xAxis.setAxisMaximum(data.getMultY().size() - 0.5f);
        return barData;
    }

    public LineData buildLineDataFromModel(ILineCharData data) {
        LineData lineData = new LineData();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < data.getY().size(); i++) {
            // Y values are cast to Float, so the model list must hold Float elements. Point i sits
            // at x = i, over bar i.
            entries.add(new Entry(i, (Float) data.getY().get(i)));
        }
        LineDataSet set = new LineDataSet(entries, data.getLable());
        int color;
        // A null or empty color falls back to blue. Otherwise Color.parseColor needs a form such
        // as #RRGGBB and throws IllegalArgumentException on a string it cannot parse.
        if (TextUtils.isEmpty(data.getColor())) {
            color = Color.BLUE;
        } else {
            color = Color.parseColor(data.getColor());
        }
        set.setColor(color);
        set.setCircleColor(color);
        set.setValueTextColor(color);
        set.setCircleSize(2f);//点的大小
        set.setLineWidth(1.5f);//线的宽度
        set.setDrawValues(true);
        set.setValueTextSize(8f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setMode(LineDataSet.Mode.LINEAR);
        lineData.addDataSet(set);
        return lineData;
    }

    public CombinedData buildCombinedData(IMultBarChartData mulData, ILineCharData lineData) {
        // setXLabels runs before the builders and redraws the chart, but the returned CombinedData
        // still has to be passed to chart.setData by the caller.
        setXLabels(mulData.getX());
        BarData barData = buildMultBarData(mulData);
        LineData getLineData = buildLineDataFromModel(lineData);
        // Line values cannot be highlighted; only the bar layer keeps highlighting.
        getLineData.setHighlightEnabled(false);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(barData);
        combinedData.setData(getLineData);
        return combinedData;
    }

    public void clearData() {
        // Any exception raised while clearing is caught and logged with DebugLog.warn, so this
        // method does not throw to its caller.
        try {
            chart.clear();
            CombinedData changeData = (CombinedData) chart.getData();
            // Empties each layer's entries in place before the redraw.
            for (BarLineScatterCandleBubbleData bcData : changeData.getAllData()) {
                bcData.clearValues();
            }
            chart.invalidate();
        } catch (Exception e) {
            DebugLog.warn("clearData", "Exception:" + e.toString());
        }
    }
}
