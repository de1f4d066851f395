/*
 * Drives the transaction list screens opened from house menus under the test login: paging by
 * loading more, the filter drawer with its status, sale group and salesperson options, keyword
 * search, and opening a row's detail. Each test opens a menu through open, waits for a first page
 * of ten rows, acts on the screen's views, then waits for the row count the stored data gives.
 */
package com.ellelix.collaboration.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.activity.transcation.TranscationBaseActivity;
import com.ellelix.collaboration.Screens;
import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TranscationListTest extends AppTest {

	/**
	 * Fails at once if the menu routes to any other activity, so a wrong menu code shows up here
	 * and not later as a missing view.
	 */
	private TranscationBaseActivity open(String menuCode) {
		Intent intent = HouseScreens.openMenu(loginAs("zhangsan", "123456"), menuCode);
		assertEquals(TranscationBaseActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(TranscationBaseActivity.class, intent).setup().get();
	}

	private static RecyclerView list(TranscationBaseActivity screen) {
		return (RecyclerView) screen.findViewById(R.id.listRecycler);
	}

	/**
	 * Row is an index into the attached child views, not an adapter position; the list is laid out
	 * first so those children exist and are bound.
	 */
	private static String text(RecyclerView list, int row, int id) {
		HouseScreens.layout(list);
		return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
	}

	@Test
	public void rowNumbersShowPageByPageAndOpenOne() {
		TranscationBaseActivity screen = open("0082100R1001");
		RecyclerView list = list(screen);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
		assertEquals("赵六", text(list, 0, R.id.itemTv1));
		assertEquals("实际排号:12", text(list, 0, R.id.itemTv4));
		assertEquals("13900000002", text(list, 0, R.id.itemTv3));
		((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startLoadMore();
		// The count rising from 10 to 12 shows the next page was appended after the first ten
		// rows, not swapped in for them.
		waitUntil(() -> list.getAdapter().getItemCount() == 12);
		HouseScreens.layout(list);
		list.getChildAt(0).performClick();
		// The click must have started the detail screen; its intent is built into a live activity
		// so its form can be read.
		Intent voucher = Screens.nextScreen(screen);
		assertEquals(SubscribeActivity.class.getName(), voucher.getComponent().getClassName());
		SubscribeActivity detail = Robolectric.buildActivity(SubscribeActivity.class, voucher).setup().get();
		View form = detail.findViewById(android.R.id.content);
		// The form is laid out again on every check, so text bound after the first pass is still
		// found.
		waitUntil(() -> {
			HouseScreens.layout(form);
			return HouseScreens.withText(form, "第2批") != null;
		});
	}

	@Test
	public void filtersNarrowTheReservationsAndResetClearsThem() {
		TranscationBaseActivity screen = open("0082100R1006");
		RecyclerView list = list(screen);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
		HouseScreens.click(screen.findViewById(R.id.right));
		View drawer = screen.findViewById(R.id.filterExLv);
		HouseScreens.layout(drawer);
		HouseScreens.layout(drawer);
		// The matched label may have no listener of its own; the loop below climbs to the nearest
		// ancestor that has one, so the whole option row is tapped.
		View closed = HouseScreens.withText(drawer, "已关闭");
		assertNotNull(closed);
		while (!closed.hasOnClickListeners()) closed = (View) closed.getParent();
		HouseScreens.click(closed);
		HouseScreens.click(screen.findViewById(R.id.filterSure));
		// One status option narrows the ten rows to four; reset then confirm must bring the
		// unfiltered ten back.
		waitUntil(() -> list.getAdapter().getItemCount() == 4);
		HouseScreens.click(screen.findViewById(R.id.filterReset));
		HouseScreens.click(screen.findViewById(R.id.filterSure));
		waitUntil(() -> list.getAdapter().getItemCount() == 10);
	}

	private static void choose(View drawer, String option) {
		HouseScreens.layout(drawer);
		HouseScreens.layout(drawer);
		View chip = HouseScreens.withText(drawer, option);
		while (!chip.hasOnClickListeners()) chip = (View) chip.getParent();
		HouseScreens.click(chip);
		HouseScreens.layout(drawer);
		HouseScreens.layout(drawer);
	}

	@Test
	public void aSaleGroupOffersItsSalesAlsoAfterAReset() {
		TranscationBaseActivity screen = open("0082100R1002");
		RecyclerView list = list(screen);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
		HouseScreens.click(screen.findViewById(R.id.right));
		View drawer = screen.findViewById(R.id.filterExLv);
		// Picking a sale group limits the salesperson options to that group's members.
		choose(drawer, "一组");
		assertNotNull(HouseScreens.withText(drawer, "张三"));
		assertNull(HouseScreens.withText(drawer, "李四"));
		// After the reset, choosing the other group must swap the salesperson options to its
		// members; group and salesperson together then select five rows.
		HouseScreens.click(screen.findViewById(R.id.filterReset));
		choose(drawer, "二组");
		assertNull(HouseScreens.withText(drawer, "张三"));
		choose(drawer, "李四");
		HouseScreens.click(screen.findViewById(R.id.filterSure));
		waitUntil(() -> list.getAdapter().getItemCount() == 5);
	}

	@Test
	public void keywordSearchesTheSaleVouchersOfTheTransactionMenu() {
		TranscationBaseActivity screen = open("0082100I");
		RecyclerView list = list(screen);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
		((TextView) screen.findViewById(R.id.keywordEt)).setText("王五");
		((TextView) screen.findViewById(R.id.keywordEt)).onEditorAction(3);
		// The action code 3 is EditorInfo.IME_ACTION_SEARCH, so the search runs as if the
		// keyboard's search key were pressed. On this menu the name is read from itemTv3 and the
		// phone from itemTv5, not itemTv1 and itemTv3.
		waitUntil(() -> list.getAdapter().getItemCount() == 6);
		assertEquals("王五", text(list, 0, R.id.itemTv3));
		assertEquals("13900000001", text(list, 0, R.id.itemTv5));
	}
}
