/*
 * Screen that collects filters for searching handled mail and returns them to the screen that
 * opened it. onCreate builds the server URL, wires the views, then posts an init request; the
 * parsed reply arrives through the handler and replaces searchInitBean, which supplies the
 * mail-type choices. Staff rows open a staff picker for a result, and staffType records which row
 * receives the returned person. Date rows share one listener that writes into whichever TextView
 * dateTarget points at. Confirming stores the built filter JSON in the static
 * JsonUtils.searchParams and finishes with result code 200.
 */
package com.ellelix.collaboration.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.AppConstants;
import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.MailSearchInitBean;
import com.ellelix.collaboration.utils.DateHelper;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.JsonUtils;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.picker.DateSelectListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * 摘要：已办理搜索过滤项页面
 */
public class YBLSearchActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, ItemClickListener {

    /**
     * Set to FQR, ZFR or WTR just before the staff picker opens; onActivityResult reads it to
     * decide which of the three person fields the returned staff fills.
     */
    private String staffType;
    private String url;
    /**
     * Request objects are rebuilt from scratch on each loadSearchInit call, so no state carries
     * over between requests.
     */
    private RequestParams requestParams;
    private JSONObject requestJson;
    private JSONArray serviceParams;
    /**
     * Shown while the init request is pending and hidden in both handler callbacks.
     */
    private View progressView;

    private View titleLeftView;
    private View titleRightView;
    private View activityNameLayout;
    private View subjectLayout;
    private View startManLayout;
    private View encyclicManLayout;
    private View transmitManLayout;
    private View mailTypeLayout;
    private View startDateLayout;
    private View endDateLayout;

    private TextView titleText;
    private TextView titleRightText;
    private TextView startManText;
    private TextView encyclicManText;
    private TextView transmitManText;
    private TextView mailTypeText;
    private TextView startDateText;
    private TextView endDateText;
    private RadioGroup timeRadioGroup;
    /**
     * Target of the shared date listener; it is null until a date row is tapped, and the date rows
     * assign it right after opening the picker.
     */
    private TextView dateTarget;

    /**
     * Recreated on every click, including clicks that never launch the staff picker.
     */
    private Intent queryIntent;
    private ItemPickerDialog mailTypeDialog;
    /**
     * Captured when the mail-type row is tapped; onMyItemClick indexes it by position, which lines
     * up with mailTypeNames because both are filled in the same loop.
     */
    private List<MailSearchInitBean.ResultBean.QsInitDataBean.MailTypeBean> mailTypes;
    private EditText activityNameEdit;
    private EditText subjectEdit;
    /**
     * Person ids are kept beside the displayed names; buildSearchParams tests the name text but
     * sends the id.
     */
    private String startManId;
    private String encyclicManId;
    private String transmitManId;

    /**
     * 日期选择回调处理
     */
    private DateSelectListener dateListener = new DateSelectListener() {
        @Override
        public void onDateSelected(Date date) {
            dateTarget.setText(DatePickerUtils.formatDate(date));
        }
    };
    /**
     * Reused list of display names; it is cleared before each rebuild so repeated taps do not
     * duplicate entries.
     */
    private List<String> mailTypeNames = new ArrayList<String>();
    private String mailTypeId;
    /**
     * Starts as an empty bean so the getResult() checks in onClick see no data, instead of a null
     * bean, until the reply arrives.
     */
    private MailSearchInitBean searchInitBean = new MailSearchInitBean();

    private Handler handler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            // 连接错误（提示由 ResponseHandler 给出）：收起加载框
            progressView.setVisibility(View.GONE);
        }

        @Override
        public void onSuccess(Message msg) {
            // Hidden for any successful reply, whatever arg1 carries.
            progressView.setVisibility(View.GONE);
            // arg1 2 carries the parsed init bean (a network error goes to onNetworkError).
            switch (msg.arg1) {
                case 2:
                    Object object = msg.obj;
                    // The type check keeps the previous bean when obj is null or of another type.
                    if (object instanceof MailSearchInitBean) {
                        searchInitBean = (MailSearchInitBean) object;
                    }
                    break;
            }
        }
    };

    @Override
    public Handler bindHandler() {
        // Supplies this handler to BaseActivity.
        return handler;
    }

    @Override
    public void onClick(View v) {
        queryIntent = new Intent(this, StaffQueryActivity.class);
        queryIntent.putExtra("struId", "008210051003");

        switch (v.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_rightlinear:
                // The launching intent is returned unchanged; the filters travel through the
                // static JsonUtils.searchParams, so the caller must read that field when it gets
                // result code 200.
                Intent returnIntent = getIntent();
                JsonUtils.searchParams = buildSearchParams();
                setResult(200, returnIntent);
                finish();
                break;
            case R.id.yblsearch_fqrlinear:
                queryIntent.putExtra("type", "mail");
                // Recorded before launching so the result handler knows which field to fill; every
                // staff row uses request code 100.
                staffType = "FQR";
                startActivityForResult(queryIntent, 100);
                break;
            case R.id.yblsearch_zfrlinear:
                queryIntent.putExtra("type", "mail");
                staffType = "ZFR";
                startActivityForResult(queryIntent, 100);
                break;
            case R.id.yblsearch_wtrlinear:
                queryIntent.putExtra("type", "mail");
                staffType = "WTR";
                startActivityForResult(queryIntent, 100);
                break;
            case R.id.yblsearch_yjlxlinear:
                // The type dialog opens only when init data has arrived and holds at least one
                // mail type; otherwise the tap does nothing.
                if (searchInitBean.getResult() != null &&
                        searchInitBean.getResult().getQsInitData() != null) {
                    mailTypes = searchInitBean.getResult().getQsInitData().getMailType();
                    if (mailTypes != null && mailTypes.size() > 0) {
                        mailTypeNames.clear();
                        for (MailSearchInitBean.ResultBean.QsInitDataBean.MailTypeBean mail : mailTypes) {
                            mailTypeNames.add(mail.getValue());
                        }
                        mailTypeDialog.showItems(mailTypeNames);
                    }
                }
                break;
            case R.id.yblsearch_jsrqstartlinear:
                // The date listener writes to dateTarget only after the user picks a date, so
                // setting it after the picker call still reaches the right field.
                DatePickerUtils.showDatePicker(this, getSupportFragmentManager(), dateListener);
                dateTarget = startDateText;
                break;
            case R.id.yblsearch_jsrqendlinear:
                DatePickerUtils.showDatePicker(this, getSupportFragmentManager(), dateListener);
                dateTarget = endDateText;
                break;
        }
    }

    /**
     * 构建查询参数
     */
    private JSONObject buildSearchParams() {
        // A key is added only when its on-screen field is non-empty. Example: with only subject
        // "abc" and a start date of today, the result holds just subject and receiveTime_GTE.
        // Person and type entries send the stored ids, not the shown text.
        JSONObject json = new JSONObject();
        if (!TextUtils.isEmpty(activityNameEdit.getText()))
            JsonHelper.putString(json, "activityName_LIKE", activityNameEdit.getText().toString());
        if (!TextUtils.isEmpty(subjectEdit.getText()))
            JsonHelper.putString(json, "subject", subjectEdit.getText().toString());
        if (!TextUtils.isEmpty(startManText.getText()))
            JsonHelper.putString(json, "startMan", startManId);
        if (!TextUtils.isEmpty(encyclicManText.getText()))
            JsonHelper.putString(json, "encyclicMan", encyclicManId);
        if (!TextUtils.isEmpty(transmitManText.getText()))
            JsonHelper.putString(json, "transmitMan", transmitManId);
        if (!TextUtils.isEmpty(mailTypeText.getText()))
            JsonHelper.putString(json, "mailType", mailTypeId);
        if (!TextUtils.isEmpty(startDateText.getText()))
            JsonHelper.putString(json, "receiveTime_GTE", startDateText.getText().toString());
        if (!TextUtils.isEmpty(endDateText.getText()))
            JsonHelper.putString(json, "receiveTime_LTE", endDateText.getText().toString());
        return json;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 200 with extras is handled, and requestCode is not checked. The staff
        // object is read from the "staff" extra.
        if (200 == resultCode) {
            if (data != null && data.getExtras() != null) {
                BaseVO staff = (BaseVO) data.getSerializableExtra("staff");
                // Name and id are set together, so a non-empty name text always comes with the
                // matching id.
                if ("FQR".equals(staffType)) {
                    startManText.setText(staff.getName());
                    startManId = staff.getOid();
                } else if ("ZFR".equals(staffType)) {
                    encyclicManText.setText(staff.getName());
                    encyclicManId = staff.getOid();
                } else if ("WTR".equals(staffType)) {
                    transmitManText.setText(staff.getName());
                    transmitManId = staff.getOid();
                }
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each choice fills both date fields at once. Picking a date by hand afterwards overwrites
        // only that one field.
        switch (checkedId) {
            case R.id.yblsearch_rbday:
                // The "day" option sets both the start and the end to today's formatted date.
                startDateText.setText(DatePickerUtils.formatDate(new Date()));
                endDateText.setText(DatePickerUtils.formatDate(new Date()));
                break;
            case R.id.yblsearch_rbweek:
                startDateText.setText(DateHelper.getWeekStartDate());
                endDateText.setText(DateHelper.getWeekEndDate());
                break;
            case R.id.yblsearch_rbmonth:
                startDateText.setText(DateHelper.getMonthStartDate());
                endDateText.setText(DateHelper.getMonthEndDate());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yblsearch);
        BaseApplication.addActivity(this);
        // The URL is the configured protocol prefix plus the host saved in preferences plus the
        // service path; the init request posts to it.
        url = AppConstants.httpPrefix + PrefUtils.getServerHost(this) + "/ws/wadl/message/invoke";
        // initView must run before loadSearchInit, because loadSearchInit shows progressView and
        // would hit a null view otherwise.
        initView();
        loadSearchInit();
    }

    private void initView() {
        // Item taps in this dialog come back through onMyItemClick.
        mailTypeDialog = new ItemPickerDialog(this);
        mailTypeDialog.setOnItemClickListener(this);
        progressView = findViewById(R.id.yblsearch_progress);
        titleLeftView = findViewById(R.id.title_leftlinear);
        titleRightView = findViewById(R.id.title_rightlinear);
        titleLeftView.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        titleRightText = (TextView) findViewById(R.id.title_right);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText(R.string.search_filter);
        titleRightText.setText(R.string.sure);
        activityNameLayout = findViewById(R.id.yblsearch_ywgzlinear);
        activityNameLayout.setOnClickListener(this);
        activityNameEdit = (EditText) findViewById(R.id.yblsearch_ywgzTv);
        subjectLayout = findViewById(R.id.yblsearch_ztlinear);
        subjectLayout.setOnClickListener(this);
        subjectEdit = (EditText) findViewById(R.id.yblsearch_ztTv);
        startManLayout = findViewById(R.id.yblsearch_fqrlinear);
        startManLayout.setOnClickListener(this);
        startManText = (TextView) findViewById(R.id.yblsearch_fqrTv);
        encyclicManLayout = findViewById(R.id.yblsearch_zfrlinear);
        encyclicManLayout.setOnClickListener(this);
        encyclicManText = (TextView) findViewById(R.id.yblsearch_zfrTv);
        transmitManLayout = findViewById(R.id.yblsearch_wtrlinear);
        transmitManLayout.setOnClickListener(this);
        transmitManText = (TextView) findViewById(R.id.yblsearch_wtrTv);
        mailTypeLayout = findViewById(R.id.yblsearch_yjlxlinear);
        mailTypeLayout.setOnClickListener(this);
        mailTypeText = (TextView) findViewById(R.id.yblsearch_yjlxTv);
        startDateLayout = findViewById(R.id.yblsearch_jsrqstartlinear);
        startDateLayout.setOnClickListener(this);
        startDateText = (TextView) findViewById(R.id.yblsearch_jsrqstartTv);
        endDateLayout = findViewById(R.id.yblsearch_jsrqendlinear);
        endDateLayout.setOnClickListener(this);
        endDateText = (TextView) findViewById(R.id.yblsearch_jsrqendTv);
        timeRadioGroup = (RadioGroup) findViewById(R.id.yblsearch_rglinear);
        timeRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mailTypes, the list that was current when the dialog was shown. The
        // key is turned into a string by appending "".
        mailTypeText.setText(mailTypes.get(position).getValue());
        mailTypeId = mailTypes.get(position).getKey() + "";
        mailTypeDialog.dismiss();
    }

    /**
     * description:公文查询初始化
     */
    private void loadSearchInit() {
        try {
            // The body holds the session id, a service code and a parameter list of two strings,
            // and it is sent as JSON content.
            requestParams = new RequestParams(url);
            requestJson = new JSONObject();
            requestJson.put("sessionID", PrefUtils.getSessionId(this));
            requestJson.put("serviceCode", "findQuerySchemeDataByCode");
            serviceParams = new JSONArray();
            serviceParams.put("WfBizMailQuery");
            serviceParams.put("0082100510031001");
            requestJson.put("serviceParamList", serviceParams);
            requestParams.setRequestBody(new StringBody(requestJson.toString(), "utf-8"));
            requestParams.setAsJsonContent(true);
            DebugLog.warn(getClass() + "", requestJson.toString());
            // The progress view stays up until one of the handler callbacks hides it.
            progressView.setVisibility(View.VISIBLE);
            // The post runs asynchronously; the outcome reaches the handler's onSuccess or
            // onNetworkError.
            BaseApplication.POST(requestParams, searchInitBean, null, handler);
        } catch (Exception e) {
            // A failure while building the request is only printed. The progress view is never
            // shown in that case, and searchInitBean stays empty.
            e.printStackTrace();
        }
    }
}
