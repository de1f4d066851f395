/*
 * Shows a paged list of feedback entries for one task record and lets an entry's own author delete
 * it. handleData takes a DepartmentPlanBean, turns its task id into the query filter and starts a
 * refresh. The refresh and load-more listeners request pages of 10 through RequestUtils, and each
 * reply reaches resultHandler, which either rebuilds or extends the shared feedBacks list or
 * removes a deleted entry. A long press stores the row in selectedFeedBack and opens a popup whose
 * action shows the delete dialog, and the dialog checks ownership before it sends the delete.
 * setupViews must run before handleData, because handleData calls startRefresh on the bound
 * layout.
 */
package com.ellelix.collaboration.fragment.monthplan;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import app.common.PopupItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.monthplan.MonthPlanActivity;
import com.ellelix.collaboration.adapter.FeedBackAdapter;
import com.ellelix.collaboration.bean.DelImageResultBean;
import com.ellelix.collaboration.bean.DepartmentPlanBean;
import com.ellelix.collaboration.bean.FeedBackListInfoBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.PopupHelper;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.common.MyClickListener;

public class MonthPlanUrgeFragment extends Base2Fragment {
    RecyclerView recyclerView;

    private FeedBackAdapter adapter;

    TwinklingRefreshLayout refreshLayout;
    /**
     * Passed to deleteRecord as the response bean, then replaced by the reply object in onSuccess.
     */
    private DelImageResultBean delImageResult = new DelImageResultBean();
    /**
     * Passed to queryPage as the bean each page is parsed into, and replaced by each list reply.
     */
    private FeedBackListInfoBean feedBackListInfo = new FeedBackListInfoBean();
    /**
     * Null until the first list reply arrives; onLoadMore treats null as having no further page.
     */
    private PageBean page;
    /**
     * Null until handleData builds it, so a refresh before that queries with no task filter.
     */
    JSONObject queryParams;
    /**
     * The adapter is built over this same instance, so it must be changed in place and never
     * reassigned, or notifyDataSetChanged would show stale rows.
     */
    private List<FeedBackListInfoBean.FeedBackBean> feedBacks = new ArrayList<>();
    private Context context;
    private String taskSingleOid;
    private ConfirmDialog deleteDialog;

    /**
     * Set on long press and read both by the delete confirm and by the delete reply, which removes
     * this exact object from the list.
     */
    private FeedBackListInfoBean.FeedBackBean selectedFeedBack;
    private ResponseHandler resultHandler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, context);
            // The unbinder nulls refreshLayout, so a reply that arrives after the views are
            // cleared must not touch it.
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
            }
        }

        @Override
        public void onSuccess(Message msg) {
            // Both finish calls run because the handler cannot tell whether a refresh or a
            // load-more started the request.
            if (refreshLayout != null) {
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefreshing();
            }
            Object obj = msg.obj;
            if (obj instanceof FeedBackListInfoBean) {
                feedBackListInfo = (FeedBackListInfoBean) obj;
            } else {
                // A delete reply removes the row only when the server reports success, and
                // returning skips the paging code, since this reply carries no page.
                if (obj instanceof DelImageResultBean) {
                    delImageResult = (DelImageResultBean) obj;
                    if (delImageResult.getResult().isSuccess()) {
                        feedBacks.remove(selectedFeedBack);
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            page = feedBackListInfo.getResult().getPage();
            // onRefresh always asks for page 1, so old rows are dropped; later pages append.
            // Example: page 1 gives 10 rows, then load-more fetches page 2 and adds up to 10, for
            // 20.
            if (page.getCurrentPage() == 1) {
                feedBacks.clear();
            }
            // A null data list leaves the rows already shown in place.
            if (feedBackListInfo.getResult().getDataList() != null) {
                feedBacks.addAll(feedBackListInfo.getResult().getDataList());
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public Handler getHandler() {
        return resultHandler;
    }

    @Override
    public void loadData() {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        // Context is captured here because setupViews, the dialogs and the reply handler all use
        // it.
        this.context = getActivity();
        return inflater.inflate(R.layout.fragment_month_plan_urge, null);
    }

    @Override
    protected void setupViews(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new FeedBackAdapter(context, feedBacks);
        adapter.setLabel("督办");
        // A zero change duration stops the default item animator's cross-fade when rows are
        // redrawn.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout twinklingRefreshLayout) {
                // No request is sent on this path, so the spinner must be stopped here by hand.
                if (page == null || !page.isHasNext()) {
                    ToastUtils.showToast(R.string.endpage, context);
                    twinklingRefreshLayout.finishLoadmore();
                } else {
                    RequestUtils.queryPage(context, "TaskDivision", page.getCurrentPage() + 1, 10, queryParams, feedBackListInfo, resultHandler);
                }

            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                RequestUtils.queryPage(context, "TaskDivision", 1, 10, queryParams, feedBackListInfo, resultHandler);
            }
        });
        deleteDialog = new ConfirmDialog(context, "你确定要删除此条目!", "确定", "取消");
        deleteDialog.setOnConfirmListener(new MyClickListener() {
            @Override
            public void onMyClick(View v) {
                // The staff id comes from preferences with an empty default, so a stored id is
                // needed before any delete can match.
                String staffId = PrefUtils.getValue(context, "staffOid", "");
                if (selectedFeedBack.getStaff$$oid().equals(staffId)) {
                    RequestUtils.deleteRecord("TaskDivision", selectedFeedBack.getOid(), delImageResult, context, resultHandler);
                } else {
                    ToastUtils.showToast("你没有权限删除该条目信息！", context);
                }
            }
        });
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, final int position) {
                // The position indexes feedBacks directly, since the adapter shows that same list.
                selectedFeedBack = feedBacks.get(position);
                // The popup is placed using the host activity's x and y fields; under any other
                // host the press is consumed and nothing shows.
                if (getActivity() instanceof MonthPlanActivity) {
                    MonthPlanActivity activity = (MonthPlanActivity) getActivity();
                    PopupHelper.showTagMenu(view, activity.x, activity.y, context, new PopupItemClickListener() {
                        @Override
                        public void onPopupItemClick(View v) {
                            deleteDialog.show();
                        }
                    });
                }
                return true;
            }
        });
    }

    @Override
    public void handleData(Object data) {
        try {
            // A non-DepartmentPlanBean throws on the cast below, is caught and printed, and no
            // refresh starts.
            super.handleData(data);
            taskSingleOid = ((DepartmentPlanBean) data).getTaskSingleOid();
            JSONObject json = new JSONObject();
            JsonHelper.putString(json, "taskSingleOid", taskSingleOid);
            queryParams = json;
            // startRefresh fires onRefresh, which queries page 1 with the new filter.
            refreshLayout.startRefresh();// 去拿数据
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
