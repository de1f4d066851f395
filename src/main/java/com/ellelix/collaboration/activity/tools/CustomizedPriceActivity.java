/*
 * Screen for a custom home-loan price calculation: it loads option lists and a room's price data
 * from the server, keeps discount and loan fields in step as the user types, and sends all values
 * off for a result. initData requests the payment modes, interest modes and rate lists, and
 * initView requests the room's details when a room was passed in. Both replies, and the final
 * result, come back through one ResponseHandler, which tells them apart by the reply object's
 * type. FieldLinkWatcher recomputes the paired field from the shared double fields. onClick opens
 * pickers or submits, and onMyItemClick applies a picked option according to currentPicker.
 */
package com.ellelix.collaboration.activity.tools;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import app.common.FocusWatcher;
import app.common.ItemClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CustomizedInitBean;
import com.ellelix.collaboration.bean.CustomizedResultBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.RoomBean;
import com.ellelix.collaboration.bean.RoomInfoBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ItemPickerDialog;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also serves as the picker dialog's item listener, so the dialog's selections arrive in
 * onMyItemClick.
 */
public class CustomizedPriceActivity extends Base2Activity implements ItemClickListener {
    private String projectOid;
    private RoomBean room;
    /**选择器*/
    private ItemPickerDialog selectorDialog;
    /**
     * Rebuilt from scratch each time a picker opens; onMyItemClick indexes into it by position, so
     * it must match the list the dialog shows.
     */
    private List<KeyValueBean> options = new ArrayList<>();
    /**
     * Used as a loop temporary while options is built, then set to the option the user picks.
     */
    private KeyValueBean selectedOption;
    private double roomAmount = 0;/**房间总价*/
    /**
     * Starts at 100 so the discounted total equals the room amount until the user enters a
     * discount.
     */
    private double discountPercent = 100;/**折扣比例*/
    private double totalPrice = 0;/**折后总价*/
    private double loanPercent = 0;/**贷款比例*/
    private double loanAmount = 0;/**贷款总额*/
    private double commercialAmount = 0;/**商贷金额*/
    private double commercialRate = 0;/**商贷利率*/
    private double fundAmount = 0;/**公积金金额*/
    private double fundRate = 0;/**公积金利率*/
    private List<CustomizedInitBean.PaymentModeBean> paymentModes;
    /**
     * The payment mode type held as a string; setLinearState compares it against "3", "4" and "5".
     */
    private String paymentModeKey;
    private List<BaseVO> interestModes;
    private String interestModeKey;
    private List<CustomizedInitBean.RatesBean> sdRateList;
    private List<CustomizedInitBean.RatesBean> gjjRateList;
    private View progressView;
    private CustomizedInitBean initData = new CustomizedInitBean();
    private CustomizedResultBean resultData = new CustomizedResultBean();
    /**当前选择哪个类别*/
    private String currentPicker = null;
    private Intent intent;
    private RoomInfoBean roomInfo = new RoomInfoBean();
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    TextView roomTv;
    TextView fkfsTv;
    TextView jxlxTv;
    EditText zkblTv;
    EditText zhzjTv;
    EditText dkblTv;
    EditText dkzeTv;
    EditText sdzeTv;
    EditText sdnxTv;
    TextView sdlvTv;
    AutoLinearLayout sdLinear;
    EditText gjjzeTv;
    EditText gjjnxTv;
    TextView gjjlvTv;
    AutoLinearLayout gjjLinear;
    AutoLinearLayout titleRightlinear;
    TextView buildAreaTv;
    TextView innerAreaTv;
    TextView buildPriceTv;
    TextView innerPriceTv;
    TextView amountTv;
    TextView titleLeft;
    View titleLine;

    /**
     * One handler serves all three requests; the reply's object type decides which branch runs.
     */
    private ResponseHandler responseHandler = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            /* 提示网络错误信息 */
            ToastUtils.showToast(R.string.internet_error, CustomizedPriceActivity.this);
        }

        @Override
        public void onSuccess(Message msg) {
            // The three type checks are separate ifs rather than an else chain, so a reply object
            // matches at most one of them by its class.
            Object object = msg.obj;
            /* 算价结果 */
            if (object instanceof CustomizedResultBean) {
                // The result is both stored and passed straight to the result screen under the
                // extra "data".
                resultData = (CustomizedResultBean) object;
                /* 跳转到算价结果页面 */
                Intent intent = new Intent(CustomizedPriceActivity.this, CustomizedResultActivity.class);
                intent.putExtra("data", resultData);
                startActivity(intent);
            }
            object = msg.obj;
            /* 房间信息 */
            if (object instanceof RoomInfoBean) {
                roomInfo = (RoomInfoBean) object;
                room = roomInfo.getResult();
                /* 显示房间信息 */
                roomAmount = Double.parseDouble(null != room.getAmount() ? room.getAmount() : "0");
                // Selecting a new room resets the total to the full price, while discountPercent
                // keeps its earlier value.
                totalPrice = roomAmount;
                roomTv.setText(room.getName());
                buildAreaTv.setText(room.getBuildArea());
                innerAreaTv.setText(room.getInnerArea());
                buildPriceTv.setText(room.getBuildPrice());
                innerPriceTv.setText(room.getInnerPrice());
                amountTv.setText(room.getAmount());
                zhzjTv.setText(room.getAmount());
            }
            object = msg.obj;
            /* 初始化信息 */
            if (object instanceof CustomizedInitBean) {
                initData = (CustomizedInitBean) object;
                // The lists are taken only when the reply carries a result; otherwise the earlier
                // lists, possibly null, are kept.
                if (null != initData && null != initData.getResult()) {
                    paymentModes = initData.getResult().getPaymentMode();
                    interestModes = initData.getResult().getInterestMode();
                    sdRateList = initData.getResult().getSdRates();
                    gjjRateList = initData.getResult().getGjjRates();
                }
                /* 付款方式默认值 */
                if (null != paymentModes && paymentModes.size() > 0) {
                    // The first entry of each list becomes the default, so the screen has values
                    // to submit even if no picker is opened.
                    paymentModeKey = "" + paymentModes.get(0).getType();
                    fkfsTv.setText(paymentModes.get(0).getName());
                    // Called so that the loan panels match the default payment mode right away.
                    setLinearState(paymentModeKey);
                }
                /* 计息类型默认值 */
                if (null != interestModes && interestModes.size() > 0) {
                    interestModeKey = interestModes.get(0).getOid();
                    jxlxTv.setText(interestModes.get(0).getName());
                }
                /* 商贷利率默认值 */
                if (null != sdRateList && sdRateList.size() > 0) {
                    CustomizedInitBean.RatesBean interestRats = sdRateList.get(0);
                    commercialRate = interestRats.getYearInterestRate();
                    // The rate is shown after the name with two tabs, the same format the rate
                    // pickers use.
                    sdlvTv.setText(interestRats.getName() + "\t\t" + interestRats.getYearInterestRate());
                }
                /* 公积金利率默认值 */
                if (null != gjjRateList && gjjRateList.size() > 0) {
                    CustomizedInitBean.RatesBean fundRateBean = gjjRateList.get(0);
                    fundRate = fundRateBean.getYearInterestRate();
                    gjjlvTv.setText(fundRateBean.getName() + "\t\t" + fundRateBean.getYearInterestRate());
                }
            }
        }
    };

    @Override
    public Handler bindHandler() {
        return responseHandler;
    }

    @Override
    protected int getLayoutId() {
        // projectOid and the incoming room are read here; initData sends projectOid and initView
        // uses room.
        projectOid = PrefUtils.getValue(this, "projectoid", "");
        room = (RoomBean) getIntent().getSerializableExtra("room");
        return R.layout.activity_customized_price;
    }

    @Override
    protected void initView() {
        titleText.setText("定制算价");
        titleRight.setText("计算");
        progressView = findViewById(R.id.progressLinear);
        responseHandler.setLoadingView(progressView);
        selectorDialog = new ItemPickerDialog(CustomizedPriceActivity.this);
        selectorDialog.setOnItemClickListener(this);
        // Each linked field gets a FieldLinkWatcher wrapped in a FocusWatcher, which is set as
        // that field's focus-change listener.
        zkblTv.setOnFocusChangeListener(new FocusWatcher(zkblTv, new FieldLinkWatcher(zkblTv)));
        zhzjTv.setOnFocusChangeListener(new FocusWatcher(zhzjTv, new FieldLinkWatcher(zhzjTv)));
        dkblTv.setOnFocusChangeListener(new FocusWatcher(dkblTv, new FieldLinkWatcher(dkblTv)));
        dkzeTv.setOnFocusChangeListener(new FocusWatcher(dkzeTv, new FieldLinkWatcher(dkzeTv)));
        sdzeTv.setOnFocusChangeListener(new FocusWatcher(sdzeTv, new FieldLinkWatcher(sdzeTv)));
        gjjzeTv.setOnFocusChangeListener(new FocusWatcher(gjjzeTv, new FieldLinkWatcher(gjjzeTv)));
        // Room details are only requested when the launching intent carried a room; otherwise the
        // user picks one through roomTv.
        if (room != null) {
            /* 获取房间信息 */
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(room.getOid());
            progressView.setVisibility(View.VISIBLE);
            // roomInfo is passed as the object for the reply, which the handler recognises by its
            // RoomInfoBean type.
            RequestUtils.request(CustomizedPriceActivity.this, "getRoomInfosById", jsonArray, roomInfo, responseHandler);
        }
    }

    @Override
    protected void initData() {
        /* 请求初化化数据 */
        JSONArray jsonArray = new JSONArray();
        // The request is an array whose first element names the step, "init" here and "result"
        // when submitting, and whose second element is a parameter object.
        jsonArray.put("init");
        JSONObject paramsObject = new JSONObject();
        JsonHelper.putObject(paramsObject, "project", projectOid);
        jsonArray.put(paramsObject);
        RequestUtils.request(CustomizedPriceActivity.this, "customizedPrice", jsonArray, initData, responseHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned intent is handled regardless of request or result code; only a room in the
        // extra "data" triggers a reload.
        if (null != data) {
            /** 房间信息 */
            room = (RoomBean) data.getSerializableExtra("data");
            if (null != room) {
                /* 获取房间信息 */
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(room.getOid());
                progressView.setVisibility(View.VISIBLE);
                RequestUtils.request(CustomizedPriceActivity.this, "getRoomInfosById", jsonArray, roomInfo, responseHandler);
            }
        }
    }

    /* 输入框联动监听 */
    public class FieldLinkWatcher implements TextWatcher {
        /**
         * The field this watcher serves; its ID picks which pair of values is recomputed.
         */
        private TextView watchedView;
        private String text;

        public FieldLinkWatcher(TextView textView) {
            watchedView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // With a null Editable the text from the previous call is reused. Empty text, or text
            // without any digit, counts as 0.
            if (null != editable) {
                text = editable.toString();
            }
            if (TextUtils.isEmpty(text) || !text.matches(".*\\d.*")) {
                text = "0";
            }
            // Each case parses the edited field and writes the derived value into its partner,
            // truncating it with an int cast, so 95.7 shows as 95.
            switch (watchedView.getId()) {
                case R.id.zkblTv:
                    discountPercent = Double.parseDouble(text);
                    /** 折扣变了，折后总价却会跟着变 */
                    totalPrice = roomAmount * discountPercent / 100;
                    zhzjTv.setText("" + (int) totalPrice);
                    break;
                case R.id.zhzjTv:
                    totalPrice = Double.parseDouble(text);
                    /** 折后总价变了，折扣却会跟着变 */
                    discountPercent = roomAmount != 0 ? totalPrice / roomAmount * 100 : discountPercent;
                    zkblTv.setText("" + (int) discountPercent);
                    break;
                case R.id.dkblTv:
                    loanPercent = Double.parseDouble(text);
                    /** 贷款比例变了，贷款总额会变 */
                    loanAmount = totalPrice * loanPercent / 100;
                    dkzeTv.setText("" + (int) loanAmount);
                    break;
                case R.id.dkzeTv:
                    loanAmount = Double.parseDouble(text);
                    /** 贷款总额变了，贷款比例会变 */
                    loanPercent = totalPrice != 0 ? loanAmount / totalPrice * 100 : loanPercent;
                    dkblTv.setText("" + (int) loanPercent);
                    break;
                case R.id.sdzeTv:
                    commercialAmount = Double.parseDouble(text);
                    /** 商贷金额变了，公积金金额会变 */
                    fundAmount = loanAmount - commercialAmount;
                    gjjzeTv.setText("" + (int) fundAmount);
                    break;
                case R.id.gjjzeTv:
                    fundAmount = Double.parseDouble(text);
                    /** 公积金金额变了，商贷金额会变 */
                    commercialAmount = loanAmount - fundAmount;
                    sdzeTv.setText("" + (int) commercialAmount);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Target of every click listener bound for this screen; the view ID picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            case R.id.title_right:
                // The keyboard is hidden first; the values sent are the stored doubles, not the
                // text that is shown.
                ToastUtils.hideKeyboard(view, CustomizedPriceActivity.this);
                JSONArray jsonArray = new JSONArray();
                jsonArray.put("result");
                JSONObject paramObject = new JSONObject();
                // The undiscounted room amount is sent together with the discount percentage, not
                // the discounted total.
                JsonHelper.putObject(paramObject, "roomAmount", roomAmount);
                JsonHelper.putObject(paramObject, "zk", discountPercent);
                JsonHelper.putObject(paramObject, "fkfs", paymentModeKey);
                JsonHelper.putObject(paramObject, "jxfs", interestModeKey);
                JsonHelper.putObject(paramObject, "dkze", loanAmount);
                JsonHelper.putObject(paramObject, "sdze", commercialAmount);
                // The two loan terms have no watcher, so their raw text is read at submit time.
                JsonHelper.putObject(paramObject, "sdnx", sdnxTv.getText().toString());
                JsonHelper.putObject(paramObject, "sdlv", commercialRate);
                JsonHelper.putObject(paramObject, "gjjze", fundAmount);
                JsonHelper.putObject(paramObject, "gjjnx", gjjnxTv.getText().toString());
                JsonHelper.putObject(paramObject, "gjjlv", fundRate);
                jsonArray.put(paramObject);
                progressView.setVisibility(View.VISIBLE);
                // resultData is passed as the reply object, so the handler's CustomizedResultBean
                // branch opens the result screen.
                RequestUtils.request(CustomizedPriceActivity.this, "customizedPrice", jsonArray, resultData, responseHandler);
                break;
            case R.id.fkfsTv:
                currentPicker = "付款方式";
                // Before the list is rebuilt, currentPicker is set so the coming pick updates the
                // payment mode.
                options.clear();
                if (null != paymentModes) {
                    for (CustomizedInitBean.PaymentModeBean pm : paymentModes) {
                        selectedOption = new KeyValueBean(pm.getType() + "", pm.getName());
                        options.add(selectedOption);
                    }
                }
                // With no loaded options the dialog is not shown, so onMyItemClick cannot run
                // against an empty list.
                if (options.size() > 0) {
                    selectorDialog.showItems(options);
                }
                break;
            case R.id.jxlxTv:
                currentPicker = "计息类型";
                options.clear();
                if (null != interestModes) {
                    for (BaseVO dp : interestModes) {
                        selectedOption = new KeyValueBean(dp.getOid() + "", dp.getName());
                        options.add(selectedOption);
                    }
                }
                if (options.size() > 0) {
                    selectorDialog.showItems(options);
                }
                break;
            case R.id.sdlvTv:
                currentPicker = "商贷利率";
                options.clear();
                if (null != sdRateList) {
                    for (CustomizedInitBean.RatesBean rateBean : sdRateList) {
                        // For rates the key is the rate itself as a string, which onMyItemClick
                        // parses back into a double.
                        selectedOption = new KeyValueBean(rateBean.getYearInterestRate() + "", rateBean.getName() + "\t\t"
                                + rateBean.getYearInterestRate());
                        options.add(selectedOption);
                    }
                }
                if (options.size() > 0) {
                    selectorDialog.showItems(options);
                }
                break;
            case R.id.gjjlvTv:
                currentPicker = "公积金利率";
                options.clear();
                if (null != gjjRateList) {
                    for (CustomizedInitBean.RatesBean rateBean : gjjRateList) {
                        selectedOption = new KeyValueBean(rateBean.getYearInterestRate() + "", rateBean.getName() + "\t\t"
                                + rateBean.getYearInterestRate());
                        options.add(selectedOption);
                    }
                }
                if (options.size() > 0) {
                    selectorDialog.showItems(options);
                }
                break;
            case R.id.roomTv:
                /** 选择房间 */
                intent = new Intent(CustomizedPriceActivity.this, HouseDataActivity.class);
                intent.putExtra("choosetype", "single");
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the picked option from options by position and applies it according to currentPicker.
     * The dialog is dismissed in every case, even when no label matches.
     */
    @Override
    public void onMyItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        /* 选中的项目 */
        this.selectedOption = options.get(position);
        /** 根据当前选中的选择器参数类型不同执行不同的操作 */
        if ("付款方式".equals(currentPicker)) {
            // A new payment mode also updates which loan panels are visible.
            paymentModeKey = selectedOption.getKey();
            fkfsTv.setText(selectedOption.getValue());
            setLinearState(paymentModeKey);
        } else if ("计息类型".equals(currentPicker)) {
            interestModeKey = selectedOption.getKey();
            jxlxTv.setText(selectedOption.getValue());
        } else if ("商贷利率".equals(currentPicker)) {
            // Only the rate number is stored, while the field shows the name and the rate
            // together.
            commercialRate = Double.parseDouble(selectedOption.getKey());
            sdlvTv.setText(selectedOption.getValue());
        } else if ("公积金利率".equals(currentPicker)) {
            fundRate = Double.parseDouble(selectedOption.getKey());
            gjjlvTv.setText(selectedOption.getValue());
        }
        selectorDialog.dismiss();
    }

    /** 根据付款方式确定商贷利率和公积金利率输入框状态 */
    public void setLinearState(String paymentType) {
        // Type "3" shows only the commercial panel, "4" only the fund panel, and "5" both; any
        // other value leaves the visibility unchanged.
        if ("3".equals(paymentType)) {
            /* 商贷 */
            sdLinear.setVisibility(View.VISIBLE);
            gjjLinear.setVisibility(View.GONE);
        } else if ("4".equals(paymentType)) {
            /* 公积金 */
            sdLinear.setVisibility(View.GONE);
            gjjLinear.setVisibility(View.VISIBLE);
        } else if ("5".equals(paymentType)) {
            /* 商贷和公积金 */
            sdLinear.setVisibility(View.VISIBLE);
            gjjLinear.setVisibility(View.VISIBLE);
        }
    }
}
