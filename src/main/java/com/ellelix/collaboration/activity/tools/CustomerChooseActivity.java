/*
 * Lists the current project's sale opportunities page by page, either for picking or, in menu
 * mode, for browsing. loadCustomers sends a paged query built from pref "projectoid" and the
 * search keyword. onRequestSuccess replaces the list on page 1 or appends later pages, and stores
 * hasNext for the scroll-to-end loader. The loading flag stops scrolling and onRestart from
 * starting a second request while one is pending. Depending on the mode, a row click opens the
 * detail, toggles a tick or returns at once.
 */
package com.ellelix.collaboration.activity.tools;

import static com.ellelix.collaboration.utils.ViewUtils.addPage;
import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.CommonListAdapter;
import com.ellelix.collaboration.adapter.CommonHolder;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.activity.customer.AddCusOppoActivity;
import com.ellelix.collaboration.activity.customer.CusOppoDetailActivity;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SaleOppoListBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.ViewUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择客户（销售机会）：当前项目（pref "projectoid"）的销售机会，可按姓名/电话搜索，分页加载
 * （查询方案 SaleOpporunityQuery_app）。
 * extra "type"：single 点选一位即返回；mult 勾选后点确定返回。
 * 结果码 200：extra "saleOpporunity" 为（第一位）选中的 SaleOppoBean，"list" 为全部选中的（ArrayList）。
 * 从主界面菜单进入（extra "menuCode"，无 "type"）时为商机列表：点选打开商机详情，右上角新增客户商机。
 */
public class CustomerChooseActivity extends Base3Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private static final int PAGE_SIZE = 20;

	/**
	 * Extra "type": "mult" ticks several rows, and null together with "menuCode" means menu mode.
	 * In every other case the first tapped row is returned.
	 */
	private String type;
	private EditText keywordEt;
	private View progressView;
	private List<SaleOppoBean> customers = new ArrayList<>();
	/**
	 * Shares the customers list. The checkbox shows only in mult mode and is ticked when selected
	 * contains the row, which depends on SaleOppoBean's equals.
	 */
	private final CommonListAdapter<SaleOppoBean> adapter = new CommonListAdapter<SaleOppoBean>(this, customers, R.layout.layout_customer_choose_item) {
		@Override
		public void convert(CommonHolder holder, SaleOppoBean customer) {
			CheckBox check = holder.getView(R.id.customerItemCheck);
			check.setVisibility(isMult() ? View.VISIBLE : View.GONE);
			check.setChecked(selected.contains(customer));
			holder.setText(R.id.customerItemName, textOf(customer.getCustomer()));
			holder.setText(R.id.customerItemLevel, textOf(customer.getOpporunityLevel()));
			holder.setText(R.id.customerItemInfo, textOf(customer.getCustomer$$officeTel()) + "  " + textOf(customer.getSales()));
		}
	};
	/**
	 * Chosen rows in tap order. returnSelected sends the first one as "saleOpporunity" and all of
	 * them as "list".
	 */
	private ArrayList<SaleOppoBean> selected = new ArrayList<>();
	private SaleOppoListBean customerList = new SaleOppoListBean();
	/**
	 * Set to the requested page before the response arrives, which is why onRequestFail steps it
	 * back.
	 */
	private int currentPage = 1;
	private boolean hasNext = false;
	private boolean loading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_customer_choose;
	}

	@Override
	protected void initExtra() {
		type = getIntent().getStringExtra("type");
	}

	private boolean isMult() {
		return "mult".equals(type);
	}

	private boolean isMenuList() {
		return type == null && getIntent().hasExtra("menuCode");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText(isMenuList() ? getIntent().getStringExtra("title") : "选择客户");
		((TextView) findViewById(R.id.title_right)).setText(isMenuList() ? "新增" : getString(R.string.sure));
		// Hidden in single mode, where a row tap already returns.
		findViewById(R.id.title_rightlinear).setVisibility(isMult() || isMenuList() ? View.VISIBLE : View.GONE);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		findViewById(R.id.customerSearchTv).setOnClickListener(this);
		progressView = findViewById(R.id.customerProgress);
		keywordEt = (EditText) findViewById(R.id.customerKeywordEt);
		ViewUtils.onSearch(keywordEt, new Runnable() {
			@Override
			public void run() {
				loadCustomers(1);
			}
		});
		ListView listView = (ListView) findViewById(R.id.customerLv);
		listView.setEmptyView(findViewById(R.id.customerEmptyTv));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// 滑到底部且还有下一页时加载下一页
		ViewUtils.onScrolledToEnd(listView, new Runnable() {
			@Override
			public void run() {
				// E.g. with pages 1 and 2 loaded this asks for page 3, and only if the last
				// response reported more pages.
				if (hasNext && !loading) loadCustomers(currentPage + 1);
			}
		});
	}

	@Override
	protected void initData() {
		loadCustomers(1);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// 商机列表：从新增、详情回来时重新载入
		if (isMenuList() && !loading) {
			loadCustomers(1);
		}
	}

	/**
	 * On success page 1 replaces the rows and higher pages append. A keyword that is blank after
	 * trimming is left out, so the query lists the whole project.
	 */
	private void loadCustomers(int page) {
		loading = true;
		currentPage = page;
		JSONObject condition = new JSONObject();
		JsonHelper.putString(condition, "project", PrefUtils.getValue(this, "projectoid", ""));
		String keyword = keywordEt.getText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			JsonHelper.putString(condition, "keyword", keyword);
		}
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.queryPage(this, "SaleOpporunityQuery_app", page, PAGE_SIZE, condition, customerList, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SaleOppoBean customer = customers.get(position);
		if (isMenuList()) {
			startActivity(new Intent(this, CusOppoDetailActivity.class).putExtra("saleOpporunity", customer));
		} else if (isMult()) {
			if (selected.contains(customer)) {
				selected.remove(customer);
			} else {
				selected.add(customer);
			}
			adapter.notifyDataSetChanged();
		} else {
			// Single mode: the selection becomes just this row and is returned at once.
			selected.clear();
			selected.add(customer);
			returnSelected();
		}
	}

	/**
	 * Needs a non-empty selection, since get(0) would throw otherwise; both callers ensure that.
	 * The result code is 200, not RESULT_OK.
	 */
	private void returnSelected() {
		Intent data = new Intent();
		data.putExtra("saleOpporunity", selected.get(0));
		data.putExtra("list", selected);
		setResult(200, data);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.customerSearchTv:
				ToastUtils.hideKeyboard(keywordEt, this);
				loadCustomers(1);
				break;
			case R.id.title_rightlinear:
				// In menu mode the right button adds a new opportunity instead of returning a
				// selection.
				if (isMenuList()) {
					startActivity(new Intent(this, AddCusOppoActivity.class));
					return;
				}
				if (selected.isEmpty()) {
					ToastUtils.showToast("请选择客户!", this);
					return;
				}
				returnSelected();
				break;
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		loading = false;
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof SaleOppoListBean) {
			customerList = (SaleOppoListBean) msg.obj;
			if (currentPage == 1) {
				customers.clear();
			}
			// Reset first so that a response without a result ends paging.
			hasNext = false;
			if (customerList.getResult() != null) {
				hasNext = addPage(customers, customerList.getResult().getDataList(), customerList.getResult().getPage());
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		loading = false;
		// loadCustomers already advanced currentPage, and stepping it back makes the next scroll
		// retry. E.g. page 3 fails, currentPage returns to 2, and the next scroll asks for page 3
		// again.
		if (currentPage > 1) currentPage--;
		progressView.setVisibility(View.GONE);
	}
}
