/*
 * Sets up the process at start: it keeps the application context in a static field and initialises
 * xUtils, which POST and bind then use for HTTP and images. The static fields hold session data
 * that is filled after login, read from any screen, and kept as long as the process lives. Screens
 * register in activities through addActivity and removeActivity, and toLoginActivity uses that
 * list to finish them all before opening the login screen.
 */
package com.ellelix.collaboration.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.SalesBean;
import com.ellelix.collaboration.bean.UIBean;
import com.ellelix.collaboration.utils.ObjectStore;
import com.google.gson.Gson;
import com.hanweite.rimcould.R;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ResponseCallback;

/**
 * 应用：初始化 xUtils，保存登录后的公司、项目、菜单等全局数据
 */
public class BaseApplication extends Application {
	/**
	 * Null until onCreate runs, and toLoginActivity starts the login screen from it.
	 */
	public static Context context;
	public static int icon = R.mipmap.ic_launcher;
	public static boolean loginModel;

	// 客户保护模式（重复客户的判断方式）
	public static final int CHECKMODE_ID = 1;
	public static final int CHECKMODE_NAME_TEL = 2;
	public static final int CHECKMODE_NAME = 3;
	public static final int CHECKMODE_TEL = 4;
	/**
	 * Holds one of the four CHECKMODE_ constants and defaults to name plus phone.
	 */
	public static int CHECKMODE = CHECKMODE_NAME_TEL;

	public static Map<String, String> levelColors = new HashMap<>();
	public static boolean mapShow;
	public static ArrayList<CompanyBean> companys = new ArrayList<>();
	public static ArrayList<CompanyBean> saleCompanys = new ArrayList<>();
	public static List<CompanyBean> companyInfos = new ArrayList<>();
	public static Map<String, ArrayList<SalesBean.SalesVO>> projectSales = new HashMap<>();
	public static List<MenuBean> menus = new ArrayList<>();
	public static int saleReportMonthStartDay = 1;
	public static String monthStartDayType;

	public static String photopath;
	public static String imagepath;
	public static String voicepath;
	public static String filepath;
	public static String cachepath;
	public static String signpath;

	private static UIBean uiBean;
	/**
	 * toLoginActivity finishes only the screens registered in this list.
	 */
	private static final List<Activity> activities = new ArrayList<>();

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		x.Ext.init(this);
	}

	public static void setUiBean(UIBean bean) {
		uiBean = bean;
	}

	public static UIBean getUiBean() {
		return uiBean;
	}

	public static void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * 界面销毁时移出，不再留在内存里（BaseActivity.onDestroy 调用）
	 */
	public static void removeActivity(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 提交请求，返回结果由 ResponseCallback 解析后发给 handler
	 */
	public static void POST(RequestParams params, MyTag response, MyTag error, Handler handler) {
		// Asynchronous: the method returns at once, and the callback later passes the parsed
		// response or the error tag on to the handler.
		x.http().post(params, new ResponseCallback(response, error, handler));
	}

	/**
	 * 保存公司的菜单：编码是另一菜单编码开头的为子菜单（分享类型、成本报表等）。
	 * menus 是主界面显示的菜单；"i.rim" 按编码保存全部菜单，"t.rim" 按编码保存子菜单
	 */
	public static void saveMenus(CompanyBean companyBean) {
		List<MenuBean> all = companyBean.getMenus() == null ? new ArrayList<MenuBean>() : companyBean.getMenus();
		HashMap<String, MenuBean> items = new HashMap<>();
		HashMap<String, MenuBean> children = new HashMap<>();
		for (MenuBean menu : all) {
			items.put(menu.getCode(), menu);
		}
		menus = new ArrayList<>();
		for (MenuBean menu : all) {
			boolean child = false;
			for (String code : items.keySet()) {
				// A menu is a child when its code begins with a different menu's code. With codes
				// "01" and "0102", "0102" starts with "01" and goes to children, while "01" stays
				// in menus. Equal codes are skipped so that a menu is never treated as its own
				// parent.
				if (!code.equals(menu.getCode()) && menu.getCode().startsWith(code)) {
					child = true;
				}
			}
			if (child) {
				children.put(menu.getCode(), menu);
			} else {
				menus.add(menu);
			}
		}
		// items holds every menu, children and top-level ones alike, and when two menus share a
		// code the last one is kept.
		ObjectStore.saveObject(items, "i.rim");
		ObjectStore.saveObject(children, "t.rim");
	}

	/**
	 * 登录失效：关闭所有界面，回到登录界面
	 */
	public static void toLoginActivity() {
		for (Activity activity : activities) {
			if (!activity.isFinishing()) activity.finish();
		}
		// Cleared after the loop rather than during it, so the for-each over the list is not
		// disturbed.
		activities.clear();
		Intent intent = new Intent(context, LoginActivity.class);
		// NEW_TASK is required to start an Activity from the application context, and CLEAR_TASK
		// drops whatever remains of the old task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		context.startActivity(intent);
	}

	/**
	 * 公司列表的副本（逐个复制），调用方修改项目等内容不影响登录时保存的数据
	 */
	public static List<CompanyBean> getNewComList(List<CompanyBean> companies) {
		List<CompanyBean> copies = new ArrayList<>();
		// A null list gives an empty result.
		if (companies == null) return copies;
		Gson gson = new Gson();
		for (CompanyBean company : companies) {
			try {
				// Serialising to JSON and back builds a separate object graph, so later edits to a
				// copy do not reach the stored company.
				copies.add(gson.fromJson(gson.toJson(company), CompanyBean.class));
			} catch (Exception e) {
				// If the round trip throws, the original object is added instead, and edits to it
				// will change the shared data.
				copies.add(company);
			}
		}
		return copies;
	}

	/**
	 * 显示图片：本地文件路径或服务器地址
	 */
	public static void bind(ImageView imageView, String path) {
		x.image().bind(imageView, path);
	}
}
