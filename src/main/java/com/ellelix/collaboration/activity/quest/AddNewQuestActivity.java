/*
 * Screen that creates a new problem record or edits an existing one. rectificationType "1" adds
 * the xjlinear sections and optional weather, and "2" adds the meetinglinear section. getLayoutId
 * reads the intent extras, and initView sets up dialogs and tag and image adapters over shared
 * lists. For an existing item, initView fills the form through setValue. Otherwise it picks
 * defaults, queries meeting types and asks the server to create a ProblemFeedback; that reply,
 * routed by mHandler by bean type, supplies oid and init data and then calls setValue. Saving runs
 * saveProblem, then image upload through ImageUploadCallback, then attachment upload through
 * AttachmentUploadCallback, and finally submitProblem. submitProblem sends a save or temp save,
 * and a save reply with an oid closes the screen.
 */
package com.ellelix.collaboration.activity.quest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.FinishListener;
import app.common.ImagePickCallback;
import app.common.ItemClickListener;
import app.common.ObjectValueListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.adapter.ImageListAdapter;
import com.ellelix.collaboration.adapter.RecyclerImageAdapter;
import com.ellelix.collaboration.adapter.TagAdapter;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.DialogGroupBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MeetingInitBean;
import com.ellelix.collaboration.bean.MeetingPlanTypeBean;
import com.ellelix.collaboration.bean.ModifyProInfoBean;
import com.ellelix.collaboration.bean.ProblemFeeFilerInfo;
import com.ellelix.collaboration.bean.ProblemInitBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.bean.WeatherInfoBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.ExpandableDialog;
import com.ellelix.collaboration.weight.FlowLayout;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * The activity is its own click, tag-click, long-tag-click and picker-item listener. All bound
 * clicks arrive through AddNewQuestActivity$$ViewBinder.
 */
public class AddNewQuestActivity extends Base2Activity implements ItemClickListener,
        TagFlowLayout.OnTagClickListener, TagFlowLayout.OnLongTagClickListener , View.OnClickListener {


    /**
     * These view fields are package-visible because the ViewBinder assigns them. They are null
     * before binding and after unbind.
     */
    LinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    LinearLayout titleRightlinear;
    TextView projectTv;
    TextView companyTv;
    EditText subject;
    EditText content;
    RecyclerView imageRecycler;
    TextView addJCR;
    TextView addZRR;
    TagFlowLayout jcrTagFlowLayout;
    TagFlowLayout zrrTagFlowLayout;
    TextView addCSR;
    TextView addAttachemtTv;
    ListView attachmentLv;
    TagFlowLayout csrTagFlowLayout;
    TextView titleLeft;
    View titleLine;
    TextView startDate;
    TextView endDate;
    TextView finishDate;
    LinearLayout xjlinear;
    TextView meetingDate;
    TextView meetingType;
    TextView meetingFinishDate;
    EditText jobName;
    LinearLayout meetinglinear;
    EditText departmentTv;
    EditText lxrTv;
    EditText lxPhoneTv;
    LinearLayout xjlinear2;
    TextView questionClassfiyTv;
    TextView weatherTv;
    TextView temperatureTv;
    LinearLayout weatherLinear;

    /**
     * Read from the intent in getLayoutId and may be null. The company and project pickers check
     * for null before using it.
     */
    private ArrayList<ProblemFeeFilerInfo.CompanyBean> companys;//公司项目信息

    /**
     * Non-null when an existing record was passed in. After a create reply, it is replaced by the
     * server's value object, which setValue then reads.
     */
    private ModifyProInfoBean.ValueObjectBean item;//单位问题对象
    /**
     * Backs imageAdapter. Entries with isFile true are local picks still to upload; the others
     * hold stored paths taken from pictureAttachment.
     */
    private ArrayList<RecyclerImageBean> images = new ArrayList<>();//选择的图片
    /**
     * Scratch bean reused by setValue and callback while they build entries.
     */
    private RecyclerImageBean tempImage;
    private ImageListAdapter attachmentAdapter;
    private RecyclerImageAdapter imageAdapter;

    /**
     * Rebuilt from scratch on every submitProblem call.
     */
    private JSONObject requestJson;//请求到后台的json对象
    private JSONArray fileFieldsArray;//数组类型保存Json对象
    /**
     * onMyItemClick indexes into this list when pickerKind is the project kind. A company pick
     * replaces it, and it is also replaced while the project dialog's groups are built.
     */
    private List<KeyValueBean> mItems = new ArrayList<>();//项目信息
    private ExpandableDialog mDialog;
    private String projectOid;//项目id
    private String companyOid;//公司id
    /**
     * Cleared and rebuilt each time the project dialog opens.
     */
    private List<DialogGroupBean> mgroups = new ArrayList<>();//公司集合
    /**
     * Defaults to "3", but getLayoutId overwrites it from the item or the intent extra. The values
     * "1" and "2" switch on extra form sections and extra JSON fields in submitProblem.
     */
    private String rectificationType = "3" ;

    /**
     * Each tag adapter shows one of checkPersons, responsePersons or ccPersons. Code that changes
     * a list then calls notifyDataChanged on the matching adapter.
     */
    private TagAdapter jcrTagAdapter;
    private TagAdapter zrrTagAdapter;
    private TagAdapter csrTagAdapter;
    /**
     * Empty until the create reply or the edited item supplies it; onClick refuses to save while
     * it is empty.
     */
    private String oid;//单位问题id
    private String titleName = "新增问题";
    private List<InitDataBean> initDataList ;
    /**
     * Comes from the "status" extra. When true, onBackPressed offers to save even for an existing
     * record.
     */
    private boolean status = false;// 草稿重新编辑存
    /**
     * Set only in initView, for type "1" when a loginCity is stored. It gates the weather request
     * in setValue as well as sending weather in submitProblem.
     */
    private boolean weatherEnabled = false;
    /**
     * The comma-split pieces of item's pictureAttachment, or an empty array when there is none.
     */
    private String[] images2;//单位编辑，附件临时缓存
    private String loginCity ;
    private   WeatherInfoBean weatherInfo = new WeatherInfoBean();
    private JSONObject companyBean = null;
    private MeetingInitBean meetingInit = new MeetingInitBean();
    private List<MeetingPlanTypeBean> meetingTypes = new ArrayList<>();
    /**
     * Cleared when an existing item is opened, which locks the company and project pickers in
     * onClick.
     */
    private boolean isEdit = true;
    /**
     * Required for type "2": submitProblem stops with a toast while this is empty.
     */
    private String meetingTypeOid = null;
    /**
     * Names shown by pickerDialog. The list is cleared and refilled before each showing, so picked
     * positions match the list that the current pickerKind refers to.
     */
    private List<String> selects = new ArrayList<>();
    private ProblemInitBean problemInit = new ProblemInitBean();
    /**
     * Also receives the create reply. Its tag is set to "save" in submitProblem, which is how the
     * handler tells a save reply from a create reply.
     */
    private ModifyProInfoBean problemEntity = new ModifyProInfoBean();//单位问题提交返回消息
    /**
     * Every request on this screen reports here. onSuccess checks the bean type of msg.obj with
     * independent if blocks, so each reply updates only the state its type matches.
     */
    private Handler mHandler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            //天气
            if (msg.obj instanceof WeatherInfoBean) {
                weatherInfo = (WeatherInfoBean) msg.obj;
                WeatherInfoBean.WeatherBean weatherinfo = weatherInfo.getWeatherinfo();
                if (weatherinfo != null) {
                    weatherTv.setText(weatherinfo.getWeather());
                    // Temperature is shown as temp1 and temp2 joined by "-": for example, "10" and
                    // "20" give "10-20".
                    temperatureTv.setText(weatherinfo.getTemp1()+"-"+weatherinfo.getTemp2());
                }
            }
            if (msg.obj instanceof MeetingInitBean) {
                meetingInit = (MeetingInitBean) msg.obj;
                if (meetingInit.getResult()!=null){
                    meetingTypes = meetingInit.getResult().getDataList();
                    // The first meeting type becomes the default, so a new meeting record passes
                    // the meetingTypeOid check without a manual pick.
                    if (meetingTypes != null && meetingTypes.size() > 0) {
                        meetingType.setText(meetingTypes.get(0).getName());
                        meetingTypeOid = meetingTypes.get(0).getOid();
                    }
                }

            }
            if (msg.obj instanceof ProblemInitBean) {
                problemInit = (ProblemInitBean) msg.obj;

            }
            if (msg.obj instanceof ModifyProInfoBean) {
                problemEntity = (ModifyProInfoBean) msg.obj;
                // Only a reply to submitProblem carries the "save" tag. When oid is also set, the
                // screen sets the shared needRefresh flag and closes.
                if ("save".equals(problemEntity.tag) && oid != null){//成功，退出界面
                    ToastUtils.showToast("提交成功!",AddNewQuestActivity.this);
                    ToastUtils.needRefresh = true;
                    finish();
                }else {
                    // Any other reply of this type is treated as a create or load result: it
                    // supplies oid, oprStatus, the value object and the init data that setValue
                    // reads.
                    if (problemEntity.getResult() != null && problemEntity.getResult().getValueObject() != null){
                        DebugLog.warn("create", "createObjectBean" + problemEntity.tag+"--"+problemEntity.getResult().getValueObject().getOprStatus());
                        oid = problemEntity.getResult().getValueObject().getOid();
                        oprStatus = problemEntity.getResult().getValueObject().getOprStatus();
                        item = problemEntity.getResult().getValueObject();
                        initDataList = problemEntity.getResult().getInitData();
                        // Failures inside setValue are printed and ignored, so the defaults below
                        // still apply.
                        try {
                            setValue();//赋值
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // oprStatus 1 marks a fresh record: the dates default to today and the
                        // classification defaults to its first choice.
                        if (oprStatus == 1){//创建类型页面
                            meetingDate.setText(DatePickerUtils.formatDate(new Date()));//日期
                            startDate.setText(DatePickerUtils.formatDate(new Date()));//日期
                            endDate.setText(DatePickerUtils.formatDate(new Date()));

                            if (questionClassifyList != null && questionClassifyList.size() >0){//默认选择第一个数据
                                questionClassifyOid = questionClassifyList.get(0).getId();
                                questionClassfiyTv.setText(questionClassifyList.get(0).getName()); ;
                            }
                        }
                    }
                }


            }
        }

        // Network errors are ignored, and the form stays as it was.
        @Override
        public void onNetworkError(Message msg) {

        }
    };
    /**
     * 1 for a new record; initView sets 2 for an existing item. It is sent with every save, and
     * onBackPressed reads it to decide whether to prompt.
     */
    private int oprStatus = 1;
    private String questionClassifyOid;//问题类型
    /**
     * Names which person list the next staff-selection result goes to; it is reset to null once a
     * result is applied.
     */
    private String personType= "";
    private Intent intent;
    /**
     * Classification choices, filled by setValue from the init entry whose propertyPath is
     * "questionClassify".
     */
    private List<InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean> questionClassifyList = null;

    /**
     * Fills the form from initDataList and item. item must be non-null, and the views and adapters
     * must already exist. Weather is requested only when weather is enabled and the init data
     * carried no weather or temperature text.
     */
    private void setValue() throws Exception {
        boolean weatherFlag = true ;
        if (initDataList != null) {
            for (InitDataBean initDataBean : initDataList) {
                if (questionClassfiyTv != null && "questionClassify".equals(initDataBean.getPropertyPath())) {
                    questionClassifyList  = initDataBean.getMproperty().getMdataType().getMenumerationType().getMenumerationLiteralList();
                    // A non-empty init value overrides the default classification, and its display
                    // text comes from valueString.
                    if (!TextUtils.isEmpty(initDataBean.getAddInfo().getValue())) {
                        questionClassifyOid = initDataBean.getAddInfo().getValue();
                        questionClassfiyTv.setText(initDataBean.getAddInfo().getValueString());

                    }

                }

                if (weatherTv !=null&&"weather".equals(initDataBean.getPropertyPath())){
                    if (!TextUtils.isEmpty(initDataBean.getAddInfo().getValueString())) {
                        weatherTv.setText(initDataBean.getAddInfo().getValueString());
                        weatherFlag = false;
                    }

                }

                if (temperatureTv!=null&&"temperature".equals(initDataBean.getPropertyPath())){
                    if (!TextUtils.isEmpty(initDataBean.getAddInfo().getValueString())) {
                        temperatureTv.setText(initDataBean.getAddInfo().getValueString());
                        weatherFlag = false;
                    }

                }
            }
        }

        if (weatherEnabled&&weatherFlag) {
            // Builds the weather request from loginCity; the WeatherInfoBean reply reaches the
            // weather branch of mHandler.
            RequestParams params = new RequestParams("http://www.weather.com.cn/data/cityinfo/" + loginCity
                    + ".html");
            RequestUtils.sendRequest(params, weatherInfo, null, mHandler);
        }
        // Company and project are filled together, and only when the item has a project.
        if (item.getProject() != null) {
            companyTv.setText(item.getCompany().getName());
            companyOid = item.getCompany().getOid();
            projectTv.setText(item.getProject().getName());
            projectOid = item.getProject().getOid();
        }
        startDate.setText(item.getInspectionStartDate());
        endDate.setText(item.getInspectionEndDate());
        finishDate.setText(item.getPlanEndDate());
        departmentTv.setText(item.getRectificationUnit());
        lxrTv.setText(item.getContactPerson());
        lxPhoneTv.setText(item.getContactNumber());
        subject.setText(item.getTaskName());
        content.setText(item.getContentRemark());
        // Only the text before the first space is shown, which drops any time part.
        meetingDate.setText(item.getReleaseDate().split(" ")[0]);
        if (item.getMeetingPlanType() != null) {
            meetingType.setText(item.getMeetingPlanType().getName());
            meetingTypeOid = item.getMeetingPlanType().getOid();
        }
        meetingFinishDate.setText(item.getPlanEndDate());
        jobName.setText(item.getTaskName());
        if (!TextUtils.isEmpty(item.getPictureAttachment())) {// 编辑赋值附件
            //将字符串转成数组
            images2 = item.getPictureAttachment().split(",");
            // Each entry is a stored path. The text after its last backslash is split on ':' into
            // full name and shown name; for example, "dir\\a.jpg:pic" gives "a.jpg" and "pic".
            // Entries without ':' are skipped but stay in images2.
            for (String str : images2) {
                String[] split = str.substring(str.lastIndexOf("\\") + 1).split(":");
                if (split.length >1){
                    tempImage = new RecyclerImageBean();
                    // The whole stored entry is kept as pathStr, and saveProblem writes it back
                    // for beans that are not local files.
                    tempImage.setPathStr(str);
                    tempImage.setImgFullName(split[0]);
                    tempImage.setImgName(split[1]);
                    images.add(tempImage);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }else {
            images2 = new String[0];
        }
        // Persons from the item are appended without the duplicate check that onActivityResult
        // uses.
        if (item.getCheckPerson()!=null){
            checkPersons.addAll(item.getCheckPerson());
            jcrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }
        if (item.getResponsePeople()!=null){//单位问题责任人
            responsePersons.addAll(item.getResponsePeople());
            zrrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }
        if (item.getCcPerson()!=null){
            ccPersons.addAll(item.getCcPerson());
            csrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }
    }


    /**
     * Every bound click lands here. Pickers set pickerKind before showing pickerDialog, so
     * onMyItemClick knows which list the picked position indexes.
     */
    @Override
    public void onClick(View view) {
        ToastUtils.hideKeyboard(view,this);
        switch (view.getId()) {
            case R.id.title_leftlinear://返回
                onBackPressed();
                break;
            case R.id.title_rightlinear://保存单位问题
                // oid stays empty until the create reply or the edited item supplies it, so saving
                // before then only shows a toast.
                if (TextUtils.isEmpty(oid)){
                    ToastUtils.showToast("创建表单失败,请退出重新创建!",this);
                }else {
                    saveProblem("save");
                }
                break;
            case R.id.startDate:
                // The picker writes the chosen date straight into the clicked TextView, and
                // submitProblem later reads it back as text.
                DatePickerUtils.showDatePickerToText(this, getSupportFragmentManager(), (TextView) view);
                break;
            case R.id.endDate:
                DatePickerUtils.showDatePickerToText(this, getSupportFragmentManager(), (TextView) view);
                break;
            case R.id.finishDate:
                DatePickerUtils.showDatePickerToText(this, getSupportFragmentManager(), (TextView) view);
                break;
            case R.id.meetingType:
                pickerKind = "类型";
                // The tap does nothing when no meeting types are loaded.
                if (meetingTypes != null && meetingTypes.size() > 0){
                    selects.clear();
                    for (MeetingPlanTypeBean companyBean : meetingTypes) {
                        selects.add(companyBean.getName());
                    }
                    pickerDialog.showItems(selects);
                }
                break;
            case R.id.meetingDate:
                DatePickerUtils.showDatePickerToText(this, getSupportFragmentManager(), (TextView) view);
                break;
            case R.id.meetingFinishDate:
                DatePickerUtils.showDatePickerToText(this, getSupportFragmentManager(), (TextView) view);
                break;
            case R.id.projectTv://项目
                // Company and project can be changed only for a new record, since isEdit is false
                // once an existing item is opened.
                if (isEdit){
                    pickerKind = "项目";
                    mgroups.clear();
                    if (companys != null) {
                        //公司
                        for (ProblemFeeFilerInfo.CompanyBean companysbean : companys) {
                            DialogGroupBean mgroup = new DialogGroupBean();
                            mgroup.setGroupName(companysbean.getName());
                            // mItems is replaced for each company, so after the loop it holds only
                            // the last company's projects.
                            mItems = new ArrayList<>();
                            if (companysbean.getProject() != null) {
                                //项目
                                for (KeyValueBean projectBean : companysbean.getProject()) {
                                    // The company oid rides on each project's tag, so the dialog's
                                    // click handler can set companyOid and projectOid together.
                                    projectBean.tag = companysbean.getOid();//保存公司id
                                    mItems.add(projectBean);
                                }

                            }
                            mgroup.setChilds(mItems);
                            mgroups.add(mgroup);
                        }
                        mDialog.show();
                        mDialog.setGroups(mgroups);
                    } else {
                        ToastUtils.showToast("公司项目数据为空!",this);
                    }
                }

                break;
            case R.id.companyTv://公司
                if (isEdit){
                    pickerKind = "公司";
                    if (companys != null) {
                        selects.clear();
                        for (ProblemFeeFilerInfo.CompanyBean companysbean : companys) {
                            selects.add(companysbean.getName());
                        }

                        pickerDialog.showItems(selects);
                    } else {
                        ToastUtils.showToast("公司数据为空!",this);
                    }
                }

                break;
            case R.id.addJCR:
                //跳转人员选择页面
                personType = "检查人";
                // All three person buttons open the same staff screen with request code 100.
                // personType alone tells onActivityResult which list to fill.
                intent = new Intent(this, StaffQueryActivity.class);
                intent.putExtra("struId","0082100b");//检查人部门
                startActivityForResult(intent, 100);

                break;
            case R.id.addZRR:
                //跳转人员选择页面
                personType = "责任人";
                intent = new Intent(this, StaffQueryActivity.class);
                intent.putExtra("struId","0082100b");//责任人部门
                startActivityForResult(intent, 100);


                break;
            case R.id.addCSR:
                //跳转人员选择页面
                personType = "抄送人";
                intent = new Intent(this, StaffQueryActivity.class);
                intent.putExtra("struId","0082100a");//抄送人部门
                startActivityForResult(intent, 100);

                break;
            case R.id.addAttachemtTv://保存附件
                // Picked files go to attachmentList, not images. saveProblem uploads them as
                // attachments, and their keys are sent under "attachments".
                ImagePicker.pick(this, ImagePicker.buildConfig(new ImagePickCallback(){
                    @Override
                    public void onSuccess(List<String> result) {
                        super.onSuccess(result);
                        for (String str : result){
                            RecyclerImageBean recyclerImageBean = new RecyclerImageBean();
                            // The shown name is the last part of the path; for example,
                            // "/sdcard/a.pdf" gives "a.pdf".
                            recyclerImageBean.setImgName(new File(str).getName());
                            recyclerImageBean.setImgFullName(str);
                            recyclerImageBean.setFile(true);
                            recyclerImageBean.setPathStr(str);
                            attachmentList.add(recyclerImageBean);
                        }
                        attachmentAdapter.notifyDataSetChanged();
                    }
                }));

                break;
            case R.id.questionClassfiyTv:
                pickerKind = "问题类型";
                // The tap does nothing until setValue has loaded classification choices.
                if (questionClassifyList != null && questionClassifyList.size() > 0){
                    selects.clear();
                    for (InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean companyBean : questionClassifyList) {
                        selects.add(companyBean.getName());
                    }
                    pickerDialog.showItems(selects);
                }
                break;
            default:
                break;
        }
    }



    /**
     * Returns mHandler, the same handler this screen passes to each of its requests.
     */
    @Override
    public Handler bindHandler() {
        return mHandler;
    }

    /**
     * Chooses sections and title by rectificationType and creates the dialogs and adapters over
     * the shared lists. It then either fills the form from an existing item or starts a new
     * record.
     */
    @Override
    protected void initView() {
        // Weather is enabled only for type "1", and only when a loginCity has been stored.
        if ("1".equals(rectificationType)){
            xjlinear.setVisibility(View.VISIBLE);
            xjlinear2.setVisibility(View.VISIBLE);
            titleName = "工程巡检";
            loginCity = PrefUtils.getValue(this, "loginCity", "");
            if (!TextUtils.isEmpty(loginCity)){
                weatherLinear.setVisibility(View.VISIBLE);
                weatherEnabled = true;
            }

        }
        if ("2".equals(rectificationType)){
            meetinglinear.setVisibility(View.VISIBLE);
            titleName = "会议任务";
        }
        // A pick in the grouped project dialog returns the KeyValueBean stored as the view's tag
        // under R.layout.menu_item_item. Its tag holds the company oid set when the groups were
        // built.
        mDialog = new ExpandableDialog(AddNewQuestActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyValueBean bean = (KeyValueBean) view.getTag(R.layout.menu_item_item);
                companyOid = bean.tag;//所属单位
                projectOid = bean.getKey();//所属项目id
                projectTv.setText(bean.getValue());
                mDialog.dismiss();
            }
        });
        attachmentAdapter = new ImageListAdapter(this, attachmentList);
        attachmentAdapter.setEditMode(true);
        attachmentLv.setAdapter(attachmentAdapter);

        pickerDialog = new ItemPickerDialog(this);
        pickerDialog.setOnItemClickListener(this);

        titleText.setText(titleName);
        titleRight.setText("确定");

        imageAdapter = new RecyclerImageAdapter(images, this, true);
        ToastUtils.initImageRecycler(imageRecycler,imageAdapter,this,callback,true);
        // Each tag adapter is built over one person list, which later code changes and then
        // refreshes with notifyDataChanged.
        jcrTagAdapter = new TagAdapter(checkPersons, this);
        jcrTagFlowLayout.setAdapter(jcrTagAdapter);
        zrrTagAdapter = new TagAdapter(responsePersons, this);
        zrrTagAdapter.setEditMode(true);//编辑状态
        zrrTagFlowLayout.setAdapter(zrrTagAdapter);
        jcrTagFlowLayout.setOnTagClickListener(this);
        jcrTagAdapter.setEditMode(true);
        zrrTagFlowLayout.setOnTagClickListener(this);
        csrTagAdapter = new TagAdapter(ccPersons, this);
        csrTagAdapter.setEditMode(true);//编辑状态
        csrTagFlowLayout.setAdapter(csrTagAdapter);
        csrTagFlowLayout.setOnTagClickListener(this);

        // An existing item means edit mode: company and project pickers lock, oprStatus becomes 2,
        // and the form is filled at once.
        if (item != null){//编辑
            isEdit = false;
            oprStatus = 2;
            oid = item.getOid();
            try {
                setValue();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else {//新增

            // New-record defaults are the first company, its meeting types (queried as one page of
            // up to 1000), and the first project found across all companies.
            if (companys !=null && companys.size() > 0){
                companyTv.setText(companys.get(0).getName());
                companyOid = companys.get(0).getOid();
                companyBean = new JSONObject();
                JsonHelper.putString(companyBean,"companyOid",companyOid);
                RequestUtils.queryPage(this,"MeetingPlanTypeQuery",1,1000,companyBean,meetingInit,mHandler);

                for (ProblemFeeFilerInfo.CompanyBean companysbean : companys) {//汇总所有公司的项目
                    if (companysbean.getProject() != null) {

                        mItems.addAll(companysbean.getProject());
                    }
                }
                if (mItems.size() > 0) {
                    projectTv.setText(mItems.get(0).getValue());
                    projectOid = mItems.get(0).getKey();
                }
            }

            try {
                // The reply only updates problemInit in the handler.
                RequestUtils.request(this,"initMeetingProblem",new JSONArray(),problemInit,mHandler );
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (item == null) {
                // oid is still null at this point, so the handler's save branch cannot match, and
                // the reply fills the form instead.
                queryProblemFeedback();
            }
        }


    }



    /**
     * Only resultCode 200 with extras is handled. requestCode is not checked, so the "type" extra
     * and personType decide what a result means.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 200 && data != null){
            bundle = data.getExtras();
            if (bundle != null) {
                // type "after" replaces the whole image list with the returned "data" list.
                if ("after".equals(bundle.getString("type"))) {
                    images.clear();
                    ArrayList<RecyclerImageBean> serializable = (ArrayList<RecyclerImageBean>)bundle.getSerializable("data");
                    images.addAll(serializable);
                }else {
                    // Selected persons are merged into the list named by personType, skipping any
                    // already present by equals. For example, picking A and B when A is listed
                    // adds only B.
                    if ("检查人".equals(personType) || "责任人".equals(personType) || "抄送人".equals(personType)){
                        selectedPersons =  (List<BaseVO>)bundle.getSerializable("list");
                        if ("检查人".equals(personType) && selectedPersons != null) {
                            for (BaseVO bean:selectedPersons){
                                if (!checkPersons.contains(bean)) {
                                    checkPersons.add(bean);
                                }
                            }

                            jcrTagAdapter.notifyDataChanged();//通知数据源发生变化
                        }else if ("责任人".equals(personType) && selectedPersons != null){//单位问题责任人
                            for (BaseVO bean:selectedPersons){
                                if (!responsePersons.contains(bean)) {
                                    responsePersons.add(bean);
                                }
                            }
                            zrrTagAdapter.notifyDataChanged();//通知数据源发生变化
                        }else if ("抄送人".equals(personType) && selectedPersons != null){//单位问题抄送人
                            for (BaseVO bean:selectedPersons){
                                if (!ccPersons.contains(bean)) {
                                    ccPersons.add(bean);
                                }
                            }
                            csrTagAdapter.notifyDataChanged();//通知数据源发生变化
                        }
                        // Cleared so that a later unrelated result is not taken as a person pick.
                        personType = null;
                    }
                }
                // Refreshed for every handled result, person picks included.
                imageAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * A back press first leaves image edit mode, and only a later press leaves the screen. When
     * the stored apiversion is above 10, a new record or a reopened draft gets a prompt whose
     * confirm button temp-saves instead of leaving.
     */
    @Override
    public void onBackPressed() {

        if (imageAdapter.isEditMode()){
            imageAdapter.setEditMode(false);
            imageAdapter.notifyDataSetChanged();
        }else {
            if (PrefUtils.getValue(this, "apiversion", 0) > 10  && (oprStatus == 1 || status)){
                // The dialog is built on the first prompt and reused after that.
                if (saveConfirmDialog == null ) {
                    saveConfirmDialog = new ConfirmDialog(this, "是否保存当前内容?", "保存", "取消");
                    saveConfirmDialog.setOnValueListener(new ObjectValueListener() {
                        @Override
                        public void onItemValue(int viewId, Object value) {
                            if (viewId == R.id.dialog_clear_sure) {
                                saveProblem("tempSave");
                            } else {
                                // Cancel calls the base back handling directly, which skips this
                                // override and its prompt.
                                AddNewQuestActivity.super.onBackPressed();
                            }
                        }
                    });
                }
                saveConfirmDialog.show();
            }else {
                super.onBackPressed();
            }

        }
    }

    /**
     * A long press toggles delete mode for the tag list it came from; onTagClick then removes the
     * tapped person.
     */
    @Override
    public boolean onLongTagClick(View view, int position, FlowLayout parent) {
        if (parent.getId() == R.id.jcrTagFlowLayout){
            jcrTagAdapter.setEditMode(!jcrTagAdapter.isEditMode());
            jcrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }else if (parent.getId() == R.id.zrrTagFlowLayout){
            zrrTagAdapter.setEditMode(!zrrTagAdapter.isEditMode());
            zrrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }else if (parent.getId() == R.id.csrTagFlowLayout){
            csrTagAdapter.setEditMode(!csrTagAdapter.isEditMode());
            csrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }


        return false;
    }

    /**
     * A tap removes a person only while that list's adapter is in edit mode; the tapped view's tag
     * is removed from the list by equals.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        if (parent.getId() == R.id.jcrTagFlowLayout && jcrTagAdapter.isEditMode()){//编辑状态
            checkPersons.remove(view.getTag());
            jcrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }else if (parent.getId() == R.id.zrrTagFlowLayout && zrrTagAdapter.isEditMode()){
            responsePersons.remove(view.getTag());
            zrrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }else if (parent.getId() == R.id.csrTagFlowLayout && csrTagAdapter.isEditMode()){
            ccPersons.remove(view.getTag());
            csrTagAdapter.notifyDataChanged();//通知数据源发生变化
        }
        return false;
    }

    @Override
    protected void initData() {

    }

    /**
     * Asks the server to create a ProblemFeedback into problemEntity; the reply carries the new
     * oid and init data.
     */
    private void queryProblemFeedback(){
        try {
            RequestUtils.create("ProblemFeedback",problemEntity,this,mHandler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Also reads every intent extra the screen relies on. An item's own rectificationType takes
     * precedence over the extra.
     */
    @Override
    protected int getLayoutId() {
        companys = (ArrayList<ProblemFeeFilerInfo.CompanyBean>)getIntent().getSerializableExtra("companys");
        item = (ModifyProInfoBean.ValueObjectBean)getIntent().getSerializableExtra("item");
        initDataList = (List<InitDataBean>)getIntent().getSerializableExtra("initData");
        status = getIntent().getBooleanExtra("status",false);
        if (item != null){
            rectificationType = item.getRectificationType();
        }else {
            rectificationType = getIntent().getStringExtra("rectificationType");
        }
        return R.layout.activity_add_new_quest;
    }


    /** 选择图片后加入图片列表 */
    public ImagePickCallback callback = new ImagePickCallback(){
        // Used by the image recycler set up in initView. Picked images are marked as files, so
        // saveProblem uploads them.
        @Override
        public void onSuccess(List<String> result) {
            super.onSuccess(result);
            for (String str : result){
                tempImage = new RecyclerImageBean();
                tempImage.setImgFullName(str);
                tempImage.setImgName(str);
                tempImage.setFile(true);
                tempImage.setPathStr(str);// 上传时按本地路径取文件
                images.add(tempImage);
            }
            imageAdapter.notifyDataSetChanged();
        }
    };

    private ConfirmDialog saveConfirmDialog = null;
    /**
     * Keys from the latest image and attachment uploads. The upload callbacks write them and
     * submitProblem reads them; nothing clears them between saves.
     */
    List imageUploadKeys,attachmentUploadKeys;

    private List<BaseVO> selectedPersons;//选择的人员
    private ArrayList<RecyclerImageBean> pendingFiles = new ArrayList<>();//待上传的图片list
    /**
     * 保存单位问题提交
     */
    private void saveProblem(final String action) {
        //将图片上传

        if (imageAdapter.getData().size() > 0){//获取新增的附件
            // Rebuilt on every save from the current images.
            pendingFiles.clear();
            StringBuilder p = new StringBuilder();//保存缓存的
            // Images not yet uploaded go to pendingFiles, and kept ones are joined with commas
            // into item's pictureAttachment. For example, stored p1 and p2 give "p1,p2" once the
            // trailing comma is cut.
            for (RecyclerImageBean bean : images) {
                if (bean.isFile()) {//待上传的
                    pendingFiles.add(bean);
                } else {
                    p.append(bean.getPathStr());//旧的
                    p.append(",");
                }
            }
            if (item != null) {//截掉一个，号
                item.setPictureAttachment(p.length() > 0 ? p.substring(0, p.length() - 1) : "");
            }
        } else {
            pendingFiles.clear();
            if (item != null) {
                item.setPictureAttachment("");
            }
        }

        // Starts the save chain. New images upload first through ImageUploadCallback, which then
        // uploads attachments if there are any. submitProblem runs last, with action still "save"
        // or "tempSave".
        if (pendingFiles.size() > 0) {//有图片
            RequestUtils.uploadFiles(pendingFiles, this, new ImageUploadCallback(this, action));
        } else {
            if (attachmentList.size() > 0) {//附件上传
                // With no new images, attachments upload directly, and submitProblem gets the new
                // attachment keys along with the previous imageUploadKeys.
                RequestUtils.uploadFiles(attachmentList, this, new FinishListener() {
                    @Override
                    public void onfinish(List<String> result) {
                        attachmentUploadKeys=result;
                        submitProblem(action, imageUploadKeys,attachmentUploadKeys);
                    }
                });
            } else {
                submitProblem(action, imageUploadKeys,attachmentUploadKeys);
            }

        }
    }



    private JSONArray personJsonArray;
    private JSONObject itemJson;
    private Bundle bundle;//页面返回的数据
    /**
     * Files picked with the attachment button; it is package-visible because ImageUploadCallback
     * reads it.
     */
    List<RecyclerImageBean> attachmentList = new ArrayList<>();

    /**
     * 单位问题保存
     */
    final void submitProblem(String action,List<String> imageUploadKeys,List<String> attachmentKeys) {
        // Builds the request JSON from the form and sends it into a fresh problemEntity tagged
        // "save", so the reply can close the screen. It is package-visible for the upload
        // callbacks. A JSON failure is printed, and then nothing is sent.
        try {
            requestJson = new JSONObject();//往后台提交参数
            requestJson.put("oid", oid);
            requestJson.put("oprStatus", oprStatus);//单位问题保存方式
            requestJson.put("taskName", subject.getText().toString());//保存的主题
            requestJson.put("rectificationType", rectificationType);
            requestJson.put("contentRemark",content.getText().toString());//备注
            if ("1".equals(rectificationType)) {//巡检
                requestJson.put("rectificationUnit", departmentTv.getText().toString());//整改单位/部门
                requestJson.put("contactPerson", lxrTv.getText().toString());//联系人
                requestJson.put("contactNumber", lxPhoneTv.getText().toString());//联系电话
                requestJson.put("inspectionStartDate", startDate.getText().toString());//巡检开始时间
                requestJson.put("inspectionEndDate", endDate.getText().toString());//巡检结束时间
                requestJson.put("planEndDate", finishDate.getText().toString());//计划结束
                JsonHelper.putString(requestJson, "questionClassify", questionClassifyOid);
            }
            if ("2".equals(rectificationType)) {//会议
                // A missing meeting type aborts the whole save with a toast before anything is
                // sent.
                if (TextUtils.isEmpty(meetingTypeOid)) {
                    ToastUtils.showToast("会议类型不能为空!", this);
                    return;
                }
                itemJson = new JSONObject();
                itemJson.put("oid", meetingTypeOid);
                requestJson.put("meetingPlanType", itemJson);//会议类型
                requestJson.put("planEndDate", meetingFinishDate.getText().toString());//计划结束
                // For type "2", the meeting title overwrites the taskName put above.
                requestJson.put("taskName", jobName.getText().toString());//会议标题

            }
            //其他项目保存参数
            if (!TextUtils.isEmpty(projectOid)) {//项目id
                itemJson = new JSONObject();
                itemJson.put("oid", projectOid);
                requestJson.put("project", itemJson);
            } else {//为空时选择公司
                // Without a project, companyOid falls back to the stored "mycompany" value, and
                // only company is sent.
                companyOid = PrefUtils.getValue(this, "mycompany", "");
            }
            itemJson = new JSONObject();//公司id
            itemJson.put("oid",companyOid);
            requestJson.put("company", itemJson);




            // Each person list is sent as an array of {oid} objects and is left out when empty.
            if (checkPersons.size()>0){//检查人
                personJsonArray = new JSONArray();
                for (BaseVO bean : checkPersons){
                    itemJson = new JSONObject();
                    itemJson.put("oid",bean.getOid());
                    personJsonArray.put(itemJson);
                }
                requestJson.put("checkPerson",personJsonArray);
            }
            if (responsePersons.size()>0){//责任人
                personJsonArray = new JSONArray();
                for (BaseVO bean : responsePersons){
                    itemJson = new JSONObject();
                    itemJson.put("oid",bean.getOid());
                    personJsonArray.put(itemJson);
                }
                requestJson.put("responsePeople",personJsonArray);
            }
            if (ccPersons.size()>0){//抄送人
                personJsonArray = new JSONArray();
                for (BaseVO bean : ccPersons){
                    itemJson = new JSONObject();
                    itemJson.put("oid",bean.getOid());
                    personJsonArray.put(itemJson);
                }
                requestJson.put("ccPerson",personJsonArray);
            }

            itemJson = new JSONObject();//保存其他字段
            fileFieldsArray = new JSONArray();
            fileFieldsArray.put("pictureAttachment");
            itemJson.put("fileFields",fileFieldsArray);//字段名称
            requestJson.put("addInfo",itemJson);//字段名称
             /*
            保存时候判断编辑新图片文件与旧路径拼接起来
             */
            StringBuilder stringBuilder = new StringBuilder();
            // Kept old paths, which saveProblem already wrote into item, come first and new upload
            // keys follow, all joined by commas. For example, old "p1" with keys k1 and k2 gives
            // "p1,k1,k2".
            if (item != null && !TextUtils.isEmpty(item.getPictureAttachment())) {//编辑使用未删除的旧图片名称
                stringBuilder.append(item.getPictureAttachment());
                stringBuilder.append(',');
            }
            if (imageUploadKeys != null) {
                for (String string : imageUploadKeys) {
                    stringBuilder.append(string);
                    stringBuilder.append(",");
                }
            }
            requestJson.put("pictureAttachment",
                    stringBuilder.length() > 0 ? stringBuilder.substring(0, stringBuilder.length() - 1) : "");
            // Each attachment key becomes {"addInfo":{"uploadKey":key}} in the attachments array.
            if (attachmentKeys != null){
                JSONArray jsonArray = new JSONArray();
                for (String string : attachmentKeys) {
                    JSONObject addInfo = new JSONObject();
                    JsonHelper.putString(addInfo, "uploadKey", string);
                    JSONObject attachmentjsons = new JSONObject();
                    JsonHelper.putJsonObject(attachmentjsons, "addInfo", addInfo);
                    jsonArray.put(attachmentjsons);
                }
                JsonHelper.putJsonArray(requestJson,"attachments",jsonArray);
            }

            //添加天气
            if (weatherEnabled) {
                // Weather and temperature are sent only when weather is enabled.
                JsonHelper.putObject(requestJson, "weather", weatherTv.getText());
                JsonHelper.putObject(requestJson, "temperature", temperatureTv.getText());
            }
            // Each save gets a new bean whose "save" tag tells mHandler to treat the reply as a
            // save result.
            problemEntity = new ModifyProInfoBean();
            problemEntity.tag = "save";
            if ("tempSave".equals(action)){
                RequestUtils.tempSaveObject("ProblemFeedback", requestJson,problemEntity, this, mHandler);
            }else {
                RequestUtils.save("ProblemFeedback", requestJson, problemEntity,this, mHandler);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a pickerDialog choice to the field named by pickerKind. position indexes the same
     * list that filled selects for that kind.
     */
    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        if ("公司".equals(pickerKind)){
            companyOid = companys.get(position).getOid();
            companyTv.setText(companys.get(position).getName());
            // A company pick narrows mItems to that company's projects but leaves projectOid as it
            // was.
            mItems = companys.get(position).getProject();
        }else if ("项目".equals(pickerKind)){
            projectOid = mItems.get(position).getKey();
            projectTv.setText(mItems.get(position).getValue());
        }else if ("类型".equals(pickerKind)){
            meetingTypeOid = meetingTypes.get(position).getOid();
            meetingType.setText(meetingTypes.get(position).getName());
        }else if ("问题类型".equals(pickerKind)) {
            questionClassifyOid = questionClassifyList.get(position).getId();
            questionClassfiyTv.setText(questionClassifyList.get(position).getName());
        }
        pickerDialog.dismiss();
    }
    /**
     * Set in onClick before pickerDialog opens. The empty default matches no branch in
     * onMyItemClick.
     */
    private String pickerKind = "";
    private ItemPickerDialog pickerDialog;
    private List<BaseVO> checkPersons = new ArrayList<>();
    private List<BaseVO> responsePersons = new ArrayList<>();
    private List<BaseVO>  ccPersons= new ArrayList<>();
}
