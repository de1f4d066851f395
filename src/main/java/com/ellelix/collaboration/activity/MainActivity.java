package com.ellelix.collaboration.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.activity.tools.CustomerTraceReportActivity;
import com.ellelix.collaboration.activity.tools.NewCustomerDataActivity;
import com.ellelix.collaboration.activity.user.SettingActivity;
import com.ellelix.collaboration.activity.user.WorkflowActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.LogoutBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面：当前公司和用户的菜单，点击菜单打开对应的界面；设置、退出登录
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 菜单编码 → 界面
	 */
	static final Map<String, Class<? extends Activity>> SCREENS = new HashMap<>();

	static {
		SCREENS.put("0082300T1001", NewCustomerDataActivity.class);
		SCREENS.put("0082300T1002", CustomerTraceReportActivity.class);
		SCREENS.put("0082600W1001", WorkflowActivity.class);
	}

	private final List<MenuBean> menus = new ArrayList<>();

	private final Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			if (msg.obj instanceof LogoutBean) {
				PrefUtils.saveSessionId(MainActivity.this, "");
				BaseApplication.toLoginActivity();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BaseApplication.addActivity(this);
		findViewById(R.id.title_left).setVisibility(View.GONE);
		((TextView) findViewById(R.id.title_Text)).setText(PrefUtils.getValue(this, "companyName", ""));
		((TextView) findViewById(R.id.title_right)).setText(R.string.setting);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		findViewById(R.id.logoutTv).setOnClickListener(this);
		List<String> names = new ArrayList<>();
		for (MenuBean menu : BaseApplication.menus) {
			menus.add(menu);
			names.add(menu.getName());
		}
		ListView menuList = (ListView) findViewById(R.id.menuList);
		menuList.setAdapter(new ArrayAdapter<>(this, R.layout.listview_menu_item, R.id.menuName, names));
		menuList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuBean menu = menus.get(position);
		Class<? extends Activity> screen = SCREENS.get(menu.getCode());
		if (screen == null) {
			ToastUtils.showToast(R.string.menu_unavailable, this);
			return;
		}
		Intent intent = new Intent(this, screen);
		intent.putExtra("menuCode", menu.getCode());
		intent.putExtra("struId", menu.getStruId());
		intent.putExtra("title", menu.getName());
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_rightlinear:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			case R.id.logoutTv:
				RequestUtils.request(this, "logout", new JSONArray(), new LogoutBean(), handler);
				break;
		}
	}

	@Override
	public Handler bindHandler() {
		return handler;
	}
}
