/*
 * Shows workflow mails in three paged lists, chosen by a radio group, and loads each through the
 * WfBizMailQuery page query with a different auditStatus. loadMails builds the condition and sends
 * it with handler. onRequestSuccess or onRequestFail then clears the loading flag; on success,
 * mails is either replaced (page 1) or appended to before the shared adapter refreshes. Scrolling
 * to the end, switching tabs, returning from the search screen and resuming after
 * ToastUtils.needRefresh was set all go through loadMails. For the pending list, the total count
 * is also saved in preferences and shown as a notification.
 */
package com.ellelix.collaboration.activity.user;

import static com.ellelix.collaboration.utils.ViewUtils.addPage;
import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.CommonListAdapter;
import com.ellelix.collaboration.adapter.CommonHolder;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.JsonUtils;
import com.ellelix.collaboration.utils.NotificationHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.ViewUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 流程邮件（待办通知的入口）：待办 / 已办理 / 我发起，查询方案 WfBizMailQuery，auditStatus 分别为 1 / 2 / 3，分页加载。
 * 点一封邮件打开审批界面（extra "item" 邮件，"type" 列表名）；已办理可经 YBLSearchActivity 筛选（JsonUtils.searchParams）。
 * 审批提交后（ToastUtils.needRefresh）回到本界面时重新加载。
 */
public class WorkflowActivity extends Base3Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		RadioGroup.OnCheckedChangeListener {
	/**
	 * Rows requested per query page.
	 */
	private static final int PAGE_SIZE = 20;
	/**
	 * Request code for YBLSearchActivity, matched again in onActivityResult.
	 */
	private static final int REQUEST_SEARCH = 100;

	/**
	 * Current list name. It is also passed to the review screen as "type" and compared by string
	 * in loadMails, onCheckedChanged and onRequestSuccess, so the three literals must stay
	 * identical everywhere.
	 */
	private String listType = "待办";
	/**
	 * Filter returned by the search screen. It is merged into the condition only for 已办理 and stays
	 * set when the user switches tabs.
	 */
	private JSONObject searchParams;
	private View progressView;
	private TextView titleRight;
	/**
	 * Backing list shared with the adapter: cleared on a tab change and on page-1 results, and
	 * appended to by addPage otherwise.
	 */
	private List<MailListBean.DataListBean> mails = new ArrayList<>();
	private final CommonListAdapter<MailListBean.DataListBean> adapter = new CommonListAdapter<MailListBean.DataListBean>(this, mails, R.layout.layout_workflow_item) {
		@Override
		public void convert(CommonHolder holder, MailListBean.DataListBean mail) {
			holder.setText(R.id.workflowItemAddresser, textOf(mail.getAddresser()));
			holder.setText(R.id.workflowItemTime, textOf(mail.getReceiveTime()));
			holder.setText(R.id.workflowItemSubject, textOf(mail.getSubject()));
			holder.setText(R.id.workflowItemActivity, textOf(mail.getActivityName()));
			holder.setText(R.id.workflowItemStatus, textOf(mail.getStatusStr()));
		}
	};
	/**
	 * Target bean passed to queryPage; it is replaced by the parsed response on success.
	 */
	private MailListBean mailList = new MailListBean();
	/**
	 * Page of the last request. onRequestSuccess uses the value 1 to choose between replacing and
	 * appending, and onRequestFail steps it back.
	 */
	private int currentPage = 1;
	/**
	 * Set from addPage after each successful load; it gates loading from the scroll callback.
	 */
	private boolean hasNext = false;
	/**
	 * True from loadMails until success or failure.
	 */
	private boolean loading = false;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_workflow;
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("流程审批");
		titleRight = (TextView) findViewById(R.id.title_right);
		titleRight.setText(R.string.search_filter);
		// Hidden at start because the default tab is 待办; onCheckedChanged shows it only for 已办理.
		findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		progressView = findViewById(R.id.workflowProgress);
		((RadioGroup) findViewById(R.id.workflowRg)).setOnCheckedChangeListener(this);
		ListView listView = (ListView) findViewById(R.id.workflowLv);
		listView.setEmptyView(findViewById(R.id.workflowEmptyTv));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// 滑到底部且还有下一页时加载下一页
		ViewUtils.onScrolledToEnd(listView, new Runnable() {
			@Override
			public void run() {
				// The loading check stops repeated end-of-list callbacks from requesting the same
				// next page twice.
				if (hasNext && !loading) loadMails(currentPage + 1);
			}
		});
	}

	@Override
	protected void initData() {
		loadMails(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset here so each setting of it causes only one reload, which fetches page
		// 1 of the current tab.
		if (ToastUtils.needRefresh) {
			ToastUtils.needRefresh = false;
			loadMails(1);
		}
	}

	private void loadMails(int page) {
		loading = true;
		// Set before the response arrives so onRequestSuccess knows whether it received page 1.
		// loadMails(1) from resume or search leaves the old rows in place until the success
		// replaces them.
		currentPage = page;
		JSONObject condition = new JSONObject();
		if ("已办理".equals(listType)) {
			JsonHelper.putString(condition, "auditStatus", "2");
			// 已办理的筛选条件
			if (searchParams != null) {
				Iterator<String> keys = searchParams.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					JsonHelper.putObject(condition, key, searchParams.opt(key));
				}
			}
		} else if ("我发起".equals(listType)) {
			JsonHelper.putString(condition, "auditStatus", "3");
		} else {
			JsonHelper.putString(condition, "auditStatus", "1");
		}
		progressView.setVisibility(View.VISIBLE);
		// The result arrives in onRequestSuccess or onRequestFail.
		RequestUtils.queryPage(this, "WfBizMailQuery", page, PAGE_SIZE, condition, mailList, handler);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.workflowDoneRb) {
			listType = "已办理";
		} else if (checkedId == R.id.workflowMineRb) {
			listType = "我发起";
		} else {
			listType = "待办";
		}
		findViewById(R.id.title_rightlinear).setVisibility("已办理".equals(listType) ? View.VISIBLE : View.GONE);
		// Cleared at once so rows from the previous tab never show while the new page loads.
		mails.clear();
		adapter.notifyDataSetChanged();
		loadMails(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ReviewActivity.class);
		// The position indexes mails directly; the list adds no header views.
		intent.putExtra("item", mails.get(position));
		intent.putExtra("type", listType);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.title_rightlinear:
				startActivityForResult(new Intent(this, YBLSearchActivity.class), REQUEST_SEARCH);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 筛选界面确定后（结果码 200），条件在 JsonUtils.searchParams
		if (requestCode == REQUEST_SEARCH && resultCode == 200) {
			// The filter is taken from the static JsonUtils.searchParams; the returned Intent is
			// not read.
			searchParams = JsonUtils.searchParams;
			loadMails(1);
		}
	}

	@Override
	public void onRequestSuccess(Message msg) {
		loading = false;
		progressView.setVisibility(View.GONE);
		// Any other result type is ignored, but loading and the progress view were already reset
		// above.
		if (msg.obj instanceof MailListBean) {
			mailList = (MailListBean) msg.obj;
			if (currentPage == 1) {
				mails.clear();
			}
			// Reset first so a response with no result stops further loading from the scroll
			// callback.
			hasNext = false;
			if (mailList.getResult() != null) {
				// Appends the new rows to mails and returns whether another page exists.
				hasNext = addPage(mails, mailList.getResult().getDataList(), mailList.getResult().getPage());
				// 待办数量：记下并发出待办通知（点通知回到本界面）
				if ("待办".equals(listType) && mailList.getResult().getPage() != null) {
					showTodoCount(mailList.getResult().getPage().getTotalNumber());
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	private void showTodoCount(int count) {
		PrefUtils.putValue(this, "messageCount", count);
		// A notification failure is only logged; the count was already saved just before.
		try {
			NotificationHelper.showTodoCountNotification(this, count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		loading = false;
		// Undoes the page advance so the next scroll retries the same page. For example, a failed
		// request for page 3 leaves currentPage at 2, and the next end-of-list scroll calls
		// loadMails(3) again.
		if (currentPage > 1) currentPage--;
		progressView.setVisibility(View.GONE);
	}
}
