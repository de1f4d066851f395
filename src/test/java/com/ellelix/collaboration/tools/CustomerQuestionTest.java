/*
 * Opens the questionnaire analysis screen from the main menu and checks the pie list against the
 * stored answers, both before and after the drawer's sale group filter. It also checks that after
 * a reset the chosen group still limits the salesperson options. names and rates read the
 * adapter's beans, not the drawn views.
 */
package com.ellelix.collaboration.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.tools.CustomerQuestionActivity;
import com.ellelix.collaboration.bean.CharacterInfoBean;
import com.hanweite.rimcould.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Questionnaire analysis: pies of the stored answers of the project's questionnaire, narrowed by the drawer's filters. */
public class CustomerQuestionTest extends AppTest {

	@Test
	public void piesFollowTheStoredAnswersAndASaleGroupNarrowsThem() {
		CustomerQuestionActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "客户问卷分析", CustomerQuestionActivity.class);
		ListView pies = (ListView) screen.findViewById(R.id.characterLv);
		// The pies arrive after the screen opens, so nothing is read until an adapter is set.
		waitUntil(() -> pies.getAdapter() != null);
		// 来访问卷 (preselected): 8 answers of 购房目的, 4 自住, 2 投资, 2 改善
		assertEquals(Arrays.asList("购房目的", "关注因素", "了解渠道"), names(pies));
		// Each rate is the answer's share of the question's answers as a percentage: 4 of 8 gives
		// 50, 2 of 8 gives 25.
		assertEquals(Arrays.asList(50f, 25f, 25f), rates(pies, "购房目的"));

		// The drawer is opened only once its filter adapter exists; before that the group option
		// is not there to tap.
		waitUntil(() -> ((android.widget.ExpandableListView) screen.findViewById(R.id.filterExLv)).getExpandableListAdapter() != null);
		screen.findViewById(R.id.right).performClick();
		ToolScreens.tap(screen.findViewById(R.id.filterExLv), "三组");
		// The filter is seen to have applied when a new adapter instance replaces this one,
		// whatever the pie count.
		Object before = pies.getAdapter();
		screen.findViewById(R.id.filterSure).performClick();
		waitUntil(() -> pies.getAdapter() != before);
		// 三组 (王芳, 刘强): 6 answers of 关注因素, 4 价格, 1 地段, 0 学区, 1 户型
		assertEquals(Arrays.asList(66.67f, 16.67f, 0f, 16.67f), rates(pies, "关注因素"));
	}

	@Test
	public void resetKeepsTheSaleGroupNarrowingTheSalespeople() {
		CustomerQuestionActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "客户问卷分析", CustomerQuestionActivity.class);
		ListView pies = (ListView) screen.findViewById(R.id.characterLv);
		waitUntil(() -> pies.getAdapter() != null);
		waitUntil(() -> ((android.widget.ExpandableListView) screen.findViewById(R.id.filterExLv)).getExpandableListAdapter() != null);
		screen.findViewById(R.id.right).performClick();
		// Reset comes first, then the group: the salesperson options must still follow the chosen
		// group.
		screen.findViewById(R.id.filterReset).performClick();
		ToolScreens.tap(screen.findViewById(R.id.filterExLv), "二组");
		String drawer = ToolScreens.texts(screen.findViewById(R.id.filterExLv));
		assertTrue(drawer, drawer.contains("李四") && !drawer.contains("王芳") && !drawer.contains("刘强"));
	}

	private static List<String> names(ListView pies) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < pies.getAdapter().getCount(); i++) out.add(((CharacterInfoBean.CharacterBean) pies.getAdapter().getItem(i)).getName());
		return out;
	}

	/**
	 * Returns the item rates of the first pie with that name, in item order; a missing pie fails
	 * the test.
	 */
	private static List<Float> rates(ListView pies, String name) {
		for (int i = 0; i < pies.getAdapter().getCount(); i++) {
			CharacterInfoBean.CharacterBean pie = (CharacterInfoBean.CharacterBean) pies.getAdapter().getItem(i);
			if (!name.equals(pie.getName())) continue;
			List<Float> out = new ArrayList<>();
			for (CharacterInfoBean.ItemsBean item : pie.getItems()) out.add(item.getRate());
			return out;
		}
		throw new AssertionError("no pie " + name);
	}
}
