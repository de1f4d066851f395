/*
 * Main menu screen. onCreate copies the user's menus from BaseApplication into a list view, and a
 * click looks up the menu code in SCREENS. Activity classes are started with menuCode, struId and
 * title extras. Fragment classes are added over the menu in pageContainer, with the same values as
 * arguments. A back-stack listener hides the menu page while any fragment is stacked and shows it
 * again once the stack is empty. Logout clears the session only after the server's LogoutBean
 * reply.
 */
package com.ellelix.collaboration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.activity.tools.CustomerTraceReportActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.quest.AddNewQuestActivity;
import com.ellelix.collaboration.activity.transcation.TranscationBaseActivity;
import com.ellelix.collaboration.activity.tools.NewCustomerDataActivity;
import com.ellelix.collaboration.activity.user.ReviewActivity;
import com.ellelix.collaboration.activity.user.SettingActivity;
import com.ellelix.collaboration.activity.user.WorkflowActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.LogoutBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.ProblemFeeFilerInfo;
import com.ellelix.collaboration.fragment.Home2Fragment;
import com.ellelix.collaboration.fragment.RealCostAnalysisFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.washing.fragment.ChargebacksFragment;
import com.hanweite.rimcould.R;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面：当前公司和用户的菜单，点击菜单打开对应的界面（Activity 另开界面，Fragment 在本界面中显示，返回键回到菜单）；
 * 有销售或租赁首页菜单时先显示首页；设置、退出登录
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * 菜单编码 → 界面（Activity 或 Fragment）
	 */
	static final Map<String, Class<?>> SCREENS = new HashMap<>();

	static {
		// Several codes share one class, which tells them apart by the menuCode it receives. A
		// code missing from this map shows the menu_unavailable toast when clicked.
		SCREENS.put("0082100g1001", Home2Fragment.class);
		SCREENS.put("0082100g1002", Home2Fragment.class);
		SCREENS.put("0082100K1001", com.ellelix.collaboration.activity.home.HomeXSActivity.class);
		SCREENS.put("0082100K1002", com.ellelix.collaboration.activity.home.HomeRZActivity.class);
		SCREENS.put("0082100K1003", com.ellelix.collaboration.activity.home.HomeProductActivity.class);
		SCREENS.put("0082100K1004", com.ellelix.collaboration.activity.home.HomeLRActivity.class);
		SCREENS.put("0082100K1005", com.ellelix.collaboration.activity.home.HomeTRCCActivity.class);
		SCREENS.put("0082100K1006", com.ellelix.collaboration.activity.home.HomeHZActivity.class);
		SCREENS.put("0082100K1007", com.ellelix.collaboration.activity.home.CompanyHtChangeSignActivity.class);
		SCREENS.put("0082100g1003", com.ellelix.collaboration.fragment.salereport.SaleReportFragment.class);
		SCREENS.put("0082300C1001", com.ellelix.collaboration.charts.ChartsActivity.class);
		SCREENS.put("0082100K1008", com.ellelix.collaboration.activity.home.ContaractDetailActivity.class);
		SCREENS.put("0082100g1004", com.ellelix.collaboration.fragment.tools.SaleProgressContainerFragment.class);
		SCREENS.put("0082100I", TranscationBaseActivity.class);
		SCREENS.put("0082100R1001", TranscationBaseActivity.class);
		SCREENS.put("0082100R1002", TranscationBaseActivity.class);
		SCREENS.put("0082100R1006", TranscationBaseActivity.class);
		SCREENS.put("0082100H1001", HouseDataActivity.class);
		SCREENS.put("0082400A", RealCostAnalysisFragment.class);
		SCREENS.put("0082400B1001", com.ellelix.collaboration.fragment.CostMainFragment.class);
		SCREENS.put("0082300T1001", NewCustomerDataActivity.class);
		SCREENS.put("0082300T1002", CustomerTraceReportActivity.class);
		SCREENS.put("0082300T1003", com.ellelix.collaboration.activity.tools.CustomerQuestionActivity.class);
		SCREENS.put("0082800Q1001", com.ellelix.collaboration.fragment.ChannelFragment.class);
		SCREENS.put("0082600W1001", WorkflowActivity.class);
		SCREENS.put("0082500U1001", com.ellelix.collaboration.fragment.urge.JobListFragment.class);
		SCREENS.put("0082500U1002", com.ellelix.collaboration.fragment.urge.NewUrgeListFragment.class);
		SCREENS.put("0082500U1003", AddNewQuestActivity.class);
		SCREENS.put("0082500U1004", com.ellelix.collaboration.fragment.urge.JobListFragment.class);
		SCREENS.put("0082500U1005", com.ellelix.collaboration.fragment.urge.JobListFragment.class);
		SCREENS.put("0082500U1006", com.ellelix.collaboration.fragment.urge.NewUrgeListFragment.class);
		SCREENS.put("0082500U1007", com.ellelix.collaboration.fragment.urge.NewUrgeListFragment.class);
		SCREENS.put("0082500U1008", AddNewQuestActivity.class);
		SCREENS.put("0082500U1009", AddNewQuestActivity.class);
		SCREENS.put("0082700X1001", ChargebacksFragment.class);
		SCREENS.put("0082300T1004", com.ellelix.collaboration.activity.tools.CustomerChooseActivity.class);
	}

	/**
	 * 任务、部门督办菜单 → 列出的状态 divisionStatus（1 督办中, 2 进行中, 3 已完成）
	 */
	static final Map<String, Integer> DIVISION_STATUS = new HashMap<>();

	static {
		// Only Fragment codes appear here. showPage passes the value as the divisionStatus
		// argument; for example, 0082500U1005 opens JobListFragment with 3.
		DIVISION_STATUS.put("0082500U1001", 1);
		DIVISION_STATUS.put("0082500U1002", 1);
		DIVISION_STATUS.put("0082500U1004", 2);
		DIVISION_STATUS.put("0082500U1005", 3);
		DIVISION_STATUS.put("0082500U1006", 2);
		DIVISION_STATUS.put("0082500U1007", 3);
	}

	/**
	 * 问题表单的菜单编码 → 问题类型（rectificationType）：3 问题反馈，1 工程巡检，2 会议任务
	 */
	static final Map<String, String> QUEST_TYPES = new HashMap<>();

	static {
		// Each of the three AddNewQuestActivity codes in SCREENS has an entry, so onItemClick
		// always sends a non-null rectificationType for them; for example, 0082500U1008 sends "1".
		QUEST_TYPES.put("0082500U1003", "3");
		QUEST_TYPES.put("0082500U1008", "1");
		QUEST_TYPES.put("0082500U1009", "2");
	}

	/**
	 * Filled in the same loop and order as the adapter's names, so a list position indexes
	 * straight into it. Because it is a separate list, later additions to or removals from
	 * BaseApplication.menus do not affect this screen.
	 */
	private final List<MenuBean> menus = new ArrayList<>();

	/**
	 * Only logout goes through this handler. On a LogoutBean reply the stored session id is
	 * overwritten with an empty string before the app returns to the login screen.
	 */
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
		final View menuPage = findViewById(R.id.menuPage);
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				// The menu is visible exactly when the back stack is empty. showPage pushes one
				// entry per opened page, and the back key pops it.
				menuPage.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
			}
		});
		// 重建时恢复的页面已在返回栈中
		menuPage.setVisibility(getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE);
		// Runs only on a fresh start, and only for the first menu mapped to Home2Fragment. After a
		// rebuild the fragment manager brings back the earlier pages itself, so adding the page
		// again would stack a duplicate.
		for (MenuBean menu : menus) {
			if (savedInstanceState == null && SCREENS.get(menu.getCode()) == Home2Fragment.class) {
				showPage(menu);
				break;
			}
		}
		// 登录界面转来的推送（"push"，一封邮件）：打开审批界面显示这封邮件
		Serializable push = getIntent().getSerializableExtra("push");
		// Anything under "push" that is not a BaseVO is ignored.
		if (push instanceof BaseVO) {
			startActivity(new Intent(this, ReviewActivity.class).putExtra("push", push));
		}
	}

	/**
	 * 在主界面中显示菜单对应的 Fragment，返回键回到菜单
	 */
	private void showPage(MenuBean menu) {
		// newInstance needs a public no-argument constructor. Any exception, including a code with
		// no SCREENS entry, is printed and leaves the menu showing.
		try {
			Fragment page = (Fragment) SCREENS.get(menu.getCode()).newInstance();
			Bundle args = new Bundle();
			args.putString("menuCode", menu.getCode());
			args.putString("struId", menu.getStruId());
			args.putString("title", menu.getName());
			// containsKey guards the unboxing, which would throw on a missing key.
			if (DIVISION_STATUS.containsKey(menu.getCode())) args.putInt("divisionStatus", DIVISION_STATUS.get(menu.getCode()));
			// 销售报表的时间标签(本月、上月……)给出起止日期
			if (page instanceof com.ellelix.collaboration.fragment.salereport.SaleReportFragment) args.putString("dateType", "date");
			page.setArguments(args);
			// add, not replace, puts each page on top of those already in pageContainer.
			// addToBackStack names the entry by menu code, so one back press removes just this
			// page.
			getSupportFragmentManager().beginTransaction().add(R.id.pageContainer, page).addToBackStack(menu.getCode()).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuBean menu = menus.get(position);
		Class<?> screen = SCREENS.get(menu.getCode());
		if (screen == null) {
			ToastUtils.showToast(R.string.menu_unavailable, this);
			return;
		}
		// Tests the class itself before any instance exists, so Fragment codes never reach the
		// Intent path below.
		if (Fragment.class.isAssignableFrom(screen)) {
			showPage(menu);
			return;
		}
		Intent intent = new Intent(this, screen);
		intent.putExtra("menuCode", menu.getCode());
		intent.putExtra("struId", menu.getStruId());
		intent.putExtra("title", menu.getName());
		// Compared by class, so all three question codes take this branch.
		if (screen == AddNewQuestActivity.class) {
			// 问题表单：用户的公司及其项目，菜单对应的问题类型
			ArrayList<ProblemFeeFilerInfo.CompanyBean> companys = new ArrayList<>();
			for (CompanyBean company : BaseApplication.companys) {
				// Copies oid, name and project into the ProblemFeeFilerInfo bean, so the list
				// extra carries that type rather than the CompanyBean objects from
				// BaseApplication.
				ProblemFeeFilerInfo.CompanyBean copy = new ProblemFeeFilerInfo.CompanyBean();
				copy.setOid(company.getOid());
				copy.setName(company.getName());
				copy.setProject(company.getProject());
				companys.add(copy);
			}
			intent.putExtra("companys", companys);
			intent.putExtra("rectificationType", QUEST_TYPES.get(menu.getCode()));
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_rightlinear:
				startActivity(new Intent(this, SettingActivity.class));
				break;
			case R.id.logoutTv:
				// Sends an empty argument array. Because the session is cleared only in the
				// handler after success, a failed logout leaves the stored session id as it was.
				RequestUtils.request(this, "logout", new JSONArray(), new LogoutBean(), handler);
				break;
		}
	}

	@Override
	public Handler bindHandler() {
		return handler;
	}
}
