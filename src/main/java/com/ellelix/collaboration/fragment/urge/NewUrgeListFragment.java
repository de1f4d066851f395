/*
 * Lists department plans for one division status in a pull-to-refresh, swipe-menu list with
 * keyword search, and opens MonthPlanActivity for a tapped row. Loading starts in onResume rather
 * than in onCreateView. onCreateView sets the shared ToastUtils.needRefresh flag, and onResume
 * clears it and loads page 1. Any other code that sets the flag therefore causes a reload on the
 * next resume. Refresh, load-more and search call loadPlans, which sends the query through
 * RequestUtils.queryPage to handler. onSuccess clears dataList on page 1, appends the rows and
 * notifies the adapter that shares the list.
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

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.monthplan.MonthPlanActivity;
import com.ellelix.collaboration.adapter.DepartmentPlanAdapter;
import com.ellelix.collaboration.bean.DepartmentPlanBean;
import com.ellelix.collaboration.bean.DepartmentPlanListInfoBean;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.fragment.BaseFragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.swipe.RefreshSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewUrgeListFragment extends BaseFragment implements AdapterView.OnItemClickListener,
		RefreshSwipeMenuListView.OnRefreshListener, View.OnClickListener {
	private Context context;
	private DepartmentPlanAdapter adapter;
	private Bundle arguments;
	private View progressView;
	private RefreshSwipeMenuListView listView;
	private EditText searchEdit;
	private View searchButton, clearButton;
	private String keyword;
	private int divisionStatus = 1;
	private PageBean page;
	private List<DepartmentPlanBean> dataList = new ArrayList<>();
	private boolean refreshing;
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


		@Override
		public void onSuccess(Message msg) {
			refreshing = false;
			if (listView != null) {
				listView.stopRefresh();
				progressView.setVisibility(View.GONE);
			}
			switch (msg.arg1) {
				case 2:// 获得数据
					Object o = msg.obj;
					if (o instanceof DepartmentPlanListInfoBean) {
						// The parsed response replaces planInfo, so onLoadMore reads paging from
						// the newest page.
						planInfo = (DepartmentPlanListInfoBean) o;
						if (planInfo.getResult() != null) {
							page = planInfo.getResult().getPage();
							if (page != null && page.getCurrentPage() == 1) {
								dataList.clear();
							}
							if (planInfo.getResult().getDataList() != null &&
									planInfo.getResult().getDataList().size() > 0) {
								dataList.addAll(planInfo.getResult().getDataList());
							} else {
								ToastUtils.showToast(R.string.data_empty, context);
							}
							adapter.notifyDataSetChanged();
							page = planInfo.getResult().getPage();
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
	private DepartmentPlanListInfoBean planInfo = new DepartmentPlanListInfoBean();

	public NewUrgeListFragment() {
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
				// loads.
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

		initViews(view);
		keyword = null;
		if(divisionStatus == 1) {
			searchEdit.setHint("输入任务名称或催办人");
		} else {
			searchEdit.setHint("输入任务名称");
		}

		// This flag makes the following onResume load page 1; no load is started in this method.
		ToastUtils.needRefresh = true;
		return view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
	                        long id) {
		Intent intent = new Intent(context, MonthPlanActivity.class);
		intent.putExtra("item", dataList.get((int) id));
		startActivity(intent);
	}

	@Override
	public void onLoadMore() {
		// 加载
		if (planInfo != null && planInfo.getResult() != null
				&& (page = planInfo.getResult().getPage()) != null && page.isHasNext()) {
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
		adapter = new DepartmentPlanAdapter(context, dataList);
		// The adapter is also given divisionStatus as its stage.
		adapter.setStage(divisionStatus);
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
	 * Sends {divisionStatus, keyword} as the filter and asks queryPage for pageNumber with 10
	 * rows. keyword is passed as it is, and it is null before any search.
	 */
	private void loadPlans(int pageNumber, String status, String keyword) {
		JSONObject params = new JSONObject();
		JsonHelper.putString(params, "divisionStatus", status);
		JsonHelper.putString(params, "keyword", keyword);
		RequestUtils.queryPage(context, "TaskDivisionListQuery", pageNumber, 10, params, planInfo, handler);
    }

	@Override
	public void onResume() {
		super.onResume();
		// The flag is cleared before loading, so one resume triggers only one reload until
		// something sets the flag again.
		if(ToastUtils.needRefresh) {
		    ToastUtils.needRefresh = false;
			loadPlans(1, "" + divisionStatus, keyword);
		}
	}

	@Override
	public Handler getHandler() {
		return handler;
	}
}
