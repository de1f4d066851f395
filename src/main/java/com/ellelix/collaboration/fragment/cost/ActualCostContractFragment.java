/*
 * Shows the in-contract cost detail as a bar chart of amounts above a paged list of contracts, and
 * a tapped row opens that contract's detail screen. Pull-to-refresh or new filter data calls
 * loadPage(1), which sends both the amount request and the first list request; load-more asks for
 * the next page while the last page info says one exists. Replies come back through the handler
 * into handleResponse, which tells them apart by bean type. List pages go into the contracts list
 * that the adapter reads directly, and amount results are kept in pieData and drawn into the
 * chart. The query condition starts from the "cond" argument, is widened by handleData, and is
 * sent with every request.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.CostAmountInfoBean;
import com.ellelix.collaboration.bean.CostContractInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.charts.BarChartHelper;
import com.ellelix.collaboration.charts.PieCharData;
import com.ellelix.collaboration.charts.StringListValueFormatter;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.PopupHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目成本 > 合同内明细
 * */
public class ActualCostContractFragment extends Base3Fragment {

    BarChart barChart;

    RecyclerView recyclerView;

    NestedScrollView nestedScrollView;

    TwinklingRefreshLayout refreshLayout;
    /**
     * Built in setupViews over the same contracts instance, so changing that list and calling
     * notifyDataSetChanged is how rows are refreshed.
     */
    private ContractListAdapter adapter;
    /**
     * Backing list for the adapter and for the click handler's position lookup; it must stay the
     * same instance, so it is cleared and appended to, never replaced.
     */
    private List<CostContractInfoBean.CostContractBean> contracts = new ArrayList<>();

    /**
     * Filter object sent as the last argument of both requests; it stays null until set from the
     * "cond" argument or by handleData, and a key merged in later overwrites an earlier one of the
     * same name.
     */
    private JSONObject condition=null;
    /**
     * Last popup opened by tapping a bar; any touch on the fragment closes it through
     * dismissPopup.
     */
    public PopupWindow popupWindow = null;

    /**
     * Paging info from the latest list reply; while it is null, load-more shows the end-of-list
     * toast instead of asking for more.
     */
    private PageBean page = null;
    /**
     * Passed as the bean argument of the list request and replaced by each list reply.
     */
    private CostContractInfoBean contractInfo = new CostContractInfoBean();
    private CostAmountInfoBean amountInfo = new CostAmountInfoBean();
    /**
     * Items behind the chart; a bar's x value is its index here, which the tap handler relies on.
     */
    private List<PieCharData> pieData = null;

    /**
     * Does nothing when no popup was opened or it is already closed.
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Sends the type "contract" and the current condition; handleResponse treats a
     * CostAmountInfoBean reply as this call's result and redraws the chart.
     */
    public void loadAmountData() {
        JSONArray args = new JSONArray();
        args.put("contract");
        args.put(condition);
        RequestUtils.request(getContext(), "getProjectSubjectAmountData", args, amountInfo, handler);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The fragment needs an arguments Bundle; when "cond" is absent, condition stays null.
        String cond = getArguments().getString("cond");

        if (cond != null){
            try {
                condition = new JSONObject(cond);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return inflater.inflate(R.layout.fragment_actual_cost_contract, null);
    }

    @Override
    public void handleResponse(Message msg) {
        // Stops both indicators, since either a refresh or a load-more may have started this
        // request.
        if (msg.obj instanceof CostContractInfoBean) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            contractInfo = (CostContractInfoBean) msg.obj;
            page = contractInfo.getResult().getPage();
            // Page 1 means a refresh, so old rows are dropped: page 1 with 10 rows leaves 10, then
            // page 2 with 10 more leaves 20. When the reply has no page info, rows are appended
            // without clearing.
            if (page != null && page.getCurrentPage() == 1) {
                contracts.clear();
            }
            // A reply with no data list still updates page and notifies the adapter.
            if (contractInfo.getResult().getDataList() != null) {
                contracts.addAll(contractInfo.getResult().getDataList());
            }
            adapter.notifyDataSetChanged();
        }

        if (msg.obj instanceof CostAmountInfoBean) {
            amountInfo = (CostAmountInfoBean) msg.obj;
            // Each amount reply replaces the chart data completely rather than adding to it.
            pieData = ((CostAmountInfoBean) msg.obj).getResult().getList();
            renderChart(pieData);
        }
    }

    @Override
    public void handleTouchEvent(MotionEvent ev) {
        // Any touch closes the chart popup before the event is passed on.
        dismissPopup();
        super.handleTouchEvent(ev);
    }

    @Override
    protected void setupViews(View view) {
        // The helper is built only for what its constructor does to the chart; the axis settings
        // below run after it.
        new BarChartHelper(barChart);
        barChart.getAxisLeft().setDrawAxisLine(false);//不画线
        barChart.getXAxis().setTextSize(8f);
        barChart.getXAxis().setTextColor(Color.GRAY);
        barChart.getAxisLeft().setTextSize(8);
        barChart.getAxisLeft().setTextColor(Color.GRAY);
        barChart.setExtraOffsets(0, 0, 0, 5);
        barChart.setTouchEnabled(true);
        barChart.setEnabled(true);
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int[] location = new int[2];
                barChart.getLocationOnScreen(location);
                // renderChart uses each item's index as its x value, so truncating x finds the
                // tapped item: the third bar has x 2.0 and maps to pieData.get(2).
                int i = Float.valueOf(e.getX()).intValue();
                PieCharData item = pieData.get(i);

                // The copy carries color, count and value but no name; the name goes to the popup
                // separately as its title, and the popup gets a one-item list.
                PieCharData item2 = new PieCharData();
                item2.setColor(item.getColor());
                item2.setCount(item.getCount());
                item2.setValue(item.getValue());

                List<PieCharData> data = new ArrayList<>();
                data.add(item2);

                // Anchored at the chart's top-left screen position, not at the bar; keeping the
                // window lets the next touch dismiss it.
                popupWindow = PopupHelper.showChartMarkPopup(
                    barChart,
                    location[0],
                    location[1],
                    getContext(),
                    item.getName(),
                    data,
                    false
                );
            }

            @Override
            public void onNothingSelected() {

            }
        });

        // Auto-measure plus disabled nested scrolling lets the list take its full height and
        // scroll with the enclosing NestedScrollView instead of on its own.
        LinearLayoutManager dialogLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dialogLayoutManager.setAutoMeasureEnabled(true);
        dialogLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(dialogLayoutManager);
        adapter = new ContractListAdapter(getContext(), contracts);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                InitDataBean.ClassBean bean = new InitDataBean.ClassBean();
                bean.setClassName("合同");
                // Position indexes the contracts list directly; the detail screen gets a ClassBean
                // with class name "合同", class code "Contract" and that row's oid.
                bean.setOid(contracts.get(position).getOid());
                bean.setClassCode("Contract");
                intent.putExtra("classBean",bean);
                getActivity().startActivity(intent);

            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page reflects only the latest list reply, so before the first reply no further
                // page is requested.
                if (page != null && page.isHasNext()) {
                    loadPage(page.getNextPageNumber());
                }else {
                    ToastUtils.showToast(R.string.endpage,getContext());
                    // Load-more has to be finished here because no request is sent whose reply
                    // would finish it.
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
        // Starts the refresh, which goes through onRefresh and loadPage(1) to do the first load.
        refreshLayout.startRefresh();
    }

    public void loadPage(int num) {
        // Only page 1 also reloads the chart totals; later pages change the list alone.
        if (num == 1){
            loadAmountData();
        }
        // Argument order is type, page number, page size 10, then condition; the type "contract"
        // is what sets this list apart from the fee list, which calls the same method.
        JSONArray args = new JSONArray();
        args.put("contract");
        args.put(num);
        args.put(10);
        args.put(condition);
        RequestUtils.request(getContext(), "getProjectSubjectListData", args, contractInfo, handler);
    }

    @Override
    public void loadData() {

    }

    /**
     * 筛选栏（CostActivity）的条件：项目、日期、关键字等加到原条件上，科目等原有条件保留
     */
    @Override
    public void handleData(Object data) throws Exception {
        // data must be a JSONObject. Its keys are copied over the existing condition:
        // {"subject":"A"} merged with {"project":"P"} keeps both keys, while a filter key that is
        // already present replaces the old value.
        JSONObject filter = (JSONObject) data;
        if (condition == null) {
            condition = new JSONObject();
        }
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            condition.put(key, filter.get(key));
        }
        // Before the views are bound only the condition is updated, and the merged condition is
        // used by the next load.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // Stops both indicators whenever this message arrives; the null check covers the case
        // where views are not bound yet.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
        }
    }

    /**
     * Builds one bar per item, with x as the item's index, y as its value, its color parsed from
     * the item's color string, and its name as the x-axis label.
     */
    private void renderChart(List<PieCharData> list) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        for(int i = 0; i< list.size(); i++){
            PieCharData data = list.get(i);
            labels.add(data.getName());
            float v = data.getValue();
            entries.add(new BarEntry(i, v));
            colors.add(Color.parseColor(list.get(i).getColor()));
        }
        // The dataset label never appears because the legend is disabled below.
        BarDataSet dataSet = new BarDataSet(entries, "万元");
        dataSet.setColors(colors);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData _data = new BarData(dataSets);
        _data.setValueTextSize(8f);
        // Value text uses the same per-bar colors as the bars.
        _data.setValueTextColors(colors);
        _data.setBarWidth(0.6f);
        barChart.getLegend().setEnabled(false);
        barChart.getXAxis().setValueFormatter(new StringListValueFormatter(labels));
        barChart.getXAxis().setLabelCount(labels.size()-1, false);
        barChart.getXAxis().setLabelRotationAngle(-30f);
        // Rounds y half-up to 2 decimals, formats it with the default locale's number format, and
        // adds the count in parentheses when it is positive. For example, 1234.567 with count "3"
        // gives "1,234.57(3)" under comma grouping, while 12.5 with an empty count gives "12.5",
        // because trailing zeros are dropped.
        _data.setValueFormatter(new com.github.mikephil.charting.formatter.ValueFormatter() {
            @Override
            public String getBarLabel(BarEntry barEntry) {
                int i = Float.valueOf(barEntry.getX()).intValue();
                PieCharData data = list.get(i);
                int count = 0;
                if (!TextUtils.isEmpty(data.getCount())){
                    count = Integer.valueOf(data.getCount());
                }
                String value = (DecimalFormat.getNumberInstance().format(new BigDecimal(barEntry.getY()).setScale(2, BigDecimal.ROUND_HALF_UP)));
                return value + (count>0 ? "(" + count + ")" : "");
            }
        });

        // Clearing first and then notifying makes the chart recompute its ranges from the new data
        // before it redraws.
        barChart.clear();
        barChart.setData(_data);
        barChart.notifyDataSetChanged();
    }

    /**
     * The view fields are overwritten on every convert call and only ever hold the views of the
     * row bound most recently.
     */
    public static class ContractListAdapter extends BaseRecyclerAdapter<CostContractInfoBean.CostContractBean> {
        TextView subjectView;
        TextView contractView;
        TextView handleView;
        TextView dateView;
        TextView companyView;
        TextView amountView;
        RecyclerView itemList;

        public ContractListAdapter(Context context, List<CostContractInfoBean.CostContractBean> data) {
            super(context, R.layout.layout_actual_contract_item, data);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, CostContractInfoBean.CostContractBean item, int pos) {
            subjectView =  holder.getView(R.id.subjectTv);
            contractView =  holder.getView(R.id.contractTv);
            handleView =  holder.getView(R.id.handleTv);
            dateView =  holder.getView(R.id.dateTv);
            companyView =  holder.getView(R.id.companyTv);
            amountView =  holder.getView(R.id.contractAmountTv);

            subjectView.setText(item.getCode() + "\t" + item.getAcctName());
            contractView.setText(item.getContractname());
            handleView.setText(item.getDutydepartment() + "\t\t" + item.getGestor());
            dateView.setText(item.getGestDate());
            companyView.setText(item.getPartb());
            // Shows total (base+alteration). When formatAmount returns null, concatenation writes
            // the text "null", which replaceAll turns into 0.00, giving for example
            // "100.00（100.00+0.00）".
            amountView.setText((NumberFormatter.formatAmount(item.getContractTotal()) + "（"
                + NumberFormatter.formatAmount(item.getContractAmount()) + "+"
                + NumberFormatter.formatAmount(item.getContractalter()) + "）").replaceAll("null", "0.00")
            );

            // Each bind gives the row's nested list a new layout manager and a new adapter over
            // that item's own list.
            itemList = holder.getView(R.id.itemRecycler);
            itemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            itemList.setAdapter(new DisplayValueAdapter(context,  item.getList()));
        }
    }
}
