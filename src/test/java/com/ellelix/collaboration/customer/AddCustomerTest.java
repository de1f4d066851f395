package com.ellelix.collaboration.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.customer.AddCusOppoActivity;
import com.ellelix.collaboration.activity.customer.CusOppoDetailActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.weight.RepeatCustomerDialog;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddCustomerTest extends AppTest {
	private ActivityController<CustomerChooseActivity> list;

	/** The new customer form opened from the opportunity list's "新增". */
	private AddCusOppoActivity openAddForm() {
		list = CustomerScreens.openMenu(loginAs("zhangsan", "123456"), "客户商机", CustomerChooseActivity.class);
		CustomerScreens.click(list.get().findViewById(R.id.title_rightlinear));
		AddCusOppoActivity add = CustomerScreens.next(list.get(), AddCusOppoActivity.class);
		waitUntil(() -> CustomerScreens.texts(add.getWindow().getDecorView()).contains("客户名称")
				&& add.findViewById(R.id.progressLinear).getVisibility() == View.GONE);
		return add;
	}

	/** Clicks 保存 once the screen is not busy (it ignores the click while its progress shows). */
	private void save(AddCusOppoActivity add) {
		shadowOf(Looper.getMainLooper()).idle();
		waitUntil(() -> add.findViewById(R.id.progressLinear).getVisibility() == View.GONE);
		CustomerScreens.click(add.findViewById(R.id.title_rightlinear));
	}

	@Test
	public void addCustomerWithOpportunity() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "客户名称", "周八");
		CustomerScreens.type(add, "联系电话", "13900000008");
		CustomerScreens.type(add, "手机", "13900000008");
		save(add);
		waitUntil(add::isFinishing);
		CustomerScreens.back(list);
		waitUntil(() -> CustomerScreens.rowOf(list.get(), "周八") >= 0);
		CustomerScreens.clickCustomer(list.get(), "周八");
		CusOppoDetailActivity detail = CustomerScreens.next(list.get(), CusOppoDetailActivity.class);
		assertEquals("示例花园", ((TextView) detail.findViewById(R.id.projectTv)).getText().toString());
	}

	@Test
	public void sameNameAndPhoneIsCaughtAndTheExistingOneOpens() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "客户名称", "王五");
		CustomerScreens.type(add, "手机", "13900000001");
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RepeatCustomerDialog);
		Dialog repeat = ShadowDialog.getLatestDialog();
		ListView customers = (ListView) repeat.findViewById(R.id.dialog_list);
		assertEquals(1, customers.getAdapter().getCount());
		customers.performItemClick(null, 0, 0);
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = Screens.nextScreen(add)) != null);
		CusOppoDetailActivity detail = Robolectric.buildActivity(CusOppoDetailActivity.class, started[0]).setup().get();
		assertEquals("王五", ((TextView) detail.findViewById(R.id.customerTv)).getText().toString());
		assertEquals("B级", ((TextView) detail.findViewById(R.id.levelTv)).getText().toString());
	}

	@Test
	public void anEmptyCustomerNameIsRefused() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "联系电话", "13900000009");
		save(add);
		assertEquals("基本信息中的'客户名称'字段不可空!", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}
}
