/*
 * Shows one approval record and sends a reply to it. initView fills the node, handler and opinion
 * from extra "item", or finishes when it is missing. The right button checks the text and sends
 * replyAudit with the record oid and the trimmed content. Status 1 sets needRefresh and closes the
 * screen; any other status shows a failure toast.
 */
package com.ellelix.collaboration.activity.user;

import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.bean.SubmitReplyResultBean;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import org.json.JSONArray;

/**
 * 回复一条审批记录（extra "item"：MailListBean.AuditInfoListBean，且有经办人）。
 * 发送：服务 replyAudit [审批记录 oid, 回复内容]，返回 SubmitReplyResultBean，status 为 1 时成功。
 */
public class ApprovalReplyActivity extends Base3Activity implements View.OnClickListener {

	private MailListBean.AuditInfoListBean item;
	private EditText contentEt;
	private View progressView;
	/**
	 * Response target for replyAudit, replaced by the response.
	 */
	private SubmitReplyResultBean replyResult = new SubmitReplyResultBean();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_approval_reply;
	}

	@Override
	protected void initExtra() {
		item = (MailListBean.AuditInfoListBean) getIntent().getSerializableExtra("item");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("回复");
		((TextView) findViewById(R.id.title_right)).setText("发送");
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		contentEt = (EditText) findViewById(R.id.replyContentEt);
		progressView = findViewById(R.id.replyProgress);
		// Views are bound before this check, and finishing here skips filling the texts.
		if (item == null) {
			finish();
			return;
		}
		((TextView) findViewById(R.id.replyNodeTv)).setText(textOf(item.getNodeName()));
		// Uses the gestor's name when there is a gestor, and otherwise the handler string. This
		// local shadows the activity's handler field only inside initView; onClick still passes
		// the field to the request.
		String handler = item.getGestor() != null ? item.getGestor().getName() : item.getHandler();
		((TextView) findViewById(R.id.replyHandlerTv)).setText("经办人：" + textOf(handler) + "  " + textOf(item.getHandleTime()));
		((TextView) findViewById(R.id.replyOpinionTv)).setText("意见：" + textOf(item.getOpinion()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.title_rightlinear:
				// Trimmed, so a reply of only spaces is rejected and never sent.
				String content = contentEt.getText().toString().trim();
				if (TextUtils.isEmpty(content)) {
					ToastUtils.showToast("回复内容不能为空!", this);
					return;
				}
				ToastUtils.hideKeyboard(contentEt, this);
				JSONArray params = new JSONArray();
				params.put(item.getOid());
				params.put(content);
				progressView.setVisibility(View.VISIBLE);
				RequestUtils.request(this, "replyAudit", params, replyResult, handler);
				break;
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof SubmitReplyResultBean) {
			replyResult = (SubmitReplyResultBean) msg.obj;
			// Any other status keeps the screen and the typed text, so the reply can be sent
			// again.
			if (replyResult.getStatus() == 1) {
				ToastUtils.showToast("回复成功!", this);
				ToastUtils.needRefresh = true;
				finish();
			} else {
				ToastUtils.showToast("回复失败!", this);
			}
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		progressView.setVisibility(View.GONE);
	}

}
