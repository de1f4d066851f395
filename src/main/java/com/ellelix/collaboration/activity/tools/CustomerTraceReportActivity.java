/*
 * Shows figures for the current project over a date range, with a horizontal list of salespeople,
 * two line charts and a side drawer of filters. initData builds requestParams (project plus this
 * month's dates) and sends two requests, one for the report and one for filter options. Both
 * answers come back through responseHandler, which tells them apart by type. The report fills the
 * list and charts the first person, and tapping another person redraws. The filter answer fills
 * option lists that FilterAdapter reads through filterOptionMap, and choosing a sales group
 * narrows the staff options. Confirming runs applyFilter, which rebuilds requestParams from the
 * selections and requests the report again.
 */
package com.ellelix.collaboration.activity.tools;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.CheckedListener;
import app.common.ViewClickListener;

import butterknife.ButterKnife;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.adapter.SalesAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.LevelBean;
import com.ellelix.collaboration.bean.NewCustomerFilterInfoBean;
import com.ellelix.collaboration.bean.NewCustomerInfoBean;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.ellelix.collaboration.weight.linechart.ChartPoint;
import com.ellelix.collaboration.weight.linechart.SuitLines;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 新增客户统计
 */
public class CustomerTraceReportActivity extends Base2Activity implements ViewClickListener, CheckedListener,
        FilterAdapter.GroupCheckListener {

    /**
     * These fields are package-visible because the ViewBinder in this package assigns and clears
     * them.
     */
    ImageView titleLeft;
    AutoLinearLayout titleLeftlinear;
    TextView title;
    AutoLinearLayout titlelinear;
    ImageView rightIv;
    AutoLinearLayout right;
    TextView titleRightSure;
    AutoLinearLayout mapLinear;
    View titleLine;
    /**
     * Not bound by the binder; initView finds it by id and hands it to responseHandler as the
     * loading view.
     */
    private View progressView;
    RecyclerView salesRecycler;
    TextView dateTv;
    SuitLines lineChart;
    SuitLines customerChart;
    DrawerLayout drawerLayout;
    PinnedHeaderExpandableListView filterExLv;
    TextView filterReset;
    TextView filterSure;
    // 业务员列表
    private List<NewCustomerInfoBean.ItemBean> salesItems = new ArrayList<>();
    /**
     * Passed to RequestUtils.request as the expected response type and replaced by the object that
     * arrives in onSuccess.
     */
    private NewCustomerInfoBean customerInfo = new NewCustomerInfoBean();
    private NewCustomerFilterInfoBean filterInfo = new NewCustomerFilterInfoBean();
    private JSONArray requestArray;
    /**
     * Shared by getInfos and initFilter. Only initData and applyFilter replace it, so every
     * request uses the latest project and date selection.
     */
    private JSONObject requestParams;
    private FilterAdapter filterAdapter;
    // 切换公司
    private List<CompanyBean> saleCompanys;
    private SalesAdapter salesAdapter;
    private List<NewCustomerInfoBean.ItemBean> result;
    /**
     * Scratch reference overwritten by both draw methods while they build points.
     */
    private NewCustomerInfoBean.InfoBean infoBean;
    /**
     * Set in initFilterAdapter. Its order matches groupOptions (one group option per SalesBean),
     * so a selected group index can be used directly in salesList.get.
     */
    private List<NewCustomerFilterInfoBean.SalesBean> salesList;

    @Override
    public Handler bindHandler() {
        return responseHandler;
    }

    /**
     * bindHandler hands this instance to the base activity. Report and filter responses both
     * arrive here.
     */
    private ResponseHandler responseHandler = new ResponseHandler() {

        @Override
        public void onSuccess(Message msg) {
            // 新增客户统计
            if (msg.obj instanceof NewCustomerInfoBean) {
                customerInfo = (NewCustomerInfoBean) msg.obj;
                salesItems.clear();
                result = customerInfo.getResult();
                if (result != null && !result.isEmpty()) {
                    salesItems.addAll(result);
                    // The charts start out showing the first salesperson's figures. When result is
                    // null or empty the list stays empty and the charts are emptied too.
                    drawTraceChart(salesItems.get(0).getLiberatingAmount());
                    drawCustomerChart(salesItems.get(0).getCustomerAmount());
                } else {
                    drawTraceChart(new ArrayList<NewCustomerInfoBean.InfoBean>());
                    drawCustomerChart(new ArrayList<NewCustomerInfoBean.InfoBean>());
                }
                // The adapter holds salesItems itself, so clearing and refilling that list and
                // notifying is enough to update the row.
                salesAdapter.notifyDataSetChanged();
            }
            // 筛选信息
            if (msg.obj instanceof NewCustomerFilterInfoBean) {
                filterInfo = (NewCustomerFilterInfoBean) msg.obj;
                // Rebuilds the drawer from the new options; any selections in the old adapter are
                // lost.
                initFilterAdapter();
            }
        }

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, CustomerTraceReportActivity.this);
        }

    };

    /**
     * requestParams must be built before this call, by initData or applyFilter. The body is a
     * one-element array holding that object.
     */
    public void getInfos() {
        // A fresh array on each call, so earlier params are never sent again.
        requestArray = new JSONArray();
        requestArray.put(requestParams);
        RequestUtils.request(this, "customerTraceReport", requestArray, customerInfo, responseHandler);
    }

    public void drawTraceChart(List<NewCustomerInfoBean.InfoBean> liberatingAmount) {
        List<ChartPoint> chartPoints = new ArrayList<>();
        // Each InfoBean becomes one ChartPoint holding its count and name, in list order; an empty
        // list gives a chart with no points.
        for (int i = 0; i < liberatingAmount.size(); i++) {
            infoBean = liberatingAmount.get(i);
            chartPoints.add(new ChartPoint(Float.valueOf(infoBean.getCount()), infoBean.getName()));
        }
        lineChart.setXyColor(Color.BLACK);
        lineChart.setPoints(chartPoints);
    }

    public void drawCustomerChart(List<NewCustomerInfoBean.InfoBean> customerAmount) {
        List<ChartPoint> chartPoints2 = new ArrayList<>();
        for (int i = 0; i < customerAmount.size(); i++) {
            infoBean = customerAmount.get(i);
            chartPoints2.add(new ChartPoint(Float.valueOf(infoBean.getCount()), infoBean.getName()));
        }
        customerChart.setXyColor(Color.BLACK);
        customerChart.setPoints(chartPoints2);
    }

    /**
     * 筛选信息获取
     */
    public void initFilter() {
        requestArray = new JSONArray();
        // The filter request sends two elements: the literal name as the first and the shared
        // requestParams as the second.
        requestArray.put("NewCustomerSaleOpporunity");
        requestArray.put(requestParams);
        progressView.setVisibility(View.VISIBLE);
        RequestUtils.request(this, "initStatisticsFilter", requestArray, filterInfo, responseHandler);
    }

    /**
     * 设置条件选项
     */
    private String[] filterTitles = {"业务组", "业务员", "日期"};
    /**
     * Parallel to filterTitles. The date entry has an empty key because applyFilter handles dates
     * separately and never uses this key.
     */
    private String[] filterKeys = {"saleGroup", "sale", ""};
    /**
     * dateOptions gets one entry per label, keyed by its index as a string, "0" through "7".
     */
    private String[] dateLabels = {"本天", "昨天", "本周", "上周", "本月", "上月", "本年", "上年"};
    private List<String> filterTitleList = new ArrayList<>();
    private HashMap<String, String> filterKeyMap = new HashMap<>();
    /**
     * Values are the same list objects as groupOptions, staffOptions and dateOptions, so clearing
     * and refilling those lists changes what the adapter shows without touching the map.
     */
    private Map<String, List<KeyValueBean>> filterOptionMap = new HashMap<>();

    private List<KeyValueBean> groupOptions = new ArrayList<>();   // 业务组数据
    private List<KeyValueBean> staffOptions = new ArrayList<>();   // 职员数据
    private List<KeyValueBean> levelOptions = new ArrayList<>();    //客户等级选项
    private List<KeyValueBean> dateOptions = new ArrayList<>();    //日期选项

    /**
     * filterInfo.getResult() and its lists must be non-null here, since they are read without
     * checks.
     */
    public void initFilterAdapter() {
        filterTitleList.clear();
        filterKeyMap.clear();
        // Titles and keys are paired by index, so both arrays must stay the same length and order.
        for (int i = 0; i < filterTitles.length; i++) {
            filterTitleList.add(filterTitles[i]);
            filterKeyMap.put(filterTitles[i], filterKeys[i]);
        }

        filterOptionMap.put("业务组", groupOptions);
        filterOptionMap.put("业务员", staffOptions);
        filterOptionMap.put("日期", dateOptions);

        List<LevelBean> levelOids = filterInfo.getResult().getLevel();
        levelOptions.clear();
        for (LevelBean bean : levelOids) {
            levelOptions.add(new KeyValueBean(bean.getOid(), bean.getName()));
        }

        // 业务员
        salesList = filterInfo.getResult().getSales();
        groupOptions.clear();
        staffOptions.clear();
        // For example, two groups with three and two staff give groupOptions two entries and
        // staffOptions five, the staff of every group in group order.
        for (NewCustomerFilterInfoBean.SalesBean sales : salesList) {
            groupOptions.add(new KeyValueBean(sales.getSaleGroup(), sales.getSaleGroupName()));
            for (BaseVO baseVO : sales.getSales()) {
                staffOptions.add(new KeyValueBean(baseVO.getOid(), baseVO.getName()));
            }
        }

        dateOptions.clear();
        for (int i = 0; i < dateLabels.length; i++) {
            dateOptions.add(new KeyValueBean(i + "", dateLabels[i]));
        }

        // The pinned header listener reads filterAdapter when it runs, so it can be installed
        // before the adapter is replaced.
        setupHeaderListener();

        // A new adapter on each filter response starts with no selections; the activity listens
        // for group changes to narrow the staff list.
        filterAdapter = new FilterAdapter(filterTitleList, filterOptionMap, this);
        filterAdapter.setSaleGroupCheckListener(this);
        filterExLv.setAdapter(filterAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_trace_report;
    }

    @Override
    protected void initView() {
        right.setVisibility(View.VISIBLE);
        saleCompanys = BaseApplication.saleCompanys;
        titleLeftlinear.setVisibility(View.VISIBLE);
        progressView = findViewById(R.id.progressLinear);
        responseHandler.setLoadingView(progressView);
        lineChart.setLineForm(true);
        customerChart.setLineForm(true);

        // 业务员
        salesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        salesAdapter = new SalesAdapter(salesItems, this);
        salesRecycler.setAdapter(salesAdapter);
        salesAdapter.setOnItemClickListener(this);

        // The default range is this month, matching the dates initData sends.
        dateTv.setText(DateUtils2.getStartDate("本月") + "\t至\t" + DateUtils2.getEndDate("本月"));
    }

    /**
     * Reloads everything by rerunning initData, which rereads the project from preferences and
     * requests both the report and the filter again.
     */
    @Override
    public void onChecked(Object o) {
        initData();
    }

    @Override
    protected void initData() {
        title.setText(PrefUtils.getValue(this, "projectName", "新增客户统计"));
        requestParams = new JSONObject();
        JsonHelper.putString(requestParams, "project", PrefUtils.getValue(this, "projectoid", ""));
        JsonHelper.putString(requestParams, "startDate", DateUtils2.getStartDate("本月"));
        // The dates are the same "本月" range that initView writes into dateTv.
        JsonHelper.putString(requestParams, "endDate", DateUtils2.getEndDate("本月"));

        // Both requests share the same requestParams object, which initData has just built.
        getInfos();
        initFilter();
    }
    /**
     * position indexes salesItems, the list the adapter displays, so the charts switch to that
     * salesperson's two series.
     */
    @Override
    public void onClick(View view, int position) {
        drawTraceChart(salesItems.get(position).getLiberatingAmount());
        drawCustomerChart(salesItems.get(position).getCustomerAmount());
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.titlelinear:
                // 选择公司
                ToastUtils.showProjectPopup(saleCompanys, CustomerTraceReportActivity.this, findViewById(R.id.titleLine), this);
                break;
            case R.id.right:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.filterReset:
                // Reset works by replacing the adapter, which clears all selections. The option
                // lists themselves are reused; the staff list is refilled with every group's staff.
                staffOptions.clear();
                if (salesList != null) {
                    for (NewCustomerFilterInfoBean.SalesBean sales : salesList) {
                        for (BaseVO baseVO : sales.getSales()) {
                            staffOptions.add(new KeyValueBean(baseVO.getOid(), baseVO.getName()));
                        }
                    }
                }
                filterAdapter = new FilterAdapter(filterTitleList, filterOptionMap, this);
                filterAdapter.setSaleGroupCheckListener(this);
                filterExLv.setAdapter(filterAdapter);
                break;
            case R.id.filterSure:
                // The drawer closes after applyFilter has already sent the new report request.
                applyFilter();
                drawerLayout.closeDrawer(Gravity.END);
                break;
        }
    }

    /**
     * 业务组选择后刷新业务员选项
     */
    @Override
    public void onGroupChecked(List<Integer> selectIndexList) {
        // Runs only once the adapter has a child adapter for the staff section.
        if (filterAdapter.getChildAdapters().get("业务员") != null) {
            List<KeyValueBean> staffs = (List<KeyValueBean>) ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).getData();
            staffs.clear();
            if (selectIndexList.size() > 0) {
                // Only the first selected group is used; because salesList and groupOptions share
                // an order, selecting the option at index 1 lists the staff of salesList.get(1).
                NewCustomerFilterInfoBean.SalesBean saleBean = salesList.get(selectIndexList.get(0));
                for (BaseVO sale : saleBean.getSales()) {
                    staffs.add(new KeyValueBean(sale.getOid(), sale.getName()));
                }
            } else {
                // staffs is staffOptions itself (the drawer's list), so the full list comes from salesList
                for (NewCustomerFilterInfoBean.SalesBean sales : salesList) {
                    for (BaseVO sale : sales.getSales()) {
                        staffs.add(new KeyValueBean(sale.getOid(), sale.getName()));
                    }
                }
            }
            ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
            // Old staff selections are cleared because their indexes would now point into a
            // different list.
            filterAdapter.getSelectedMap().get("业务员").clear();
            // Group 1 is the staff section (second entry of filterTitles); collapsing and
            // expanding it redraws its rows.
            filterExLv.collapseGroup(1);
            filterExLv.expandGroup(1);
        }
    }

    private void applyFilter() {
        // Starts from an empty object, so filters from a previous apply are not carried over.
        requestParams = new JSONObject();
        Map<String, List<Integer>> selectIndexMap = filterAdapter.getSelectedMap();
        JsonHelper.putString(requestParams, "project", PrefUtils.getValue(CustomerTraceReportActivity.this, "projectoid", ""));

        for (String key : filterTitleList) {
            List<Integer> selected = selectIndexMap.get(key);
            if ("日期".equals(key)) {
                // 设置日期
                if (!TextUtils.isEmpty(filterAdapter.getStartDate()) && !TextUtils.isEmpty(filterAdapter.getEndDate())) {
                    JsonHelper.putString(requestParams, "startDate", filterAdapter.getStartDate());
                    JsonHelper.putString(requestParams, "endDate", filterAdapter.getEndDate());
                }
                continue;
            }
            if (selected != null && selected.size() > 0) {
                List<KeyValueBean> options = filterOptionMap.get(key);
                StringBuilder builder = new StringBuilder();
                for (Integer index : selected) {
                    // For example, selected indexes [0, 2] over options with keys k0 and k2 build
                    // "k0,k2,", and the trailing comma is cut off before storing.
                    builder.append(options.get(index).getKey()).append(",");
                }
                if (!TextUtils.isEmpty(builder)) {
                    JsonHelper.putString(requestParams, filterKeyMap.get(key), builder.substring(0, builder.length() - 1));
                }
            }
        }
        // Reads back what the loop stored, so a date chosen in the drawer takes precedence over
        // the default.
        String startDate = (String) JsonHelper.getObject(requestParams, "startDate");
        String endDate = (String) JsonHelper.getObject(requestParams, "endDate");
        //未选日期时默认本月
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            startDate = DateUtils2.getStartDate("本月");
            endDate = DateUtils2.getEndDate("本月");
        }
        JsonHelper.putString(requestParams, "startDate", startDate);
        JsonHelper.putString(requestParams, "endDate", endDate);
        // The visible range is updated to match the dates just sent.
        dateTv.setText(startDate + "\t至\t" + endDate);
        getInfos();
    }

    /**
     * 设置筛选列表组头更新监听
     */
    private void setupHeaderListener() {

        filterExLv.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.HeaderUpdateListener() {

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // Skipped until an adapter with at least one group exists, since the header text
                // comes from it.
                if (filterAdapter != null && filterAdapter.getGroupCount() > 0) {
                    String groupData = filterAdapter.getGroup(firstVisibleGroupPos);
                    // The header view is re-bound on each update, so the label and icon follow
                    // whichever group is first visible.
                    holder = new FilterViewHolder(headerView);
                    holder.shaiGroupTo.setText(groupData);

                    if (filterExLv.isGroupExpanded(firstVisibleGroupPos)) {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_down);
                    } else {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_right);
                    }
                }
            }
            private FilterViewHolder holder;

            @Override
            public View getPinnedHeader() {
                View headerView = LayoutInflater.from(CustomerTraceReportActivity.this)
                        .inflate(R.layout.shai_group, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

        });
    }

    /**
     * Holds the pinned header's label and icon; the constructor applies AutoLayout scaling to the
     * view and then binds the two fields through ButterKnife.
     */
    static class FilterViewHolder {
        TextView shaiGroupTo;
        ImageView shaiGroupIcon;

        FilterViewHolder(View view) {
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }

}
