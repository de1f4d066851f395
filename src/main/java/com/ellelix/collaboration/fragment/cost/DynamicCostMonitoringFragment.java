/*
 * Shows dynamic cost monitoring as three views: a two-column grid of display values, a bar chart
 * of cost by subject and a combined line and bar trend chart by month. createView parses the cond
 * argument into condition, and setupViews styles the charts, installs the grid adapter and, when a
 * condition exists, sends a getDynamicMonitoring request carrying the current viewType.
 * handleResponse takes a ShengDaCostInfoBean and refills displayValues, subjectList and
 * monthDistributions, then redraws all three views. handleData can swap in a new condition and
 * request again, and the view-type toggle re-requests too. Grid items and the two linked layouts
 * open CostFragmentActivity with a menu code and a copy of the condition. A single popupWindow is
 * shared by both charts and is closed on almost every interaction.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostFragmentActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.ShengDaCostInfoBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.charts.BarChartHelper;
import com.ellelix.collaboration.charts.CombinedChartHelper;
import com.ellelix.collaboration.charts.PieCharData;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.PopupHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**动态成本监控*/
public class DynamicCostMonitoringFragment extends Base3Fragment {

    TextView predictionDateTv;//预测时间
    TextView viewTypeTv;//查看方式

    RecyclerView viewRecycler;// 动态成本表格；第一个图
    BarChart viewPieChart;//成本分布表 ，第二个图，可点击

    CombinedChart combineChart;//成本趋势表 第三个图，可点击
    /**
     * Returned by getCaptureView as the region to capture.
     */
    LinearLayout allLiearLayout;
    ImageView iconIv;
    AutoLinearLayout dtLinear;
    AutoLinearLayout hgLinear;

    /**
     * Bound by the view binder to viewTypeTv, dtLinear and hgLinear. The two layouts open
     * CostFragmentActivity with menu codes MENU02 and MENU09, passing a copy of condition whose
     * endDate is the last received predictionDate. viewTypeTv flips viewType between "1" and "2",
     * writes it into condition and requests the data again.
     */
    public void onViewClicked(View view) {
        dismissPopup();
        switch (view.getId()) {
            case R.id.dtLinear:
                Intent intent = new Intent(context, CostFragmentActivity.class);

                Bundle bundle = new Bundle();
                bundle.putString("menuCode", "DynamicCostMonitoringMENU02");

                JSONObject jsonObject = null;
                try {
                    // Parsing condition's own text gives an independent copy, so adding endDate
                    // below does not change the condition used by later requests.
                    jsonObject = new JSONObject(condition.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonHelper.putString(jsonObject, "endDate", predictionDate);

                bundle.putString("cond", jsonObject.toString());
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.hgLinear:
                intent = new Intent(context, CostFragmentActivity.class);

                bundle = new Bundle();
                bundle.putString("menuCode", "DynamicCostMonitoringMENU09");

                jsonObject = null;
                try {
                    jsonObject = new JSONObject(condition.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonHelper.putString(jsonObject, "endDate", predictionDate);

                bundle.putString("cond", jsonObject.toString());
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            // Example: viewType "1" becomes "2" with the review label; any other value, including
            // "2", becomes "1" with the real-time label.
            case R.id.viewTypeTv://查看方式
                if("1".equals(viewType)){
                    viewType = "2";
                    viewTypeTv.setText("动态回顾");
                }else{
                    viewType = "1";
                    viewTypeTv.setText("实时数据");
                }

                // condition is changed in place, so the new viewType is also carried by later
                // navigation copies.
                JsonHelper.putString(condition, "viewType", viewType);

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(condition);
                // The result is applied in handleResponse, which only acts on a
                // ShengDaCostInfoBean.
                RequestUtils.request(context, "getDynamicMonitoring", jsonArray, costInfo, handler, true);
                break;
        }
    }

    private Context context;
    private DisplayValueAdapter displayAdapter; // 表格数据适配器
    private List<DisplayValueBean> displayValues = new ArrayList<>();//动态成本表格数据

    /**
     * Replaced by each response object in handleResponse and passed to every request.
     */
    private ShengDaCostInfoBean costInfo = new ShengDaCostInfoBean();
    /**
     * Set from each response and sent as endDate when navigating to detail screens.
     */
    private String predictionDate = "";// 动态成本时间
    private BarChartHelper pieChartHelper = null;//第二个图，柱状图
    private CombinedChartHelper combinedChartHelper = null;//第三个图，趋势图
    /**
     * The most recent chart popup; each tap handler closes the previous one before opening a new
     * one, so popups do not pile up.
     */
    private PopupWindow popupWindow = null; //气泡
    /**
     * Set from the cond argument or from handleData; while it is null, setupViews sends no
     * request.
     */
    private JSONObject condition = null;
    private String viewType = "1";//实时数据
    /**
     * The bar tap handler uses the tapped entry's x value as an index into this list, so the bars
     * must be built in the same order.
     */
    private List<SubjectBean> subjectList = new ArrayList<>();//成本分布表数据
    /**
     * Indexed by the trend chart tap handler in the same way, by the entry's x value.
     */
    private List<ShengDaCostInfoBean.DynamicCostMonthDistributionBean> monthDistributions = new ArrayList<>();//成本趋势表数据
    ScrollView scrollView;

    /**
     * Does nothing when no popup exists or it is already hidden.
     */
    public void dismissPopup(){
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void handleMessage2(Message msg) {

    }

    /**
     * Applies one monitoring response to all three views and ignores any other message object. It
     * uses pieChartHelper, combinedChartHelper and displayAdapter, so setupViews must have run
     * first.
     */
    @Override
    public void handleResponse(Message msg) {
        dismissPopup();
        Object data = msg.obj;
        ShengDaCostInfoBean.MonitoringInfoBean monitoringInfo;
        if (data instanceof ShengDaCostInfoBean) {
            costInfo = (ShengDaCostInfoBean) data;

            ShengDaCostInfoBean.ResultBean result = costInfo.getResult();

            if(result != null){
                monitoringInfo = result.getMonitoringInfo();
            }else {
                monitoringInfo = null;
            }
            // The table is shown first and hidden again below when there is no monitoring info or
            // no display rows.
            viewRecycler.setVisibility(View.VISIBLE);
            if(monitoringInfo == null){
                viewRecycler.setVisibility(View.GONE);
                ToastUtils.showToast("请求结果无数据,请核实!",context);
                // An empty MonitoringInfoBean replaces the missing one so the steps below still
                // run, after both charts have been cleared.
                monitoringInfo = new ShengDaCostInfoBean.MonitoringInfoBean();
                pieChartHelper.clearChart();
                combinedChartHelper.clearData();
            }
            predictionDate = monitoringInfo.getPredictionDate();
            predictionDateTv.setText(monitoringInfo.getPredictionDate());

            // 实时数据模式下不展示预测时间
            predictionDateTv.setVisibility("1".equals(viewType) ? View.INVISIBLE  : View.VISIBLE);

            // 第一个图，动态成本表格数据重置并添加新数据
            displayValues.clear();
            if (monitoringInfo.getDisplayLists() != null)
                displayValues.addAll(monitoringInfo.getDisplayLists());
            // Every row except diff, upDynamicCost and unHappenCost is marked clickable, and every
            // row gets monitoringInfo as its parent.
            for (DisplayValueBean displayValueBean : displayValues) {
                if("diff".equals(displayValueBean.getCode())||"upDynamicCost".equals(displayValueBean.getCode())
                        ||"unHappenCost".equals(displayValueBean.getCode())){
                }else{
                    displayValueBean.setClick(true);
                }
                displayValueBean.setParent(monitoringInfo);
            }
            if(displayValues.isEmpty()){
                viewRecycler.setVisibility(View.GONE);
            }

            displayAdapter.notifyDataSetChanged();

            // 第二个图，成本分布柱状图，添加新数据
            List<SubjectBean> subjects = (monitoringInfo.getSubjectList() == null)
                    ? new ArrayList<SubjectBean>() : monitoringInfo.getSubjectList();

            subjectList.clear();
            subjectList.addAll(subjects);
            // The bars are built from the whole monitoringInfo, while subjectList above only feeds
            // the tap popups.
            ChartData pieData = pieChartHelper.buildMultBarData(monitoringInfo);
            pieData.setDrawValues(false);//去掉数值

            // clear() before setData drops the previous data and any highlighted value.
            viewPieChart.clear();
            viewPieChart.setData(pieData);

            viewPieChart.invalidate();

            // 第三个图，成本趋势图（混合图形）
            monthDistributions.clear();
            // With no result the trend chart, already cleared above, stays empty, and
            // monthDistributions stays empty so no trend tap can index it.
            if (result == null) {
                return;
            }
            monthDistributions.addAll(result.getDynamicCostMonthDistribution());

            CombinedData data1 = combinedChartHelper.buildCombinedData(result, result);
            combineChart.setData(data1);

            // 折线不显示数值
            data1.getLineData().setDrawValues(false);

            combineChart.invalidate();
        }
    }

    /**
     * Records the activity as context and parses the cond argument; a missing or unparsable
     * argument leaves condition null and the error is only printed.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        this.context = getActivity();
        try {
            if (getArguments() != null) { //获取参数对象Bundle(获取参数)
                String cond = getArguments().getString("cond");
                condition = new JSONObject(cond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_dynamic_cost_monitoring, null);
    }

    /**
     * View.setOnScrollChangeListener exists from API level 23, hence the annotation; scrolling the
     * page closes any open popup.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void setupViews(View view) {

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                dismissPopup();
            }
        });

        //初始化 - 成本分布柱状图图表工具类
        pieChartHelper = new BarChartHelper(viewPieChart);
        // 初始化 - 成本趋势混合图表类
        combinedChartHelper = new CombinedChartHelper(combineChart);

        viewPieChart.getXAxis().setLabelRotationAngle(-40f);//字体倾斜
        viewPieChart.getXAxis().setTextColor(Color.GRAY);//设置x轴颜色
        viewPieChart.getXAxis().setTextSize(8);//设置x轴字体大小

        viewPieChart.getAxisLeft().setTextColor(Color.GRAY);//设置y轴颜色
        viewPieChart.getAxisLeft().setTextSize(8);//设置y轴字体大小

        viewPieChart.getLegend().setTextColor(Color.GRAY);//设置legend颜色（就是顶部表述长条）
        viewPieChart.getAxisLeft().setAxisLineColor(Color.WHITE);

        viewPieChart.getLegend().setTextSize(8);
        viewPieChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        viewPieChart.getLegend().setDrawInside(true);
        viewPieChart.setEnabled(true);
        viewPieChart.setTouchEnabled(true);
        viewPieChart.getLegend().setFormSize(6);
        viewPieChart.getLegend().setTextSize(8);
        viewPieChart.getLegend().setXOffset(-viewPieChart.getAxisLeft().getXOffset());
        // A tapped bar opens a popup at the chart's screen position showing the subject's target
        // cost and dynamic cost, each parsed by NumberFormatter.parseAmount.
        viewPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                dismissPopup();
                int[] location = new int[2];
                viewPieChart.getLocationOnScreen(location);
                // 点击展示气泡
                int index = Float.valueOf(e.getX()).intValue(); // x值转为下标
                SubjectBean subject = subjectList.get(index);
                List<PieCharData> localData = new ArrayList<>();
                // 1. 目标成本
                localData.add(new PieCharData("目标成本", NumberFormatter.parseAmount(subject.getFinalCost()), subject.getFinalColor()));
                // 2. 动态成本
                localData.add(new PieCharData("动态成本", NumberFormatter.parseAmount(subject.getDynamicCost()), subject.getDynamicColor()));

                popupWindow = PopupHelper.showChartMarkPopup(viewPieChart, location[0], location[1], context, subject.getName(), localData,false);
            }
            @Override
            public void onNothingSelected() {

            }
        });

        // 成本趋势混合图（折线+柱状）
        this.combineChart.getXAxis().setTextColor(Color.GRAY);//设置x轴颜色
        this.combineChart.getXAxis().setTextSize(8);//设置x轴字体大小

        this.combineChart.getAxisLeft().setTextColor(Color.GRAY);//设置y轴颜色
        this.combineChart.getAxisLeft().setTextSize(8);//设置y轴字体大小

        this.combineChart.getLegend().setTextColor(Color.GRAY);//设置legend颜色

        this.combineChart.setEnabled(true);
        this.combineChart.setTouchEnabled(true);
        this.combineChart.getAxisLeft().setAxisLineColor(Color.WHITE);
        this.combineChart.getLegend().setTextSize(8);
        this.combineChart.getLegend().setForm(Legend.LegendForm.CIRCLE);
        this.combineChart.getLegend().setDrawInside(true);
        this.combineChart.getLegend().setFormSize(6);
        this.combineChart.getLegend().setTextSize(8);
        this.combineChart.getLegend().setXOffset(-this.combineChart.getAxisLeft().getXOffset());
        // A tapped trend point lists the month's dynamic cost, then one row for each name in
        // bean.getX.
        this.combineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                dismissPopup();
                int[] location = new int[2];
                combineChart.getLocationOnScreen(location);
                // 点击展示气泡
                int index = Float.valueOf(e.getX()).intValue(); // x值转为下标
                ShengDaCostInfoBean.DynamicCostMonthDistributionBean bean = monthDistributions.get(index);
                List<PieCharData> localData = new ArrayList<>();
                // 动态成本
                localData.add(new PieCharData("动态成本", NumberFormatter.parseAmount(bean.getDynamicCost()), bean.getDynamicColor()));
                // 各分项
                List<String> x = bean.getX();
                List<Float> y = bean.getY();
                String colors[] = new String[]{"#0F75E0", "#50CE98", "#FFA717"};
                // Names, values and colors are paired by index: x.get(i) with y.get(i) and
                // colors[i].
                for(int i = 0; i < x.size(); ++i){
                    localData.add(new PieCharData(x.get(i), y.get(i), colors[i]));
                }
                popupWindow = PopupHelper.showChartMarkPopup(viewPieChart, location[0], location[1], context, bean.getName(), localData,false);

            }
            @Override
            public void onNothingSelected() {

            }
        });

        // 第一个图 -- 动态成本表格初始化
        displayAdapter = new DisplayValueAdapter(getContext(), displayValues);
        // A two-column grid, so display values fill rows of two.
        viewRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        viewRecycler.setAdapter(displayAdapter);
        // Only the seven codes listed map to a menu; any other code returns without navigating,
        // which includes the three rows not marked clickable in handleResponse.
        displayAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                dismissPopup();
                DisplayValueBean bean = displayValues.get(position);

                /* 表格项点击 */
                String menu = "";
                if("dynamicCost".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU02";
                }else if("finalCost".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU03";
                }else if("intendCost".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU04";
                }else if("thisFinalUpDiff".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU05";
                }else if("happenCost".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU06";
                }else if("savings".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU07";
                }else if("overspending".equals(bean.getCode())){
                    menu = "DynamicCostMonitoringMENU08";
                }else {
                    return;
                }

                Intent intent = new Intent(context, CostFragmentActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("menuCode", menu);

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(condition.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JsonHelper.putString(jsonObject, "endDate", predictionDate);

                bundle.putString("cond", jsonObject.toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // 请求动态成本监控数据
        if (condition != null) {
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(condition);
            // viewType is written after condition was added to the array, and the request still
            // carries it because the array holds the same object.
            JsonHelper.putString(condition, "viewType", viewType);
            RequestUtils.request(context, "getDynamicMonitoring", jsonArray, costInfo, handler, true);
        }
    }

    /**
     * Every touch passed here closes the popup before the normal handling.
     */
    @Override
    public void handleTouchEvent(MotionEvent ev) {
        dismissPopup();
        super.handleTouchEvent(ev);
    }

    /**
     * Returns early while context is null, that is, before createView has run. For a JSONArray it
     * takes the first element as the new condition, adds the current viewType and requests again;
     * other data is ignored. getJSONObject(0) throws JSONException for an empty array or a first
     * element that is not an object, and the exception propagates to the caller.
     */
    @Override
    public void handleData(Object data) throws Exception {
        super.handleData(data);
        if (null == context) return;

        if (data instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) data;
            condition = jsonArray.getJSONObject(0);
            JsonHelper.putString(condition, "viewType", viewType);
            RequestUtils.request(context, "getDynamicMonitoring", jsonArray, costInfo, handler, true);
        }
    }

    @Override
    public View getCaptureView() {
        return allLiearLayout;
    }
}
