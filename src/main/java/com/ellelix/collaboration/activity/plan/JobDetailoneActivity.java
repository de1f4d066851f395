/*
 * Loads one plan task by the oid of the list row it was opened from, then builds its summary,
 * report records and urge records by hand into two linear layouts. Each reply replaces the held
 * detail and rebuilds everything, so loadDetail can run again, as it does when the report screen
 * returns 200. The report button appears only when the loaded task allows reporting, and it acts
 * only after a detail has loaded.
 */
package com.ellelix.collaboration.activity.plan;

import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.FeedbackRecordAdapter;
import com.ellelix.collaboration.adapter.JobDetailFeedbackAdapter;
import com.ellelix.collaboration.bean.JobDetailInfoBean;
import com.ellelix.collaboration.bean.PlanListBean;
import com.ellelix.collaboration.utils.RequestUtils;

import java.util.List;

import org.json.JSONArray;

/**
 * 任务详情（extra "job"：任务列表的一行 PlanListBean.ResultBean.DataListBean）：
 * 加载任务（findProjectPlanTask [任务 oid] → JobDetailInfoBean），显示概要、汇报记录和督办记录。
 * 点汇报记录以查看模式打开任务汇报（type "ck"，"job"、"item"）；可汇报时底部"汇报"新建汇报，
 * 汇报完成（结果码 200）后重新加载。
 */
public class JobDetailoneActivity extends Base3Activity implements View.OnClickListener {
	/**
	 * Request code for a new report; the reload needs both this code and result code 200.
	 */
	private static final int REQUEST_REPORT = 100;

	/**
	 * Row from the task list; it gives the oid to load and the name shown until the detail
	 * arrives.
	 */
	private PlanListBean.ResultBean.DataListBean job;
	private JobDetailInfoBean jobDetail = new JobDetailInfoBean();
	/**
	 * Loaded task, null until the first successful reply; it is passed as "job" to the report
	 * screen.
	 */
	private JobDetailInfoBean.ResultBean.ValueObjectBean valueObject;
	private View progressView;
	private TextView reportTv;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_job_detail;
	}

	@Override
	protected void initExtra() {
		job = (PlanListBean.ResultBean.DataListBean) getIntent().getSerializableExtra("job");
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText("任务详情");
		findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		progressView = findViewById(R.id.jobProgress);
		reportTv = (TextView) findViewById(R.id.jobReportTv);
		reportTv.setOnClickListener(this);
		// The name from the list row shows at once, and showDetail overwrites it with the server's
		// name.
		if (job != null) {
			((TextView) findViewById(R.id.jobName)).setText(job.getName());
		}
	}

	@Override
	protected void initData() {
		// A missing row closes the screen before any request, since loadDetail needs its oid.
		if (job == null) {
			finish();
			return;
		}
		loadDetail();
	}

	private void loadDetail() {
		progressView.setVisibility(View.VISIBLE);
		// The request parameters are a JSON array holding only the task oid, and the reply fills a
		// JobDetailInfoBean.
		RequestUtils.request(this, "findProjectPlanTask", new JSONArray().put(job.getOid()), jobDetail, handler);
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		if (!(msg.obj instanceof JobDetailInfoBean)) return;
		jobDetail = (JobDetailInfoBean) msg.obj;
		// A reply without a value object leaves the previous display as it was.
		if (jobDetail.getResult() == null || jobDetail.getResult().getValueObject() == null) return;
		valueObject = jobDetail.getResult().getValueObject();
		showDetail();
	}

	private void showDetail() {
		((TextView) findViewById(R.id.jobName)).setText(valueObject.getName());
		StringBuilder info = new StringBuilder();
		info.append("责任人：").append(textOf(valueObject.getDutyPerson()));
		info.append("\n责任部门：").append(textOf(valueObject.getResponseDepart()));
		info.append("\n计划时间：").append(textOf(valueObject.getPlanBeginDate())).append(" 至 ").append(textOf(valueObject.getPlanEndDate()));
		info.append("\n完成进度：").append(textOf(valueObject.getProgress()));
		info.append("\n状态：").append(textOf(valueObject.getStatus()));
		((TextView) findViewById(R.id.jobInfoTv)).setText(info);

		JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean addInfo = valueObject.getAddInfo();
		// The button is hidden when addInfo is absent or does not allow feedback.
		reportTv.setVisibility(addInfo != null && addInfo.isCanBackFeed() ? View.VISIBLE : View.GONE);

		// 汇报记录：点一条以查看模式打开
		LinearLayout feedbackLinear = (LinearLayout) findViewById(R.id.jobFeedbackLinear);
		// Cleared first so that a reload replaces the rows instead of adding a second copy.
		feedbackLinear.removeAllViews();
		if (addInfo != null && addInfo.getProjectPlanExecuteFeedBackList() != null
				&& addInfo.getProjectPlanExecuteFeedBackList().getDataList() != null) {
			final List<JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean.DataListBean> feedbacks
					= addInfo.getProjectPlanExecuteFeedBackList().getDataList();
			FeedbackRecordAdapter feedbackAdapter = new FeedbackRecordAdapter(feedbacks, this, "hb");
			// Rows come from the adapter's getView with no recycled view and are added straight
			// into the layout, so every record gets its own view.
			for (int i = 0; i < feedbackAdapter.getCount(); i++) {
				// The position is copied to a final local so that each click listener opens its
				// own record.
				final int position = i;
				View row = feedbackAdapter.getView(i, null, feedbackLinear);
				row.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(JobDetailoneActivity.this, WorkReportActivity.class);
						intent.putExtra("type", "ck");
						intent.putExtra("job", valueObject);
						intent.putExtra("item", feedbacks.get(position));
						startActivity(intent);
					}
				});
				feedbackLinear.addView(row);
			}
		}

		// 督办记录
		LinearLayout divisionLinear = (LinearLayout) findViewById(R.id.jobDivisionLinear);
		divisionLinear.removeAllViews();
		if (addInfo != null && addInfo.getTaskDivisionList() != null && addInfo.getTaskDivisionList().getDataList() != null) {
			List<JobDetailInfoBean.DataListBean> divisions = addInfo.getTaskDivisionList().getDataList();
			// The division adapter also gets the task; these rows get no click listeners here.
			JobDetailFeedbackAdapter divisionAdapter = new JobDetailFeedbackAdapter(divisions, this, "cb");
			divisionAdapter.setJob(valueObject);
			for (int i = 0; i < divisionAdapter.getCount(); i++) {
				divisionLinear.addView(divisionAdapter.getView(i, null, divisionLinear));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.jobReportTv:
				// Before the first detail arrives the button does nothing.
				if (valueObject == null) return;
				Intent intent = new Intent(this, WorkReportActivity.class);
				intent.putExtra("job", valueObject);
				startActivityForResult(intent, REQUEST_REPORT);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 汇报为"已完成"时任务汇报界面返回 200
		if (requestCode == REQUEST_REPORT && resultCode == 200) {
			loadDetail();
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		progressView.setVisibility(View.GONE);
	}

}
