/*
 * Shows a form for adding a rental room whose field list is defined by the server rather than by
 * the layout. initListeners asks for the "Room" field definitions, and dataHandler then builds one
 * titled list per tab under a fixed floor-plan image section. Taps on a field arrive in
 * onClick(View, int), which opens the map, the image picker, a date picker or a single- or
 * multi-choice dialog based on the field name and UI type. The tap stores the field bean and its
 * views in currentBean, valueView and imageView, and the result callbacks write into them. Saving
 * uploads any picked images first, then saveRoom checks required fields and sends one JSON object
 * whose "save" tag lets the same handler close the screen.
 */
package com.ellelix.collaboration.activity.house;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.FinishListener;
import app.common.ImagePickCallback;
import app.common.ItemClickListener;
import app.common.MyClickListener;
import app.common.ViewClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaiduMapActivity;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FieldAdapter;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.InitListDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.ImagePicker;
import com.ellelix.collaboration.utils.InitDataHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.weight.RoundProgressBar;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.ellelix.collaboration.weight.MultiChoiceDialog;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddHouseActivity extends Base2Activity implements ViewClickListener, ItemClickListener, MyClickListener, FinishListener {

    /**
     * These six views are assigned directly by AddHouseActivity$$ViewBinder, so they must stay
     * visible to that class in this package.
     */
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    View titleLine;
    LinearLayout containerLinear;

    /**
     * imageView and valueView belong to the last tapped field row; the dialog, map and picker
     * callbacks write into whichever row was tapped most recently.
     */
    private ImageView imageView;
    private TextView valueView;
    private ItemPickerDialog singleChoiceDialog;
    private MultiChoiceDialog multiChoiceDialog;
    private String imageUrl;
    /**
     * Used both as the loop temporary in setValueDialog and as the item last picked in the
     * single-choice dialog.
     */
    private KeyValueBean selectedItem;
    /**
     * Shared by both choice dialogs and rebuilt by setValueDialog just before either dialog is
     * shown, so its positions always match the dialog that is currently open.
     */
    private List<KeyValueBean> choiceItems = new ArrayList<>();
    private List<InitDataBean.MenumerationTypeBean.MenumerationLiteralListBean> enumLiterals;
    private List<BaseDataInfoBean.DataListBean> dataItems;
    private RoundProgressBar progressBar;
    private View traceProgressView;
    private TextView numberCountView;
    private View progressLayout;
    private String projectOid;//当前项目Oid
    private String companyOid;//当前租户Oid
    private InitDataBean boundBean;//正在绑定的bean
    private BaseDataInfoBean dataInfo;//修改->绑定一些数据
    /**
     * Replaced by each InitListDataBean response; its tag tells the handler whether the response
     * belongs to the initial load or to a save.
     */
    private InitListDataBean initListData = new InitListDataBean();//tabs
    private List<InitDataBean> initDataList;
    /**
     * Entry i of tabAdapters is the adapter for tabNames.get(i), because buildTabs fills both in
     * the same loop once the filtered tab is removed.
     */
    private List<FieldAdapter> tabAdapters = new ArrayList<>();
    private Map<String, List<InitDataBean>> tabGroups = new HashMap<>();
    private List<String> tabNames = new LinkedList<>();
    /**
     * Set from the map screen's result; saveRoom sends these values only when longitude and
     * latitude are both non-empty.
     */
    private String longitude;
    private String latitude;
    private String address;
    private InitDataBean currentBean;
    private String province;
    private String city;
    private String district;
    private String businessCircle;
    private String street;

    @Override
    public Handler bindHandler() {
        return dataHandler;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void initView() {
        // 获取当前项目和当前租户编码
        projectOid = PrefUtils.getValue(this, "projectoid", "");
        // Both ids fall back to an empty string when they are not stored, and saveRoom sends them
        // as they are.
        companyOid = PrefUtils.getValue(this, "companyId", "");

        titleText.setText("新增房源");
        titleRight.setText("保存");


        progressLayout = findViewById(R.id.progressLinear);
        numberCountView = (TextView) findViewById(R.id.numberCount);
        traceProgressView = findViewById(R.id.traceNumberProgress);
        progressBar = (RoundProgressBar) findViewById(R.id.numberProgress);
        dataHandler.setLoadingView(progressLayout);

        // The activity listens to both dialogs: a single choice comes back through onMyItemClick
        // and a multi-choice confirm through onMyClick.
        singleChoiceDialog = new ItemPickerDialog(this);
        singleChoiceDialog.setOnItemClickListener(this);

        multiChoiceDialog = new MultiChoiceDialog(this);
        multiChoiceDialog.setOnConfirmListener(this);
    }

    /**
     * Reached through the title-bar listeners set up by the view binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            //返回点击
            case R.id.title_leftlinear:
                finish();
                break;
            //保存点击
            case R.id.title_rightlinear:
                // When images were picked, the upload gets this activity as its finish listener,
                // so onfinish receives the uploaded URLs and calls saveRoom with them;
                // saveRoom(null) leaves out the image field.
                if (imageList.size() > 0) {
                    //图片上传服务器
                    RequestUtils.uploadFiles(imageList, progressBar, traceProgressView, numberCountView, progressLayout, this, this);
                } else {
                    //直接创建
                    saveRoom(null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The response arrives in dataHandler as an InitListDataBean whose tag is not yet "save", so
     * the handler builds the tabs instead of finishing.
     */
    @Override
    protected void initListeners() {
        //请求InitData数据
        progressLayout.setVisibility(View.VISIBLE);
        JSONObject jsonObject = new JSONObject();
        JsonHelper.putObject(jsonObject, "activityCode", "RentHouse");
        RequestUtils.create("Room", jsonObject, initListData, this, dataHandler);
    }

    /**
     * Local images picked for the floor plan; the image section's recycler displays this list and
     * the save button uploads it.
     */
    private ArrayList<RecyclerImageBean> imageList = new ArrayList<>();
    public ImagePickCallback callback = new ImagePickCallback() {
        @Override
        public void onSuccess(List<String> imagePaths) {
            // Only the first returned path is used, and each pick adds one entry to imageList, so
            // picking twice queues two uploads.
            imageUrl = imagePaths.get(0);
            BaseApplication.bind( imageView, imageUrl);
            // 选中的图片随保存上传，存入房间的 image
            RecyclerImageBean image = new RecyclerImageBean();
            image.setPathStr(imageUrl);
            image.setFile(true);
            imageList.add(image);
            super.onSuccess(imagePaths);
        }
    };

    @Override
    public void onClick(View view, int position) {
        ToastUtils.hideKeyboard(view, this);

        // The field adapter's row view carries its bean and child views as tags keyed by resource
        // ids; they are read here so the callbacks know which row to update.
        currentBean = (InitDataBean) view.getTag(R.layout.customer_add_item);
        valueView = (TextView) view.getTag(R.id.valueTv);
        TextView valueEt = (TextView) view.getTag(R.id.valueEt);
        imageView = (ImageView) view.getTag(R.id.imageIv);
        DebugLog.warn("点击的是" + currentBean.getMproperty().getName(), "类型" + currentBean.getUiType() + "--" + (int) currentBean.getMuicomponentTypeCon());
        // The name test runs before any UI-type test, so a field whose name contains "地址" opens
        // the map whatever its type; request code 100 is matched in onActivityResult.
        if (currentBean.getMproperty().getName().contains("地址")) {
            Intent intent = new Intent(this, BaiduMapActivity.class);
            intent.putExtra("address",currentBean.getAddInfo().getValueString());
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude",latitude);
            startActivityForResult(intent, 100);
        } else if ("Image".equals(currentBean.getUiType())) {
            ImagePicker.pick(this, ImagePicker.buildConfig(callback));
        } else if ("Date".equals(currentBean.getUiType())) {
            //设置时间
            DatePickerUtils.showDatePicker(this, getSupportFragmentManager(), new InitDataAdapter2.DateSelectListener(valueView, currentBean));
        } else if ("RadioButton".equals(currentBean.getUiType())) {
            // RadioButton fields whose name contains "项目" or "业务组" ignore taps.
            if (currentBean.getMproperty().getName().contains("项目") || currentBean.getMproperty().getName().contains("业务组")) {
                return;
            }
            //设置单选数据
            setValueDialog(currentBean.getValue());
            singleChoiceDialog.showItems(choiceItems);
        } else if ("CheckBox".equals(currentBean.getUiType()) || "CheckBoxList".equals(currentBean.getUiType())) {
            //设置多选选项
            setValueDialog(currentBean.getValue());
            multiChoiceDialog.showItems(choiceItems);
        }
    }

    @Override
    public void onMyClick(View view) {//多选确认
        List<KeyValueBean> values = multiChoiceDialog.getSelectedItems();
        // Names and keys are joined with commas and the trailing comma is cut off; picking {1:"A"}
        // and {2:"B"} shows "A,B" and stores "1,2" as the value.
        StringBuilder names = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        for (KeyValueBean bean : values) {
            names.append(bean.getValue());
            names.append(",");

            ids.append(bean.getKey());
            ids.append(",");
        }
        // With nothing selected the names are empty, so the field keeps its old value, but the
        // dialog is still closed.
        if (!TextUtils.isEmpty(names)) {
            String nameText = names.substring(0, names.length() - 1);
            String idText = ids.substring(0, ids.length() - 1);
            valueView.setText(nameText);
            currentBean.getAddInfo().setValueString(nameText);
            currentBean.getAddInfo().setValue(idText);
        }
        multiChoiceDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the map's result (100) is read. Location fields are overwritten even when the
        // address comes back empty; only the field text depends on the address.
        if (requestCode == 100 && data != null) {
            address = data.getStringExtra("address");
            longitude = data.getStringExtra("longitude");
            latitude = data.getStringExtra("latitude");
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            businessCircle = data.getStringExtra("businessCircle");
            street = data.getStringExtra("street");
            if (!TextUtils.isEmpty(address)) {
                currentBean.getAddInfo().setValueString(address);
                currentBean.getAddInfo().setValue(address);
                this.valueView.setText(address);
                // The map result is also passed to the adapter of the field's tab, found by the
                // tab name's position in tabNames, which matches its position in tabAdapters.
                String tag = currentBean.getAddInfo().getTab();
                int tabPosition = tabNames.indexOf(tag);
                if (tabAdapters.size() > tabPosition && tabAdapters.get(tabPosition) != null) {
                    tabAdapters.get(tabPosition).handleResult(data);
                }
            }
        }
    }

    @Override
    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is used as an index into choiceItems, the list the dialog was last shown
        // with; the key becomes the stored value and the name becomes the displayed text.
        selectedItem = choiceItems.get((int) id);
        valueView.setText(selectedItem.getValue());
        currentBean.getAddInfo().setValueString(selectedItem.getValue());
        currentBean.getAddInfo().setValue(selectedItem.getKey());
        singleChoiceDialog.dismiss();
    }

    @Override
    public void onfinish(List<String> imageUrls) {
        saveRoom(imageUrls);
    }

    /**
     * The parameter is the list of uploaded URLs and hides the imageList field; null or empty
     * means no image data is sent.
     */
    private void saveRoom(List<String> imageList) {
        JSONObject jsonObject = new JSONObject();
        if (imageList != null && imageList.size() > 0) {
            JSONObject addInfo = new JSONObject();
            JSONArray fileFields = new JSONArray();
            fileFields.put("image");
            JsonHelper.putObject(addInfo, "fileFields", fileFields);
            JsonHelper.putObject(jsonObject, "addInfo", addInfo);

            StringBuilder urls = new StringBuilder();
            for (String imageUrl : imageList) {
                urls.append(imageUrl);
                urls.append(",");
            }
            // Trims the trailing comma; the URLs ["a", "b"] become "a,b", and addInfo.fileFields
            // lists "image" as a file field.
            urls = new StringBuilder(urls.length() > 0 ? urls.substring(0, urls.length() - 1) : "");
            JsonHelper.putObject(jsonObject, "image", urls.toString());
        }
        // With no field definitions loaded yet, nothing is validated or sent.
        if (initDataList == null) {
            return;
        }
        // Covers every bean in initDataList, including those in tabs that buildTabs does not
        // display; the first required field with an empty display value stops the save with a
        // toast naming its tab and field.
        for (InitDataBean bean : initDataList) {
            if (!bean.getMproperty().isNullity() && TextUtils.isEmpty(bean.getAddInfo().getValueString())) {
                //不可空判断
                ToastUtils.showToast(bean.getAddInfo().getTab() + "中的'" + bean.getMproperty().getName() + "'字段不可空!", this);
                return;
            }
            // 已上传的图片（image）不被图片字段的显示值覆盖
            if (!jsonObject.has(bean.getMproperty().getCode())) {
                JsonHelper.putObject(jsonObject, bean.getMproperty().getCode(), bean.getAddInfo().getValue());
            }
        }
        JsonHelper.putObject(jsonObject, "company", companyOid);
        JsonHelper.putObject(jsonObject, "project", projectOid);
        // The record oid comes from the field-definition response rather than being generated
        // here.
        JsonHelper.putObject(jsonObject, "oid", initListData.getResult().getOid());
        JsonHelper.putObject(jsonObject, "oprStatus", Integer.valueOf(1));
        // All location fields depend on both coordinates, so an address with no coordinates sends
        // no location.
        if (!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)) {
            JsonHelper.putObject(jsonObject, "longitude", longitude);
            JsonHelper.putObject(jsonObject, "latitude", latitude);
            JsonHelper.putObject(jsonObject, "province", province);
            JsonHelper.putObject(jsonObject, "city",city);
            JsonHelper.putObject(jsonObject,"district",district);
            JsonHelper.putObject(jsonObject,"businessCircle",businessCircle);
            JsonHelper.putObject(jsonObject,"street",street);
        }

        JsonHelper.putObject(jsonObject, "whetherRent", true);
        JsonHelper.putObject(jsonObject, "activityCode", "RentHouse");
        DebugLog.warn("Room", jsonObject.toString());
        //保存房源请求
        initListData.tag = "save";
        progressLayout.setVisibility(View.VISIBLE);
        RequestUtils.save("Room", jsonObject, initListData, this, dataHandler);
    }

    /**
     * 组装字段的内容（选项params）
     */
    public void setValueDialog(Object value) {
        // Any other value type leaves choiceItems empty, so the dialog opens with no options.
        choiceItems.clear();
        if (value instanceof InitDataBean.MenumerationTypeBean) {
            enumLiterals = ((InitDataBean.MenumerationTypeBean) value).getMenumerationLiteralList();
            if (enumLiterals != null && enumLiterals.size() > 0) {
                for (int i = 0; i < enumLiterals.size(); i++) {
                    selectedItem = new KeyValueBean();
                    // Enumeration literals are keyed by id and base-data rows by oid; both are
                    // turned into strings so the key can be stored as the field value.
                    selectedItem.setKey(enumLiterals.get(i).getId() + "");
                    selectedItem.setValue(enumLiterals.get(i).getName());
                    choiceItems.add(selectedItem);
                }
            }
        } else if (value instanceof BaseDataInfoBean) {
            dataItems = ((BaseDataInfoBean) value).getResult().getDataList();
            if (dataItems != null && dataItems.size() > 0) {
                for (int i = 0; i < dataItems.size(); i++) {
                    selectedItem = new KeyValueBean();
                    selectedItem.setKey(dataItems.get(i).getOid() + "");
                    selectedItem.setValue(dataItems.get(i).getName());
                    choiceItems.add(selectedItem);
                }
            }
        }
    }

    /**
     * Handles the two kinds of response this screen requests: field definitions or a save result
     * (InitListDataBean), and choice data loaded for a single field (BaseDataInfoBean).
     */
    private ResponseHandler dataHandler = new ResponseHandler() {

        @Override
        public void onNetworkError(Message msg) {
            ToastUtils.showToast(R.string.internet_error, AddHouseActivity.this);
        }

        @Override
        public void onSuccess(Message msg) {
            //请求到创建的字段
            if (msg.obj instanceof InitListDataBean) {
                initListData = (InitListDataBean) msg.obj;
                // initDataList is reloaded from every InitListDataBean, including the response to
                // a save.
                initDataList = initListData.getResult().getAddInfo().getInitData();
                if ("save".equals(initListData.tag)) {
                    ToastUtils.needRefresh = true;
                    ToastUtils.showToast("保存成功!", AddHouseActivity.this);
                    finish();
                } else {
                    //构建布局
                    buildTabs();
                }
            }
            //绑定数据信息
            if (msg.obj instanceof BaseDataInfoBean) {
                dataInfo = (BaseDataInfoBean) msg.obj;
                // The response's object carries the field bean the data was loaded for, and the
                // data is stored as that bean's value for setValueDialog to use later.
                Object value = dataInfo.object;
                //绑定字段数据
                if (value instanceof InitDataBean) {
                    boundBean = (InitDataBean) value;
                    boundBean.setValue(dataInfo);
                    DebugLog.warn("绑定数据" + boundBean.getMproperty().getName(), "---" + dataInfo.getResult().getDataList());
                    // A RadioButton field defaults to the first row of its loaded data, and only
                    // that row of its tab's list is redrawn.
                    if ("RadioButton".equals(boundBean.getUiType())) {
                        //解析数据
                        dataItems = dataInfo.getResult().getDataList();
                        if (dataItems != null && dataItems.size() > 0) {
                            boundBean.getAddInfo().setValueString(dataItems.get(0).getName());
                            boundBean.getAddInfo().setValue(dataItems.get(0).getOid());
                            // Despite its name, this is the bean's position in its tab group,
                            // which is also its row index in that tab's adapter.
                            int total = tabGroups.get(boundBean.getAddInfo().getTab()).indexOf(boundBean);
                            int currentTab = tabNames.indexOf(boundBean.getAddInfo().getTab());
                            if (currentTab >= 0 && tabAdapters.size() > currentTab && tabAdapters.get(currentTab) != null) {
                                tabAdapters.get(currentTab).notifyItemChanged(total);
                            }
                        }
                    }

                }
            }
        }
    };

    /**
     * 初始化布局
     */
    private void buildTabs() {

        // Everything is cleared first so building again does not add duplicate sections or leave
        // stale adapter indices.
        tabAdapters.clear();
        containerLinear.removeAllViews();
        tabGroups.clear();
        tabNames.clear();

        //户型图
        View imageTitle = LayoutInflater.from(this).inflate(R.layout.layout_image_choose, containerLinear, false);
        AutoUtils.autoSize(imageTitle);
        TextView titleTv = (TextView) imageTitle.findViewById(R.id.titleItem);
        titleTv.setText("户型图");
        RecyclerView imageRecycler = (RecyclerView) imageTitle.findViewById(R.id.imageRecycler);
        ToastUtils.bindImageRecycler(imageRecycler, imageList, this);
        containerLinear.addView(imageTitle);

        if (initDataList == null) {
            return;
        }
        // Fills tabGroups and tabNames from the field list and receives dataHandler, whose
        // BaseDataInfoBean branch fills in field values as they load.
        InitDataHelper.groupAndLoadData(initDataList, tabGroups, tabNames, this, dataHandler, true);
        if (initDataList == null) {
            return;
        }
        //过滤“销售信息”
        tabNames.remove("销售信息");

        for (int i = 0; i < tabNames.size(); i++) {
            View title = LayoutInflater.from(this).inflate(R.layout.title_recycler_item, containerLinear, false);
            AutoUtils.autoSize(title);
            TextView titleItem = (TextView) title.findViewById(R.id.titleItem);
            titleItem.setText(tabNames.get(i));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // With auto-measure on and nested scrolling off, each list sizes to its content and
            // scrolls together with the outer container.
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            FieldAdapter fieldAdapter = new FieldAdapter(tabGroups.get(tabNames.get(i)), this);
            tabAdapters.add(fieldAdapter);
            fieldAdapter.setOnViewClickListener(this);
            RecyclerView recyclerView = (RecyclerView) title.findViewById(R.id.recyclerItem);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(fieldAdapter);
            containerLinear.addView(title);
        }
    }

}
