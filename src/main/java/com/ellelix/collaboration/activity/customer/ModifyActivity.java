/*
 * Edits an existing customer or sales opportunity, which arrives as the serializable "item" intent
 * extra. initData turns the bean into a JSONObject payload and hands the bean's field descriptors
 * to prepareItems. prepareItems sorts and groups those descriptors by tab and by customer type,
 * and starts option-list requests for fields that have a query scheme. The shared handler routes
 * each response by its object type: settings make fields read-only, option lists are attached to
 * their field, and a "save" result closes the screen. Row clicks in the adapter go to
 * onClick(View, int), which opens a picker, the map activity or a date picker depending on the
 * field. Each selection callback writes into the value view and the addInfo of the clicked field.
 * Saving first uploads a newly picked image when there is one, then merges every shown field value
 * into the payload and sends it.
 */
package com.ellelix.collaboration.activity.customer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CheckedListener;
import app.common.FinishListener;
import app.common.ImagePickCallback;
import app.common.ItemClickListener;
import app.common.MyClickListener;
import app.common.ObjectValueListener;
import app.common.ViewClickListener;

import com.google.gson.Gson;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaiduMapActivity;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FieldAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.AddCustomerInfoBean;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.CreateVOBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.FieldTypeNames;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.SalesBean;
import com.ellelix.collaboration.bean.SalesListBean;
import com.ellelix.collaboration.bean.SettingInfoBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ExpandableDialog;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.MultiChoiceDialog;
import com.ellelix.collaboration.weight.RegionDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener interfaces are callback entry points. onClick(View, int) receives adapter row
 * clicks, onMyItemClick receives single-choice picks, onMyClick receives multi-choice
 * confirmation, onChecked receives a BaseVO or a list of them, and onfinish receives an upload
 * result.
 */
public class ModifyActivity extends Base2Activity implements ItemClickListener, MyClickListener, ViewClickListener, CheckedListener, FinishListener {

    /**
     * These fields are filled by the generated view binder and become null again after it unbinds.
     */
    LinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    LinearLayout titleRightlinear;
    RecyclerView infoRecycler;
    NestedScrollView mainView;

    /**
     * The runtime type of this extra decides which branch runs in initData and in save: customer,
     * sales opportunity, or neither.
     */
    private Object item;

    private AddCustomerInfoBean.CustomerBean customerBean;
    private AddCustomerInfoBean.SaleOpporunityBean saleOpportunityBean;

    /**
     * A save response is recognised by its tag "save"; other CreateVOBean responses do not close
     * the screen.
     */
    private CreateVOBean createVO;
    private InitDataBean currentInitData;//当前页面的下拉数据父控件
    private String longitude;
    private String latitude;
    private String province; // 省份
    private String city;    // 城市
    private String district; // 辖区
    private String address;
    /**
     * valueView and imageView belong to the row clicked most recently, and every picker callback
     * writes into them. A callback can therefore only run correctly after onClick(View, int) has
     * set them.
     */
    private TextView valueView;
    private ImageView imageView;
    private List<InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean> literalList;
    private List<BaseDataInfoBean.DataListBean> dataList;
    private List<SalesBean> salesList;
    /**
     * options is a shared buffer that setValueDialog and the media-line branch rebuild.
     * onMyItemClick indexes into it by the clicked id, so it must still match the list the picker
     * dialog shows.
     */
    private List<KeyValueBean> options = new ArrayList<>();
    private BaseVO currentParent;
    private SalesBean selectedSales;
    private KeyValueBean currentKeyValue;
    /**
     * This flag becomes true once the map activity returns any data. Only then does a customer
     * save include coordinates and region names.
     */
    private boolean locationSet;
    private ExpandableDialog expandableDialog;
    private ItemPickerDialog pickerDialog;
    private MultiChoiceDialog multiChoiceDialog;
    private RegionDialog areaPicker;

    private String company;
    private String project;

    private JSONObject submitJson;
    private JSONObject customerJson;
    private JSONObject saleOpportunityJson;

    /**
     * items is the list the adapter shows and the list save iterates. The code only clears and
     * refills it, never reassigns it, so only the fields currently shown are submitted.
     */
    private List<InitDataBean> items = new ArrayList<>();
    private SalesListBean salesResult;
    private InitDataBean currentItem;
    private InitDataBean groupItem;
    /**
     * tabItems groups fields under their tab name, and tabs records those names in first-seen
     * order. typeItems groups fields under the individual and enterprise customer-type keys.
     */
    private Map<String, List<InitDataBean>> tabItems = new HashMap<>();
    private Map<String, List<InitDataBean>> typeItems = new HashMap<>();
    private List<String> tabs = new LinkedList<>();

    private JSONObject baseParams;
    /**
     * Fields that have a query scheme. All of them are reloaded when a different project is picked
     * in the expandable dialog.
     */
    private List<InitDataBean> queryItems = new ArrayList<>();
    private FieldAdapter adapter;
    private View progressView;
    private InitDataBean photoItem;
    private String imageUrl;
    /**
     * This is the opportunity's original first-contact date. Date changes are measured against it,
     * and against today when it is empty.
     */
    private String firstDate = null;

    private SettingInfoBean settingInfo = new SettingInfoBean();

    /**
     * The option-list response for the field whose property path is "media". The mediaLine branch
     * of onClick reads it to offer only the lines of the selected media.
     */
    private BaseDataInfoBean mediaData = null; //媒体信息

    private BaseDataInfoBean baseData = new BaseDataInfoBean();
    /**
     * The checks below are separate ifs, not else-ifs, so each response is matched against every
     * object type in turn.
     */
    private ResponseHandler handler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            if (msg.obj instanceof SettingInfoBean) {
                settingInfo = (SettingInfoBean) msg.obj;
                // When the setting is the string "true", only the first field whose property path
                // is officeTel becomes read-only; the loop stops at the first match.
                if ("true".equals(settingInfo.getResult().getEnableMobileNotModify())) {
                    for (InitDataBean field : items) {
                        DebugLog.warn("PropertyPath", field.getPropertyPath());
                        if ("officeTel".equals(field.getPropertyPath())) {
                            field.setReadOnly(true);
                            break;
                        }
                    }
                }
                if ("true".equals(settingInfo.getResult().getEnableObtainTypeNotModify())) {
                    for (InitDataBean field : items) {
                        if ("obtainType".equals(field.getPropertyPath())) {
                            field.setReadOnly(true);
                            // Besides becoming read-only, obtainType has its component-type code
                            // replaced with -1.
                            field.setMuicomponentTypeCon(Short.valueOf("-1"));
                            break;
                        }
                    }
                }
                // All rows are redrawn because any field's read-only state may have changed.
                adapter.notifyDataSetChanged();

            }
            if (msg.obj instanceof CreateVOBean) {
                createVO = (CreateVOBean) msg.obj;
                // Only a response tagged "save" raises ToastUtils.needRefresh and closes the
                // screen.
                if ("save".equals(createVO.tag)) {
                    ToastUtils.needRefresh = true;
                    finish();
                }
            }

            if (msg.obj instanceof ErrorInfoBean) {
                ErrorInfoBean errorInfoBean = (ErrorInfoBean) msg.obj;
                // The message comes from result when that is present, otherwise from error. Either
                // one is cast to a List, and its first element is shown.
                Object object = (errorInfoBean.getResult() != null) ? errorInfoBean.getResult() : errorInfoBean.getError();
                List data = (List) object;
                String resultStr = data.get(0).toString();
                ToastUtils.showToast(resultStr, ModifyActivity.this);
            }

            if (msg.obj instanceof BaseDataInfoBean) {
                baseData = (BaseDataInfoBean) msg.obj;
                // A response that carries its originating field in object becomes that field's
                // value. setValueDialog later receives that value as data and turns it into picker
                // options.
                if (baseData.object instanceof InitDataBean)//回调某个InitDataBean属性内
                {
                    currentInitData = (InitDataBean) baseData.object;
                    currentInitData.setValue(baseData);
                }
                // A response for the media field is also kept in mediaData so that media-line
                // options can be built from it.
                if ("media".equals(currentInitData.getPropertyPath())) mediaData = baseData;
            }
            // Staff lists are attached to their field in the same way, so setValueDialog receives
            // them as a SalesListBean.
            if (msg.obj instanceof SalesListBean) {
                salesResult = (SalesListBean) msg.obj;
                if (salesResult.object instanceof InitDataBean)//回调某个InitDataBean属性内
                {
                    currentInitData = (InitDataBean) salesResult.object;
                    currentInitData.setValue(salesResult);
                }
            }
        }

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, ModifyActivity.this);
        }
    };

    @Override
    public Handler bindHandler() {
        return handler;
    }

    @Override
    protected void initView() {
        ArrayList<CompanyBean> contracts = BaseApplication.companys;
        titleText.setText("修改信息");
        titleRight.setText("保存");
        progressView = findViewById(R.id.progressLinear);
        // progressView is handed to the handler as its loading view. The save button also checks
        // whether it is visible, to refuse a second submission.
        handler.setLoadingView(progressView);
        pickerDialog = new ItemPickerDialog(this);
        pickerDialog.setOnItemClickListener(this);
        multiChoiceDialog = new MultiChoiceDialog(this);
        multiChoiceDialog.setOnConfirmListener(this);
        areaPicker = new RegionDialog(this);
        areaPicker.setListener(this);
        // In this chooser, the picked entry's tag becomes company and its key becomes project.
        expandableDialog = new ExpandableDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValueBean item = (KeyValueBean) v.getTag(R.layout.menu_item_item);
                // Picking the project that is already current only closes the dialog. A different
                // project updates the field and reloads every query field.
                if (!project.equals(item.getKey())) {
                    company = item.tag;
                    project = item.getKey();
                    valueView.setText(item.getValue());
                    currentItem.getAddInfo().setValueString(item.getValue());
                    currentItem.getAddInfo().setValue(item.getKey());
                    DebugLog.warn("Expandable", company + "--" + project + "--" + item.getValue() + "--" + item.tag + "--" + item.getKey());
                    for (InitDataBean initDataBean : queryItems) {
                        loadQueryData(initDataBean);
                    }
                }
                expandableDialog.dismiss();
            }
        });

        adapter = new FieldAdapter(items, this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Auto-measure is on and nested scrolling is off, so the list sizes itself to its content
        // and scrolls together with the enclosing NestedScrollView.
        manager.setAutoMeasureEnabled(true);
        manager.setSmoothScrollbarEnabled(true);
        infoRecycler.setLayoutManager(manager);
        infoRecycler.setHasFixedSize(true);
        infoRecycler.setNestedScrollingEnabled(false);
        infoRecycler.setAdapter(adapter);
        // Row clicks are delivered to onClick(View, int).
        adapter.setOnViewClickListener(this);
    }

    @Override
    protected void initData()
    {
        // If the extra is neither bean type, no fields are loaded, but the settings request below
        // is still sent with null company and project.
        item = getIntent().getSerializableExtra("item");
        if (item instanceof AddCustomerInfoBean.CustomerBean) {
            customerBean = (AddCustomerInfoBean.CustomerBean) item;
            longitude = customerBean.getLongitude();
            latitude = customerBean.getLatitude();
            address = customerBean.getAddress();
            // The bean is serialized through Gson into a JSONObject, which becomes the base of the
            // save payload. addInfo is removed so that the field descriptors are not sent back.
            String toJson = new Gson().toJson(item);
            try {
                customerJson = new JSONObject(toJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (customerJson != null) customerJson.remove("addInfo");

            company = JsonHelper.getString(customerJson, "company");
            project = JsonHelper.getString(customerJson, "project");
            String type = JsonHelper.getString(customerJson, "customerType");
            // prepareItems works on the full field list. The list is then rebuilt to show the
            // basic-info tab followed by the fields of the customer's type. For example,
            // customerType "2" adds the enterprise fields, and any other value adds the individual
            // fields.
            items.addAll(customerBean.getAddInfo().getInitData());
            prepareItems();
            items.clear();
            items.addAll(tabItems.get("基本信息"));
            items.addAll(typeItems.get("2".equals(type) ? "企业" : "个人"));
            adapter.notifyDataSetChanged();
        } else if (item instanceof AddCustomerInfoBean.SaleOpporunityBean) {
            saleOpportunityBean = (AddCustomerInfoBean.SaleOpporunityBean) item;
            firstDate = saleOpportunityBean.getFirstDate();
            String toJson = new Gson().toJson(item);
            try {
                saleOpportunityJson = new JSONObject(toJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (saleOpportunityJson != null) saleOpportunityJson.remove("addInfo");

            company = JsonHelper.getString(saleOpportunityJson, "company");
            project = JsonHelper.getString(saleOpportunityJson, "project");
            items.addAll(saleOpportunityBean.getAddInfo().getInitData());
            prepareItems();
            items.clear();
            // Opportunities show the fields of every tab, in the order the tabs were first seen.
            for (int i = 0; i < tabs.size(); i++) {
                items.addAll(tabItems.get(tabs.get(i)));
            }
            adapter.notifyDataSetChanged();
        }
        // The settings query is sent as ["project", {company, project}], and the reply reaches the
        // SettingInfoBean branch of the handler.
        JSONArray names = new JSONArray();
        names.put("project");
        JSONObject query = new JSONObject();
        JsonHelper.putString(query, "company", company);
        JsonHelper.putString(query, "project", project);
        names.put(query);
        RequestUtils.request(ModifyActivity.this, "settingInfo", names, settingInfo, handler);
    }

    @Override
    public void onClick(View v, int position) {
        // The adapter stores the field, its value view, its edit view and its image view as tags
        // on the clicked row.
        currentItem = (InitDataBean) v.getTag(R.layout.customer_add_item);
        valueView = (TextView) v.getTag(R.id.valueTv);
        TextView valueEt = (TextView) v.getTag(R.id.valueEt);
        imageView = (ImageView) v.getTag(R.id.imageIv);
        DebugLog.warn("点击的是" + currentItem.getMproperty().getName(), "类型" + currentItem.getUiType() + "--" + currentItem.getMuicomponentTypeCon() + currentItem.getValue());
        // The name check runs before any UI-type check, so any field whose name contains "区域"
        // opens the region dialog. Whether the name also contains "意向" is passed along to the
        // dialog.
        if (currentItem.getMproperty().getName().contains("区域")) {
            areaPicker.showRegions(currentItem.getMproperty().getName().contains("意向"));
        } else if ("Image".equals(currentItem.getUiType())) {
            ImagePicker.pick(this, ImagePicker.buildConfig(callback));
        } else if ("RadioButton".equals(currentItem.getUiType())) {
            // RadioButton fields for project, business group or salesperson do nothing on click.
            if (currentItem.getMproperty().getName().contains("项目")) {
            } else if (currentItem.getMproperty().getName().contains("业务组") ||
                    currentItem.getMproperty().getName().contains("业务员")) {

            } else if (currentItem.getMproperty().getName().contains("地址")) {
                // Request code 100 is set here, but onActivityResult does not check it.
                Intent intent = new Intent(this, BaiduMapActivity.class);
                intent.putExtra("address", address);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                startActivityForResult(intent, 100);
            } else {
                // Options are first built from the field's stored value or its enumeration. For
                // mediaLine they are then replaced by the lines of the selected media: if
                // mediaItem holds "12", the mediaData entry with oid "12" supplies the lines.
                setValueDialog(currentItem.getValue(), currentItem);
                if ("mediaLine".equals(currentItem.getPropertyPath())) {//媒体线路
                    options.clear();
                    String mediaId = mediaItem != null ? mediaItem.getAddInfo().getValue() : null;
                    if (!TextUtils.isEmpty(mediaId) && mediaData != null && mediaData.getResult() != null) {
                        for (BaseDataInfoBean.DataListBean data : mediaData.getResult().getDataList()) {
                            if (mediaId.equals(data.getOid())) {
                                List<BaseDataInfoBean.MediaLineVO> mediaLines = data.getAdvertisingMediaLine();
                                for (int i = 0; i < mediaLines.size(); i++) {
                                    currentKeyValue = new KeyValueBean();
                                    currentKeyValue.setKey("" + mediaLines.get(i).getOid());
                                    currentKeyValue.setValue(mediaLines.get(i).getName());
                                    options.add(currentKeyValue);
                                }
                                break;
                            }
                        }
                    }
                }
                pickerDialog.showItems(options);
            }
        } else if ("CheckBox".equals(currentItem.getUiType()) || "CheckBoxList".equals(currentItem.getUiType())) {
            // Check-box fields use the same option building but open the multi-choice dialog, and
            // its confirmation arrives in onMyClick.
            setValueDialog(currentItem.getValue(), currentItem);
            multiChoiceDialog.showItems(options);
        } else if ("File".equals(currentItem.getUiType())) {

        } else if ("Map".equals(currentItem.getUiType())) {
            Intent intent = new Intent(this, BaiduMapActivity.class);
            intent.putExtra("address", address);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivityForResult(intent, 100);
        } else if ("Date".equals(currentItem.getUiType())) {
            // When the setting is "false", a firstDate field refuses to open the picker at all.
            if ("firstDate".equals(currentItem.getMproperty().getCode()) &&
                    "false".equals(settingInfo.getResult().getFirstDateModify())) {
                ToastUtils.showToast("营销系统参数设置:首接日期不允许修改,请核实!", ModifyActivity.this);
                return;
            }
            DatePickerUtils.showDatePickerWithCallback(this, getSupportFragmentManager(), new ObjectValueListener() {
                @Override
                public void onItemValue(int which, Object value) {
                    String date = (String) value;
                    boolean is = true;
                    // The range check runs only when the setting is non-empty. days is the
                    // absolute day difference between the original date, or today if there is
                    // none, and the picked date.
                    if ("firstDate".equals(currentItem.getMproperty().getCode()) &&
                            !TextUtils.isEmpty(settingInfo.getResult().getFirstDateModify())) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date end;
                            if(TextUtils.isEmpty(firstDate))
                            {
                                end = new Date();
                            }else{
                                end = sdf.parse(firstDate);
                            }
                            Date start = sdf.parse(date);
                            BigDecimal differ = new BigDecimal(DatePickerUtils.daysBetween(end, start)).abs();
                            int days = differ.intValue();
                            DebugLog.warn("old:" + firstDate, "new:" + date+"days:"+days);
                            // With "false", any day difference is rejected. With "true" and a
                            // positive range, a difference beyond the range is rejected: a 5-day
                            // change with a 3-day range fails. A range of 0 sets no limit.
                            if ("false".equals(settingInfo.getResult().getFirstDateModify()) && days>0) {
                                ToastUtils.showToast("营销系统参数设置:首接日期不允许修改,请核实!", ModifyActivity.this);
                                is = false;
                            }else if("true".equals(settingInfo.getResult().getFirstDateModify()) && settingInfo.getResult().getFirstDateModifyDayRange()>0 && days > settingInfo.getResult().getFirstDateModifyDayRange()){
                                ToastUtils.showToast("营销系统参数设置:首接日期允许调整的幅度是" + settingInfo.getResult().getFirstDateModifyDayRange() + "天,请核实!", ModifyActivity.this);
                                is = false;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // A date is written to both the display string and the value only when no rule
                    // rejected it; a parse failure leaves it accepted.
                    if(is)
                    {
                        valueView.setText(date);
                        currentItem.getAddInfo().setValueString(date);
                        currentItem.getAddInfo().setValue(date);
                    }
                }
            });
        }
    }

    /**
     * Only the first picked image is kept. It is shown in the clicked row's image view and
     * uploaded when the user saves.
     */
    public ImagePickCallback callback = new ImagePickCallback() {
        @Override
        public void onSuccess(List<String> resultList) {
            imageUrl = resultList.get(0);
            BaseApplication.bind(imageView, resultList.get(0));
            super.onSuccess(resultList);
        }
    };

    private void save()
    {
        // submitJson refers to the same object as customerJson, so a repeated save adds to the
        // payload built the first time. Customers also get an addInfo that lists customerPhoto
        // under fileFields.
        if (item instanceof AddCustomerInfoBean.CustomerBean) {
            submitJson = customerJson;
            JSONObject addInfo = new JSONObject();
            JSONArray fileFields = new JSONArray();
            fileFields.put("customerPhoto");
            JsonHelper.putJsonArray(addInfo, "fileFields", fileFields);
            JsonHelper.putJsonObject(submitJson, "addInfo", addInfo);
        } else if (item instanceof AddCustomerInfoBean.SaleOpporunityBean) {
            submitJson = saleOpportunityJson;
        }
        // Each shown field with a non-empty value overwrites the payload entry under its property
        // code. Empty fields keep whatever value the original bean had.
        for (InitDataBean parent : items) {
            if (!TextUtils.isEmpty(parent.getAddInfo().getValue())) {
                DebugLog.warn(parent.getMproperty().getCode(), parent.getMproperty().getName() + "---" + parent.getAddInfo().getValue());
                JsonHelper.putString(submitJson, parent.getMproperty().getCode(), parent.getAddInfo().getValue());
            }
        }
        DebugLog.warn("submit", submitJson.toString());
        createVO = new CreateVOBean();
        createVO.tag = "save";
        progressView.setVisibility(View.VISIBLE);
        // oprStatus is written after the field loop, so no field can replace it.
        JsonHelper.putObject(submitJson, "oprStatus", 2);
        if (item instanceof AddCustomerInfoBean.CustomerBean) {
            // Coordinates are sent only when a location was picked on this screen and both
            // longitude and latitude are non-empty. Province, city and district are copied as they
            // are, even when null.
            if (locationSet && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                JsonHelper.putString(submitJson, "longitude", longitude);
                JsonHelper.putString(submitJson, "latitude", latitude);
                JsonHelper.putString(submitJson, "province", province);
                JsonHelper.putString(submitJson, "city", city);
                JsonHelper.putString(submitJson, "district", district);
            }
            RequestUtils.save("Customer", submitJson, createVO, ModifyActivity.this, handler);
        } else if (item instanceof AddCustomerInfoBean.SaleOpporunityBean) {
            // Opportunity saves also set saveInMatter to true.
            JsonHelper.putBoolean(submitJson, "saveInMatter", true);//保存引发事件
            RequestUtils.save("SaleOpporunity", submitJson, createVO, this, handler);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result is treated as a map result. The address goes to the row that
        // launched the map, but only if it is non-empty.
        if (data != null) {
            locationSet = true;
            address = data.getStringExtra("address");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            if (!TextUtils.isEmpty(address)) {
                currentItem.getAddInfo().setValueString(address);
                currentItem.getAddInfo().setValue(address);
                valueView.setText(address);
            }
        }
    }

    @Override
    public void onChecked(Object checked) {
        DebugLog.warn("tag" + checked.toString(), "----");
        // A single BaseVO stores its name for display and its oid as the value. A list is joined
        // instead: entries A (oid 1) and B (oid 2) give "A,B" and "1,2".
        if (checked instanceof BaseVO) {
            BaseVO vo = (BaseVO) checked;
            valueView.setText(vo.getName());
            currentItem.getAddInfo().setValueString(vo.getName());
            currentItem.getAddInfo().setValue(vo.getOid());
        } else {
            List<BaseVO> baseVOS = (List<BaseVO>) checked;
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (BaseVO vo : baseVOS) {
                name.append(vo.getName());
                name.append(",");
                value.append(vo.getOid());
                value.append(",");
            }
            // An empty list leaves the field unchanged.
            if (!TextUtils.isEmpty(name)) {
                String tempName = name.substring(0, name.length() - 1);
                String tempValue = value.substring(0, value.length() - 1);
                valueView.setText(tempName);
                currentItem.getAddInfo().setValueString(tempName);
                currentItem.getAddInfo().setValue(tempValue);
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_rightlinear:
                ToastUtils.hideKeyboard(view, this);
                // While the progress view is visible a save is already running, so the click is
                // ignored.
                if (progressView.getVisibility() == View.VISIBLE) return;
                // Without a newly picked image, save runs at once. Otherwise the upload runs
                // first, and onfinish stores the result and then saves.
                if (TextUtils.isEmpty(imageUrl)) {
                    save();
                } else {
                    RequestUtils.uploadFile(imageUrl, progressView, this, this);
                }
                break;
        }
    }

    @Override
    public void onMyClick(View v) {
        // The selected entries are joined with commas, and the trailing comma is removed. An empty
        // selection keeps the old value, but the dialog still closes.
        List<KeyValueBean> result = multiChoiceDialog.getSelectedItems();
        StringBuilder name = new StringBuilder();
        StringBuilder value = new StringBuilder();
        for (KeyValueBean keyValue : result) {
            name.append(keyValue.getValue());
            name.append(",");
            value.append(keyValue.getKey());
            value.append(",");
        }
        if (!TextUtils.isEmpty(name)) {
            String tempName = name.substring(0, name.length() - 1);
            String tempValue = value.substring(0, value.length() - 1);
            valueView.setText(tempName);
            currentItem.getAddInfo().setValueString(tempName);
            currentItem.getAddInfo().setValue(tempValue);
        }
        multiChoiceDialog.dismiss();
    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is used as an index into options, so options must not have been rebuilt since the
        // picker was shown.
        currentKeyValue = options.get((int) id);
        // An option that carries a sales record comes from a staff list. It also fills the group
        // field from the salesperson's parent group, using the sales record's parent string and an
        // empty value when there is no group.
        if (currentKeyValue.dataValue != null) {
            selectedSales = (SalesBean) currentKeyValue.dataValue;
            valueView.setText(selectedSales.getName());
            currentItem.getAddInfo().setValueString(selectedSales.getName());
            currentItem.getAddInfo().setValue(currentKeyValue.getKey());
            BaseVO group = selectedSales.getAddInfo().getValueObject().getParent();
            groupItem.getAddInfo().setValueString(group != null ? group.getName() : selectedSales.getParent());
            groupItem.getAddInfo().setValue(group != null ? group.getOid() : "");
            int index = items.indexOf(groupItem);
            adapter.notifyItemChanged(index);
        } else {
            valueView.setText(currentKeyValue.getValue());
            currentItem.getAddInfo().setValueString(currentKeyValue.getValue());
            currentItem.getAddInfo().setValue(currentKeyValue.getKey());
        }
        // Changing the customer type rebuilds the list from the chosen display string. That string
        // must therefore equal one of the typeItems keys.
        if ("customerType".equals(currentItem.getMproperty().getCode())) {
            items.clear();
            items.addAll(tabItems.get("基本信息"));
            items.addAll(typeItems.get(currentItem.getAddInfo().getValueString()));
            adapter.notifyDataSetChanged();
        }
        // Picking a media clears the media-line field, because the previous line may belong to
        // another media.
        if ("media".equals(currentItem.getPropertyPath())) {
            if (mediaLineItem != null) {
                mediaLineItem.getAddInfo().setValueString("");
                mediaLineItem.getAddInfo().setValue("");
                adapter.notifyDataSetChanged();
            }
        }
        pickerDialog.dismiss();
    }

    /**
     * Both fields are set by prepareItems and stay null when no field has that property path.
     */
    private InitDataBean mediaItem = null;
    private InitDataBean mediaLineItem = null;

    private void prepareItems() {
        // Sorting comes first, so tabs and their field lists follow the comparator's order.
        Collections.sort(items, new AddCusOppoActivity.IndexComparator());//先进行重新排序
        tabs.clear();
        tabItems.clear();
        queryItems.clear();
        // baseParams holds the company and project used by non-staff queries. It is built before
        // the loop because the loop starts those queries.
        JSONObject query = new JSONObject();
        JsonHelper.putString(query, "company", company);
        baseParams = query;
        JsonHelper.putString(baseParams, "project", project);
        for (InitDataBean initData : items) {
            // Hidden fields are skipped completely: they are never shown, queried or submitted.
            if (initData.getAddInfo().isHidden()) continue;
            String tab = initData.getAddInfo().getTab();
            if (!tabs.contains(tab)) {
                tabs.add(tab);
            }
            // Line breaks are removed from names because onClick matches fields by substrings of
            // their names.
            initData.getMproperty().setName(initData.getMproperty().getName().replaceAll("\n", "").replaceAll("\r", ""));

            // The UI type comes from the component-type code, except that customerPhoto is always
            // treated as an image.
            initData.setUiType(FieldTypeNames.typeName(initData.getMuicomponentTypeCon()));
            if ("customerPhoto".equals(initData.getMproperty().getCode())) {
                photoItem = initData;
                photoItem.setUiType("Image");
            }
            // The introduce field becomes read-only once it already has a value.
            if ("introduce".equals(initData.getMproperty().getCode()) && !TextUtils.isEmpty(initData.getAddInfo().getValue())) //简介
            {
                initData.setReadOnly(true);
            }
            if (tab != null) {
                if (tabItems.get(tab) == null) {
                    tabItems.put(tab, new ArrayList<InitDataBean>());
                }
                tabItems.get(tab).add(initData);
            }
            //区分个人和企业
            String otherType = initData.getAddInfo().getType();
            // Both type lists are created as soon as any field has a type. A type string
            // containing both keys puts the field into both lists.
            if (!TextUtils.isEmpty(otherType)) {
                if (typeItems.get("个人") == null) {
                    typeItems.put("个人", new ArrayList<InitDataBean>());
                }
                if (typeItems.get("企业") == null) {
                    typeItems.put("企业", new ArrayList<InitDataBean>());
                }

                if (otherType.contains("个人")) {
                    typeItems.get("个人").add(initData);
                }
                if (otherType.contains("企业")) {
                    typeItems.get("企业").add(initData);
                }
            }
            //媒体选择处理(选择了媒体，后面只能选择媒体下的项目)
            if ("media".equals(initData.getPropertyPath())) {
                mediaItem = initData;
            }
            if ("mediaLine".equals(initData.getPropertyPath())) {
                mediaLineItem = initData;
            }
            //处理数据库下载的数据
            if (initData.getMqueryScheme() != null) {
                // Each query field gets a fresh BaseDataInfoBean tagged with that field, so the
                // handler can attach the response to the right field.
                baseData = new BaseDataInfoBean();
                baseData.object = initData;
                queryItems.add(initData);
                loadQueryData(initData);
            }
        }
    }

    private void loadQueryData(InitDataBean initDataBean) {
        // The order of checks matters. A scheme containing "StaffQuery" loads up to 100
        // group-member lines for the current project. One containing "Group" only becomes
        // groupItem, to be filled from a staff pick. One containing "roject" loads nothing. Any
        // other scheme loads its first 50 rows using baseParams.
        if (initDataBean.getMqueryScheme().getCode().contains("StaffQuery")) {
            salesResult = new SalesListBean();
            salesResult.object = initDataBean;
            JSONObject owner = new JSONObject();
            JsonHelper.putString(owner, "parent$$project", project);
            RequestUtils.queryPage(this, "SaleGroupMemberLine", 1, 100, owner, salesResult, handler);
        } else if (initDataBean.getMqueryScheme().getCode().contains("Group")) {
            groupItem = initDataBean;
        } else if (!initDataBean.getMqueryScheme().getCode().contains("roject")) {
            RequestUtils.queryPage(this, initDataBean.getMqueryScheme().getCode(), 1, 50, baseParams, baseData, handler);
        }
    }

    public void setValueDialog(Object data, InitDataBean initDataBean) {
        // Without a value, a field that has no query scheme falls back to its data type's
        // enumeration; if that is missing too, the method returns before clearing options.
        if (data == null) {
            if (initDataBean != null) {
                if (initDataBean.getMqueryScheme() == null) {
                    if (initDataBean.getMproperty() != null && initDataBean.getMproperty().getMdataType() != null) {
                        data = initDataBean.getMproperty().getMdataType().getMenumerationType();
                    }
                }
            }
        }
        if (data == null) return;
        options.clear();
        if (data instanceof InitDataBean.MenumerationTypeBean) {
            // Enumeration literals become options keyed by their id, with their name shown.
            literalList = ((InitDataBean.MenumerationTypeBean) data).getMenumerationLiteralList();
            if (literalList != null && literalList.size() > 0) {
                for (int i = 0; i < literalList.size(); i++) {
                    currentKeyValue = new KeyValueBean();
                    currentKeyValue.setKey("" + literalList.get(i).getId());
                    currentKeyValue.setValue(literalList.get(i).getName());
                    options.add(currentKeyValue);
                }
            }
        } else if (data instanceof BaseDataInfoBean) {
            // Loaded base data becomes options keyed by oid, with the name shown.
            dataList = ((BaseDataInfoBean) data).getResult().getDataList();
            if (dataList != null && dataList.size() > 0) {
                for (int i = 0; i < dataList.size(); i++) {
                    currentKeyValue = new KeyValueBean();
                    currentKeyValue.setKey("" + dataList.get(i).getOid());
                    currentKeyValue.setValue(dataList.get(i).getName());
                    options.add(currentKeyValue);
                }
            }
        } else if (data instanceof SalesListBean) {
            // Each staff option is keyed by the project-staff oid and shows the group name, two
            // tabs and the staff name. It keeps the sales record in dataValue for onMyItemClick.
            salesList = ((SalesListBean) data).getResult().getDataList();
            if (salesList != null && salesList.size() > 0) {
                for (int i = 0; i < salesList.size(); i++) {
                    currentParent = salesList.get(i).getAddInfo().getValueObject().getParent();
                    currentKeyValue = new KeyValueBean();
                    currentKeyValue.setKey(salesList.get(i).getAddInfo().getValueObject().getProjectStaff().getOid());
                    currentKeyValue.setValue((currentParent != null ? currentParent.getName() : "") + "\t\t" + salesList.get(i).getName());
                    currentKeyValue.dataValue = salesList.get(i);
                    options.add(currentKeyValue);
                }
            }
        }
    }

    @Override
    public void onfinish(List<String> resultList) {
        // The first upload result becomes the photo field's value before save writes it into the
        // payload. This relies on prepareItems having found a customerPhoto field.
        photoItem.getAddInfo().setValue(resultList.get(0));
        save();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify;
    }
}
