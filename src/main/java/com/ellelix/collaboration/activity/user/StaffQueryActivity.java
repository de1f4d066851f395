/*
 * Searches staff page by page and returns the chosen people to the caller. loadStaffs merges the
 * filter from SearchActivity, the struId extra and the name keyword into one condition and asks
 * for a page. onRequestSuccess commits requestPage as currentPage, replaces or appends rows, and
 * records hasNext for the scroll-to-end loader. Single modes return on a row tap. The multi mode
 * collects ticks in selectedStaffs, which it shares with the adapter, and returns them from the
 * confirm button. returnStaffs packs the result under result code 200.
 */
package com.ellelix.collaboration.activity.user;

import static com.ellelix.collaboration.utils.ViewUtils.addPage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.StaffForwardAdapter;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.ForwordStaffInfoBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.JsonUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.ViewUtils;
import com.hanweite.rimcould.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.ObjectValueListener;

/**
 * 人员选择：按姓名搜索、按公司/部门筛选（SearchActivity）人员，
 * type 为 single / mail 时点一行即选定，其余（mult）勾选后点确定。
 * 结果码 200，Bundle 的 "list" 为选中的人员（ArrayList<BaseVO>，元素为 StaffBean）。
 * 查询方案 StaffQuery（分页），条件：struId（Intent 带入）、name 及筛选界面的条件。
 */
public class StaffQueryActivity extends Base3Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int PAGE_SIZE = 20;
	/**
	 * Request code for SearchActivity, whose conditions come back in JsonUtils.filterJson rather
	 * than in the Intent.
	 */
	private static final int REQUEST_FILTER = 300;

	/** single：单选；mail：单选（流程邮件）；mult 或空：多选 */
	public String type;
	/**
	 * Passed on to SearchActivity and added to each query when non-empty.
	 */
	private String struId;
	private ListView staffLv;
	private EditText keywordEt;
	private View progressView;
	private StaffForwardAdapter adapter;
	private List<StaffBean> staffs = new ArrayList<>();
	/**
	 * Given to the adapter by setSelectedStaffs; the confirm button returns a copy of it.
	 */
	private ArrayList<BaseVO> selectedStaffs = new ArrayList<>();
	private ForwordStaffInfoBean staffInfo = new ForwordStaffInfoBean();
	/**
	 * Filter conditions, empty until a filter result arrives. Each key is copied into every query.
	 */
	private JSONObject filter = new JSONObject();
	/**
	 * currentPage is the last page that loaded and requestPage is the one in flight. A failed
	 * request leaves currentPage as it was, so the next scroll asks for the same page again.
	 */
	private int currentPage = 1;
	private int requestPage = 1;
	private boolean hasNext = false;
	private boolean loading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_staff_query;
	}

	@Override
	protected void initExtra() {
		type = getIntent().getStringExtra("type");
		struId = getIntent().getStringExtra("struId");
	}

	private boolean isSingle() {
		return "single".equals(type) || "mail".equals(type);
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("选择人员");
		((TextView) findViewById(R.id.title_right)).setText(R.string.sure);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setVisibility(isSingle() ? View.GONE : View.VISIBLE);
		findViewById(R.id.searchTv).setOnClickListener(this);
		findViewById(R.id.filterTv).setOnClickListener(this);
		keywordEt = (EditText) findViewById(R.id.keywordEt);
		progressView = findViewById(R.id.progressLinear);
		staffLv = (ListView) findViewById(R.id.staffLv);
		staffLv.setEmptyView(findViewById(R.id.emptyTv));
		adapter = new StaffForwardAdapter(staffs, this);
		adapter.setSelectedStaffs(selectedStaffs);
		// Only the count is read; e.g. three ticked people show the sure text followed by "(3)",
		// and with none it is the plain sure text.
		adapter.setSelectionListener(new ObjectValueListener() {
			@Override
			public void onItemValue(int state, Object object) {
				// 勾选变化：标题右侧显示已选人数
				((TextView) findViewById(R.id.title_right)).setText(selectedStaffs.isEmpty() ? getString(R.string.sure) : getString(R.string.sure) + "(" + selectedStaffs.size() + ")");
			}
		});
		staffLv.setAdapter(adapter);
		staffLv.setOnItemClickListener(this);
		// 滑到底部且还有下一页时加载下一页
		ViewUtils.onScrolledToEnd(staffLv, new Runnable() {
			@Override
			public void run() {
				// Asks for the page after the last one that loaded, and only while more pages
				// exist and nothing is pending.
				if (hasNext && !loading) loadStaffs(currentPage + 1);
			}
		});
	}

	@Override
	protected void initData() {
		loadStaffs(1);
	}

	/**
	 * Builds a fresh condition each time: all filter entries first, then struId and the trimmed
	 * name keyword, each only when non-empty.
	 */
	private void loadStaffs(int page) {
		loading = true;
		requestPage = page;
		JSONObject condition = new JSONObject();
		Iterator<String> keys = filter.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			JsonHelper.putObject(condition, key, filter.opt(key));
		}
		if (!TextUtils.isEmpty(struId)) {
			JsonHelper.putString(condition, "struId", struId);
		}
		String keyword = keywordEt.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			JsonHelper.putString(condition, "name", keyword);
		}
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.queryPage(this, "StaffQuery", page, PAGE_SIZE, condition, staffInfo, handler);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		loading = false;
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof ForwordStaffInfoBean) {
			staffInfo = (ForwordStaffInfoBean) msg.obj;
			currentPage = requestPage;
			// Page 1 replaces the rows, so a new search or filter drops old results; later pages
			// append.
			if (currentPage == 1) {
				staffs.clear();
			}
			hasNext = false;
			if (staffInfo.getResult() != null) {
				hasNext = addPage(staffs, staffInfo.getResult().getDataList(), staffInfo.getResult().getPage());
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		loading = false;
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// In multi mode a row tap does nothing here; selection changes go through the adapter and
		// its listener.
		if (isSingle()) {
			ArrayList<BaseVO> list = new ArrayList<>();
			list.add(staffs.get(position));
			returnStaffs(list);
		}
	}

	/**
	 * 以结果码 200 返回选中的人员
	 */
	private void returnStaffs(ArrayList<BaseVO> list) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("list", list);
		// 流程邮件筛选（YBLSearchActivity）按 "staff" 读取选中的一个人员
		if ("mail".equals(type) && !list.isEmpty()) {
			bundle.putSerializable("staff", list.get(0));
		}
		intent.putExtras(bundle);
		// Result code 200, not RESULT_OK. "list" is always set, and holds one element in single
		// modes.
		setResult(200, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.title_rightlinear:
				// The button is visible only in multi mode. It refuses an empty selection and
				// returns a copy, so the result list is separate from selectedStaffs.
				if (selectedStaffs.isEmpty()) {
					ToastUtils.showToast("请选择人员", this);
					return;
				}
				returnStaffs(new ArrayList<>(selectedStaffs));
				break;
			case R.id.searchTv:
				ToastUtils.hideKeyboard(keywordEt, this);
				loadStaffs(1);
				break;
			case R.id.filterTv:
				Intent intent = new Intent(this, SearchActivity.class);
				intent.putExtra("struId", struId);
				startActivityForResult(intent, REQUEST_FILTER);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 筛选界面确定后（结果码 200），条件在 JsonUtils.filterJson
		if (requestCode == REQUEST_FILTER && resultCode == 200 && JsonUtils.filterJson != null) {
			// The shared filterJson object itself becomes the filter, and the list reloads from
			// page 1.
			filter = JsonUtils.filterJson;
			loadStaffs(1);
		}
	}
}
