/*
 * Shows a "Channel" tab with a title bar, a scan button on the right and a one-column list of the
 * channel user's company, department, name and role. setupViews reads a cached token, base URL and
 * secret key from preferences, along with a cached user object. When both the token and the user
 * exist, it fills the list at once. Otherwise requestToken sends a token request, and
 * handleResponse later stores the token and user and fills the list. Scanning works only once a
 * token is known and opens ChannelDetailActivity with the scanned filing id or ids. Tapping the
 * error text retries the token request.
 */
package com.ellelix.collaboration.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import qrcode.scan.lib.core.QrScanner;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.channel.ChannelDetailActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.UserBean;
import com.ellelix.collaboration.bean.channel.ChannelTokenInfoBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.DisplayUtils;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.QrScanUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelFragment extends Base3Fragment {
    View titleLine;
    TextView titleLeft;
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView errorTv;
    RecyclerView menuRecycler;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    LinearLayout openLinear;
    /**
     * Backing list shared with the adapter; fillUserInfo appends to it and then notifies the
     * adapter.
     */
    private List<InitDataBean> items = new ArrayList<>();
    private String token = null;
    private String baseUrl = null;
    private String secretKey = null;

    /**
     * Passed to RequestUtils.request for the token call and replaced by the ChannelTokenInfoBean
     * that handleResponse receives.
     */
    private ChannelTokenInfoBean tokenInfo = new ChannelTokenInfoBean();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_channel, null);
    }

    /**
     * 初始化视图
     */
    @Override
    protected void setupViews(View v) {
        // INVISIBLE hides the left area but, unlike GONE, keeps its space in the title bar.
        titleLeftlinear.setVisibility(View.INVISIBLE);
        titleText.setText("渠道");
        // The scan button is given a fixed size of 22 by 20 dp, converted to pixels for the
        // current screen density.
        ViewGroup.LayoutParams lps = titleRight.getLayoutParams();//通过LayoutParams来改变控件的大小
        lps.width = DisplayUtils.dp2px(getContext(), 22.0F);
        lps.height = DisplayUtils.dp2px(getContext(), 20.0F);
        titleRight.setLayoutParams(lps);//设置控件的大小
        titleRight.setBackgroundResource(R.mipmap.icon_scan);
        // A grid with a span count of 1 lays the items out as a single column.
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        items.clear();
        adapter = new InitDataAdapter2(items, getContext());
        menuRecycler.setAdapter(adapter);
        token = PrefUtils.getValue(getContext(), "channelToken", null);
        baseUrl = PrefUtils.getValue(getContext(), "channelUrl", null);
        secretKey = PrefUtils.getValue(getContext(), "channelSecretKey", null);
        // userCacheKey is declared further down, but its initializer runs when the fragment is
        // constructed, so it is already "channelUser" here.
        ChannelTokenInfoBean.ChannelUserBean bean = (ChannelTokenInfoBean.ChannelUserBean) ObjectStore.loadObject(userCacheKey);
        // Both must be present: a cached token without a cached user still triggers a fresh token
        // request.
        if (token != null && bean != null) {
            fillUserInfo(bean);
        } else {
            requestToken();
        }
    }

    @Override
    public void handleMessage2(Message msg) {

    }

    @Override
    public void handleResponse(Message response) {
        final Object convert = response.obj;
        // Responses of any other type are ignored.
        if (convert instanceof ChannelTokenInfoBean) {
            tokenInfo = (ChannelTokenInfoBean) convert;
            // A null or empty token counts as failure, and the server message is then shown in
            // errorTv, whose click retries.
            if (!TextUtils.isEmpty(tokenInfo.getToken())) {
                errorTv.setVisibility(View.GONE);
                token = tokenInfo.getToken();
                // Persisting the token lets a later setupViews skip the request, provided the user
                // object was also saved.
                PrefUtils.putValue(getContext(), "channelToken", tokenInfo.getToken());
                try {
                    // Saving and filling share one try block, so if saveObject throws, the list is
                    // not filled either.
                    ObjectStore.saveObject(tokenInfo.getData(), userCacheKey);
                    fillUserInfo(tokenInfo.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                errorTv.setText("渠道接口获取token失败:【" + tokenInfo.getMsg() + "】,请点击重试!");
                errorTv.setVisibility(View.VISIBLE);
                ToastUtils.showToast("渠道接口获取token失败:【" + tokenInfo.getMsg() + "】", getContext());
            }
        }
    }

    private InitDataAdapter2 adapter = null;
    private String userCacheKey = "channelUser";

    /***从远端获取一个新的Token***/
    public void requestToken() {
        Map<String, Object> params = new HashMap<>();
        // The endpoint path is appended directly to the stored baseUrl, which therefore needs to
        // end with a separator.
        params.put("url", baseUrl + "ApiCommon/Common/GetToken");
        UserBean loginUser = (UserBean) ObjectStore.loadObject("m.rim");
        // Without a staff record there is no user number to send, so an error is shown and no
        // request is made.
        if (loginUser.getStaff() == null) {
            errorTv.setText("当前用户对应的人员为空,请核实!");
            errorTv.setVisibility(View.VISIBLE);
            return;
        }
        params.put("userNo", loginUser.getStaff() == null ? "" : loginUser.getStaff().getCode());
        params.put("secretKey", secretKey);
        // tokenInfo and the handler inherited from the base fragment are handed to the request;
        // ChannelTokenInfoBean results are processed in handleResponse.
        RequestUtils.request(getContext(), params, null, tokenInfo, null, handler);
    }

    @Override
    public void loadData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_rightlinear://打开扫一扫
                // An empty or null token blocks scanning and only shows a toast.
                if (!TextUtils.isEmpty(token)) {
                    QrScanUtils.scanQrCode(getContext(), new QrScanner.ScanCallback() {
                        @Override
                        public void onScanResult(String result) {
                            DebugLog.warn("二维码:", result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                String filingId = "";
                                boolean more = false;
                                // opt returns null for an absent key, so a single filingId takes
                                // precedence over filingIds.
                                if (obj.opt("filingId") != null) {
                                    filingId = obj.getString("filingId");
                                } else if (obj.opt("filingIds") != null) {
                                    // The array is passed on as its JSON text, such as ["a","b"],
                                    // and more=true tells the detail screen it holds several ids.
                                    filingId = obj.getJSONArray("filingIds").toString();
                                    more = true;
                                }
                                // If neither key is present, the detail screen still opens with an
                                // empty id and more=false; JSON that cannot be parsed opens
                                // nothing.
                                DebugLog.warn("二维码filingId:", filingId);
                                Intent intent = new Intent(getContext(), ChannelDetailActivity.class);
                                intent.putExtra("filingId", filingId);
                                intent.putExtra("more", more);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast("渠道接口Token未成功获取,请核实!", getContext());
                }
                break;
            case R.id.errorTv:
                requestToken();
                break;
        }
    }

    public void fillUserInfo(ChannelTokenInfoBean.ChannelUserBean bean) {
        // Each key is an OGNL property expression read from the bean and paired by index with a
        // label, so i=0 reads CompanyName and labels it 公司.
        String[] keys = new String[]{"CompanyName", "DeptName", "Name", "RoleName"};
        String[] names = new String[]{"公司", "部门", "名称", "职位"};
        for (int i = 0; i < names.length; i++) {
            InitDataBean initDataBean = new InitDataBean();
            initDataBean.setLabel(names[i]);
            InitDataBean.AddInfoBean addInfoBean = new InitDataBean.AddInfoBean();
            String value = null;
            try {
                value = ((String) Ognl.getValue(keys[i], bean));
            } catch (OgnlException e) {
                e.printStackTrace();
            }
            addInfoBean.setValueString(value);
            addInfoBean.setValue(value);
            initDataBean.setAddInfo(addInfoBean);
            // Rows are appended, so each call adds four more rows to whatever items already holds.
            items.add(initDataBean);
        }
        adapter.notifyDataSetChanged();
    }
}
