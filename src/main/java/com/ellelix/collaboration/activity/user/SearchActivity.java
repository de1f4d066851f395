/*
 * Lets the user pick a company, a department within it and a name fragment to filter a staff list,
 * then returns to the screen that opened it. On creation it posts a findQuerySchemeDataByCode
 * request for the structure id from the intent. resultHandler passes the returned
 * StaffSearchFilterInfoBean to applyFilterData, which preselects the first company. The company
 * and department rows share one ItemPickerDialog, and selectType records which list it is showing
 * so that onMyItemClick can read the tapped position. Confirming stores the query from buildQuery
 * in the static JsonUtils.filterJson and finishes with result code 200.
 */
package com.ellelix.collaboration.activity.user;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.common.AppConstants;
import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.StaffSearchFilterInfoBean;
import com.ellelix.collaboration.bean.StaffSearchFilterInfoBean.ResultBean.QsInitDataBean;
import com.ellelix.collaboration.bean.StaffSearchFilterInfoBean.ResultBean.QsInitDataBean.CompanyBean;
import com.ellelix.collaboration.bean.StaffSearchFilterInfoBean.ResultBean.QsInitDataBean.CompanyBean.DepartmentBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonUtils;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * 项目名称：Collaboration
 *
 * 类描述：过滤筛选
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, ItemClickListener {

	// 第3步：添加View引用
	private View titleLeftLayout;
	private View companyLayout;
	private View departmentLayout;
	private View progressView;
	private View titleRightLayout;

	private TextView titleText;
	private TextView rightText;
	private TextView companyText;
	private TextView departmentText;

	// 第4步：初始化View并绑定事件监听器
	private void initView() {
		// The dialog is created once and reused for both lists. This activity is its listener, so
		// every pick arrives in onMyItemClick.
		selectDialog = new ItemPickerDialog(this);
		selectDialog.setOnItemClickListener(this);
		progressView = findViewById(R.id.search_progress);
		titleLeftLayout = findViewById(R.id.title_leftlinear);
		titleLeftLayout.setOnClickListener(this);
		titleRightLayout = findViewById(R.id.title_rightlinear);
		titleRightLayout.setOnClickListener(this);
		rightText = (TextView) findViewById(R.id.title_right);
		titleText = (TextView) findViewById(R.id.title_Text);
		rightText.setText(R.string.sure);
		titleText.setText(R.string.search_filter);

		companyLayout = findViewById(R.id.search_companylinear);
		companyLayout.setOnClickListener(this);
		companyText = ((TextView) findViewById(R.id.search_compantv));

		departmentLayout = findViewById(R.id.search_departmentlinear);
		departmentLayout.setOnClickListener(this);
		departmentText = ((TextView) findViewById(R.id.search_departmenttv));

		nameEdit = (EditText) findViewById(R.id.search_nametv);
	}

	// 第5步，返回需要关联的Handler
	@Override
	public Handler bindHandler() {
		// Returns the same handler that loadSearchData passes to the POST, so responses for this
		// screen arrive in it.
		return resultHandler;
	}

	// 第6步， 定义View点击事件处理
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_leftlinear:
			finish();
			break;
		case R.id.title_rightlinear:
			// The result intent carries no filter data; the query travels only through the static
			// JsonUtils.filterJson, set just before result code 200.
			ToastUtils.hideKeyboard(nameEdit, this);
			JsonUtils.filterJson = buildQuery();
			setResult(200, getIntent());
			finish();
			break;
		case R.id.search_companylinear:
			// selectType is set before the dialog opens so onMyItemClick knows which list the
			// position indexes. It stays set even when the list is empty and no dialog appears.
			selectType = "company";
			if (companies != null && companies.size() > 0) {
				// items is shared by both lists, so it is cleared first. Its order matches
				// companies, which lets a picked position index straight back into that list.
				items.clear();
				for (CompanyBean companyBean : companies) {
					items.add(companyBean.getName());
				}
				selectDialog.showItems(items);
			}else {
				ToastUtils.showToast("公司数据为空!", this);
			}
			break;
		case R.id.search_departmentlinear:
			selectType = "department";
			// departments stays null until applyFilterData preselects a company or the user picks
			// one, so before then this branch only shows the toast.
			if (departments != null && departments.size() > 0) {
				items.clear();
				for (DepartmentBean departmentBean : departments) {
					items.add(departmentBean.getValue());
				}
				selectDialog.showItems(items);
			}else {
				ToastUtils.showToast("部门数据为空!", this);
			}
			break;
		default:
			break;
		}
	}

	// /////////////自定义方法////////////
	private RequestParams requestParams;
	private JSONObject requestJson;
	private JSONArray serviceParams;
	private String postUrl;

	// 第1步、创建必要的数据结构，来存放已返回的和待提交的数据结构和临时数据实体
	private List<CompanyBean> companies;
	/**
	 * Departments of the currently chosen company, replaced whenever the company changes.
	 */
	private List<DepartmentBean> departments;
	private List<String> items = new ArrayList<>();
	private QsInitDataBean qsInitData;
	private JSONObject json = new JSONObject();
	private ItemPickerDialog selectDialog;
	/**
	 * Either "company" or "department", set when a picker opens.
	 */
	private String selectType;
	/**
	 * companyOid and departmentKey are what buildQuery sends; while null, that field is left out
	 * of the query.
	 */
	private String companyOid;
	private String departmentKey;
	private StaffSearchFilterInfoBean filterBean = new StaffSearchFilterInfoBean();
	private EditText nameEdit;

	// 第3步，在主线程中处理结果
	private Handler resultHandler = new ResponseHandler() {

		@Override
		public void onSuccess(Message msg) {
			progressView.setVisibility(View.GONE);
			// The progress view is hidden for every result. arg1 2 with a bean payload applies the
			// filter data, arg1 1 shows the network error toast, and any other value does nothing
			// more.
			switch (msg.arg1) {
			case 2:
				if (msg.obj instanceof StaffSearchFilterInfoBean) {
					filterBean = (StaffSearchFilterInfoBean) msg.obj;
					applyFilterData();
				}
				break;
			case 1:
				ToastUtils.showToast(R.string.internet_error, SearchActivity.this);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		BaseApplication.addActivity(this);
		// 第2步：添加Post地址
		postUrl = AppConstants.httpPrefix + PrefUtils.getServerAddress(this) + "/ws/wadl/message/invoke";

		// 第4步：添加界面控件的初始化
		initView();
		String struId = getIntent().getStringExtra("struId");
		// Without a struId extra, a fixed default structure id is requested instead.
		loadSearchData(TextUtils.isEmpty(struId) ? "00821005" : struId);
	};

	@Override
	public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
		if ("company".equals(selectType)) {
			companyText.setText(companies.get(position).getName());
			companyOid = companies.get(position).getOid();
			// Changing company swaps in that company's departments and clears the chosen
			// department. This keeps a department key from one company from being sent with
			// another.
			departments = companies.get(position).getDepartment();
			departmentKey = null;
			departmentText.setText("");
		} else if ("department".equals(selectType)) {
			departmentText.setText(departments.get(position).getValue());
			departmentKey = departments.get(position).getKey();
		}
		selectDialog.dismiss();

	}

	/**
	 * 应用筛选初始化的数据
	 */
	private void applyFilterData() {
		if (filterBean.getResult() == null) {
			return;
		}
		qsInitData = filterBean.getResult().getQsInitData();
		if (qsInitData == null) {
			return;
		}
		companies = qsInitData.getCompany();
		// Only the first company is preselected. With companies [A, B], the row shows A and A's
		// departments become pickable. An empty or null list leaves the row blank and companyOid
		// null.
		if (companies != null && companies.size() > 0) {
			companyText.setText(companies.get(0).getName());
			companyOid = companies.get(0).getOid();
			departments = companies.get(0).getDepartment();
		}
	}

	/**
	 * 根据查询条件构建查询JSON串
	 * 
	 * @return
	 */
	private JSONObject buildQuery() {
		JSONObject statusObject = new JSONObject();
		try {
			// Each field is added only when set. For example, company X, no department and name
			// "abc" give {company: X, name: "abc", positionState: …}. positionState is always
			// added with its fixed value.
			if (companyOid != null) {
				statusObject.put("company", companyOid);
			}
			if (departmentKey != null) {
				statusObject.put("department", departmentKey);
			}
			if (!TextUtils.isEmpty(nameEdit.getText())) {
				statusObject.put("name", nameEdit.getText().toString());
			}
			statusObject.put("positionState", "1||2||3||5");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusObject;
	}

	/**
	 * 加载筛选条件数据
	 * 
	 * @param struId
	 */
	private void loadSearchData(String struId) {
		try {
			requestParams = new RequestParams(postUrl);
			requestJson = new JSONObject();
			requestJson.put("sessionID", PrefUtils.getSessionId(this));
			requestJson.put("serviceCode", "findQuerySchemeDataByCode");
			serviceParams = new JSONArray();
			// The request body is an envelope of session id, service code and the parameter list
			// ["StaffQuery", struId], sent as UTF-8 JSON content.
			serviceParams.put("StaffQuery");
			serviceParams.put(struId);
			requestJson.put("serviceParamList", serviceParams);
			StringBody resultBody = new StringBody(requestJson.toString(), "utf-8");
			requestParams.setRequestBody(resultBody);
			requestParams.setAsJsonContent(true);
			DebugLog.warn("" + getClass(), requestJson.toString());
			progressView.setVisibility(View.VISIBLE);
			// filterBean is passed along with resultHandler; onSuccess expects a
			// StaffSearchFilterInfoBean back in msg.obj.
			BaseApplication.POST(requestParams, filterBean, null, resultHandler);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
