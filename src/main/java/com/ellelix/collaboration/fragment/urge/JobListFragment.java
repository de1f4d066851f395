/*
 * Lists project plan tasks for one division status in a pull-to-refresh, swipe-menu list with
 * keyword search. onCreateView reads divisionStatus from the arguments, builds the server URL,
 * wires the views and loads page 1. Refresh, load-more and search all go through loadPlans, which
 * posts a JSON body through BaseApplication.POST with handler. onSuccess handles arg1 2: on page 1
 * it clears dataList, then appends the rows and notifies the adapter that shares the list.
 * planList holds the latest response and drives load-more paging.
 */
package com.ellelix.collaboration.fragment.urge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import app.common.AppConstants;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.plan.JobDetailoneActivity;
import com.ellelix.collaboration.adapter.JobListAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.PlanListBean;
import com.ellelix.collaboration.fragment.BaseFragment;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.swipe.RefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

public class JobListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		RefreshSwipeMenuListView.OnRefreshListener, View.OnClickListener {
	private Context context;
	private JobListAdapter adapter;
	private Bundle arguments;
	private View progressView;
	private RefreshSwipeMenuListView listView;
	private EditText searchEdit;
	private View searchButton, clearButton;
	private String keyword;
	/**
	 * Read from the arguments and sent as a string such as "1". The value 1 also selects the hint
	 * that mentions the urging person.
	 */
	private int divisionStatus = 1;
	private String requestUrl;
	private RequestParams requestParams;
	private JSONObject requestBody, queryParams;
	private JSONArray serviceParams;
	/**
	 * Latest paging info. It is reassigned both in onSuccess and inside onLoadMore's condition.
	 */
	private PlanListBean.ResultBean.PageBean page;
	private List<PlanListBean.ResultBean.DataListBean> dataList = new ArrayList<PlanListBean.ResultBean.DataListBean>();
	/**
	 * Set true by onRefresh and reset by either handler callback. While it is true, page-1 loads
	 * skip the full-screen progress view.
	 */
	private boolean refreshing = false;
	private Handler handler = new ResponseHandler() {
		@Override
		public void onNetworkError(Message msg) {
			// 连接错误（提示由 ResponseHandler 给出）：收起刷新和加载框
			refreshing = false;
			if (listView != null) {
				listView.stopRefresh();
				progressView.setVisibility(View.GONE);
			}
		}


		// The indicators are stopped for every arg1 value. Only arg1 2 carries data, and then only
		// if the object is a PlanListBean.
		@Override
		public void onSuccess(Message msg) {
			refreshing = false;
			if (listView != null) {
				listView.stopRefresh();
				progressView.setVisibility(View.GONE);
			}
			switch (msg.arg1) {
				case 2:// xutils获得数据
					Object o = msg.obj;
					if (o instanceof PlanListBean) {
						// The parsed response replaces planList, so onLoadMore reads paging from
						// the newest page.
						planList = (PlanListBean) o;
						if (planList.getResult() != null) {
							page = planList.getResult().getPage();
							if (page != null && page.getCurrentPage() == 1) {
								dataList.clear();
							}
							if (planList.getResult().getDataList() != null &&
									planList.getResult().getDataList().size() > 0) {
								dataList.addAll(planList.getResult().getDataList());
							} else {
								ToastUtils.showToast(R.string.data_empty, context);
							}
							adapter.notifyDataSetChanged();
							page = planList.getResult().getPage();
							// After a page-1 load that has rows, the list scrolls back to the top.
							if (page != null && page.getCurrentPage() == 1 && dataList.size() > 0) {

								listView.setSelection(0);
							}
						} else {
							ToastUtils.showToast(R.string.data_empty, context);
						}
					}
					break;
			}
		}
	};
	/**
	 * Starts non-null, so onLoadMore's checks run before any response; with no result yet,
	 * onLoadMore shows the end-page toast.
	 */
	private PlanListBean planList = new PlanListBean();

	public JobListFragment() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.urgedo_search_clear:
				searchEdit.setText("");
				break;
			case R.id.urgedo_search_sure:
				ToastUtils.hideKeyboard(searchEdit, context);
				String text = searchEdit.getText().toString();
				// Empty text is refused here, and keyword keeps its last searched value for later
				// refreshes.
				if (TextUtils.isEmpty(text)) {
					ToastUtils.showToast("搜索条件不能为空!", context);
				} else {
					keyword = text;
					loadPlans(1, divisionStatus + "", keyword);
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_job_list, container, false);
		context = getActivity();
		arguments = getArguments();
		// The fragment must be created with arguments. divisionStatus falls back to 1 when the key
		// is absent.
		divisionStatus = arguments.getInt("divisionStatus", 1);


		// The endpoint is built from the stored server host each time the view is created.
		requestUrl = AppConstants.httpPrefix + PrefUtils.getServerHost(context)
				+ "/ws/wadl/message/invoke";

		initViews(view);
		// A new view starts unfiltered, so the first load sends no name filter.
		keyword = null;
		if(divisionStatus == 1) {
			searchEdit.setHint("输入任务名称或催办人");
		} else {
			searchEdit.setHint("输入任务名称");
		}

		loadPlans(1, divisionStatus + "", keyword); // 第一次进入时加载

		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		Intent intent = new Intent(context, JobDetailoneActivity.class);
		intent.putExtra("job", dataList.get((int) id));
		startActivity(intent);

	}

	@Override
	public void onLoadMore() {
		// 加载
		if (planList != null && planList.getResult() != null
				&& (page = planList.getResult().getPage()) != null && page.isHasNext()) {
			loadPlans(page.getNextPageNumber(), divisionStatus + "", keyword);
		} else {
			ToastUtils.showToast(R.string.endpage, context);
			// arg1 2 routes the message to onSuccess, which stops the list's loading footer.
			handler.sendMessageDelayed(handler.obtainMessage(1, 2, 0), 500);
		}
	}

	@Override
	public void onRefresh() {
		// 刷新
		refreshing = true;
		loadPlans(1, divisionStatus + "", keyword);
	}

	/**
	 * 自定义方法
	 */

	private void initViews(View v) {
		progressView = v.findViewById(R.id.joblist_progress);
		listView = (RefreshSwipeMenuListView) v
				.findViewById(R.id.fragment_urge_list);
		listView.setListViewMode(2);
		adapter = new JobListAdapter(dataList, context, divisionStatus);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(this);

		listView.setOnRefreshListener(this);

		searchEdit = (EditText) v.findViewById(R.id.urgedo_search_et);
		searchButton = v.findViewById(R.id.urgedo_search_sure);
		searchButton.setOnClickListener(this);
		clearButton = v.findViewById(R.id.urgedo_search_clear);
		clearButton.setOnClickListener(this);
	}

	/**
	 * body is the search keyword, and null leaves out nameOrDivisionPerson. For example,
	 * loadPlans(2, "1", "abc") posts serviceCode findProjectPlanTaskList with serviceParamList [2,
	 * 10, {divisionStatus: "1", company: stored companyId, nameOrDivisionPerson: "abc"}].
	 */
	private void loadPlans(int pageNumber, String status, String body) {
		try {
			requestParams = new RequestParams(requestUrl);
			requestBody = new JSONObject();
			requestBody.put("sessionID", PrefUtils.getSessionId(context));
			requestBody.put("serviceCode", "findProjectPlanTaskList");

			serviceParams = new JSONArray();
			serviceParams.put(pageNumber);
			serviceParams.put(10);// 每一页数据数量
			queryParams = new JSONObject();
			queryParams.put("divisionStatus", status);
			queryParams.put("company", PrefUtils.getValue(context, "companyId", ""));
			if (body != null) {
				queryParams.put("nameOrDivisionPerson", body);
			}
			serviceParams.put(queryParams);

			requestBody.put("serviceParamList", serviceParams);
			// 只记录查询参数，不记录会话 ID
			DebugLog.warn(getClass() + "", serviceParams.toString());
			requestParams.setRequestBody(new StringBody(requestBody.toString(),
					"utf-8"));
			requestParams.setAsJsonContent(true);

			// The progress overlay appears only for a first page that is not a pull refresh, that
			// is, for the initial load and for searches.
			if (pageNumber == 1 && !refreshing) {
				progressView.setVisibility(View.VISIBLE);
			}

			BaseApplication.POST(requestParams, planList, null, handler);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns the same handler that loadPlans posts to.
	 */
	@Override
	public Handler getHandler() {
		return handler;
	}
}
