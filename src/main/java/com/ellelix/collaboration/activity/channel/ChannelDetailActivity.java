/*
 * Shows the details of one filing, or of several in batch mode, lets the user choose a consultant
 * to record a taking, and offers a PDF confirmation for printing. initView reads the filing id or
 * ids, the stored token and the base URL, then requests the detail. Every response arrives in
 * onRequestSuccess, which branches on the runtime type of the response bean. A detail bean fills
 * the list and may trigger a consultant lookup, and a consultant list preselects the taker row. A
 * save result offers printing, and a PDF result is downloaded and opened. takerBean, set while the
 * rows are built, links the adapter's editable row to the save request.
 */
package com.ellelix.collaboration.activity.channel;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.common.ObjectValueListener;
import app.common.ResponseCallback;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.activity.TbsWebActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.bean.DelImageResultBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.channel.ChannelCustomerBean;
import com.ellelix.collaboration.bean.channel.ChannelPersonListBean;
import com.ellelix.collaboration.bean.channel.ChannelResultBean;
import com.ellelix.collaboration.bean.channel.MoreChannelCustomerBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.FileDownloadUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.LoadingDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

public class ChannelDetailActivity extends Base3Activity {


    @BindView(R.id.title_leftlinear)
    AutoLinearLayout titleLeftlinear;
    @BindView(R.id.title_Text)
    TextView titleText;
    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.title_right)
    TextView titleRight;
    @BindView(R.id.sureTv)
    TextView sureTv;
    @BindView(R.id.title_rightlinear)
    AutoLinearLayout titleRightlinear;
    @BindView(R.id.title_left)
    TextView titleLeft;
    /**
     * The adapter holds this same list. refreshData and refreshDataMore only append to it and then
     * notify; the list is never cleared in this class.
     */
    private List<InitDataBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_channel_detail;
    }

    @Override
    protected void initView() {
        // In single mode filingIds holds one id. In batch mode (the "more" extra) it holds JSON
        // array text, and every later request parses it to match.
        filingIds = getIntent().getStringExtra("filingId");
        titleLeftlinear.setVisibility(View.VISIBLE);
        titleText.setText("详情");
        titleRightlinear.setVisibility(View.INVISIBLE);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(ChannelDetailActivity.this, 1);
        recycler.setLayoutManager(gridLayoutManager1);
        adapter = new InitDataAdapter2(dataList, this);
        // The adapter calls this to fill a picker's choices, and it appends the loaded consultants
        // as id/name pairs to the list passed in. Until the consultant request returns, the picker
        // gets nothing and a toast is shown.
        adapter.setDialogDataListener(new InitDataAdapter2.DialogDataListener() {
            @Override
            public void setDialogDatas(InitDataBean item, List dataList, KeyValueBean kv) {
                if (empUsers != null && !empUsers.isEmpty()) {
                    for (ChannelPersonListBean.EmpUserBean empUserBean : empUsers) {
                        KeyValueBean keyValueBean = new KeyValueBean(empUserBean.getEmpId(), empUserBean.getEmpName());
                        dataList.add(keyValueBean);
                    }
                } else {
                    ToastUtils.showToast("置业顾问数据为空,请核实!", ChannelDetailActivity.this);
                }
            }

        });
        recycler.setAdapter(adapter);

        // Both values come from preferences. Without a token no detail request is sent and the
        // list stays empty.
        token = PrefUtils.getValue(this, "channelToken", null);
        baseUrl = PrefUtils.getValue(this, "channelUrl", null);
        PrefUtils.getValue(this, "channelSecretKey", null);
        // isMore picks the batch or single endpoints here, in the save and in printHistory.
        isMore = getIntent().getBooleanExtra("more", false);
        if (token != null) {
            if (isMore) {
                RequestParams params = new RequestParams(baseUrl + "ApiCommon/Common/GetFilingDetailByIds");
                params.setHeader("Authorization", token);
                try {
                    JSONObject jsonObject = new JSONObject();
                    // new JSONArray throws on text that is not a JSON array. The exception is
                    // printed, no body is set, and the post below still goes out.
                    JSONArray jsonArray = new JSONArray(filingIds);
                    JsonHelper.putJsonArray(jsonObject, "FilingIds", jsonArray);
                    params.setRequestBody(new StringBody(jsonObject.toString(), "utf-8"));
                    DebugLog.warn("json 请求:", jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.setAsJsonContent(true);
                // moreCustomerBean is passed as the response bean, and its type is what
                // onRequestSuccess matches for the batch detail.
                x.http().post(params, new ResponseCallback(moreCustomerBean, null, handler));
            } else {
                Map<String, String> params = new HashMap<>();
                Map<String, String> headInfo = new HashMap<>();
                headInfo.put("Authorization", token);
                params.put("url", baseUrl + "ApiCommon/Common/GetFilingDetail");
                params.put("id", filingIds);
                // The single detail is requested with the id as a parameter and the token as the
                // Authorization header. customerBean's type selects the matching branch.
                RequestUtils.request(this, params, headInfo, customerBean, null, handler);
            }
        }
    }


    @Override
    protected void initListeners() {


    }

    @Override
    public void onRequestSuccess(Message msg) {
        Object voucher = msg.obj;
        // Each branch is chosen by the runtime class of msg.obj, so every request must pass a bean
        // of a distinct type.
        if (voucher instanceof ChannelCustomerBean) {
            customerBean = (ChannelCustomerBean) voucher;
            // canTaking is compared as text, so only the exact string "true" fetches the
            // consultants for the estate. Any other value hides the save button.
            if ("true".equals(customerBean.getData().getCanTaking())) {
                Map<String, String> params1 = new HashMap<>();
                params1.put("url", baseUrl + "ApiOperator/Operator/GetTaker");
                params1.put("estateId", customerBean.getData().getEstateId());
                Map<String, String> headInfo1 = new HashMap<>();
                headInfo1.put("Authorization", token);
                RequestUtils.request(this, params1, headInfo1, personListBean, null, handler);
            } else {
                sureTv.setVisibility(View.GONE);
            }

            // Rows are built while the consultant request is still pending, and the taker row is
            // filled in later when that list arrives.
            refreshData(customerBean.getData());
        } else if (voucher instanceof MoreChannelCustomerBean) {
            // The batch branch mirrors the single one, but builds rows with refreshDataMore.
            moreCustomerBean = (MoreChannelCustomerBean) voucher;
            if ("true".equals(moreCustomerBean.getData().getCanTaking())) {
                Map<String, String> params1 = new HashMap<>();
                params1.put("url", baseUrl + "ApiOperator/Operator/GetTaker");
                params1.put("estateId", moreCustomerBean.getData().getEstateId());
                Map<String, String> headInfo1 = new HashMap<>();
                headInfo1.put("Authorization", token);
                RequestUtils.request(this, params1, headInfo1, personListBean, null, handler);
            } else {
                sureTv.setVisibility(View.GONE);
            }

            refreshDataMore(moreCustomerBean.getData());
        } else if (voucher instanceof ChannelPersonListBean) {
            personListBean = (ChannelPersonListBean) voucher;
            // Kept for the adapter's picker callback as well as for the preselection below.
            empUsers = personListBean.getData();
            // preselect the first consultant for the taker row
            if (takerBean != null && empUsers != null && !empUsers.isEmpty()) {
                // This overwrites any taker id that refreshData copied from the detail. When no
                // taker row was built, takerBean is null and nothing changes.
                takerBean.getAddInfo().setValue(empUsers.get(0).getEmpId());
                takerBean.getAddInfo().setValueString(empUsers.get(0).getEmpName());
                adapter.notifyDataSetChanged();
            }
        } else if (voucher instanceof ChannelResultBean) {
            ChannelResultBean bean = (ChannelResultBean) voucher;
            // Only results tagged "save" by onViewClicked are handled. resultBean is the single
            // instance reused for every save.
            if ("save".equals(bean.tag)) {
                // Success is detected by a marker word in the server message. Any other message is
                // shown as a toast.
                if (bean.getMsg() != null && bean.getMsg().contains("完成")) {
                    // The dialog is built once and reused, so later saves show the message text
                    // from the first one.
                    if (dialog == null) {
                        dialog = new ConfirmDialog(ChannelDetailActivity.this,
                                bean.getMsg() + ",是否打印带看确认单?", "打印", "取消");
                        dialog.setOnValueListener(new ObjectValueListener() {
                            @Override
                            public void onItemValue(int dialogButton, Object item) {
                                // The confirm button starts printing, and any other button closes
                                // the screen.
                                if (dialogButton == R.id.dialog_clear_sure) {
                                    printHistory();

                                } else {
                                    finish();
                                }
                            }
                        });
                    }
                    dialog.show();
                } else {
                    ToastUtils.showToast(bean.getMsg(), this);

                }

            }
        } else if (voucher instanceof DelImageResultBean) {
            delImageResult = (DelImageResultBean) voucher;
            // Processing stops when the result or its path is missing. A message is shown only
            // when the result object exists.
            if (delImageResult.getResult() == null || delImageResult.getResult().getNewPath() == null) {
                if (delImageResult.getResult() != null) {
                    ToastUtils.showToast(delImageResult.getResult().getMsg(), this);
                }
                return;
            }
            // The file is named after the current time in milliseconds plus .pdf. Once the
            // download is ready, its path is cached in filePath so printHistory can reopen it
            // without another request.
            FileDownloadUtils.downloadFile(delImageResult.getResult().getNewPath(),
                    System.currentTimeMillis() + ".pdf", this, true, new FileDownloadUtils.FileDownloadListener() {
                        @Override
                        public void onFileReady(File file) {
                            filePath = file.getAbsolutePath();
                            Intent intent = new Intent(ChannelDetailActivity.this, TbsWebActivity.class);
                            intent.putExtra("filePath", filePath);
                            startActivity(intent);
                        }
                    });
        }
    }


    @Override
    public void onRequestFail(Message msg) {

    }

    /**
     * Once filePath is set, printing opens the local file and no longer asks the server.
     */
    private String filePath = null;
    private DelImageResultBean delImageResult = new DelImageResultBean();
    private MoreChannelCustomerBean moreCustomerBean = new MoreChannelCustomerBean();
    private ConfirmDialog dialog = null;
    private ChannelPersonListBean personListBean = new ChannelPersonListBean();
    private List<ChannelPersonListBean.EmpUserBean> empUsers = new ArrayList<>();
    /**
     * Points at the row whose value carries the chosen consultant id. It stays null until a detail
     * response with canTaking "true" builds that row.
     */
    private InitDataBean takerBean = null;
    boolean isMore = false;
    private String token = null;
    private String baseUrl = null;
    private String filingIds = null;
    private InitDataAdapter2 adapter = null;
    private ChannelCustomerBean customerBean = new ChannelCustomerBean();

    /**
     * Reached through the binder's debounced listeners, with the switch keyed on the clicked
     * view's id.
     */
    @OnClick({R.id.title_leftlinear, R.id.sureTv, R.id.printTv})
    public void onViewClicked(View view) {
        Map<String, String> params = null;
        Map<String, String> headInfo = null;
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.sureTv:
                // The save needs a consultant id in the taker row. takerBean is null when
                // canTaking was not "true", and in that case this button was hidden.
                if (takerBean == null || TextUtils.isEmpty(takerBean.getAddInfo().getValue())) {
                    ToastUtils.showToast("带看置业顾问不能为空,请核实!", this);
                    return;
                }
                // The tag is set before sending so onRequestSuccess can recognise the save result.
                resultBean.tag = "save";
                if (isMore) {
                    // Batch mode posts all ids as a JSON array, with the consultant id as UserId.
                    RequestParams params3 = new RequestParams(baseUrl + "ApiOperator/Operator/CreateBantchTaking");
                    params3.setHeader("Authorization", token);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray = new JSONArray(filingIds);
                        JsonHelper.putJsonArray(jsonObject, "FilingIds", jsonArray);
                        JsonHelper.putString(jsonObject, "UserId", takerBean.getAddInfo().getValue());
                        params3.setRequestBody(new StringBody(jsonObject.toString(), "utf-8"));
                        DebugLog.warn("json 请求:", jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    params3.setAsJsonContent(true);
                    // A loading dialog is created and shown before the direct post. loadingDialog
                    // is checked for null before use.
                    RequestUtils.createLoadingDialog(this);
                    LoadingDialog d = RequestUtils.loadingDialog;
                    if (d != null) d.show();
                    x.http().post(params3, new ResponseCallback(resultBean, null, handler));
                } else {
                    params = new HashMap<>();
                    params.put("url", baseUrl + "ApiOperator/Operator/CreateTaking");
                    params.put("filingId", filingIds);
                    params.put("userId", takerBean.getAddInfo().getValue());
                    headInfo = new HashMap<>();
                    headInfo.put("Authorization", token);
                    DebugLog.warn("userId", takerBean.getAddInfo().getValue());
                    RequestUtils.submit(this, params, headInfo, resultBean, null, handler);
                }
                // The button is disabled and greyed right after sending, whatever the outcome, and
                // nothing in this class enables it again.
                sureTv.setClickable(false);
                sureTv.setBackgroundResource(R.drawable.shape_bg_gray3);
                sureTv.setTextColor(getResources().getColor(R.color.blacktv3));
                break;
            case R.id.printTv:
               printHistory();
                break;
        }
    }

    /**
     * Opens the cached PDF when one exists. Otherwise it asks the server for the file path, and
     * the reply arrives as a DelImageResultBean in onRequestSuccess.
     */
    public void printHistory() {
        if (filePath != null) {
            Intent intent1 = new Intent(ChannelDetailActivity.this, TbsWebActivity.class);
            intent1.putExtra("filePath", filePath);
            startActivity(intent1);
            return;
        }
        JSONArray jsonArray1 = new JSONArray();
        // The request array holds the voucher name, followed by an object with the token and the
        // filing id or ids.
        jsonArray1.put("ChannelCustomerSureVoucher");
        JSONObject jsonObject1 = new JSONObject();
        JsonHelper.putString(jsonObject1, "token", token);
        if (isMore) {
            // turn the JSON array of ids into a comma separated list
            String ids = filingIds;
            try {
                // Example: ["a","b","c"] becomes "a,b,c", because each id gets a comma and the
                // last one is cut off. filingIds keeps the JSON form for a later batch save.
                JSONArray jsonArray = new JSONArray(filingIds);
                ids = "";
                for (int i = 0; i < jsonArray.length(); i++) {
                    ids += jsonArray.getString(i) + ",";
                }
                ids = ids.substring(0, ids.length() - 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsonHelper.putString(jsonObject1, "filingId", ids);
        } else {
            // In single mode filingIds is already a plain id and is sent unchanged.
            JsonHelper.putString(jsonObject1, "filingId", filingIds);
        }
        jsonArray1.put(jsonObject1);
        // delImageResult is passed as the response bean, and its type routes the reply to the PDF
        // branch.
        RequestUtils.request(ChannelDetailActivity.this, "getPdfFilePath", jsonArray1, delImageResult, handler);
    }

    private ChannelResultBean resultBean = new ChannelResultBean();

    /**
     * Builds one row per key, reading each value from the bean with the key as an OGNL property
     * expression, so every key must match a property of the bean.
     */
    public void refreshData(ChannelCustomerBean.CustomerBean data) {
        // keys and labels are paired by index, so both arrays must keep the same length and order.
        String[] keys = {"estateName", "companyName", "userName", "userTel", "createDate",
                "estateTakingDate", "takingerName", "pickEmployeeName", "expectedVisitTime",
                "filingsDate", "takingValidDate", "status", "province", "city"};

        String[] labels = {"楼盘名称", "分销公司名称", "客户姓名", "客户电话", "报备时间", "带看时间",
                "置业顾问", "渠道专员", "预计到访时间", "报备有效期", "带看有效期", "报备状态", "省份", "城市"};
        for (int i = 0; i < labels.length; i++) {
            // When canTaking is "true", the taking-date and taking-validity rows are left out.
            if ("true".equals(data.getCanTaking()) && ("takingValidDate".equals(keys[i]) ||
                    "estateTakingDate".equals(keys[i]))) {
                continue;
            }
            InitDataBean itemBean = new InitDataBean();
            itemBean.setLabel(labels[i]);
            InitDataBean.AddInfoBean addInfo = new InitDataBean.AddInfoBean();
            String value = null;
            String code = keys[i];
            try {
                // If OGNL throws, the exception is printed, value stays null and the row is still
                // added with no value text.
                value = (String) Ognl.getValue(code, data);
                if ("takingerName".equals(code) && "true".equals(data.getCanTaking())) {
                    InitDataBean.MpropertyBean mpropertyBean = new InitDataBean.MpropertyBean();
                    mpropertyBean.setCode("takingerName");
                    // Type 2 and the mproperty code are set only on this row, which marks it apart
                    // from the plain rows. Keeping it in takerBean lets the save and the
                    // consultant preselection reach its value.
                    itemBean.setMuicomponentTypeCon((short) 2);
                    itemBean.setMproperty(mpropertyBean);
                    takerBean = itemBean;
                    if (data.getTakinger() != null) {
                        // The existing taker's id seeds the value, and the shown name comes from
                        // the takingerName property.
                        addInfo.setValue(data.getTakinger().getId());
                    }
                }
            } catch (OgnlException e) {
                e.printStackTrace();
            }
            addInfo.setValueString(value);
            itemBean.setAddInfo(addInfo);
            dataList.add(itemBean);
        }
        // A single notify after the loop redraws all appended rows at once.
        adapter.notifyDataSetChanged();
    }

    /**
     * Built the same way as refreshData for the batch bean, with four capitalised keys and no
     * prefilled taker id.
     */
    public void refreshDataMore(MoreChannelCustomerBean.DataBean data) {
        String[] keys = {"EstateName", "CompanyName", "CustomerName", "TakingerName"};
        String[] labels = {"楼盘名称", "分销公司名称", "客户", "置业顾问"};
        for (int i = 0; i < labels.length; i++) {
            if ("true".equals(data.getCanTaking()) && ("takingValidDate".equals(keys[i]) ||
                    "estateTakingDate".equals(keys[i]))) {
                continue;
            }
            InitDataBean itemBean = new InitDataBean();
            itemBean.setLabel(labels[i]);
            InitDataBean.AddInfoBean addInfo = new InitDataBean.AddInfoBean();
            String value = null;
            String code = keys[i];
            try {
                value = (String) Ognl.getValue(code, data);
                // The key is read as "TakingerName", but the row gets the code "takingerName", the
                // same code as the single-filing taker row.
                if ("TakingerName".equals(code) && "true".equals(data.getCanTaking())) {
                    InitDataBean.MpropertyBean mpropertyBean = new InitDataBean.MpropertyBean();
                    mpropertyBean.setCode("takingerName");
                    itemBean.setMuicomponentTypeCon((short) 2);
                    itemBean.setMproperty(mpropertyBean);
                    takerBean = itemBean;
                }
            } catch (OgnlException e) {
                e.printStackTrace();
            }
            addInfo.setValueString(value);
            itemBean.setAddInfo(addInfo);
            dataList.add(itemBean);
        }
        // The taker row's value stays empty until the consultant list arrives and preselects the
        // first entry.
        adapter.notifyDataSetChanged();
    }
}
