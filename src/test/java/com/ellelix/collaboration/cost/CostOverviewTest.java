/*
 * Drives the RealCostAnalysisFragment that CostScreens.openPage returns for code 0082400A. Each
 * test first waits for the default figure 10617.00, so later changes are measured against a loaded
 * page. The tests then either open a subject into CostActivity or change the month or project
 * through the page's drawers. The month is computed from today so it always lands on the data's
 * March.
 */
package com.ellelix.collaboration.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.cost.CostActivity;
import com.ellelix.collaboration.fragment.RealCostAnalysisFragment;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.YearMonth;

/** The cost overview (menu 成本): figures, pie and subject list for a project and month; a subject opens its contracts and fees. */
public class CostOverviewTest extends AppTest {

	@Test
	public void overviewShowsTheCompanysCostsAndASubjectOpensItsContractsAndFees() {
		RealCostAnalysisFragment page = (RealCostAnalysisFragment) CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400A");
		View view = page.getView();
		TextView cost = (TextView) view.findViewById(R.id.costTv);
		// The figures arrive asynchronously; once they match, the exact text with its tab
		// separators is checked.
		waitUntil(() -> cost.getText().toString().contains("10617.00"));
		assertEquals("已发生成本\t\t10617.00", cost.getText().toString());
		assertEquals("已付款\t\t8300.00", ((TextView) view.findViewById(R.id.paymentedTv)).getText().toString());
		RecyclerView list = (RecyclerView) view.findViewById(R.id.recyclerView);
		// The subject list comes with the figures, so it is counted without another wait.
		assertEquals(4, CostScreens.rows(list));
		String rows = CostScreens.texts(list);
		// The expected row holds the subject, its amount in 万, and its 合同,费用 tags.
		assertTrue(rows, rows.contains("前期工程费\t\t212.00万|合同,费用|"));
		CostScreens.layout(list);
		// Child 1 is 前期工程费, a subject with both contracts and fees.
		list.getChildAt(1).performClick();
		Intent intent = Screens.nextScreen(page.getActivity());
		assertEquals(CostActivity.class.getName(), intent.getComponent().getClassName());
		CostActivity costs = Robolectric.buildActivity(CostActivity.class, intent).setup().get();
		RecyclerView contracts = (RecyclerView) costs.findViewById(R.id.recyclerView);
		// the rows and the count come in two replies
		waitUntil(() -> CostScreens.rows(contracts) == 2 && CostScreens.texts(costs.findViewById(R.id.contractNumberTv)).contains("合同数量：\t2"));
		String shown = CostScreens.texts(costs.findViewById(R.id.viewPager));
		assertTrue(shown, shown.contains("合同数量：\t2"));
		assertTrue(shown, shown.contains("示例花园景观设计合同"));
		// 费用 page of the same subject
		costs.findViewById(R.id.costRbt).performClick();
		CostScreens.idle();
		// The fee total and a fee row are waited for one after the other, so neither is read
		// before it arrives.
		waitUntil(() -> CostScreens.texts(costs.findViewById(R.id.viewPager)).contains("累计费用金额：42.00万"));
		waitUntil(() -> CostScreens.texts(costs.findViewById(R.id.viewPager)).contains("勘察报建费"));
	}

	@Test
	public void anEarlierMonthAndAProjectChangeTheFigures() {
		RealCostAnalysisFragment page = (RealCostAnalysisFragment) CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400A");
		View view = page.getView();
		TextView cost = (TextView) view.findViewById(R.id.costTv);
		waitUntil(() -> cost.getText().toString().contains("10617.00"));
		// 时间：九个月前(数据的 3 月)
		YearMonth month = YearMonth.now().minusMonths(9);
		view.findViewById(R.id.datelinear).performClick();
		CostScreens.idle();
		// The page's wheels are turned to the chosen month before dateSure applies it.
		CostScreens.turn(view, month);
		view.findViewById(R.id.dateSure).performClick();
		CostScreens.idle();
		waitUntil(() -> cost.getText().toString().contains("8175.00"));
		// The chosen month shows in YearMonth's yyyy-MM form.
		assertEquals(month.toString(), ((TextView) view.findViewById(R.id.yearMonthDate)).getText().toString());
		// 项目：示例广场
		view.findViewById(R.id.projectlinear).performClick();
		CostScreens.idle();
		RecyclerView projects = (RecyclerView) view.findViewById(R.id.projectTagRecycler);
		CostScreens.layout(projects);
		// The tag list starts with --, so child 2 is 示例广场.
		projects.getChildAt(2).performClick();
		waitUntil(() -> cost.getText().toString().contains("1900.00"));
	}

	@Test
	public void clearingTheProjectSearchBringsEveryProjectBack() {
		RealCostAnalysisFragment page = (RealCostAnalysisFragment) CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400A");
		View view = page.getView();
		TextView cost = (TextView) view.findViewById(R.id.costTv);
		waitUntil(() -> cost.getText().toString().contains("10617.00"));
		view.findViewById(R.id.projectlinear).performClick();
		CostScreens.idle();
		RecyclerView projects = (RecyclerView) view.findViewById(R.id.projectTagRecycler);
		TextView search = (TextView) view.findViewById(R.id.searchProjectIv);
		search.setText("广场");
		// The search filters the tags as the text changes, with no wait, and 广场 leaves one tag.
		assertEquals(1, CostScreens.rows(projects));
		// --, 示例花园, 示例广场, 示例物业
		search.setText("");
		// Emptying the search brings back all four tags, including --.
		assertEquals(4, CostScreens.rows(projects));
		assertTrue(CostScreens.texts(projects).contains("示例花园"));
	}
}
