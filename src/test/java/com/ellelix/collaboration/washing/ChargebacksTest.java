/*
 * Drives the chargebacks page through its real screens. `openChargebacks` signs in on the login
 * screen, builds the main screen, clicks the menu with a fixed code and waits for a first page of
 * 15 rows. It stores the main controller and the list in fields, which `cell`, `form` and the
 * tests read afterwards, so it must run first. The tests add a chargeback, load further pages, tap
 * a row during a refresh and edit a chargeback. Several of them pause and resume the main screen
 * to make the list reload.
 */
package com.ellelix.collaboration.washing;

import static com.ellelix.collaboration.Screens.nextScreen;
import static com.ellelix.collaboration.washing.Rows.count;
import static com.ellelix.collaboration.washing.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.washing.activity.WithdrawingActivity;
import com.ellelix.collaboration.washing.fragment.ChargebacksFragment;
import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

/** The chargebacks page of the main screen (menu 扣款) and the chargeback form. */
public class ChargebacksTest extends AppTest {
	/**
	 * Kept so tests can pause and resume the main screen to reload the list, and so `form` can
	 * start from its activity.
	 */
	private ActivityController<MainActivity> main;
	/**
	 * Set by `openChargebacks`. `cell` and `Rows.count` read it.
	 */
	private RecyclerView list;

	/** Logs in as zhangsan and opens the 扣款 menu's page. */
	private ChargebacksFragment openChargebacks() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText("zhangsan");
		((EditText) login.findViewById(R.id.login_password)).setText("123456");
		login.findViewById(R.id.login_btn).performClick();
		// The login screen finishing is taken as the sign that sign-in succeeded.
		waitUntil(login::isFinishing);
		main = Robolectric.buildActivity(MainActivity.class, nextScreen(login)).setup();
		// Runs the main looper's pending work so the setup's posted tasks complete before the back
		// stack and menu are touched.
		shadowOf(Looper.getMainLooper()).idle();
		main.get().getSupportFragmentManager().popBackStackImmediate();
		// A search by menu code with no upper bound. If no menu has that code, `menus.get` throws
		// an index error rather than the test failing with a message.
		int menu = 0;
		while (!"0082700X1001".equals(BaseApplication.menus.get(menu).getCode())) menu++;
		((ListView) main.get().findViewById(R.id.menuList)).performItemClick(null, menu, menu);
		shadowOf(Looper.getMainLooper()).idle();
		ChargebacksFragment page = (ChargebacksFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		list = (RecyclerView) page.getView().findViewById(R.id.recycler);
		// The first page holds 15 rows.
		waitUntil(() -> count(list) == 15);
		return page;
	}

	/**
	 * The text of one view in a row, after `Rows.row` has laid the list out so the row's holder
	 * exists.
	 */
	private String cell(int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	private WithdrawingActivity form() {
		return Robolectric.buildActivity(WithdrawingActivity.class, nextScreen(main.get())).setup().get();
	}

	private static void type(WithdrawingActivity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	@Test
	public void aNewChargebackShowsInTheList() {
		ChargebacksFragment page = openChargebacks();
		// the latest of the data: the 17th of last month
		assertEquals(YearMonth.now().minusMonths(1).atDay(17).toString(), cell(0, R.id.dateTv));
		// The add icon leads to the form. `form()` builds that screen from the main activity.
		page.getView().findViewById(R.id.addIv).performClick();
		WithdrawingActivity form = form();
		// A new chargeback's voucher date defaults to today.
		assertEquals(LocalDate.now().toString(), ((EditText) form.findViewById(R.id.voucherDateEt)).getText().toString());
		type(form, R.id.toiletEt, "T2出发层9号女卫");
		type(form, R.id.gestorEt, "刘芳");
		type(form, R.id.remarkEt, "垃圾桶未清理");
		// The title bar's right item saves. The form finishes only after a successful save.
		form.findViewById(R.id.title_rightlinear).performClick();
		waitUntil(form::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

		// Pausing and resuming makes the page reload. The new chargeback should come first, and
		// the page still holds 15 rows.
		main.pause().resume();
		// Both conditions are waited on because the reload can briefly show the old rows, which
		// also number 15.
		waitUntil(() -> count(list) == 15 && "T2出发层9号女卫".equals(cell(0, R.id.toiletTv)));
		assertEquals("刘芳", cell(0, R.id.gestorTv));
		assertEquals(LocalDate.now().toString(), cell(0, R.id.dateTv));
	}

	@Test
	public void loadingMoreReachesTheLastPage() {
		ChargebacksFragment page = openChargebacks();
		TwinklingRefreshLayout refresh = (TwinklingRefreshLayout) page.getView().findViewById(R.id.refreshLayout);
		// Loading more takes the list from 15 to 17, so the second page holds two rows. The last
		// of them is dated the 1st of last month.
		refresh.startLoadMore();
		waitUntil(() -> count(list) == 17);
		assertEquals(YearMonth.now().minusMonths(1).atDay(1).toString(), cell(16, R.id.dateTv));
		// A further load finds nothing. A toast says the last page is reached and the count stays
		// at 17.
		refresh.startLoadMore();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已到最后一页!", ShadowToast.getTextOfLatestToast());
		assertEquals(17, count(list));
	}

	@Test
	public void aRowTappedWhileTheListReloadsOpensItsChargeback() {
		ChargebacksFragment page = openChargebacks();
		// The row view is taken before the refresh starts. Clicking it afterwards checks that a
		// tap during the reload still opens the second chargeback.
		View shown = row(list, 1);
		((TwinklingRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).startRefresh();
		shown.performClick();
		assertEquals("王秀兰", ((EditText) form().findViewById(R.id.gestorEt)).getText().toString());
	}

	@Test
	public void aChargebackIsChangedFromItsDetail() {
		openChargebacks();
		assertEquals("T1到达层2号男卫", cell(1, R.id.toiletTv));
		row(list, 1).performClick();
		WithdrawingActivity form = form();
		assertEquals("王秀兰", ((EditText) form.findViewById(R.id.gestorEt)).getText().toString());
		// With the handler field emptied, saving is refused with a toast and the form stays open.
		// Filling the field in again lets the save go through.
		type(form, R.id.gestorEt, "");
		form.findViewById(R.id.title_rightlinear).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("请填写卫生间、经办人和日期", ShadowToast.getTextOfLatestToast());
		type(form, R.id.gestorEt, "陈建国");
		form.findViewById(R.id.title_rightlinear).performClick();
		waitUntil(form::isFinishing);

		main.pause().resume();
		// After the reload the edited chargeback keeps position 1 and the page keeps 15 rows.
		waitUntil(() -> "陈建国".equals(cell(1, R.id.gestorTv)));
		assertEquals(15, count(list));
		assertTrue(cell(0, R.id.toiletTv).length() > 0);
	}
}
