/*
 * Shows the expense cost detail: three summary figures above a paged list of expense rows, where a
 * tapped row opens its detail screen. loadPage(1) runs on pull-to-refresh and on new filter data
 * and sends the amount request and the first list request, both with the type "cost"; load-more
 * asks for the next page while the last page info says one exists. handleResponse tells replies
 * apart by bean type. It appends list pages to the contracts list that the adapter reads, and
 * writes amount results into the three text views. The condition comes from the "cond" argument
 * and is widened by handleData.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.bean.CostAmountInfoBean;
import com.ellelix.collaboration.bean.CostContractInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 项目成本 > 费用明细
 * */
public class ActualCostFeeFragment extends Base3Fragment {

    TextView applyCountTv;

    TextView applyAmountTv;

    TextView payedAmountTv;

    RecyclerView recyclerView;

    NestedScrollView nestedScrollView;

    TwinklingRefreshLayout refreshLayout;

    /**
     * Backing list shared with FeeListAdapter and the click handler; it is cleared when page 1
     * arrives and appended to for later pages, never replaced.
     */
    private List<CostContractInfoBean.CostContractBean> contracts = new ArrayList<>();

    /**
     * Sent with every request; null until set from "cond" or by handleData, where later keys
     * overwrite earlier ones of the same name.
     */
    private JSONObject condition=null;
    private FeeListAdapter adapter = null;
    /**
     * Paging info from the latest list reply; while it is null, load-more only shows the
     * end-of-list toast.
     */
    private PageBean page = null;
    private CostContractInfoBean contractInfo = new CostContractInfoBean();
    private CostAmountInfoBean amountInfo = new CostAmountInfoBean();

    /**
     * A reply to this call is what fills the three summary text views in handleResponse.
     */
    public void loadAmountData() {
        JSONArray args = new JSONArray();
        args.put("cost");
        args.put(condition);
        RequestUtils.request(getContext(), "getProjectSubjectAmountData", args, amountInfo, handler);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Needs an arguments Bundle; text in "cond" that does not parse is printed and condition
        // stays null.
        String cond = getArguments().getString("cond");

        if (cond != null){
            try {
                condition = new JSONObject(cond);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return inflater.inflate(R.layout.fragment_actual_cost_fee, null);
    }

    @Override
    public void handleResponse(Message msg) {
        if (msg.obj instanceof CostContractInfoBean) {
            // Stops both indicators, since either a refresh or a load-more may have sent this
            // request.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            contractInfo = (CostContractInfoBean) msg.obj;
            page = contractInfo.getResult().getPage();
            // Page 1 replaces the rows and later pages append; a reply without page info appends.
            if (page != null && page.getCurrentPage() == 1) {
                contracts.clear();
            }
            if (contractInfo.getResult().getDataList() != null) {
                contracts.addAll(contractInfo.getResult().getDataList());
            }
            adapter.notifyDataSetChanged();
        }

        if (msg.obj instanceof CostAmountInfoBean) {
            amountInfo = (CostAmountInfoBean) msg.obj;
            applyCountTv.setText(amountInfo.getResult().getApplyCount());
            // Both amounts pass through formatAmount, while the count is set as returned.
            applyAmountTv.setText(NumberFormatter.formatAmount(amountInfo.getResult().getApplyAmount()));
            payedAmountTv.setText(NumberFormatter.formatAmount(amountInfo.getResult().getPayAmount()));
        }
    }

    @Override
    protected void setupViews(View view) {
        LinearLayoutManager dialogLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        dialogLayoutManager.setAutoMeasureEnabled(true);
        dialogLayoutManager.setSmoothScrollbarEnabled(true);
        // Lets the list take its full height and scroll along with the enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(dialogLayoutManager);
        adapter = new FeeListAdapter(getContext(), contracts);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getActivity(), SubscribeActivity.class);
                InitDataBean.ClassBean bean = new InitDataBean.ClassBean();
                bean.setClassName("费用报销");
                // Opens the detail screen with class name "费用报销", class code "StaffApply" and the
                // oid of the row at that position.
                bean.setOid(contracts.get(position).getOid());
                bean.setClassCode("StaffApply");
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
                if (page != null && page.isHasNext()) {
                    loadPage(page.getNextPageNumber());
                }else {
                    ToastUtils.showToast(R.string.endpage,getContext());
                    // No request is sent on this branch, so load-more has to be finished here.
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                loadPage(1);
            }
        });
        // Starts the refresh, which goes through onRefresh and loadPage(1) for the first load.
        refreshLayout.startRefresh();
    }
    public void loadPage(int num) {
        // Only page 1 also reloads the summary figures.
        if (num == 1){
            loadAmountData();
        }
        // Argument order is type, page number, page size 10, then condition.
        JSONArray args = new JSONArray();
        args.put("cost");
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
        // data must be a JSONObject. Its keys are copied over the condition, keeping existing keys
        // it does not name and replacing those it does.
        JSONObject filter = (JSONObject) data;
        if (condition == null) {
            condition = new JSONObject();
        }
        for (Iterator<String> keys = filter.keys(); keys.hasNext(); ) {
            String key = keys.next();
            condition.put(key, filter.get(key));
        }
        // Before the views are bound only the condition changes, and the next load uses it.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // Stops both indicators whenever this message arrives; guarded in case the views are not
        // bound yet.
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
        }
    }

    /**
     * The view fields only ever hold the row bound most recently, since every convert call
     * overwrites them.
     */
    public static class FeeListAdapter extends BaseRecyclerAdapter<CostContractInfoBean.CostContractBean> {
        TextView subjectView;
        TextView handleView;
        TextView dateView;
        TextView applyAmountView;
        TextView payedAmountView;

        public FeeListAdapter(Context context, List<CostContractInfoBean.CostContractBean> data) {
            super(context, R.layout.layout_actual_fee_item, data);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, CostContractInfoBean.CostContractBean item, int pos) {
            subjectView =  holder.getView(R.id.subjectTv);
            handleView =  holder.getView(R.id.handleTv);
            dateView =  holder.getView(R.id.dateTv);
            applyAmountView =  holder.getView(R.id.applyAmountTv);
            payedAmountView =  holder.getView(R.id.payedAmountTv);

            // Code and name are separated by a tab, and department and applicant by two tabs.
            subjectView.setText(item.getCode() + "\t" + item.getName());
            handleView.setText(item.getApplyDept() + "\t\t" + item.getApplyMan());
            dateView.setText(item.getDate());
            applyAmountView.setText(NumberFormatter.formatAmount(item.getApplyAmount()));
            payedAmountView.setText(NumberFormatter.formatAmount(item.getPayAmount()));
        }
    }
}
