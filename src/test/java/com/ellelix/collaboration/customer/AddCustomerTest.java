/*
 * Drives the customer area as a logged-in user: the new-customer form reached from the opportunity
 * list, its duplicate check, the questionnaire it starts after a save, the questionnaire analysis,
 * and the union-sales staff filter. Each test begins with openAddForm, either directly or through
 * addCustomerAndOpenQuestionnaire. openAddForm logs in, opens 客户商机 and stores the main screen and
 * the list's controller in fields. Later steps can then reopen a menu from main or bring the list
 * back with CustomerScreens.back. Screens started by another screen are built from the intent it
 * sent, and waits on server replies poll a visible text or a view's state.
 */
package com.ellelix.collaboration.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.customer.AddCusOppoActivity;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.customer.CusOppoDetailActivity;
import com.ellelix.collaboration.activity.customer.QuestNaireActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.ellelix.collaboration.activity.tools.CustomerQuestionActivity;
import com.ellelix.collaboration.activity.user.SearchActivity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.bean.CharacterInfoBean;
import com.ellelix.collaboration.bean.QuestionNaireListBean;
import com.ellelix.collaboration.bean.StaffBean;
import com.ellelix.collaboration.tools.ToolScreens;
import com.ellelix.collaboration.weight.RepeatCustomerDialog;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

public class AddCustomerTest extends AppTest {
	/**
	 * Set by openAddForm; the analysis test opens another menu from it once the questionnaire has
	 * closed.
	 */
	private MainActivity main;
	/**
	 * Kept as a controller, not an activity, so a test can resume the list after the form closes
	 * and see it reload.
	 */
	private ActivityController<CustomerChooseActivity> list;

	/** The new customer form opened from the opportunity list's "新增". */
	private AddCusOppoActivity openAddForm() {
		main = loginAs("zhangsan", "123456");
		list = CustomerScreens.openMenu(main, "客户商机", CustomerChooseActivity.class);
		// the list's first load must be in before the save (coming back reloads only when no load is running)
		waitUntil(() -> ((ListView) list.get().findViewById(R.id.customerLv)).getAdapter().getCount() > 0);
		// On the list, the title bar's right-hand view is 新增; the forms below use the same id for
		// 保存.
		CustomerScreens.click(list.get().findViewById(R.id.title_rightlinear));
		AddCusOppoActivity add = CustomerScreens.next(list.get(), AddCusOppoActivity.class);
		// CustomerScreens.type needs the row bound, so the wait requires the label to show and the
		// progress overlay to be hidden.
		waitUntil(() -> CustomerScreens.texts(add.getWindow().getDecorView()).contains("客户名称")
				&& add.findViewById(R.id.progressLinear).getVisibility() == View.GONE);
		return add;
	}

	/** Clicks 保存 once the screen is not busy (it ignores the click while its progress shows). */
	private void save(AddCusOppoActivity add) {
		// Draining the main looper first lets whatever the typing posted run before the busy
		// check.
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
		// The 需求描述 row only shows once 商机信息 is toggled, and type refuses a field that is not
		// shown.
		CustomerScreens.toggleGroup(add, "商机信息");
		CustomerScreens.type(add, "需求描述", "两房，近地铁");
		save(add);
		waitUntil(add::isFinishing);
		// The first load already finished in openAddForm, so coming back triggers a reload; the
		// new row appears once that reply arrives.
		CustomerScreens.back(list);
		waitUntil(() -> CustomerScreens.rowOf(list.get(), "周八") >= 0);
		CustomerScreens.clickCustomer(list.get(), "周八");
		CusOppoDetailActivity detail = CustomerScreens.next(list.get(), CusOppoDetailActivity.class);
		// The project is never typed in this test, so this checks a value filled in outside the
		// form's typed fields.
		assertEquals("示例花园", ((TextView) detail.findViewById(R.id.projectTv)).getText().toString());
		assertEquals("两房，近地铁", ((TextView) detail.findViewById(R.id.requirementTv)).getText().toString());
		assertEquals("13900000008", ((TextView) detail.findViewById(R.id.phoneTv)).getText().toString());
	}

	@Test
	public void sameNameAndPhoneIsCaughtAndTheExistingOneOpens() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "客户名称", "王五");
		CustomerScreens.type(add, "手机", "13900000001");
		// The duplicate check runs while typing, with no save clicked: the dialog appears once the
		// name and mobile match the existing 王五.
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RepeatCustomerDialog);
		Dialog repeat = ShadowDialog.getLatestDialog();
		ListView customers = (ListView) repeat.findViewById(R.id.dialog_list);
		assertEquals(1, customers.getAdapter().getCount());
		customers.performItemClick(null, 0, 0);
		Intent[] started = new Intent[1];
		// Polls until the dialog's item click has started a screen; the one-element array carries
		// the found intent out of the lambda.
		waitUntil(() -> (started[0] = Screens.nextScreen(add)) != null);
		CusOppoDetailActivity detail = Robolectric.buildActivity(CusOppoDetailActivity.class, started[0]).setup().get();
		// The detail shows the existing customer's data, including its level B, not anything from
		// the unsaved form.
		assertEquals("王五", ((TextView) detail.findViewById(R.id.customerTv)).getText().toString());
		assertEquals("B级", ((TextView) detail.findViewById(R.id.levelTv)).getText().toString());
	}

	@Test
	public void anEmptyCustomerNameIsRefused() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "联系电话", "13900000009");
		save(add);
		// The empty-name check runs without a request, so the toast is there right after the click
		// and no wait is needed.
		assertEquals("基本信息中的'客户名称'字段不可空!", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
	}

	/** A new customer saved, then the questionnaire 来访问卷 that the add screen starts after the save. */
	private QuestNaireActivity addCustomerAndOpenQuestionnaire() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.type(add, "客户名称", "周八");
		CustomerScreens.type(add, "联系电话", "13900000008");
		save(add);
		waitUntil(add::isFinishing);
		Intent intent;
		// The loop takes started intents in turn until one carries the questionnaire named 来访问卷.
		do {
			intent = Screens.nextScreen(add);
		} while (!"来访问卷".equals(((QuestionNaireListBean.ResultBean) intent.getSerializableExtra("questionNaire")).getQuestName()));
		QuestNaireActivity quest = Robolectric.buildActivity(QuestNaireActivity.class, intent).setup().get();
		// The 购房目的 question title showing means the questions have been loaded and bound.
		waitUntil(() -> CustomerScreens.texts(quest.getWindow().getDecorView()).contains("购房目的"));
		return quest;
	}

	/** Ticks (or types into, for a text answer) the answer with this text. */
	private static void answer(QuestNaireActivity quest, String text, String typed) {
		shadowOf(Looper.getMainLooper()).idle();
		// The tick box for the answer; for a text answer, the EditText is found in the same
		// parent.
		View box = answerBox(quest, text);
		if (typed == null) box.performClick();
		else ((EditText) ((View) box.getParent()).findViewById(R.id.answerEt)).setText(typed);
	}

	private static View answerBox(QuestNaireActivity quest, String text) {
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText matches any view whose text contains the string, ignoring case, so the
		// answerCb id separates the tick box from titles and other labels.
		quest.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		for (View v : found) {
			if (v.getId() == R.id.answerCb) return v;
		}
		throw new AssertionError("no answer " + text);
	}

	@Test
	public void theQuestionnaireAfterANewCustomerIsStoredForTheAnalysis() {
		QuestNaireActivity quest = addCustomerAndOpenQuestionnaire();
		answer(quest, "投资", null);
		answer(quest, "价格", null);
		answer(quest, "地段", null);
		((RecyclerView) quest.findViewById(R.id.container)).scrollToPosition(2);
		answer(quest, "网络", null);
		answer(quest, "其他", "展会");
		// 了解渠道 takes one answer: typing into 其他 unticks 网络
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(((CheckBox) answerBox(quest, "网络")).isChecked());
		CustomerScreens.click(quest.findViewById(R.id.title_rightlinear));
		waitUntil(quest::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		// the analysis counts the new answers: 购房目的 9 (4 自住, 3 投资, 2 改善), 关注因素 10 (5 价格, 3 地段, 1 学区, 1 户型)
		CustomerQuestionActivity analysis = ToolScreens.openMenu(main, "客户问卷分析", CustomerQuestionActivity.class);
		ListView pies = (ListView) analysis.findViewById(R.id.characterLv);
		waitUntil(() -> pies.getAdapter() != null);
		// Each rate is an answer's count over its question's total, to two places: 4/9 = 44.44,
		// 3/9 = 33.33, 2/9 = 22.22.
		assertEquals("[44.44, 33.33, 22.22]", rates(pies, "购房目的"));
		// 5/10 = 50.0, 3/10 = 30.0, 1/10 = 10.0 for both 学区 and 户型.
		assertEquals("[50.0, 30.0, 10.0, 10.0]", rates(pies, "关注因素"));
	}

	private static String rates(ListView pies, String name) {
		for (int i = 0; i < pies.getAdapter().getCount(); i++) {
			// Each list item is one question's pie; its items' rates are printed in order by
			// List.toString, giving for example [50.0, 30.0, 10.0, 10.0].
			CharacterInfoBean.CharacterBean pie = (CharacterInfoBean.CharacterBean) pies.getAdapter().getItem(i);
			if (!name.equals(pie.getName())) continue;
			ArrayList<Float> out = new ArrayList<>();
			for (CharacterInfoBean.ItemsBean item : pie.getItems()) out.add(item.getRate());
			return out.toString();
		}
		throw new AssertionError("no pie " + name);
	}

	@Test
	public void aRequiredQuestionLeftEmptyIsRefused() {
		QuestNaireActivity quest = addCustomerAndOpenQuestionnaire();
		// Only 关注因素 is answered, so 购房目的 stays empty; the refusal names it and the screen stays
		// open.
		answer(quest, "价格", null);
		CustomerScreens.click(quest.findViewById(R.id.title_rightlinear));
		assertEquals("购房目的 为必填不可空,请核实!", ShadowToast.getTextOfLatestToast());
		assertFalse(quest.isFinishing());
	}

	@Test
	public void aQuestionnaireIsSubmittedBeforeItsLastQuestionIsScrolledTo() {
		QuestNaireActivity quest = addCustomerAndOpenQuestionnaire();
		// Only the first question is answered and no later row is scrolled into view, yet the save
		// goes through.
		answer(quest, "投资", null);
		CustomerScreens.click(quest.findViewById(R.id.title_rightlinear));
		waitUntil(quest::isFinishing);
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unionSalesStaffAreFilteredByCompanyDepartmentAndName() {
		AddCusOppoActivity add = openAddForm();
		CustomerScreens.toggleGroup(add, "商机信息");
		CustomerScreens.row(add, "联合销售").performClick();
		StaffQueryActivity staff = CustomerScreens.next(add, StaffQueryActivity.class);
		ListView rows = (ListView) staff.findViewById(R.id.staffLv);
		// Six staff show before any filter is applied.
		waitUntil(() -> rows.getAdapter().getCount() == 6);
		staff.findViewById(R.id.filterTv).performClick();
		Intent filter = Screens.nextScreen(staff);
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, filter).setup().get();
		TextView company = (TextView) search.findViewById(R.id.search_compantv);
		// The search screen fills in the company by itself; the test waits for it before choosing
		// a department.
		waitUntil(() -> "示例地产有限公司".equals(company.getText().toString()));
		search.findViewById(R.id.search_departmentlinear).performClick();
		CustomerScreens.pick("销售部");
		((EditText) search.findViewById(R.id.search_nametv)).setText("王芳");
		search.findViewById(R.id.title_rightlinear).performClick();
		// The staff screen was built directly, so the search screen's result code and data are
		// handed back to it by hand.
		shadowOf(staff).receiveResult(filter, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		// of the two 王芳, the one of 销售部
		waitUntil(() -> rows.getAdapter().getCount() == 1);
		StaffBean found = (StaffBean) rows.getAdapter().getItem(0);
		assertEquals("王芳", found.getName());
		assertEquals("销售部", found.getDepartment());
	}
}
