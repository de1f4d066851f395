/*
 * Base screen for creating or editing a voucher: it loads an existing record, or has the server
 * create one, then builds a form from its initData fields plus one paged block per detail line,
 * and saves it all back. Every server reply reaches onRequestSuccess, which branches on the
 * reply's type; line replies carry their LinesBean in their object field, which selects that
 * line's pager, page labels and record list in the per-line maps. Saving goes through an optional
 * server check (checkBeforeSaveData), then sequential image uploads (saveVO, uploadFiles), then
 * saveData. Subclasses hook in through the empty methods near the end.
 */
package com.ellelix.collaboration.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.FinishListener;
import app.common.MyClickListener;
import app.common.ObjectValueListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.user.ApprovalProgressActivity;
import com.ellelix.collaboration.activity.user.ReviewActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CheckBeforeSaveBean;
import com.ellelix.collaboration.bean.CreateVOBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.InitListDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.LineInfomationListBean;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.fragment.AttaFragment;
import com.ellelix.collaboration.fragment.CommonViewPagerItemFragment;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.InitDataHelper;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.StringListJoiner;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the adapter callbacks lets every InitDataAdapter2 built here report clicks, changes
 * and dialog selections back to this activity. The line-operation callback lets each card fragment
 * request deletion of its record.
 */
public abstract class CommonAddInitDataActivity extends Base3Activity
        implements InitDataAdapter2.OnCheckChangeListener, InitDataAdapter2.OnItemChangeListener, InitDataAdapter2.DialogDataListener, InitDataAdapter2.OnCurrentClickListener,
        CommonViewPagerItemFragment.LineOprListener {


    /**
     * These fields are assigned and cleared by CommonAddInitDataActivity$$ViewBinder in the same
     * package, so they must not be made private.
     */
    TextView titleLeft;
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    public View titleLine;
    RecyclerView listRecycler;
    LinearLayout containerLinear;
    NestedScrollView nestedScrollView;

    /**
     * Handles the two title-bar areas wired by the view binder: the left one closes the screen and
     * the right one starts submission. When the stored apiversion preference is 15 or more,
     * submission goes through checkBeforeSaveData, and the server's reply decides whether saveVO
     * runs. Below 15, including when the preference is absent and reads as 0, saveVO starts at
     * once.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_leftlinear) {
            finish();
        } else if (id == R.id.title_rightlinear) {
            if (PrefUtils.getValue(this, "apiversion", 0) >= 15) {
                checkBeforeSaveData();
            } else {
                saveVO();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    protected void initView() {
        // The intent must carry a serializable classBean. It supplies the title, the class code
        // used by every request here and, when editing, the voucher oid.
        classBean = (InitDataBean.ClassBean) getIntent().getSerializableExtra("classBean");
        titleText.setText(classBean.getClassName());
        titleRightlinear.setVisibility(View.VISIBLE);
        titleRight.setText("提交");
        // With an oid the existing voucher is loaded into voucherData; without one the server is
        // asked to create a new voucher. Both replies come back as an InitListDataBean with no
        // LinesBean attached, and that branch of onRequestSuccess rebuilds the whole form.
        if (!TextUtils.isEmpty(classBean.getOid())) {
            RequestUtils.loadVoucher(classBean.getClassCode(), classBean.getOid(), voucherData, this, handler);
        } else {
            create();
        }
    }

    @Override
    protected void initListeners() {


    }


    /**
     * Detail line definitions taken from the voucher's addInfo. They are reassigned on each
     * rebuild, and addLineViews sorts them in place, so the save payload walks them in that sorted
     * order.
     */
    private List<InitListDataBean.AddInfoBean.LinesBean> lines;
    /**
     * Maps an image InitDataBean, by identity since the records of a line share property paths,
     * to the comma-joined file names returned by its upload. It is cleared whenever a voucher
     * reply rebuilds the form and whenever a save starts.
     */
    private Map uploadedFileValues = new IdentityHashMap<InitDataBean, String>();            //已经上传过的值 key: InitDataBean
    /**
     * 从addInfo中解析出来的最终数据
     */
    private List<InitDataBean> initDataList = new ArrayList<>();
    /**
     * Starts as an empty bean so the first request has a target, and is replaced by each
     * whole-voucher reply. Its getResult stays null until the first such reply arrives; the
     * failure and error paths use that to decide whether to close the screen.
     */
    private InitListDataBean voucherData = new InitListDataBean();
    private InitDataBean.ClassBean classBean = null;
    /**
     * key:oid(明细单据时为单据oid；主单据时为base；)
     */
    public Map<String, Map> initDataMaps = new HashMap<>();
    /**
     * Filled by InitDataHelper.groupAndLoadData with field lists keyed by group name, and
     * groupNames gives their display order. An empty groupNames means the form is shown as one
     * ungrouped list in listRecycler.
     */
    private Map<String, List<InitDataBean>> detailDataMap = new HashMap<>();
    private List<String> groupNames = new ArrayList<>();
    private ConfirmDialog confirmDialog = null;

    /**
     * Target object for the pre-save check request; it is replaced by the reply when that arrives.
     */
    private CheckBeforeSaveBean checkResult = new CheckBeforeSaveBean();

    /**
     * 保存时传给后台的json
     */
    private JSONObject saveJson = null;
    /**
     * State of the sequential upload: the image fields to process, the position of the next one,
     * the field whose upload is in flight and its images. These are fields rather than locals
     * because uploadFiles re-enters from asynchronous callbacks and must resume where the previous
     * call stopped.
     */
    private ArrayList<InitDataBean> pendingUploadFiles = null;
    private int uploadIndex = 0;
    private InitDataBean currentUploadBean = null;
    private List<RecyclerImageBean> currentImages = null;

    /**
     * Builds one block per visible detail line and registers its data view, fragments, page
     * labels, pager and adapter in the per-line maps, keyed by the LinesBean instance. The blocks
     * only start requests: cards are added later, as onRequestSuccess handles each reply. Hidden
     * lines use no slot, but the visible lines are limited to the ten entries of the layout and id
     * tables at the end of the class.
     */
    private void addLineViews(ViewGroup containerLinear) {
        //显示行条目
        DebugLog.warn("lines数量：", "" + lines.size());
        if (lines != null
                &&
                lines.size() > 0) {

            Collections.sort(lines, new ReviewActivity.LinesIndexComparator());

            int namePosition = 0;
            for (int n = 0; n < lines.size(); n++) {
                // selectedLine is the shared field, reused here as the loop variable. The click
                // listeners below read their line from view tags instead, because by the time they
                // run this field has moved on.
                selectedLine = lines.get(n);
                if (selectedLine.isHidden()) {
                    continue;
                }

                beforeDisplayLineTab(selectedLine);

                List<Fragment> fragments = new ArrayList<>();
                // namePosition counts only visible lines, so the n-th shown line uses entry n of
                // every table. For example, if the second line is hidden, the third line takes
                // layout index 1.
                View itemView = LayoutInflater.from(this).inflate(layoutIds[namePosition], containerLinear, false);
                final TextView titleItem = itemView.findViewById(titleItemIds[namePosition]);
                ImageView addIv = itemView.findViewById(addIconIds[namePosition]);
                if (isLineAddButtonDisplay(selectedLine)) {
                    addIv.setVisibility(View.VISIBLE);
                } else {
                    addIv.setVisibility(View.GONE);
                }
                // The line is stored on its add icon so the shared click handler below knows which
                // line to add to.
                addIv.setTag(R.string.data_empty, selectedLine);
                TabLayout tabLayout = itemView.findViewById(tabLayoutIds[namePosition]);
                ViewPager viewPager = itemView.findViewById(viewPagerIds[namePosition]);
                View dataLinear = itemView.findViewById(R.id.dataLinear);
                View empty = itemView.findViewById(R.id.empty);
                empty.setVisibility(View.GONE);
                // Tab labels for this line's pages. For ordinary lines it starts empty and gains
                // one number per record reply in onRequestSuccess; an attachment line gets a
                // single fixed label.
                final List<String> dp = new ArrayList<>();
                //判断有无数据显示不同的布局视图
                if (selectedLine.getTotalCount() == 0) {
                    dataLinear.setVisibility(View.GONE);
                } else {
                    dataLinear.setVisibility(View.VISIBLE);
                }


                // An attachment line shows one AttaFragment page instead of record cards, and has
                // no add button or page navigation.
                if ("Attachment".equals(selectedLine.getMClassCode())) {
                    //页码计数
                    itemView.findViewById(R.id.pageLinear).setVisibility(View.GONE);
                    addIv.setVisibility(View.GONE);
                    dp.add("1");

                    // A line without a parent takes the voucher's own oid.
                    String oid = selectedLine.getParent();
                    if (oid == null) {
                        oid = voucherData.getResult().getOid();
                    }
                    attaFragment = new AttaFragment(selectedLine.getMClassCode(), oid, selectedLine.getTotalCount());
                    fragments.add(attaFragment);
                } else {

                    // Requests the line's existing records page by page, from 1 to totalCount.
                    // Each reply returns as a LineInfomationListBean tagged with this line, and
                    // the cards are appended as those replies arrive.
                    for (int i = 1; i <= selectedLine.getTotalCount(); i++) {
                        LineInfomationListBean lineInfomationListBean = new LineInfomationListBean();
                        lineInfomationListBean.object = selectedLine;
                        String code = selectedLine.getMClassCode();
                        JSONObject jsonObject = new JSONObject();
                        JsonHelper.putString(jsonObject, "parent", selectedLine.getParent());
                        RequestUtils.loadLinePage(this, code, i, jsonObject, lineInfomationListBean, handler);
                    }

                    // Each initCreateLine entry must parse as a JSON object. Its properties
                    // overwrite the defaults from createDetailValueObject before a create request
                    // is sent for the line. A malformed entry is printed and skipped, and later
                    // entries still run.
                    if (selectedLine.getInitCreateLine() != null && selectedLine.getInitCreateLine().size() > 0) {
                        for (int i = 0; i < selectedLine.getInitCreateLine().size(); i++) {
                            try {
                                InitListDataBean createLineDataBean = new InitListDataBean();
                                createLineDataBean.object = selectedLine;
                                // The hook may return null, and an empty object is used in that
                                // case.
                                JSONObject createValueObject = createDetailValueObject(selectedLine.getMClassCode());
                                if (createValueObject == null) {
                                    createValueObject = new JSONObject();
                                }
                                JSONObject initJsonObject = new JSONObject(selectedLine.getInitCreateLine().get(i));
                                JSONArray names = initJsonObject.names();
                                for (int n2 = 0; names != null && n2 < names.length(); n2++) {
                                    String property = (String) names.get(n2);
                                    DebugLog.warn("create n:" + property, initJsonObject.get(property).toString());
                                    JsonHelper.putObject(createValueObject, property, initJsonObject.get(property));
                                }
                                // "index" is the 1-based position of the new record, taken as the
                                // line's existing record count plus the entries before it, plus
                                // one. For example, 2 existing records give the first entry index 3.
                                int index = selectedLine.getTotalCount() + i;
                                JsonHelper.putObject(createValueObject, "index", index + 1);//页码
                                RequestUtils.create(selectedLine.getMClassCode(), createValueObject, createLineDataBean, this, handler);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A subclass can ask for blank records per line through
                    // getCreateDetailLineCount. They are created with indexes 1 up to that count,
                    // whatever the line already holds.
                    if (getCreateDetailLineCount(selectedLine.getMClassCode()) > 0) {
                        for (int i = 1; i <= getCreateDetailLineCount(selectedLine.getmClassCode()); i++) {
                            InitListDataBean createLineDataBean = new InitListDataBean();
                            createLineDataBean.object = selectedLine;
                            JSONObject createValueObject = createDetailValueObject(selectedLine.getMClassCode());
                            if (createValueObject == null) {
                                createValueObject = new JSONObject();
                            }
                            JsonHelper.putObject(createValueObject, "index", i);
                            RequestUtils.create(selectedLine.getMClassCode(), createValueObject, createLineDataBean, this, handler);
                        }
                    }

                    //按钮
                    View firstPage = itemView.findViewById(R.id.firstPage);
                    // The pager and tab layout are kept in tags so the listener can find them
                    // through the clicked view. R.layout.activity_review serves only as a second,
                    // distinct tag key.
                    firstPage.setTag(R.id.firstPage, viewPager);
                    firstPage.setTag(R.layout.activity_review, tabLayout);
                    firstPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ViewPager viewPager = (ViewPager) view.getTag(R.id.firstPage);
                            TabLayout tabLayout = (TabLayout) view.getTag(R.layout.activity_review);
                            viewPager.setCurrentItem(0);
                            tabLayout.setScrollPosition(0, 0, true);
                        }
                    });
                    TextView endPage = itemView.findViewById(R.id.endPage);
                    endPage.setText("尾页");
                    endPage.setTag(R.id.endPage, viewPager);
                    endPage.setTag(R.layout.activity_review, tabLayout);
                    endPage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ViewPager viewPager = (ViewPager) view.getTag(R.id.endPage);
                            TabLayout tabLayout = (TabLayout) view.getTag(R.layout.activity_review);
                            // The tab count is one past the last index; ViewPager clamps it, so
                            // this lands on the last page.
                            viewPager.setCurrentItem(tabLayout.getTabCount());
                            tabLayout.setScrollPosition(tabLayout.getTabCount(), 0, true);
                        }
                    });

                    addIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The line comes from the icon's tag and is stored in selectedLine
                            // before the create request is built.
                            selectedLine = (InitListDataBean.AddInfoBean.LinesBean) view.getTag(R.string.data_empty);
                            DebugLog.warn("添加点击事件", selectedLine.getmClassName());

                            if (!"Attachment".equals(selectedLine.getMClassCode())) {

                                InitListDataBean createLineDataBean = new InitListDataBean();
                                createLineDataBean.object = selectedLine;
                                JSONObject createValueObject = createDetailValueObject(selectedLine.getMClassCode());
                                // The new record's 1-based index is the number of records already
                                // held for the line plus one. For example, three loaded cards give
                                // index 4.
                                int index = fragmentDatasMap.get(selectedLine) == null ? 0 : fragmentDatasMap.get(selectedLine).size();
                                JsonHelper.putObject(createValueObject, "index", index + 1);
                                RequestUtils.create(selectedLine.getMClassCode(), createValueObject, createLineDataBean, CommonAddInitDataActivity.this, handler);
                            }
                        }
                    });
                }

                // 附件行与其他明细行一样显示为一块（附件行只有一页）
                FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), dp, fragments);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                tabLayout.setTabsFromPagerAdapter(pagerAdapter);
                tabLayout.setupWithViewPager(viewPager);

                // The tab title falls back to the line's class name when the line has no tab text.
                String tab = selectedLine.getTab() != null ? selectedLine.getTab() : selectedLine.getmClassName();
                titleItem.setText(tab);

                DebugLog.warn(selectedLine.getmClassName() + "fragment数量：", "" + fragments.size());
                containerLinear.addView(itemView);
                // Every later lookup, by replies and by deletions, goes through these maps using
                // this same LinesBean instance as the key.
                emptyViewMap.put(selectedLine, dataLinear);
                fragmentsMap.put(selectedLine, fragments);
                pageNumMap.put(selectedLine, dp);
                pagerMap.put(selectedLine, viewPager);
                adapterMap.put(selectedLine, pagerAdapter);
                namePosition++;
            }
        }
        // If the voucher carries workflow data, a row is appended that opens
        // ApprovalProgressActivity for the workflow's oid.
        if (voucherData != null
                &&
                voucherData.getResult().getWfbiz() != null) {
            View viewItem = LayoutInflater.from(this).inflate(R.layout.layout_review_wfbiz, null);
            containerLinear.addView(viewItem);

            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(CommonAddInitDataActivity.this, ApprovalProgressActivity.class);
                    intent.putExtra("oid", voucherData.getResult().getWfbiz().getOid());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 保存前由后台校验单据
     */
    public void checkBeforeSaveData() {

        JSONArray filedJsonArray = new JSONArray();
        // Builds the same payload as saveData and sends it to the check endpoint. The reply is a
        // CheckBeforeSaveBean, and onRequestSuccess decides from it whether saveVO runs.
        JSONObject saveJson = new JSONObject();
        JsonHelper.putString(saveJson, "oid", voucherData.getResult().getOid());
        this.saveJson = saveJson;

        // An oprStatus of 1 on the voucher is sent as 1, and any other value is sent as 2. Line
        // records below follow the same rule, and removed records are sent as 3.
        JsonHelper.putObject(saveJson, "oprStatus", "1".equals(voucherData.getResult().getOprStatus()) ? 1 : 2);
        for (InitDataBean bean : initDataList) {
            //验证可空
            if (!bean.getMproperty().isNullity() && TextUtils.isEmpty(bean.getAddInfo().getValueString())) {
                ToastUtils.showToast(bean.getAddInfo().getTab() + "中的'" + bean.getMproperty().getName() + "'字段不可空!", CommonAddInitDataActivity.this);
                return;
            }

            // Hook for subclasses to adjust a field just before its value is written.
            beforeSaveInitData(bean);
            // Image fields are listed in addInfo.fileFields and carry the names from the upload
            // cache instead of the field's own value.
            if ("ImageMult".equals(bean.getUiType()) || "Image".equals(bean.getUiType()) || "ImageSign".equals(bean.getUiType())) {
                filedJsonArray.put(bean.getMproperty().getCode());
                JsonHelper.putObject(saveJson, bean.getMproperty().getCode(), uploadedFileValues.get(bean));
            } else {
                JsonHelper.putString(saveJson, bean.getMproperty().getCode(), bean.getAddInfo().getValue());
            }
        }
        if (lines != null
                &&
                lines.size() > 0) {

            for (InitListDataBean.AddInfoBean.LinesBean selectedLine : lines) {
                JSONArray jsonArrayLine = new JSONArray();
                List<InitListDataBean.ResultBean> resultBeans = fragmentDatasMap.get(selectedLine);
                if (resultBeans != null
                        &&
                        resultBeans.size() > 0) {

                    for (InitListDataBean.ResultBean resultBean : resultBeans) {

                        try {
                            // The cached record JSON, stored without addInfo when the card was
                            // created, is the base. setValue then writes the card's current field
                            // values over it.
                            JSONObject json = new JSONObject(resultBean.json);
                            if (!"1".equals(json.get("oprStatus") + "")) {
                                json.put("oprStatus", 2);
                            }
                            setValue(selectedLine.getmClassCode(), json, resultBean.getAddInfo().getInitData());

                            jsonArrayLine.put(json);
                            DebugLog.warn("---json", json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<InitListDataBean.ResultBean> removedBeans = removedDatasMap.get(selectedLine);
                if (removedBeans != null
                        &&
                        removedBeans.size() > 0) {

                    for (InitListDataBean.ResultBean removedBean : removedBeans) {

                        // Removed records whose status is 1 are left out completely. The others
                        // are sent with oprStatus 3.
                        if (!"1".equals(removedBean.getOprStatus())) {
                            try {
                                JSONObject json = new JSONObject(removedBean.json);
                                json.put("oprStatus", 3);
                                DebugLog.warn("delete---json", json.toString());
                                jsonArrayLine.put(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                // Each line's records go under the line's property name, and the array is written
                // even when it is empty.
                JsonHelper.putJsonArray(saveJson, selectedLine.getProperty(), jsonArrayLine);
            }
        }
        JSONObject addInfo = new JSONObject();
        JsonHelper.putJsonArray(addInfo, "fileFields", filedJsonArray);
        JsonHelper.putJsonObject(saveJson, "addInfo", addInfo);
        beforeSaveVO(saveJson);
        DebugLog.warn("info", saveJson.toString());

        RequestUtils.checkBeforeSave(classBean.getClassCode(), saveJson, checkResult, this, handler);
    }

    /**
     * 检查之后保存单据
     */
    public void saveVO() {

        pendingUploadFiles = new ArrayList<>();
        // Clearing the cache means every save uploads all image fields again, including any sent
        // in an earlier attempt.
        uploadedFileValues.clear();
        //先上传附件（初始化数据组附件和明细附件；附件需要逐个上传）
        for (InitDataBean bean : initDataList) {
            if ("ImageMult".equals(bean.getUiType()) || "Image".equals(bean.getUiType()) || "ImageSign".equals(bean.getUiType())) {
                pendingUploadFiles.add(bean);
            }
        }

        if (lines != null
                &&
                lines.size() > 0) {

            for (InitListDataBean.AddInfoBean.LinesBean selectedLine : lines) {
                JSONArray jsonArrayLine = new JSONArray();
                List<InitListDataBean.ResultBean> resultBeans = fragmentDatasMap.get(selectedLine);
                if (resultBeans != null
                        &&
                        resultBeans.size() > 0) {

                    for (InitListDataBean.ResultBean resultBean : resultBeans) {

                        for (InitDataBean bean : resultBean.getAddInfo().getInitData()) {
                            if ("ImageMult".equals(bean.getUiType()) || "Image".equals(bean.getUiType()) || "ImageSign".equals(bean.getUiType())) {
                                pendingUploadFiles.add(bean);
                            }
                        }
                    }
                }
            }
        }
        if (pendingUploadFiles.size() > 0) {
            uploadIndex = 0;
            // Each time one field finishes, the listener calls uploadFiles again. Because
            // uploadIndex is a field, each call resumes at the next field, and saveData runs only
            // on the completion message.
            ObjectValueListener listener = new ObjectValueListener() {
                @Override
                public void onItemValue(int key, Object o) {
                    if ("上传完成".equals(o)) {
                        saveData();
                    } else {
                        uploadFiles(pendingUploadFiles, this);
                    }
                }
            };
            uploadFiles(pendingUploadFiles, listener);
        } else {
            saveData();
        }
    }


    /**
     * Requests a new voucher of this class with the subclass's initial values. The reply rebuilds
     * the whole form; afterInitDataItemChangeListener sends the same request when the company
     * changes.
     */
    public void create() {
        RequestUtils.create(classBean.getClassCode(), createValueObject(), voucherData, this, handler);
    }

    @Override
    public void onchange(List<InitDataBean> datas, InitDataBean bean, InitDataAdapter2 adapter) {
    }

    /**
     * 保存之后服务器会返回正确的数据,我们将其保存到createResult
     */
    private CreateVOBean createResult = new CreateVOBean();

    /**
     * 最终保存
     */
    public void saveData() {

        JSONArray filedJsonArray = new JSONArray();
        // Same assembly as checkBeforeSaveData, now with the upload cache filled. The reply is a
        // CreateVOBean, and onRequestSuccess closes the screen on it.
        JSONObject saveJson = new JSONObject();
        JsonHelper.putString(saveJson, "oid", voucherData.getResult().getOid());
        this.saveJson = saveJson;

        JsonHelper.putObject(saveJson, "oprStatus", "1".equals(voucherData.getResult().getOprStatus()) ? 1 : 2);
        for (InitDataBean bean : initDataList) {

            DebugLog.warn("property:" + bean.getPropertyPath(), bean.getAddInfo().getValue());
            //验证可空
            if (!bean.getMproperty().isNullity() && TextUtils.isEmpty(bean.getAddInfo().getValueString())) {
                ToastUtils.showToast(bean.getAddInfo().getTab() + "中的'" + bean.getMproperty().getName() + "'字段不可空!", CommonAddInitDataActivity.this);
                return;
            }

            if (bean.getMproperty() != null) {

                beforeSaveInitData(bean);
                if ("ImageMult".equals(bean.getUiType()) || "Image".equals(bean.getUiType()) || "ImageSign".equals(bean.getUiType())) {
                    filedJsonArray.put(bean.getMproperty().getCode());
                    JsonHelper.putObject(saveJson, bean.getMproperty().getCode(), uploadedFileValues.get(bean));
                } else {
                    JsonHelper.putString(saveJson, bean.getMproperty().getCode(), bean.getAddInfo().getValue());
                }
            }
        }
        if (lines != null
                &&
                lines.size() > 0) {

            for (InitListDataBean.AddInfoBean.LinesBean selectedLine : lines) {
                JSONArray jsonArrayLine = new JSONArray();
                List<InitListDataBean.ResultBean> resultBeans = fragmentDatasMap.get(selectedLine);
                if (resultBeans != null
                        &&
                        resultBeans.size() > 0) {

                    for (InitListDataBean.ResultBean resultBean : resultBeans) {

                        try {
                            JSONObject json = new JSONObject(resultBean.json);
                            if (!"1".equals(json.get("oprStatus") + "")) {
                                json.put("oprStatus", 2);
                            }
                            setValue(selectedLine.getmClassCode(), json, resultBean.getAddInfo().getInitData());

                            jsonArrayLine.put(json);
                            DebugLog.warn("---json", json.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<InitListDataBean.ResultBean> removedBeans = removedDatasMap.get(selectedLine);
                if (removedBeans != null
                        &&
                        removedBeans.size() > 0) {

                    for (InitListDataBean.ResultBean removedBean : removedBeans) {

                        if (!"1".equals(removedBean.getOprStatus())) {
                            try {
                                JSONObject json = new JSONObject(removedBean.json);
                                json.put("oprStatus", 3);
                                DebugLog.warn("delete---json", json.toString());
                                jsonArrayLine.put(json);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                JsonHelper.putJsonArray(saveJson, selectedLine.getProperty(), jsonArrayLine);
            }
        }
        JSONObject addInfo = new JSONObject();
        JsonHelper.putJsonArray(addInfo, "fileFields", filedJsonArray);
        JsonHelper.putJsonObject(saveJson, "addInfo", addInfo);
        beforeSaveVO(saveJson);
        DebugLog.warn("info", saveJson.toString());

        RequestUtils.save(classBean.getClassCode(), saveJson, createResult, this, handler);
    }

    private InitListDataBean.AddInfoBean.LinesBean selectedLine = null;      //当前选中的行
    private Map<InitListDataBean.AddInfoBean.LinesBean, List<Fragment>> fragmentsMap = new HashMap<>();    //每行的所有卡片
    private Map<InitListDataBean.AddInfoBean.LinesBean, View> emptyViewMap = new HashMap<>();              //每行的数据布局
    private Map<InitListDataBean.AddInfoBean.LinesBean, ViewPager> pagerMap = new HashMap<>();             //每行的多卡片布局
    public Map<InitListDataBean.AddInfoBean.LinesBean, List<InitListDataBean.ResultBean>> fragmentDatasMap = new HashMap<>();     //初始化明细数据
    private Map<InitListDataBean.AddInfoBean.LinesBean, List<InitListDataBean.ResultBean>> removedDatasMap = new HashMap<>();     //已删除的明细数据
    private Map<InitListDataBean.AddInfoBean.LinesBean, List<String>> pageNumMap = new HashMap<>();       //每条明细的页码
    /**
     * Pager adapter per line; it is notified each time that line's fragment list grows or shrinks.
     */
    private Map<InitListDataBean.AddInfoBean.LinesBean, FragmentListPagerAdapter> adapterMap = new HashMap<>();
    /**
     * Attachment fragment from the latest addLineViews run; a rebuild replaces it.
     */
    private AttaFragment attaFragment = null;

    /**
     * Handles one field per call, starting at uploadIndex. A field already in uploadedFileValues
     * is skipped by recursing. An ImageMult field uploads its images list; any other image field
     * uploads its value as a single file. Each call ends by reporting either the completion text,
     * once the index passes the end, or the next-item text, and the caller's listener then drives
     * the next call.
     */
    public void uploadFiles(final ArrayList<InitDataBean> initDataBeans, final ObjectValueListener listener) {

        if (uploadIndex >= initDataBeans.size()) {
            listener.onItemValue(1, "上传完成");
            return;
        }
        currentUploadBean = initDataBeans.get(uploadIndex);

        //跳过已经上传过的数据
        if (uploadedFileValues.get(currentUploadBean) != null) {
            uploadIndex++;
            uploadFiles(initDataBeans, listener);
        } else {
            if ("ImageMult".equals(currentUploadBean.getUiType())) {
                currentImages = (List<RecyclerImageBean>) currentUploadBean.getAddInfo().get("images");
            } else {//默认按Image处理
                currentImages = new ArrayList<>();
                String fileName = currentUploadBean.getAddInfo().getValue();
                // A value that is empty or contains a colon gives no image to upload, so the field
                // gets no cache entry and the run moves on.
                if (!TextUtils.isEmpty(fileName) && !fileName.contains(":")) {
                    RecyclerImageBean bean = new RecyclerImageBean();
                    bean.setImgName(fileName);
                    bean.setImgFullName(fileName);
                    bean.setFile(true);
                    bean.setPathStr(fileName);
                    currentImages.add(bean);
                }
            }
            // The index advances before the asynchronous upload, so the callback compares the
            // already advanced index with the size. For example, with two fields, the second
            // field's callback sees uploadIndex 2 and reports completion.
            uploadIndex++;
            if (currentImages != null
                    &&
                    currentImages.size() > 0) {

                RequestUtils.uploadFiles(currentImages, this, new FinishListener() {

                    @Override
                    public void onfinish(List<String> files) {
                        StringBuilder s = new StringBuilder();
                        for (String s1 : files) {
                            s.append(s1);
                            s.append(",");
                        }
                        // Names are joined with commas and no trailing comma, so files a and b
                        // give "a,b". An empty reply stores an empty string, which still marks the
                        // field as done for the skip check.
                        uploadedFileValues.put(currentUploadBean, s.length() > 0 ? s.substring(0, s.length() - 1) : "");
                        if (uploadIndex >= initDataBeans.size()) {
                            listener.onItemValue(1, "上传完成");
                        } else {
                            listener.onItemValue(1, "上传下一个");

                        }
                    }
                });
            } else {
                // 没有本地图片要上传：接着处理下一个
                listener.onItemValue(1, uploadIndex >= initDataBeans.size() ? "上传完成" : "上传下一个");
            }

        }
    }


    @Override
    public void onRequestSuccess(Message msg) {
        // The reply's runtime type selects the branch. Line-specific replies are recognised by the
        // LinesBean in their object field.
        Object object = msg.obj;

        // A CreateVOBean is the reply to save: the save is done and the screen closes.
        if (object instanceof CreateVOBean) {
            //单据保存完成
            finish();
            boolean invalid = true;
            // needRefresh is a static flag, so it keeps its value after this activity finishes.
            ToastUtils.needRefresh = invalid;
        } else if (object instanceof LineInfomationListBean) {
            // A page of an existing line record, requested by addLineViews. Only the first entry
            // of dataList becomes a card.
            LineInfomationListBean bean = (LineInfomationListBean) object;

            Object o = bean.object;
            if (o instanceof InitListDataBean.AddInfoBean.LinesBean) {
                selectedLine = (InitListDataBean.AddInfoBean.LinesBean) o;

                // An empty page adds no tab and no card.
                if (bean.getResult().getDataList() == null
                        ||
                        bean.getResult().getDataList().size() == 0) {
                    return;
                }

                // The new label is one more than the current count. For example, with labels 1 and
                // 2 present, this adds 3.
                pageNumMap.get(selectedLine).add((pageNumMap.get(selectedLine).size() + 1) + "");      //给明细数据增加页码
                emptyViewMap.get(selectedLine).setVisibility(View.VISIBLE);
                List<InitDataBean> initData = bean.getResult().getDataList().get(0).getAddInfo().getInitData();

                // The record's oid becomes its key in initDataMaps and the lineOid of each of its
                // fields; getLinePropertyInitDataBean relies on that.
                String parent = bean.getResult().getDataList().get(0).getOid();
                //增加lineOid
                Map map = initDataMaps.get(parent);
                if (map == null) {
                    map = new HashMap();
                    initDataMaps.put(parent, map);
                }

                if (initData != null) {
                    Iterator<InitDataBean> iterator = initData.iterator();
                    while (iterator.hasNext()) {
                        InitDataBean next = iterator.next();
                        next.setLineOid(parent);
                        // Every field goes into the lookup map, hidden or not. Only the visible
                        // fields stay in initData for the card.
                        map.put(next.getPropertyPath(), next);

                        initNoHiddenDataBefore(next);

                        //删除隐藏域
                        if (next.getAddInfo().isHidden()) {
                            iterator.remove();
                        }
                    }
                }

                if (fragmentDatasMap.get(selectedLine) == null) { //缓存所有的创建的子数据至 fragmentDatasMap
                    List<InitListDataBean.ResultBean> datas = new ArrayList<>();
                    fragmentDatasMap.put(selectedLine, datas);
                }

                //缓存json
                InitListDataBean.ResultBean resultBean = bean.getResult().getDataList().get(0);
                // The raw reply is reduced to the record object without addInfo and stored on the
                // bean. The save later parses it back as the base of this record's payload.
                JSONObject json = null;
                try {
                    json = new JSONObject(bean.json).getJSONObject("result");
                    JSONObject dataArray = json.getJSONArray("dataList").getJSONObject(0);
                    dataArray.remove("addInfo");
                    resultBean.json = dataArray.toString();
                    DebugLog.warn("modify_line_json", resultBean.json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fragmentDatasMap.get(selectedLine).add(resultBean);     //创建明细后直接设入map

                CommonViewPagerItemFragment fragment = new CommonViewPagerItemFragment(initData, this, selectedLine, this);
                fragmentsMap.get(selectedLine).add(fragment);
                adapterMap.get(selectedLine).notifyDataSetChanged();

                ViewPager viewPager = pagerMap.get(selectedLine);
                // The pager moves to the newest card.
                viewPager.setCurrentItem(fragmentsMap.get(selectedLine).size() - 1);

            }
        } else if (object instanceof InitListDataBean) {
            InitListDataBean bean = (InitListDataBean) object;

            // A reply without a LinesBean is a whole voucher, coming from loadVoucher, create or a
            // company change. One with a LinesBean is a newly created line record.
            Object o = bean.object;
            if (!(o instanceof InitListDataBean.AddInfoBean.LinesBean)) {
                voucherData = bean;

                // All per-voucher state is reset before rebuilding, including the upload cache, so
                // nothing carries over from the previous voucher.
                uploadedFileValues.clear();
                initDataList.clear();
                adapterMap.clear();
                pagerMap.clear();
                fragmentDatasMap.clear();
                emptyViewMap.clear();
                fragmentsMap.clear();
                pageNumMap.clear();
                removedDatasMap.clear();
                containerLinear.removeAllViews();
                initDataMaps.clear();
                detailDataMap.clear();
                groupNames.clear();

                // afterCreateModify runs after the reset but before any field is read, so a
                // subclass can adjust voucherData first.
                afterCreateModify();

                if (voucherData.getResult().getAddInfo() != null) {

                    if (voucherData.getResult().getAddInfo().getInitData() != null) {
                        Map map = initDataMaps.get("base");
                        if (map == null) {
                            map = new HashMap();
                            initDataMaps.put("base", map);
                        }



                        for (InitDataBean initDatum : voucherData.getResult().getAddInfo().getInitData()) {

                            initDatum.setLineOid("base");
                            map.put(initDatum.getPropertyPath(), initDatum);
                            // When the voucher's oprStatus is anything other than 1, the company
                            // and project fields get component type -1.
                            if("company".equals(initDatum.getPropertyPath())&&!"1".equals(voucherData.getResult().getOprStatus())){
                                initDatum.setMuicomponentTypeCon(Short.valueOf("-1"));
                            }
                            if("project".equals(initDatum.getPropertyPath())&&!"1".equals(voucherData.getResult().getOprStatus())){
                                initDatum.setMuicomponentTypeCon(Short.valueOf("-1"));
                            }

                            initNoHiddenDataBefore(initDatum);

                            // Hidden fields stay reachable through initDataMaps but are left out
                            // of the form list and the save loop.
                            if (!initDatum.getAddInfo().isHidden() && !initDatum.getAddInfo().isHidden()) {
                                initDataList.add(initDatum);
                            }
                        }
                        // groupAndLoadData fills detailDataMap and groupNames from initDataList.
                        // With no groups the fields fill listRecycler; otherwise each group gets
                        // its own collapsible block in containerLinear.
                        InitDataHelper.groupAndLoadData(initDataList, detailDataMap, groupNames, this, handler, true);
                        if (groupNames == null || groupNames.isEmpty()) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                            linearLayoutManager.setAutoMeasureEnabled(true);
                            linearLayoutManager.setSmoothScrollbarEnabled(true);
                            listRecycler.setLayoutManager(linearLayoutManager);
                            InitDataAdapter2 adapter = new InitDataAdapter2(initDataList, this);
                            adapter.setCheckChangeListener(this);
                            adapter.setItemChangeListener(this);
                            adapter.setDialogDataListener(this);
                            adapter.setCurrentClickListener(this);
                            listRecycler.setAdapter(adapter);
                        } else {
                            containerLinear.removeAllViews();
                            for (int i1 = 0; i1 < groupNames.size(); i1++) {
                                View inflate = LayoutInflater.from(this).inflate(R.layout.layout_create_voucher_item, null);
                                LinearLayout linear = inflate.findViewById(R.id.openLinear);
                                RecyclerView recycler = inflate.findViewById(R.id.recycler);
                                linear.setTag(R.id.recycler, recycler);
                                TextView nameTv = linear.findViewById(R.id.nameTv);
                                nameTv.setText(groupNames.get(i1));
                                ImageView iconIv = linear.findViewById(R.id.iconIv);
                                linear.setTag(R.id.iconIv, iconIv);
                                linear.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        RecyclerView recycler = (RecyclerView) view.getTag(R.id.recycler);
                                        ImageView tag = (ImageView) view.getTag(R.id.iconIv);
                                        if (recycler.getVisibility() == View.VISIBLE) {
                                            tag.setImageResource(R.mipmap.btn_right);
                                            recycler.setVisibility(View.GONE);
                                        } else {
                                            tag.setImageResource(R.mipmap.btn_down);
                                            recycler.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                linearLayoutManager.setAutoMeasureEnabled(true);
                                linearLayoutManager.setSmoothScrollbarEnabled(true);
                                recycler.setLayoutManager(linearLayoutManager);
                                InitDataAdapter2 adapter = new InitDataAdapter2(detailDataMap.get(groupNames.get(i1)), this);
                                adapter.setCheckChangeListener(this);
                                adapter.setItemChangeListener(this);
                                adapter.setDialogDataListener(this);
                                adapter.setCurrentClickListener(this);
                                recycler.setAdapter(adapter);
                                // Runs the toggle once so the arrow icon matches the recycler's
                                // visibility. Which state results depends on the recycler's
                                // visibility in the inflated layout.
                                linear.callOnClick();
                                containerLinear.addView(inflate);
                            }
                        }
                    }

                    // Line blocks are appended after the group blocks, so they follow the main
                    // fields in containerLinear.
                    lines = voucherData.getResult().getAddInfo().getLines();
                    if (lines != null) {
                        //添加行
                        addLineViews(containerLinear);
                    }
                }
                // Called even when addInfo is absent, in which case the list is empty.
                loadDataFinish(initDataList);
            } else {
                // A created line record. Unlike a page reply, the record is the result itself, so
                // its oid comes from getResult.
                selectedLine = (InitListDataBean.AddInfoBean.LinesBean) o;
                emptyViewMap.get(selectedLine).setVisibility(View.VISIBLE);
                pageNumMap.get(selectedLine).add((pageNumMap.get(selectedLine).size() + 1) + "");      //给明细数据增加页码


                List<InitDataBean> initData = bean.getResult().getAddInfo().getInitData();

                String parent = bean.getResult().getOid();
                //增加lineOid
                Map map = initDataMaps.get(parent);
                if (map == null) {
                    map = new HashMap();
                    initDataMaps.put(parent, map);
                }

                Iterator<InitDataBean> iterator = initData.iterator();
                while (iterator.hasNext()) {
                    InitDataBean next = iterator.next();
                    next.setLineOid(parent);
                    map.put(next.getPropertyPath(), next);

                    initNoHiddenDataBefore(next);

                    //删除隐藏域
                    if (next.getAddInfo().isHidden()) {
                        iterator.remove();
                    }
                }

                if (fragmentDatasMap.get(selectedLine) == null) { //缓存所有的创建的子数据至 fragmentDatasMap
                    List<InitListDataBean.ResultBean> datas = new ArrayList<>();
                    fragmentDatasMap.put(selectedLine, datas);
                }

                //缓存json
                InitListDataBean.ResultBean resultBean = bean.getResult();
                JSONObject json = null;
                try {
                    json = new JSONObject(bean.json).getJSONObject("result");
                    json.remove("addInfo");
                    resultBean.json = json.toString();
                    DebugLog.warn("create_line_json", resultBean.json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                fragmentDatasMap.get(selectedLine).add(resultBean);     //创建明细后直接设入map

                CommonViewPagerItemFragment fragment = new CommonViewPagerItemFragment(initData, this, selectedLine, this);

                fragmentsMap.get(selectedLine).add(fragment);
                adapterMap.get(selectedLine).notifyDataSetChanged();

                ViewPager viewPager = pagerMap.get(selectedLine);
                viewPager.setCurrentItem(fragmentsMap.get(selectedLine).size() - 1);
                // The 300 ms delay lets the new card be laid out before the scroll view jumps to
                // the bottom.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }, 300);
            }
        } else if (object instanceof BaseDataInfoBean) {
            BaseDataInfoBean bean = (BaseDataInfoBean) object;
            final Object o = bean.object;
            if (o instanceof InitDataBean) {
                // 补充初始化数据
                ((InitDataBean) o).setValue(bean);
            }
        } else if (object instanceof CheckBeforeSaveBean) {
            // A checkLevel of 1 asks for confirmation with the warning text before saving. A level
            // of 2 shows the warning and stops. Any other level saves at once.
            checkResult = (CheckBeforeSaveBean) object;
            if ("1".equals(checkResult.getResult().getCheckLevel())) {
                ConfirmDialog save = new ConfirmDialog(this, checkResult.getResult().getWarnInfo(), "保存", "取消");
                save.setOnConfirmListener(new MyClickListener() {

                    @Override
                    public void onMyClick(View v) {
                        saveVO();
                    }
                });
                save.show();
            } else if ("2".equals(checkResult.getResult().getCheckLevel())) {
                ToastUtils.showToast(checkResult.getResult().getWarnInfo(), this);
            } else {
                saveVO();
            }
        } else if (object instanceof ErrorInfoBean) {
            // An error before any voucher has loaded leaves nothing to show, so the screen closes;
            // later errors keep it open.
            if (voucherData.getResult() == null) {
                finish();
            }
        }
    }

    @Override
    public void onRequestFail(Message msg) {
        // Same rule as the error reply: the screen closes only when no voucher has loaded yet.
        if (voucherData.getResult() == null) {
            finish();
        }
    }

    /**
     * Hook: a subclass returns false to hide a line's add icon.
     */
    public boolean isLineAddButtonDisplay(InitListDataBean.AddInfoBean.LinesBean lineBean) {
        return true;
    }

    /**
     * Hook that receives the finished payload just before the check or save request is sent.
     */
    public void beforeSaveVO(JSONObject jsonObject) {

    }

    /**
     * Hook called for each visible line before its block is inflated.
     */
    public void beforeDisplayLineTab(InitListDataBean.AddInfoBean.LinesBean selectedLine) {

    }

    public void beforeSaveInitData(InitDataBean initDataBean) {

    }

    public void afterCreateModify() {

    }



    /**
     * The field last clicked in a form, together with the adapter that shows it. onActivityResult
     * writes the selected staff into this field.
     */
    private InitDataAdapter2 clickedAdapter = null;
    private InitDataBean clickedBean = null;

    @Override
    public void onCurrentClickInitDataBean(InitDataAdapter2 adapter, InitDataBean dataBean) {
        // 记下点击的字段：人员选择（4626）返回后填入该字段
        clickedAdapter = adapter;
        clickedBean = dataBean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 4626 with a non-empty list fills the field: its value gets the joined oids
        // and its display string the joined names.
        if (requestCode == 4626 && data != null && data.getExtras() != null && clickedBean != null) {
            List<BaseVO> staffs = (List<BaseVO>) data.getExtras().getSerializable("list");
            if (staffs != null && staffs.size() > 0) {
                clickedBean.getAddInfo().setValue(StringListJoiner.joinOids(staffs));
                clickedBean.getAddInfo().setValueString(StringListJoiner.joinNames(staffs));
                clickedAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setDialogDatas(InitDataBean mInitDataBean, List datas, KeyValueBean chooseBean) {

        datas.add(chooseBean);
    }

    @Override
    public void onLineOprListener(int oprType, final InitListDataBean.AddInfoBean.LinesBean line, final CommonViewPagerItemFragment fragment) {
        // Only oprType 2 is handled, and only after the user confirms; other types are ignored.
        if (oprType == 2) {                  //删除
            confirmDialog = new ConfirmDialog(this, "确认要删除此条数据?", "删除", "取消");
            confirmDialog.setOnConfirmListener(new MyClickListener() {

                @Override
                public void onMyClick(View v) {
                    // The card, the record and the removal all use position i. This relies on
                    // fragmentsMap and fragmentDatasMap holding this line's records in the same
                    // order.
                    int i = fragmentsMap.get(line).indexOf(fragment);
                    fragmentsMap.get(line).remove(i);        //删除卡片

                    //删除明细行
                    InitListDataBean.ResultBean remove = fragmentDatasMap.get(line).remove(i);      //删除数据


                    if (removedDatasMap.get(line) == null) {
                        List<InitListDataBean.ResultBean> removeds = new ArrayList<>();
                        removedDatasMap.put(line, removeds);
                    }
                    // The removed record is kept so the next check or save sends it as a deletion.
                    removedDatasMap.get(line).add(remove);
                    //删除明细行结束

                    String remove1 = pageNumMap.get(line).remove(pageNumMap.get(line).size() - 1);      //删除页码
                    DebugLog.warn("删除：" + line.getmClassName(), remove1);
                    if (pageNumMap.get(line).size() == 0) {
                        emptyViewMap.get(line).setVisibility(View.GONE);
                    }
                    adapterMap.get(line).notifyDataSetChanged();

                    // The removed record's field lookup map is dropped as well.
                    initDataMaps.remove(remove.getOid());

                    removeDetail(line.getmClassName(), remove);
                }
            });
            confirmDialog.show();
        }
    }


    /**
     * Hook called after a record is deleted, with the line's class name and the removed record.
     */
    public void removeDetail(String mClassName, InitListDataBean.ResultBean resultBean) {

    }

    @Override
    public void afterInitDataItemChangeListener(List datas, InitDataBean mInitDataBean) {
        //组条件
        if ("company".equals(mInitDataBean.getPropertyPath())) {
            // Changing the company requests a fresh voucher. Its reply rebuilds the entire form
            // and discards the values entered so far.
            RequestUtils.create(classBean.getClassCode(), createValueObject(), voucherData, this, handler);
        }
    }

    /**
     * Writes every field value and addInfo into jsonObject. An empty required field shows a toast
     * and is still written, so the save carries it and the server refuses the record.
     */
    public void setValue(String classCode, JSONObject jsonObject, List<InitDataBean> initData) {
        // A record without initData keeps its cached JSON unchanged.
        if(initData==null){
            return;
        }
        JSONArray filedJsonArray = new JSONArray();
        for (InitDataBean bean : initData) {
            //验证可空
            if (!bean.getMproperty().isNullity() && TextUtils.isEmpty(bean.getAddInfo().getValueString())) {
                ToastUtils.showToast(bean.getAddInfo().getTab() + "中的'" + bean.getMproperty().getName() + "'字段不可空!", CommonAddInitDataActivity.this);
            }

            if ("ImageMult".equals(bean.getUiType()) || "Image".equals(bean.getUiType()) || "ImageSign".equals(bean.getUiType())) {
                filedJsonArray.put(bean.getMproperty().getCode());  //子数据的图片字段均保存至fileFields中
                JsonHelper.putObject(jsonObject, bean.getMproperty().getCode(), uploadedFileValues.get(bean));
            } else {
                JsonHelper.putString(jsonObject, bean.getMproperty().getCode(), bean.getAddInfo().getValue());
            }
        }
        JSONObject addInfo = new JSONObject();
        JsonHelper.putJsonArray(addInfo, "fileFields", filedJsonArray);
        JsonHelper.putJsonObject(jsonObject, "addInfo", addInfo);
    }

    public void initNoHiddenDataBefore(InitDataBean noHiddenInitDataBefore) {
        //初始化数据请求成功后、移除隐藏项之前回调
    }

    /**
     * Hook for the initial values sent when creating the voucher; the default is empty.
     */
    public JSONObject createValueObject() {
        return new JSONObject();
    }

    /**
     * Hook for the defaults of a new line record. The initCreateLine properties and the index are
     * added on top of what it returns.
     */
    public JSONObject createDetailValueObject(String lineClassCode) {
        return new JSONObject();
    }

    /**
     * Hook: the number of blank records to create per line when the form is built; the default is
     * 0.
     */
    public int getCreateDetailLineCount(String classCode) {
        return 0;
    }

    @Override
    public Handler bindHandler() {
        // Exposes the handler that every request in this class is given.
        return handler;
    }

    public InitDataBean getBasePropertyInitDataBean(String property) {
        // Valid only after a voucher reply has been handled, since the base map is created then.
        return (InitDataBean) initDataMaps.get("base").get(property);
    }

    public InitDataBean getLinePropertyInitDataBean(String lineOid, String property) {
        // lineOid is the record oid stamped on each field when its card was built.
        return (InitDataBean) initDataMaps.get(lineOid).get(property);
    }


    public InitListDataBean.ResultBean getVoucherBean() {
        // Null until the first voucher reply arrives.
        return voucherData.getResult();
    }

    /**
     * 创建或单据详情被重新布置之后的回调
     */
    public void loadDataFinish(List<InitDataBean> initDataList) {

    }

    /**
     * Ten parallel tables: the n-th visible line uses entry n of each, so its layout and the ids
     * looked up in it always match.
     */
    int[] layoutIds = {R.layout.title_viewpager_item,
            R.layout.title_viewpager_item1,
            R.layout.title_viewpager_item2,
            R.layout.title_viewpager_item3,
            R.layout.title_viewpager_item4,
            R.layout.title_viewpager_item5,
            R.layout.title_viewpager_item6,
            R.layout.title_viewpager_item7,
            R.layout.title_viewpager_item8,
            R.layout.title_viewpager_item9,
    };
    int[] addIconIds = {R.id.addIv, R.id.addIv1, R.id.addIv2, R.id.addIv3, R.id.addIv4,
            R.id.addIv5, R.id.addIv6, R.id.addIv7, R.id.addIv8, R.id.addIv9,};
    int[] titleItemIds = {R.id.titleItem, R.id.titleItem1, R.id.titleItem2, R.id.titleItem3, R.id.titleItem4,
            R.id.titleItem5, R.id.titleItem6, R.id.titleItem7, R.id.titleItem8, R.id.titleItem9,};
    int[] tabLayoutIds = {R.id.tabLayoutItem, R.id.tabLayoutItem1, R.id.tabLayoutItem2, R.id.tabLayoutItem3, R.id.tabLayoutItem4,
            R.id.tabLayoutItem5, R.id.tabLayoutItem6, R.id.tabLayoutItem7, R.id.tabLayoutItem8, R.id.tabLayoutItem9,};
    int[] viewPagerIds = {R.id.viewPagerItem, R.id.viewPagerItem1, R.id.viewPagerItem2, R.id.viewPagerItem3, R.id.viewPagerItem4,
            R.id.viewPagerItem5, R.id.viewPagerItem6, R.id.viewPagerItem7, R.id.viewPagerItem8, R.id.viewPagerItem9,};
}
