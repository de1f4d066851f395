/*
 * Loads the items of one order from the server and lists them. onCreate builds the service URL
 * from the saved server address, sets up the list adapter, then posts a JSON request for the
 * order's oid. The response comes back through handler, which copies the result's initData rows
 * into detailItems and refreshes the list. The only interactive element is the title area, whose
 * click closes the screen.
 */
package com.ellelix.collaboration.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AppConstants;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.OrderDetailAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.OrderDetailBean;
import com.ellelix.collaboration.bean.OrderInfoBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * 合同详情
 */
public class ContaractDetailActivity extends BaseActivity {


    LinearLayout titleLeftlinear;
    TextView titleText;
    ListView detailList;
    private Unbinder unbinder;
    private String url;
    private JSONObject requestJson;
    private JSONArray paramList;
    private RequestParams requestParams;
    private OrderInfoBean.DataListBean orderItem;
    /**
     * Shared with the adapter; it is refilled in place rather than replaced so the adapter keeps
     * seeing the same list.
     */
    private List<OrderDetailBean.InitDataBean> detailItems = new ArrayList<>();
    private OrderDetailBean detailBean = new OrderDetailBean();
    private OrderDetailAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contaract_detail);
        BaseApplication.addActivity(this);
        unbinder = ButterKnife.bind(this);
        // The endpoint is the protocol prefix, then the server address stored in preferences, then
        // the invoke path.
        url = AppConstants.httpPrefix + PrefUtils.getServerAddress(this) + "/ws/wadl/message/invoke";
        // initView runs before loadDetail so the adapter exists by the time a response is
        // delivered.
        initView();
        orderItem = (OrderInfoBean.DataListBean) getIntent().getSerializableExtra("item");
        // The "item" extra (OrderInfoBean.DataListBean) names the contract; 从菜单打开时没有 "item",
        // 看菜单的 struId 指的合同
        loadDetail(orderItem != null ? orderItem.getOid() : getIntent().getStringExtra("struId"));
    }

    private void initView() {
        titleText.setText("合同详情");
        adapter = new OrderDetailAdapter(this, detailItems);
        detailList.setAdapter(adapter);
    }

    @Override
    public Handler bindHandler() {
        // Handed to BaseActivity; the same handler is passed to BaseApplication.POST in
        // loadDetail.
        return handler;
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Sends a JSON body of the form {sessionID, serviceCode: findValueObjectPageInfo,
     * serviceParamList: [OrderAcct, oid, true]}, passing detailBean and handler to
     * BaseApplication.POST; the reply arrives in handler.onSuccess.
     */
    private void loadDetail(String oid) {
        try {
            requestParams = new RequestParams(url);
            requestJson = new JSONObject();
            requestJson.put("sessionID", PrefUtils.getSessionId(this));
            requestJson.put("serviceCode", "findValueObjectPageInfo");
            paramList = new JSONArray();
            paramList.put("OrderAcct");
            paramList.put(oid);
            paramList.put(true);
            requestJson.put("serviceParamList", paramList);
            requestParams.setRequestBody(new StringBody(requestJson.toString(), "utf-8"));
            requestParams.setAsJsonContent(true);
            DebugLog.warn("" + String.valueOf(getClass()), paramList.toString());
            BaseApplication.POST(requestParams, detailBean, null, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClick() {
        finish();
    }


    /**
     * ********************************* 处理http请求 *******************************************
     */
    private Handler handler = new ResponseHandler() {
        @Override
        public void onSuccess(Message msg) {
            // An arg1 of 2 is treated as a successful reply; any other value shows the network
            // error toast.
            if (msg.arg1 == 2) {
                Object responseText = msg.obj;
                if (responseText instanceof OrderDetailBean) {
                    detailBean = (OrderDetailBean) msg.obj;
                    // If the reply has no result or no initData, the list keeps its previous rows.
                    if (detailBean.getResult() != null && detailBean.getResult().getInitData() != null) {
                        detailItems.clear();
                        detailItems.addAll(detailBean.getResult().getInitData());
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                ToastUtils.showToast(R.string.internet_error, ContaractDetailActivity.this);
            }
        }
    };
}
