/*
 * Checks the opportunity detail screen reached from the 客户商机 list and the forms it opens: level
 * adjustment, adding and editing contacts, and modifying the opportunity or the customer.
 * openOpportunity logs in, opens the list, waits for its rows and starts the detail for one
 * customer. It returns the detail's controller, so a test can bring the detail back with
 * CustomerScreens.back after a form finishes. Forms are started from the intent the detail sent.
 * Each save is followed by a wait for the form to finish, then a wait for the detail to show the
 * reloaded value. One test only parses a row with Gson and opens no screen.
 */
package com.ellelix.collaboration.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.customer.AddContactActivity;
import com.ellelix.collaboration.activity.customer.CusOppoDetailActivity;
import com.ellelix.collaboration.activity.customer.CustomerContactActivity;
import com.ellelix.collaboration.activity.customer.ModifyActivity;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.ContactBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.bean.SaleOppoBean;
import com.ellelix.collaboration.bean.SalesListBean;
import com.ellelix.collaboration.weight.ConfirmDialog;
import com.ellelix.collaboration.activity.customer.NewAdjustLevelActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.google.gson.Gson;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class OpportunityTest extends AppTest {

	/** The menu's opportunity list, opened on this customer's opportunity. */
	private ActivityController<CusOppoDetailActivity> openOpportunity(String customer) {
		MainActivity main = loginAs("zhangsan", "123456");
		CustomerChooseActivity list = CustomerScreens.openMenu(main, "客户商机", CustomerChooseActivity.class).get();
		ListView rows = (ListView) list.findViewById(R.id.customerLv);
		// Clicking a customer needs the adapter to hold rows, so the list's first load must have
		// come back.
		waitUntil(() -> rows.getAdapter().getCount() > 0);
		CustomerScreens.clickCustomer(list, customer);
		// Returned as a controller because tests resume the same detail after a form closes.
		return CustomerScreens.start(list, CusOppoDetailActivity.class);
	}

	@Test
	public void aRowsLinkPhoneIsNotTakenFromItsOfficePhone() {
		// The two phone fields hold different values, so a getter reading the office field would
		// give 010-88880001 and fail.
		SaleOppoBean row = new Gson().fromJson("{\"customer$$linkTel\":\"13900000001\",\"customer$$officeTel\":\"010-88880001\"}", SaleOppoBean.class);
		assertEquals("13900000001", row.getCustomer$$linkTel());
	}

	@Test
	public void adjustLevelThroughTheServerForm() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		// back resumes the same activity, so this view reference is still the one read after
		// returning.
		TextView level = (TextView) detail.get().findViewById(R.id.levelTv);
		assertEquals("B级", level.getText().toString());
		NewAdjustLevelActivity adjust = openAdjustForm(detail);
		// Clicking the row opens the list dialog of levels that pick chooses from.
		CustomerScreens.row(adjust, "新等级").performClick();
		CustomerScreens.pick("A级");
		CustomerScreens.click(adjust.findViewById(R.id.title_rightlinear));
		waitUntil(adjust::isFinishing);
		CustomerScreens.back(detail);
		// The new level shows only after the detail's reload reply, hence the wait.
		waitUntil(() -> level.getText().toString().equals("A级"));
	}

	@Test
	public void addContactThroughTheServerForm() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		ListView contacts = (ListView) detail.get().findViewById(R.id.contactLv);
		// 王五 starts with two contacts, so the added one is expected at position 2.
		waitUntil(() -> contacts.getAdapter().getCount() == 2);
		CustomerScreens.click(detail.get().findViewById(R.id.addContactTv));
		CustomerContactActivity add = CustomerScreens.next(detail.get(), CustomerContactActivity.class);
		// The form's rows are built from a reply; 姓名 showing means they are there to type into.
		waitUntil(() -> CustomerScreens.texts(add.getWindow().getDecorView()).contains("姓名"));
		CustomerScreens.type(add, "姓名", "王小六");
		CustomerScreens.type(add, "联系电话", "13900000013");
		CustomerScreens.click(add.findViewById(R.id.title_rightlinear));
		waitUntil(add::isFinishing);
		CustomerScreens.back(detail);
		waitUntil(() -> contacts.getAdapter().getCount() == 3);
		ContactBean added = (ContactBean) contacts.getAdapter().getItem(2);
		assertEquals("王小六", added.getName());
		assertEquals("13900000013", added.getLinkTel());
	}

	@Test
	public void editContactFromTheDetail() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		ListView contacts = (ListView) detail.get().findViewById(R.id.contactLv);
		waitUntil(() -> contacts.getAdapter().getCount() == 2);
		// Position 1 is the second contact, whose number is 13900000012.
		contacts.performItemClick(null, 1, 1);
		AddContactActivity edit = CustomerScreens.next(detail.get(), AddContactActivity.class);
		EditText number = (EditText) edit.findViewById(R.id.number);
		assertEquals("13900000012", number.getText().toString());
		// The id type fills in later than the number; the edit waits until it shows before saving.
		waitUntil(() -> ((TextView) edit.findViewById(R.id.idType)).getText().length() > 0);
		number.setText("13900000099");
		CustomerScreens.click(edit.findViewById(R.id.title_rightlinear));
		waitUntil(edit::isFinishing);
		CustomerScreens.back(detail);
		waitUntil(() -> "13900000099".equals(((ContactBean) contacts.getAdapter().getItem(1)).getLinkTel()));
		// The name is unchanged, so the edit replaced only the phone of that same contact.
		assertEquals("李梅", ((ContactBean) contacts.getAdapter().getItem(1)).getName());
	}

	/**
	 * Taps the detail's button until the screen it opens starts: the progress also hides on the contacts' reply,
	 * and before the opportunity's own reply the button only says it is loading.
	 */
	private static <T extends Activity> T openWhenLoaded(CusOppoDetailActivity detail, int button, Class<T> screen) {
		Intent[] opened = new Intent[1];
		// The predicate clicks each time it is polled and stops once a screen has been started.
		waitUntil(() -> {
			CustomerScreens.click(detail.findViewById(button));
			return (opened[0] = Screens.nextScreen(detail)) != null;
		});
		return Robolectric.buildActivity(screen, opened[0]).setup().get();
	}

	@Test
	public void modifyOpportunityShowsInTheDetail() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		ModifyActivity modify = openWhenLoaded(detail.get(), R.id.modifyOppoTv, ModifyActivity.class);
		CustomerScreens.type(modify, "需求描述", "四房，带花园");
		CustomerScreens.click(modify.findViewById(R.id.title_rightlinear));
		waitUntil(modify::isFinishing);
		CustomerScreens.back(detail);
		TextView requirement = (TextView) detail.get().findViewById(R.id.requirementTv);
		waitUntil(() -> requirement.getText().toString().equals("四房，带花园"));
	}

	/** Comes back to the detail after a save; the customer's reload is a reply of its own that the screen doesn't show: waits for its new bean. */
	private static void backAndReload(ActivityController<CusOppoDetailActivity> detail) throws Exception {
		// customerInfo is private; reflection is the only way to see the reload land, since the
		// screen shows no change.
		Field loaded = CusOppoDetailActivity.class.getDeclaredField("customerInfo");
		loaded.setAccessible(true);
		Object before = loaded.get(detail.get());
		CustomerScreens.back(detail);
		waitUntil(() -> {
			try {
				// Compared by reference: any new bean from the reply counts as reloaded, even with
				// equal contents.
				return loaded.get(detail.get()) != before;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void unionSalesOfferTheProjectStaffAndTheChoiceIsSaved() throws Exception {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		ModifyActivity modify = openWhenLoaded(detail.get(), R.id.modifyOppoTv, ModifyActivity.class);
		// the staff come in a query of their own after the form
		waitUntil(() -> ((InitDataBean) CustomerScreens.row(modify, "联合销售").getTag(R.layout.customer_add_item)).getValue() instanceof SalesListBean);
		// Only after the row's value is a SalesListBean does clicking it offer the staff.
		CustomerScreens.row(modify, "联合销售").performClick();
		ListView staff = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		// Each entry is the group and the name, separated by two tabs.
		assertEquals("一组\t\t张三", staff.getAdapter().getItem(0));
		// Positions 2 and 3 are both ticked; the choice is confirmed with dialog_sure.
		staff.performItemClick(null, 2, 2);
		staff.performItemClick(null, 3, 3);
		assertEquals("三组\t\t刘强", staff.getAdapter().getItem(3));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
		CustomerScreens.click(modify.findViewById(R.id.title_rightlinear));
		waitUntil(modify::isFinishing);
		backAndReload(detail);
		ModifyActivity again = openWhenLoaded(detail.get(), R.id.modifyOppoTv, ModifyActivity.class);
		// The saved choice shows as the ticked names in list order joined by a comma: positions 2
		// and 3 give 王芳,刘强.
		assertEquals("王芳,刘强", ((TextView) CustomerScreens.row(again, "联合销售").findViewById(R.id.valueTv)).getText().toString());
	}

	@Test
	public void modifyCustomerKeepsItsOpportunityAndShowsTheNewPhone() throws Exception {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		TextView phone = (TextView) detail.get().findViewById(R.id.phoneTv);
		assertEquals("13900000001", phone.getText().toString());
		// The customer button opens the same ModifyActivity, this time with the customer's fields.
		ModifyActivity modify = openWhenLoaded(detail.get(), R.id.modifyCustomerTv, ModifyActivity.class);
		CustomerScreens.type(modify, "联系电话", "13900000077");
		CustomerScreens.click(modify.findViewById(R.id.title_rightlinear));
		waitUntil(modify::isFinishing);
		backAndReload(detail);
		waitUntil(() -> phone.getText().toString().equals("13900000077"));
		// After backAndReload the detail has its data, so a single click opens the form without
		// retrying.
		CustomerScreens.click(detail.get().findViewById(R.id.modifyCustomerTv));
		ModifyActivity again = CustomerScreens.next(detail.get(), ModifyActivity.class);
		assertEquals("13900000077", ((TextView) CustomerScreens.row(again, "联系电话").findViewById(R.id.valueEt)).getText().toString());
		// The name is kept while the phone changed, so the form was filled from the reloaded
		// customer.
		assertEquals("王五", ((TextView) CustomerScreens.row(again, "客户名称").findViewById(R.id.valueEt)).getText().toString());
	}

	/** The level adjustment form of 王五's opportunity (level B), once the levels of 新等级 have come (a query of their own after the form). */
	private NewAdjustLevelActivity openAdjustForm(ActivityController<CusOppoDetailActivity> detail) {
		CustomerScreens.click(detail.get().findViewById(R.id.adjustLevelTv));
		NewAdjustLevelActivity adjust = CustomerScreens.next(detail.get(), NewAdjustLevelActivity.class);
		// Both are checked: the 新等级 label can show before its levels arrive as a BaseDataInfoBean
		// value on the row's tag.
		waitUntil(() -> CustomerScreens.texts(adjust.getWindow().getDecorView()).contains("新等级")
				&& ((InitDataBean) CustomerScreens.row(adjust, "新等级").getTag(R.layout.customer_add_item)).getValue() instanceof BaseDataInfoBean);
		return adjust;
	}

	@Test
	public void theSameLevelIsRefusedByTheCheckBeforeSave() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		NewAdjustLevelActivity adjust = openAdjustForm(detail);
		CustomerScreens.row(adjust, "新等级").performClick();
		// B级 is the opportunity's current level, so the check before saving refuses it.
		CustomerScreens.pick("B级");
		CustomerScreens.click(adjust.findViewById(R.id.title_rightlinear));
		// This refusal is waited for, whereas the empty-field toast below is asserted right after
		// the click.
		waitUntil(() -> "新等级与原等级相同".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(adjust.isFinishing());
	}

	@Test
	public void anEmptyRequiredLevelIsRefusedWithItsName() {
		NewAdjustLevelActivity adjust = openAdjustForm(openOpportunity("王五"));
		CustomerScreens.click(adjust.findViewById(R.id.title_rightlinear));
		// The message names the field by its row label inside the 基本信息 group.
		assertEquals("基本信息中的'新等级'字段不可空!", ShadowToast.getTextOfLatestToast());
		assertFalse(adjust.isFinishing());
	}

	@Test
	public void aContactOfTheSameNameAsksBeforeSaving() {
		ActivityController<CusOppoDetailActivity> detail = openOpportunity("王五");
		ListView contacts = (ListView) detail.get().findViewById(R.id.contactLv);
		waitUntil(() -> contacts.getAdapter().getCount() == 2);
		CustomerScreens.click(detail.get().findViewById(R.id.addContactTv));
		CustomerContactActivity add = CustomerScreens.next(detail.get(), CustomerContactActivity.class);
		waitUntil(() -> CustomerScreens.texts(add.getWindow().getDecorView()).contains("姓名"));
		// 李梅 is already one of 王五's contacts, so saving asks for confirmation first.
		CustomerScreens.type(add, "姓名", "李梅");
		CustomerScreens.click(add.findViewById(R.id.title_rightlinear));
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
		assertTrue(CustomerScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该客户已有联系人李梅，是否继续保存?"));
		// Confirming saves anyway, so the list grows to three with two contacts named 李梅.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure).performClick();
		waitUntil(add::isFinishing);
		CustomerScreens.back(detail);
		waitUntil(() -> contacts.getAdapter().getCount() == 3);
	}
}
