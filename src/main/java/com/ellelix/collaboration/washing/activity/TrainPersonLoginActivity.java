/*
 * Collects a trainee's name, unit and ID number, remembers them in preferences, and sends them as
 * the trainPersonLogin request. The reply carries a session ID, which is stored, and papers
 * grouped by project, which are flattened into one list. A successful login then starts a paged
 * history query keyed by the stored ID. Both replies arrive through the same ResponseHandler,
 * which tells them apart by the bean type in msg.obj. When the screen resumes, the shared
 * ToastUtils.needRefresh flag decides whether history is reloaded.
 */
package com.ellelix.collaboration.washing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.TrainQuestionListBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.washing.bean.ProjectQuestionPaperListBean;
import com.ellelix.collaboration.washing.bean.QuestionResultListBean;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;
import com.hanweite.rimcould.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训人员登录：记下姓名、单位和身份证号（在线考试交卷时带上），
 * 服务器 trainPersonLogin [姓名, 单位, 身份证号] 核对培训人员，返回会话和各项目可参加的试卷；
 * 点击试卷进入在线考试（OnlineAnswerActivity，extra "item"），下方为本人的考试记录（QuestionResultQuery）
 */
public class TrainPersonLoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEt;
	private EditText unitEt;
	private EditText idEt;

	/**
	 * Backing list shared with paperAdapter. The handler clears and refills it in place so the
	 * adapter keeps the same reference, and click positions index straight into it.
	 */
	private List<TrainQuestionListBean.TrainQuestionBean> papers = new ArrayList<>();
	/**
	 * Same pattern for the history rows, filled from QuestionResultQuery replies.
	 */
	private List<QuestionResultListBean.QuestionResultHistoryBean> histories = new ArrayList<>();
	private BaseRecyclerAdapter<TrainQuestionListBean.TrainQuestionBean> paperAdapter;
	private BaseRecyclerAdapter<QuestionResultListBean.QuestionResultHistoryBean> historyAdapter;
	/**
	 * Set only once a login reply arrives, so onResume never queries history before the trainee is
	 * known.
	 */
	private boolean signedIn;

	private Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			// Login reply. The bean class, not a tag, separates it from the history reply handled
			// in the else branch.
			if (msg.obj instanceof ProjectQuestionPaperListBean) {
				ProjectQuestionPaperListBean paperList = (ProjectQuestionPaperListBean) msg.obj;
				// The session ID is saved before the history request is issued at the end of this
				// branch.
				PrefUtils.saveSessionId(TrainPersonLoginActivity.this, paperList.getSessionID());
				signedIn = true;
				// Clearing first keeps a repeated login from appending duplicates. Projects with
				// null papers are skipped, so projects holding 2, null and 3 papers give 5 rows.
				papers.clear();
				for (ProjectQuestionPaperListBean.ProjectListBean project : paperList.getResult().getDataList()) {
					if (project.getPapers() != null) {
						papers.addAll(project.getPapers());
					}
				}
				paperAdapter.notifyDataSetChanged();
				// Both section titles stay hidden until the first successful login.
				findViewById(R.id.paperTitleTv).setVisibility(View.VISIBLE);
				findViewById(R.id.historyTitleTv).setVisibility(View.VISIBLE);
				// History is chained off a successful login rather than requested in onCreate,
				// because it is filtered by the ID that was just saved.
				loadHistory();
			} else if (msg.obj instanceof QuestionResultListBean) {
				// Replaces the rows with at most one page of 20, the page size loadHistory asks
				// for.
				histories.clear();
				histories.addAll(((QuestionResultListBean) msg.obj).getResult().getDataList());
				historyAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_person_login);
		BaseApplication.addActivity(this);
		((TextView) findViewById(R.id.title_Text)).setText(R.string.train_person_login);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.trainLoginTv).setOnClickListener(this);
		nameEt = (EditText) findViewById(R.id.nameEt);
		unitEt = (EditText) findViewById(R.id.unitEt);
		idEt = (EditText) findViewById(R.id.idEt);
		// Prefilled with the values onClick last saved, so a returning trainee only has to tap
		// login.
		nameEt.setText(PrefUtils.getValue(this, "trainPersonName", ""));
		unitEt.setText(PrefUtils.getValue(this, "trainPersonUnit", ""));
		idEt.setText(PrefUtils.getValue(this, "trainPersonId", ""));

		RecyclerView paperRecycler = (RecyclerView) findViewById(R.id.paperRecycler);
		paperRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// Paper rows show the paper name and its company name. The history adapter below reuses
		// this item layout.
		paperAdapter = new BaseRecyclerAdapter<TrainQuestionListBean.TrainQuestionBean>(this, R.layout.layout_train_paper_item, papers) {
			@Override
			protected void convert(RecyclerViewHolder holder, TrainQuestionListBean.TrainQuestionBean item, int position) {
				holder.setText(R.id.paperNameTv, item.getName());
				holder.setText(R.id.paperProjectTv, item.getCompanyName());
			}
		};
		paperAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				Intent intent = new Intent(TrainPersonLoginActivity.this, OnlineAnswerActivity.class);
				// The whole paper bean goes out as the "item" extra, and position indexes the
				// papers list the adapter was built on.
				intent.putExtra("item", papers.get(position));
				startActivity(intent);
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		paperRecycler.setAdapter(paperAdapter);

		RecyclerView historyRecycler = (RecyclerView) findViewById(R.id.historyRecycler);
		historyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// History rows use the paper layout's two slots for the project name and the voucher date.
		historyAdapter = new BaseRecyclerAdapter<QuestionResultListBean.QuestionResultHistoryBean>(this, R.layout.layout_train_paper_item, histories) {
			@Override
			protected void convert(RecyclerViewHolder holder, QuestionResultListBean.QuestionResultHistoryBean item, int position) {
				holder.setText(R.id.paperNameTv, item.getProject());
				holder.setText(R.id.paperProjectTv, item.getVoucherDate());
			}
		};
		historyRecycler.setAdapter(historyAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 交卷后（OnlineAnswerActivity 置 needRefresh）刷新考试记录
		if (signedIn && ToastUtils.needRefresh) {
			// The flag is reset before reloading, so one submission causes one refresh.
			ToastUtils.needRefresh = false;
			loadHistory();
		}
	}

	/**
	 * Requests page 1 of QuestionResultQuery, up to 20 records, filtered on "identification". The
	 * ID comes from preferences rather than the text field, so edits that were never submitted do
	 * not change the filter.
	 */
	private void loadHistory() {
		JSONObject cond = new JSONObject();
		JsonHelper.putObject(cond, "identification", PrefUtils.getValue(this, "trainPersonId", ""));
		RequestUtils.queryPage(this, "QuestionResultQuery", 1, 20, cond, new QuestionResultListBean(), handler);
	}

	@Override
	public void onClick(View v) {
		// Back arrow. The only other click registered here is the login button.
		if (v.getId() == R.id.title_leftlinear) {
			finish();
			return;
		}
		String name = nameEt.getText().toString().trim();
		String unit = unitEt.getText().toString().trim();
		String id = idEt.getText().toString().trim();
		// All three fields are required after trimming, so input of only spaces counts as empty.
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(id)) {
			ToastUtils.showToast(R.string.train_person_incomplete, this);
			return;
		}
		// Saved before the request, so the values persist even if login fails and loadHistory
		// later reads this ID.
		PrefUtils.putValue(this, "trainPersonName", name);
		PrefUtils.putValue(this, "trainPersonUnit", unit);
		PrefUtils.putValue(this, "trainPersonId", id);
		ToastUtils.hideKeyboard(v, this);
		// The parameter array is positional: name, then unit, then ID.
		RequestUtils.request(this, "trainPersonLogin", new JSONArray().put(name).put(unit).put(id), new ProjectQuestionPaperListBean(), handler);
	}

	@Override
	public Handler bindHandler() {
		return handler;
	}
}
