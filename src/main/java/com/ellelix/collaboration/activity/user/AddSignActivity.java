/*
 * Shows who has already been added as extra signers on a mail, and adds more. initData loads them
 * with findPlusSignStaff. The right button opens StaffQueryActivity for multiple choice, and its
 * result becomes a bizMailPlusSign request carrying the chosen oids. onRequestSuccess tells the
 * two responses apart by bean type: a staff list refills the adapter, and a successful submit sets
 * ToastUtils.needRefresh and reloads the list.
 */
package com.ellelix.collaboration.activity.user;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.StaffForwardAdapter;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.ForwordStaffInfoBean;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.bean.SubmitResultBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 加签：列出待办邮件（extra "item"：MailListBean.DataListBean）已加签的人员及"已加签/未加签"状态，
 * 标题右侧"添加"打开人员选择（多选），选定后提交加签。
 * 服务：findPlusSignStaff [邮件 oid] → ForwordStaffInfoBean；
 * bizMailPlusSign [邮件 oid, {participator:[人员 oid]}] → SubmitResultBean（status 1 成功）。
 */
public class AddSignActivity extends Base3Activity implements View.OnClickListener {
	/**
	 * Request code for the staff picker; onActivityResult ignores other results.
	 */
	private static final int REQUEST_STAFF = 100;

	/**
	 * From extra "item". Every request uses its oid, and initData closes the screen when it is
	 * null.
	 */
	private MailListBean.DataListBean mail;
	private View progressView;
	private StaffForwardAdapter adapter;
	private List<StaffBean> staffs = new ArrayList<>();
	/**
	 * Response targets for the two requests, each replaced by its response.
	 */
	private ForwordStaffInfoBean staffInfo = new ForwordStaffInfoBean();
	private SubmitResultBean submitResult = new SubmitResultBean();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_add_sign;
	}

	@Override
	protected void initExtra() {
		mail = (MailListBean.DataListBean) getIntent().getSerializableExtra("item");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("加签");
		((TextView) findViewById(R.id.title_right)).setText("添加");
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		progressView = findViewById(R.id.addSignProgress);
		ListView listView = (ListView) findViewById(R.id.addSignLv);
		listView.setEmptyView(findViewById(R.id.addSignEmptyTv));
		adapter = new StaffForwardAdapter(staffs, this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void initData() {
		if (mail == null) {
			finish();
			return;
		}
		loadStaffs();
	}

	private void loadStaffs() {
		JSONArray params = new JSONArray();
		params.put(mail.getOid());
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.request(this, "findPlusSignStaff", params, staffInfo, handler);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.title_rightlinear:
				// Multiple choice within the struId passed here. The picked staff come back in
				// onActivityResult.
				Intent intent = new Intent(this, StaffQueryActivity.class);
				intent.putExtra("type", "mult");
				intent.putExtra("struId", "008210051003");
				startActivityForResult(intent, REQUEST_STAFF);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 200 with extras counts, so backing out of the picker sends nothing.
		if (requestCode != REQUEST_STAFF || resultCode != 200 || data == null || data.getExtras() == null) return;
		// An absent or empty "list" also sends nothing.
		List<BaseVO> selected = (List<BaseVO>) data.getExtras().getSerializable("list");
		if (selected == null || selected.isEmpty()) return;
		JSONArray participators = new JSONArray();
		for (BaseVO staff : selected) {
			participators.put(staff.getOid());
		}
		JSONObject values = new JSONObject();
		// Params end up as [mail oid, {participator: [oid, ...]}]; e.g. two picked people give a
		// two-element participator array.
		JsonHelper.putJsonArray(values, "participator", participators);
		JSONArray params = new JSONArray();
		params.put(mail.getOid());
		params.put(values);
		progressView.setVisibility(View.VISIBLE);
		RequestUtils.request(this, "bizMailPlusSign", params, submitResult, handler);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof ForwordStaffInfoBean) {
			staffInfo = (ForwordStaffInfoBean) msg.obj;
			staffs.clear();
			// A null result or data list leaves the rows empty rather than keeping the previous
			// ones.
			if (staffInfo.getResult() != null && staffInfo.getResult().getDataList() != null) {
				staffs.addAll(staffInfo.getResult().getDataList());
			}
			adapter.notifyDataSetChanged();
		} else if (msg.obj instanceof SubmitResultBean) {
			submitResult = (SubmitResultBean) msg.obj;
			// Only status 1 counts as success; other statuses just hide the progress.
			if (submitResult.getStatus() == 1) {
				ToastUtils.showToast("加签成功!", this);
				// The shared static flag is set, then the signer list reloads so the newly added
				// people appear with their status.
				ToastUtils.needRefresh = true;
				loadStaffs();
			}
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		progressView.setVisibility(View.GONE);
	}
}
