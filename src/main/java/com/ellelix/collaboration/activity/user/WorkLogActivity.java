/*
 * Shows one work log read-only, in two stages. initView fills the screen at once from the list row
 * in "item" via showItem. initData then loads the full log by oid with loadVoucher, and showDetail
 * overlays its non-empty fields and adds the creator, recorder and cc lines the row lacks.
 * Pictures and attachments are parsed from comma-separated strings by toImages into lists shared
 * with the two RecyclerImageAdapters. If the load fails, the row data simply stays on screen.
 */
package com.ellelix.collaboration.activity.user;

import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.adapter.RecyclerImageAdapter;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.bean.WorkLogDetailBean;
import com.ellelix.collaboration.bean.WorkLogListBean;
import com.ellelix.collaboration.utils.FileDownloadUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.common.ViewClickListener;

/**
 * 文件名：WorkLogActivity 类说明：工作日志详情
 * <p>
 * extra "item"：日志列表的一条（WorkLogListBean.WorkLogBean），"oprStatus"：目前只有 "showInformation"（只读查看）。
 * 先用列表带来的数据显示标题、时间、内容、图片、附件、点赞数和评论数，再按 oid 读取日志对象
 * （loadValueObject [类编码为空, oid]，返回 WorkLogDetailBean：result.valueObject），
 * 用它补上创建人、记录人、抄送人，并以它的内容、时间、图片、附件为准。
 */
public class WorkLogActivity extends Base3Activity implements View.OnClickListener {
	/**
	 * 查看模式
	 */
	public static final String SHOW_INFORMATION = "showInformation";

	/**
	 * Required: when null, initView shows a toast and finishes, and initData sends nothing.
	 */
	private WorkLogListBean.WorkLogBean item;
	/**
	 * Falls back to SHOW_INFORMATION when empty or absent.
	 */
	private String oprStatus;
	/**
	 * Response target for loadVoucher, replaced by the response.
	 */
	private WorkLogDetailBean detailResponse = new WorkLogDetailBean();

	/**
	 * 标题，创建人/记录人，时间，内容，抄送，点赞数，评论数
	 */
	private TextView nameText, creatorText, timeText, contentText, ccText, thumbText, commentText;
	private View picturesLinear, attachLinear, progressView;
	private RecyclerView picturesRecycler, attachRecycler;

	/**
	 * 图片和附件（适配器与这里是同一个列表）
	 */
	private List<RecyclerImageBean> pictures = new ArrayList<>();
	private List<RecyclerImageBean> attachments = new ArrayList<>();
	private RecyclerImageAdapter picturesAdapter, attachAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_work_log;
	}

	@Override
	protected void initExtra() {
		item = (WorkLogListBean.WorkLogBean) getIntent().getSerializableExtra("item");
		oprStatus = getIntent().getStringExtra("oprStatus");
		if (TextUtils.isEmpty(oprStatus)) {
			oprStatus = SHOW_INFORMATION;
		}
	}

	@Override
	protected void initView() {
		((TextView) findViewById(R.id.title_Text)).setText(R.string.worklog_detail_title);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		// 只读查看,右边没有按钮
		findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
		nameText = (TextView) findViewById(R.id.workLogNameTv);
		creatorText = (TextView) findViewById(R.id.workLogCreatorTv);
		timeText = (TextView) findViewById(R.id.workLogTimeTv);
		contentText = (TextView) findViewById(R.id.workLogContentTv);
		ccText = (TextView) findViewById(R.id.workLogCcTv);
		thumbText = (TextView) findViewById(R.id.workLogThumbTv);
		commentText = (TextView) findViewById(R.id.workLogCommentTv);
		picturesLinear = findViewById(R.id.workLogPicturesLinear);
		attachLinear = findViewById(R.id.workLogAttachLinear);
		progressView = findViewById(R.id.workLogProgressLinear);
		picturesRecycler = (RecyclerView) findViewById(R.id.workLogPicturesRv);
		attachRecycler = (RecyclerView) findViewById(R.id.workLogAttachRv);

		// 图片:横向一排,点击全屏查看
		picturesAdapter = new RecyclerImageAdapter(pictures, this, false);
		ToastUtils.initImageRecycler(picturesRecycler, picturesAdapter, this, null, false);
		// 附件:显示文件名,点击打开(图片直接看,其它文件下载后打开)
		attachAdapter = new RecyclerImageAdapter(attachments, this, true);
		attachRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		attachRecycler.setAdapter(attachAdapter);
		attachAdapter.setOnItemClickListener(new ViewClickListener() {
			@Override
			public void onClick(View view, int position) {
				// Guards against a position beyond the current list, which showDetail may have
				// replaced with a shorter one.
				if (position < attachments.size()) {
					FileDownloadUtils.openFile(attachments.get(position), WorkLogActivity.this);
				}
			}
		});

		// Without an item nothing can be shown; initData repeats this check and sends no request.
		if (item == null) {
			ToastUtils.showToast(R.string.worklog_not_found, this);
			finish();
			return;
		}
		showItem();
	}

	@Override
	protected void initData() {
		// An empty oid also skips the request, leaving only the row data.
		if (item == null || TextUtils.isEmpty(item.getOid())) {
			return;
		}
		progressView.setVisibility(View.VISIBLE);
		// 类编码为空:服务器按 oid 找到日志
		RequestUtils.loadVoucher(null, item.getOid(), detailResponse, this, handler);
	}

	/**
	 * 显示列表带来的数据
	 */
	private void showItem() {
		nameText.setText(textOf(item.getName()));
		timeText.setText(textOf(item.getCreateTime()));
		contentText.setText(textOf(item.getContent()));
		setPictures(item.getPictures());
		setAttachments(item.getAttach());
		// getString formats the count into the resource's placeholder; the comment count below
		// works the same way.
		thumbText.setText(getString(R.string.worklog_thumb_count, item.getThumbsCount()));
		commentText.setText(getString(R.string.worklog_comment_count, item.getCommentCount()));
	}

	/**
	 * 显示读取到的日志对象;空的字段保留列表里的值
	 */
	private void showDetail(WorkLogDetailBean.ValueObjectBean detail) {
		// Each field replaces the row value only when non-empty. Pictures and attachments, when
		// present, replace the whole list rather than adding to it.
		if (!TextUtils.isEmpty(detail.getName())) {
			nameText.setText(detail.getName());
		}
		if (!TextUtils.isEmpty(detail.getCreatedate())) {
			timeText.setText(detail.getCreatedate());
		}
		if (!TextUtils.isEmpty(detail.getContent())) {
			contentText.setText(detail.getContent());
		}
		if (!TextUtils.isEmpty(detail.getPictures())) {
			setPictures(detail.getPictures());
		}
		if (!TextUtils.isEmpty(detail.getAttach())) {
			setAttachments(detail.getAttach());
		}
		// 创建人和记录人(不同时才都显示)
		String creator = nameOf(detail.getCreator());
		String recorder = nameOf(detail.getRecorder());
		StringBuilder people = new StringBuilder();
		if (!TextUtils.isEmpty(creator)) {
			people.append(getString(R.string.worklog_creator, creator));
		}
		// E.g. creator A with recorder A shows only the creator part, while A with B shows both,
		// separated by four spaces.
		if (!TextUtils.isEmpty(recorder) && !recorder.equals(creator)) {
			if (people.length() > 0) people.append("    ");
			people.append(getString(R.string.worklog_recorder, recorder));
		}
		creatorText.setText(people);
		// Hidden when neither name exists.
		creatorText.setVisibility(people.length() > 0 ? View.VISIBLE : View.GONE);
		// 抄送人
		StringBuilder cc = new StringBuilder();
		if (detail.getCcPerson() != null) {
			// Nameless people are skipped and the rest are joined with "、"; e.g. X, Y and Z give
			// "X、Y、Z".
			for (BaseVO person : detail.getCcPerson()) {
				String name = nameOf(person);
				if (TextUtils.isEmpty(name)) continue;
				if (cc.length() > 0) cc.append("、");
				cc.append(name);
			}
		}
		ccText.setText(getString(R.string.worklog_cc, cc.toString()));
		// Hidden when no named person remains.
		ccText.setVisibility(cc.length() > 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * 图片串("路径:名称"以逗号分隔)
	 */
	private void setPictures(String value) {
		// Refills the adapter's own list in place and sets its max count to the new size; e.g.
		// three parsed pictures give a max of 3.
		pictures.clear();
		pictures.addAll(toImages(value));
		picturesAdapter.setMaxCount(pictures.size());
		picturesAdapter.notifyDataSetChanged();
		// The section is hidden when the string parsed to nothing.
		picturesLinear.setVisibility(pictures.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * 附件串(格式同图片)
	 */
	private void setAttachments(String value) {
		attachments.clear();
		attachments.addAll(toImages(value));
		attachAdapter.setMaxCount(attachments.size());
		attachAdapter.notifyDataSetChanged();
		attachLinear.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/**
	 * 解析"路径:名称,路径:名称";没有名称的项用路径本身,名称取文件名
	 */
	private List<RecyclerImageBean> toImages(String value) {
		List<RecyclerImageBean> images = new ArrayList<>();
		// An empty or null string gives an empty list, which hides the section.
		if (TextUtils.isEmpty(value)) return images;
		for (String part : value.split(",")) {
			// Splits on commas and skips blank parts. Each trimmed part goes to
			// RecyclerImageBean.stringTo first, and a single bean is built from the raw part only
			// when that returns nothing.
			if (TextUtils.isEmpty(part.trim())) continue;
			List<RecyclerImageBean> parsed = RecyclerImageBean.stringTo(part.trim(), this);
			if (parsed.isEmpty()) {
				String path = part.trim();
				RecyclerImageBean image = new RecyclerImageBean();
				image.setImgFullName(path);
				image.setPathStr(path);
				// Backslashes become slashes only for the search. Each is one character, so the
				// index still fits the original string. E.g. "dir\a.jpg" gives "a.jpg", and a part
				// with no slash keeps its whole text because lastIndexOf returns -1.
				image.setImgName(path.substring(path.replace("\\", "/").lastIndexOf("/") + 1));
				parsed.add(image);
			}
			images.addAll(parsed);
		}
		return images;
	}

	@Override
	public void onRequestSuccess(Message msg) {
		progressView.setVisibility(View.GONE);
		if (msg.obj instanceof WorkLogDetailBean) {
			detailResponse = (WorkLogDetailBean) msg.obj;
			// A response without a result or value object leaves the row data as it is.
			if (detailResponse.getResult() != null && detailResponse.getResult().getValueObject() != null) {
				showDetail(detailResponse.getResult().getValueObject());
			}
		}
	}

	@Override
	public void onRequestFail(Message msg) {
		// 读取失败时仍显示列表带来的数据
		progressView.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_leftlinear) {
			finish();
		}
	}

	/**
	 * Null-safe name lookup for creator, recorder and cc people; a null name counts as empty in
	 * the checks above.
	 */
	private static String nameOf(BaseVO vo) {
		return vo == null ? null : vo.getName();
	}

}
