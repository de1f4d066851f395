/*
 * Covers the CostMainFragment that CostScreens.openPage returns for code 0082400B1001. It holds
 * one report as a child in its fragmentContainer, starting with 动态监控's seven figure rows. Each
 * item of the 視图 tab starts a CostFragmentActivity whose own fragmentContainer holds a shell, so
 * report(shellOf(screen)) reaches the report inside it. Rows of those reports open
 * CostSubjectFragmentInfoActivity for children, adjustments or happened cost. The month and
 * project filters act on the shell's drawers and are checked through changed figures.
 */
package com.ellelix.collaboration.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.cost.CostFragmentActivity;
import com.ellelix.collaboration.activity.cost.CostSubjectFragmentInfoActivity;
import com.ellelix.collaboration.fragment.CostMainFragment;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

/** The report shell (menu 成本报表): 动态监控 first, each report from the 视图 tab, their detail rows, the month and project filters. */
public class CostReportsTest extends AppTest {

	/** The report shown in a CostMainFragment. */
	private static Fragment report(Fragment shell) {
		// The report is a child fragment, so it is looked up in the shell's child manager rather
		// than the activity's.
		return shell.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	private static RecyclerView list(Fragment report, int id) {
		return (RecyclerView) report.getView().findViewById(id);
	}

	/** Picks the 视图 tab's item at the position and gives the report screen it opens. */
	private static CostFragmentActivity openView(Fragment shell, int position) {
		View view = shell.getView();
		view.findViewById(R.id.ywylinear).performClick();
		CostScreens.idle();
		RecyclerView menus = (RecyclerView) view.findViewById(R.id.saleTagRecycler);
		CostScreens.layout(menus);
		menus.getChildAt(position).performClick();
		Intent intent = Screens.nextScreen(shell.getActivity());
		assertEquals(CostFragmentActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(CostFragmentActivity.class, intent).setup().get();
	}

	private static Fragment shellOf(CostFragmentActivity screen) {
		// The report screen puts its shell in its own fragmentContainer.
		return screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
	}

	/** Picks the month on the 时间 tab's wheels (its tags are the months of this year only). */
	private static void pickMonth(View view, YearMonth month) {
		view.findViewById(R.id.datelinear).performClick();
		CostScreens.idle();
		// After the wheels are turned, dateSure and then popDateSure are both clicked to apply the
		// month.
		view.findViewById(R.id.yearMonthDate).performClick();
		CostScreens.idle();
		CostScreens.turn(view, month);
		view.findViewById(R.id.dateSure).performClick();
		view.findViewById(R.id.popDateSure).performClick();
	}

	/** Opens the reports at the 视图 tab's positions and waits for each one's rows for 示例花园 this month. */
	private static void openReports(Fragment shell, int first, int... rows) {
		// rows[i] is the expected row count of the report at position first + i. For example,
		// openReports(shell, 1, 4, 2) expects 4 rows at position 1 and 2 rows at position 2.
		for (int i = 0; i < rows.length; i++) {
			CostFragmentActivity screen = openView(shell, first + i);
			RecyclerView list = list(report(shellOf(screen)), R.id.listRecycler);
			// Copied into a local so that the lambda captures an effectively final value.
			int expected = rows[i];
			waitUntil(() -> CostScreens.rows(list) == expected);
		}
	}

	@Test
	public void monitoringShowsTheFiguresAndTheFirstReportsOpenFromTheViewTab() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		assertTrue(shell instanceof CostMainFragment);
		RecyclerView values = list(report(shell), R.id.viewRecycler);
		// Seven figure rows show that 动态监控 has loaded.
		waitUntil(() -> CostScreens.rows(values) == 7);
		String shown = CostScreens.texts(values);
		assertTrue(shown, shown.contains("目标成本|10550.00|"));
		assertTrue(shown, shown.contains("动态成本|10605.00|"));
		// 动态成本明细, 目标成本调整
		openReports(shell, 1, 4, 2);
	}

	@Test
	public void theAdjustmentAndActualCostReportsOpenFromTheViewTab() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		// 动态预测调整, 与上期动态偏差, 实际成本分析
		openReports(shell, 3, 2, 5, 4);
	}

	@Test
	public void theSavingsWarningAndReviewReportsOpenFromTheViewTab() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		// 目标节余明细, 目标超支预警提醒, 动态成本回顾 (the months of this year up to this one)
		openReports(shell, 6, 5, 3, YearMonth.now().getMonthValue());
	}

	@Test
	public void aFigureOpensItsReportWhereTheKeywordNarrowsTheSubjectsAndNoHappenedCostIsTold() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		RecyclerView values = list(report(shell), R.id.viewRecycler);
		waitUntil(() -> CostScreens.rows(values) == 7);
		View view = shell.getView();
		report(shell).getView().findViewById(R.id.viewTypeTv).performClick();
		// 动态回顾's reply shows the prediction date; waiting for it keeps it from coming after the month's
		View date = report(shell).getView().findViewById(R.id.predictionDateTv);
		waitUntil(() -> date.getVisibility() == View.VISIBLE);
		pickMonth(view, YearMonth.now().minusMonths(9));
		// 8755.00 is the 动态成本 nine months back, in place of today's 10605.00.
		waitUntil(() -> CostScreens.texts(values).contains("动态成本|8755.00|"));
		// 动态成本 of the data's March opens 动态成本明细
		values.getChildAt(1).performClick();
		CostFragmentActivity screen = Robolectric.buildActivity(CostFragmentActivity.class, Screens.nextScreen(shell.getActivity())).setup().get();
		Fragment subjects = report(shellOf(screen));
		RecyclerView list = list(subjects, R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(list) == 4);
		TextView keyword = (TextView) subjects.getView().findViewById(R.id.keywordEt);
		keyword.setText("建安");
		// The keyword search runs on the editor's search action, not as the text changes.
		keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// 建安 leaves only 建安工程费 of the four subjects.
		waitUntil(() -> CostScreens.rows(list) == 1);
		CostScreens.layout(list);
		list.getChildAt(0).performClick();
		CostSubjectFragmentInfoActivity info = Robolectric.buildActivity(CostSubjectFragmentInfoActivity.class,
				Screens.nextScreen(screen)).setup().get();
		RecyclerView children = (RecyclerView) info.findViewById(R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(children) == 2);
		// 安装工程 had no contract nor fee by the data's March
		CostScreens.layout(children);
		// Child 1 is 安装工程, and cell 2 of its itemRecycler is its 已发生成本.
		RecyclerView cells = (RecyclerView) children.getChildAt(1).findViewById(R.id.itemRecycler);
		CostScreens.layout(cells);
		cells.getChildAt(2).performClick();
		// An empty happened cost gives this toast, and the null next screen shows that nothing was
		// started.
		waitUntil(() -> "已发生成本数据为空,请核实!".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(Screens.nextScreen(info));
	}

	@Test
	public void aSubjectOpensItsChildrenAndAnAdjustmentReportItsAdjustments() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		// 动态成本明细: 建安工程费 has children
		Fragment subjects = report(shellOf(openView(shell, 1)));
		RecyclerView list = list(subjects, R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(list) == 4);
		CostScreens.layout(list);
		list.getChildAt(2).performClick();
		CostSubjectFragmentInfoActivity info = Robolectric.buildActivity(CostSubjectFragmentInfoActivity.class,
				Screens.nextScreen(subjects.getActivity())).setup().get();
		RecyclerView children = (RecyclerView) info.findViewById(R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(children) == 2);
		assertTrue(CostScreens.texts(children).contains("03.01:主体建安工程|"));
		// 目标成本调整: 主体建安工程 was adjusted twice
		Fragment adjust = report(shellOf(openView(shell, 2)));
		RecyclerView adjusted = list(adjust, R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(adjusted) == 2);
		CostScreens.layout(adjusted);
		adjusted.getChildAt(0).performClick();
		info = Robolectric.buildActivity(CostSubjectFragmentInfoActivity.class, Screens.nextScreen(adjust.getActivity())).setup().get();
		RecyclerView adjustments = (RecyclerView) info.findViewById(R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(adjustments) == 2);
		String shown = CostScreens.texts(adjustments);
		// Each adjustment row shows the amount changed and its reason.
		assertTrue(shown, shown.contains("调整金额|-100.00|"));
		assertTrue(shown, shown.contains("优化结构方案"));
	}

	@Test
	public void anotherMonthOrProjectChangesTheFigures() {
		MainActivity main = loginAs("zhangsan", "123456");
		Fragment shell = CostScreens.openPage(main, "0082400B1001");
		RecyclerView values = list(report(shell), R.id.viewRecycler);
		waitUntil(() -> CostScreens.rows(values) == 7);
		View view = shell.getView();
		// 动态回顾: as of the month chosen; its reply shows the prediction date (waited for, so it can't come after the month's)
		report(shell).getView().findViewById(R.id.viewTypeTv).performClick();
		View date = report(shell).getView().findViewById(R.id.predictionDateTv);
		waitUntil(() -> date.getVisibility() == View.VISIBLE);
		// 时间: 九个月前(数据的 3 月)
		YearMonth month = YearMonth.now().minusMonths(9);
		pickMonth(view, month);
		waitUntil(() -> CostScreens.texts(values).contains("动态成本|8755.00|"));
		assertEquals(month.toString(), ((TextView) view.findViewById(R.id.yearMonthDate)).getText().toString());
		// 项目: 示例广场
		view.findViewById(R.id.projectlinear).performClick();
		CostScreens.idle();
		RecyclerView projects = (RecyclerView) view.findViewById(R.id.projectTagRecycler);
		CostScreens.layout(projects);
		// On this shell's project tags, child 1 is 示例广场.
		projects.getChildAt(1).performClick();
		// The new project's 目标成本 of 3600.00 confirms the switch.
		waitUntil(() -> CostScreens.texts(values).contains("目标成本|3600.00|"));
	}

	@Test
	public void theProjectSearchFindsTheProjectsOfTheCompanyChosenInTheTitle() {
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		RecyclerView values = list(report(shell), R.id.viewRecycler);
		waitUntil(() -> CostScreens.rows(values) == 7);
		View view = shell.getView();
		// The title's left button opens a popup list of companies, which is read from the
		// application's latest popup window.
		view.findViewById(R.id.title_leftlinear).performClick();
		CostScreens.idle();
		// 示例置业有限公司: its one project 示例公寓
		ListView companies = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// getView builds row 1 so performItemClick gets a real view; position and id are both 1,
		// the second company.
		companies.performItemClick(companies.getAdapter().getView(1, null, companies), 1, 1);
		CostScreens.idle();
		view.findViewById(R.id.projectlinear).performClick();
		CostScreens.idle();
		((TextView) view.findViewById(R.id.searchProjectIv)).setText("示例");
		RecyclerView projects = (RecyclerView) view.findViewById(R.id.projectTagRecycler);
		assertEquals(1, CostScreens.rows(projects));
		assertTrue(CostScreens.texts(projects).contains("示例公寓"));
	}
}
