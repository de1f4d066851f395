/*
 * Shows a paged, pull-to-refresh list of withdrawing records and opens WithdrawingActivity either
 * to add a record or to view one. setupViews wires the refresh layout and adapter, then starts a
 * refresh. A refresh asks RequestUtils.queryPage for page 1, and load-more asks for the next page;
 * both use a page size of 15. Replies come back through the shared handler, which replaces or
 * appends rows in items and stores the page info that load-more checks next. onResume reloads once
 * whenever the static ToastUtils.needRefresh flag is set.
 */
package com.ellelix.collaboration.washing.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.washing.activity.WithdrawingActivity;
import com.ellelix.collaboration.washing.bean.WithdrawingListInfoBean;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChargebacksFragment extends Base2Fragment {
    @BindView(R.id.title_leftlinear)
    AutoLinearLayout titleLeftlinear;
    @BindView(R.id.title_Text)
    TextView titleText;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.addIv)
    ImageView addIv;
    /**
     * Page info from the last reply. It is null until the first reply arrives, and while it is
     * null load-more does not send a request.
     */
    private PageBean pageBean;

    private BaseRecyclerAdapter adapter;
    /**
     * Filters sent with every page request. setupViews sets this to an empty JSONObject, so no
     * filter fields are sent.
     */
    JSONObject params = null;
    /**
     * The adapter is built on this list, and rows change only by clearing it or adding to it, each
     * time followed by notifyDataSetChanged.
     */
    private List<WithdrawingListInfoBean.WithdrawingBean> items = new ArrayList<>();
    /**
     * Passed to queryPage with each request; every successful reply replaces it with the bean
     * carried in the message.
     */
    private WithdrawingListInfoBean listInfo = new WithdrawingListInfoBean();

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static, so any code can set it. It is cleared before reloading so that the
        // reload happens once. If refreshLayout is still null, the flag is cleared anyway and no
        // reload runs.
        if (ToastUtils.needRefresh){
            ToastUtils.needRefresh = false;
            if (refreshLayout != null)
            refreshLayout.startRefresh();
        }
    }

    @OnClick(R.id.addIv)
    public void onViewClicked() {
        startActivity(new Intent(this.getContext(), WithdrawingActivity.class));
    }
    Handler handler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            // Stops both spinners so that a failed request does not leave the list stuck loading;
            // the rows already shown are kept.
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefreshing();
        }

        @Override
        public void onSuccess(Message msg) {
            // Other message types are ignored. Page 1 (a reload) replaces the rows, which stay
            // shown until its reply; later pages are appended.
            if (msg.obj instanceof WithdrawingListInfoBean) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
                listInfo = (WithdrawingListInfoBean) msg.obj;
                // Example: a page 1 reply with 15 rows clears items and adds 15. A following page
                // 2 reply keeps those rows and adds its own, giving 30. A reply with no page info
                // is appended and never triggers a clear.
                if (listInfo.getResult().getPage() != null && listInfo.getResult().getPage().getCurrentPage() == 1) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                if (listInfo.getResult().getDataList() != null) {
                    items.addAll(listInfo.getResult().getDataList());
                    adapter.notifyDataSetChanged();
                }
                // Stored even when it is null; in that case the next load-more shows the last-page
                // toast instead of sending a request.
                pageBean = listInfo.getResult().getPage();
            }
        }
    };

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Intentionally empty; the first load starts from setupViews through startRefresh.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with no parent, so the root element's layout params are not resolved against a
        // container.
        return inflater.inflate(R.layout.fragment_chargebacks, null);
    }

    @Override
    protected void setupViews(View view) {
        // Inside MainActivity the back area is INVISIBLE, so it still takes up its space. In any
        // other host it is shown and finishes the host activity when tapped.
        if (!(getActivity() instanceof MainActivity)) {
            titleLeftlinear.setVisibility(View.VISIBLE);
            titleLeftlinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        } else {
            titleLeftlinear.setVisibility(View.INVISIBLE);
        }

        titleText.setText("扣款");
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setEnableRefresh(true);
        params = new JSONObject();

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load the next page while the server reports more pages
                if (pageBean != null && pageBean.isHasNext()) {
                    // Example: after a page 2 reply with hasNext true, this requests page 3 with
                    // 15 rows, and the handler appends the reply.
                    RequestUtils.queryPage(getContext(), "WithdrawingQuery", pageBean.getCurrentPage() + 1, 15, params, listInfo, handler);
                } else {
                    ToastUtils.showToast("已到最后一页!", getContext());
                    // Only this branch stops the load-more spinner directly; the request branch
                    // leaves that to the handler.
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Always requests page 1, so the handler clears the list before adding the reply's
                // rows.
                RequestUtils.queryPage(getContext(), "WithdrawingQuery", 1, 15, params, listInfo, handler);
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<WithdrawingListInfoBean.WithdrawingBean>(getContext(), R.layout.layout_chargebacks_item, items) {

            @Override
            protected void convert(RecyclerViewHolder holder, WithdrawingListInfoBean.WithdrawingBean item, int position) {
                // Each row shows only the toilet, gestor and voucher date; the record's other
                // fields are not drawn.
                holder.setText(R.id.toiletTv, item.getToilet());
                holder.setText(R.id.gestorTv, item.getGestor());
                holder.setText(R.id.dateTv, item.getVoucherDate());
            }
        };
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(getContext(), WithdrawingActivity.class);
                // position indexes items directly, so the adapter must present items in the same
                // order. The cast to Serializable fails at runtime if the record type is not
                // Serializable.
                intent.putExtra("item", (Serializable) items.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        recycler.setAdapter(adapter);
        // Triggers onRefresh for the first load; it runs last so that the adapter and refresh
        // listener are already in place when the reply arrives.
        refreshLayout.startRefresh();
    }
}
