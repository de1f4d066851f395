/*
 * Robolectric tests of how a room is locked when a voucher is started from the transaction list.
 * Each test opens the list as a logged-in user and goes through the room picker into the
 * choose-house screen. It then checks whether that screen keeps its form or closes with a toast.
 * The tests reuse one list activity across several chooseRoom calls, so a room locked by an
 * earlier screen stays locked for a later one until that earlier screen finishes or the voucher is
 * submitted.
 */
package com.ellelix.collaboration.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.house.ChooseHouseActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.activity.transcation.TranscationBaseActivity;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.RoomBean;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChooseHouseTest extends AppTest {

	/** From the choose-house list: 新增, pick the room at this row of the room list; gives the choose-house screen and the list. */
	private ChooseHouseActivity chooseRoom(TranscationBaseActivity list, int row) {
		HouseScreens.click(list.findViewById(R.id.addIv));
		Intent pick = Screens.nextScreen(list);
		assertEquals(HouseDataActivity.class.getName(), pick.getComponent().getClassName());
		HouseDataActivity rooms = Robolectric.buildActivity(HouseDataActivity.class, pick).setup().get();
		ListView roomList = (ListView) rooms.findViewById(R.id.houseLv);
		// The rooms load asynchronously, so the test waits until the adapter holds more than row
		// items and the requested position exists.
		waitUntil(() -> roomList.getAdapter().getCount() > row);
		roomList.performItemClick(null, row, row);
		// Picking a row must close the picker, because its result is read right after.
		assertTrue(rooms.isFinishing());
		// Separately built activities do not pass results to each other here, so the picker's
		// result code and intent are handed to the list by hand. The original request intent is
		// used so the list can match the reply to its request.
		shadowOf(list).receiveResult(pick, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
		// The list answers the returned room by starting the choose-house screen, and that is the
		// intent read here.
		Intent next = Screens.nextScreen(list);
		assertEquals(ChooseHouseActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(ChooseHouseActivity.class, next).setup().get();
	}

	private TranscationBaseActivity openList() {
		Intent intent = HouseScreens.openMenu(loginAs("zhangsan", "123456"), "0082100R1002");
		TranscationBaseActivity list = Robolectric.buildActivity(TranscationBaseActivity.class, intent).setup().get();
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listRecycler);
		// Waits until the adapter is set and holds exactly ten rows, so later row indexes refer to
		// loaded data.
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
		return list;
	}

	private static boolean formShown(ChooseHouseActivity screen) {
		// The form counts as shown once the name of the room at row 0 appears, so this check only
		// fits screens opened for that room.
		return shows(screen, "1栋1单元101");
	}

	private static boolean shows(ChooseHouseActivity screen, String text) {
		View root = screen.findViewById(android.R.id.content);
		// List and form rows only exist as child views after a layout pass, so the tree is laid
		// out before every search.
		HouseScreens.layout(root);
		return HouseScreens.withText(root, text) != null;
	}

	/** Clicks the form field with this label and gives the screen it starts. */
	private static Intent clickField(ChooseHouseActivity screen, String label) {
		// The label's own text view carries no listener, so the loop climbs to the nearest
		// clickable ancestor. The label must exist under such an ancestor.
		View field = HouseScreens.withText(screen.findViewById(android.R.id.content), label);
		while (!field.hasOnClickListeners()) field = (View) field.getParent();
		HouseScreens.click(field);
		return Screens.nextScreen(screen);
	}

	@Test
	public void aChosenRoomIsHeldForOneVoucherUntilItIsLeft() {
		TranscationBaseActivity list = openList();
		ChooseHouseActivity first = chooseRoom(list, 0);
		waitUntil(() -> formShown(first));
		ChooseHouseActivity second = chooseRoom(list, 0);
		// The second screen for the same room must close by itself, refused because the first
		// screen holds the lock.
		waitUntil(second::isFinishing);
		assertEquals("房间1栋1单元101已被锁定，请选择其他房间", ShadowToast.getTextOfLatestToast());
		// Finishing the first screen releases its lock, so the third attempt on the same room gets
		// the form again.
		first.finish();
		ChooseHouseActivity third = chooseRoom(list, 0);
		waitUntil(() -> formShown(third));
		assertFalse(third.isFinishing());
	}

	@Test
	public void submittingStoresTheVoucherOfTheChosenCustomer() {
		TranscationBaseActivity list = openList();
		ChooseHouseActivity screen = chooseRoom(list, 0);
		waitUntil(() -> formShown(screen));
		View root = screen.findViewById(android.R.id.content);
		// The 商机 field opens the customer picker, whose choice fills the form.
		Intent pick = clickField(screen, "商机");
		assertEquals(CustomerChooseActivity.class.getName(), pick.getComponent().getClassName());
		CustomerChooseActivity customers = Robolectric.buildActivity(CustomerChooseActivity.class, pick).setup().get();
		ListView customerList = (ListView) customers.findViewById(R.id.customerLv);
		// The customers load asynchronously, and each poll lays the list out so their rows exist
		// as views.
		waitUntil(() -> {
			HouseScreens.layout(customerList);
			return HouseScreens.withText(customerList, "王五") != null;
		});
		// The position is taken from the matching row view, so the pick does not depend on the
		// order of the customers.
		int row = customerList.getPositionForView(HouseScreens.withText(customerList, "王五"));
		customerList.performItemClick(null, row, row);
		shadowOf(screen).receiveResult(pick, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
		// The chosen customer's phone number appearing in the form shows that the picker's result
		// was applied.
		waitUntil(() -> {
			HouseScreens.layout(root);
			return HouseScreens.withText(root, "13900000001") != null;
		});
		HouseScreens.click(screen.findViewById(R.id.title_rightlinear));
		waitUntil(screen::isFinishing);
		// Applying the filter reloads the list, so the new voucher appears in its first row.
		HouseScreens.click(list.findViewById(R.id.filterSure));
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listRecycler);
		waitUntil(() -> {
			HouseScreens.layout(rows);
			return HouseScreens.withText(rows.getChildAt(0), "1栋1单元101") != null;
		});
		assertNotNull(HouseScreens.withText(rows.getChildAt(0), "王五"));
		// Once submitted, the room is no longer for sale, so a new attempt is refused with a
		// different message than a held lock.
		ChooseHouseActivity again = chooseRoom(list, 0);
		waitUntil(again::isFinishing);
		assertEquals("房间1栋1单元101不是待售状态，不能锁定", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changingTheRoomMovesTheLockToTheNewRoom() {
		TranscationBaseActivity list = openList();
		ChooseHouseActivity first = chooseRoom(list, 0);
		waitUntil(() -> formShown(first));
		// Changing the room through the form's 房间 field is expected to free row 0 and lock row 1
		// instead.
		Intent pick = clickField(first, "房间");
		HouseDataActivity rooms = Robolectric.buildActivity(HouseDataActivity.class, pick).setup().get();
		ListView roomList = (ListView) rooms.findViewById(R.id.houseLv);
		waitUntil(() -> roomList.getAdapter().getCount() > 1);
		roomList.performItemClick(null, 1, 1);
		shadowOf(first).receiveResult(pick, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
		waitUntil(() -> shows(first, "1栋1单元102"));
		// Row 0 opens normally again, which shows its lock was released.
		ChooseHouseActivity again = chooseRoom(list, 0);
		waitUntil(() -> formShown(again));
		ChooseHouseActivity refused = chooseRoom(list, 1);
		waitUntil(refused::isFinishing);
		assertEquals("房间1栋1单元102已被锁定，请选择其他房间", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRoomThatIsNotForSaleIsRefused() {
		TranscationBaseActivity list = openList();
		// Row 3 is a room that is not for sale, so the screen closes at once with the refusal
		// toast.
		ChooseHouseActivity screen = chooseRoom(list, 3);
		waitUntil(screen::isFinishing);
		assertEquals("房间1栋1单元202不是待售状态，不能锁定", ShadowToast.getTextOfLatestToast());
	}
}
