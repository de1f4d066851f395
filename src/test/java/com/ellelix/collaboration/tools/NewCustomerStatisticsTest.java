/*
 * Checks the new-customer statistics and customer trace report screens against counts built
 * straight from the replacement server's stored data. The expected counts are built over the date
 * range the screen itself shows. The drawer tests open the sale group and salesperson filter
 * groups, tap options and check the salesperson strip. of and within turn stored references and
 * dates into plain string comparisons.
 */
package com.ellelix.collaboration.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.tools.CustomerTraceReportActivity;
import com.ellelix.collaboration.activity.tools.NewCustomerDataActivity;
import com.ellelix.collaboration.weight.linechart.SuitLines;
import com.google.gson.JsonObject;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * RecyclerView creates views only for rows that fit its height, and the text reads see only those
 * views, so the tall 1600dp screen keeps every row readable.
 */
@Config(qualifiers = "w400dp-h1600dp")
/** New-customer statistics and the customer trace report: counted per salesperson from the stored opportunities and traces. */
public class NewCustomerStatisticsTest extends AppTest {
	/**
	 * Pairs of a stored level oid and its shown label; expectedLevels walks them two at a time.
	 */
	private static final String[] LEVELS = {"L001", "A级", "L002", "B级", "L003", "C级"};

	@Test
	public void levelsPerSalespersonFollowTheDataAndAGroupNarrowsTheSalespeople() throws Exception {
		NewCustomerDataActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "新增客户统计", NewCustomerDataActivity.class);
		RecyclerView strip = (RecyclerView) screen.findViewById(R.id.salesRecycler);
		waitUntil(() -> strip.getAdapter().getItemCount() > 0);
		// Expectations use the range shown on the screen, whatever default the screen picks.
		String[] range = range(screen);
		assertEquals(Arrays.asList("张三", "李四", "王芳", "刘强"), names(strip));
		// With no filter, the list shows the S001 counts, matching the first name in the strip.
		assertEquals(expectedLevels("S001", range), ToolScreens.texts(screen.findViewById(R.id.listRecycler)));

		screen.findViewById(R.id.right).performClick();
		View drawer = screen.findViewById(R.id.filterExLv);
		waitUntil(() -> ((android.widget.ExpandableListView) drawer).getExpandableListAdapter() != null);
		// Both groups are opened so the sale group and salesperson options are visible to tap.
		ToolScreens.openGroup(drawer, "业务组");
		ToolScreens.openGroup(drawer, "业务员");
		ToolScreens.tap(drawer, "三组");
		String sales = ToolScreens.texts(drawer);
		assertTrue(sales, sales.contains("王芳") && !sales.contains("张三") && !sales.contains("李四"));
		// A salesperson of the chosen group is picked; confirming leaves a one-name strip and that
		// person's counts.
		ToolScreens.tap(drawer, "刘强");
		screen.findViewById(R.id.filterSure).performClick();
		waitUntil(() -> strip.getAdapter().getItemCount() == 1);
		assertEquals(Arrays.asList("刘强"), names(strip));
		assertEquals(expectedLevels("S004", range), ToolScreens.texts(screen.findViewById(R.id.listRecycler)));
	}

	@Test
	public void uncheckingTheGroupBringsBackEverySalesperson() {
		NewCustomerDataActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "新增客户统计", NewCustomerDataActivity.class);
		waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.salesRecycler)).getAdapter().getItemCount() > 0);
		screen.findViewById(R.id.right).performClick();
		View drawer = screen.findViewById(R.id.filterExLv);
		waitUntil(() -> ((android.widget.ExpandableListView) drawer).getExpandableListAdapter() != null);
		ToolScreens.openGroup(drawer, "业务组");
		ToolScreens.openGroup(drawer, "业务员");
		ToolScreens.tap(drawer, "一组");
		// Tapping the same group twice selects it and then clears it, so the salesperson options
		// again include members of several groups.
		ToolScreens.tap(drawer, "一组");
		String sales = ToolScreens.texts(drawer);
		assertTrue(sales, sales.contains("张三") && sales.contains("李四") && sales.contains("刘强"));
	}

	@Test
	public void aProjectWithoutSalespeopleShowsAnEmptyStrip() {
		NewCustomerDataActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "新增客户统计", NewCustomerDataActivity.class);
		RecyclerView strip = (RecyclerView) screen.findViewById(R.id.salesRecycler);
		waitUntil(() -> strip.getAdapter().getItemCount() > 0);
		// The title opens a company popup; tapping the first company shows a dialog listing
		// projects.
		screen.findViewById(R.id.titlelinear).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView companies = (ListView) popup.getContentView();
		companies.performItemClick(companies.getAdapter().getView(0, null, companies), 0, 0);
		Dialog projects = ShadowDialog.getLatestDialog();
		ListView list = (ListView) projects.findViewById(R.id.dialog_list);
		// The scan stops at the first item equal to the project name.
		int at = 0;
		while (!"示例广场".equals(list.getAdapter().getItem(at))) at++;
		list.performItemClick(null, at, at);
		// That project has no salespeople, so the strip empties and the title shows the project's
		// name.
		waitUntil(() -> strip.getAdapter().getItemCount() == 0);
		assertEquals("示例广场", ((TextView) screen.findViewById(R.id.title)).getText().toString());
	}

	@Test
	public void traceReportDrawsTheTappedSalespersonsTracesAndNewCustomers() throws Exception {
		CustomerTraceReportActivity screen = ToolScreens.openMenu(loginAs("zhangsan", "123456"), "客户跟进报表", CustomerTraceReportActivity.class);
		RecyclerView strip = (RecyclerView) screen.findViewById(R.id.salesRecycler);
		waitUntil(() -> strip.getAdapter().getItemCount() == 4);
		String[] range = range(screen);
		// Each chart's values must add up to the tapped salesperson's stored records in range:
		// traces by traceDate for the first chart, opportunities by firstDate for the second.
		ToolScreens.tap(strip, "王芳");
		assertEquals(count("SaleOpporunityTrace", "tracePeople", "traceDate", "S003", range),
				sum(ToolScreens.chartValues((SuitLines) screen.findViewById(R.id.lineChart))));
		assertEquals(count("SaleOpporunity", "sales", "firstDate", "S003", range),
				sum(ToolScreens.chartValues((SuitLines) screen.findViewById(R.id.customerChart))));
	}

	/** The date range the screen shows: "start \t至\t end". */
	private static String[] range(android.app.Activity screen) {
		return ((TextView) screen.findViewById(R.id.dateTv)).getText().toString().split("\t至\t");
	}

	private static List<String> names(RecyclerView strip) {
		return Arrays.asList(ToolScreens.texts(strip).trim().split("\n"));
	}

	/** The rows "level\ncount\n" of the salesperson's new opportunities of 示例花园 in the range. */
	private static String expectedLevels(String sales, String[] range) throws Exception {
		// For each level, counts the opportunities of project P001, this salesperson and this
		// level whose firstDate lies in the range, and writes label then count; counts 2, 0, 1
		// give "A级\n2\nB级\n0\nC级\n1\n".
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < LEVELS.length; i += 2) {
			int n = 0;
			for (JsonObject o : ToolScreens.stored("SaleOpporunity")) {
				if (of(o, "project").equals("P001") && of(o, "sales").equals(sales) && of(o, "opporunityLevel").equals(LEVELS[i])
						&& within(o.get("firstDate").getAsString(), range)) n++;
			}
			out.append(LEVELS[i + 1]).append('\n').append(n).append('\n');
		}
		return out.toString();
	}

	private static int count(String cls, String person, String date, String sales, String[] range) throws Exception {
		int n = 0;
		for (JsonObject o : ToolScreens.stored(cls)) {
			// Records without the date field are skipped and never counted.
			if (of(o, "project").equals("P001") && of(o, person).equals(sales) && o.has(date) && within(o.get(date).getAsString(), range)) n++;
		}
		return n;
	}

	private static String of(JsonObject o, String ref) {
		// Gives an empty string when the field is missing or not an object, so the caller's equals
		// is false and never meets a null.
		return o.has(ref) && o.get(ref).isJsonObject() ? o.getAsJsonObject(ref).get("oid").getAsString() : "";
	}

	private static boolean within(String date, String[] range) {
		// The start is compared on the whole string and the end on the first ten characters, so a
		// value that carries a time after its date still counts on either boundary day; every date
		// value needs at least ten characters.
		return date.compareTo(range[0]) >= 0 && date.substring(0, 10).compareTo(range[1]) <= 0;
	}

	private static int sum(List<Float> values) {
		// The values are added as floats and truncated to an int, so whole-number counts compare
		// exactly with the stored count.
		float total = 0;
		for (float v : values) total += v;
		return (int) total;
	}
}
