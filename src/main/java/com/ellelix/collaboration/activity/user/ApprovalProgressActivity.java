/*
 * Lists the approval steps of the document whose oid arrives in extra "oid". initData sends
 * findAuditInfoList with [oid]. onRequestSuccess flattens the auditInfoList of every returned
 * entry into auditList, which the adapter shows. With an empty oid no request is made and only the
 * empty view shows.
 */
package com.ellelix.collaboration.activity.user;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.ApprovalProgressAdapter;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.utils.RequestUtils;
import com.hanweite.rimcould.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 审批进度：按单据（或流程邮件）的 oid 查询各审批环节，已处理的显示处理人、意见、时间、结果，未处理的只显示环节名
 * 服务 findAuditInfoList，参数 [oid]，返回 MailListBean：result.dataList[].addInfo.auditInfoList
 */
public class ApprovalProgressActivity extends Base3Activity implements View.OnClickListener {
	private ListView approvalLv;
	private TextView emptyTv;
	private View progressView;
	private String oid;
	/**
	 * Response target for the request, replaced by the returned bean.
	 */
	private MailListBean auditInfo = new MailListBean();
	/**
	 * The adapter holds this same list, so it is refilled in place and never replaced.
	 */
	private List<MailListBean.AuditInfoListBean> auditList = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_progress;
	}

	@Override
	protected void initExtra() {
		oid = getIntent().getStringExtra("oid");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("审批进度");
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		approvalLv = (ListView) findViewById(R.id.approvalLv);
		emptyTv = (TextView) findViewById(R.id.emptyTv);
		progressView = findViewById(R.id.progressLinear);
		approvalLv.setEmptyView(emptyTv);
		// The adapter is not kept in a field; onRequestSuccess gets it back from the ListView to
		// refresh it.
		approvalLv.setAdapter(new ApprovalProgressAdapter(auditList, this, approvalLv, null));
	}

	@Override
	protected void initData() {
		if (TextUtils.isEmpty(oid)) {
			return;
		}
		progressView.setVisibility(View.VISIBLE);
		JSONArray params = new JSONArray();
		params.put(oid);
		RequestUtils.request(this, "findAuditInfoList", params, auditInfo, handler);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof MailListBean) {
			auditInfo = (MailListBean) msg.obj;
			// Cleared first so a repeated response does not duplicate steps. Entries without
			// addInfo or an audit list are skipped, and steps from several entries follow response
			// order.
			auditList.clear();
			if (auditInfo.getResult() != null && auditInfo.getResult().getDataList() != null) {
				for (MailListBean.DataListBean data : auditInfo.getResult().getDataList()) {
					if (data.getAddInfo() != null && data.getAddInfo().getAuditInfoList() != null) {
						auditList.addAll(data.getAddInfo().getAuditInfoList());
					}
				}
			}
			((ApprovalProgressAdapter) approvalLv.getAdapter()).notifyDataSetChanged();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_leftlinear) {
			finish();
		}
	}
}
