/*
 * Configures an MPAndroidChart LineChart once in the constructor, then loads either one curve or
 * several curves that share one list of x values. Both loaders build LineDataSets, pass them
 * through styleDataSet for common styling and attach the data to the chart, but leave redrawing to
 * the caller. setAxisRange, addLimitLine and setDescription adjust the shared axes or the
 * description afterwards and redraw at once. The right axis is hidden, and limit lines go on the
 * left axis.
 */
package com.ellelix.collaboration.charts;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图的helper类
 * 1.设置单个曲线数据或者设置多条曲线数据
 * 2.设置坐标轴Y的范围
 * 3.设置限制线
 */
public class LineChartHelper {
    private LineChart chart;
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;

    public LineChartHelper(LineChart chart) {
        this.chart = chart;
        leftAxis = this.chart.getAxisLeft();
        rightAxis = this.chart.getAxisRight();
        xAxis = this.chart.getXAxis();
        setupChart();
    }

    private void setupChart() {
        chart.setNoDataText("无数据");
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.animateY(1000, Easing.Linear);
        chart.animateX(1000, Easing.Linear);
        //设置图例
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        //XAxis显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // X and Y both start at 0, so negative values fall outside the visible range unless
        // setAxisRange lowers the Y minimum.
        xAxis.setAxisMinimum(0f);
        //设置label 间隔为1
        xAxis.setGranularity(1f);
        //Y轴从0开始
        leftAxis.setAxisMinimum(0);
        rightAxis.setAxisMinimum(0f);
        //隐藏右侧
        rightAxis.setEnabled(false);

    }

    /**
     * Shared styling for every curve, where fill turns on the shaded area under the line. It sets
     * mode, circle radius and hole, so any earlier setting of these on the set is replaced.
     */
    private void styleDataSet(LineDataSet set, int color, boolean fill) {
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(true);
        set.setValueTextSize(9f);
        set.setDrawFilled(fill);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.LINEAR);
    }


    /**
     * 设置单条曲线数据
     *
     * @param xval   x轴上的值
     * @param yvals  曲线的Y值
     * @param lables 曲线的名称
     * @param color  曲线的颜色
     */
    public void setLineData(List<Float> xval, List<Float> yvals, String lables, int color) {
        List<Entry> yval = new ArrayList<>();
        for (int i = 0; i < xval.size(); i++) {
            // Points pair xval and yvals by index, so yvals needs at least as many elements as
            // xval.
            yval.add(new Entry(xval.get(i), yvals.get(i)));
        }
        LineDataSet set = new LineDataSet(yval, lables);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(false);
        // styleDataSet runs after the calls above and sets linear mode and a drawn circle hole, so
        // those are what take effect. Any override must come after this call.
        styleDataSet(set, color, false);
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set);
        LineData data = new LineData(dataSets);
        // One label per x value, not forced.
        xAxis.setLabelCount(xval.size());
        chart.setData(data);
    }

    /**
     * 设置多条曲线数据
     *
     * @param xval   x轴上的值
     * @param yvals  多条曲线的Y值集合
     * @param lables 多条曲线的名称
     * @param colors 多条曲线的颜色，需要和数据相对应
     */
    public void setMultLineData(List<Float> xval, List<List<Float>> yvals, List<String> lables, List<Integer> colors) {
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        for (int i = 0; i < yvals.size(); i++) {
            List<Entry> yval = new ArrayList<>();
            for (int j = 0; j < yvals.get(i).size(); j++) {
                // The j-th point of every curve uses xval.get(j), so no curve may be longer than
                // xval. Labels and colors are read by curve index and need one element per curve.
                yval.add(new Entry(xval.get(j), yvals.get(i).get(j)));
            }
            LineDataSet set = new LineDataSet(yval, lables.get(i));
            styleDataSet(set, colors.get(i), false);

            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        // A forced count places exactly xval.size() labels, evenly spaced between the axis minimum
        // and maximum.
        xAxis.setLabelCount(xval.size(), true);
        chart.setData(data);
    }


    /**
     * 设置Y轴坐标范围
     */
    public void setAxisRange(float yMax, float yMin, int yLabels) {
        // An inverted range is ignored and leaves the axes unchanged; equal bounds are accepted.
        if (yMax < yMin) {
            return;
        }
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setAxisMinimum(yMin);
        //最多能显示的label数
        leftAxis.setLabelCount(yLabels, false);
        // The hidden right axis receives the same range and label count.
        rightAxis.setAxisMaximum(yMax);
        rightAxis.setAxisMinimum(yMin);
        rightAxis.setLabelCount(yLabels, false);
        chart.invalidate();
    }

    /**
     * 设置高限制线
     */
    public void addLimitLine(float high, String name, int color) {
        // Only a null name falls back to the default label; an empty string is kept as given.
        if (name == null) {
            //默认显示的线名称
            name = "高限制线";
        }
        LimitLine ll = new LimitLine(high, name);
        ll.setLineWidth(2f);
        ll.setTextSize(10f);
        ll.setLineColor(color);
        ll.setTextColor(color);
        // Each call adds another line to the left axis, and earlier limit lines stay in place.
        leftAxis.addLimitLine(ll);
        chart.invalidate();
    }


    /**
     * 设置描述信息
     */
    public void setDescription(String desc) {
        Description description = new Description();
        description.setText(desc);
        chart.setDescription(description);
        //设置之后记得刷新
        chart.invalidate();
    }
}
