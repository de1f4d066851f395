/*
 * A work report screen for one task: it loads an existing feedback read-only, or creates a new one
 * and lets the user fill it in and submit it. The "type" extra picks the mode: "ck" is view mode,
 * anything else is edit mode. In edit mode, initView sends createValueObject, and the reply fills
 * createdValue. Its oid is required when the save button runs: picked attachments are uploaded
 * first, then saveReport posts saveValueObject with the returned keys. When an "item" extra is
 * present, fetchFeedBack loads that feedback and fills the dates, progress, remark and
 * attachments. All replies reach responseHandler, which tells them apart by the class of msg.obj;
 * status codes are 1 completed, 2 delayed, 3 on track.
 */
package com.ellelix.collaboration.activity.plan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import app.common.AppConstants;
import app.common.FinishListener;
import app.common.ImagePickCallback;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.ImageListAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.AttachmentBean;
import com.ellelix.collaboration.bean.CreateObjectBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.HBInfoBean;
import com.ellelix.collaboration.bean.HBResultBean;
import com.ellelix.collaboration.bean.JobDetailInfoBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.FileDownloadUtils;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.RoundProgressBar;
import com.ellelix.collaboration.weight.picker.DateSelectListener;
import com.ellelix.collaboration.weight.swipe.RefreshSwipeMenuListView;
import com.ellelix.collaboration.weight.swipe.SwipeMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * 文件名：WorkReportActivity 类说明：工作汇报
 */
public class WorkReportActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        RadioGroup.OnCheckedChangeListener, RefreshSwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {

    /**
     * 滚动条显示百分比
     */
    private TextView progressText;

    /**
     * 滚动条
     */
    private SeekBar progressSeekBar;

    /**
     * 返回
     */
    private View titleLeftView;

    /**
     * 保存
     */
    private View titleRightView;

    /**
     * 标题
     */
    private TextView titleText;

    /**
     * 保存
     */
    private TextView titleRightText;

    /**
     * 汇报头部信息
     */
    private View htLinear;

    /**
     * 添加附件
     */
    private View addButton;

    /**
     * 实际开始 ，预计完成，实际完成 ，评论内容View
     */
    private TextView startDateText, expectedEndText, actualEndText, remarkText;

    /**
     * 进度条
     */
    private ProgressBar progressBar;

    /**
     * 实际开始 ，预计完成，实际完成 View点击 事件View
     */
    private View startLinear, expectedEndLinear, actualEndLinear;

    /**
     * 实际完成，预计完成 ，实际开始 箭头
     */
    private ImageView actualEndArrowIcon, expectedEndArrowIcon, startArrowIcon;

    /**
     * 编辑框
     */
    private EditText contentEdit;

    /**
     * 状态radioGroup及三种单独的状态RadioButton
     */
    private RadioGroup statusRadioGroup;
    /**
     * In onCheckedChanged these three buttons map to status codes 3, 2 and 1 respectively.
     */
    private RadioButton onTrackRadio, delayedRadio, completedRadio;

    /**
     * 标题，签发，开始，结束
     */
    private TextView htTitle, htSign, htStart, htEnd;
    /**
     * 管控等级
     */
    private TextView htControlLevel;

    /**
     * 汇报头部箭头
     */
    private ImageView htArrowIcon;

    /**
     * 列表显示的View
     */
    private RefreshSwipeMenuListView attachmentList;

    /**
     * 附件数据
     */
    private List<RecyclerImageBean> attachmentItems = new ArrayList<RecyclerImageBean>();

    /**
     * 已加载的附件
     */
    private List<AttachmentBean> attachments;

    /**
     * 适配器
     */
    private ImageListAdapter listAdapter;

    /**
     * 响应
     */
    private HBInfoBean detailResponse = new HBInfoBean();
    /**
     * Each holder is passed to BaseApplication.POST with its request, and is reassigned from
     * msg.obj when a reply of its class reaches the handler.
     */
    private CreateObjectBean createResponse = new CreateObjectBean();
    private HBResultBean submitResponse = new HBResultBean();

    /**
     * POST请求
     */
    private RequestParams requestParams;
    /**
     * Shared by every request method: each call rebuilds them, so a new request replaces the
     * previous one's objects.
     */
    private JSONObject requestJson, paramObject;
    private JSONArray serviceParamList;

    /**
     * Values of the loaded feedback (view path) and of the newly created report (edit path);
     * createdValue's oid is required to save, and its schedule seeds applyStatus.
     */
    private HBInfoBean.ResultBean.ValueObjectBean detailValue;
    /**
     * Taken from the "item" extra; when present its oid is fetched after initView.
     */
    private JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean.DataListBean feedBackItem;
    private CreateObjectBean.ValueObjectBean createdValue;
    /**
     * Passed to POST as the error holder; its tag ("create" or "submit") lets the handler pick the
     * message shown.
     */
    private ErrorInfoBean errorInfo;
    /**
     * Taken from the "job" extra; onCreate finishes when it is null, so initView and saveReport
     * read it without checks.
     */
    private JobDetailInfoBean.ResultBean.ValueObjectBean jobDetail;
    /**
     * 百分百显示
     */
    private TextView numberCountText;
    /**
     * 百分百
     */
    private RoundProgressBar roundProgressBar;
    /**
     * 百分百dialog
     */
    private View numberProgressView;
    /**
     * 加载
     */
    private View loadingView;

    /**
     * URL地址
     */
    private String serviceUrl;

    /**
     * 业务类型，实际开始，实际完成，预计完成，反馈内容，反馈时间
     */
    private String type, actualStartDate, actualEndDate, expectedEndDate, remark, feedBackDate;

    /**
     * 状态码，滚动条进度，已加载的状态
     */
    private int statusCode, schedule,  scheduleStatus;

    /**
     * One listener serves all three date rows: onClick sets pendingDateView to the row's text view
     * before opening the picker, and the picked date is written there.
     */
    private DateSelectListener dateListener = new DateSelectListener() {

        @Override
        public void onDateSelected(Date date) {
            pendingDateView.setText(DatePickerUtils.formatDate(date));

        }
    };

    /**
     * Assigned only by the three date cases in onClick, so it is non-null whenever the picker can
     * call back.
     */
    private TextView pendingDateView;

    /**
     * Turns each picked path into a list entry marked as a local file and appends it to
     * attachmentItems, which the save button uploads before saving.
     */
    public ImagePickCallback callback = new ImagePickCallback() {
        @Override
        public void onSuccess(List<String> paths) {
            super.onSuccess(paths);
            for (String path : paths) {
                new RecyclerImageBean();
                RecyclerImageBean imageBean = new RecyclerImageBean();
                // The display name is the last path segment, while the full path is kept for
                // opening and uploading the file.
                imageBean.setImgName(new File(path).getName());
                imageBean.setImgFullName(path);
                imageBean.setFile(true);
                imageBean.setPathStr(path);
                attachmentItems.add(imageBean);
            }
            // The adapter holds the same list, so refreshing it shows the new entries.
            listAdapter.notifyDataSetChanged();
        }
    };

    /**
     * arg1 = 1 网络错误 arg1 = 2 接口响应（详情、创建、提交、错误信息）
     */
    private Handler responseHandler = new ResponseHandler() {
        // Hides the loading overlay so the screen can be used again after a failed request.
        @Override
        public void onNetworkError(Message msg) {
            // 连接错误（提示由 ResponseHandler 给出）：收起加载框
            if (loadingView != null) loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(Message msg) {
            // loadingView is bound in initView; a reply that arrives while it is unset is dropped.
            if (loadingView == null) {
                return;
            }
            // arg1 2 is a parsed reply (a network failure goes to onNetworkError). The reply kind is
            // told apart by the class of msg.obj, and only one of the blocks below matches.
            switch (msg.arg1) {
                // Case 2 carries a parsed reply; the block that runs is chosen by the runtime
                // class of msg.obj.
                case 2:

                    /**
                     * 汇报单详情
                     */
                    if (msg.obj instanceof HBInfoBean) {
                        loadingView.setVisibility(View.GONE);
                        detailResponse = (HBInfoBean) msg.obj;
                        if (detailResponse.getResult() != null) {
                            detailValue = detailResponse.getResult().getValueObject();
                            if (detailValue != null) {
                                // The loaded status may arrive as a text label or as a numeric
                                // code; both map to the same value, and anything else, null
                                // included, becomes 3 (on track). For example, "1" gives 1, and an
                                // empty value gives 3.
                                if ("预计延期".equals(detailValue.getScheduleStatus())
                                        || "2".equals(detailValue.getScheduleStatus())) {
                                    scheduleStatus = 2;
                                } else if ("已完成".equals(detailValue.getScheduleStatus())
                                        || "1".equals(detailValue.getScheduleStatus())) {
                                    scheduleStatus = 1;
                                } else {
                                    scheduleStatus = 3;
                                }
                                // showStatusRadio checks the matching button; applyStatus then
                                // sets statusCode, a default remark and the visible date rows.
                                // Because createdValue is null in view mode, applyStatus starts
                                // the seek bar at 0.
                                showStatusRadio(scheduleStatus);
                                applyStatus(scheduleStatus);

                                startDateText.setText(detailValue.getRealStartDate());
                                expectedEndText.setText(detailValue.getExpecteEndDate());
                                actualEndText.setText(detailValue.getRealEndDate());

                                // View mode shows this progress bar, not the seek bar, so the
                                // loaded schedule goes here.
                                progressBar.setProgress(Integer.valueOf(detailValue.getSchedule()));
                                remarkText.setText(detailValue.getRemark());
                                progressText.setText(detailValue.getSchedule() + "%");

                                // Loaded attachments replace the list contents; entries without a
                                // file name are skipped.
                                attachments = detailValue.getAttachments();
                                DebugLog.warn("附件:", attachments == null ? "为空!" : attachments.toString());
                                if (attachments != null) {
                                    attachmentItems.clear();
                                    // Edit mode is turned off so loaded attachments are shown as
                                    // read-only entries.
                                    listAdapter.setEditMode(false);
                                    for (AttachmentBean attachment : attachments) {
                                        if (attachment.getFileName() != null) {
                                            attachmentItems.add(RecyclerImageBean
                                                    .attachemtBeanTo(attachment, WorkReportActivity.this));
                                        }
                                    }
                                    listAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    /**
                     * 创建汇报单
                     */
                    if (msg.obj instanceof CreateObjectBean) {
                        // Reply to createReport: shows the server's status, dates and progress for
                        // the new report.
                        try {
                            loadingView.setVisibility(View.GONE);
                            createResponse = (CreateObjectBean) msg.obj;
                            if (createResponse.getResult() != null) {
                                createdValue = createResponse.getResult().getValueObject();
                                if (createdValue != null) {
                                    // Only the numeric codes are mapped here; any other value
                                    // falls back to 3.
                                    if ("2".equals(createdValue.getScheduleStatus())) {
                                        scheduleStatus = 2;
                                    } else if ("1".equals(createdValue.getScheduleStatus())) {
                                        scheduleStatus = 1;
                                    } else {
                                        scheduleStatus = 3;
                                    }
                                    // Only the button is checked here. In edit mode, the group
                                    // listener set in initView calls applyStatus when the checked
                                    // button actually changes.
                                    showStatusRadio(scheduleStatus);
                                    startDateText.setText(createdValue.getRealStartDate());
                                    expectedEndText.setText(createdValue.getExpecteEndDate());
                                    actualEndText.setText(createdValue.getRealEndDate());

                                    // An empty schedule counts as 0: "" gives 0%, and "40" gives
                                    // 40%.
                                    int schedule = Integer.valueOf(
                                            TextUtils.isEmpty(createdValue.getSchedule()) ? "0" : createdValue.getSchedule());
                                    progressBar.setProgress(schedule);
                                    progressText.setText(schedule + "%");
                                    // The start-date row is made clickable only when the server
                                    // gave no actual start date. Saving needs a non-empty start
                                    // date, so the user must pick one in that case.
                                    if (TextUtils.isEmpty(createdValue.getRealStartDate())) {
                                        startLinear.setOnClickListener(WorkReportActivity.this);
                                    } else {
                                        startDateText.setText(createdValue.getRealStartDate());
                                    }
                                } else {
                                    ToastUtils.showToast("汇报单创建失败,请重新创建!", WorkReportActivity.this);
                                }
                            } else {
                                ToastUtils.showToast("汇报单创建失败,请重新创建!", WorkReportActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 提交汇报单
                     */
                    if (msg.obj instanceof HBResultBean) {
                        loadingView.setVisibility(View.GONE);
                        submitResponse = (HBResultBean) msg.obj;
                        // A status of 1 returns result code 200 with the launching intent and
                        // closes the screen; any other status leaves it open with the overlay
                        // hidden.
                        if (submitResponse.getStatus() == 1) {
                            setResult(200, getIntent());
                            finish();
                        }
                    }

                    /**
                     * ErrorInfobean
                     */
                    if (msg.obj instanceof ErrorInfoBean) {
                        loadingView.setVisibility(View.GONE);
                        errorInfo = (ErrorInfoBean) msg.obj;
                        DebugLog.warn("ErrorInfo的tag", errorInfo.tag);
                        // The tag was set by the request that failed: a create failure shows a
                        // fixed message. Other failures show the first entry of the result list,
                        // or of the error list when result is null.
                        if ("create".equals(errorInfo.tag)) {
                            ToastUtils.showToast("创建汇报单失败,请退出重新创建!", WorkReportActivity.this);
                        } else {
                            ToastUtils.showToast(errorInfo.getResult() != null ? (String) errorInfo.getResult().get(0)
                                            : (String) errorInfo.getError().get(0),
                                    WorkReportActivity.this);
                        }
                    }
                    break;
            }

        }

    };

    /**
     * 初始化view
     */
    private void initView() {
        // Binds every view before the mode branch at the end. The edit branch sends createReport,
        // which needs loadingView and listAdapter to be bound already.
        numberCountText = (TextView) findViewById(R.id.numberCount);
        numberProgressView = findViewById(R.id.workreport_numberProgress);
        numberProgressView.setOnClickListener(this);
        roundProgressBar = (RoundProgressBar) findViewById(R.id.numberProgress);
        findViewById(R.id.workreport_main);
        loadingView = findViewById(R.id.workreport_progress);
        loadingView.setOnClickListener(this);
        titleLeftView = findViewById(R.id.title_leftlinear);
        titleLeftView.setOnClickListener(this);
        titleRightView = findViewById(R.id.title_rightlinear);
        titleRightView.setOnClickListener(this);
        titleRightText = (TextView) findViewById(R.id.title_right);
        titleRightText.setText(R.string.sure);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText(R.string.report_title);

        htLinear = findViewById(R.id.report_htlinear);
        htTitle = (TextView) findViewById(R.id.report_ht_title);
        htSign = (TextView) findViewById(R.id.report_ht_sign);
        htControlLevel = (TextView) findViewById(R.id.report_ht_gxdj);
        htStart = (TextView) findViewById(R.id.report_ht_start);
        htEnd = (TextView) findViewById(R.id.report_ht_end);
        htArrowIcon = (ImageView) findViewById(R.id.report_ht_iv);

        statusRadioGroup = (RadioGroup) findViewById(R.id.report_rg_linear);
        startLinear = findViewById(R.id.report_sjks_linear);
        startDateText = (TextView) findViewById(R.id.report_sjks_tv);
        startArrowIcon = (ImageView) findViewById(R.id.report_sjks_iv);
        expectedEndLinear = findViewById(R.id.report_yjwc_linear);
        expectedEndText = (TextView) findViewById(R.id.report_yjwc_tv);
        expectedEndArrowIcon = (ImageView) findViewById(R.id.report_yjwc_iv);
        actualEndLinear = findViewById(R.id.report_sjwc_linear);
        actualEndText = (TextView) findViewById(R.id.report_sjwc_tv);
        actualEndArrowIcon = (ImageView) findViewById(R.id.report_sjwc_iv);
        onTrackRadio = (RadioButton) findViewById(R.id.report_rb_zcjx);
        delayedRadio = (RadioButton) findViewById(R.id.report_rb_yjyq);
        completedRadio = (RadioButton) findViewById(R.id.report_rb_ywc);

        // Fills the header from the task; a plan date that is null or the literal "null" shows as
        // blank after its label.
        if (jobDetail != null) {
            htTitle.setText(jobDetail.getName());
            htSign.setText(jobDetail.getRefenceNote());
            htStart.setText("计划开始:" + (jobDetail.getPlanBeginDate() == null || "null".equals(jobDetail.getPlanBeginDate()) ? ""
                    : jobDetail.getPlanBeginDate()));
            htEnd.setText("计划结束:" + (jobDetail.getPlanEndDate() == null || "null".equals(jobDetail.getPlanEndDate()) ? ""
                    : jobDetail.getPlanEndDate()));
            htControlLevel.setText(jobDetail != null ? jobDetail.getControlLevel() : "");
        }
        progressText = (TextView) findViewById(R.id.report_progress);
        progressSeekBar = (SeekBar) findViewById(R.id.report_seekbar);
        progressBar = (ProgressBar) findViewById(R.id.report_progressbar);
        contentEdit = (EditText) findViewById(R.id.report_content_et);
        remarkText = (TextView) findViewById(R.id.report_content_tv);

        addButton = findViewById(R.id.report_add);
        addButton.setOnClickListener(this);
        progressSeekBar.setOnSeekBarChangeListener(this);

        attachmentList = (RefreshSwipeMenuListView) findViewById(R.id.workreport_list);

        // The adapter wraps attachmentItems itself, so adds and removes elsewhere show up after
        // notifyDataSetChanged.
        listAdapter = new ImageListAdapter(this, attachmentItems);
        listAdapter.setEditMode(true);
        attachmentList.setAdapter(listAdapter);
        attachmentList.setListViewMode(3);
        attachmentList.setOnItemClickListener(this);

        // View mode hides saving, adding, the arrows and the editor, and shows the remark text
        // instead. Radio clicks go to onClick, which restores the loaded status; no checked-change
        // listener is set, so a tap never calls applyStatus.
        if ("ck".equals(type)) {
            titleRightView.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
            htArrowIcon.setVisibility(View.GONE);
            startArrowIcon.setVisibility(View.GONE);
            expectedEndArrowIcon.setVisibility(View.GONE);
            actualEndArrowIcon.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

            completedRadio.setOnClickListener(this);
            delayedRadio.setOnClickListener(this);
            onTrackRadio.setOnClickListener(this);
            contentEdit.setVisibility(View.GONE);
            remarkText.setVisibility(View.VISIBLE);
        } else {
            // Edit mode starts as completed at 100%. The checked-change and date-row listeners are
            // attached after these defaults, so the defaults do not pass through onCheckedChanged.
            showStatusRadio(1);
            applyStatus(1);
            progressSeekBar.setProgress(100);
            // Creates the server-side report now; its oid arrives in the handler and is required
            // before saving.
            createReport(jobDetail.getTaskSingleOid());

            htLinear.setOnClickListener(this);
            statusRadioGroup.setOnCheckedChangeListener(this);
            expectedEndLinear.setOnClickListener(this);
            actualEndLinear.setOnClickListener(this);
            progressSeekBar.setVisibility(View.VISIBLE);
            progressText.setText("100%");
            contentEdit.setVisibility(View.VISIBLE);
            remarkText.setVisibility(View.GONE);
        }

    }

    /**
     * Hands responseHandler to the base activity.
     */
    @Override
    public Handler bindHandler() {
        return responseHandler;
    }

    /**
     * Maps the checked button to a status code; an unknown id leaves 0, which applyStatus accepts
     * and only resets the progress for.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int status = 0;
        switch (checkedId) {
            case R.id.report_rb_zcjx:
                status = 3;
                break;
            case R.id.report_rb_yjyq:
                status = 2;
                break;
            case R.id.report_rb_ywc:
                status = 1;
                break;
            default:
                break;
        }
        applyStatus(status);
    }

    /**
     * Handles the title buttons, adding attachments, the three date rows and, in view mode, the
     * status buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_rightlinear:
                // Form values are copied into fields because saveReport may run later, after the
                // asynchronous upload finishes.
                remark = contentEdit.getText().toString();
                actualStartDate = startDateText.getText().toString();
                expectedEndDate = expectedEndText.getText().toString();
                actualEndDate = actualEndText.getText().toString();
                feedBackDate = DatePickerUtils.formatDate(new Date());
                // Saving needs the oid from the create reply; without it the user is told to leave
                // and start again.
                if (createdValue == null || TextUtils.isEmpty(createdValue.getOid())) {
                    ToastUtils.showToast("创建汇报单出现异常，请退出重新创建!", this);
                } else {
                    // statusCode is 0 until a status is applied. The start date is required next;
                    // with attachments, files are uploaded first and saveReport gets their keys,
                    // otherwise it gets null.
                    if (statusCode > 0) {
                        if (!TextUtils.isEmpty(startDateText.getText())) {
                            if (attachmentItems.size() > 0) {
                                RequestUtils.uploadFiles(attachmentItems, roundProgressBar, numberProgressView,
                                        numberCountText,
                                        loadingView, WorkReportActivity.this, new FinishListener() {

                                            @Override
                                            public void onfinish(List<String> ids) {
                                                saveReport(ids);
                                            }
                                        });
                            } else {
                                saveReport(null);
                            }
                        } else {
                            ToastUtils.showToast("实际开始时间不能为空!", this);
                        }
                    } else {
                        ToastUtils.showToast("请选择状态!", this);
                    }
                }

                break;

            case R.id.report_add:
                // Picked paths come back through callback.
                ImagePicker.pick(this, ImagePicker.buildConfig(callback));
                break;
            case R.id.report_sjks_linear:
                // Tells dateListener which text view receives the picked date.
                pendingDateView = startDateText;
                DatePickerUtils.showDatePicker(WorkReportActivity.this, getSupportFragmentManager(), dateListener);
                break;

            case R.id.report_sjwc_linear:
                pendingDateView = actualEndText;
                DatePickerUtils.showDatePicker(WorkReportActivity.this, getSupportFragmentManager(), dateListener);
                break;
            case R.id.report_yjwc_linear:
                pendingDateView = expectedEndText;
                DatePickerUtils.showDatePicker(WorkReportActivity.this, getSupportFragmentManager(), dateListener);
                break;

            // 查看模式下点击状态时恢复为已加载的状态
            case R.id.report_rb_zcjx:
                // Re-checks the loaded status, so in view mode a tap cannot change the shown
                // status.
                showStatusRadio(scheduleStatus);
                break;

            case R.id.report_rb_yjyq:
                showStatusRadio(scheduleStatus);
                break;

            case R.id.report_rb_ywc:
                showStatusRadio(scheduleStatus);
                break;

        }
    }

    /**
     * Sets the layout, registers the activity, builds the service URL and reads the extras. It
     * finishes before initView when no task was passed, then loads the feedback if one was given.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_report);
        BaseApplication.addActivity(this);
        String uploadUrl = AppConstants.httpPrefix + PrefUtils.getServerAddress(this) + "/FileUploadService.upload";
        // The service endpoint, built from the stored server address; all three requests post
        // here.
        serviceUrl = AppConstants.httpPrefix + PrefUtils.getServerAddress(this) + "/ws/wadl/message/invoke";
        type = getIntent().getStringExtra("type");
        jobDetail = (JobDetailInfoBean.ResultBean.ValueObjectBean) getIntent().getSerializableExtra("job");
        if (jobDetail == null) {
            finish();
            return;
        }
        feedBackItem = (JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean.DataListBean) getIntent()
                .getSerializableExtra("item");
        initView();
        if (feedBackItem != null) {

            // The detail reply fills the form through the handler's HBInfoBean branch.
            fetchFeedBack(feedBackItem.getOid());
        }

    }

    /**
     * The row id is used as the index into attachmentItems to pick the file to open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileDownloadUtils.openFile(attachmentItems.get((int) id), this);
    }

    /**
     * Swipe-menu action 0 deletes the entry at that position; other actions do nothing.
     */
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            case 0:
                attachmentItems.remove(position);
                listAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }

    /**
     * Keeps schedule, which saveReport sends, in step with the seek bar, including changes made in
     * code, since fromUser is ignored. Reaching 100 checks the completed button, which in edit
     * mode leads to applyStatus(1).
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        schedule = progress;
        progressText.setText(schedule + "%");
        if (progress == 100) {
            statusRadioGroup.check(R.id.report_rb_ywc);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Refreshes the attachment list each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 显示不同的状态，进度条
     *
     * @param status
     */
    private void showStatusRadio(int status) {
        // Changes only the checked button and the date rows; status 3 leaves the rows as they are,
        // and an unknown code does nothing.
        switch (status) {

            case 3:
                onTrackRadio.setChecked(false);
                completedRadio.setChecked(false);
                onTrackRadio.setChecked(true);
                break;
            case 2:
                delayedRadio.setChecked(true);
                onTrackRadio.setChecked(false);
                expectedEndLinear.setVisibility(View.VISIBLE);
                completedRadio.setChecked(false);
                break;
            case 1:
                onTrackRadio.setChecked(false);
                delayedRadio.setChecked(false);
                expectedEndLinear.setVisibility(View.GONE);
                actualEndLinear.setVisibility(View.VISIBLE);
                completedRadio.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * 切换状态
     *
     * @param index 状态值
     */
    private void applyStatus(int index) {
        // The seek bar is first reset to the created report's schedule, or 0 before the create
        // reply. With schedule "40" and status 2, the bar shows 40%; status 1 then moves it to
        // 100%.
        int progress = 0;
        if (createdValue != null) {
            progress = Integer
                    .valueOf(TextUtils.isEmpty(createdValue.getSchedule()) ? "0" : createdValue.getSchedule());
        }
        progressSeekBar.setProgress(progress);
        progressText.setText(progress + "%");
        switch (index) {
            case 1:
                statusCode = 1;
                // Each status writes its default remark, replacing any text typed before the
                // status changed.
                contentEdit.setText("按计划已完成");
                expectedEndLinear.setVisibility(View.GONE);
                actualEndLinear.setVisibility(View.VISIBLE);
                progressSeekBar.setProgress(100);
                progressText.setText("100%");
                break;

            case 2:
                statusCode = 2;
                contentEdit.setText("按计划预计延期");
                expectedEndLinear.setVisibility(View.VISIBLE);
                actualEndLinear.setVisibility(View.GONE);
                break;
            case 3:
                contentEdit.setText("按计划正常进行");
                expectedEndLinear.setVisibility(View.GONE);
                actualEndLinear.setVisibility(View.GONE);
                statusCode = 3;
                break;
            default:
                break;
        }
    }

    /**
     * 查询反馈详情
     *
     * @param oid 反馈oid
     */
    private void fetchFeedBack(String oid) {
        // Posts {sessionID, serviceCode "findValueObjectPageInfo", serviceParamList [class name,
        // oid]}; the reply is parsed into an HBInfoBean.
        try {
            requestParams = new RequestParams(serviceUrl);
            requestJson = new JSONObject();
            requestJson.put("sessionID", PrefUtils.getSessionId(this));
            requestJson.put("serviceCode", "findValueObjectPageInfo");
            serviceParamList = new JSONArray();
            serviceParamList.put("ProjectPlanExecuteFeedBack");
            serviceParamList.put(oid);
            requestJson.put("serviceParamList", serviceParamList);
            DebugLog.warn(getClass().toString(), serviceParamList.toString());
            requestParams.setRequestBody(new StringBody(requestJson.toString(), "utf-8"));
            requestParams.setAsJsonContent(true);
            loadingView.setVisibility(View.VISIBLE);
            // No error holder is passed for this request.
            BaseApplication.POST(requestParams, detailResponse, null, responseHandler);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加汇报单
     *
     * @param oid 任务oid
     */
    private void createReport(String oid) {

        // Posts createValueObject with the class name and {taskSingleOid}; the reply fills
        // createdValue in the handler.
        try {
            requestParams = new RequestParams(serviceUrl);
            requestJson = new JSONObject();
            requestJson.put("sessionID", PrefUtils.getSessionId(this));
            requestJson.put("serviceCode", "createValueObject");
            serviceParamList = new JSONArray();
            serviceParamList.put("ProjectPlanExecuteFeedBack");
            paramObject = new JSONObject();
            paramObject.put("taskSingleOid", oid);
            serviceParamList.put(paramObject);
            requestJson.put("serviceParamList", serviceParamList);
            DebugLog.warn(String.valueOf(getClass()) + "", serviceParamList.toString());
            requestParams.setRequestBody(new StringBody(requestJson.toString(), "utf-8"));
            requestParams.setAsJsonContent(true);
            loadingView.setVisibility(View.VISIBLE);
            // The "create" tag makes a failed create show the fixed create-failure message.
            errorInfo = new ErrorInfoBean();
            errorInfo.tag = "create";
            BaseApplication.POST(requestParams, createResponse, errorInfo, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存汇报单
     *
     * @param ids 已上传附件的key
     */
    private void saveReport(List<String> ids) {
        // A completed report needs an actual end date, and a delayed one needs an expected end
        // date; both checks use the values captured in onClick.
        if (statusCode == 1 && TextUtils.isEmpty(actualEndDate)) {
            ToastUtils.showToast("实际完成日期不能为空!", this);
            return;

        }
        if (statusCode == 2 && TextUtils.isEmpty(expectedEndDate)) {
            ToastUtils.showToast("预计完成日期不能为空!", this);
            return;

        }
        try {
            requestParams = new RequestParams(serviceUrl);
            requestJson = new JSONObject();
            requestJson.put("sessionID", PrefUtils.getSessionId(this));
            requestJson.put("serviceCode", "saveValueObject");
            serviceParamList = new JSONArray();
            serviceParamList.put("ProjectPlanExecuteFeedBack");
            paramObject = new JSONObject();
            // The oid from the create reply identifies which report is saved.
            paramObject.put("oid", createdValue.getOid());
            // 汇报所属的任务（创建时给出，保存时一并提交）
            paramObject.put("taskSingleOid", jobDetail.getTaskSingleOid());
            // Status and progress are sent as strings, for example "1" and "100".
            paramObject.put("scheduleStatus", statusCode + "");
            paramObject.put("schedule", schedule + "");
            paramObject.put("remark", remark);
            paramObject.put("realStartDate", actualStartDate);
            paramObject.put("expecteEndDate", expectedEndDate);
            paramObject.put("realEndDate", actualEndDate);
            paramObject.put("feedBackDate", feedBackDate);
            // Each uploaded key is wrapped as {"addInfo":{"uploadKey":key}}; with null ids an
            // empty array is sent.
            JSONArray attachments = new JSONArray();
            JSONObject attachment;
            JSONObject temObject;
            if (ids != null) {
                for (String id : ids) {
                    attachment = new JSONObject();
                    temObject = new JSONObject();
                    temObject.put("uploadKey", id + "");
                    attachment.put("addInfo", temObject);
                    attachments.put(attachment);
                }
            }

            paramObject.put("attachments", attachments);
            serviceParamList.put(paramObject);
            requestJson.put("serviceParamList", serviceParamList);
            DebugLog.warn(String.valueOf(getClass()) + "", serviceParamList.toString());
            requestParams.setRequestBody(new StringBody(requestJson.toString(), "utf-8"));
            requestParams.setAsJsonContent(true);
            loadingView.setVisibility(View.VISIBLE);
            errorInfo = new ErrorInfoBean();
            // The "submit" tag routes failures to the server-message branch of the handler.
            errorInfo.tag = "submit";
            BaseApplication.POST(requestParams, submitResponse, errorInfo, responseHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
