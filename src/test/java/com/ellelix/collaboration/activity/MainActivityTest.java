/*
 * Tests the main screen reached through loginAs from AppTest: the home page shown first, menu rows
 * that start a screen or swap a page, and the settings screen's push switch saved through the
 * server. It also covers logout followed by a request still using the old session. Fragment
 * transactions and posted work run only when the main looper is idled, so the tests idle it before
 * reading fragments. Server replies are awaited with waitUntil.
 */
package com.ellelix.collaboration.activity;

import static com.ellelix.collaboration.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.user.SettingActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.NotiBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.activity.user.WorkflowActivity;
import com.ellelix.collaboration.fragment.Home2Fragment;
import com.ellelix.collaboration.fragment.RealCostAnalysisFragment;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.weight.SwitchView;
import com.hanweite.rimcould.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import server.ReplacementServer;

import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;

public class MainActivityTest extends AppTest {

	@Test
	public void mainScreenShowsTheHomePageFirstAndKeepsSubMenusByCode() {
		MainActivity main = loginAs("zhangsan", "123456");
		// Idling runs the pending fragment transaction that puts Home2Fragment into pageContainer.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.pageContainer) instanceof Home2Fragment);
		// Leaves the home page as a back press would, before the menu list is used.
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		assertEquals("交易", menus.getAdapter().getItem(2));
		// i.rim holds every menu by code and t.rim only the children, loaded back through
		// ObjectStore.
		HashMap<String, MenuBean> all = (HashMap<String, MenuBean>) ObjectStore.loadObject("i.rim");
		HashMap<String, MenuBean> children = (HashMap<String, MenuBean>) ObjectStore.loadObject("t.rim");
		assertEquals("销售日报", all.get("0082100g1001").getName());
		assertEquals("分享日报", children.get("0082100g10011001").getName());
		// Example: the top-level code 0082100g1001 is absent from the children, while
		// 0082100g10011001, the same code plus four characters, is there.
		assertFalse(children.containsKey("0082100g1001"));
	}

	/**
	 * Rows match BaseApplication.menus index for index, so a name's index is its row; a missing
	 * name fails the test with an AssertionError naming it.
	 */
	private int menuPosition(String name) {
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			if (name.equals(BaseApplication.menus.get(i).getName())) return i;
		}
		throw new AssertionError("no menu " + name);
	}

	@Test
	public void aMenuOpensItsScreenOrShowsItsPageUntilBack() {
		MainActivity main = loginAs("zhangsan", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		int approvals = menuPosition("审批");
		// No row view is passed, only the position as both position and id.
		menus.performItemClick(null, approvals, approvals);
		Intent next = nextScreen(main);
		assertEquals(WorkflowActivity.class.getName(), next.getComponent().getClassName());
		// The menu's code travels under struId.
		assertEquals("0082600W1001", next.getStringExtra("struId"));

		int cost = menuPosition("成本");
		menus.performItemClick(null, cost, cost);
		// The page swap is a fragment transaction and needs the looper idled.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		assertTrue(page instanceof RealCostAnalysisFragment);
		// The page replaces the menu page, which is hidden until the back press below.
		assertEquals(View.GONE, main.findViewById(R.id.menuPage).getVisibility());
		main.onBackPressed();
		assertEquals(View.VISIBLE, main.findViewById(R.id.menuPage).getVisibility());
	}

	@Test
	public void settingsOpenFromMainScreenAndChangeThePushSetting() {
		MainActivity main = loginAs("zhangsan", "123456");
		main.findViewById(R.id.title_rightlinear).performClick();
		Intent next = nextScreen(main);
		assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
		SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
		SwitchView news = (SwitchView) setting.findViewById(R.id.pushNewsBox);
		// Waits for the state loaded from the server (news off) before clicking, or the click
		// could be undone by the load.
		waitUntil(() -> !news.isOpened());
		news.performClick();
		waitUntil(() -> "修改成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A new screen reloads the settings from the server, so news now on shows the change was
		// stored; notice off is awaited to know the load is done.
		SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
		SwitchView againNews = (SwitchView) again.findViewById(R.id.pushNewsBox);
		SwitchView againNotice = (SwitchView) again.findViewById(R.id.pushNoticeBox);
		waitUntil(() -> !againNotice.isOpened());
		assertTrue(againNews.isOpened());
	}

	@Test
	public void logoutReturnsToLoginAndTheOldSessionIsRefused() {
		MainActivity main = loginAs("zhangsan", "123456");
		Application app = (Application) BaseApplication.context;
		String oldSession = PrefUtils.getSessionId(main);
		main.findViewById(R.id.logoutTv).performClick();
		waitUntil(main::isFinishing);
		// Logout starts LoginActivity from the application, so it is read from the application's
		// shadow, not the activity's.
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// The old session is put back to check that the server now refuses it.
		PrefUtils.saveSessionId(main, oldSession);
		NotiBean reply = new NotiBean();
		// A one-slot array lets the anonymous handler record the reply that waitUntil polls for.
		final Object[] got = {null};
		JSONArray params = new JSONArray().put("init").put(new JSONObject());
		RequestUtils.request(app, "settingInfo", params, reply, new ResponseHandler() {
			@Override
			public void onSuccess(Message msg) {
				got[0] = "replied";
			}
		});
		waitUntil(() -> got[0] != null);
		// A refused session shows the server's SESSION_INVALID text and starts LoginActivity
		// again.
		assertEquals(ReplacementServer.SESSION_INVALID, ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
