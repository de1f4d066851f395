/*
 * Shows one sale opportunity from the Intent, fills its summary fields at once, and loads two
 * things through the shared handler: the customer-opportunity voucher that the edit and modify
 * buttons need, and up to 100 contact lines of the opportunity's customer. onRequestSuccess tells
 * replies apart by the class of msg.obj, and the three request kinds (voucher, contact page,
 * opportunity detail) use three different bean classes. The edit and modify buttons stay blocked
 * until a voucher with a result has arrived. Coming back from a screen that set
 * ToastUtils.needRefresh reloads the opportunity, voucher and contacts, while the fixed level form
 * reports back through onActivityResult and updates only the level text.
 */
package com.ellelix.collaboration.activity.customer;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.adapter.ContactAdapter;
import com.ellelix.collaboration.bean.ContactBean;
import com.ellelix.collaboration.bean.ContactListBean;
import com.ellelix.collaboration.utils.JsonHelper;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.AddCustomerInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.LevelBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SaleOppoInfoBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

/**
 * 商机详情：显示一条商机（Intent 的 saleOpporunity，SaleOppoBean）和客户的联系人（点选修改），并从这里编辑商机、修改客户或商机资料、
 * 调整客户等级、添加客户联系人。
 * 进入时按商机 oid 载入客户商机（loadValueObject ["CustomerSaleOpporunity", oid] → AddCustomerInfoBean），
 * 编辑与修改资料用它的 customer / saleOpporunity。
 * apiversion ≥ 15 的服务器用服务器表单（NewAdjustLevelActivity、CustomerContactActivity），否则用固定表单
 * （AdjustLevelActivity、AddContactActivity）。
 */
public class CusOppoDetailActivity extends Base3Activity implements View.OnClickListener {
	/**
	 * Request code for the fixed level-adjust form; it has the same value as the success result
	 * code, but onActivityResult compares the two separately.
	 */
	private static final int REQUEST_LEVEL = 200;

	/**
	 * Opportunity on screen: it starts as the Intent extra and is replaced by the server copy
	 * after a refresh; when null, nothing is shown or loaded.
	 */
	private SaleOppoBean saleOpportunity;
	/**
	 * Starts empty as the target bean for loadVoucher and is replaced by the reply object, whose
	 * getResult() holds the customer and opportunity handed to the edit and modify screens.
	 */
	private AddCustomerInfoBean customerInfo = new AddCustomerInfoBean();
	/**
	 * Becomes true only when a voucher reply with a non-null result arrives; checkLoaded gates on
	 * it, so getResult() is non-null wherever those button branches use it.
	 */
	private boolean infoLoaded = false;
	private View progressView;
	private TextView customerTv, phoneTv, projectTv, levelTv, requirementTv, firstDateTv, lastDateTv;
	/**
	 * Owned by contactAdapter; it is cleared and refilled in place, so the adapter keeps the same
	 * list reference.
	 */
	private List<ContactBean> contacts = new ArrayList<>();
	private ContactAdapter contactAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_cus_oppo_detail;
	}

	@Override
	protected void initExtra() {
		saleOpportunity = (SaleOppoBean) getIntent().getSerializableExtra("saleOpporunity");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("商机详情");
		findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.editOppoTv).setOnClickListener(this);
		findViewById(R.id.modifyCustomerTv).setOnClickListener(this);
		findViewById(R.id.modifyOppoTv).setOnClickListener(this);
		findViewById(R.id.adjustLevelTv).setOnClickListener(this);
		findViewById(R.id.addContactTv).setOnClickListener(this);
		progressView = findViewById(R.id.progressLinear);
		customerTv = (TextView) findViewById(R.id.customerTv);
		phoneTv = (TextView) findViewById(R.id.phoneTv);
		projectTv = (TextView) findViewById(R.id.projectTv);
		levelTv = (TextView) findViewById(R.id.levelTv);
		requirementTv = (TextView) findViewById(R.id.requirementTv);
		firstDateTv = (TextView) findViewById(R.id.firstDateTv);
		lastDateTv = (TextView) findViewById(R.id.lastDateTv);
		ListView contactLv = (ListView) findViewById(R.id.contactLv);
		contactAdapter = new ContactAdapter(this, contacts);
		// The adapter also holds the opportunity, and onRequestSuccess hands it the new copy after
		// each refresh.
		contactAdapter.setSaleOppo(saleOpportunity);
		contactLv.setAdapter(contactAdapter);
		contactLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 点选联系人：修改
				Intent intent = new Intent(CusOppoDetailActivity.this, AddContactActivity.class);
				// A tapped row always opens the fixed AddContactActivity with that contact,
				// whatever the api version, and passes the customer oid as "parent".
				intent.putExtra("contact", contacts.get(position));
				intent.putExtra("parent", saleOpportunity.getCustomer$$oid());
				startActivity(intent);
			}
		});
		// Fills the text views from the Intent copy before any request returns.
		showOpportunity();
	}

	private void showOpportunity() {
		if (saleOpportunity == null) {
			return;
		}
		customerTv.setText(saleOpportunity.getCustomer());
		phoneTv.setText(saleOpportunity.getCustomer$$linkTel());
		projectTv.setText(saleOpportunity.getProject());
		levelTv.setText(saleOpportunity.getOpporunityLevel());
		requirementTv.setText(saleOpportunity.getName());
		firstDateTv.setText(saleOpportunity.getFirstDate());
		lastDateTv.setText(saleOpportunity.getLastcontactDate());
	}

	@Override
	protected void initData() {
		// Both replies arrive through the same handler; only the voucher load shows the progress
		// view, and the first reply of any kind hides it.
		loadCustomerInfo();
		loadContacts();
	}

	private void loadContacts() {
		if (saleOpportunity == null || TextUtils.isEmpty(saleOpportunity.getCustomer$$oid())) {
			return;
		}
		JSONObject condition = new JSONObject();
		JsonHelper.putString(condition, "parent", saleOpportunity.getCustomer$$oid());
		// Asks for page 1 of up to 100 contact lines whose parent is the customer oid, so contacts
		// past the first 100 are not fetched.
		RequestUtils.queryPage(this, "CustomerContactLineQuery", 1, 100, condition, new ContactListBean(), handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 编辑、修改、调级保存后重新载入商机和客户资料
		if (ToastUtils.needRefresh && saleOpportunity != null) {
			ToastUtils.needRefresh = false;
			RequestUtils.queryDetail(this, "SaleOpporunity", saleOpportunity.getOid(), new SaleOppoInfoBean(), handler);
			loadCustomerInfo();
			loadContacts();
		}
	}

	private void loadCustomerInfo() {
		if (saleOpportunity == null || TextUtils.isEmpty(saleOpportunity.getOid())) {
			return;
		}
		// Only this load shows the progress view; the detail and contact requests do not.
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.loadVoucher("CustomerSaleOpporunity", saleOpportunity.getOid(), customerInfo, this, handler);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		// Each branch matches one bean class, so a given message fills at most one of the three
		// parts.
		if (msg.obj instanceof SaleOppoInfoBean && ((SaleOppoInfoBean) msg.obj).getResult() != null) {
			saleOpportunity = ((SaleOppoInfoBean) msg.obj).getResult().getValueObject();
			contactAdapter.setSaleOppo(saleOpportunity);
			showOpportunity();
		}
		if (msg.obj instanceof ContactListBean && ((ContactListBean) msg.obj).getResult() != null) {
			// Cleared first so that a reload replaces the rows instead of appending; a null data
			// list leaves the list empty.
			contacts.clear();
			if (((ContactListBean) msg.obj).getResult().getDataList() != null) {
				contacts.addAll(((ContactListBean) msg.obj).getResult().getDataList());
			}
			contactAdapter.notifyDataSetChanged();
		}
		if (msg.obj instanceof AddCustomerInfoBean) {
			// A reply whose result is null leaves infoLoaded false, so the buttons keep showing
			// the loading toast until a later reload succeeds.
			customerInfo = (AddCustomerInfoBean) msg.obj;
			infoLoaded = customerInfo.getResult() != null;
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		progressView.setVisibility(View.GONE);
	}

	/**
	 * 客户商机已载入才能编辑、修改
	 */
	private boolean checkLoaded() {
		if (!infoLoaded) {
			ToastUtils.showToast("商机资料加载中,请稍候...", this);
		}
		return infoLoaded;
	}

	private boolean newForms() {
		// Reads the server api version cached in prefs, 0 when absent, so an unknown server gets
		// the fixed forms; 14 selects the fixed forms and 15 the server forms.
		return PrefUtils.getValue(this, "apiversion", 0) >= 15;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.editOppoTv:
				if (!checkLoaded()) return;
				intent = new Intent(this, AddCusOppoActivity.class);
				// The whole voucher bean goes as "SaleOpporunityVO", while the customer oid comes
				// from the opportunity on screen.
				intent.putExtra("SaleOpporunityVO", customerInfo);
				intent.putExtra("cusOid", saleOpportunity.getCustomer$$oid());
				startActivity(intent);
				break;
			case R.id.modifyCustomerTv:
				// checkLoaded runs first, so getResult() is non-null here; a voucher without a
				// customer makes the tap do nothing.
				if (!checkLoaded() || customerInfo.getResult().getCustomer() == null) return;
				intent = new Intent(this, ModifyActivity.class);
				intent.putExtra("item", customerInfo.getResult().getCustomer());
				startActivity(intent);
				break;
			case R.id.modifyOppoTv:
				if (!checkLoaded() || customerInfo.getResult().getSaleOpporunity() == null) return;
				intent = new Intent(this, ModifyActivity.class);
				intent.putExtra("item", customerInfo.getResult().getSaleOpporunity());
				startActivity(intent);
				break;
			case R.id.adjustLevelTv:
				// The server-form path starts without asking for a result, so its outcome reaches
				// this screen only through the needRefresh reload in onResume.
				if (newForms()) {
					InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
					classBean.setClassCode("SaleOpporunityAdjustLevel");
					classBean.setClassName("客户升降级");
					intent = new Intent(this, NewAdjustLevelActivity.class);
					intent.putExtra("classBean", classBean);
					intent.putExtra("saleOpporunity", saleOpportunity.getOid());
					startActivity(intent);
				} else {
					// Uses the full opportunity stored in the bean's addInfo when it is present.
					SaleOppoBean.SaleOpporunityVO vo = saleOpportunity.getAddInfo() == null ? null : saleOpportunity.getAddInfo().getValueObject();
					if (vo == null) {
						// 没有商机详情时只带 oid，升降级界面自己查询
						vo = new SaleOppoBean.SaleOpporunityVO();
						vo.setOid(saleOpportunity.getOid());
					}
					intent = new Intent(this, AdjustLevelActivity.class);
					intent.putExtra("saleOppoVO", vo);
					startActivityForResult(intent, REQUEST_LEVEL);
				}
				break;
			case R.id.addContactTv:
				if (newForms()) {
					InitDataBean.ClassBean classBean = new InitDataBean.ClassBean();
					classBean.setClassCode("CustomerContactLine");
					classBean.setClassName("联系人");
					intent = new Intent(this, CustomerContactActivity.class);
					intent.putExtra("classBean", classBean);
				} else {
					intent = new Intent(this, AddContactActivity.class);
				}
				// Both forms receive the customer oid as "parent".
				intent.putExtra("parent", saleOpportunity.getCustomer$$oid());
				startActivity(intent);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 升降级成功：结果码 200，"success" 为调整后的商机
		if (requestCode == REQUEST_LEVEL && resultCode == 200 && data != null) {
			SaleOppoBean.SaleOpporunityVO vo = (SaleOppoBean.SaleOpporunityVO) data.getSerializableExtra("success");
			if (vo != null && vo.getOpporunityLevel() != null) {
				// Only the level name is copied into the shown bean and the text view; the other
				// fields of the returned opportunity are not used.
				LevelBean level = vo.getOpporunityLevel();
				saleOpportunity.setOpporunityLevel(level.getName());
				levelTv.setText(level.getName());
			}
		}
	}
}
