/*
 * Shows new-customer statistics for the current project: initData builds a request condition for
 * the current month, then getInfos and initFilter send two requests whose answers both arrive at
 * resultHandler, which tells them apart by type. Result items fill a horizontal sales list; the
 * first item's info, or a tapped item's, drives the line chart and the vertical detail list. The
 * end drawer holds four filter groups built by initFilterAdapter; filterSure turns the checked
 * options into a new condition and requests again, and checking a sales group narrows the
 * salesperson options. The condition field is shared by initData, collectFilter and both request
 * methods, so it must be set before either request is sent.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CheckedListener;
import app.common.ViewClickListener;

import butterknife.ButterKnife;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.adapter.InfoAdapter;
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
 * onClick(View, int) receives sales list taps, onChecked reloads all data, and onGroupChecked
 * reacts to sales group checks in the filter drawer.
 */
public class NewCustomerDataActivity extends Base2Activity implements ViewClickListener, CheckedListener, FilterAdapter.GroupCheckListener {
    /**
     * These view fields are filled by the activity's binder and nulled again when it unbinds.
     */
    TextView filterReset;
    TextView filterSure;
    DrawerLayout drawerLayout;
    ImageView titleLeft;
    LinearLayout titleLeftlinear;
    TextView title;
    LinearLayout titlelinear;
    ImageView rightIv;
    LinearLayout right;
    TextView titleRightSure;
    LinearLayout mapLinear;
    View titleLine;
    RecyclerView salesRecycler;
    TextView dateTv;
    SuitLines lineChart;
    AutoLinearLayout itemlinear;
    RecyclerView listRecycler;
    PinnedHeaderExpandableListView filterExLv;
    /**
     * Backs salesAdapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<NewCustomerInfoBean.ItemBean> items = new ArrayList<>();
    private NewCustomerInfoBean.InfoBean currentInfo;
    private SalesAdapter salesAdapter;
    private List<CompanyBean> companies;
    /**
     * Passed to each results request, which hands the response back to resultHandler, and replaced
     * there by that response.
     */
    private NewCustomerInfoBean infoBean = new NewCustomerInfoBean();
    private List<NewCustomerInfoBean.ItemBean> resultItems;
    private JSONObject condition;
    private JSONArray requestArray;
    private View progressView;
    private NewCustomerFilterInfoBean filterInfo = new NewCustomerFilterInfoBean();
    /**
     * Both requests report to this one handler, so each branch checks the response type; the two
     * checks are independent.
     */
    private ResponseHandler resultHandler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            if (msg.obj instanceof NewCustomerInfoBean) {
                infoBean = (NewCustomerInfoBean) msg.obj;
                // Cleared before refilling so an empty response leaves no stale items behind.
                items.clear();
                resultItems = infoBean.getResult();
                if (resultItems != null && !resultItems.isEmpty()) {
                    items.addAll(resultItems);
                    // The first item is shown by default in both the detail list and the chart.
                    listRecycler.setAdapter(new InfoAdapter(items.get(0).getInfo(), NewCustomerDataActivity.this));
                    init(items.get(0).getInfo());
                } else {
                    listRecycler.setAdapter(null);
                    // With no items the chart gets an empty point list and the detail list loses
                    // its adapter.
                    init(new ArrayList<NewCustomerInfoBean.InfoBean>());
                }
                salesAdapter.notifyDataSetChanged();
            }
            if (msg.obj instanceof NewCustomerFilterInfoBean) {
                filterInfo = (NewCustomerFilterInfoBean) msg.obj;
                // Rebuilding the adapter also drops any checks the drawer held before.
                initFilterAdapter();
            }
        }

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, NewCustomerDataActivity.this);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_customer_data;
    }

    @Override
    public Handler bindHandler() {
        return resultHandler;
    }

    /**
     * Sends the statistic name followed by the current condition, so condition must already be set
     * by initData or collectFilter.
     */
    public void getInfos() {
        // A fresh array per call, because initFilter reassigns the same field.
        requestArray = new JSONArray();
        requestArray.put("NewCustomerSaleOpporunity");
        requestArray.put(condition);
        RequestUtils.request(this, "findStatisticsDataByCond", requestArray, infoBean, resultHandler);
    }

    public void init(List<NewCustomerInfoBean.InfoBean> infos) {
        List<ChartPoint> linePoints = new ArrayList<>();
        // Each info becomes one chart point built from its count and name; currentInfo ends up
        // holding the last info.
        for (int i = 0; i < infos.size(); i++) {
            currentInfo = infos.get(i);
            linePoints.add(new ChartPoint(Float.valueOf(currentInfo.getCount()), currentInfo.getName()));
        }
        lineChart.setXyColor(Color.BLACK);
        lineChart.setPoints(linePoints);
    }

    public void initFilter() {
        requestArray = new JSONArray();
        requestArray.put("NewCustomerSaleOpporunity");
        // Sends the same condition as getInfos.
        requestArray.put(condition);
        RequestUtils.request(this, "initStatisticsFilter", requestArray, filterInfo, resultHandler);
    }


    public void initFilterAdapter() {
        // Clearing first lets this run again whenever new filter info arrives, since onChecked
        // leads back here through initData and initFilter.
        filterGroups.clear();
        filterKeyMap.clear();
        for (int i = 0; i < filterGroupNames.length; i++) {
            filterGroups.add(filterGroupNames[i]);
            // Names and keys pair by index, so 业务员 maps to the request key sale; 日期 maps to an
            // empty key that collectFilter never uses.
            filterKeyMap.put(filterGroupNames[i], filterGroupKeys[i]);
        }
        // The map holds the option lists themselves, so refilling them below, or editing them
        // through a child adapter, changes what the drawer shows.
        filterOptions.put("业务组", groupOptions);
        filterOptions.put("业务员", salesOptions);
        filterOptions.put("客户等级", levelOptions);
        filterOptions.put("日期", dateOptions);
        // getResult is dereferenced with no null check, so the filter response must carry a
        // result.
        List<LevelBean> levels = filterInfo.getResult().getLevel();
        levelOptions.clear();
        for (LevelBean l : levels) {
            levelOptions.add(new KeyValueBean(l.getOid(), l.getName()));
        }
        // Kept for filterReset and onGroupChecked; since each SalesBean adds exactly one group
        // option, index i in groupOptions is sales.get(i).
        sales = filterInfo.getResult().getSales();
        groupOptions.clear();
        salesOptions.clear();
        for (NewCustomerFilterInfoBean.SalesBean s : sales) {
            groupOptions.add(new KeyValueBean(s.getSaleGroup(), s.getSaleGroupName()));
            // Salesperson options start as every group's salespeople in one flat list.
            for (BaseVO sale : s.getSales()) {
                salesOptions.add(new KeyValueBean(sale.getOid(), sale.getName()));
            }
        }
        dateOptions.clear();
        for (int i = 0; i < dateNames.length; i++) {
            // A date option's key is its index as text, so 本月 has key 4; collectFilter reads the
            // adapter's start and end dates instead of these keys.
            dateOptions.add(new KeyValueBean(i + "", dateNames[i]));
        }
        setupHeaderUpdater();
        filterAdapter = new FilterAdapter(filterGroups, filterOptions, this);
        filterAdapter.setSaleGroupCheckListener(this);
        filterExLv.setAdapter(filterAdapter);
    }

    @Override
    protected void initView() {
        right.setVisibility(View.VISIBLE);
        companies = BaseApplication.saleCompanys;
        titleLeftlinear.setVisibility(View.VISIBLE);
        progressView = findViewById(R.id.progressLinear);
        // resultHandler gets the progress view as its loading view.
        resultHandler.setLoadingView(progressView);
        lineChart.setLineForm(true);
        salesRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        salesAdapter = new SalesAdapter(items, this);
        salesRecycler.setAdapter(salesAdapter);
        salesAdapter.setOnItemClickListener(this);
        listRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts on the current month, matching the condition initData sends.
        dateTv.setText(DateUtils2.getStartDate("本月") + "\t至\t" + DateUtils2.getEndDate("本月"));
    }

    @Override
    public void onChecked(Object o) {
        // Goes through initData, so the condition returns to the current month and the filter
        // drawer is rebuilt once the new filter info arrives.
        initData();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.titlelinear:
                // The project popup is anchored on the title line and gets this activity as its
                // listener.
                ToastUtils.showProjectPopup(companies, this, findViewById(R.id.titleLine), this);
                break;
            case R.id.filterReset:
                // A fresh adapter over the same options drops the checks held by the old one. The
                // request condition only changes on filterSure. The salesperson options are refilled
                // with every group's salespeople first.
                if (sales != null) {
                    salesOptions.clear();
                    for (NewCustomerFilterInfoBean.SalesBean s : sales) {
                        for (BaseVO sale : s.getSales()) {
                            salesOptions.add(new KeyValueBean(sale.getOid(), sale.getName()));
                        }
                    }
                }
                filterAdapter = new FilterAdapter(filterGroups, filterOptions, this);
                filterAdapter.setSaleGroupCheckListener(this);
                filterExLv.setAdapter(filterAdapter);
                break;
            case R.id.filterSure:
                // The condition is rebuilt and the request sent before the drawer closes.
                collectFilter();
                drawerLayout.closeDrawer(Gravity.END);
                break;
            // This id must match the one bound to the right view.
            case R.id.right:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    // 选中业务组后，业务员选项只保留该组的业务员
    @Override
    public void onGroupChecked(List<Integer> groups) {
        // Nothing happens until the salesperson group has a child adapter.
        if (filterAdapter.getChildAdapters().get("业务员") != null) {
            // This local list shadows the field sales, so the field is reached as this.sales; the
            // list is the adapter's data, edited in place.
            List<KeyValueBean> sales = ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).getData();
            sales.clear();
            if (groups.size() > 0) {
                // Only the first checked group counts; its index matches this.sales, so checking
                // the group at index 1 leaves just the salespeople of this.sales.get(1).
                for (BaseVO sale : this.sales.get(groups.get(0)).getSales()) {
                    sales.add(new KeyValueBean(sale.getOid(), sale.getName()));
                }
            } else {
                // sales is salesOptions itself (the drawer's list), so the full list comes from this.sales
                for (NewCustomerFilterInfoBean.SalesBean s : this.sales) {
                    for (BaseVO sale : s.getSales()) {
                        sales.add(new KeyValueBean(sale.getOid(), sale.getName()));
                    }
                }
            }
            ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
            // Earlier salesperson checks are cleared because their indexes now point into a
            // different list.
            filterAdapter.getSelectedMap().get("业务员").clear();
            // Group 1 is 业务员 in filterGroupNames; collapsing and expanding it redraws its
            // children.
            filterExLv.collapseGroup(1);
            filterExLv.expandGroup(1);
        }
    }


    private List<NewCustomerFilterInfoBean.SalesBean> sales;
    private String[] filterGroupNames = new String[]{"业务组", "业务员", "客户等级", "日期"};
    /**
     * Request keys, matched to filterGroupNames by position.
     */
    private String[] filterGroupKeys = new String[]{"saleGroup", "sale", "level", ""};
    /**
     * The date option names, in order; their positions become the date option keys.
     */
    private String[] dateNames = new String[]{"本天", "昨天", "本周", "上周", "本月", "上月", "本年", "上年"};
    private HashMap<String, String> filterKeyMap = new HashMap<>();
    private List<String> filterGroups = new ArrayList<>();
    private Map<String, List<KeyValueBean>> filterOptions = new HashMap<>();
    private List<KeyValueBean> groupOptions = new ArrayList<>();
    private List<KeyValueBean> salesOptions = new ArrayList<>();
    private List<KeyValueBean> levelOptions = new ArrayList<>();
    private List<KeyValueBean> dateOptions = new ArrayList<>();
    private FilterAdapter filterAdapter;

    // 把筛选项拼成查询条件，未选日期时默认本月
    private void collectFilter() {
        // A new object each time, so filters from the previous query are never carried over.
        condition = new JSONObject();
        Map<String, List<Integer>> childs = filterAdapter.getSelectedMap();
        JsonHelper.putString(condition, "project", PrefUtils.getValue(this, "projectoid", ""));
        for (String g : filterGroups) {
            List<Integer> selected = childs.get(g);
            // The date group sends the adapter's start and end dates, only when both are set, and
            // skips the index handling below.
            if ("日期".equals(g)) {
                if (!TextUtils.isEmpty(filterAdapter.getStartDate()) && !TextUtils.isEmpty(filterAdapter.getEndDate())) {
                    JsonHelper.putString(condition, "startDate", filterAdapter.getStartDate());
                    JsonHelper.putString(condition, "endDate", filterAdapter.getEndDate());
                }
                continue;
            }
            if (selected != null && selected.size() > 0) {
                List<KeyValueBean> values = filterOptions.get(g);
                StringBuilder sb = new StringBuilder();
                for (int index : selected) {
                    // Checked indexes select option keys, joined with commas; indexes [0, 2] over
                    // keys a, b, c build "a,c," and the substring below trims it to "a,c".
                    sb.append(values.get(index).getKey()).append(",");
                }
                if (!TextUtils.isEmpty(sb)) {
                    JsonHelper.putString(condition, filterKeyMap.get(g), sb.substring(0, sb.length() - 1));
                }
            }
        }
        String s = (String) JsonHelper.getObject(condition, "startDate");
        String e = (String) JsonHelper.getObject(condition, "endDate");
        // If either date is missing, both fall back to the current month, so the request always
        // carries a full range.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(e)) {
            s = DateUtils2.getStartDate("本月");
            e = DateUtils2.getEndDate("本月");
        }
        JsonHelper.putString(condition, "startDate", s);
        JsonHelper.putString(condition, "endDate", e);
        // The date label shows the range actually sent.
        dateTv.setText(s + "\t至\t" + e);
        getInfos();
    }

    private void setupHeaderUpdater() {
        filterExLv.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.HeaderUpdateListener() {
            // The field is replaced with a new holder on every header update.
            private FilterViewHolder holder;

            @Override
            public View getPinnedHeader() {
                // Inflated with no parent, so layout params are set here explicitly.
                View headerView = LayoutInflater.from(NewCustomerDataActivity.this)
                        .inflate(R.layout.shai_group, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // Skips the update while the adapter is missing or has no groups.
                if (filterAdapter != null && filterAdapter.getGroupCount() > 0) {
                    String groupData = (String) filterAdapter.getGroup(firstVisibleGroupPos);
                    holder = new FilterViewHolder(headerView);
                    holder.shaiGroupTo.setText(groupData);
                    // The arrow follows whether the group now pinned at the top is expanded.
                    if (filterExLv.isGroupExpanded(firstVisibleGroupPos)) {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_down);
                    } else {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_right);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The title comes from stored preferences, with fixed text as the default.
        title.setText(PrefUtils.getValue(this, "projectName", "新增客户统计"));
        JSONObject initCondition = new JSONObject();
        JsonHelper.putString(initCondition, "project", PrefUtils.getValue(this, "projectoid", ""));
        // condition and initCondition are the same object, so the date puts below land in it.
        condition = initCondition;
        JsonHelper.putString(condition, "startDate", DateUtils2.getStartDate("本月"));
        JsonHelper.putString(condition, "endDate", DateUtils2.getEndDate("本月"));
        getInfos();
        // The two requests go out back to back and their answers may arrive in either order; the
        // handler copes with both orders because it checks each response's type.
        initFilter();
    }

    @Override
    public void onClick(View v, int position) {
        // position comes from a sales list tap; that item's info replaces both the chart points
        // and the detail list.
        init(items.get(position).getInfo());
        listRecycler.setAdapter(new InfoAdapter(items.get(position).getInfo(), this));
    }

    /**
     * Holds the pinned filter header's title and icon, bound through ButterKnife by its own
     * binder.
     */
    static class FilterViewHolder {
        TextView shaiGroupTo;
        ImageView shaiGroupIcon;

        FilterViewHolder(View view) {
            // AutoUtils adjusts the header view's layout before its child views are bound.
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }
}
