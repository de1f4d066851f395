/*
 * Lets the user move a sales opportunity, passed in as the "saleOppoVO" extra, to a new level and
 * returns the updated opportunity. initView shows the customer, project and current level, and
 * asks the server for the full opportunity when the passed one has no level; initData requests the
 * list of level choices. Every server reply reaches the single ResponseHandler, which branches on
 * the type of msg.obj. Saving takes two requests: the confirm button creates an adjustment object
 * tagged "create", its reply sends the filled-in adjustment tagged "save", and that reply updates
 * the opportunity, sets result 200 and finishes.
 */
package com.ellelix.collaboration.activity.customer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ItemClickListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.CreateObjectBean;
import com.ellelix.collaboration.bean.CustomerBean;
import com.ellelix.collaboration.bean.LevelBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SaleOppoInfoBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 客户调整界面
 */

public class AdjustLevelActivity extends Base2Activity implements ItemClickListener {


    //调整等级选择器
    private ItemPickerDialog levelPicker;

    //调整后等级
    private List<String> levelNames = new ArrayList<>();

    //商机对象
    private SaleOppoBean.SaleOpporunityVO opportunity;
    //客户对象
    private CustomerBean customer;
    //商机等级对象
    private LevelBean level;
    //商机对象查询结果
    private SaleOppoInfoBean opportunityInfo = new SaleOppoInfoBean();
    //查询条件
    private JSONObject requestParams;

    //客户调整等级查询结果
    private BaseDataInfoBean levelData = new BaseDataInfoBean();
    //客户等级列表
    private List<BaseDataInfoBean.DataListBean> levelDataList;
    //是否没有数据
    private boolean levelDataEmpty = false;

    //选中等级
    private BaseDataInfoBean.DataListBean selectedLevel;

    /**
     * Shared by both save requests; its tag tells onSuccess whether a reply belongs to the create
     * step or the save step.
     */
    private CreateObjectBean createResult = new CreateObjectBean();

    /**
     * Shown while a request runs; initView also hands it to the handler as its loading view.
     */
    private View progressView;

    //加载等级信息选项
    @Override
    protected void initData(){
        requestParams=new JSONObject();
        JsonHelper.putObject(requestParams, "company", PrefUtils.getValue(this, "companyId", ""));
        JsonHelper.putObject(requestParams,"project", PrefUtils.getValue(this, "projectoid", ""));
        // Only page 1 with up to 100 levels is requested; the reply fills levelNames for the
        // picker.
        RequestUtils.queryPage(this, "OpporunityLevelQuery", 1, 100, requestParams, levelData, handler);
    }
    //处理返回结果
    private ResponseHandler handler = new ResponseHandler() {

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, AdjustLevelActivity.this);
        }

        @Override
        public void onSuccess(Message msg) {

            // 查询等级
            if (msg.obj instanceof BaseDataInfoBean) {
                levelData =  (BaseDataInfoBean)msg.obj;
                levelDataList=levelData.getResult().getDataList();
                // Set even when the list is null, so onClick can tell an empty result from one
                // that has not arrived yet.
                levelDataEmpty = levelDataList == null || levelDataList.isEmpty();
                if(levelDataList!=null){
                    // Clearing first keeps a repeated reply from doubling the names, and
                    // levelNames stays index-aligned with levelDataList, which onMyItemClick
                    // depends on.
                    levelNames.clear();
                    for(int i=0;i<levelDataList.size();i++){
                        levelNames.add(levelDataList.get(i).getName());
                    }
                }
            }
            //保存结果
            if (msg.obj instanceof CreateObjectBean) {
                createResult = (CreateObjectBean) msg.obj;
                // A reply tagged "create" carries the newly created adjustment object; the tag is
                // switched to "save" before the next request so that its reply reaches the branch
                // below.
                if ("create".equals(createResult.tag)) {
                    createResult.tag = "save";
                    progressView.setVisibility(View.VISIBLE);
                    // The new object's oid is the key under which saveAdjustment stores the
                    // adjustment.
                    saveAdjustment(createResult.getResult().getValueObject().getOid());
                }else if("save".equals(createResult.tag)){
                    //修改商机等级以及客户级别
                    LevelBean level=new LevelBean();
                    level.setOid(selectedLevel.getOid());
                    level.setName(selectedLevel.getName());
                    opportunity.setOpporunityLevel(level);

                    // The new level name is also kept under the "CustomerLevel" preference.
                    PrefUtils.putValue(AdjustLevelActivity.this,"CustomerLevel",level.getName());

                    Intent intent=getIntent();
                    intent.putExtra("success",opportunity);
                    // The caller gets result code 200 with the updated opportunity under
                    // "success".
                    setResult(200,intent);
                    ToastUtils.needRefresh=true;
                    finish();
                }
            }
            //查询结果
            if (msg.obj instanceof SaleOppoInfoBean) {
                opportunityInfo =  (SaleOppoInfoBean)msg.obj;
                // The detail reply replaces the passed opportunity, so later saves use its level
                // and oid; the project text now comes from the opportunity rather than from the
                // "projectName" preference used in initView.
                opportunity = opportunityInfo.getResult().getValueObject().getAddInfo().getValueObject();
                customer = opportunity.getCustomer();
                cusName.setText(customer.getName());
                project.setText(opportunity.getProject().getName());
                oidLevel.setText(opportunity.getOpporunityLevel().getName());
            }

        }
    };


    //保存客户调整
    private void saveAdjustment(String oid){
        // Builds a new parameter object in the shared requestParams field, replacing the one made
        // in initData.
        requestParams=new JSONObject();
        JsonHelper.putObject(requestParams,"oid",oid);
        JsonHelper.putObject(requestParams,"oprStatus",Integer.valueOf(1));
        JsonHelper.putObject(requestParams,"code","android-adjustLevel");
        JsonHelper.putObject(requestParams,"name","android-adjustLevel");
        JsonHelper.putObject(requestParams, "company", PrefUtils.getValue(this, "companyId", ""));
        JsonHelper.putObject(requestParams,"project", PrefUtils.getValue(this, "projectoid", ""));
        JsonHelper.putObject(requestParams,"saleOpporunity", opportunity.getOid());
        // oldLevel is read from the opportunity before the save reply overwrites its level in
        // onSuccess.
        JsonHelper.putObject(requestParams,"oldLevel", opportunity.getOpporunityLevel().getOid());
        JsonHelper.putObject(requestParams,"newLevel", selectedLevel.getOid());
        JsonHelper.putObject(requestParams,"adjustPeople", PrefUtils.getValue(this, "staffOid", ""));
        JsonHelper.putObject(requestParams,"adjustDate", DatePickerUtils.formatDate(new Date()));
        JsonHelper.putObject(requestParams,"adjustRemark", adjustRemark.getText().toString());
        // The reply fills createResult, whose tag is already "save", so onSuccess finishes the
        // screen.
        RequestUtils.save("SaleOpporunityAdjustLevel", requestParams, createResult, this, handler);
    }


    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_leftlinear)
    LinearLayout titleLeftlinear;
    @BindView(R.id.title_Text)
    TextView titleText;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.title_rightlinear)
    LinearLayout titleRightlinear;
    @BindView(R.id.cusName)
    TextView cusName;
    @BindView(R.id.project)
    TextView project;
    @BindView(R.id.oidLevel)
    TextView oidLevel;
    @BindView(R.id.newLevel)
    TextView newLevel;
    @BindView(R.id.newLevelLineaer)
    LinearLayout newLevelLineaer;
    @BindView(R.id.adjustRemark)
    EditText adjustRemark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adjust_level;
    }
    @Override
    public Handler bindHandler() {
        return handler;
    }
    @Override
    protected void initView() {
        titleText.setText("客户升降级");
        titleRight.setText(R.string.sure);
        progressView = findViewById(R.id.progressLinear);
        handler.setLoadingView(progressView);

        //获取放过来的商机
        opportunity = (SaleOppoBean.SaleOpporunityVO) getIntent().getSerializableExtra("saleOppoVO");
        customer=opportunity.getCustomer();
        level=opportunity.getOpporunityLevel();
        // Without a level the full opportunity is fetched, and its reply in onSuccess refills the
        // three text views.
        if(level==null){
            progressView.setVisibility(View.VISIBLE);
            RequestUtils.queryDetail( this, "SaleOpporunity", opportunity.getOid(), opportunityInfo, handler);
        }

        // Empty text is shown when the customer or level is missing.
        cusName.setText(customer!=null?customer.getName():"");
        project.setText(PrefUtils.getValue(this,"projectName",""));
        oidLevel.setText(level!=null?level.getName():"");
        //调整级别选择器
        levelPicker = new ItemPickerDialog(this);
        levelPicker.setOnItemClickListener(this);
    }
    @OnClick({R.id.title_leftlinear, R.id.title_rightlinear,  R.id.newLevelLineaer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_rightlinear:
                // Saving needs a picked level; without one a prompt is shown and no request is
                // sent.
                if (selectedLevel == null) {
                    ToastUtils.showToast("请选择调整后等级", this);
                    break;
                }
                // Tagging before the request makes its reply take the create branch in onSuccess.
                createResult.tag="create";
                progressView.setVisibility(View.VISIBLE);
                RequestUtils.create("SaleOpporunityAdjustLevel", createResult, this, handler);
                break;

            case R.id.newLevelLineaer:
                // The picker opens only after the level query has filled levelNames; otherwise
                // levelDataEmpty decides whether the message says the data is empty or still
                // loading.
                if (levelNames.size() > 0) {
                    levelPicker.showItems(levelNames);
                } else {
                    if(levelDataEmpty){
                        ToastUtils.showToast("客户等级资料为空!", this);
                    }else{
                        ToastUtils.showToast("客户等级资料加载中,请稍候...", this);
                    }
                }
                break;
        }
    }
    @Override
    public void onMyItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item id l is used as the index into levelDataList, whose order matches levelNames;
        // for example, an id of 2 selects levelDataList.get(2).
        selectedLevel=levelDataList.get((int)l);
        newLevel.setText(selectedLevel.getName());
    }
}
