package com.ellelix.collaboration.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：当前公司和用户的菜单
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BaseApplication.addActivity(this);
		findViewById(R.id.title_left).setVisibility(android.view.View.GONE);
		((TextView) findViewById(R.id.title_Text)).setText(PrefUtils.getValue(this, "companyName", ""));
		List<String> names = new ArrayList<>();
		for (MenuBean menu : BaseApplication.menus) {
			names.add(menu.getName());
		}
		ListView menuList = (ListView) findViewById(R.id.menuList);
		menuList.setAdapter(new ArrayAdapter<>(this, R.layout.listview_menu_item, R.id.menuName, names));
	}

	@Override
	public Handler bindHandler() {
		return null;
	}
}
