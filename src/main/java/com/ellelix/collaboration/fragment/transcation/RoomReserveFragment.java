/*
 * Lists room reservations page by page in a pull-to-refresh RecyclerView, and tapping a row opens
 * SubscribeActivity for that reservation. A JSONObject passed to handleData becomes the query
 * filter and starts a refresh. The refresh and load-more callbacks call loadPage, and
 * handleResponse resets or extends the reserves list that the adapter shares, then redraws it.
 * setupViews has to run first, because it creates the adapter and the listener these steps rely
 * on.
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

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.bean.RoomReserveInfoBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.CircleView;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomReserveFragment extends Base3Fragment {

    RecyclerView listRecycler;
    TwinklingRefreshLayout refreshLayout;
    /**
     * Shared with the adapter as the same instance, so it is only cleared and appended to, never
     * replaced.
     */
    private List<RoomReserveInfoBean.RoomReserveBean> reserves = new ArrayList<>();
    /**
     * Non-null from the start, since loadPage passes it to the request before the first reply.
     */
    private RoomReserveInfoBean infoBean = new RoomReserveInfoBean();

    private RoomReserveAdapter adapter = null;

    /**
     * Stays null until a reply includes a page, and load-more does nothing but stop its spinner
     * until then.
     */
    private PageBean page = null;
    private JSONObject extraParams = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sale_voucher, null);
    }

    @Override
    public void handleResponse(Message msg) {
        if (msg.obj instanceof RoomReserveInfoBean) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            this.infoBean = (RoomReserveInfoBean) msg.obj;
            page = infoBean.getResult().getPage();
            if (page != null) {
                // Page 1 replaces the rows; page 2 and later add to them. Without a page, rows are
                // never cleared.
                if (page.getCurrentPage() == 1) {
                    reserves.clear();
                }
            }
            // An empty or null page of data keeps the current rows and only shows a toast.
            if (infoBean.getResult().getDataList() == null || infoBean.getResult().getDataList().isEmpty()) {
                ToastUtils.showToast("暂无更多数据!", getContext());
            } else {
                reserves.addAll(infoBean.getResult().getDataList());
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
                    // Continues from the last page received, for example requesting 4 after page
                    // 3.
                    loadPage(page.getCurrentPage() + 1);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadPage(1);
            }
        });
        adapter = new RoomReserveAdapter(getContext(), reserves);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder viewHolder, final int position) {
                // The reservation's oid travels to SubscribeActivity inside a ClassBean along with
                // a class code and name; the position refers to reserves.
                InitDataBean.ClassBean bean = new InitDataBean.ClassBean();
                bean.setClassCode("RoomReserve");
                bean.setClassName("房屋预留");
                bean.setOid(reserves.get(position).getOid());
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
        // Both spinners stop whatever the message holds, so neither keeps running.
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    public void loadPage(int pageIndex) {
        JSONArray paramers = new JSONArray();
        // Query name, page index, fixed page size 10 and the handleData filter, in that order.
        paramers.put("RoomReserveQuery");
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
        // Any other data type leaves the filter as it was and starts no load; startRefresh drives
        // onRefresh, which asks for page 1.
        if (data instanceof JSONObject) {
            this.extraParams = (JSONObject) data;
            refreshLayout.startRefresh();
        }
    }

    public class RoomReserveAdapter extends BaseRecyclerAdapter<RoomReserveInfoBean.RoomReserveBean> {

        public RoomReserveAdapter(Context context, List<RoomReserveInfoBean.RoomReserveBean> dataSource) {
            super(context, R.layout.layout_homedatail_item, dataSource);
        }

        @Override
        protected void convert(RecyclerViewHolder h, RoomReserveInfoBean.RoomReserveBean item, int position) {
            // The dot's visibility is set in both cases, so a recycled row never shows a stale
            // color.
            if (!TextUtils.isEmpty(item.getColor())) {
                CircleView colorTv = (CircleView) h.getView(R.id.colorView);
                colorTv.setColor(item.getColor());
                colorTv.setVisibility(View.VISIBLE);
            } else {
                h.getView(R.id.colorView).setVisibility(View.GONE);
            }
            h.setText(R.id.itemTv1, item.getRoom());
            h.getView(R.id.itemTv7).setVisibility(View.VISIBLE);
            // itemTv7 is shown but emptied, so a recycled row keeps no old text there.
            h.setText(R.id.itemTv7, "");
            h.setText(R.id.itemTv5, item.getReserveMan());
            // Every reservation row hides itemTv3 and itemTv4; nothing in this adapter shows them
            // again.
            h.getView(R.id.itemTv3).setVisibility(View.GONE);
            h.getView(R.id.itemTv4).setVisibility(View.GONE);
            h.setText(R.id.itemTv6, item.getVoucherDate());
        }
    }
}
