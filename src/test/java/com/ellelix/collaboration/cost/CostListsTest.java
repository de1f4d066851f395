/*
 * Walks from a cost page opened by CostScreens.openPage into CostActivity, whose contract and fee
 * pages are fragments that page() finds by type. Row counts and totals arrive in separate replies,
 * so each list is checked only after a waitUntil on both. Tapped rows open SubscribeActivity with
 * the voucher. The second test first goes through the report shell's 视图 tab into
 * CostFragmentActivity, then into a cell of a row's nested itemRecycler.
 */
package com.ellelix.collaboration.cost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.cost.CostActivity;
import com.ellelix.collaboration.activity.cost.CostFragmentActivity;
import com.ellelix.collaboration.activity.house.SubscribeActivity;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.fragment.cost.ActualCostFeeFragment;
import com.hanweite.rimcould.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The contract and fee lists of CostActivity: paging, the filter drawer, a row's voucher. */
public class CostListsTest extends AppTest {

	/**
	 * Returns the first fragment of the given type among the screen's fragments, so the test does
	 * not depend on the pages' order.
	 */
	private static <T extends Fragment> T page(CostActivity screen, Class<T> type) {
		for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) return type.cast(f);
		}
		throw new AssertionError("no page " + type);
	}

	@Test
	public void contractsOfASubjectPageFilterByKeywordAndOpenTheirVoucher() {
		Fragment overview = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400A");
		RecyclerView subjects = (RecyclerView) overview.getView().findViewById(R.id.recyclerView);
		waitUntil(() -> CostScreens.rows(subjects) == 4);
		// The list is laid out before getChildAt, so its rows exist as child views that can be
		// clicked.
		CostScreens.layout(subjects);
		// 建安工程费: only contracts
		subjects.getChildAt(2).performClick();
		CostActivity screen = Robolectric.buildActivity(CostActivity.class, Screens.nextScreen(overview.getActivity())).setup().get();
		assertEquals("合同", ((TextView) screen.findViewById(R.id.titleTv)).getText().toString());
		RecyclerView contracts = (RecyclerView) screen.findViewById(R.id.recyclerView);
		// the rows and the count come in two replies
		waitUntil(() -> CostScreens.rows(contracts) == 10 && CostScreens.texts(screen.findViewById(R.id.contractNumberTv)).contains("合同数量：\t12"));
		((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startLoadMore();
		waitUntil(() -> CostScreens.rows(contracts) == 12);
		((TwinklingRefreshLayout) screen.findViewById(R.id.refreshLayout)).startLoadMore();
		assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast());
		// 筛选: 关键字 安装, still within 建安工程费
		screen.findViewById(R.id.filterIv).performClick();
		// The drawer's opening and the keyword's entry are settled on the main looper, so it is
		// idled after each step.
		CostScreens.idle();
		((TextView) screen.findViewById(R.id.filterKeywordEt)).setText("安装");
		CostScreens.idle();
		screen.findViewById(R.id.filterSure).performClick();
		CostScreens.idle();
		// The keyword 安装 narrows the 12 contracts to 5 within the same subject.
		waitUntil(() -> CostScreens.rows(contracts) == 5);
		assertTrue(CostScreens.texts(contracts).contains("示例花园5号楼安装合同"));
		CostScreens.layout(contracts);
		contracts.getChildAt(0).performClick();
		Intent voucher = Screens.nextScreen(screen);
		assertEquals(SubscribeActivity.class.getName(), voucher.getComponent().getClassName());
		SubscribeActivity contract = Robolectric.buildActivity(SubscribeActivity.class, voucher).setup().get();
		View content = contract.findViewById(android.R.id.content);
		waitUntil(() -> CostScreens.texts(content).contains("示例花园5号楼安装合同"));
	}

	@Test
	public void happenedCostOfASubjectOpensItsContractsAndFees() {
		// Code 0082400B1001 opens the report shell. Item 1 of its 视图 tab gives a
		// CostFragmentActivity with the subject list.
		Fragment shell = CostScreens.openPage(loginAs("zhangsan", "123456"), "0082400B1001");
		View view = shell.getView();
		view.findViewById(R.id.ywylinear).performClick();
		CostScreens.idle();
		RecyclerView menus = (RecyclerView) view.findViewById(R.id.saleTagRecycler);
		CostScreens.layout(menus);
		menus.getChildAt(1).performClick();
		CostFragmentActivity report = Robolectric.buildActivity(CostFragmentActivity.class, Screens.nextScreen(shell.getActivity())).setup().get();
		RecyclerView list = (RecyclerView) report.findViewById(R.id.listRecycler);
		waitUntil(() -> CostScreens.rows(list) == 4);
		CostScreens.layout(list);
		// 前期工程费's 已发生成本 cell
		RecyclerView cells = (RecyclerView) list.getChildAt(1).findViewById(R.id.itemRecycler);
		CostScreens.layout(cells);
		cells.getChildAt(2).performClick();
		// shadowOfNext keeps the first intent it finds in next, so the lambda can be retried and
		// the intent used afterwards.
		waitUntil(() -> shadowOfNext(report) != null);
		CostActivity screen = Robolectric.buildActivity(CostActivity.class, next).setup().get();
		// Opened from a happened-cost cell, the screen's second tab is labelled 非合同.
		assertEquals("非合同", ((TextView) screen.findViewById(R.id.costRbt)).getText().toString());
		screen.findViewById(R.id.costRbt).performClick();
		CostScreens.idle();
		ActualCostFeeFragment fees = page(screen, ActualCostFeeFragment.class);
		RecyclerView feeList = (RecyclerView) fees.getView().findViewById(R.id.recyclerView);
		TextView count = (TextView) fees.getView().findViewById(R.id.applyCountTv);
		// the rows and the count come in two replies
		waitUntil(() -> CostScreens.rows(feeList) == 2 && "2".equals(count.getText().toString()));
		assertTrue(CostScreens.texts(feeList).contains("图纸审查费"));
		CostScreens.layout(feeList);
		feeList.getChildAt(0).performClick();
		Intent voucher = Screens.nextScreen(screen);
		assertEquals(SubscribeActivity.class.getName(), voucher.getComponent().getClassName());
		// The voucher carries its class in the classBean extra, and the fee's class code is
		// StaffApply.
		assertEquals("StaffApply", ((InitDataBean.ClassBean) voucher.getSerializableExtra("classBean")).getClassCode());
	}

	/**
	 * Holds the intent found by shadowOfNext. JUnit makes a new instance for each test, so it
	 * starts as null.
	 */
	private Intent next;

	private Intent shadowOfNext(android.app.Activity activity) {
		// Only the first non-null intent is kept; later calls return it without asking Screens
		// again.
		if (next == null) next = Screens.nextScreen(activity);
		return next;
	}
}
