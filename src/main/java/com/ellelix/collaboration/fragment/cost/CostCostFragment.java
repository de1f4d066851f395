/*
 * Shows a paged cost list with a summary header for one project, date range and subject code,
 * loading both from the server through a pull-to-refresh layout. createView reads the fragment
 * arguments into fields, and setupViews builds the query condition from them and starts a refresh.
 * Each refresh or load-more calls loadListPage, which also fetches the totals again on page 1.
 * Both requests report to one ResponseHandler, which tells list replies from totals replies by
 * their type. handleData swaps in a new condition and refreshes, while newQuery picks which pair
 * of server methods is called and how the totals are shown.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.adapter.CostAdapter;
import com.ellelix.collaboration.bean.CostAmountInfoBean;
import com.ellelix.collaboration.bean.CostCostInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CostCostFragment extends Base2Fragment {

	TextView costAmountTv;
	TextView payedAmountTv;
	RecyclerView recyclerView;
	NestedScrollView nestedScrollView;
	TwinklingRefreshLayout refreshLayout;
	/**
	 * Read from the newQueryCode argument. It selects the server method names in both loaders and
	 * chooses between the one-line and two-line totals layouts.
	 */
	boolean newQuery = false;
	private CostAdapter adapter;
	private String project;
	private String startDate;
	private String endDate;
	private String struId;
	/**
	 * Sent with every request. It is built in setupViews and replaced by handleData.
	 */
	private JSONObject condition;
	/**
	 * Paging info from the last list reply. It is null until a reply arrives, which makes
	 * load-more stop at once.
	 */
	private PageBean page;
	/**
	 * Shared with the adapter and changed in place, so notifyDataSetChanged is enough to show new
	 * rows.
	 */
	private List<CostCostInfoBean.CostBean> costList = new ArrayList<>();
	/**
	 * Passed to each request as the reply type, and replaced by the parsed reply in onSuccess.
	 */
	private CostCostInfoBean costInfo = new CostCostInfoBean();
	private CostAmountInfoBean amountInfo = new CostAmountInfoBean();

	@Override
	protected void setupViews(View rootView) {
		// With auto-measure on and nested scrolling turned off below, the list takes its content
		// height and leaves scrolling to the surrounding layout.
		LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
		manager.setAutoMeasureEnabled(true);
		manager.setSmoothScrollbarEnabled(true);

		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(manager);
		adapter = new CostAdapter(getContext(), costList);
		adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}

			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// Opens the detail screen for the tapped row by its oid, passed as a ClassBean
				// under the StaffApply class code. position indexes costList, the same list the
				// adapter shows.
				Intent intent = new Intent(getActivity(), SubscribeActivity.class);
				InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
				classBean.setClassName("费用报销");
				classBean.setOid(costList.get(position).getOid());
				classBean.setClassCode("StaffApply");
				intent.putExtra("classBean", classBean);
				getActivity().startActivity(intent);
			}
		});
		recyclerView.setAdapter(adapter);

		refreshLayout.setEnableLoadmore(true);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// The next page number comes from the last reply's paging info. When there is no
				// paging info or no next page, the spinner is stopped here, because no request
				// will finish it.
				if (page != null && page.isHasNext()) {
					loadListPage(page.getNextPageNumber());
				} else {
					ToastUtils.showToast(R.string.endpage, getContext());
					refreshLayout.finishLoadmore();
				}
			}

			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// A refresh always restarts at page 1, which also reloads the totals and clears
				// the list when the reply arrives.
				loadListPage(1);
			}
		});
		// company comes from stored preferences and falls back to an empty string. The other
		// values are the arguments read in createView.
		condition = new JSONObject();
		JsonHelper.putString(condition, "project", project);
		JsonHelper.putString(condition, "startDate", startDate);
		JsonHelper.putString(condition, "company", PrefUtils.getValue(getContext(), "companyId", ""));
		JsonHelper.putString(condition, "endDate", endDate);
		JsonHelper.putString(condition, "struId", struId);
		// Triggers the refresh listener above, so the first list page and the totals load as soon
		// as the views are set up.
		refreshLayout.startRefresh();
	}

	@Override
	public void loadData() {

	}

	@Override
	public void handleData(Object data) {
		// A non-null refreshLayout means the views are bound. Before binding or after unbinding,
		// the new condition is not stored.
		if (refreshLayout != null) {
			condition = (JSONObject) data;
			// 筛选条件不含科目，保留打开时的科目代码
			JsonHelper.putString(condition, "struId", struId);
			refreshLayout.startRefresh();
		}
	}

	public void loadAmountData() {
		JSONArray parameters = new JSONArray();
		parameters.put("cost");
		parameters.put(condition);
		// Sends the "cost" key and the condition. onSuccess recognises the reply by its
		// CostAmountInfoBean type.
		RequestUtils.request(getContext(), newQuery ? "getProjectSubjectAmountData" : "findProjectSubjectAmountDate", parameters, amountInfo, handler);
	}

	public void loadListPage(int currentPage) {
		// The totals depend only on the condition, so they are fetched again only when the list
		// restarts.
		if (currentPage == 1)
			loadAmountData();
		JSONArray parameters = new JSONArray();
		parameters.put("cost");
		parameters.put(currentPage);
		// The page size is fixed at 10 rows. Later page numbers come from the server's paging
		// info.
		parameters.put(10);
		parameters.put(condition);
		RequestUtils.request(getContext(), newQuery ? "getProjectSubjectListData" : "findProjectSubjectListDate", parameters, costInfo, handler);
	}

	private ResponseHandler handler = new ResponseHandler() {


		@Override
		public void onNetworkError(Message msg) {
			// Both indicators are stopped, because it is not known which request failed. The null
			// check covers a failure that arrives after unbinding.
			ToastUtils.showToast(R.string.internet_error, getContext());
			if (refreshLayout != null) {
				refreshLayout.finishLoadmore();
				refreshLayout.finishRefreshing();
			}
		}

		@Override
		public void onSuccess(Message msg) {
			// A reply can arrive after the views are unbound, and it is then ignored.
			if (refreshLayout == null)
				return;
			if (msg.obj instanceof CostCostInfoBean) {
				refreshLayout.finishLoadmore();
				refreshLayout.finishRefreshing();
				costInfo = (CostCostInfoBean) msg.obj;
				page = costInfo.getResult().getPage();
				// Page 1 replaces the list and later pages append to it. A reply without paging
				// info is appended without clearing.
				if (page != null && page.getCurrentPage() == 1)
					costList.clear();
				if (costInfo.getResult().getDataList() != null)
					costList.addAll(costInfo.getResult().getDataList());
				adapter.notifyDataSetChanged();
			}
			if (msg.obj instanceof CostAmountInfoBean) {
				amountInfo = (CostAmountInfoBean) msg.obj;
				if (newQuery) {
					CostAmountInfoBean.ResultBean result = amountInfo.getResult();
					String text = "付款申请数量:" + result.getApplyCount() + "\t\t付款申请金额:" + result.getApplyAmount() + "\t\t已付金额:" + result.getPayAmount();
					// Missing values are concatenated as the text null, which is shown as 0. For
					// example, a null count reads as a count of 0. Any other occurrence of that
					// text would be replaced too.
					costAmountTv.setText(text.replaceAll("null", "0"));
					payedAmountTv.setVisibility(View.GONE);
				} else {
					// The older query shows the applied and paid totals on two lines, in units of
					// ten thousand.
					costAmountTv.setText("累计费用金额：" + amountInfo.getResult().getApplyAmount() + "万");
					payedAmountTv.setText("累计已付金额：" + amountInfo.getResult().getPayAmount() + "万");
				}

			}
		}
	};

	@Override
	public Handler getHandler() {
		// Returns the same handler that both requests report to.
		return handler;
	}

	@Override
	public View createView(LayoutInflater inflater) {
		// Arguments must be set before the view is created. The code key fills struId, and a
		// missing newQueryCode reads as false.
		Bundle bundle = getArguments();
		project = bundle.getString("project");
		startDate = bundle.getString("startDate");
		endDate = bundle.getString("endDate");
		struId = bundle.getString("code");
		newQuery = bundle.getBoolean("newQueryCode");
		return inflater.inflate(R.layout.fragment_cost_cost, null);
	}

}
