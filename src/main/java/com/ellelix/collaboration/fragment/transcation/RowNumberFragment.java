/*
 * Presents row-number bookings as a paged, pull-to-refresh list. Tapping a row opens
 * SubscribeActivity for that booking, and tapping a customer's phone text starts a call or a
 * number picker. handleData saves the JSON filter and triggers a refresh. loadPage sends the query
 * for a page, and handleResponse either resets rowNumbers on page 1 or appends to it, then
 * notifies the adapter that shares the list. setupViews must come first, since it builds the
 * adapter and the refresh listener.
 */
package com.ellelix.collaboration.fragment.transcation;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.bean.RowNumberInfoBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.CallUtil;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.CircleView;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RowNumberFragment extends Base3Fragment {

    RecyclerView listRecycler;
    TwinklingRefreshLayout refreshLayout;
    /**
     * The adapter reads this exact list, so it is modified in place rather than reassigned.
     */
    private List<RowNumberInfoBean.RowNumberBean> rowNumbers = new ArrayList<>();
    /**
     * Kept non-null because loadPage passes it along before any reply exists; replaced by each
     * accepted reply.
     */
    private RowNumberInfoBean infoBean = new RowNumberInfoBean();

    private RowNumberAdapter adapter = null;

    /**
     * Null until a reply brings a page; load-more only finishes its spinner while it is null.
     */
    private PageBean page = null;
    /**
     * The filter handleData stores and loadPage sends last; null until a JSONObject arrives.
     */
    private JSONObject extraParams = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sale_voucher, null);
    }

    @Override
    public void handleResponse(Message msg) {
        if (msg.obj instanceof RowNumberInfoBean) {
            // Either a refresh or a load-more may be pending, so both are finished.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            this.infoBean = (RowNumberInfoBean) msg.obj;
            page = infoBean.getResult().getPage();
            if (page != null) {
                // A first page resets the list, while page 2 or 3 adds below the rows already
                // shown; with no page, nothing is cleared.
                if (page.getCurrentPage() == 1) {
                    rowNumbers.clear();
                }
            }
            // When the reply has no rows, a toast appears and the current rows stay.
            if (infoBean.getResult().getDataList() == null || infoBean.getResult().getDataList().isEmpty()) {
                ToastUtils.showToast("暂无更多数据!", getContext());
            } else {
                rowNumbers.addAll(infoBean.getResult().getDataList());
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void setupViews(View rootView) {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                if (page != null) {
                    // After page 5 this requests 6.
                    loadPage(page.getCurrentPage() + 1);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh always asks for page 1, which handleResponse treats as a reset.
                loadPage(1);
            }
        });
        adapter = new RowNumberAdapter(getContext(), rowNumbers);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, final int position) {
                // The booking's oid, class code and name reach SubscribeActivity as the classBean
                // extra; the position indexes rowNumbers.
                InitDataBean.ClassBean bean = new InitDataBean.ClassBean();
                bean.setClassCode("RowNumber");
                bean.setClassName("预约排号");
                bean.setOid(rowNumbers.get(position).getOid());
                Intent i = new Intent(getContext(), SubscribeActivity.class);
                i.putExtra("classBean", bean);
                startActivity(i);
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
    }

    @Override
    public void handleMessage2(Message msg) {
        // Ends both loading states for any message delivered here.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    public void loadPage(int pageIndex) {
        // Positional request: query name, page index, 10 rows per page, then the filter.
        JSONArray paramers = new JSONArray();
        paramers.put("RowNumberQuery");
        paramers.put(pageIndex);
        paramers.put(10);
        paramers.put(extraParams);
        RequestUtils.request(getContext(), "findTranscationListData", paramers, infoBean, handler);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void handleData(Object data) throws Exception {
        super.handleData(data);
        // Non-JSONObject data starts no load; startRefresh leads to onRefresh and a page-1
        // request.
        if (data instanceof JSONObject) {
            this.extraParams = (JSONObject) data;
            refreshLayout.startRefresh();
        }
    }

    public class RowNumberAdapter extends BaseRecyclerAdapter<RowNumberInfoBean.RowNumberBean> {

        public RowNumberAdapter(Context context, List<RowNumberInfoBean.RowNumberBean> dataSource) {
            super(context, R.layout.layout_homedatail_item, dataSource);
        }

        @Override
        protected void convert(RecyclerViewHolder h, RowNumberInfoBean.RowNumberBean item, int position) {
            // Visibility is set either way, so recycled rows never carry an old dot.
            if (!TextUtils.isEmpty(item.getColor())) {
                CircleView colorTv = (CircleView) h.getView(R.id.colorView);
                colorTv.setColor(item.getColor());
                colorTv.setVisibility(View.VISIBLE);
            } else {
                h.getView(R.id.colorView).setVisibility(View.GONE);
            }
            h.setText(R.id.itemTv1, item.getCustomer$$customer$$name());
            h.getView(R.id.itemTv7).setVisibility(View.VISIBLE);
            h.setText(R.id.itemTv7, item.getBatchNumber());
            h.setText(R.id.itemTv5, item.getRowNumberFees());
            h.setText(R.id.itemTv3, item.getCustomer$$customer$$officeTel());
            // The customer's phone text is kept as a tag under R.id.phone, where
            // phoneClickListener reads it.
            h.getView(R.id.itemTv3).setTag(R.id.phone, item.getCustomer$$customer$$officeTel());
            h.getView(R.id.itemTv3).setOnClickListener(phoneClickListener);
            h.setTextColor(R.id.itemTv3, R.color.blue);
            // A fixed label is placed in front of the actual number.
            h.setText(R.id.itemTv4, "实际排号:" + item.getActualNumber());
            h.setText(R.id.itemTv6, item.getVoucherDate());
        }
    }

    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag(R.id.phone);
            if (TextUtils.isEmpty(tag)) {
                ToastUtils.showToast("手机号码为空！", v.getContext());
            } else {
                // Several numbers are comma separated; let the user pick one
                String[] split = tag.split(",");
                // Because split drops trailing empty pieces, "a,b" opens the picker with two
                // numbers, while "a" or "a," passes the whole tag straight to CallUtil.call.
                if (split.length == 1) {
                    CallUtil.call(getContext(), tag);
                } else {
                    List<String> phones = new ArrayList<>();
                    Collections.addAll(phones, split);
                    showPhoneDialog(v.getContext(), phones);
                }
            }
        }
    };

    public void showPhoneDialog(final Context context, final List<String> phones) {
        ItemPickerDialog dialog = new ItemPickerDialog(context);
        dialog.showItems(phones);
        dialog.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes phones in the same order that showItems received them.
                CallUtil.call(context, phones.get(position));
            }
        });
    }
}
