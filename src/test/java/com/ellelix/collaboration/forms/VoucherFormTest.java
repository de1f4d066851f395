/*
 * Drives the voucher screens end to end under Robolectric. Each test logs in and opens a
 * transaction list through openList, then opens or creates a voucher form, edits it through its
 * labelled rows and detail-line cards, and saves it. Activities are never started by a click here:
 * each step reads the intent the current screen fired through Screens.nextScreen, builds the
 * target activity from it, and hands a picker's result back with receiveResult. The view helpers
 * lay a tree out at a fixed 1080 by 1920 size before searching it, so list rows exist as children
 * when they are looked for.
 */
package com.ellelix.collaboration.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.CommonAddInitDataActivity;
import com.ellelix.collaboration.activity.house.ChooseHouseActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.activity.transcation.TranscationBaseActivity;
import com.ellelix.collaboration.activity.user.ApprovalProgressActivity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.InitListDataBean;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

/** Vouchers through the server's forms: a new one from a menu, its lines, and the approval progress of one. */
public class VoucherFormTest extends AppTest {

	/**
	 * Creates a voucher from the list's add button and fills one field of each kind. Two receipt
	 * lines are added and one of them is deleted again. The form is then saved, the list is
	 * filtered again, and the first row is reopened to check that every value survived. The image
	 * fields are checked only by the shape of the stored value.
	 */
	@Test
	public void aNewVoucherIsFilledWithLinesSubmittedAndOpensAgain() throws Exception {
		// The menu code is looked up in BaseApplication.menus; openList walks past the list's end,
		// and List.get throws, if no menu has this code.
		TranscationBaseActivity list = openList("0082100R1002");
		// a picture in the app's image folder (set at login) for the image field
		Files.write(new File(BaseApplication.imagepath, "idcard.png").toPath(), new byte[]{1, 2, 3});
		click(list.findViewById(R.id.addIv));
		// The add button's click only records an intent; the room picker is built from it so that
		// its result can be fed back to list under the same intent.
		Intent pick = Screens.nextScreen(list);
		HouseDataActivity rooms = Robolectric.buildActivity(HouseDataActivity.class, pick).setup().get();
		ListView roomList = (ListView) rooms.findViewById(R.id.houseLv);
		// Rooms arrive asynchronously, so the first item is tapped only once the adapter holds at
		// least one.
		waitUntil(() -> roomList.getAdapter().getCount() > 0);
		roomList.performItemClick(null, 0, 0);
		// After list receives the picker's result it fires the next intent, which the following
		// line builds into the form.
		shadowOf(list).receiveResult(pick, shadowOf(rooms).getResultCode(), shadowOf(rooms).getResultIntent());
		ChooseHouseActivity form = Robolectric.buildActivity(ChooseHouseActivity.class, Screens.nextScreen(list)).setup().get();
		// The room's name on the form shows that the chosen room reached it.
		waitUntil(() -> shows(form, "1栋1单元101"));

		// choice of a related customer, text, date, staff, image and signature
		pick = clickRow(form, "商机");
		CustomerChooseActivity customers = Robolectric.buildActivity(CustomerChooseActivity.class, pick).setup().get();
		waitUntil(() -> shows(customers, "王五"));
		ListView customerList = (ListView) customers.findViewById(R.id.customerLv);
		// The position is taken from the row view that shows the name, so the test does not depend
		// on the order in which customers are listed.
		int customer = customerList.getPositionForView(withText(customerList, "王五"));
		customerList.performItemClick(null, customer, customer);
		shadowOf(form).receiveResult(pick, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
		waitUntil(() -> shows(form, "13900000001"));
		type(form.getWindow().getDecorView(), "应收定金", "30000");
		clickRow(form, "选房日期");
		// day.toString() gives the ISO yyyy-MM-dd text, which the reopened voucher is expected to
		// show.
		LocalDate day = LocalDate.now().plusDays(4);
		pickDate(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
		pick = clickRow(form, "置业顾问");
		StaffQueryActivity staff = Robolectric.buildActivity(StaffQueryActivity.class, pick).setup().get();
		waitUntil(() -> shows(staff, "刘强"));
		ListView staffList = (ListView) staff.findViewById(R.id.staffLv);
		int row = staffList.getPositionForView(withText(staffList, "刘强"));
		staffList.performItemClick(null, row, row);
		shadowOf(form).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
		clickRow(form, "证件照片");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// The signature pad opens as a popup window, not a dialog, so its confirm button is found
		// through the application's latest popup.
		click(row(form.getWindow().getDecorView(), "客户签名").findViewById(R.id.signatureIv));
		click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sureTv));

		// two receipt lines, the second deleted again
		click(form.findViewById(R.id.addIv));
		// lineCount reads fragmentDatasMap, so this wait ends when the form's data, and not only
		// its views, holds the new line.
		waitUntil(() -> lineCount(form) == 1);
		click(form.findViewById(R.id.addIv));
		waitUntil(() -> lineCount(form) == 2);
		// card(form, 0) is the first line's card in the pager; type and row search only inside
		// that card, so the same labels on other cards are not hit.
		View first = card(form, 0);
		type(first, "金额", "20000");
		click(row(first, "款项类型"));
		pickItem("首付款");
		// Deleting asks for confirmation first. click idles the main looper, so the count can be
		// asserted right after the dialog's sure button, without waiting.
		click(card(form, 1).findViewById(R.id.deleteTv));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure));
		assertEquals(1, lineCount(form));

		// title_rightlinear saves the form. The form finishing marks an accepted save; the
		// refused-save tests check that it stays open instead.
		click(form.findViewById(R.id.title_rightlinear));
		waitUntil(form::isFinishing);
		// Presses the list's filter confirm so that the list asks for rows again; openRow then
		// waits until the first row shows the new room.
		click(list.findViewById(R.id.filterSure));
		SubscribeActivity saved = openRow(list, "1栋1单元101");
		waitUntil(() -> lineCount(saved) == 1 && shows(saved, "20000"));
		// Each text must be visible somewhere on the reopened form; a failing assertTrue reports
		// the missing text as its message.
		for (String text : new String[]{"王五", "身份证", "30000", day.toString(), "刘强", "首付款"}) assertTrue(text, shows(saved, text));
		// \w+ takes word characters only, so the stored image value must be a single png name
		// under attachment/ and nothing more.
		assertTrue(saved.getBasePropertyInitDataBean("credentialImage").getAddInfo().getValueString().matches("attachment/\\w+\\.png"));
		String sign = saved.getBasePropertyInitDataBean("customerSign").getAddInfo().getValue();
		// The signature value is two png names separated by a colon, and only the first carries
		// the attachment/ prefix.
		assertTrue(sign, sign.matches("attachment/\\w+\\.png:\\w+\\.png"));
	}

	/**
	 * Opens a voucher from another menu code's list and follows its 审批进度 entry. It checks the
	 * three steps: the first by its handler, the second by its state and time, and the third by
	 * its pending handler with the handled part hidden.
	 */
	@Test
	public void aVoucherInApprovalShowsItsProgress() {
		TranscationBaseActivity list = openList("0082100I");
		SubscribeActivity voucher = openRow(list, "2栋1单元302");
		waitUntil(() -> shows(voucher, "审批进度"));
		View entry = withText(voucher.getWindow().getDecorView(), "审批进度");
		// The click goes to the parent of the text, the row that holds it.
		click((View) entry.getParent());
		ApprovalProgressActivity progress = Robolectric.buildActivity(ApprovalProgressActivity.class, Screens.nextScreen(voucher)).setup().get();
		ListView steps = (ListView) progress.findViewById(R.id.approvalLv);
		waitUntil(() -> steps.getAdapter().getCount() == 3);
		// The layout pass is needed before getChildAt, because a ListView has no child rows until
		// it is laid out.
		layout(steps);
		assertEquals("发起(张三)", text(steps.getChildAt(0), R.id.process_handlerName));
		assertEquals("同意", text(steps.getChildAt(1), R.id.commentItem_state));
		// the data's: the 12th of this month
		assertEquals(YearMonth.now().atDay(12) + " 15:05", text(steps.getChildAt(1), R.id.commentItem_time));
		assertEquals("财务审核", text(steps.getChildAt(2), R.id.process_unHandlerName));
		// GONE, not INVISIBLE, is required for the pending step's handled section.
		assertEquals(View.GONE, steps.getChildAt(2).findViewById(R.id.process_Handlerlinear).getVisibility());
	}

	/**
	 * Deletes the first of a stored voucher's two lines, saves, and reopens it. It expects one
	 * line whose amount is set and differs from the deleted one, so the test holds only while the
	 * two stored amounts differ.
	 */
	@Test
	public void aDeletedLineOfAStoredVoucherIsRemovedBySaving() {
		TranscationBaseActivity list = openList("0082100R1002");
		SubscribeActivity voucher = openRow(list, "2栋1单元301");
		waitUntil(() -> lineCount(voucher) == 2);
		// The amount is read before the delete, because the card is gone afterwards.
		String deleted = ((TextView) row(card(voucher, 0), "金额").findViewById(R.id.valueEt)).getText().toString();
		click(card(voucher, 0).findViewById(R.id.deleteTv));
		click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure));
		click(voucher.findViewById(R.id.title_rightlinear));
		waitUntil(voucher::isFinishing);
		// The same list is reopened without filtering again; openRow waits for the room to be in
		// the first row.
		SubscribeActivity again = openRow(list, "2栋1单元301");
		waitUntil(() -> lineCount(again) == 1);
		String kept = ((TextView) row(card(again, 0), "金额").findViewById(R.id.valueEt)).getText().toString();
		assertFalse(kept.isEmpty());
		assertFalse(kept.equals(deleted));
	}

	/**
	 * A third, empty line is added and the save is pressed. The server's refusal arrives only as a
	 * toast, and the form must stay open.
	 */
	@Test
	public void aLineWithoutItsRequiredAmountIsRefused() {
		TranscationBaseActivity list = openList("0082100R1002");
		SubscribeActivity voucher = openRow(list, "2栋1单元301");
		waitUntil(() -> lineCount(voucher) == 2);
		click(voucher.findViewById(R.id.addIv));
		waitUntil(() -> lineCount(voucher) == 3);
		click(voucher.findViewById(R.id.title_rightlinear));
		// The wait compares the latest toast's whole text, so any other message, or none, keeps it
		// waiting.
		waitUntil(() -> "收款明细中的'金额'不可为空".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(voucher.isFinishing());
	}

	@Test
	public void aStoredLineWhoseAmountIsClearedIsRefused() {
		TranscationBaseActivity list = openList("0082100R1002");
		SubscribeActivity voucher = openRow(list, "2栋1单元301");
		waitUntil(() -> lineCount(voucher) == 2);
		// Typing an empty string clears the stored amount through the same focus steps as any
		// edit.
		type(card(voucher, 0), "金额", "");
		click(voucher.findViewById(R.id.title_rightlinear));
		waitUntil(() -> "收款明细中的'金额'不可为空".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(voucher.isFinishing());
	}

	/**
	 * Picks one picture and gets a save refused for an empty line. It then picks a second picture,
	 * fills the line and saves again. The stored image must be the second one, a jpg.
	 */
	@Test
	public void aPictureChangedAfterARefusedSaveIsTheOneSaved() throws Exception {
		TranscationBaseActivity list = openList("0082100R1002");
		SubscribeActivity voucher = openRow(list, "2栋1单元301");
		waitUntil(() -> lineCount(voucher) == 2);
		File first = new File(BaseApplication.imagepath, "idcard.png");
		Files.write(first.toPath(), new byte[]{1, 2, 3});
		// The first file is backdated a minute and the second is stamped now. The final check
		// expects a .jpg, so the second pick must give the newer file.
		first.setLastModified(System.currentTimeMillis() - 60000);
		clickRow(voucher, "证件照片");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// the picture is uploaded, then the server refuses the new line without its amount
		click(voucher.findViewById(R.id.addIv));
		waitUntil(() -> lineCount(voucher) == 3);
		click(voucher.findViewById(R.id.title_rightlinear));
		waitUntil(() -> "收款明细中的'金额'不可为空".equals(ShadowToast.getTextOfLatestToast()));

		File second = new File(BaseApplication.imagepath, "passport.jpg");
		Files.write(second.toPath(), new byte[]{4, 5, 6});
		second.setLastModified(System.currentTimeMillis());
		clickRow(voucher, "证件照片");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		// Filling the third line's amount removes the cause of the earlier refusal, so this save
		// is expected to finish the form.
		type(card(voucher, 2), "金额", "1000");
		click(voucher.findViewById(R.id.title_rightlinear));
		waitUntil(voucher::isFinishing);
		SubscribeActivity again = openRow(list, "2栋1单元301");
		// Three lines after reopening show that the once-refused line was kept by the second save.
		waitUntil(() -> lineCount(again) == 3);
		String image = again.getBasePropertyInitDataBean("credentialImage").getAddInfo().getValueString();
		assertTrue(image, image.matches("attachment/\\w+\\.jpg"));
	}

	// ---- steps

	/** Logs in, opens the transaction menu with this code and waits for its first rows. */
	private static TranscationBaseActivity openList(String menuCode) {
		com.ellelix.collaboration.activity.MainActivity main = loginAs("zhangsan", "123456");
		// Runs what login posted to the main looper before the fragment manager and menus are
		// used.
		shadowOf(Looper.getMainLooper()).idle();
		// popBackStackImmediate pops synchronously, so the menu list looked up next sees the state
		// after the pop.
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		int i = 0;
		while (!menuCode.equals(BaseApplication.menus.get(i).getCode())) i++;
		menus.performItemClick(null, i, i);
		TranscationBaseActivity list = Robolectric.buildActivity(TranscationBaseActivity.class, Screens.nextScreen(main)).setup().get();
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listRecycler);
		// The adapter is null until the first load, so both conditions are checked.
		waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
		return list;
	}

	/** Taps the first row of the list once it shows this text, and opens the voucher it starts. */
	private static SubscribeActivity openRow(TranscationBaseActivity list, String text) {
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.listRecycler);
		// Layout runs inside the wait because new adapter rows become children only on a layout
		// pass. Only the first child is checked, so a list still showing older rows keeps waiting.
		waitUntil(() -> {
			layout(rows);
			return rows.getChildCount() > 0 && withText(rows.getChildAt(0), text) != null;
		});
		rows.getChildAt(0).performClick();
		return Robolectric.buildActivity(SubscribeActivity.class, Screens.nextScreen(list)).setup().get();
	}

	/** Clicks the form row with this label and gives the screen it starts, if any. */
	private static Intent clickRow(Activity form, String label) {
		click(row(form.getWindow().getDecorView(), label));
		// Callers ignore the result for rows that open a dialog instead of a screen.
		return Screens.nextScreen(form);
	}

	/** Sets the wheels of the date picker showing now and confirms. */
	private static void pickDate(int year, int month, int day) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Takes the parent of the first NumberPicker as the row of wheels, with year, month and
		// day as its first three children. Values are offsets: the year minus 1900, and month and
		// day counted from zero, so month 3 and day 9 become 2 and 8.
		ViewGroup wheels = (ViewGroup) ((NumberPicker) find(dialog.getWindow().getDecorView(), NumberPicker.class)).getParent();
		((NumberPicker) wheels.getChildAt(0)).setValue(year - 1900);
		((NumberPicker) wheels.getChildAt(1)).setValue(month - 1);
		((NumberPicker) wheels.getChildAt(2)).setValue(day - 1);
		click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
	}

	/** Picks the entry with this text in the list dialog showing now. */
	private static void pickItem(String text) {
		ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		// Every entry whose text matches is clicked, not only the first. String.valueOf turns each
		// adapter item into text, so items must print as their label.
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (text.equals(String.valueOf(items.getAdapter().getItem(i)))) items.performItemClick(null, i, i);
		}
	}

	/** The detail lines the form holds now. */
	private static int lineCount(CommonAddInitDataActivity form) {
		int count = 0;
		// Sums the lines over every block in fragmentDatasMap, while card reads only one pager.
		for (List<InitListDataBean.ResultBean> lines : form.fragmentDatasMap.values()) count += lines.size();
		return count;
	}

	/** The view of the n-th card of the form's first line block. */
	private static View card(Activity form, int n) {
		// Lays out the whole window first so the pager has created its pages before a card's view
		// is read.
		layout(form.getWindow().getDecorView());
		Fragment card = (Fragment) ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) form.findViewById(R.id.viewPagerItem)).getAdapter()).getItem(n);
		return card.getView();
	}

	/**
	 * Sets a row's value field. Focus is taken before and dropped after, so an edit goes through
	 * the same focus gain and loss as typing; an empty text clears the field.
	 */
	private static void type(View root, String label, String text) {
		EditText input = (EditText) row(root, label).findViewById(R.id.valueEt);
		input.requestFocus();
		input.setText(text);
		input.clearFocus();
	}

	/** The form row (InitDataAdapter2) labelled with this name. */
	private static View row(View root, String label) {
		// Layout first, so rows held in lists exist as child views when they are searched.
		layout(root);
		return rowIn(root, label);
	}

	private static View rowIn(View root, String label) {
		// A row is a view tagged under the customer_add_item layout id whose R.id.name text equals
		// the label. The search is depth-first, root included, and returns the first match.
		if (root.getTag(R.layout.customer_add_item) != null && label.equals(text(root, R.id.name))) return root;
		return root instanceof ViewGroup ? child((ViewGroup) root, v -> rowIn(v, label)) : null;
	}

	private static String text(View parent, int id) {
		View v = parent.findViewById(id);
		// Null when the id is missing or its view is not a TextView, so a row without a name never
		// matches.
		return v instanceof TextView ? ((TextView) v).getText().toString() : null;
	}

	private static boolean shows(Activity screen, String text) {
		layout(screen.getWindow().getDecorView());
		return withText(screen.getWindow().getDecorView(), text) != null;
	}

	private static View withText(View root, String text) {
		// Only the matching TextView's own visibility counts. The search still goes down through
		// hidden parents, so a text inside a hidden group can be found.
		if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		return root instanceof ViewGroup ? child((ViewGroup) root, v -> withText(v, text)) : null;
	}

	private static View find(View root, Class<?> type) {
		// Depth-first; returns the first view of the type, the root included.
		if (type.isInstance(root)) return root;
		return root instanceof ViewGroup ? child((ViewGroup) root, v -> find(v, type)) : null;
	}

	/**
	 * Children are tried in index order, and the first non-null result ends the search.
	 */
	private static View child(ViewGroup group, java.util.function.Function<View, View> search) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View found = search.apply(group.getChildAt(i));
			if (found != null) return found;
		}
		return null;
	}

	/** Clicks as a finger would and lets the main looper run. */
	private static void click(View view) {
		view.performClick();
		// Idling runs the work the click posted, so assertions right after a click see its effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void layout(View root) {
		// Fixed 1080 by 1920 pixels. A ListView creates child views only for rows that fit, so
		// getChildAt past the visible rows gives null.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
	}
}
