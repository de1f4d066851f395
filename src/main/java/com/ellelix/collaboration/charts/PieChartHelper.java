/*
 * Sets up an MPAndroidChart PieChart as a donut whose slices show percentages. It builds PieData
 * either from ready PieEntry lists or from IPieCharData models. Both setPieData and buildPieData
 * pass through createPieData, which applies the slice and value styling. Only setPieData attaches
 * the result to the chart.
 */
package com.ellelix.collaboration.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class PieChartHelper {
    public PieChart chart;

    public PieChartHelper(PieChart chart) {
        this.chart = chart;
        setupChart();
    }

    private void setupChart() {
        chart.setNoDataText("无数据");
        chart.setHoleRadius(60f);// 半径
        chart.setCenterText("");
        chart.getDescription().setEnabled(false);
        chart.setDrawCenterText(false);// 不显示中间文字
        chart.setDrawHoleEnabled(true);
        chart.setRotationAngle(-90);// 初始旋转角度
        chart.setRotationEnabled(false); // 禁止手动旋转
        chart.setHoleColor(Color.TRANSPARENT);// 中间空心透明
        // 设置百分比显示
        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);// 隐藏描述
        chart.setDrawEntryLabels(false);
        chart.setExtraOffsets(0, 5, 0, 0); // 饼状图距离上下左右的偏差
        // 背景色
        chart.setBackgroundColor(Color.TRANSPARENT);
        // 设置手动滑动消退时间（拖拉尾气）
        chart.setDragDecelerationFrictionCoef(0.5f);
        //设置图例 默认在最底部，平行显示
        Legend l = chart.getLegend();
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(10f);
        l.setYOffset(2f);
        l.setXOffset(5f);
        l.setTextColor(Color.parseColor("#a1a1a1"));
        l.setTextSize(9f);
        l.setWordWrapEnabled(true);
    }

    public void setPieData(List<PieEntry> mPieData, List<Integer> colors) {
        PieData data = createPieData(mPieData, colors);
        chart.setData(data);
    }

    public PieData buildPieData(List<IPieCharData> data) {
        List<PieEntry> mPieData = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            IPieCharData pieEntity = data.get(i);
            // A null value becomes a zero slice, and each entry's x is set to its list index.
            PieEntry entry = new PieEntry(pieEntity.getValue() == null ? 0.0f : pieEntity.getValue().floatValue(), pieEntity.getName());
            entry.setX(i);
            mPieData.add(entry);
            // Each model color must be a string Color.parseColor accepts, such as #RRGGBB, or it
            // throws IllegalArgumentException. Colors line up with slices by index.
            colors.add(Color.parseColor(pieEntity.getColor()));
        }
        return createPieData(mPieData, colors);
    }

    public PieData createPieData(List<PieEntry> mPieData, List<Integer> colors) {
        PieDataSet pieDataSet = new PieDataSet(mPieData, "");
        pieDataSet.setColors(colors);
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(9f);
        // Value text uses the slice colors, so each percentage matches its slice.
        pieDataSet.setValueTextColors(colors);
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLinePart1OffsetPercentage(80f);
        // Values are drawn outside the slices on connector lines colored like their slice.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setUsingSliceColorAsValueLineColor(true);
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(3f);
        PieData pieData = new PieData(pieDataSet);
        // The formatter is bound to this chart so that it follows the chart's percent-value
        // setting.
        pieData.setValueFormatter(new PercentFormatter(chart));
        return pieData;
    }
}
