/*
 * Shows the sign-in screen, posts the typed name and password as a "login" service call, and on a
 * successful reply copies the returned user, company, menu and settings data into PrefUtils,
 * ObjectStore files and static BaseApplication fields before opening MainActivity. initView wires
 * the views, restores remembered credentials and may start login at once when auto-login was
 * saved; every reply arrives in the ResponseHandler field, which branches on the type of msg.obj.
 * When the reply sets the new-permission flag, the permitted companies come from the cached
 * "p.rim" map and are refreshed by a second request, with saveSaleData rebuilding the sales
 * company lists and nextAction choosing a default project and leaving; when no menus exist, logout
 * is posted instead. permissionSetting prepares the working folders under external storage and
 * clears any folder above 100 MB. A push payload taken from onCreate or onNewIntent is passed on
 * to MainActivity.
 */
package com.ellelix.collaboration.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.CountEvent;
import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.analytics.android.api.LoginEvent;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.LoginNameAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.LoginBean;
import com.ellelix.collaboration.bean.LoginInfoBean;
import com.ellelix.collaboration.bean.LogoutBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.PermissionDataBean;
import com.ellelix.collaboration.bean.SettingInfoBean;
import com.ellelix.collaboration.bean.UserBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.DeviceUtils;
import com.ellelix.collaboration.utils.FileDownloadUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.PushUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.VoiceInputHelper;
import com.ellelix.collaboration.utils.ViewUtils;
import com.ellelix.collaboration.washing.activity.TrainPersonLoginActivity;
import com.ellelix.collaboration.weight.MyAutoCompleteTextView;
import com.ellelix.collaboration.weight.SmoothCheckBox;
import com.ellelix.collaboration.weight.SwitchView;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import app.common.AppConstants;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

/**
 * Acts as the click listener for its own buttons and as the item listener for the user-name
 * suggestion dropdown.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	private MyAutoCompleteTextView nameInput;
	private SmoothCheckBox autoLogin;
	private EditText password;
	private View loginBtn;
	private View settingLayout;
	private LoginNameAdapter nameadapter;
	/**
	 * Remembered name/password pairs shown as suggestions; filled from "u.rim" in initView, then
	 * replaced by the adapter's list, reordered and written back in login.
	 */
	private ArrayList<KeyValueBean> uhList = new ArrayList<KeyValueBean>();
	private ArrayList<KeyValueBean> sList;
	private KeyValueBean selectedUser;
	private SwitchView rememberroot;
	private View progressbar;
	private TextView forget;
	/**
	 * loginfo and errorInfo are handed to BaseApplication.POST as the objects the reply is parsed
	 * into; the handler reassigns them from msg.obj.
	 */
	private LoginInfoBean loginfo = new LoginInfoBean();
	private ErrorInfoBean errorInfo = new ErrorInfoBean();
	private TextView textview;
	/**
	 * Push payload from the "push" intent extra; it is forwarded as the "push" extra of the
	 * MainActivity intent.
	 */
	private BaseVO pushInfo;
	private UserBean userBean;
	private JSONObject logoutJson;
	private LoginBean loginBean;
	private RequestParams rp;
	private ImageView icon;

	/**
	 * Stays true until a cached permission list is used on login; once false, the later
	 * PermissionDataBean reply only refreshes data and does not call nextAction again.
	 */
	private boolean flag = true;
	private PermissionDataBean mPermissionDataBean = new PermissionDataBean();

	private LogoutBean myLogoutBean = new LogoutBean();
	/**
	 * Maps a staff oid to that staff member's permitted companies; persisted as "p.rim" so the
	 * next login can navigate before the permission request returns.
	 */
	private HashMap<String, List<CompanyBean>> costRoot;
	/**
	 * Assigned in permissionSetting to the image, photo, voice and files folders under the rim
	 * directory.
	 */
	private File file2, file, voiceFile, fileFile;
	private File rimDir;
	private String rimPath;
	/**
	 * Built in login from the server host preference; logout posts to the same address.
	 */
	private String serviceUrl;

	/**
	 * Every request started here reports to this handler. onSuccess switches on msg.arg1 and then
	 * tests msg.obj against several types in turn, so the order of those checks decides what a
	 * reply does.
	 */
	private Handler Handler = new ResponseHandler() {
		@Override
		public void onNetworkError(Message msg) {
			// Hiding the spinner also re-enables the auto-start check in initView, which treats a
			// visible spinner as a login in progress.
			progressbar.setVisibility(View.GONE);
		}

		@Override
		public void onSuccess(Message msg) {
			switch (msg.arg1) {

				// arg1 equal to 1 is handled as a connection failure: the spinner is hidden and a
				// network error toast is shown.
				case 1:
					progressbar.setVisibility(View.GONE);
					ToastUtils.showToast(R.string.internet_error, LoginActivity.this);
					break;

				case 2:
					// Successful login reply: its data is spread over preferences, object files
					// and BaseApplication statics before any navigation happens.
					if (msg.obj instanceof LoginInfoBean) {// 登录信息
						BaseApplication.loginModel = true;
						loginfo = (LoginInfoBean) msg.obj;
						// The session id is stored first; logout later reads it back through
						// PrefUtils.getSessionId.
						PrefUtils.saveSessionId(LoginActivity.this, loginfo.getSessionID());
						loginBean = loginfo.getResult();
						PrefUtils.putValue(LoginActivity.this, "smsEnable", loginBean.getSmsEnable());
						PrefUtils.putValue(LoginActivity.this, "loginUserCode", loginBean.getUser().getCode());
						BaseApplication.setUiBean(loginBean.getUi());
						// The extra settings block is saved as "set.rim"; the next two values fall
						// back to null when that block is absent.
						ObjectStore.saveObjectWithPermissionCheck(LoginActivity.this, loginBean.getAddInfo(), "set.rim");
						PrefUtils.putValue(LoginActivity.this, "canModifySaleOpporunity", loginBean.getAddInfo() == null ? null : loginBean.getAddInfo().getCanModifySaleOpporunity());
						PrefUtils.putValue(LoginActivity.this, "canTraceSaleOpporunity", loginBean.getAddInfo() == null ? null : loginBean.getAddInfo().getCanEditKeepup());
						PrefUtils.putValue(LoginActivity.this, "flash", loginBean.getFlash());
						PrefUtils.putValue(LoginActivity.this, "waterMark", loginBean.getWaterMark());
						PrefUtils.putValue(LoginActivity.this, "waterMarkColor", loginBean.getWaterMark_color());
						PrefUtils.putValue(LoginActivity.this, "channelUrl", loginBean.getChannelUrl());
						PrefUtils.putValue(LoginActivity.this, "channelSecretKey", loginBean.getChannelSecretKey());
						PrefUtils.putValue(LoginActivity.this, "apiversion", loginBean.getVersion());
						// When otherSettings is missing, these keys get fixed default strings for
						// formats and date, or null for the remaining three.
						PrefUtils.putValue(LoginActivity.this, "defaultFormats", loginBean.getOtherSettings() != null ? loginBean.getOtherSettings().getDefaultFormats() : "全部");
						PrefUtils.putValue(LoginActivity.this, "defaultDate", loginBean.getOtherSettings() != null ? loginBean.getOtherSettings().getDefaultDate() : "本月");
						PrefUtils.putValue(LoginActivity.this, "loginCity", loginBean.getOtherSettings() != null ? loginBean.getOtherSettings().getCity() : null);
						PrefUtils.putValue(LoginActivity.this, "loginModifyPassword", loginBean.getOtherSettings() != null ? loginBean.getOtherSettings().getModifyPassword() : null);
						PrefUtils.putValue(LoginActivity.this, "passwordSafe", loginBean.getOtherSettings() != null ? loginBean.getOtherSettings().getSecurityPolicy() : null);
						userBean = loginBean.getUser();
						userBean.setUserPicture(loginBean.getUserPicture());
						// Builds a name-to-colour map from the level list; a missing list installs
						// an empty map, so colours from an earlier login are dropped.
						if (loginBean.getLevelColors() != null) {
							Map<String, String> map = new HashMap<>();
							for (BaseVO item : loginBean.getLevelColors()) {
								map.put(item.getName(), item.getColor());
							}
							BaseApplication.levelColors = map;
						} else {
							BaseApplication.levelColors = new HashMap<>();
						}
						// Stored as a boolean that is true only for the exact texts "true" or
						// "True"; for example "TRUE" yields false.
						PrefUtils.putValue(LoginActivity.this, "groupClick", "true".equals(loginBean.getGroupClick()) || "True".equals(loginBean.getGroupClick()));
						// mapShow keeps its previous value when the text is empty; otherwise
						// Boolean.valueOf ignores case, so "TRUE" gives true and any other text
						// false.
						if (!TextUtils.isEmpty(loginBean.getMapShow())) {
							BaseApplication.mapShow = Boolean.valueOf(loginBean.getMapShow());
						}
						// Both flags default to false and are written even when the server sends
						// nothing.
						boolean newWorkFlow = false;
						if (!TextUtils.isEmpty(loginBean.getNewAppAudit())) {
							newWorkFlow = Boolean.valueOf(loginBean.getNewAppAudit());
						}
						PrefUtils.putValue(LoginActivity.this, "newWorkFlow", newWorkFlow);
						PrefUtils.putValue(LoginActivity.this, "reportDefaultView", loginBean.getReportDefaultView());
						boolean planListMyself = false;
						if (!TextUtils.isEmpty(loginBean.getPlanListMyself())) {
							planListMyself = Boolean.valueOf(loginBean.getPlanListMyself());
						}
						PrefUtils.putValue(LoginActivity.this, "planListMyself", planListMyself);
						PrefUtils.putValue(LoginActivity.this, "monthPermission", loginBean.getMonthPlanExecuteQuery());
						LoginBean.SettingBean settingBean = loginBean.getAddInfo();
						// Customer check mode has a fixed precedence: certificate, then name plus
						// phone, then name alone, then phone alone; if none of these equals 1,
						// CHECKMODE keeps whatever value it already had.
						if (settingBean != null) {
							//设置客户保护模式
							if (1 == settingBean.getCustomerCertificateCheck()) {
								BaseApplication.CHECKMODE = BaseApplication.CHECKMODE_ID;
							} else if (1 == settingBean.getCustomerNameCheck() && 1 == settingBean.getCustomerTelCheck()) {
								BaseApplication.CHECKMODE = BaseApplication.CHECKMODE_NAME_TEL;
							} else if (1 == settingBean.getCustomerNameCheck()) {
								BaseApplication.CHECKMODE = BaseApplication.CHECKMODE_NAME;
							} else if (1 == settingBean.getCustomerTelCheck()) {
								BaseApplication.CHECKMODE = BaseApplication.CHECKMODE_TEL;
							}
							PrefUtils.putValue(LoginActivity.this, "enableRent",settingBean.getShowSaleRent());
						}
						ObjectStore.saveObjectWithPermissionCheck(LoginActivity.this, userBean, "m.rim");
						// Cleared first so a user without a staff record does not keep the phone
						// number of a previous user.
						PrefUtils.putValue(LoginActivity.this, "staffphone", null);

						// With a staff record and company, company and department values come from
						// the staff entry; otherwise the user's own company and oid are stored
						// under the same keys.
						if (userBean.getStaff() != null && userBean.getStaff().getCompany() != null) {
							userBean.getStaff().setUserPicture(loginBean.getUserPicture());
							PrefUtils.putValue(LoginActivity.this, "staffphone", userBean.getStaff().getCellphone());
							PrefUtils.putValue(LoginActivity.this, "mycompany", userBean.getStaff().getCompany().getOid());
							PrefUtils.putValue(LoginActivity.this, "staffOid", userBean.getStaff().getOid());
							PrefUtils.putValue(LoginActivity.this, "staffname", userBean.getStaff().getName());
							PrefUtils.putValue(LoginActivity.this, "companyId", userBean.getStaff().getCompany().getOid());
							PrefUtils.putValue(LoginActivity.this, "companyName", userBean.getStaff().getCompany().getName());
							if (userBean.getStaff().getDepartment() != null) {
								PrefUtils.putValue(LoginActivity.this, "department", userBean.getStaff().getDepartment().getOid());
								PrefUtils.putValue(LoginActivity.this, "departmentName", userBean.getStaff().getDepartment().getName());
							}
						} else {
							PrefUtils.putValue(LoginActivity.this, "mycompany", userBean.getCompany().getOid());
							PrefUtils.putValue(LoginActivity.this, "staffOid", userBean.getOid());
							PrefUtils.putValue(LoginActivity.this, "companyId", userBean.getCompany().getOid());
							PrefUtils.putValue(LoginActivity.this, "companyName", userBean.getCompany().getName());
						}
						// Analytics login event; the method field carries the stored company name,
						// or the literal default when none is stored.
						LoginEvent event = new LoginEvent("login", true);
						event.setLoginMethod(PrefUtils.getValue(LoginActivity.this, "companyName", "示例企业"));
						event.setLoginSuccess(true);
						event.addKeyValue("userName", userBean.getName());
						// Device details are optional: a failure here is printed and the login
						// continues.
						try {
							event.addKeyValue("version", "Android " + DeviceUtils.getSystemVersion());
							event.addKeyValue("system", Build.BRAND.toLowerCase());
						} catch (Exception e) {
							e.printStackTrace();
						}
						JAnalyticsInterface.onEvent(LoginActivity.this, event);
						String staff = PrefUtils.getValue(LoginActivity.this, "staffOid", null);
						DebugLog.warn("staffOid", staff);
						// When a staff oid is stored, a settingInfo request registers the push id,
						// sending ["modifyPushId", {staff, pushId, systemInfo}].
						if (staff != null) {
							JSONArray jArray = new JSONArray();
							jArray.put("modifyPushId");
							JSONObject args = new JSONObject();
							JsonHelper.putString(args, "staff", staff);
							JsonHelper.putString(args, "pushId", PushUtils.getPushId(LoginActivity.this, loginBean.getVersion()));
							JsonHelper.putString(args, "systemInfo", DeviceUtils.getDeviceInfo(LoginActivity.this) + ToastUtils.getAppInfo(LoginActivity.this));
							DebugLog.warn("PushId:", JsonHelper.getString(args, "pushId"));
							jArray.put(args);
							RequestUtils.request(LoginActivity.this, "settingInfo", jArray, new SettingInfoBean(), Handler);
						}

						// Without a company list the user has no access: the spinner is hidden, a
						// toast is shown and break leaves the case with no navigation.
						if (loginfo.getResult().getCompany() != null) {
							BaseApplication.companys = loginfo.getResult().getCompany();
							ObjectStore.saveObjectWithPermissionCheck(LoginActivity.this, BaseApplication.companys, "c.rim");
							// This local flag records whether the company matching the stored
							// companyId had menus; it is separate from the field of the same name.
							boolean flag = false;
							for (CompanyBean cb : BaseApplication.companys) {
								// The sales-report month settings come from the company whose oid
								// equals the user's own company oid.
								if (cb.getSetting() != null && userBean != null && userBean.getCompany() != null && userBean.getCompany().getOid().equals(cb.getOid())) {
									BaseApplication.saleReportMonthStartDay = Integer.valueOf(cb.getSetting().getStartDay());
									BaseApplication.monthStartDayType = cb.getSetting().getMonthType();
									DebugLog.warn("saleSetting", BaseApplication.monthStartDayType + "---" + BaseApplication.saleReportMonthStartDay);
								}
								if (cb.getOid().equals(PrefUtils.getValue(LoginActivity.this, "companyId", ""))) {
									if (cb.getMenus() != null && cb.getMenus().size() > 0) {
										BaseApplication.saveMenus(cb);
										flag = true;
									}
								}							}
							// When the selected company had no menus, every company with menus is
							// passed to saveMenus in list order.
							if(!flag){
								for (CompanyBean cb : BaseApplication.companys) {
									if (cb.getMenus() != null && cb.getMenus().size() > 0) {
										BaseApplication.saveMenus(cb);
									}
								}
							}

						} else {
							progressbar.setVisibility(View.GONE);
							ToastUtils.showToast("你没有任何公司权限,请联系管理员!", LoginActivity.this);
							break;
						}
						// New-permission path. With a cached list for this staff oid, navigation
						// happens at once and the fresh request only refreshes the cache. For
						// example, on a first login with no "p.rim", flag stays true and
						// navigation waits for the PermissionDataBean reply.
						if (!TextUtils.isEmpty(loginBean.getNewAppAudit())) {//新版权限
							costRoot = (HashMap<String, List<CompanyBean>>) ObjectStore.loadObject("p.rim");
							if (costRoot != null) {
								List<CompanyBean> list = costRoot.get(PrefUtils.getValue(LoginActivity.this, "staffOid", ""));
								if (list != null) {
									flag = false;
									saveSaleData(list);
									nextAction();
								}
							}
							RequestUtils.requestPermissionData(LoginActivity.this, mPermissionDataBean, Handler);
						} else {
							// Older path: every company counts as a sales company, and navigation
							// depends only on the menus saved above; with none, logout is posted
							// and its reply shows the no-menu toast.
							BaseApplication.saleCompanys = BaseApplication.companys;
							List<MenuBean> menus = BaseApplication.menus;
							if (menus != null && menus.size() > 0) {
								Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
								if (pushInfo != null) {
									mIntent.putExtra("push", pushInfo);
								}
								DebugLog.warn("onNewIntent_push_info", pushInfo != null ? pushInfo.getName() : "推送信息为空");
								LoginActivity.this.startActivity(mIntent);
								LoginActivity.this.finish();
							} else {
								logout();
							}
						}
					}
					// An error reply hides the spinner here and, in the later check, shows the
					// first message of its result list.
					if (msg.obj instanceof ErrorInfoBean) {
						progressbar.setVisibility(View.GONE);
					}
					// Permission reply: stores the list under the current staff oid, persists the
					// map, rebuilds the sales data, and navigates only when no cached list was
					// already used.
					if (msg.obj instanceof PermissionDataBean) {// 权限数据刷新
						DebugLog.warn("权限数据是否刷新了", "刷新开始");
						mPermissionDataBean = (PermissionDataBean) msg.obj;
						ArrayList<CompanyBean> companyBeans = mPermissionDataBean.getResult();
						if (costRoot == null) {
							costRoot = new HashMap<>();
						}
						costRoot.put(PrefUtils.getValue(BaseApplication.context, "staffOid", ""), companyBeans);
						ObjectStore.saveObjectWithPermissionCheck(LoginActivity.this, costRoot, "p.rim");
						saveSaleData(companyBeans);
						if (flag) {
							nextAction();
						}
						DebugLog.warn("权限数据是否刷新了", "刷新结束" + "compans" + BaseApplication.companys.size() + "---" + "sales" + BaseApplication.saleCompanys.size());
					}
					if (msg.obj instanceof ErrorInfoBean) {
						errorInfo = (ErrorInfoBean) msg.obj;
						ToastUtils.showToast(errorInfo.getResult().get(0), LoginActivity.this);
					}
					// A LogoutBean reply only comes from logout(), which this screen calls when
					// the user has no menus.
					if (msg.obj instanceof LogoutBean) {
						progressbar.setVisibility(View.GONE);
						ToastUtils.showToast("你没有任何的菜单权限,请联系管理员设置权限!", LoginActivity.this);
					}
					break;

				default:
					break;
			}
		}
	};

	/**
	 * Resets the channel token, wires the views, restores remembered credentials and may start
	 * login automatically.
	 */
	private void initView() {
		PrefUtils.putValue(this, "channelToken", null);
		this.progressbar = findViewById(R.id.login_progress);
		this.textview = (TextView) findViewById(R.id.title_Text);
		View tv_left = findViewById(R.id.title_left);
		tv_left.setVisibility(View.GONE);
		this.textview.setText(R.string.login_title);
		forget = (TextView) findViewById(R.id.login_forget);
		forget.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		forget.getPaint().setAntiAlias(true);//抗锯齿
		forget.setOnClickListener(this);
		// The forget-password link is shown only when the smsEnable value saved by an earlier
		// login is "true".
		boolean smsEnable = "true".equals(PrefUtils.getValue(this, "smsEnable", "false"));
		forget.setVisibility(smsEnable ? View.VISIBLE : View.INVISIBLE);
		this.settingLayout = findViewById(R.id.title_rightlinear);
		this.settingLayout.setOnClickListener(this);

		this.loginBtn = findViewById(R.id.login_btn);
		this.loginBtn.setOnClickListener(this);
		//登陆用户
		this.nameInput = (MyAutoCompleteTextView) findViewById(R.id.login_name);
		//记录显示
		try {
			// A failed load or cast is printed and the suggestion list simply stays empty.
			sList = (ArrayList<KeyValueBean>) ObjectStore.loadObject("u.rim");
			if (sList != null)
				uhList.addAll(sList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		nameadapter = new LoginNameAdapter(this, uhList);
		nameInput.setAdapter(nameadapter);
		nameInput.setOnItemClickListener(this);
		this.password = (EditText) findViewById(R.id.login_password);

		// Restores the name and password saved by login; both are blank when the user chose not to
		// remember them.
		nameInput.setText(PrefUtils.getValue(this, "username", ""));
		password.setText(PrefUtils.getValue(this, "password", ""));
		nameInput.setSelection(nameInput.getText().length());
		password.setSelection(password.getText().length());
		this.rememberroot = (SwitchView) findViewById(R.id.login_remenber);
		// Tapping the label toggles the checkbox; autoLogin is assigned below, before any click
		// can reach this listener.
		findViewById(R.id.autoLoginTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (autoLogin.isChecked()) {
					autoLogin.setChecked(false);
				} else {
					autoLogin.setChecked(true);
				}
			}
		});

		autoLogin = (SmoothCheckBox) findViewById(R.id.autoLogin);
		autoLogin.setChecked(PrefUtils.getValue(this, "autologin", false));
		// Auto-login needs both the saved setting and a non-empty saved name; autoLogin must be
		// bound first because login reads its checked state.
		if (PrefUtils.getValue(this, "autologin", false) && !TextUtils.isEmpty(PrefUtils.getValue(this, "username", ""))) {
			login();
		}

		// The trainee login entry appears only for one package name or when debug logging is
		// enabled.
		if ("com.ellelix.airport".equals(AppConstants.appPackage) || DebugLog.enabled) {
			View trainPersonLoginTv = findViewById(R.id.trainPersonTv);
			trainPersonLoginTv.setVisibility(View.VISIBLE);
			trainPersonLoginTv.setOnClickListener(this);
		}

		// A pending push payload starts login unless the visible spinner shows that auto-login
		// already started one.
		permissionSetting();
		PushUtils.initPush(this);
		if (pushInfo != null && progressbar.getVisibility() != View.VISIBLE)
			login();

	}

	/**
	 * Lets BaseActivity reach this screen's response handler.
	 */
	@Override
	public Handler bindHandler() {
		return Handler;
	}

	/**
	 * Picks the first sales company that has at least one project and stores it and its first
	 * project as the current selection, overwriting the companyId saved during login. For example,
	 * with companies [A with no projects, B with projects p1 and p2], companyId becomes B and
	 * projectoid p1. It then opens MainActivity, or posts logout when there are no menus.
	 */
	public void nextAction() {
		progressbar.setVisibility(View.GONE);

		List<MenuBean> menu = BaseApplication.menus;
		if (menu != null && menu.size() > 0) {
			if (BaseApplication.saleCompanys != null && BaseApplication.saleCompanys.size() > 0) {
				for (int i = 0; i < BaseApplication.saleCompanys.size(); i++) {
					if (BaseApplication.saleCompanys.get(i) != null && BaseApplication.saleCompanys.get(i).getProject() != null && BaseApplication.saleCompanys.get(i).getProject().size() > 0) {
						PrefUtils.putValue(this, "companyId", BaseApplication.saleCompanys.get(i).getOid());
						PrefUtils.putValue(this, "companyName", BaseApplication.saleCompanys.get(i).getName());
						PrefUtils.putValue(this, "projectoid", BaseApplication.saleCompanys.get(i).getProject().get(0).getKey());
						PrefUtils.putValue(this, "projectName", BaseApplication.saleCompanys.get(i).getProject().get(0).getValue());
						PrefUtils.putValue(this, "marketing", BaseApplication.saleCompanys.get(i).getProject().get(0).isSale());
						PrefUtils.putValue(this, "tenantry", BaseApplication.saleCompanys.get(i).getProject().get(0).isRent());
						PrefUtils.putValue(this, "spradic", BaseApplication.saleCompanys.get(i).getProject().get(0).isSporadic());
						break;
					}
				}

			}

			Intent mIntent = new Intent(LoginActivity.this, MainActivity.class);
			if (pushInfo != null) {
				mIntent.putExtra("push", pushInfo);
			}
			DebugLog.warn("push", pushInfo != null ? pushInfo.getName() : "推送信息为空");
			LoginActivity.this.startActivity(mIntent);
			LoginActivity.this.finish();
		} else {
			logout();
		}
	}

	/**
	 * 按钮的点击响应
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_btn:
				// The login button first makes sure the rim/obj folder exists and reruns
				// permissionSetting, so folders are created even if storage permission was granted
				// after start-up.
				String imagepath = Environment.getExternalStorageDirectory() + "/rim" + "/" + "obj";
				File fileobj = new File(imagepath);
				if (!fileobj.exists()) {
					fileobj.mkdirs();
				}
				permissionSetting();
				DebugLog.warn("dir:", fileobj.getAbsolutePath() + "---" + fileobj.exists());
				ToastUtils.hideKeyboard(password, LoginActivity.this);
				login();
				break;
			case R.id.login_forget://忘记密码
				startActivity(new Intent(LoginActivity.this, ForgetActivity.class));
				break;
			case R.id.title_rightlinear://设置
				startActivity(new Intent(LoginActivity.this, SetUrlActivity.class));
				break;
			case R.id.trainPersonTv:
				startActivity(new Intent(LoginActivity.this, TrainPersonLoginActivity.class));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The push extra is read before initView because initView may start login on the strength
		// of pushInfo.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		icon = (ImageView) findViewById(R.id.appIcon);
		icon.setImageResource(BaseApplication.icon);
		TextView tv = (TextView) findViewById(R.id.title_right);
		ViewUtils.applyTitleStyle(tv);
		BaseApplication.addActivity(this);
		Serializable extra = getIntent().getSerializableExtra("push");
		if (extra instanceof BaseVO) {
			pushInfo = (BaseVO) extra;
		}
		initView();
		try {
			Event countEvent = new CountEvent("rim");//计数点
			countEvent.addKeyValue("brand", Build.BRAND.toLowerCase());
			countEvent.addKeyValue("system", "android " + DeviceUtils.getSystemVersion());
			JAnalyticsInterface.onEvent(this, countEvent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// HMSAgent connect and token requests run only when the stored pushType equals this
		// literal; the default value differs, so by default they are skipped. Their results are
		// only logged.
		if ("华为".equals(PrefUtils.getValue(this, "pushType", "极光"))) {
			HMSAgent.connect(this, new ConnectHandler() {
				@Override
				public void onConnect(int rst) {
					DebugLog.warn("huawei onConnect", rst + "");
				}
			});
			HMSAgent.Push.getToken(new GetTokenHandler() {
				@Override
				public void onResult(int rtnCode) {
					DebugLog.warn("huawei getToken", rtnCode + "");
				}
			});
		}

	}

	/**
	 * 自动匹配中的item点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Relies on the suggestion row carrying its KeyValueBean as a tag under the layout id; the
		// choice fills both the name and the password fields.
		selectedUser = (KeyValueBean) view.getTag(R.layout.listview_autocomplete_item);
		nameInput.setText(selectedUser.getKey());
		nameInput.setSelection(nameInput.getText().length());
		password.setText(selectedUser.getValue());
		password.setSelection(password.getText().length());
	}

	/**
	 * 程序运行时，再接收到push信息时，放入到Extra中
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes getIntent return the new intent; pushInfo changes only when the new
		// extra is a BaseVO, and no login is started here.
		super.onNewIntent(intent);
		setIntent(intent);
		Serializable extra = getIntent().getSerializableExtra("push");
		if (extra instanceof BaseVO) {
			pushInfo = (BaseVO) extra;
		}
	}

	/**
	 * 权限设置
	 */
	public void permissionSetting() {
		try {
			VoiceInputHelper.requestPermissions(this);
			rimPath = Environment.getExternalStorageDirectory() + "/rim";
			rimDir = new File(rimPath);

			//照片文件
			file = new File(rimDir, "image");
			//相机文件
			file2 = new File(rimDir, "photo");
			//录音文件
			voiceFile = new File(rimDir, "voice");
			//其他可打开文件
			fileFile = new File(rimDir, "files");
			//缓存文件夹
			File cacheFile = new File(rimDir, "cache");
			// 签名文件
			File signFile = new File(rimDir, "sign");
			//打印看看文件存不存在
			DebugLog.warn("文件是否存在", rimDir.exists() + "-" + file.exists() + "-" + file2.exists() + "-" + voiceFile.exists() + "-" + fileFile.exists());
			//没有就创建
			if (!rimDir.exists()) {
				rimDir.mkdirs();
			}
			if (!file.exists()) {
				file.mkdirs();
			}
			if (!file2.exists()) {
				file2.mkdirs();
			}
			if (!voiceFile.exists()) {
				voiceFile.mkdirs();
			}
			if (!fileFile.exists()) {
				fileFile.mkdirs();
			}
			if (!cacheFile.exists()) {
				cacheFile.mkdirs();
			}
			// The limit is 100 × 1024 × 1024 = 104,857,600 bytes; each folder above it is deleted
			// whole through FileDownloadUtils.deleteFile.
			if (dirSize(cacheFile) > 100 * 1024 * 1024) {
				FileDownloadUtils.deleteFile(cacheFile);
			}
			if (dirSize(fileFile) > 100 * 1024 * 1024) {
				FileDownloadUtils.deleteFile(fileFile);
			}
			if (dirSize(voiceFile) > 100 * 1024 * 1024) {
				FileDownloadUtils.deleteFile(voiceFile);
			}
			if (dirSize(file) > 100 * 1024 * 1024) {
				FileDownloadUtils.deleteFile(file);
			}
			if (dirSize(file2) > 100 * 1024 * 1024) {
				FileDownloadUtils.deleteFile(file2);
			}

			BaseApplication.photopath = file2.getAbsolutePath();
			BaseApplication.imagepath = file.getAbsolutePath();
			BaseApplication.voicepath = voiceFile.getAbsolutePath();
			BaseApplication.filepath = fileFile.getAbsolutePath();
			BaseApplication.cachepath = cacheFile.getAbsolutePath();
			BaseApplication.signpath = signFile.getAbsolutePath();
			// The sign folder's path is published, but any existing sign folder is deleted on
			// every call.
			if (signFile.exists()) {
				FileDownloadUtils.deleteFile(signFile);
			}
			//打印文件存储的路径
			DebugLog.warn("文件的路径", BaseApplication.filepath + BaseApplication.imagepath + BaseApplication.voicepath + BaseApplication.photopath + "==" + Environment.getExternalStorageDirectory());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	/**
	 * Builds the service address, records the chosen name in the suggestion list, and posts the
	 * credentials; the visible spinner marks the request as in flight.
	 */
	private void login() {
		serviceUrl = AppConstants.httpPrefix+ PrefUtils.getServerHost(this)+"/ws/wadl/message/invoke";
		//获取用户名
		String username = nameInput.getText().toString();
		String passwordText = password.getText().toString();
		// Saved before the empty-name check, so the auto-login choice is kept even when no request
		// is sent.
		PrefUtils.putValue(this, "autologin", autoLogin.isChecked());
		// An empty name stops here with a toast and no request.
		if (TextUtils.isEmpty(username)) {
			ToastUtils.showToast(R.string.un_empty, this);
			return;
		}
		selectedUser = new KeyValueBean();
		selectedUser.setKey(username);
		selectedUser.setValue(passwordText);
		uhList = nameadapter.getList();
		// Removal uses KeyValueBean equality, so relogging an entry moves it to the front: [b, a]
		// becomes [a, b]. When neither remember nor auto-login is on, the entry is dropped and the
		// saved name and password are cleared.
		if (uhList.contains(selectedUser)) {
			uhList.remove(selectedUser);
		}
		if (rememberroot.isOpened() || autoLogin.isChecked()) {
			uhList.add(0, selectedUser);
			//保存用户名
			PrefUtils.putValue(this, "username", username);
			//保存密码
			PrefUtils.putValue(this, "password", passwordText);
		} else {
			PrefUtils.putValue(this, "username", "");
			PrefUtils.putValue(this, "password", "");
		}
		ObjectStore.saveObjectWithPermissionCheck(this, uhList, "u.rim");
		try {
			rp = new RequestParams(serviceUrl);
			// The body looks like {"serviceCode":"login","serviceParamList":[name, password]}.
			JSONArray array = new JSONArray();
			array.put(username);
			array.put(passwordText);
			JSONObject object = new JSONObject();
			object.put("serviceCode", "login");
			object.put("serviceParamList", array);
			// 日志中不输出密码
			DebugLog.warn(getClass().toString(), "serviceCode=login, user=" + username);
			rp.setRequestBody(new StringBody(object.toString(), "utf-8"));
			rp.setAsJsonContent(true);
			progressbar.setVisibility(View.VISIBLE);
			BaseApplication.POST(rp, loginfo, errorInfo, Handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存营销相关的信息
	 */
	private void saveSaleData(List<CompanyBean> companyBeans) {
		BaseApplication.projectSales = new HashMap<>();
		BaseApplication.saleCompanys = new ArrayList<>();
		BaseApplication.companyInfos = new ArrayList<>();
		if (companyBeans != null && companyBeans.size() > 0){
			for (CompanyBean cb : companyBeans) {
				CompanyBean bean = new CompanyBean();
				bean.setSales(cb.getSales() == null ? new ArrayList<>() : cb.getSales());
				bean.setFormat(cb.getFormat());
				bean.setName(cb.getName());
				bean.setCode(cb.getCode());
				bean.setOid(cb.getOid());
				bean.setMenus(cb.getMenus());
				bean.setProject(new ArrayList<KeyValueBean>());
				bean.setAllProject(cb.getAllProject());
				if (cb.getProject() != null) {
					for (KeyValueBean oj : cb.getProject()) {
						DebugLog.warn("moduleCon:"+oj.getValue(),oj.getModuleCon());
						KeyValueBean object = new KeyValueBean(oj.getKey(), oj.getValue());
						object.setRent(oj.isRent());//出租
						object.setSale(oj.isSale());// 销售
						object.setSporadic(oj.isSporadic());//散户
						object.setSales(oj.getSales());
						object.setModuleCon(oj.getModuleCon());
						// 指定了模块时只保留包含模块3的项目
						if (oj.getModuleCon() != null) {
							String[] moduleCon = object.getModuleCon().split(",");
							List<String> item = new ArrayList<>();
							Collections.addAll(item, moduleCon);
							if (!item.contains("3")) {
								continue;
							}
						}
						// The first project reaching this point becomes the default selection only
						// when none is stored yet.
						if (TextUtils.isEmpty(PrefUtils.getValue(LoginActivity.this, "projectoid", ""))) {
							PrefUtils.putValue(LoginActivity.this, "projectoid", oj.getKey());
							PrefUtils.putValue(LoginActivity.this, "projectName", oj.getValue());
						}
						object.setIntentionRegions(oj.getIntentionRegions());
						// Projects with their own sales list are recorded in projectSales; a
						// missing list gets an empty one, and the company's sales are then
						// inserted at the front.
						if(object.getSales()!=null){
							BaseApplication.projectSales.put(object.getKey(), object.getSales());
						}else{
							object.setSales(new ArrayList<>());
						}
						if(cb.getSales()!=null){
							object.getSales().addAll(0,cb.getSales());
						}
						if (object.isSale()||object.isRent()) {
							bean.getProject().add(object);
						}
						DebugLog.warn(cb.getName()+"--项目："+object.getValue(),"销售员："+object.getSales().size());
					}
				}
				DebugLog.warn("公司："+bean.getName(),"销售员："+bean.getSales().size());
				// Each company is added to both lists, even when none of its projects were kept.
				BaseApplication.saleCompanys.add(bean);
				BaseApplication.companyInfos.add(bean);
			}
		}

	}

	/**
	 * Sums file lengths recursively; listFiles returns null for a plain file or an unreadable
	 * folder, in which case that path's own length is returned, and a missing path gives 0.
	 */
	private long dirSize(File dir) {
		File[] children = dir.listFiles();
		if (children == null) {
			return dir.length();
		}
		long size = 0;
		for (File child : children) {
			size += child.isDirectory() ? dirSize(child) : child.length();
		}
		return size;
	}

	/**
	 * Posts a logout with the stored session id; its LogoutBean reply produces the no-menu toast,
	 * and no error object is supplied.
	 */
	private void logout() {
		rp = new RequestParams(serviceUrl);
		try {
			logoutJson = new JSONObject();
			logoutJson.put("serviceCode", "logout");
			logoutJson.put("sessionID", PrefUtils.getSessionId(this));
			rp.setRequestBody(new StringBody(logoutJson.toString(), "utf-8"));
			rp.setAsJsonContent(true);
			// 日志中不输出sessionID
			DebugLog.warn("网络请求的数据", "serviceCode=logout");
			BaseApplication.POST(rp, myLogoutBean, null, Handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
