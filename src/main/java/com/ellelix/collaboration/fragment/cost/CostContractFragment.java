/*
 * Shows contract cost data for one subject code: count totals, a bar chart of amounts by category,
 * and a paged contract list with pull-to-refresh and load-more. setupViews builds the query
 * condition from the arguments and starts a refresh. A refresh loads page 1, which also queries
 * the totals, and load-more asks for the next page while the last page says one exists. Both kinds
 * of request answer through callbackHandler, which tells them apart by bean type, refills the list
 * or redraws the chart, and stops the refresh spinners. newQueryCode, read from the arguments,
 * picks the endpoint names and how the totals text is built.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.adapter.CostContractAdapter;
import com.ellelix.collaboration.bean.CostAmountInfoBean;
import com.ellelix.collaboration.bean.CostContractInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.charts.BarChartHelper;
import com.ellelix.collaboration.charts.PieCharData;
import com.ellelix.collaboration.charts.StringListValueFormatter;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CostContractFragment extends Base2Fragment {

    private String project;//项目id
    private String startDate; //开始时间
    private String endDate; //结束时间
    private String code;
    TextView contractNumberTv;
    BarChart barChart;
    RecyclerView recyclerView;
    NestedScrollView nestedScrollView;
    TwinklingRefreshLayout refreshLayout;
    private CostContractAdapter contractAdapter;
    private List<CostContractInfoBean.CostContractBean> contracts = new ArrayList<>();
    /**
     * Paging state from the latest list reply; it is null before any reply, and in that case
     * load-more just ends.
     */
    private PageBean page;

    /**
     * Bar index i is labelled with categoryNames.get(i); drawBarChart rebuilds this list for every
     * reply.
     */
    ArrayList<String> categoryNames = new ArrayList<>();
    //是否用新
    private boolean newQueryCode = false;
    private JSONObject conditionObj;

    @Override
    public View createView(LayoutInflater inflater) {
        Bundle bundle = this.getArguments();
        // The arguments bundle is required here; each value is kept for setupViews to build the
        // condition, and newQueryCode reads as false when absent.
        this.project = bundle.getString("project");
        this.startDate = bundle.getString("startDate");
        this.endDate = bundle.getString("endDate");
        this.code = bundle.getString("code");
        this.newQueryCode = bundle.getBoolean("newQueryCode");
        return inflater.inflate(R.layout.fragment_cost_contract, null);
    }

    public void loadContracts(int page) {
        // Only the first page refreshes the totals and chart, so load-more fetches contracts
        // alone.
        if (page == 1) {
            queryAmount();
        }
        JSONArray params = new JSONArray();
        //类型
        params.put("contract");
        params.put(page);
        // Parameter order is type, page number, page size (10 rows), then the condition.
        params.put(10);
        params.put(conditionObj);
        RequestUtils.request(getContext(), newQueryCode ? "getProjectSubjectListData" : "findProjectSubjectListDate", params, contractInfo, callbackHandler);
    }

    @Override
    protected void setupViews(View view) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        contractAdapter = new CostContractAdapter(getContext(), this.contracts);
        // The alteration amount column follows the same flag that picks the endpoints.
        contractAdapter.setShowAlterAmount(newQueryCode);
        contractAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //查看合同
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                InitDataBean.ClassBean model = new InitDataBean.ClassBean();
                model.setClassName("\u5408\u540c");
                // Opens the tapped contract by its oid as an object of class code Contract.
                model.setOid(contracts.get(position).getOid());
                model.setClassCode("Contract");
                intent.putExtra("classBean", model);
                getActivity().startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(contractAdapter);
        this.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // isHasNext comes from the last reply, so load-more before any reply, or after the
                // last page, shows the end-of-list toast instead.
                if (page != null && page.isHasNext()) {
                    loadContracts(page.getNextPageNumber());
                }
                else {
                    ToastUtils.showToast(R.string.endpage, getContext());
                    // No request is sent on this branch, so the spinner has to be stopped here or
                    // it would keep spinning.
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadContracts(1);
            }
        });
        JSONObject obj = new JSONObject();
        //工程区间
        JsonHelper.putString(obj, "project", this.project);
        // The condition gets the project, the date range, the stored company id (empty when none
        // is saved) and this fragment's subject code as struId.
        conditionObj = obj;
        //开始时间
        JsonHelper.putString(conditionObj, "startDate", this.startDate);
        //企业账套
        JsonHelper.putString(conditionObj, "company", PrefUtils.getValue(getContext(), "companyId", ""));
        //结束时间
        JsonHelper.putString(conditionObj, "endDate", this.endDate);
        //科目代码
        JsonHelper.putString(conditionObj, "struId", this.code);
        // Runs only after conditionObj is complete, because the refresh listener above then loads
        // page 1 with it.
        refreshLayout.startRefresh();
    }

    @Override
    public void handleData(Object data) {
        // Skipped while views are not bound. The data must be a JSONObject condition; it replaces
        // the current one, and a fresh refresh then reloads page 1 and the totals.
        if (refreshLayout != null) {
            this.conditionObj = (JSONObject) data;
            // 筛选条件不含科目，保留打开时的科目代码
            JsonHelper.putString(conditionObj, "struId", this.code);
            refreshLayout.startRefresh();
        }

    }

    @Override
    public void loadData() {

    }

    public void queryAmount() {
        JSONArray params = new JSONArray();
        //类型
        params.put("contract");
        params.put(conditionObj);
        // Uses the same flag as loadContracts, so totals and list always come from the same pair
        // of endpoints.
        RequestUtils.request(getContext(), newQueryCode ? "getProjectSubjectAmountData" : "findProjectSubjectAmountDate", params, amountInfo, callbackHandler);
    }

    /**
     * Beans passed with each request; onSuccess replaces them with the received objects.
     */
    private CostContractInfoBean contractInfo = new CostContractInfoBean();
    private CostAmountInfoBean amountInfo = new CostAmountInfoBean();
    private ResponseHandler callbackHandler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            // Ends both loading states, since either a refresh or a load-more may have been
            // waiting on the failed call.
            ToastUtils.showToast(R.string.internet_error, getContext());
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
            }
        }

        @Override
        public void onSuccess(Message msg) {
            TwinklingRefreshLayout refreshLayout = CostContractFragment.this.refreshLayout;
            // A null refreshLayout means the views were unbound, so the reply is dropped.
            if (refreshLayout == null) {
                return;
            }
            if (msg.obj instanceof CostContractInfoBean) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                contractInfo = (CostContractInfoBean) msg.obj;
                page = contractInfo.getResult().getPage();
                // Page 1 replaces the list and later pages append to it; a reply with no page info
                // is appended.
                if (page != null && page.getCurrentPage() == 1) {
                    contracts.clear();
                }
                if (contractInfo.getResult().getDataList() != null) {
                    contracts.addAll(contractInfo.getResult().getDataList());
                }
                contractAdapter.notifyDataSetChanged();
            }
            if (msg.obj instanceof CostAmountInfoBean) {
                amountInfo = (CostAmountInfoBean) msg.obj;
                if (newQueryCode) {
                    CostAmountInfoBean.ResultBean bean = amountInfo.getResult();
                    // Missing counts concatenate as the text null, which replaceAll turns into 0;
                    // for example, a null alterCount shows as 0.
                    contractNumberTv.setText(("\u7b7e\u7ea6\u6570\u91cf:" + bean.getCount() + "\t\t\u53d8\u66f4\u6570\u91cf:" + bean.getAlterCount() + "\t\t" + "\u7ed3\u7b97\u6570\u91cf:" + bean.getSettleCount() + "\t\t\u4ed8\u6b3e\u7533\u8bf7\u6570\u91cf:" + bean.getApplyCount()).replaceAll("null", "0"));
                }
                else {
                    contractNumberTv.setText("\u5408\u540c\u6570\u91cf\uff1a\t" + amountInfo.getResult().getCount());
                }
                List<PieCharData> dataList = amountInfo.getResult().getList();
                // A missing list draws an empty chart, which clears the bars left from the
                // previous condition.
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                drawBarChart(dataList);
            }
        }
    };


    private void drawBarChart(List<PieCharData> dataList) {
        BarChartHelper helper = new BarChartHelper(barChart);
        ArrayList<BarEntry> barEntries = new ArrayList<BarEntry>();
        List<Integer> colors = new ArrayList<>();
        // x 轴名称与本次数据一一对应，先清掉上一次的
        categoryNames.clear();
        for (int i = 0; i < dataList.size(); i++) {
            PieCharData data = dataList.get(i);
            categoryNames.add(data.getName());
            float value = data.getValue();
            // Bar x is the list index, so bar 0 uses category name 0 and color 0; each color
            // string goes through Color.parseColor.
            BarEntry entry = new BarEntry(i, value);
            barEntries.add(entry);
            colors.add(Color.parseColor(dataList.get(i).getColor()));
        }

        BarDataSet dataSet = new BarDataSet(barEntries, "\u7d2f\u8ba1\u91d1\u989d\uff08\u4e07\uff09");
        dataSet.setColors(colors);
        ArrayList<IBarDataSet> sets = new ArrayList<IBarDataSet>();
        sets.add(dataSet);
        BarData data = new BarData(sets);
        data.setValueTextSize(6f);
        data.setValueTextColor(Color.WHITE);
        // With bars one unit apart, a width of 0.4 leaves 0.6 of each slot empty.
        data.setBarWidth(0.4f);

        barChart.getLegend().setEnabled(false);

        barChart.getXAxis().setValueFormatter(new StringListValueFormatter(categoryNames));
        // Asks for one label fewer than there are categories, without forcing the count: 5
        // categories request 4 labels.
        barChart.getXAxis().setLabelCount(categoryNames.size() - 1, false);
        barChart.getXAxis().setLabelRotationAngle(-30);
        data.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Rounds half up to two decimals, then formats with the default locale's grouping
                // and adds a unit suffix; in an English locale, 1234.567 becomes 1,234.57 followed
                // by the suffix.
                return DecimalFormat.getNumberInstance().format(new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP)) + "\u4e07";
            }
        });
        barChart.setData(data);
    }

    @Override
    public Handler getHandler() {
        // Returns the handler that both requests post to, so code asking the fragment for its
        // handler reaches the same callbacks.
        return this.callbackHandler;
    }
}
