/*
 * Shows a screen of charts filled with generated data and lets the user save the scroll area as an
 * image. ChartsActivity$$ViewBinder fills the chart and view fields. initView then passes them to
 * BarChartHelper, LineChartHelper and CombinedChartHelper, together with the x values, y series,
 * labels and colors built here. Most y values come from Math.random, so each opening of the screen
 * shows different numbers. Tapping the cut-screen text calls onViewClicked, which captures
 * scrollView, writes a PNG and opens it.
 */
package com.ellelix.collaboration.charts;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Message;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.utils.BitmapSaver;
import com.ellelix.collaboration.utils.FileTypeUtils;
import com.ellelix.collaboration.utils.ScreenshotUtils;

import java.util.ArrayList;
import java.util.List;

public class ChartsActivity extends Base3Activity{
    /**
     * Package-private so that ChartsActivity$$ViewBinder can assign these fields directly.
     */
    BarChart barChart1;
    BarChart barChart2;
    LineChart lineChart1;
    LineChart lineChart2;

    CombinedChart combineChart2;
    TextView cutScreenTv;
    ScrollView scrollView;
    /**
     * init barchart method
     */
    private void initBarCharts(BarChart barChart1, BarChart barChart2) {
        // single receives one series through setBarValues, while mult receives four series through
        // setMultBarData.
        BarChartHelper single = new BarChartHelper(barChart1);
        BarChartHelper mult = new BarChartHelper(barChart2);

        List<String> multX = new ArrayList<String>();
        multX.add("早晨");
        multX.add("上午");
        multX.add("中午");
        multX.add("下午");
        multX.add("晚上");
        List<Float> singledata = new ArrayList<Float>();
        List<List<Float>> multdata = new ArrayList<List<Float>> ();
        int size = 5;
        int lineCount = 4;
        // The loop starts at 1, so singledata becomes 1, 2, 3, 4, 5, one value for each of the
        // five y values in a series.
        for (int j=1;j<size+1;j++){
            singledata.add((float)j);
        }
        for (int i = 0;i<lineCount;i++) {
            List<Float> data = new ArrayList<Float> ();
            for (int j=0;j<size;j++){
                // Math.random lies in [0,1), so each value lands in [2,10). For example, 0.5 gives
                // 0.5*8+2 = 6.
                data.add( (float) (Math.random() * 8) + 2);
            }
            multdata.add(data);
        }
        List<Integer> multcolor = new ArrayList<Integer>();
        multcolor.add(Color.GREEN);
        multcolor.add(Color.BLUE);
        multcolor.add(Color.RED);
        multcolor.add(Color.CYAN);

        List<String> lables = new ArrayList<String> ();
        lables.add("柱状一");
        lables.add("柱状二");
        lables.add("柱状三");
        lables.add("柱状四");
        // Uses the first random series as y, the second label and the fourth color; every index
        // exists because each of these lists has four entries.
        single.setBarValues(singledata, multdata.get(0), lables.get(1), multcolor.get(3));
        mult.setMultBarData(multX, multdata, lables);
    }
    /**
     * init combinedchart method
     */
    private void initCombinedChart() {
        CombinedChartHelper helper = new CombinedChartHelper(combineChart2);

        List<String> multX = new ArrayList<String>();

        // Builds twelve x labels by appending a suffix to the numbers 1 to 12.
        int size = 12;
        for (int j=1;j<size+1;j++){
            multX.add(j+"月");
        }
        List<float[]> singledata = new ArrayList<>();
        List<Float> linedata = new ArrayList<>();
        for (int j=0;j<size;j++){
            // Each x point gets two bar values, the first in [2,10) and the second in [0,2). The
            // two bar colors and the two labels line up with these two entries.
            float[] data =new float[2];
            data[0]= ( (float) (Math.random() * 8) + 2);
            data[1]= ((float) (Math.random() * 2 ));
            singledata.add(data);
            // One line value per point, also in [2,10), so linedata and singledata both end with
            // 12 entries.
            linedata.add( (float) (Math.random() * 8) + 2);
        }

        List<Integer> multcolor = new ArrayList<>();
        multcolor.add(Color.RED);
        multcolor.add(Color.GREEN);
        List<Integer> linecolor = new ArrayList<>();
        linecolor.add(Color.BLUE);

        String[] lables = {"结余","超支"};
        helper.setCombinedData(multX, singledata,linedata, "柱", "线",multcolor,linecolor, lables);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_charts;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Reads the bound chart fields, so binding must already have run when this is called.
        initBarCharts(barChart1,barChart2);
        initLineCharts(lineChart1,lineChart2);
        initCombinedChart();
    }

    /**
     * init linechart method
     */
    private void initLineCharts(LineChart lineChart1, LineChart lineChart2) {
        LineChartHelper single = new LineChartHelper(lineChart1);
        LineChartHelper mult = new LineChartHelper(lineChart2);

        List<Float> singleLX = new ArrayList<Float>();
        List<List<Float>> multLY = new ArrayList<List<Float>> ();
        List<Integer> multLC = new ArrayList<Integer>();
        int size = 10;
        int multLCount = 4;
        for (int j=0;j<size;j++){
            // x values 0 to 9, shared by the single and the multi line chart.
            singleLX.add((float)j);
        }
        for (int i = 0;i<multLCount;i++) {
            List<Float> value = new ArrayList<Float> ();
            for (int j=0;j<size;j++){
                // Values lie in [0,80), so some points can rise above the limit line added at 70.
                value.add( (float) (Math.random() * 80));
            }
            multLY.add(value);
        }
        multLC.add(Color.GREEN);
        multLC.add(Color.BLUE);
        multLC.add(Color.RED);
        multLC.add(Color.CYAN);

        List<String> multLLables = new ArrayList<String> ();
        multLLables.add("折线一");
        multLLables.add("折线二");
        multLLables.add("折线三");
        multLLables.add("折线四");
        single.setLineData(singleLX, multLY.get(0),multLLables.get(0), multLC.get(0));
        single.setAxisRange(100, 0, 11);
        single.setDescription("温度");
        single.addLimitLine(70,"高温报警",Color.RED);
        mult.setMultLineData(singleLX, multLY, multLLables, multLC);
        mult.setAxisRange(100, 0, 11);
        mult.setDescription("温度");
    }

    @Override
    public void onRequestSuccess(Message msg) {

    }

    @Override
    public void onRequestFail(Message msg) {

    }

    public void onViewClicked() {
        Bitmap bitmap = ScreenshotUtils.bitmapOfView(this,scrollView);
        // The file name is the current time in milliseconds plus .png, so each tap normally writes
        // a new name. The path returned by saveBitmap is handed straight to openFile.
        FileTypeUtils.openFile(BitmapSaver.saveBitmap(bitmap, System.currentTimeMillis() + ".png"),ChartsActivity.this);
    }
}
