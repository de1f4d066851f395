/*
 * Shows a paged list of subscription vouchers in a pull-to-refresh recycler, and opens a voucher's
 * detail screen when a row is tapped. handleData receives the query JSON, adds a saleVoucherType
 * for three struId values and starts a refresh. The refresh and load-more callbacks call loadPage,
 * which sends the query through RequestUtils with handler. Replies reach handleResponse, which
 * resets the list on page 1, appends the new rows and notifies the adapter. The adapter shares
 * saleVouchers with the fragment, so rows change only by changing that list in place and
 * notifying.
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
import com.ellelix.collaboration.bean.SaleVoucherListBean;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.CallUtil;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.CircleView;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 认购签约
 */

public class SaleVoucherFragment extends Base3Fragment {

    /**
     * Assigned by SaleVoucherFragment$$ViewBinder from the layout ids, and set back to null by its
     * unbinder.
     */
    RecyclerView listRecycler;
    TwinklingRefreshLayout refreshLayout;

    /**
     * Handed to the adapter in setupViews. It is cleared and appended in place, so the adapter
     * keeps seeing the same list.
     */
    private List<SaleVoucherListBean.SaleVoucherBean> saleVouchers = new ArrayList<>();
    /**
     * Passed to every page request, and replaced by each SaleVoucherListBean that arrives in
     * handleResponse.
     */
    private SaleVoucherListBean listBean = new SaleVoucherListBean();
    private SaleVoucherAdapter adapter = null;
    /**
     * Paging info from the latest response, and null until the first response arrives; onLoadMore
     * asks for its current page plus one.
     */
    private PageBean page = null;

    private String struId = null;
    /**
     * Query object stored by handleData and sent as the last service parameter of every page
     * request.
     */
    private JSONObject params = null;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_sale_voucher, null);
    }

    @Override
    protected void setupViews(View view) {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);//加载更多
                // Asks for the page after the last one received. Before any response, page is null
                // and loading just ends.
                if(page != null) {
                    loadPage(page.getCurrentPage()+1);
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

        adapter = new SaleVoucherAdapter(getContext(), saleVouchers);
        listRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
                classBean.setClassCode("SubscribeV");
                classBean.setClassName("认购签约");
                // position indexes saleVouchers, which is the same list the adapter shows.
                classBean.setOid(saleVouchers.get(position).getOid());

                Intent intent = new Intent(getContext(), SubscribeActivity.class);
                intent.putExtra("classBean", classBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the service parameters in a fixed order: query name, page number, page size 10, then
     * the filter object. For example, loadPage(3) sends ["SubscribeVoucherQuery", 3, 10, params].
     * The reply is delivered to handler.
     */
    public void loadPage(int page) {
        JSONArray array = new JSONArray();
        array.put("SubscribeVoucherQuery");
        array.put(page);
        array.put(10);
        array.put(params);

        RequestUtils.request(getContext(), "findTranscationListData", array, listBean, handler);
    }

    @Override
    public void handleData(Object data) throws Exception {
        super.handleData(data);
        if(data instanceof JSONObject) {
            this.params = (JSONObject) data;

            // Three known struId values map to saleVoucherType "1", "2" and "3". Any other value
            // leaves saleVoucherType as it was received.
            struId = JsonHelper.getString(params, "struId");
            if("0082100I1003".equals(struId)) {
                JsonHelper.putString(params, "saleVoucherType", "1");
            } else if("0082100I1004".equals(struId)) {
                JsonHelper.putString(params, "saleVoucherType", "2");
            } else if("0082100I1005".equals(struId)) {
                JsonHelper.putString(params, "saleVoucherType", "3");
            }
            // startRefresh fires onRefresh, which loads page 1 with the updated params.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleMessage2(Message msg) {
        refreshLayout.finishLoadmore();
        refreshLayout.finishRefreshing();
    }

    @Override
    public void handleResponse(Message msg) {
        // Messages carrying any other object are ignored, and their indicators keep running.
        if(msg.obj instanceof SaleVoucherListBean) {
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
            listBean = (SaleVoucherListBean) msg.obj;

            page = listBean.getResult().getPage();
            // A page-1 response replaces the list and later pages append to it. If page is null,
            // the old rows stay and the new rows are added after them.
            if(page != null && page.getCurrentPage() == 1) {
                saleVouchers.clear();
            }
            if(listBean.getResult().getDataList() != null && !listBean.getResult().getDataList().isEmpty()) {
                saleVouchers.addAll(listBean.getResult().getDataList());
            } else {
                // An empty or missing data list changes no rows, beyond the clear already done for
                // page 1, and only shows the toast.
                ToastUtils.showToast("暂无更多数据!", getContext());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the number that convert stored under the R.id.phone tag. For example, "123,456" splits
     * into two entries and opens a chooser, while "123" gives one entry and is dialed directly.
     */
    public View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String phone = (String) v.getTag(R.id.phone);
            if(TextUtils.isEmpty(phone)) {
                ToastUtils.showToast("手机号码为空！", v.getContext());
                return ;
            }
            String phones[] = phone.split(",");
            if(phones.length == 1) {
                CallUtil.call(getContext(), phone);
            } else {
                ArrayList<String> phoneList = new ArrayList<>();
                Collections.addAll(phoneList, phones);
                showPhoneChooser(v.getContext(), phoneList);
            }

        }
    };

    /**
     * Lists each number as a pickable item and dials the one the user taps.
     */
    public void showPhoneChooser(final Context context, final List<String> phones) {
        ItemPickerDialog picker = new ItemPickerDialog(context);
        picker.showItems(phones);
        picker.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list that was passed to showItems.
                CallUtil.call(context, phones.get(position));
            }
        });
    }

    /**
     * Declared as an inner class so that convert can attach the fragment's phoneClickListener to
     * each row.
     */
    public class SaleVoucherAdapter extends BaseRecyclerAdapter<SaleVoucherListBean.SaleVoucherBean> {

        public SaleVoucherAdapter(Context context, List<SaleVoucherListBean.SaleVoucherBean> datas) {
            super(context, R.layout.layout_homedatail_item, datas);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SaleVoucherListBean.SaleVoucherBean data, int position) {
            // Rows are recycled, so both branches set the color dot's visibility. GONE hides the
            // dot and frees its space when no color string is present.
            if(!TextUtils.isEmpty(data.getColor())) {
                CircleView colorView = ((CircleView)holder.getView(R.id.colorView));
                colorView.setColor(data.getColor());
                colorView.setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.colorView).setVisibility(View.GONE);
            }
            holder.setText(R.id.itemTv3, data.getSaleOpporunity$$customer());
            // itemTv7 is made visible here because the row layout is shared with other lists.
            holder.getView(R.id.itemTv7).setVisibility(View.VISIBLE);
            holder.setText(R.id.itemTv7, data.getAgreementAmount());
            holder.setText(R.id.itemTv1, data.getRoom());
            holder.setText(R.id.itemTv4, data.getSalesDesc());
            holder.setText(R.id.itemTv5, data.getSaleOpporunity$$customer$$officeTel());
            // The office phone is also stored as a tag, so that phoneClickListener can read it
            // when the text is tapped.
            holder.getView(R.id.itemTv5).setTag(R.id.phone, data.getSaleOpporunity$$customer$$officeTel());
            holder.getView(R.id.itemTv5).setOnClickListener(phoneClickListener);
            holder.setTextColor(R.id.itemTv5, R.color.blue);
            holder.setText(R.id.itemTv6, data.getVoucherDate());
        }
    }

}
