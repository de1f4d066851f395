/*
 * Shows and edits per-user settings: push notification switches, display language, server address,
 * cache clearing and an auto-start shortcut. On creation it sends a settingInfo "init" request for
 * the stored staff oid, and resultHandler turns the returned NotiBean into switch states. Each
 * switch tap sends a settingInfo "modify" request naming only the flags that tap changes, and the
 * DelImageResultBean reply is reported as a toast. A language choice is stored in preferences
 * before jumping to login. Cache clearing waits behind a ConfirmDialog whose buttons call
 * onMyClick.
 */
package com.ellelix.collaboration.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.common.AppConstants;
import app.common.ItemClickListener;
import app.common.MyClickListener;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.activity.SetUrlActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.DelImageResultBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.NotiBean;
import com.ellelix.collaboration.utils.DeviceUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.weight.SwitchView;
import com.ellelix.collaboration.weight.ItemPickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 项目名称：Collaboration
 * 
 * 类描述：设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, MyClickListener {

	// 第3步：添加View引用
	private View titleLeftLayout;
	private View urlLayout;
	private View clearLayout;
	private View progressView;
	private View settingLayout;
	private View languageLayout;
	private SwitchView pushSettingSwitch;
	private SwitchView pushNewsSwitch;
	private SwitchView pushNoticeSwitch;
	private SwitchView pushWorkFlowSwitch;
	private SwitchView pushMessageSwitch;

	private TextView urlText;
	private TextView titleText;
	private TextView clearText;
    private TextView languageText;

	// 第4步：初始化View并绑定事件监听器
	private void initView() {
		progressView = findViewById(R.id.setting_progress);
		settingLayout = findViewById(R.id.settingLinear);
		// The detail switch area starts visible and is hidden only when the init response reports
		// push as off.
		settingLayout.setVisibility(View.VISIBLE);
		titleLeftLayout = findViewById(R.id.title_leftlinear);
		languageLayout  = findViewById(R.id.setting_languagelinear);
		titleLeftLayout.setOnClickListener(this);
        languageText = (TextView) findViewById(R.id.languageTv);

        // Stored language index: 1 shows traditional Chinese, 2 English, and any other value,
        // including the default 0, simplified Chinese.
        int language = PrefUtils.getValue(this, "language", 0);

        languageText.setText( 1 == language ? "中文-繁体" : (2 == language ? "英文" :"中文-简体"));
        languageLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_Text);
		titleText.setText(R.string.seturl_title);

		urlLayout = findViewById(R.id.setting_urllinear);
		urlLayout.setOnClickListener(this);

		clearLayout = findViewById(R.id.setting_clearlinear);
		clearLayout.setOnClickListener(this);

		pushSettingSwitch = (SwitchView) findViewById(R.id.pushSettingBox);
		pushSettingSwitch.setOnClickListener(this);

		pushNewsSwitch = (SwitchView) findViewById(R.id.pushNewsBox);
		pushNewsSwitch.setOnClickListener(this);
		pushNoticeSwitch = (SwitchView) findViewById(R.id.pushNoticeBox);
		pushNoticeSwitch.setOnClickListener(this);
		pushWorkFlowSwitch = (SwitchView) findViewById(R.id.pushWorkFlowerBox);
		pushWorkFlowSwitch.setOnClickListener(this);
		pushMessageSwitch = (SwitchView) findViewById(R.id.pushMessageBox);
		pushMessageSwitch.setOnClickListener(this);

        findViewById(R.id.setting_autoStartlinear).setOnClickListener(this);

        //显示服务器地址
		urlText = (TextView) findViewById(R.id.setting_tvurl);

		//缓存
		clearText = (TextView) findViewById(R.id.setting_tvclear);
        // The cache size is the byte size of the rim folder on external storage. Formatter turns
        // it into a readable unit such as KB or MB.
        long folderSize = ToastUtils.getFolderSize(Environment.getExternalStorageDirectory() + "/rim");
        clearText.setText(Formatter.formatFileSize(this, folderSize));
	}

	// 第5步，返回需要关联的Handler
	@Override
	public Handler bindHandler() {
		return resultHandler;
	}

	// 第6步， 定义View点击事件处理
	@Override
	public void onClick(View view) {
		// Flag values sent to the server: "1" for on, "0" for off.
		String switchOn = "1";
		String switchOff = "0";
		//switch的开关状态
		if (view instanceof SwitchView) {
			// checked is read before the switch statement, so each push case sends the state that
			// isOpened reports when the click is handled. Clicks on views other than switches
			// leave the previous value in place.
			checked = ((SwitchView) view).isOpened();
		}
		switch (view.getId()) {
		case R.id.title_leftlinear:
			finish();
			break;
        case R.id.setting_languagelinear:
            // Only two languages are offered. The picked position itself is stored as the index,
            // so this list's order must match the mapping read in initView.
            List<KeyValueBean> languages = new ArrayList<>();
            languages.add(new KeyValueBean("0", "中文-简体"));
            languages.add(new KeyValueBean("1", "中文-繁体"));
            ItemPickerDialog languageDialog = new ItemPickerDialog(this);
            languageDialog.showItems(languages);

            languageDialog.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
                    PrefUtils.putValue(SettingActivity.this, "language", position);
                    languageText.setText(languages.get(position).getValue());

                    // After the index is saved, BaseApplication.toLoginActivity is called to move
                    // to the login screen.
                    BaseApplication.toLoginActivity();
                }
            });
            break;
        case R.id.setting_clearlinear:
			confirmDialog = new ConfirmDialog(this, "你确定要清除所有缓存吗?", "确定",
					"取消");
			confirmDialog.show();
			// This activity receives the dialog's button taps in onMyClick.
			confirmDialog.setOnConfirmListener(this);
			break;
		case R.id.setting_urllinear:
			startActivity(new Intent(this, SetUrlActivity.class));
			break;
		case R.id.pushSettingBox:
			// The master switch cascades. Off hides the detail rows and turns all four detail
			// switches off; on turns them all on. The request sends the same flag for pushable and
			// all four detail keys.
			pushSettingSwitch.setOpened(checked);
			settingLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
			pushNewsSwitch.setOpened(checked);
			pushNoticeSwitch.setOpened(checked);
			pushWorkFlowSwitch.setOpened(checked);
			pushMessageSwitch.setOpened(checked);
			requestArray = new JSONArray();
			requestArray.put("modify");
			settingObject = new JSONObject();
			JsonHelper.putString(settingObject, "staff", staffOid);
			JsonHelper.putString(settingObject, "pushable", checked ? switchOn : switchOff);
			JsonHelper.putString(settingObject, "pushmsg", checked ? switchOn : switchOff);
			JsonHelper.putString(settingObject, "pushnews", checked ? switchOn : switchOff);
			JsonHelper.putString(settingObject, "pushnotice", checked ? switchOn : switchOff);
			JsonHelper.putString(settingObject, "pushworkflower", checked ? switchOn : switchOff);
			requestArray.put(settingObject);
			RequestUtils.request(this, "settingInfo", requestArray, delBean, resultHandler);
			break;
		case R.id.pushNewsBox:
			// A detail switch sends only staff and its own flag, so the request names just that
			// one setting.
			requestArray = new JSONArray();
			requestArray.put("modify");
			settingObject = new JSONObject();
			JsonHelper.putString(settingObject, "staff", staffOid);
			JsonHelper.putString(settingObject, "pushnews", checked ? switchOn : switchOff);
			requestArray.put(settingObject);
			RequestUtils.request(this, "settingInfo", requestArray, delBean, resultHandler);
			break;
		case R.id.pushNoticeBox:
			requestArray = new JSONArray();
			requestArray.put("modify");
			settingObject = new JSONObject();
			JsonHelper.putString(settingObject, "staff", staffOid);
			JsonHelper.putString(settingObject, "pushnotice", checked ? switchOn : switchOff);
			requestArray.put(settingObject);
			RequestUtils.request(this, "settingInfo", requestArray, delBean, resultHandler);
			break;
		case R.id.pushWorkFlowerBox:
			requestArray = new JSONArray();
			requestArray.put("modify");
			settingObject = new JSONObject();
			JsonHelper.putString(settingObject, "staff", staffOid);
			JsonHelper.putString(settingObject, "pushworkflower", checked ? switchOn : switchOff);
			requestArray.put(settingObject);
			RequestUtils.request(this, "settingInfo", requestArray, delBean, resultHandler);
			break;
		case R.id.pushMessageBox:
			requestArray = new JSONArray();
			requestArray.put("modify");
			settingObject = new JSONObject();
			JsonHelper.putString(settingObject, "staff", staffOid);
			JsonHelper.putString(settingObject, "pushmsg", checked ? switchOn : switchOff);
			requestArray.put(settingObject);
			RequestUtils.request(this, "settingInfo", requestArray, delBean, resultHandler);
			break;
        case R.id.setting_autoStartlinear:
            // The "setting" preference is set to false before the system auto-start page is
            // opened.
            PrefUtils.putValue(this, "setting", false);
            DeviceUtils.openAutoStartSettings(this);
            break;
		default:
			break;
		}
	}

	// /////////////自定义方法////////////
	// 第1步、创建必要的数据结构，来存放已返回的和待提交的数据结构和临时数据实体
	private NotiBean notiBean = new NotiBean();
	private ConfirmDialog confirmDialog;
	private String staffOid;
	/**
	 * Last switch state read in onClick, used by whichever push case runs next.
	 */
	private boolean checked;
	/**
	 * requestArray and settingObject are rebuilt for every request, so no earlier request's fields
	 * carry over.
	 */
	private JSONArray requestArray;
	private JSONObject settingObject;
	private DelImageResultBean delBean = new DelImageResultBean();

	// 第3步，在主线程中处理结果
	private Handler resultHandler = new ResponseHandler() {

		@Override
		public void onSuccess(Message msg) {
			// Replies are told apart by payload type. DelImageResultBean answers a modify request,
			// NotiBean answers the init request.
			if (msg.obj instanceof DelImageResultBean) {
				delBean = (DelImageResultBean) msg.obj;
				if ("success".equals(delBean.getResult().getOprStatus())) {
					ToastUtils.showToast("修改成功!", SettingActivity.this);
				} else {
					ToastUtils.showToast("修改失败!", SettingActivity.this);
				}
			} else if (msg.obj instanceof NotiBean) {
				notiBean = (NotiBean) msg.obj;
				NotiBean.PushSettingBean pushBean = notiBean.getResult().getPushSetting();
				// A flag counts as on only when it is exactly "1"; null or any other value shows
				// as off.
				pushSettingSwitch.setOpened("1".equals(pushBean.getPushable()) ? true : false);
				settingLayout.setVisibility("1".equals(pushBean.getPushable()) ? View.VISIBLE : View.GONE);
				pushNewsSwitch.setOpened("1".equals(pushBean.getPushNews()) ? true : false);
				pushNoticeSwitch.setOpened("1".equals(pushBean.getPushNotice()) ? true : false);
				pushWorkFlowSwitch.setOpened("1".equals(pushBean.getPushWorkFlower()) ? true : false);
				pushMessageSwitch.setOpened("1".equals(pushBean.getPushMsg()) ? true : false);
			}
		}

		@Override
		public void onNetworkError(Message msg) {
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		BaseApplication.addActivity(this);
		// staffOid falls back to an empty string when none is stored, and every request sends it
		// as the staff field.
		staffOid = PrefUtils.getValue(this, "staffOid", "");

		// 第4步：添加界面控件的初始化
		initView();

		requestArray = new JSONArray();
		// The init request has the shape ["init", {staff: staffOid}].
		requestArray.put("init");
		JSONObject initObject = new JSONObject();
		JsonHelper.putString(initObject, "staff", staffOid);
		requestArray.put(initObject);
		// 请求服务端获取推送设置
		RequestUtils.request(this, "settingInfo", requestArray, notiBean, resultHandler);
	}

	@Override
	public void onMyClick(View v) {
		// Only the sure button clears the cache, but any button dismisses the dialog. After a
		// fixed 3-second delay on resultHandler, the size label shows 0 and the progress view
		// hides; the folder is not measured again.
		if (R.id.dialog_clear_sure == v.getId()) {
			progressView.setVisibility(View.VISIBLE);
			ToastUtils.clearCache(SettingActivity.this);
			resultHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					clearText.setText(Formatter.formatFileSize(SettingActivity.this, 0));
					progressView.setVisibility(View.GONE);
				}
			}, 3000);
		}
		confirmDialog.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate. Reading the server address here on every resume
		// means a change made in SetUrlActivity shows on return.
		if (null == urlText) {
			return;
		}
		urlText.setText(AppConstants.httpPrefix + PrefUtils.getServerAddress(this));
	}
}
