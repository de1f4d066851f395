/*
 * Tests of the price calculator reached from the title bar of a room's detail screen. openPrice
 * walks from the menu to the room list, the first room's detail and the calculator. It then waits
 * until the room's total and payment method have loaded. The tests type into linked fields and
 * check that the others are recomputed. They also check the loan plan on the result screen and the
 * refusals for bad input.
 */
package com.ellelix.collaboration.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.house.HouseDetailActivity;
import com.ellelix.collaboration.activity.tools.CustomizedPriceActivity;
import com.ellelix.collaboration.activity.tools.CustomizedResultActivity;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CustomizedPriceTest extends AppTest {

	/** Main screen → 房源 → the first room → the calculator of its title bar. */
	private CustomizedPriceActivity openPrice() {
		Intent intent = HouseScreens.openMenu(loginAs("zhangsan", "123456"), "0082100H1001");
		HouseDataActivity rooms = Robolectric.buildActivity(HouseDataActivity.class, intent).setup().get();
		ListView list = (ListView) rooms.findViewById(R.id.houseLv);
		waitUntil(() -> list.getAdapter().getCount() > 0);
		list.performItemClick(null, 0, 0);
		HouseDetailActivity detail = Robolectric.buildActivity(HouseDetailActivity.class, Screens.nextScreen(rooms)).setup().get();
		HouseScreens.click(detail.findViewById(R.id.title_rightlinear));
		Intent next = Screens.nextScreen(detail);
		assertEquals(CustomizedPriceActivity.class.getName(), next.getComponent().getClassName());
		CustomizedPriceActivity price = Robolectric.buildActivity(CustomizedPriceActivity.class, next).setup().get();
		// 1351450 is the full total of the first room, the figure its detail screen shows as the
		// amount. Together with the default payment method, it marks the loaded state.
		waitUntil(() -> "1351450".equals(text(price, R.id.zhzjTv)) && "一次性付款".equals(text(price, R.id.fkfsTv)));
		return price;
	}

	private static String text(CustomizedPriceActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Types into a field as a user does: the field takes the focus first. */
	private static void type(CustomizedPriceActivity screen, int id, String value) {
		EditText field = (EditText) screen.findViewById(id);
		field.requestFocus();
		field.setText(value);
	}

	private static void pick(CustomizedPriceActivity screen, int id, String option) {
		HouseScreens.click(screen.findViewById(id));
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView items = (ListView) dialog.findViewById(R.id.dialog_list);
		// The dialog's rows are only created by a layout pass. The first item whose text contains
		// the option is clicked; if none matches, the test fails.
		HouseScreens.layout(items);
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (items.getAdapter().getItem(i).toString().contains(option)) {
				items.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no option " + option);
	}

	@Test
	public void theDiscountAndTheTotalFollowEachOther() {
		CustomizedPriceActivity price = openPrice();
		type(price, R.id.zkblTv, "90");
		// A 90 discount scales the total: 1351450 × 0.90 = 1216305.
		assertEquals("1216305", text(price, R.id.zhzjTv));
		type(price, R.id.zhzjTv, "1000000");
		// Typing a total derives the discount back from it: 1000000 / 1351450 ≈ 0.7399. That shows
		// as 73, so the fraction is cut off, not rounded.
		assertEquals("73", text(price, R.id.zkblTv));
		type(price, R.id.dkblTv, "70");
		// A 70 loan ratio of the current total of 1000000 gives a loan of 700000.
		assertEquals("700000", text(price, R.id.dkzeTv));
	}

	@Test
	public void aDecimalPointTypedFirstCountsAsZero() {
		CustomizedPriceActivity price = openPrice();
		// A lone decimal point is read as zero, so the total becomes 0 instead of failing. Typing
		// 90 afterwards still gives 1216305.
		type(price, R.id.zkblTv, ".");
		assertEquals("0", text(price, R.id.zhzjTv));
		type(price, R.id.zkblTv, "90");
		assertEquals("1216305", text(price, R.id.zhzjTv));
	}

	@Test
	public void calculatingShowsTheMonthlyPlanOfTheLoan() {
		CustomizedPriceActivity price = openPrice();
		pick(price, R.id.fkfsTv, "商业贷款");
		assertEquals("商业贷款", text(price, R.id.fkfsTv));
		type(price, R.id.dkzeTv, "700000");
		type(price, R.id.sdnxTv, "20");
		HouseScreens.click(price.findViewById(R.id.title_right));
		// The lambda cannot assign a local variable, so a one-element array carries the intent out
		// of it. The result screen starts asynchronously, hence the poll.
		Intent[] next = {null};
		waitUntil(() -> (next[0] = Screens.nextScreen(price)) != null);
		assertEquals(CustomizedResultActivity.class.getName(), next[0].getComponent().getClassName());
		CustomizedResultActivity result = Robolectric.buildActivity(CustomizedResultActivity.class, next[0]).setup().get();
		String summary = ((TextView) result.findViewById(R.id.resultSummaryTv)).getText().toString();
		// The interest is the repayment total less the loan: 1099466.00 − 700000 = 399466.00.
		assertEquals("月供：4581.11元\n还款总额：1099466.00元\n利息总额：399466.00元", summary);
		android.view.View content = result.findViewById(android.R.id.content);
		HouseScreens.layout(content);
		assertNotNull(HouseScreens.withText(content, "贷款总额：700000.00"));
		assertNotNull(HouseScreens.withText(content, "20年"));
		assertNotNull(HouseScreens.withText(content, "1月"));
	}

	@Test
	public void aLoanWithoutTermIsRefused() {
		CustomizedPriceActivity price = openPrice();
		pick(price, R.id.fkfsTv, "商业贷款");
		type(price, R.id.dkzeTv, "700000");
		HouseScreens.click(price.findViewById(R.id.title_right));
		// The loan term was left empty, so the calculation is refused with the range message
		// instead of opening the result screen.
		waitUntil(() -> "贷款年限应为1到30年".equals(ShadowToast.getTextOfLatestToast()));
	}
}
