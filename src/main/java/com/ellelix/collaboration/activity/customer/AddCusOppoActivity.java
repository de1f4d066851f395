/*
 * Shows a form for adding a customer with a sales opportunity and its first follow-up, or for
 * editing one passed in the intent, built from field definitions the server sends. initView picks
 * the mode and requests settings for the company or project, then handleSettingInfo asks for a
 * blank CustomerSaleOpporunity template; every reply arrives in messageHandler, which routes it by
 * bean type and tag. bindCustomerData and prepareFields group the template's fields into tabs, and
 * buildTabViews gives each tab a collapsible RecyclerView backed by a FieldAdapter. A row tap goes
 * to onClick(View, int), which records the tapped field and opens a picker whose callback writes
 * the choice into that field's addInfo. The save button uploads a picked photo if there is one,
 * then submitCustomer checks required fields and posts customer, opportunity and trace in one
 * request.
 */
package com.ellelix.collaboration.activity.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ImagePickCallback;
import app.common.ItemClickListener;
import app.common.CheckedListener;
import app.common.FinishListener;
import app.common.MyClickListener;
import app.common.ObjectValueListener;
import app.common.ViewClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaiduMapActivity;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.adapter.FieldAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.AddCustomerInfoBean;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.CustomerCheckBean;
import com.ellelix.collaboration.bean.DialogGroupBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.FieldTypeNames;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.QuestionNaireListBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SaleOppoListBean;
import com.ellelix.collaboration.bean.SalesBean;
import com.ellelix.collaboration.bean.SalesListBean;
import com.ellelix.collaboration.bean.SettingInfoBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.bean.UserBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.StringListJoiner;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.ExpandableDialog;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.MultiChoiceDialog;
import com.ellelix.collaboration.weight.RegionDialog;
import com.ellelix.collaboration.weight.RepeatCustomerDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is the listener for the row adapters, the single-select, multi-select and region
 * dialogs, and the upload, so each of these callbacks relies on clickedField and valueTextView as
 * set by the last row tap.
 */
public class AddCusOppoActivity extends Base2Activity implements ItemClickListener, MyClickListener, ViewClickListener, CheckedListener, FinishListener {
    LinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    LinearLayout titleRightlinear;
    NestedScrollView mainView;
    LinearLayout contentLinear;
    private View topView;
    /**
     * dialogItems is rebuilt by setValueDialog, and for mediaLine also in onClick, before the
     * single- or multi-select dialog shows it. onMyItemClick reads it back by the tapped position,
     * so it must not change while a dialog is open.
     */
    private KeyValueBean dialogItem;
    private List<KeyValueBean> dialogItems = new ArrayList();
    /**
     * Field of the last tapped row. Every picker callback writes into it, so it only has a value
     * after onClick(View, int) has run once.
     */
    private InitDataBean clickedField;
    private List<DialogGroupBean> dialogGroups = new ArrayList();
    /**
     * Reused for the intent's edit data, the template request and the save request. Its tag,
     * create or save, tells onSuccess what to do with the reply.
     */
    private AddCustomerInfoBean customerInfo = new AddCustomerInfoBean();
    private BaseVO parentVo;
    private String pageMode = "create";
    private String customerOid;
    private String projectName;
    /**
     * Set from the map picker's reply and sent with the customer only when both longitude and
     * latitude are non-empty.
     */
    private String longitude;
    private String latitude;
    private String address;
    private String projectOid;
    /**
     * Sales people available in the current project, rebuilt by refreshSalesFields. The sales
     * dialog, setValueDialog's list branch and the sales field's value all read it.
     */
    private List<SalesBean.SalesVO> salesVos;
    private KeyValueBean selectedProject;
    private ArrayList<KeyValueBean> projectList;
    private List<BaseDataInfoBean.DataListBean> dataListItems;
    /**
     * Logged-in staff member. It is sent as tracePeople on save and preselected as sales person
     * when adding.
     */
    private StaffBean currentStaff;

    private FieldAdapter currentAdapter;
    private String companyId;
    private InitDataBean.MenumerationTypeBean menumerationType;
    private List<InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean> menuLiterals;
    private BaseDataInfoBean queryResult;
    private AddCustomerInfoBean.CustomerBean customerBean;
    /**
     * Field definitions of the customer, opportunity and trace sections. submitCustomer checks and
     * sends each list into its own JSON section, so the list that holds a field decides where its
     * value goes.
     */
    private List<InitDataBean> customerFields;
    private List<InitDataBean> opportunityFields;
    private AddCustomerInfoBean.SaleOpporunityBean saleOpportunityBean;
    private JSONObject companyParams;
    private AddCustomerInfoBean.SaleOpporunityTraceBean traceBean;
    private List<InitDataBean> traceFields;
    private InitDataBean currentField;
    private InitDataBean groupField;
    /**
     * The opportunity's stored first date. The date picker measures how far a new first date moves
     * from it, or from today when it is empty.
     */
    private String firstDate = null;
    private String province;
    private String city;
    private String district;
    /**
     * Last lookup reply for the media field. The mediaLine picker takes the lines of the chosen
     * media from it.
     */
    private BaseDataInfoBean mediaData = null;
    /**
     * Local path of the picked customer photo. When set, saving uploads it first and onfinish then
     * submits.
     */
    private String imageUrl;


    /**
     * Receives every reply of this screen. onSuccess tests msg.obj against each bean type in turn,
     * so the block for the bean's own type is what handles a reply.
     */
    private ResponseHandler messageHandler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            // Hiding the progress view matters because the save and lookup guards treat a visible
            // progress view as a request still running.
            progressView.setVisibility(View.GONE);
            ToastUtils.showToast(R.string.internet_error, AddCusOppoActivity.this);
        }

        @Override
        public void onSuccess(Message msg) {
            progressView.setVisibility(View.GONE);
            // The tag set before the request decides the follow-up. company and createProject lead
            // into handleSettingInfo. chooseProject only applies the new project's default
            // customer and opportunity types and re-runs the lookups.
            if (msg.obj instanceof SettingInfoBean) {
                settingInfo = (SettingInfoBean) msg.obj;
                if ("company".equals(settingInfo.tag)) {
                    // Must be stored before handleSettingInfo, which picks its branch from
                    // salesMultProject.
                    salesMultProject = settingInfo.getResult().isSalesMultProject();
                    handleSettingInfo(settingInfo);
                } else if ("chooseProject".equals(settingInfo.tag)) {
                    customerTypeField.getAddInfo().setValueString(settingInfo.getResult().getCustomerType().getName());
                    customerTypeField.getAddInfo().setValue(settingInfo.getResult().getCustomerType().getId() + "");
                    // typeDataList is refilled in place with the fields for the new customer type
                    // name, and the adapter of the customer type field's tab is refreshed as a
                    // whole.
                    typeDataList.clear();
                    typeDataList.addAll(typeFields.get(customerTypeField.getAddInfo().getValueString()));
                    adapters.get(tabNames.indexOf(customerTypeField.getAddInfo().getTab())).notifyDataSetChanged();
                    opportunityTypeField.getAddInfo().setValueString(settingInfo.getResult().getOpporunityType().getName());
                    opportunityTypeField.getAddInfo().setValue(settingInfo.getResult().getOpporunityType().getId());
                    // The row is found by the field's position in its tab list, which is the
                    // adapter's row order for every tab except 详细信息.
                    int rentRow = tabFields.get(opportunityTypeField.getAddInfo().getTab()).indexOf(opportunityTypeField);
                    int index = tabNames.indexOf(opportunityTypeField.getAddInfo().getTab());
                    if (adapters.size() > index && adapters.get(index) != null) {
                        adapters.get(index).notifyItemChanged(rentRow);
                    }
                    // Adapters hold their own company and project, so they learn of the switch
                    // before the lookups are re-run.
                    if (adapters != null) {
                        for (FieldAdapter adapter : adapters) {
                            adapter.setCompanyProject(companyId, projectOid);
                        }
                    }

                    // Each query field is bound again for the new project. This also rebuilds
                    // salesVos through the sales and group fields, and refreshSalesFields then
                    // resets them.
                    for (InitDataBean field : queryFields) {
                        bindFieldQuery(field);
                    }
                    refreshSalesFields();
                } else if ("createProject".equals(settingInfo.tag)) {
                    handleSettingInfo(settingInfo);
                }
                // The bean stays in settingInfo so later checks can read its result. Clearing its
                // tag marks that no follow-up step is pending for it.
                settingInfo.tag = "";
            }
            if (msg.obj instanceof CustomerCheckBean) {
                // Duplicate-customer matches are acted on only while newOpportunityAllowed is
                // true, and only when adding, never when editing.
                if (newOpportunityAllowed) {
                    progressView.setVisibility(View.GONE);
                    CustomerCheckBean checkBean = (CustomerCheckBean) msg.obj;
                    if (checkBean.getResult() != null && checkBean.getResult().size() > 0) {
                        if (!editMode) {
                            showRepeatCustomerDialog(topView, checkBean.getResult());
                        }
                    }
                }

            }
            if (msg.obj instanceof ErrorInfoBean) {
                ErrorInfoBean error = (ErrorInfoBean) msg.obj;
                // Messages come from result, falling back to error when result is null. Only the
                // first entry is shown.
                List<String> result = error.getResult() != null ? error.getResult() : error.getError();
                ToastUtils.showToast(result.get(0).toString(), AddCusOppoActivity.this);
            }
            if (msg.obj instanceof AddCustomerInfoBean) {
                customerInfo = (AddCustomerInfoBean) msg.obj;
                // A save reply closes the screen. Any other AddCustomerInfoBean is treated as a
                // template and rendered.
                if ("save".equals(customerInfo.tag)) {
                    List<QuestionNaireListBean.ResultBean> nairesList = customerInfo.getResult().getQuestionNaires();
                    if (nairesList != null && nairesList.size() > 0) {
                        // Questionnaires are started from last to first, so the first one ends on
                        // top of the activity stack. Each gets the new opportunity oid and noBack
                        // set to true.
                        for (int i = nairesList.size() - 1; i >= 0; i--) {
                            Intent intent = new Intent(AddCusOppoActivity.this, QuestNaireActivity.class);
                            intent.putExtra("questionNaire", nairesList.get(i));
                            intent.putExtra("saleOpporunity", customerInfo.getResult().getSaleOpporunity().getOid());
                            intent.putExtra("noBack", "true");
                            startActivity(intent);
                        }
                    }
                    ToastUtils.needRefresh = true;
                    finish();
                } else {
                    bindCustomerData();
                }
            }
            if (msg.obj instanceof BaseDataInfoBean) {
                queryResult = (BaseDataInfoBean) msg.obj;
                // bindFieldQuery stores the requesting field in the bean's object, so the reply
                // can be attached to that field as its value.
                if (queryResult.object instanceof InitDataBean) {
                    currentField = (InitDataBean) queryResult.object;
                    currentField.setValue(queryResult);
                    // For obtainType only entries whose getOpportunityType is 来访 or 来电 are kept.
                    // Removal goes through the iterator so the list can be filtered while it is
                    // walked.
                    if ("obtainType".equals(currentField.getPropertyPath())) {
                        List<BaseDataInfoBean.DataListBean> beans = queryResult.getResult().getDataList();
                        if (beans != null) {
                            Iterator<BaseDataInfoBean.DataListBean> it = beans.iterator();
                            while (it.hasNext()) {
                                BaseDataInfoBean.DataListBean listBean = it.next();
                                if (!"来访".equals(listBean.getGetOpportunityType()) && !"来电".equals(listBean.getGetOpportunityType())) {
                                    it.remove();
                                }
                            }
                        }
                    }
                    if ("media".equals(currentField.getPropertyPath())) {
                        mediaData = queryResult;
                    }
                    // In edit mode the loaded values stay as they are, so the intention region
                    // default below is skipped.
                    if (editMode) {
                        return;
                    }
                    if ("intentionRegion".equals(currentField.getMproperty().getCode())) {
                        String regionNames = "";
                        String regionOids = "";
                        // The default applies only to a new opportunity (oprStatus 1) when a
                        // project with regions has been picked; otherwise the field is cleared.
                        // For example, regions A (oid 1) and B (oid 2) give the text A,B and the
                        // value 1,2 once the trailing comma is cut off.
                        if (intentionRegions != null && saleOpportunityBean.getOprStatus() == 1) {
                            StringBuilder names = new StringBuilder();
                            StringBuilder oids = new StringBuilder();
                            for (BaseVO vo : intentionRegions) {
                                names.append(vo.getName()).append(",");
                                oids.append(vo.getOid()).append(",");
                            }
                            if (!TextUtils.isEmpty(names)) {
                                regionNames = names.substring(0, names.length() - 1);
                                regionOids = oids.substring(0, oids.length() - 1);
                            }
                        }
                        currentField.getAddInfo().setValueString(regionNames);
                        currentField.getAddInfo().setValue(regionOids);

                        int row = tabFields.get(currentField.getAddInfo().getTab()).indexOf(currentField);
                        int index = tabNames.indexOf(currentField.getAddInfo().getTab());
                        // The size check skips the refresh while the adapter list does not yet
                        // reach that tab, as when a lookup returns before buildTabViews has run.
                        if (adapters.size() > index && adapters.get(index) != null) {
                            adapters.get(index).notifyItemChanged(row);
                        }
                    }
                }

            }
            if (msg.obj instanceof SaleOppoListBean) {
                // Reply to getCustomerSaleOpporunitys. The first opportunity found for the picked
                // customer opens in the detail screen; with none, the user is told it cannot be
                // followed.
                progressView.setVisibility(View.GONE);
                saleOpportunityList = (SaleOppoListBean) msg.obj;
                List<SaleOppoBean> opportunityBeen = saleOpportunityList.getResult().getDataList();
                if (opportunityBeen != null && opportunityBeen.size() > 0) {
                    Intent intent = new Intent(AddCusOppoActivity.this, CusOppoDetailActivity.class);
                    intent.putExtra("saleOpporunity", opportunityBeen.get(0));
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("该客户没有有效商机或者你没有权限跟进该客户商机!", AddCusOppoActivity.this);
                }
            }
        }
    };

    @Override
    public Handler bindHandler() {
        return this.messageHandler;
    }

    /**
     * Captured in prepareFields and handed to the adapters. buildTabViews drops the two phone
     * fields from the 基本信息 tab when apiversion is below 30.
     */
    private InitDataBean nameField;
    private InitDataBean mobileField;
    private InitDataBean homeTelField;
    private SalesBean.SalesVO selectedSales;

    //商机列表
    private SaleOppoListBean saleOpportunityList = new SaleOppoListBean();

    /**
     * Looks up an existing customer's opportunities in the current company and project. A visible
     * progress view means a request is already running, so a repeated call is ignored until the
     * reply hides it.
     */
    public void getCustomerSaleOpporunitys(String customerOid) {
        if (progressView.getVisibility() == View.VISIBLE) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        JSONObject parameters = new JSONObject();
        JsonHelper.putObject(parameters, "project", projectOid);
        JsonHelper.putObject(parameters, "company", companyId);
        JsonHelper.putObject(parameters, "customer", customerOid);
        RequestUtils.queryList(this, "SaleOpporunityQuery_app", 1, parameters, saleOpportunityList, messageHandler);
    }

    /**
     * Busy indicator that also works as a lock: save and the customer lookup do nothing while it
     * is visible, so every reply path has to hide it again.
     */
    private View progressView;
    /**
     * Visible fields per tab name, in sorted index order. Each list is also the backing list of
     * its tab's adapter, so an indexOf result on it is that adapter's row.
     */
    private Map<String, List<InitDataBean>> tabFields = new HashMap<>();
    /**
     * Fields per customer type, keyed 个人 and 企业. A field whose addInfo type contains both names
     * sits in both lists.
     */
    private Map<String, List<InitDataBean>> typeFields = new HashMap<>();
    /**
     * Tab names in order of first appearance. A name's index here is also the index of its adapter
     * and RecyclerView.
     */
    private List<String> tabNames = new LinkedList<>();
    /**
     * Fields with a query scheme. They are bound again whenever the project changes.
     */
    private List<InitDataBean> queryFields = new ArrayList<>();
    private List<CompanyBean> companies = new ArrayList<>();
    private InitDataBean mediaField = null;
    private InitDataBean mediaLineField = null;
    private LinearLayoutManager layoutManager;

    /**
     * Per-tab lists in tab order, rebuilt by buildTabViews.
     */
    private List<RecyclerView> recyclerViews = new ArrayList<>();
    private List<LinearLayoutManager> layoutManagers = new ArrayList<>();
    private List<FieldAdapter> adapters = new ArrayList<>();
    /**
     * Fields that get special handling, captured by property code in prepareFields. Each stays
     * null if the template has no such field.
     */
    private InitDataBean rentBuyField;
    private InitDataBean customerTypeField;
    private InitDataBean imageField;
    private InitDataBean opportunityTypeField;
    private ItemPickerDialog singleSelectDialog;
    private MultiChoiceDialog multiSelectDialog;
    private RegionDialog regionDialog;
    private ExpandableDialog projectDialog;
    private ExpandableDialog salesDialog;
    /**
     * Views of the last tapped row, read from its tags. Callbacks write the picked value into
     * these views directly as well as into the field.
     */
    private TextView valueTextView;
    private ImageView valueImageView;

    //客戶類型集合
    private List<InitDataBean> typeDataList = new ArrayList<>();
    /**
     * Customer type name from the template. 企业 selects the 企业 field set for 详细信息, and any other
     * value selects the 个人 set.
     */
    private String customerTypeValue;
    /**
     * Regions of the project last picked in the project dialog. It stays null until a project is
     * picked there.
     */
    private List<BaseVO> intentionRegions = null;

    @Override
    protected int getLayoutId() {
        // Fills companies from BaseApplication.saleCompanys through getNewComList before returning
        // the layout. Project resolution and the project dialog both read this list.
        companies = BaseApplication.getNewComList(BaseApplication.saleCompanys);
        return R.layout.activity_add_cus_oppo;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        topView = findViewById(R.id.mainTopView);
        // A SaleOpporunityVO extra means editing and holds the customer, opportunity and trace
        // with their field definitions. cusOid alone ties a new opportunity to a known customer.
        customerOid = getIntent().getStringExtra("cusOid");
        customerInfo = (AddCustomerInfoBean) getIntent().getSerializableExtra("SaleOpporunityVO");

        // currentStaff stays null when no user is stored.
        UserBean userBean = (UserBean) ObjectStore.loadObject("m.rim");
        if (userBean != null) {
            currentStaff = new StaffBean();
            if (userBean.getStaff() != null) {
                currentStaff.setName(userBean.getStaff().getName());
                currentStaff.setOid(userBean.getStaff().getOid());
            } else {
                // 没有员工资料的用户：以用户本人作为跟进人（与登录时的 staffOid 一致）
                currentStaff.setName(userBean.getName());
                currentStaff.setOid(userBean.getOid());
            }
        }

        titleRight.setText("保存");
        // Each picker is created once and reused for every field; each one reports back to this
        // activity.
        singleSelectDialog = new ItemPickerDialog(this);
        singleSelectDialog.setOnItemClickListener(this);

        multiSelectDialog = new MultiChoiceDialog(this);
        multiSelectDialog.setOnConfirmListener(this);

        regionDialog = new RegionDialog(this);
        regionDialog.setListener(this);

        // Picking a project always updates selectedProject and intentionRegions. Company, project,
        // the field and the lookups change only when the picked key differs from projectOid.
        projectDialog = new ExpandableDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValueBean key = (KeyValueBean) (v.getTag(R.layout.menu_item_item));
                selectedProject = key;
                intentionRegions = selectedProject.getIntentionRegions();
                DebugLog.warn("意向区域", intentionRegions + "");
                if (!projectOid.equals(key.getKey())) {
                    // The item's tag holds its company oid, set in showCompanyDialog, so picking a
                    // project can also switch the company.
                    companyId = key.tag;
                    projectOid = key.getKey();
                    projectName = key.getValue();
                    valueTextView.setText(key.getValue());
                    clickedField.getAddInfo().setValueString(key.getValue());
                    clickedField.getAddInfo().setValue(key.getKey());
                    DebugLog.warn("Expandable", companyId + "--" + projectOid + "--" + key.getValue() + "--" + key.tag + "--" + key.getKey());
                    // With apiversion 4 or more, the settings for the picked project are fetched
                    // first, and the chooseProject branch of onSuccess re-runs the lookups. Below
                    // that, the lookups are re-run here at once.
                    if (PrefUtils.getValue(AddCusOppoActivity.this, "apiversion", 0) >= 4) {
                        settingInfo = new SettingInfoBean();
                        settingInfo.tag = "chooseProject";
                        JSONArray keys = new JSONArray();
                        JSONObject object = new JSONObject();
                        JsonHelper.putObject(object, "company", companyId);
                        // projectOid was just taken from the key, so the company form is requested
                        // only for an item with an empty key.
                        if (TextUtils.isEmpty(projectOid)) {
                            keys.put("company");
                        } else {
                            keys.put("project");
                            JsonHelper.putObject(object, "project", projectOid);
                        }
                        keys.put(object);
                        RequestUtils.request(AddCusOppoActivity.this, "settingInfo", keys, settingInfo, messageHandler);
                    } else {
                        for (InitDataBean field : queryFields) {
                            bindFieldQuery(field);
                        }
                        refreshSalesFields();
                    }
                }


                projectDialog.dismiss();
            }
        });

        salesDialog = new ExpandableDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValueBean key = (KeyValueBean) (v.getTag(R.layout.menu_item_item));
                // Only items carrying a SalesVO change the value. Picking one also fills the group
                // field with that sales person's parent, or with empty text and value when there
                // is none.
                if (key.dataValue != null) {
                    selectedSales = (SalesBean.SalesVO) key.dataValue;
                    valueTextView.setText(selectedSales.getName());
                    clickedField.getAddInfo().setValueString(selectedSales.getName());
                    clickedField.getAddInfo().setValue(key.getKey());
                    BaseVO group = selectedSales.getParent();
                    groupField.getAddInfo().setValueString(group != null ? group.getName() : "");
                    groupField.getAddInfo().setValue(group != null ? group.getOid() : "");

                    int row = tabFields.get(groupField.getAddInfo().getTab()).indexOf(groupField);
                    int index = tabNames.indexOf(groupField.getAddInfo().getTab());
                    adapters.get(index).notifyItemChanged(row);
                }
                salesDialog.dismiss();
            }
        });


        progressView = findViewById(R.id.progressLinear);
        // In edit mode company, project and customer come from the loaded data. An empty project
        // or 全部 is replaced by the company's first project, and selectedProject becomes that
        // company's item with the same key.
        if (customerInfo != null) {
            titleText.setText("修改信息");
            editMode = true;
            companyId = customerInfo.getResult().getSaleOpporunity().getCompany();
            projectOid = customerInfo.getResult().getSaleOpporunity().getProject();
            customerOid = customerInfo.getResult().getCustomer().getOid();

            for (CompanyBean company : companies) {
                if (companyId.equals(company.getOid()) && company.getProject() != null) {
                    if (TextUtils.isEmpty(projectOid) || "全部".equals(projectOid)) {
                        projectOid = company.getProject().get(0).getKey();
                        projectName = company.getProject().get(0).getValue();
                    }
                    for (KeyValueBean keyValueModel : company.getProject()) {
                        if (projectOid.equals(keyValueModel.getKey())) {
                            selectedProject = keyValueModel;
                            break;
                        }
                    }
                    break;
                }
            }
            // The loaded fields are rendered at once. The settings request below still goes out,
            // but handleSettingInfo returns early while editing.
            bindCustomerData();
        } else {
            titleText.setText("添加客户");
            companyId = PrefUtils.getValue(this, "companyId", "");
        }
        // Settings are requested when apiversion is 4 or more, or when editing. The tag records
        // whether the company form or the project form was asked for. Otherwise handleSettingInfo
        // runs with no settings and uses only the stored preferences.
        if (PrefUtils.getValue(this, "apiversion", 0) >= 4 || editMode) {
            settingInfo = new SettingInfoBean();
            JSONArray keys = new JSONArray();
            settingInfo.tag = "company";
            JSONObject object = new JSONObject();
            JsonHelper.putObject(object, "company", companyId);
            if (!TextUtils.isEmpty(projectOid)) {
                settingInfo.tag = "createProject";
                keys.put("project");
                JsonHelper.putObject(object, "project", projectOid);
            } else {
                keys.put("company");
            }
            keys.put(object);

            RequestUtils.request(this, "settingInfo", keys, settingInfo, messageHandler);
        } else {
            handleSettingInfo(null);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 4626 is the staff picker started for unionSales. Any other result with data
        // is read as the map picker's reply.
        if (4626 == requestCode && data != null) {
            Bundle bundle = data.getExtras();
            List<BaseVO> selectedStaffs = (List<BaseVO>) bundle.getSerializable("list");

            if (selectedStaffs != null) {
                // StringListJoiner joins names and oids separately: names are shown and stored as
                // text, oids become the value.
                clickedField.getAddInfo().setValueString(StringListJoiner.joinNames(selectedStaffs));
                clickedField.getAddInfo().setValue(StringListJoiner.joinOids(selectedStaffs));
                valueTextView.setText(StringListJoiner.joinNames(selectedStaffs));
            }
        } else {
            if (data != null) {
                // Location parts are kept in fields for submitCustomer. The tapped field and its
                // view change only when an address came back.
                address = data.getStringExtra("address");
                longitude = data.getStringExtra("longitude");
                latitude = data.getStringExtra("latitude");
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                district = data.getStringExtra("district");
                if (!TextUtils.isEmpty(address)) {
                    clickedField.getAddInfo().setValueString(address);
                    clickedField.getAddInfo().setValue(address);
                    valueTextView.setText(address);
                }

            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open duplicate-customer dialog and only otherwise leaves the
        // screen.
        if (repeatCheckDialog != null && repeatCheckDialog.isShowing()) {
            repeatCheckDialog.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    // Title bar: the left button closes the page, the right one saves (uploading a picked photo first).
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.title_leftlinear) {
            if (id == R.id.title_rightlinear) {
                ToastUtils.hideKeyboard(view, this);
                // A visible progress view means a request is in flight, so a second save tap is
                // dropped.
                if (progressView.getVisibility() == View.VISIBLE) {
                    return;
                }
                // With a picked photo the upload comes first; onfinish receives the uploaded URLs
                // and then runs submitCustomer.
                if (!TextUtils.isEmpty(imageUrl)) {
                    RequestUtils.uploadFile(imageUrl, progressView, this, this);
                } else {
                    // Exceptions from submitCustomer are only printed, and the form stays open.
                    try {
                        submitCustomer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Row taps from FieldAdapter. The row carries its field and views as tags, which are kept for
     * the picker callbacks. Checks run in order, so unionSales and any label containing 区域 take
     * precedence over the field's uiType.
     */
    @Override
    public void onClick(View view, int position) {
        ToastUtils.hideKeyboard(view, this);

        clickedField = (InitDataBean) view.getTag(R.layout.customer_add_item);

        valueTextView = (TextView) view.getTag(R.id.valueTv);
        TextView et = (TextView) view.getTag(R.id.valueEt);
        valueImageView = (ImageView) view.getTag(R.id.imageIv);
        DebugLog.warn("点击的是" + clickedField.getMproperty().getName(), "类型" + clickedField.getUiType() + "--" + clickedField.getMuicomponentTypeCon());

        if ("unionSales".equals(clickedField.getPropertyPath())) {
            // The staff picker's reply comes back through onActivityResult under request code
            // 4626.
            startActivityForResult(new Intent(this, StaffQueryActivity.class), 4626);
            return;
        }
        if (clickedField.getMproperty().getName().contains("区域")) {
            // The region dialog is told whether the label also contains 意向. Its choice returns
            // through onChecked.
            regionDialog.showRegions(clickedField.getMproperty().getName().contains("意向"));
        } else if ("Image".equals(clickedField.getUiType())) {
            // The photo is only picked here; it is uploaded on save.
            ImagePicker.pick(this, ImagePicker.buildConfig(callback));
        } else if ("RadioButton".equals(clickedField.getUiType())) {
            // A RadioButton labelled with 项目 opens the project picker, and the project cannot be
            // changed while editing.
            if (clickedField.getMproperty().getName().contains("项目")) {
                if (editMode) {
                    ToastUtils.showToast("项目不可修改,请核实!", this);
                } else {
                    showCompanyDialog();
                }
            } else if ("saleGroup".equals(clickedField.getPropertyPath())) {
            } else if ("sales".equals(clickedField.getPropertyPath())) {
                // Sales people are shown grouped by sales group in the expandable dialog, whose
                // listener writes the choice.
                showSalesDialog();
            } else {
                setValueDialog(clickedField.getValue());
                // setValueDialog runs first. For mediaLine its items are then replaced by the
                // lines of the selected media, which come from mediaData. With no media chosen, or
                // before mediaData has loaded, the list is empty.
                if ("mediaLine".equals(clickedField.getPropertyPath())) {
                    dialogItems.clear();
                    String mediaOid = mediaField != null ? mediaField.getAddInfo().getValue() : null;
                    if (!TextUtils.isEmpty(mediaOid) && mediaData != null && mediaData.getResult() != null) {
                        for (BaseDataInfoBean.DataListBean media : mediaData.getResult().getDataList()) {
                            if (mediaOid.equals(media.getOid())) {
                                List<BaseDataInfoBean.MediaLineVO> mediaLineVOs = media.getAdvertisingMediaLine();
                                for (int i = 0; i < mediaLineVOs.size(); i++) {
                                    dialogItem = new KeyValueBean();
                                    dialogItem.setKey(mediaLineVOs.get(i).getOid() + "");
                                    dialogItem.setValue(mediaLineVOs.get(i).getName());
                                    dialogItems.add(dialogItem);
                                }
                                break;
                            }

                        }
                    }
                }
                // The choice returns through onMyItemClick, which reads dialogItems by position.
                singleSelectDialog.showItems(dialogItems);
            }
        } else if ("CheckBox".equals(clickedField.getUiType()) || "CheckBoxList".equals(clickedField.getUiType())) {
            // Both checkbox types share the multi-select dialog. Its confirm returns through
            // onMyClick.
            setValueDialog(clickedField.getValue());
            multiSelectDialog.showItems(dialogItems);
        } else if ("File".equals(clickedField.getUiType())) {
        } else if ("Date".equals(clickedField.getUiType())) {
            // When the settings forbid changing the first date, the picker is not opened at all.
            if ("firstDate".equals(clickedField.getMproperty().getCode()) && "false".equals(settingInfo.getResult().getFirstDateModify())) {
                ToastUtils.showToast("营销系统参数设置:首接日期不允许修改,请核实!", this);
                return;
            }
            DatePickerUtils.showDatePickerWithCallback(this, getSupportFragmentManager(), new ObjectValueListener() {
                @Override
                public void onItemValue(int index, Object value) {
                    String monthStr = (String) value;
                    // With any first-date setting, the move is measured in days from the stored
                    // first date, or from today when none is stored. A range of 0 or less sets no
                    // limit. For example, with range 5 a move of 7 days is refused and the field
                    // keeps its value, while a move of 3 is accepted.
                    if ("firstDate".equals(clickedField.getMproperty().getCode()) && !TextUtils.isEmpty(settingInfo.getResult().getFirstDateModify())) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date oldDate = TextUtils.isEmpty(firstDate) ? new Date() : df.parse(firstDate);
                            Date newDate = df.parse(monthStr);
                            // BigDecimal.abs makes the day count non-negative, so moving the date
                            // earlier or later counts the same.
                            int days = new BigDecimal(DatePickerUtils.daysBetween(oldDate, newDate)).abs().intValue();
                            DebugLog.warn("old:" + firstDate, "new:" + monthStr + "days:" + days);
                            if ("false".equals(settingInfo.getResult().getFirstDateModify()) && days > 0) {
                                ToastUtils.showToast("营销系统参数设置:首接日期不允许修改,请核实!", AddCusOppoActivity.this);
                                return;
                            } else if ("true".equals(settingInfo.getResult().getFirstDateModify()) && settingInfo.getResult().getFirstDateModifyDayRange() > 0 && days > settingInfo.getResult().getFirstDateModifyDayRange()) {
                                ToastUtils.showToast("营销系统参数设置:首接日期允许调整的幅度是" + settingInfo.getResult().getFirstDateModifyDayRange() + "天,请核实!", AddCusOppoActivity.this);
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    valueTextView.setText(monthStr);
                    clickedField.getAddInfo().setValueString(monthStr);
                    clickedField.getAddInfo().setValue(monthStr);
                }
            });
        } else if ("Map".equals(clickedField.getUiType())) {
            // The map picker starts from the customer's saved address and the last coordinates.
            // Its reply, under request code 100, is handled by the else branch of
            // onActivityResult.
            Intent intent = new Intent(this, BaiduMapActivity.class);
            intent.putExtra("address", customerBean.getAddress());
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onMyClick(View v) {
        // Confirm of the multi-select dialog. Names and keys are joined with commas into text and
        // value; for example, items A (key 1) and C (key 3) give A,C and 1,3. With nothing
        // selected the field keeps its previous value.
        List<KeyValueBean> keys = multiSelectDialog.getSelectedItems();
        StringBuilder builder = new StringBuilder();
        StringBuilder oidsBuilder = new StringBuilder();
        for (KeyValueBean key : keys) {
            builder.append(key.getValue()).append(",");
            oidsBuilder.append(key.getKey()).append(",");
        }
        if (!TextUtils.isEmpty(builder)) {
            String value = builder.substring(0, builder.length() - 1);
            String oids = oidsBuilder.substring(0, oidsBuilder.length() - 1);
            valueTextView.setText(value);
            clickedField.getAddInfo().setValueString(value);
            clickedField.getAddInfo().setValue(oids);
        }
        multiSelectDialog.dismiss();
    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The id is used as the index into dialogItems, so the list must still be the one the
        // dialog was shown with.
        dialogItem = dialogItems.get((int) id);
        // Items with dataValue come from the sales branch of setValueDialog. They also set the
        // group field from the sales person's parent and refresh that group row.
        if (dialogItem.dataValue != null) {
            selectedSales = (SalesBean.SalesVO) dialogItem.dataValue;
            valueTextView.setText(selectedSales.getName());
            clickedField.getAddInfo().setValueString(selectedSales.getName());
            clickedField.getAddInfo().setValue(dialogItem.getKey());
            BaseVO group = selectedSales.getParent();
            groupField.getAddInfo().setValueString(group != null ? group.getName() : "");
            groupField.getAddInfo().setValue(group != null ? group.getOid() : "");

            int row = tabFields.get(groupField.getAddInfo().getTab()).indexOf(groupField);
            int index = tabNames.indexOf(groupField.getAddInfo().getTab());
            adapters.get(index).notifyItemChanged(row);
        } else {
            valueTextView.setText(dialogItem.getValue());
            clickedField.getAddInfo().setValueString(dialogItem.getValue());
            clickedField.getAddInfo().setValue(dialogItem.getKey());
        }
        // A new customer type swaps the type-dependent fields: typeDataList gets the list keyed by
        // the chosen name, 个人 or 企业.
        if ("customerType".equals(clickedField.getMproperty().getCode())) {
            typeDataList.clear();
            typeDataList.addAll(typeFields.get(clickedField.getAddInfo().getValueString()));
            adapters.get(tabNames.indexOf(clickedField.getAddInfo().getTab())).notifyDataSetChanged();
        }

        try {
            // Changing the opportunity type relabels the rentBuy row: value 2 gives 租楼(㎡), any
            // other value gives 购买(㎡). The row is refreshed by its position in its tab list.
            if (rentBuyField != null && "opporunityType".equals(clickedField.getPropertyPath())) {
                int index = tabNames.indexOf(rentBuyField.getAddInfo().getTab());
                List<InitDataBean> fields = tabFields.get(rentBuyField.getAddInfo().getTab());
                DebugLog.warn("rentBuyInit", index + "--" + fields.size() + "--" + fields.toString());
                if (fields != null && index >= 0 && index < adapters.size()) {
                    currentAdapter = adapters.get(index);
                    if (currentAdapter != null) {
                        if ("2".equals(clickedField.getAddInfo().getValue())) {
                            rentBuyField.setLabel("租楼(㎡)");
                        } else {
                            rentBuyField.setLabel("购买(㎡)");
                        }
                        currentAdapter.notifyItemChanged(fields.indexOf(rentBuyField));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Changing media clears mediaLine, because its options depend on the chosen media.
        if ("media".equals(clickedField.getPropertyPath())) {
            if (mediaLineField != null) {
                mediaLineField.getAddInfo().setValueString("");
                mediaLineField.getAddInfo().setValue("");
                adapters.get(tabNames.indexOf(mediaLineField.getAddInfo().getTab())).notifyDataSetChanged();
            }
        }

        singleSelectDialog.dismiss();
    }

    /**
     * Rebuilds dialogItems from a field's value, and the value's type picks the source:
     * enumeration literals, a lookup result, or the sales list. Any exception is printed, and
     * whatever was added before it stays in the list.
     */
    public void setValueDialog(Object object) {
        try {
            dialogItems.clear();
            if (object instanceof InitDataBean.MenumerationTypeBean) {
                menuLiterals = ((InitDataBean.MenumerationTypeBean) object).getMenumerationLiteralList();
                if (menuLiterals != null && menuLiterals.size() > 0) {
                    for (int i = 0; i < menuLiterals.size(); i++) {
                        dialogItem = new KeyValueBean();
                        dialogItem.setKey(menuLiterals.get(i).getId() + "");
                        dialogItem.setValue(menuLiterals.get(i).getName());
                        // For opporunitySalePhase while the opportunity type value is 2, literals
                        // with ids 3 to 6 are left out.
                        if ("opporunitySalePhase".equals(clickedField.getMproperty().getCode())) {
                            if ("2".equals(opportunityTypeField.getAddInfo().getValue())) {
                                if ("3".equals(dialogItem.getKey())
                                        || "4".equals(dialogItem.getKey())
                                        || "5".equals(dialogItem.getKey())
                                        || "6".equals(dialogItem.getKey())
                                        ) {

                                } else {
                                    dialogItems.add(dialogItem);
                                }
                            } else {
                                dialogItems.add(dialogItem);
                            }
                        } else {
                            dialogItems.add(dialogItem);
                        }
                    }
                }
            } else if (object instanceof BaseDataInfoBean) {
                // A nullable lookup field gets an empty first item, so the user can clear the
                // choice.
                if (clickedField != null && clickedField.getMproperty() != null && clickedField.getMproperty().isNullity()) {
                    KeyValueBean emptyKey = new KeyValueBean("", "");
                    dialogItems.add(emptyKey);
                }
                dataListItems = ((BaseDataInfoBean) object).getResult().getDataList();
                if (dataListItems != null && dataListItems.size() > 0) {
                    for (int i = 0; i < dataListItems.size(); i++) {
                        dialogItem = new KeyValueBean();
                        dialogItem.setKey(dataListItems.get(i).getOid() + "");
                        dialogItem.setValue(dataListItems.get(i).getName());
                        dialogItems.add(dialogItem);
                    }
                }
            } else if (object instanceof List && salesVos != null && salesVos.size() > 0) {
                for (int i = 0; i < salesVos.size(); i++) {
                    parentVo = salesVos.get(i).getParent();
                    dialogItem = new KeyValueBean();
                    dialogItem.setKey(salesVos.get(i).getProjectStaff().getOid());
                    dialogItem.setValue((parentVo != null ? parentVo.getName() : "") + "\t\t" + salesVos.get(i).getName());
                    dialogItem.dataValue = salesVos.get(i);
                    dialogItems.add(dialogItem);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds every tab section from tabNames and tabFields, replacing the views, RecyclerViews
     * and adapters of any earlier build. prepareFields must have filled those maps first.
     */
    private void buildTabViews() {
        // Below apiversion 30 the phone fields are removed from the 基本信息 tab list, so they get no
        // row there. They stay in their section list and are still checked and sent on save.
        if (PrefUtils.getValue(this, "apiversion", 0) < 30) {
            tabFields.get("基本信息").remove(mobileField);
            tabFields.get("基本信息").remove(homeTelField);
        }
        tabHeaders.clear();
        contentLinear.removeAllViews();
        recyclerViews.clear();
        adapters.clear();

        List<String> tabs = new ArrayList<>(tabNames);
        for (int i = 0; i < tabs.size(); i++) {

            View header = LayoutInflater.from(this).inflate(R.layout.layout_create_voucher_item, null);
            LinearLayout mainlinear = (LinearLayout) header.findViewById(R.id.openLinear);
            RecyclerView recyclerView = (RecyclerView) header.findViewById(R.id.recycler);
            // The header keeps its RecyclerView and arrow icon as tags, so one shared click
            // handler can toggle any section.
            mainlinear.setTag(R.id.recycler, recyclerView);
            TextView typeName = (TextView) mainlinear.findViewById(R.id.nameTv);
            typeName.setText(tabs.get(i));
            ImageView imageView = (ImageView) mainlinear.findViewById(R.id.iconIv);


            mainlinear.setTag(R.id.iconIv, imageView);

            mainlinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView recyclerView1 = (RecyclerView) v.getTag(R.id.recycler);
                    ImageView iconIv = (ImageView) v.getTag(R.id.iconIv);
                    if (recyclerView1.getVisibility() == View.VISIBLE) {
                        iconIv.setImageResource(R.mipmap.btn_right);
                        recyclerView1.setVisibility(View.GONE);
                    } else {
                        iconIv.setImageResource(R.mipmap.btn_down);
                        recyclerView1.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Sections with these names get one toggle now, flipping them from their layout's
            // initial visibility; all other sections keep it.
            if ("基本信息".equals(tabs.get(i)) || "客户信息".equals(tabs.get(i)) || "需求内容".equals(tabs.get(i)) || "需求信息".equals(tabs.get(i)) || "机会信息".equals(tabs.get(i)) || "企业及项目简介".equals(tabs.get(i)) || "跟进信息".equals(tabs.get(i))) {
                mainlinear.callOnClick();
            }
            tabHeaders.add(mainlinear);
            recyclerViews.add(recyclerView);

            contentLinear.addView(header);

        }

        for (int i = 0; i < recyclerViews.size(); i++) {
            layoutManager = new LinearLayoutManager(this, 1, false);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setSmoothScrollbarEnabled(true);
            DebugLog.warn("tabs", tabs.get(i));
            // The 详细信息 tab shows typeDataList, seeded with the 企业 fields when customerTypeValue is
            // 企业 and with the 个人 fields otherwise. A later customer type change can then swap its
            // content in place.
            if (i == tabs.indexOf("详细信息")) {
                typeDataList.addAll("企业".equals(customerTypeValue) ? typeFields.get("企业") : typeFields.get("个人"));
                // Adapters get messageHandler only while newOpportunityAllowed is true. After the
                // user chose to add an opportunity to an existing customer, they get null.
                if (newOpportunityAllowed) {
                    currentAdapter = new FieldAdapter(typeDataList, this, messageHandler);
                } else {
                    currentAdapter = new FieldAdapter(typeDataList, this, null);
                }
            } else {
                if (newOpportunityAllowed) {
                    currentAdapter = new FieldAdapter(tabFields.get(tabs.get(i)), this, messageHandler);
                } else {
                    currentAdapter = new FieldAdapter(tabFields.get(tabs.get(i)), this, null);
                }
            }

            currentAdapter.setCompanyProject(companyId, projectOid);
            currentAdapter.setNameField(nameField);
            currentAdapter.setOnViewClickListener(this);

            adapters.add(currentAdapter);

            layoutManagers.add(layoutManager);
            recyclerViews.get(i).setLayoutManager(layoutManager);
            recyclerViews.get(i).setHasFixedSize(true);
            recyclerViews.get(i).setNestedScrollingEnabled(false);
            recyclerViews.get(i).setAdapter(currentAdapter);


        }

        // Only the first tab's adapter gets the phone fields.
        adapters.get(0).setPhoneFields(mobileField, homeTelField);
    }

    /**
     * Lists every company as a group with its projects as children. Items with an empty key are
     * left out unless salesMultProject is set. Each kept item is tagged with its company oid,
     * which the projectDialog listener takes as companyId.
     */
    private void showCompanyDialog() {
        dialogGroups.clear();
        if (companies != null) {
            for (int company = 0; company < companies.size(); company++) {
                CompanyBean companyBean = companies.get(company);
                DialogGroupBean<KeyValueBean> oneClassBean = new DialogGroupBean<>();
                oneClassBean.setGroupName(companyBean.getName());
                projectList = new ArrayList<>();
                if (companyBean.getProject() != null) {
                    for (KeyValueBean item : companyBean.getProject()) {
                        if (TextUtils.isEmpty(item.getKey()) && !salesMultProject) {
                        } else {
                            item.tag = companyBean.getOid();
                            projectList.add(item);
                        }

                    }
                }


                oneClassBean.setChilds(projectList);
                dialogGroups.add(oneClassBean);
            }

            projectDialog.show();
            projectDialog.setGroups(dialogGroups);
        } else {
            ToastUtils.showToast("公司项目数据为空!", this);
        }
    }

    /**
     * Builds one group per parent oid, in order of first appearance. For example, A in g1, B in g2
     * and C in g1 give g1 with A and C, then g2 with B, each group named after its entries'
     * parent. Nothing is shown when salesVos is empty.
     */
    private void showSalesDialog() {
        dialogGroups.clear();
        if (salesVos != null && salesVos.size() > 0) {
            List<String> groupOids = new ArrayList<>();
            for (int i = 0; i < salesVos.size(); i++) {
                parentVo = salesVos.get(i).getParent();
                if (!groupOids.contains(parentVo.getOid())) {
                    groupOids.add(parentVo.getOid());
                }
            }
            for (String groupOid : groupOids) {
                DialogGroupBean<KeyValueBean> oneClassBean = new DialogGroupBean<>();
                List<KeyValueBean> items = new ArrayList<>();
                String groupName = "";
                for (int i = 0; i < salesVos.size(); i++) {
                    parentVo = salesVos.get(i).getParent();
                    dialogItem = new KeyValueBean();
                    dialogItem.setKey(salesVos.get(i).getProjectStaff().getOid());
                    dialogItem.setValue(salesVos.get(i).getName());
                    dialogItem.dataValue = salesVos.get(i);
                    if (groupOid.equals(parentVo.getOid()) && !items.contains(dialogItem)) {
                        groupName = parentVo.getName();
                        items.add(dialogItem);
                    }
                }
                oneClassBean.setGroupName(groupName);

                oneClassBean.setChilds(items);
                dialogGroups.add(oneClassBean);
            }
            salesDialog.show();
            salesDialog.setGroups(dialogGroups);
        }
    }

    /**
     * Builds one save request with Customer, SaleOpporunity and SaleOpporunityTrace sections. Each
     * section has fixed keys plus one entry per field, keyed by property code and holding the
     * field's value. The first required field with empty text stops everything with a toast naming
     * its tab and label, and then no request is sent.
     */
    private void submitCustomer() throws Exception {
        // valid is reset here and set false before each early return.
        valid = true;
        JSONObject commonRequestParameters = new JSONObject();
        JSONObject customerParameters = new JSONObject();
        JsonHelper.putObject(customerParameters, "project", projectOid);
        JsonHelper.putObject(customerParameters, "oid", customerBean.getOid());
        // An oprStatus of 1 is passed through and any other value is sent as 2. The opportunity
        // and the trace do the same.
        JsonHelper.putObject(customerParameters, "oprStatus", 1 == customerBean.getOprStatus() ? 1 : 2);
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            JsonHelper.putObject(customerParameters, "longitude", longitude);
            JsonHelper.putObject(customerParameters, "latitude", latitude);
            JsonHelper.putObject(customerParameters, "province", province);
            JsonHelper.putObject(customerParameters, "city", city);
            JsonHelper.putObject(customerParameters, "district", district);
        }
        JSONObject addInfoObject = new JSONObject();
        JSONArray fileArray = new JSONArray();
        // customerPhoto is declared as a file field. It matches the field prepareFields turns into
        // an Image row, whose value onfinish sets to the uploaded URL.
        fileArray.put("customerPhoto");
        JSONObject object = new JSONObject();
        JsonHelper.putObject(object, "fileFields", fileArray);
        JsonHelper.putObject(customerParameters, "addInfo", object);
        for (InitDataBean customerField : customerFields) {
            // Required means isNullity is false. Emptiness is judged on the display text, while
            // the value is what gets sent.
            if (!customerField.getMproperty().isNullity() && TextUtils.isEmpty(customerField.getAddInfo().getValueString())) {
                ToastUtils.showToast(customerField.getAddInfo().getTab() + "中的'" + customerField.getMproperty().getName() + "'字段不可空!", AddCusOppoActivity.this);
                valid = false;
                return;
            } else {
                JsonHelper.putObject(customerParameters, customerField.getMproperty().getCode(), customerField.getAddInfo().getValue());
            }
        }
        DebugLog.warn("Customer", customerParameters.toString());
        JsonHelper.putObject(commonRequestParameters, "Customer", customerParameters);

        JSONObject opportunityParameters = new JSONObject();
        JsonHelper.putObject(opportunityParameters, "company", companyId);

        JsonHelper.putObject(opportunityParameters, "project", projectOid);
        JsonHelper.putObject(opportunityParameters, "oid", saleOpportunityBean.getOid());
        JsonHelper.putObject(opportunityParameters, "onlyOid", saleOpportunityBean.getOid());
        JsonHelper.putObject(opportunityParameters, "oprStatus", saleOpportunityBean.getOprStatus() == 1 ? 1 : 2);

        for (InitDataBean opportunityField : opportunityFields) {
            if (!opportunityField.getMproperty().isNullity() && TextUtils.isEmpty(opportunityField.getAddInfo().getValueString())) {
                ToastUtils.showToast(opportunityField.getAddInfo().getTab() + "中的'" + opportunityField.getMproperty().getName() + ",不可空!", AddCusOppoActivity.this);
                valid = false;
                return;
            } else {
                JsonHelper.putObject(opportunityParameters, opportunityField.getMproperty().getCode(), opportunityField.getAddInfo().getValue());
            }
        }
        DebugLog.warn("SaleOpporunity", opportunityParameters.toString());
        JsonHelper.putObject(commonRequestParameters, "SaleOpporunity", opportunityParameters);

        // The trace takes its type from the opportunity's obtainType and its date from firstDate
        // at midnight, or from the current time when firstDate is empty. Both are read back from
        // the opportunity JSON just built.
        String obtainType = JsonHelper.getString(opportunityParameters, "obtainType");
        String firstDate = JsonHelper.getString(opportunityParameters, "firstDate");
        JSONObject opportunityTraceParameters = new JSONObject();

        JsonHelper.putObject(opportunityTraceParameters, "company", companyId);
        JsonHelper.putObject(opportunityTraceParameters, "project", projectOid);
        JsonHelper.putObject(opportunityTraceParameters, "oid", traceBean.getOid());
        JsonHelper.putObject(opportunityTraceParameters, "traceType", obtainType);
        JsonHelper.putObject(opportunityTraceParameters, "traceDate", TextUtils.isEmpty(firstDate) ? DatePickerUtils.dateTimeFormat.format(new Date()) : firstDate + " 00:00:00");
        // The logged-in staff member is recorded as the follow-up person.
        JsonHelper.putObject(opportunityTraceParameters, "tracePeople", currentStaff.getOid());
        JsonHelper.putObject(opportunityTraceParameters, "name", "android_添加商机_" + DatePickerUtils.dateTimeFormat.format(new Date()));
        JsonHelper.putObject(opportunityTraceParameters, "code", "android_添加商机_" + DatePickerUtils.dateTimeFormat.format(new Date()));
        JsonHelper.putObject(opportunityTraceParameters, "oprStatus", traceBean.getOprStatus() == 1 ? 1 : 2);

        for (InitDataBean traceField : traceFields) {
            if (!traceField.getMproperty().isNullity() && TextUtils.isEmpty(traceField.getAddInfo().getValueString())) {
                ToastUtils.showToast(traceField.getAddInfo().getTab() + "中的'" + traceField.getMproperty().getName() + ",不可空!", AddCusOppoActivity.this);
                valid = false;
                return;
            } else {
                JsonHelper.putObject(opportunityTraceParameters, traceField.getMproperty().getCode(), traceField.getAddInfo().getValue());
            }
        }
        if (!valid) {
            return;
        }
        // code is put again after the field loop, so a trace field whose property code is code
        // cannot replace the generated one.
        JsonHelper.putObject(opportunityTraceParameters, "code", "android_添加商机_" + DatePickerUtils.dateTimeFormat.format(new Date()));
        DebugLog.warn("SaleOpporunityTrace", opportunityTraceParameters.toString());
        JsonHelper.putObject(commonRequestParameters, "SaleOpporunityTrace", opportunityTraceParameters);
        // The progress view stays up until the reply arrives. The new customerInfo tagged save
        // makes onSuccess close the screen.
        progressView.setVisibility(View.VISIBLE);
        customerInfo = new AddCustomerInfoBean();
        customerInfo.tag = "save";
        RequestUtils.save("CustomerSaleOpporunity", commonRequestParameters, customerInfo, this, messageHandler);
    }

    /**
     * Takes the customer, opportunity and trace from customerInfo, appends their field lists to
     * allFields and renders them. allFields is not cleared here; only the confirm handler in
     * showRepeatCustomerDialog clears it before a new template is requested.
     */
    private void bindCustomerData() {
        mainView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        customerBean = customerInfo.getResult().getCustomer();
        customerFields = customerBean.getAddInfo().getInitData();
        if (customerFields != null) {
            allFields.addAll(customerFields);
        }
        saleOpportunityBean = customerInfo.getResult().getSaleOpporunity();

        opportunityFields = saleOpportunityBean.getAddInfo().getInitData();
        if (opportunityFields != null) {
            allFields.addAll(opportunityFields);
        }

        traceBean = customerInfo.getResult().getSaleOpporunityTrace();
        traceFields = traceBean.getAddInfo().getInitData();
        // The opportunity's first date is kept as the base for the first-date limits in onClick.
        firstDate = saleOpportunityBean.getFirstDate();
        if (traceFields != null) {
            allFields.addAll(traceFields);
        }

        prepareFields();
    }

    /**
     * Sorts allFields by index, then walks it once to fill tabNames, tabFields, typeFields and
     * queryFields, capture the special fields, clean labels, set ui types and default enumeration
     * values, and finally builds the views.
     */
    private void prepareFields() {
        // IndexComparator orders by addInfo index. Collections.sort is stable, so fields with
        // equal indices keep their customer, then opportunity, then trace order.
        Collections.sort(allFields, new IndexComparator());
        tabNames.clear();
        tabFields.clear();
        queryFields.clear();
        companyParams = new JSONObject();
        JsonHelper.putObject(companyParams, "company", companyId);
        if (!TextUtils.isEmpty(projectOid)) {
            JsonHelper.putObject(companyParams, "project", projectOid);
        }

        for (InitDataBean field : allFields) {
            // Hidden fields get no tab, no lookup and no defaults. They stay in their section
            // list, so submitCustomer still checks and sends them.
            if (field.getAddInfo().isHidden()) {
                continue;
            }
            if ("name".equals(field.getMproperty().getCode())) {
                nameField = field;
            }
            if ("officeTel".equals(field.getMproperty().getCode())) {
            }
            // A non-empty introduce field becomes read-only.
            if ("introduce".equals(field.getMproperty().getCode())) {
                if (!TextUtils.isEmpty(field.getAddInfo().getValue())) {
                    field.setReadOnly(true);
                }
            }
            if ("mobile".equals(field.getMproperty().getCode())) {
                mobileField = field;
            }
            if ("homeTel".equals(field.getMproperty().getCode())) {
                homeTelField = field;
            }
            if ("intentionRegion".equals(field.getMproperty().getCode())) {
            }

            String tabName = field.getAddInfo().getTab();
            if (!tabNames.contains(tabName)) {
                tabNames.add(tabName);
            }
            if ("customerType".equals(field.getMproperty().getCode())) {
                customerTypeField = field;
                customerTypeValue = field.getAddInfo().getValueString();
            }
            if ("opporunityType".equals(field.getMproperty().getCode())) {
                opportunityTypeField = field;
            }
            if ("rentBuy".equals(field.getMproperty().getCode())) {
                rentBuyField = field;
                // rentBuy takes its label from the opportunity type only if opporunityType came
                // earlier in the sorted list. Otherwise it shows the buy label until the type
                // changes.
                if (opportunityTypeField != null && "2".equals(opportunityTypeField.getAddInfo().getValue())) {
                    rentBuyField.setLabel("租楼(㎡)");
                } else {
                    rentBuyField.setLabel("购买(㎡)");
                }
            }
            // Line breaks are stripped from labels, which appear both on rows and in the save
            // validation messages.
            String label = field.getMproperty().getName();
            label = label.replaceAll("\n", "");
            label = label.replaceAll("\r", "");
            field.getMproperty().setName(label);
            // FieldTypeNames derives uiType from the component type code. customerPhoto is forced
            // to Image, so onClick opens the photo picker for it.
            field.setUiType(FieldTypeNames.typeName(field.getMuicomponentTypeCon()));
            if ("customerPhoto".equals(field.getMproperty().getCode())) {
                imageField = field;
                field.setUiType("Image");
            }
            // Fields with a null tab appear in no section but are still sent on save.
            if (tabName != null) {
                if (tabFields.get(tabName) == null) {
                    tabFields.put(tabName, new ArrayList<InitDataBean>());
                }
                tabFields.get(tabName).add(field);
            }

            // A field's addInfo type names the customer types it belongs to. Both type lists are
            // created once any typed field is seen.
            String cusCate = field.getAddInfo().getType();
            if (!TextUtils.isEmpty(cusCate)) {
                if (typeFields.get("个人") == null) {
                    typeFields.put("个人", new ArrayList<InitDataBean>());
                }
                if (typeFields.get("企业") == null) {
                    typeFields.put("企业", new ArrayList<InitDataBean>());
                }
                if (cusCate.contains("个人")) {
                    typeFields.get("个人").add(field);
                }
                if (cusCate.contains("企业")) {
                    typeFields.get("企业").add(field);
                }
            }

            // Fields with a query scheme get their options from bindFieldQuery and skip the
            // enumeration handling below.
            if (field.getMqueryScheme() != null) {
                queryFields.add(field);
                bindFieldQuery(field);
                continue;
            }
            if (field.getMproperty().getMdataType() != null) {
                menumerationType = field.getMproperty().getMdataType().getMenumerationType();
                if (menumerationType == null || menumerationType.getMenumerationLiteralList() == null) {
                    continue;
                }
                field.setValue(menumerationType);

                // Empty or -1 text defaults to the first literal. Otherwise the value becomes the
                // id of the literal with the same name; for example, text equal to the name of the
                // literal with id 3 gives the value 3. With no name match the value is left as
                // loaded.
                if (TextUtils.isEmpty(field.getAddInfo().getValueString()) || "-1".equals(field.getAddInfo().getValueString())) {
                    field.getAddInfo().setValueString(menumerationType.getMenumerationLiteralList().get(0).getName());
                    field.getAddInfo().setValue(menumerationType.getMenumerationLiteralList().get(0).getId() + "");
                } else {
                    for (InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean literal : menumerationType.getMenumerationLiteralList()) {
                        if (field.getAddInfo().getValueString().equals(literal.getName())) {
                            field.getAddInfo().setValue(literal.getId() + "");
                            break;
                        }
                    }
                }
            }
        }
        buildTabViews();
    }

    private InitDataBean salesField;
    private SalesListBean salesListBean;

    /**
     * Rebuilds salesVos for the current project. When adding, it also resets the sales and group
     * fields and preselects the logged-in staff member with their group if they are among the
     * sales. It runs as each of the sales and group fields is bound and returns early while either
     * is missing, so the preselection happens on the later of those two calls.
     */
    private void refreshSalesFields() {
        try {
            salesVos = new ArrayList<>();
            // With multi-project sales, or with no named project picked, the project is found by
            // projectOid in the current company's list. Otherwise the picked project's own sales
            // are used.
            if (salesMultProject || selectedProject == null || TextUtils.isEmpty(selectedProject.getValue())) {
                for (CompanyBean company : companies) {
                    if (companyId.equals(company.getOid()) && company.getProject() != null) {
                        if ((selectedProject != null || !TextUtils.isEmpty(projectOid))) {
                            for (KeyValueBean keyValueModel : company.getProject()) {

                                if (keyValueModel.getKey().equals(projectOid)) {
                                    if (keyValueModel.getSales() != null) {
                                        salesVos.addAll(keyValueModel.getSales());
                                    }
                                    break;
                                }

                            }
                        }
                    }
                }
            } else {
                if (selectedProject.getSales() != null) {
                    salesVos.addAll(selectedProject.getSales());
                }
            }
            if(salesField == null){
                return;
            }
            // The list becomes the sales field's value even in edit mode, so setValueDialog still
            // has its options.
            salesField.setValue(salesVos);
            // Editing keeps the loaded sales and group values.
            if (editMode) {
                return;
            }
            salesField.getAddInfo().setValueString("");
            salesField.getAddInfo().setValue("");
            int index = tabFields.get(salesField.getAddInfo().getTab()).indexOf(salesField);
            int tabIndex = tabNames.indexOf(salesField.getAddInfo().getTab());
            if (adapters.size() > tabIndex && adapters.get(tabIndex) != null) {
                adapters.get(tabIndex).notifyItemChanged(index);
            }

            if(groupField == null){
                return;
            }
            groupField.getAddInfo().setValueString("");
            groupField.getAddInfo().setValue("");
            index = tabFields.get(groupField.getAddInfo().getTab()).indexOf(groupField);
            tabIndex = tabNames.indexOf(groupField.getAddInfo().getTab());
            if (adapters.size() > tabIndex && adapters.get(tabIndex) != null) {
                adapters.get(tabIndex).notifyItemChanged(index);
            }

            BaseVO vo = null;
            BaseVO group = null;
            if (salesVos != null && salesVos.size() > 0) {
                for (SalesBean.SalesVO salesVO : salesVos) {
                    BaseVO sales = salesVO.getProjectStaff();
                    group = salesVO.getParent();
                    DebugLog.warn("销售员:" + sales.getName(), "销售组:" + group.getName());
                    // The first entry whose staff oid equals the current staff's oid wins. group
                    // is then that entry's parent, and it fills the group field below.
                    if (currentStaff.getOid().equals(sales.getOid())) {
                        vo = sales;
                        break;
                    }
                }
            }
            salesField.setValue(salesVos);
            if (vo != null) {
                salesField.getAddInfo().setValueString(vo.getName());
                salesField.getAddInfo().setValue(vo.getOid());

                index = tabFields.get(salesField.getAddInfo().getTab()).indexOf(salesField);
                tabIndex = tabNames.indexOf(salesField.getAddInfo().getTab());
                if (adapters.size() > tabIndex && adapters.get(tabIndex) != null) {
                    adapters.get(tabIndex).notifyItemChanged(index);
                }

                groupField.getAddInfo().setValueString(group.getName());
                groupField.getAddInfo().setValue(group.getOid());
                index = tabFields.get(groupField.getAddInfo().getTab()).indexOf(groupField);
                tabIndex = tabNames.indexOf(groupField.getAddInfo().getTab());
                if (adapters.size() > tabIndex && adapters.get(tabIndex) != null) {
                    adapters.get(tabIndex).notifyItemChanged(index);
                }
            }
        } catch (Exception e) {
            // Any exception is printed, and the fields stay as far as the steps above got.
            e.printStackTrace();
        }

    }

    /**
     * True once intent data was loaded. It keeps loaded values from being reset by settings,
     * lookups and sales refreshes, and blocks project changes.
     */
    private boolean editMode = false;
    /**
     * Routes a query-scheme field by scheme code and property path. Sales and group fields are
     * wired into refreshSalesFields, and the project field is filled from the current project.
     * Every other field gets a queryPage request for the current company and project, whose reply
     * onSuccess attaches to the field.
     */
    private void bindFieldQuery(InitDataBean field) {
        if (field.getMqueryScheme() == null) {
            return;
        }
        // Each call makes its own result bean that holds the field, so concurrent lookups reply to
        // the right field.
        queryResult = new BaseDataInfoBean();
        queryResult.object = field;

        // A StaffQuery scheme on any path other than sales is neither queried nor wired.
        if (field.getMqueryScheme().getCode().contains("StaffQuery")) {
            if ("sales".equals(field.getPropertyPath())) {
                salesField = field;
                salesListBean = new SalesListBean();
                salesListBean.object = field;
                refreshSalesFields();
            }
        } else if (field.getMqueryScheme().getCode().contains("Group")) {
            groupField = field;
            refreshSalesFields();
        } else if ("project".equals(field.getPropertyPath())) {
            // An empty project field takes the current project's oid and name.
            if (TextUtils.isEmpty(field.getAddInfo().getValue())) {
                field.getAddInfo().setValue(projectOid);
                field.getAddInfo().setValueString(projectName);
            } else if (!"create".equals(pageMode)) {
                field.setMuicomponentTypeCon(Short.valueOf("-1"));
            }
        } else {
            JSONObject parameters = new JSONObject();
            JsonHelper.putObject(parameters, "company", companyId);
            if (!TextUtils.isEmpty(projectOid)) {
                JsonHelper.putObject(parameters, "project", projectOid);
            }
            // media and mediaLine are remembered so a media choice can clear the line field and
            // the line picker can read the chosen media.
            if ("media".equals(field.getPropertyPath())) {
                mediaField = field;
            }
            if ("mediaLine".equals(field.getPropertyPath())) {
                mediaLineField = field;
            }
            RequestUtils.queryPage(this, field.getMqueryScheme().getCode(), 1, 20, parameters, queryResult, messageHandler);
        }

    }

    private RepeatCustomerDialog repeatCheckDialog = null;
    /**
     * Set false once the user confirms a new opportunity for an existing customer. Later duplicate
     * matches are then ignored, and rebuilt adapters get no handler.
     */
    private boolean newOpportunityAllowed = true;
    /**
     * From the company settings. It decides how handleSettingInfo and refreshSalesFields find the
     * project and its sales.
     */
    private boolean salesMultProject = false;
    /**
     * Latest settings reply. It is read later for the first-date rules and the duplicate-customer
     * rule.
     */
    private SettingInfoBean settingInfo = new SettingInfoBean();
    private boolean valid = true;

    /**
     * When adding, resolves the project to work in and requests the blank template. For company
     * settings on apiversion 4 or more it first asks for the project's settings and returns; that
     * reply, tagged createProject, comes back here.
     */
    private void handleSettingInfo(SettingInfoBean settingInfo) {
        if (editMode) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        customerInfo = new AddCustomerInfoBean();
        customerInfo.tag = "create";
        // Without settings, or when sales do not span projects, the project comes from the stored
        // preference and is matched against the company's projects. An empty or 全部 preference
        // falls back to the company's first project, and items with an empty key are never picked.
        if (settingInfo == null || salesMultProject == false) {
            projectOid = PrefUtils.getValue(this, "projectoid", "");
            projectName = PrefUtils.getValue(this, "projectName", "");
            for (CompanyBean company : companies) {
                if (companyId.equals(company.getOid()) && company.getProject() != null) {
                    if (TextUtils.isEmpty(projectOid) || "全部".equals(projectOid)) {
                        projectOid = company.getProject().get(0).getKey();
                        projectName = company.getProject().get(0).getValue();
                    }
                    for (KeyValueBean keyValueModel : company.getProject()) {
                        if (TextUtils.isEmpty(keyValueModel.getKey())) {
                            continue;
                        }
                        if (TextUtils.isEmpty(projectOid) || projectOid.equals(keyValueModel.getKey())) {
                            selectedProject = keyValueModel;
                            projectOid = selectedProject.getKey();
                            projectName = selectedProject.getValue();
                            break;
                        }

                    }
                    break;
                }
            }
            progressView.setVisibility(View.VISIBLE);

            if (settingInfo != null && "company".equals(settingInfo.tag)) {
                if (PrefUtils.getValue(this, "apiversion", 0) >= 4 && "company".equals(settingInfo.tag)) {
                    SettingInfoBean info = new SettingInfoBean();
                    info.tag = "createProject";
                    JSONArray keys = new JSONArray();
                    keys.put("project");
                    JSONObject object = new JSONObject();
                    JsonHelper.putObject(object, "company", companyId);
                    JsonHelper.putObject(object, "project", projectOid);
                    keys.put(object);
                    RequestUtils.request(this, "settingInfo", keys, info, messageHandler);
                }
                return;
            }

            // Without a known customer, the template request carries today's first date and, when
            // settings exist, the default opportunity and customer types. With cusOid, the
            // opportunity is tied to that customer.
            if (TextUtils.isEmpty(customerOid)) {
                if (settingInfo != null) {
                    JSONObject opportunity = new JSONObject();
                    JsonHelper.putObject(opportunity, "opporunityType", settingInfo.getResult().getOpporunityType().getId());
                    JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    JSONObject params = new JSONObject();
                    JsonHelper.putObject(params, "SaleOpporunity", opportunity);
                    JSONObject customer = new JSONObject();
                    JsonHelper.putObject(customer, "customerType", settingInfo.getResult().getCustomerType().getId());
                    JsonHelper.putObject(params, "Customer", customer);

                    RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, this, messageHandler);
                } else {
                    JSONObject opportunity = new JSONObject();
                    JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    JSONObject params = new JSONObject();
                    JsonHelper.putObject(params, "SaleOpporunity", opportunity);

                    RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, this, messageHandler);
                }
            } else {
                JSONObject opportunity = new JSONObject();
                JsonHelper.putObject(opportunity, "customer", customerOid);
                JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));

                JSONObject params = new JSONObject();
                JsonHelper.putObject(params, "SaleOpporunity", opportunity);

                RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, this, messageHandler);
            }
        } else {
            // With multi-project sales the stored project is used as is. The sales list is
            // refreshed before the template request, which also names company and project.
            projectOid = PrefUtils.getValue(this, "projectoid", "");
            projectName = PrefUtils.getValue(this, "projectName", "");

            selectedProject = new KeyValueBean();
            selectedProject.setKey(projectOid);
            selectedProject.setValue(projectName);

            refreshSalesFields();
            progressView.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(customerOid)) {
                if (settingInfo != null) {
                    JSONObject opportunity = new JSONObject();
                    JsonHelper.putObject(opportunity, "opporunityType", settingInfo.getResult().getOpporunityType().getId());
                    JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    JsonHelper.putObject(opportunity, "company", companyId);
                    JsonHelper.putObject(opportunity, "project", projectOid);
                    JSONObject params = new JSONObject();
                    JsonHelper.putObject(params, "SaleOpporunity", opportunity);
                    JSONObject customer = new JSONObject();
                    JsonHelper.putObject(customer, "customerType", settingInfo.getResult().getCustomerType().getId());
                    JsonHelper.putObject(params, "Customer", customer);

                    RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, this, messageHandler);
                } else {
                    JSONObject opportunity = new JSONObject();
                    JsonHelper.putObject(opportunity, "opporunityType", settingInfo.getResult().getOpporunityType().getId());
                    JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    JsonHelper.putObject(opportunity, "company", companyId);
                    JsonHelper.putObject(opportunity, "project", projectOid);
                    JSONObject params = new JSONObject();
                    JsonHelper.putObject(params, "SaleOpporunity", opportunity);

                    RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, this, messageHandler);
                }
            } else {
                JSONObject opportunity = new JSONObject();
                JsonHelper.putObject(opportunity, "customer", customerOid);
                JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                JSONObject params = new JSONObject();
                JsonHelper.putObject(params, "SaleOpporunity", opportunity);
                JSONObject object = new JSONObject();
                JsonHelper.putObject(object, "SaleOpporunity", opportunity);
                RequestUtils.create("CustomerSaleOpporunity", object, customerInfo, this, messageHandler);
            }
        }


    }

    //图像选择回调
    public ImagePickCallback callback = new ImagePickCallback() {
        @Override
        public void onSuccess(List<String> imgUrls) {
            // Keeps the first picked image's local path and shows it in the tapped row. The upload
            // waits for save.
            imageUrl = imgUrls.get(0);
            BaseApplication.bind(valueImageView, imageUrl);
            super.onSuccess(imgUrls);
        }
    };

    @Override
    public void onChecked(Object key) {
        if (key instanceof BaseVO) {
            BaseVO vo = (BaseVO) key;
            valueTextView.setText(vo.getName());
            clickedField.getAddInfo().setValueString(vo.getName());
            clickedField.getAddInfo().setValue(vo.getOid());
        } else {
            List<BaseVO> selectedRegions = (List<BaseVO>) key;
            StringBuilder builder = new StringBuilder();
            StringBuilder oidsBuilder = new StringBuilder();
            for (BaseVO region : selectedRegions) {
                builder.append(region.getName()).append(",");
                oidsBuilder.append(region.getOid()).append(",");
            }
            if (!TextUtils.isEmpty(builder)) {
                String value = builder.substring(0, builder.length() - 1);
                String oids = oidsBuilder.substring(0, oidsBuilder.length() - 1);
                valueTextView.setText(value);
                clickedField.getAddInfo().setValueString(value);
                clickedField.getAddInfo().setValue(oids);
            }
        }

        try {
            if (rentBuyField != null && "opporunityType".equals(clickedField.getPropertyPath())) {
                int index = tabNames.indexOf(rentBuyField.getAddInfo().getTab());
                List<InitDataBean> fields = tabFields.get(rentBuyField.getAddInfo().getTab());
                DebugLog.warn("rentBuyInit", index + "--" + fields.size() + "--" + fields.toString());
                if (fields != null && index >= 0 && index < adapters.size()) {
                    currentAdapter = adapters.get(index);
                    if (currentAdapter != null) {
                        if ("2".equals(clickedField.getAddInfo().getValue())) {
                            rentBuyField.setLabel("租楼(㎡)");
                        } else {
                            rentBuyField.setLabel("购买(㎡)");
                        }
                        currentAdapter.notifyItemChanged(fields.indexOf(rentBuyField));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onfinish(List<String> imgUrls) {
        try {
            imageField.getAddInfo().setValue(imgUrls.get(0));
            imageField.getAddInfo().setValueString(imgUrls.get(0));
            submitCustomer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class IndexComparator implements Comparator<InitDataBean> {

        @Override
        public int compare(InitDataBean oldBean, InitDataBean newBean) {
            if (oldBean.getAddInfo().getIndex() > newBean.getAddInfo().getIndex()) {
                return 1;
            } else if (oldBean.getAddInfo().getIndex() == newBean.getAddInfo().getIndex()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    /**
     * Shows the customers that match what was entered. Checking one opens its existing opportunity
     * through getCustomerSaleOpporunitys. The other choice adopts the customer and, when position
     * is 200, offers to create a new opportunity for it.
     */
    private void showRepeatCustomerDialog(View topView, List<CustomerCheckBean.ResultBean> checkRes) {
        repeatCheckDialog = new RepeatCustomerDialog(AddCusOppoActivity.this);
        repeatCheckDialog.setup(new CheckedListener() {
            @Override
            public void onChecked(Object object) {
                repeatCheckDialog.dismiss();
                CustomerCheckBean.ResultBean customer = (CustomerCheckBean.ResultBean) object;
                getCustomerSaleOpporunitys(customer.getOid());

            }
        }, checkRes, new ObjectValueListener() {
            @Override
            public void onItemValue(int position, Object o) {
                final CustomerCheckBean.ResultBean customer = (CustomerCheckBean.ResultBean) o;
                // When settings forbid new opportunities for a repeated customer, a customer that
                // already has opportunities cannot be adopted.
                if (settingInfo != null && settingInfo.getResult().isAllowAddOpporunityWhenCustomerIsRepeat() == false && customer.getSaleOpporunityNumber() > 0) {
                    ToastUtils.showToast("系统参数客户校验重复时不允许新增商机!", AddCusOppoActivity.this);
                    return;
                }
                repeatCheckDialog.dismiss();
                customerOid = customer.getOid();
                if (position == 200) {
                    ConfirmDialog dialog = new ConfirmDialog(AddCusOppoActivity.this, "是否确认创建新商机！", "创建", "取消");
                    dialog.setOnConfirmListener(new MyClickListener() {
                        @Override
                        public void onMyClick(View v) {
                            // The form state is torn down and a template for this customer and
                            // project is requested. onSuccess renders the reply through
                            // bindCustomerData, and newOpportunityAllowed is cleared so the
                            // rebuilt adapters get no handler.
                            progressView.setVisibility(View.VISIBLE);
                            allFields.clear();
                            tabFields.clear();
                            typeFields.clear();
                            adapters.clear();
                            typeDataList.clear();
                            queryFields.clear();

                            JSONObject opportunity = new JSONObject();
                            JsonHelper.putObject(opportunity, "customer", customerOid);
                            JsonHelper.putObject(opportunity, "project", projectOid);
                            JsonHelper.putObject(opportunity, "firstDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                            JSONObject params = new JSONObject();
                            JsonHelper.putObject(params, "SaleOpporunity", opportunity);

                            RequestUtils.create("CustomerSaleOpporunity", params, customerInfo, AddCusOppoActivity.this, messageHandler);
                            newOpportunityAllowed = false;
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    /**
     * All template fields of the three sections, sorted by index in prepareFields.
     */
    private List<InitDataBean> allFields = new ArrayList<>();
    /**
     * Section header views in tab order, rebuilt with the tabs.
     */
    private List<View> tabHeaders = new ArrayList<>();
}
