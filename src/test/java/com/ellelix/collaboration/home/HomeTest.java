/*
 * Checks the home page, the period indicator screens and the sales report fragments under
 * Robolectric. Each test logs in and reaches a screen from the main activity's menu or the home
 * fragment. Started activities are read back with nextScreen or started and built by hand;
 * activityClass stores the intent in lastIntent so that the activity is built with it. Figures are
 * compared as shown text, gathered by rows from a period page's HomeRow items, while call posts
 * service requests straight to the server to check the raw indicator results. Clicks go through
 * click, which first re-enables the ButterKnife click flag.
 */
package com.ellelix.collaboration.home;

import static com.ellelix.collaboration.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.home.ProjectQYQKActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.fragment.Home2Fragment;
import com.ellelix.collaboration.fragment.SaleFragment;
import com.ellelix.collaboration.fragment.home.HomeDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.hanweite.rimcould.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import butterknife.internal.DebouncingOnClickListener;
import server.ReplacementServer;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.time.Duration;
import java.time.YearMonth;

/** The home page, the company and project indicator screens and the sales reports, from the main screen. */
public class HomeTest extends AppTest {

	/**
	 * Waits for the sale figures of the default company, then picks the second entry of the
	 * company popup and expects that company's total and project.
	 */
	@Test
	public void homePageShowsTheCompanySaleFiguresAndFollowsTheCompanySwitch() {
		MainActivity main = loginAs("zhangsan", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		Home2Fragment home = (Home2Fragment) main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		SaleFragment sale = (SaleFragment) home.getChildFragmentManager().getFragments().get(0);
		// 本月:示例花园 320 + 示例广场 80
		waitUntil(() -> rows(sale.getView()).contains("完成:400.00万元"));
		// Drains the looper so that work posted after the figures appeared has run before the menu
		// opens.
		shadowOf(Looper.getMainLooper()).idle();
		click(home.getView().findViewById(R.id.menuIv));
		ListView companies = popupList();
		// The row view is built from the adapter and passed along instead of null, so a listener
		// that reads the clicked view gets a real row; position 1 is the popup's second entry.
		companies.performItemClick(companies.getAdapter().getView(1, null, companies), 1, 1);
		waitUntil(() -> rows(sale.getView()).contains("完成:90.00万元"));
		assertTrue(rows(sale.getView()).contains("示例公寓"));
	}

	/**
	 * Opens the filter, selects one project tag and confirms it. Only that project's total may
	 * remain, and the other project must be gone.
	 */
	@Test
	public void homePageFilterNarrowsTheFiguresToTheChosenProject() {
		MainActivity main = loginAs("zhangsan", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		Home2Fragment home = (Home2Fragment) main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		SaleFragment sale = (SaleFragment) home.getChildFragmentManager().getFragments().get(0);
		waitUntil(() -> rows(sale.getView()).contains("完成:400.00万元"));
		// the drawer's slide is drawn step by step: here it stays closed, its views not shown
		click(home.getView().findViewById(R.id.filterIv));
		ExpandableListView filter = (ExpandableListView) home.getView().findViewById(R.id.filterExLv);
		int group = 0;
		while (!"项目".equals(filter.getExpandableListAdapter().getGroup(group))) group++;
		filter.expandGroup(group);
		// lays the list out twice: the groups, then the tags of the open group
		layout(filter);
		layout(filter);
		// The tag is clicked directly if it has a listener, else through its parent, so the test
		// works whichever of the two the tag list binds.
		View tag = findText(filter, "示例广场", false);
		(tag.hasOnClickListeners() ? tag : (View) tag.getParent()).performClick();
		click(home.getView().findViewById(R.id.filterSure));
		waitUntil(() -> rows(sale.getView()).contains("完成:80.00万元"));
		// The excluded project's name must be gone from every row.
		assertTrue(!rows(sale.getView()).contains("示例花园"));
	}

	/**
	 * Switches the home page's radio group to rent and checks the room, customer and vacancy rows
	 * of the company.
	 */
	@Test
	public void rentPageShowsTheCompanysRoomsAndCustomers() {
		MainActivity main = loginAs("zhangsan", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		Home2Fragment home = (Home2Fragment) main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		((RadioGroup) home.getView().findViewById(R.id.radioGroup)).check(R.id.rb_rent);
		shadowOf(Looper.getMainLooper()).idle();
		// The second child fragment is taken as the rent page, once the idle has let the switch
		// take effect.
		Fragment rent = home.getChildFragmentManager().getFragments().get(1);
		// rows joins each row as name, newline, text, newline, so a whole row with its line breaks
		// can be matched with contains.
		waitUntil(() -> rows(rent.getView()).contains("房源\n总数:3\n新增:2"));
		assertTrue(rows(rent.getView()).contains("客户\n总数:3\n新增:2\n新分配:1"));
		assertTrue(rows(rent.getView()).contains("空置面积:60.0㎡\n空置率:23.08%"));
	}

	/**
	 * Opens the sale indicator on its this-month page, checks the amount and rate, then opens the
	 * first row's project screen and waits for three projects.
	 */
	@Test
	public void saleIndicatorShowsThisMonthAndOpensTheProjects() {
		MainActivity main = loginAs("zhangsan", "123456");
		HomeDataFragment page = thisMonth(openMenu(main, "销售指标"));
		waitUntil(() -> rows(page.getView()).contains("销售金额:400.00万元\n销售完成率:57.14%"));
		FragmentActivity projects = openRow(page);
		// -1 takes whichever period page the project screen shows now.
		HomeDataFragment projectPage = visiblePage(projects, -1);
		// The adapter is null until the first load, so it is checked before the count.
		waitUntil(() -> list(projectPage.getView()).getAdapter() != null && list(projectPage.getView()).getCount() == 3);
	}

	/**
	 * Checks the first project's cost row on the this-month page, then opens it and expects a
	 * project page that lists only that project.
	 */
	@Test
	public void dynamicCostShowsTheCompanysProjectsAndOpensOne() {
		MainActivity main = loginAs("zhangsan", "123456");
		HomeDataFragment page = thisMonth(openMenu(main, "动态成本"));
		waitUntil(() -> rows(page.getView()).contains("示例花园\n目标成本:5000.00万元\n动态成本:5200.00万元\n差值率:4.00%"));
		HomeDataFragment projectPage = visiblePage(openRow(page), -1);
		// startsWith requires the project to be the page's first row.
		waitUntil(() -> rows(projectPage.getView()).startsWith("示例花园\n"));
		assertEquals(1, list(projectPage.getView()).getCount());
	}

	/**
	 * Posts indicator service calls directly and checks the JSON fields per company for this month
	 * and for another period.
	 */
	@Test
	public void companyIndicatorsSumTheRecordsOfThePeriodPerCompany() throws Exception {
		loginAs("zhangsan", "123456");
		// period(4) builds the same condition as the page with index 4, the one thisMonth selects.
		JSONObject thisMonth = period(4);
		assertEquals("5.16%", call("getHomeIndicatorData", "RZ", thisMonth).getJSONObject(0).getString("rate"));
		JSONObject nodes = call("getHomeIndicatorData", "JD", thisMonth).getJSONObject(1);
		// Joining the fields into one string compares them in one assertion that shows them all on
		// failure.
		assertEquals("C002 8 2 25.00%", nodes.getString("comOid") + " " + nodes.getString("plannedNode") + " "
				+ nodes.getString("sctualNode") + " " + nodes.getString("completionRate"));
		// 货值占比:本月新增 / 到月底的累计
		JSONObject value = call("getHomeIndicatorData", "HZ", thisMonth).getJSONObject(0);
		assertEquals("1500.00万元 25.86% 5800.00万元", value.getString("addValue") + " " + value.getString("addValuePercentage") + " " + value.getString("cumulativeValue"));
		// The second company's amount for period 5 is expected to be zero, formatted as the other
		// amounts are.
		assertEquals("0.00万元", call("getHomeIndicatorData", "TRCC", period(5)).getJSONObject(1).getString("signMoney"));
	}

	/**
	 * Checks the financing rate on the this-month page, then the first project's name with its
	 * completion percent in the project list.
	 */
	@Test
	public void financingProjectsShowTheirCompletionPercent() {
		MainActivity main = loginAs("zhangsan", "123456");
		HomeDataFragment page = thisMonth(openMenu(main, "融资指标"));
		waitUntil(() -> rows(page.getView()).contains("费率:5.16%"));
		ListView projects = list(visiblePage(openRow(page), -1).getView());
		waitUntil(() -> projects.getAdapter() != null && projects.getCount() == 3);
		// 示例花园本月融资 800 / 计划 1000
		assertEquals("示例花园(80%)", row(projects, 0, R.id.home_project_item_name));
	}

	/**
	 * Builds the project screen from an empty intent, so no company is passed. The server's
	 * message must be shown as a toast and the list must stay empty.
	 */
	@Test
	public void projectIndicatorWithoutACompanyAnswersTheServersMessage() {
		loginAs("zhangsan", "123456");
		FragmentActivity projects = Robolectric.buildActivity(ProjectQYQKActivity.class, new Intent()).setup().get();
		HomeDataFragment page = visiblePage(projects, -1);
		waitUntil(() -> "请选择公司".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, list(page.getView()).getCount());
	}

	/**
	 * Checks the report totals, presses share, and expects a chooser whose shared image file is
	 * not empty.
	 */
	@Test
	public void saleReportShowsTheTotalsAndSharesItsImage() {
		MainActivity main = loginAs("zhangsan", "123456");
		// Pops the back stack as openMenu does, so the menu list is used from the main screen.
		main.getSupportFragmentManager().popBackStackImmediate();
		clickMenu(main, "项目销售报表");
		shadowOf(Looper.getMainLooper()).idle();
		Fragment report = main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		TextView finish = (TextView) report.getView().findViewById(R.id.saleFinishTv);
		// 本月,用户所在公司的项目:320 + 80
		waitUntil(() -> finish.getText().toString().equals("销售完成\t400.0万"));
		assertEquals("回款计划\t400.0万", ((TextView) report.getView().findViewById(R.id.paymentPlanTv)).getText().toString());
		// Drains the looper before the share button so the report's pending work does not run
		// after the capture.
		shadowOf(Looper.getMainLooper()).idle();
		click(report.getView().findViewById(R.id.title_rightlinear));
		// 抓图在 0.5 秒后
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		// started skips other intents, such as permission prompts, until one with the chooser
		// action appears.
		waitUntil(() -> started(main, Intent.ACTION_CHOOSER) != null);
		Intent chooser = lastStarted;
		// The chooser carries the share intent in EXTRA_INTENT, and that intent carries the image
		// Uri in EXTRA_STREAM.
		Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(new File(image.getPath()).length() > 0);
	}

	/**
	 * Narrows the report to one project through its tag and filter confirm, then widens the period
	 * with the 全部 date tag, and checks the total after each step.
	 */
	@Test
	public void saleReportTakesTheChosenProjectAndPeriod() {
		MainActivity main = loginAs("zhangsan", "123456");
		main.getSupportFragmentManager().popBackStackImmediate();
		clickMenu(main, "项目销售报表");
		shadowOf(Looper.getMainLooper()).idle();
		View report = main.getSupportFragmentManager().findFragmentById(R.id.pageContainer).getView();
		TextView finish = (TextView) report.findViewById(R.id.saleFinishTv);
		waitUntil(() -> finish.getText().toString().equals("销售完成\t400.0万"));
		// 项目:公司里销售模块(3)的项目
		click(report.findViewById(R.id.projectlinear));
		View projects = report.findViewById(R.id.projectTagRecycler);
		layout(projects);
		// Exactly two project tags are expected in the laid-out tag list.
		assertEquals(2, ((RecyclerView) projects).getAdapter().getItemCount());
		View tag = findText(projects, "示例花园", false);
		(tag.hasOnClickListeners() ? tag : (View) tag.getParent()).performClick();
		click(report.findViewById(R.id.filterSure));
		waitUntil(() -> finish.getText().toString().equals("销售完成\t320.0万"));
		// 时间:全部,示例花园的 320 + 360 + 950
		click(report.findViewById(R.id.datelinear));
		View dates = report.findViewById(R.id.dateTagRecycler);
		layout(dates);
		tag = findText(dates, "全部", false);
		(tag.hasOnClickListeners() ? tag : (View) tag.getParent()).performClick();
		// No filterSure here: picking the date tag alone is expected to bring the new total.
		waitUntil(() -> finish.getText().toString().equals("销售完成\t1630.0万"));
	}

	/**
	 * Sets the start date wheels to January 31 and then turns the month to February. The confirmed
	 * date must be the last day of February this year.
	 */
	@Test
	public void saleReportDateWheelsKeepTheDayInTheChosenMonth() {
		MainActivity main = loginAs("zhangsan", "123456");
		main.getSupportFragmentManager().popBackStackImmediate();
		clickMenu(main, "项目销售报表");
		shadowOf(Looper.getMainLooper()).idle();
		View report = main.getSupportFragmentManager().findFragmentById(R.id.pageContainer).getView();
		click(report.findViewById(R.id.datelinear));
		TextView start = (TextView) report.findViewById(R.id.popStartDate);
		click(start);
		// 1月31日,再转到2月
		turn(report.findViewById(R.id.month), 0);
		// Wheel index 30 is the 31st day, since the day wheel counts from zero.
		turn(report.findViewById(R.id.day), 30);
		turn(report.findViewById(R.id.month), 1);
		click(report.findViewById(R.id.dateSure));
		// The expected date is computed for the current year, so a leap year expects the 29th.
		assertEquals(YearMonth.of(Calendar.getInstance().get(Calendar.YEAR), 2).atEndOfMonth().toString(), start.getText().toString());
	}

	/**
	 * Opens 分享日报 from the home page's share popup and checks that the daily report screen shows a
	 * project and the 本月累计 label.
	 */
	@Test
	public void dailyReportOpensFromTheHomePageShareMenu() {
		MainActivity main = loginAs("zhangsan", "123456");
		shadowOf(Looper.getMainLooper()).idle();
		Home2Fragment home = (Home2Fragment) main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		click(home.getView().findViewById(R.id.shareIv));
		ListView items = popupList();
		int share = 0;
		while (!"分享日报".equals(items.getAdapter().getItem(share))) share++;
		items.performItemClick(items.getAdapter().getView(share, null, items), share, share);
		// activityClass runs before lastIntent is read as the second argument, since Java
		// evaluates arguments left to right. Swapping them would build the screen with the
		// previous intent.
		FragmentActivity daily = (FragmentActivity) Robolectric.buildActivity(activityClass(nextScreen(main)), lastIntent).setup().get();
		waitUntil(() -> findText(daily.getWindow().getDecorView(), "示例花园") != null);
		assertNotNull(findText(daily.getWindow().getDecorView(), "本月累计"));
	}

	/**
	 * Presses the charts screen's capture button and expects a view intent whose file, in the
	 * app's image folder, is not empty.
	 */
	@Test
	public void chartsScreenSavesItsScreenshot() {
		MainActivity main = loginAs("zhangsan", "123456");
		Activity charts = openMenu(main, "图表");
		shadowOf(Looper.getMainLooper()).idle();
		click(charts.findViewById(R.id.cutScreenTv));
		Uri image = started(charts, Intent.ACTION_VIEW).getData();
		// Falls back to the activity's cache folder when no image folder was set.
		String dir = BaseApplication.imagepath != null ? BaseApplication.imagepath : charts.getCacheDir().getPath();
		assertTrue(new File(dir, image.getLastPathSegment()).length() > 0);
	}

	/**
	 * Checks the contract detail list: seven rows, with the amount's name and value in row 5 and a
	 * project name in row 2.
	 */
	@Test
	public void contractDetailShowsTheMenusContract() {
		MainActivity main = loginAs("zhangsan", "123456");
		Activity detail = openMenu(main, "合同详情");
		ListView rows = (ListView) detail.findViewById(R.id.detailList);
		waitUntil(() -> rows.getAdapter().getCount() == 7);
		// Name and value are joined with one space into a single assertion.
		assertEquals("合同金额 1996980", row(rows, 5, R.id.nameTv) + " " + row(rows, 5, R.id.valueTv));
		assertEquals("示例花园", row(rows, 2, R.id.valueTv));
	}

	/**
	 * Expects one pager page per project of the company, then checks the first format row of the
	 * first page's list.
	 */
	@Test
	public void saleProgressShowsEachProjectsFormatsOfTheCompany() {
		MainActivity main = loginAs("zhangsan", "123456");
		main.getSupportFragmentManager().popBackStackImmediate();
		clickMenu(main, "销售进度");
		shadowOf(Looper.getMainLooper()).idle();
		Fragment progress = main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
		ViewPager pager = (ViewPager) progress.getView().findViewById(R.id.viewPager);
		// The pager's adapter is set only after the load, so it is checked for null first.
		waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
		assertEquals("示例广场", pager.getAdapter().getPageTitle(1).toString());
		shadowOf(Looper.getMainLooper()).idle();
		// The first child fragment holds the first page's list of format rows.
		ListView items = (ListView) progress.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
		// 示例花园的住宅:已售 3 套 472 万,共 4 套 674 万
		assertEquals("住宅 已售", row(items, 0, R.id.formatsTv) + " " + row(items, 0, R.id.classifyTv));
		// Count and share are separated by tabs, as the row shows them.
		assertEquals("套数:\t3\t(75.00%)", row(items, 0, R.id.countTv));
		assertEquals("金额:\t472.00万元\t(70.03%)", row(items, 0, R.id.moneyTv));
		assertEquals(4, items.getCount());
	}

	// ---- helpers

	private static void layout(View root) {
		// Fixed 1080 by 1920 pixels, so a list creates child views only for the rows that fit.
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
	}

	/** A text of a list row as its adapter shows it. */
	private static String row(ListView list, int position, int id) {
		// getView with a null convertView builds a fresh row from the adapter, so any position can
		// be read without a layout pass.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** The period's condition as the period pages send it. */
	private static JSONObject period(int index) throws Exception {
		// getPeriod gives the start and end date for the period index, as the period pages compute
		// them from this calendar.
		String[] dates = HomeDataFragment.getPeriod(index, Calendar.getInstance());
		return new JSONObject().put("company", "").put("startDate", dates[0]).put("endDate", dates[1]);
	}

	/** The server's result for a call in the logged-in session. */
	private JSONArray call(String service, Object... params) throws Exception {
		JSONObject request = new JSONObject().put("sessionID", PrefUtils.getSessionId(BaseApplication.context))
				.put("serviceCode", service).put("serviceParamList", new JSONArray(params));
		// The request goes to the server's invoke path on the host the test's server field
		// reports.
		HttpURLConnection http = (HttpURLConnection) new URL("http://" + server.host() + ReplacementServer.INVOKE_PATH).openConnection();
		// setDoOutput makes the connection send a body, and HttpURLConnection then sends it as a
		// POST.
		http.setDoOutput(true);
		http.getOutputStream().write(request.toString().getBytes(StandardCharsets.UTF_8));
		// Opening the input stream completes the request, and the whole body is parsed as one JSON
		// object.
		JSONObject reply = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
		// A status other than 1 fails, with the whole reply as the message.
		assertEquals(reply.toString(), 1, reply.getInt("status"));
		return reply.getJSONArray("result");
	}

	/** The 本月 page of a period screen. */
	private static HomeDataFragment thisMonth(FragmentActivity screen) {
		// findRadioGroup takes the first RadioGroup with exactly six children. Checking child 4
		// selects that period, and visiblePage then looks for the page whose index argument is 4.
		RadioGroup periods = findRadioGroup(screen.getWindow().getDecorView());
		periods.check(periods.getChildAt(4).getId());
		return visiblePage(screen, 4);
	}

	/** Clicks a page's first row and starts the screen it opens. */
	private FragmentActivity openRow(HomeDataFragment page) {
		ListView list = list(page.getView());
		// The first row is clicked with a freshly built row view, so the page needs no layout
		// pass.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return (FragmentActivity) Robolectric.buildActivity(activityClass(nextScreen(page.getActivity())), lastIntent).setup().get();
	}

	/**
	 * Set by started when an intent matches, for tests that need the intent after the wait.
	 */
	private Intent lastStarted;

	/**
	 * Clicks a view bound by ButterKnife. Its listeners drop every click until a posted runnable enables them again
	 * (one static flag); an earlier test's looper may have been reset before that ran.
	 */
	private static void click(View view) {
		// The flag is set right before the click, so a flag left false by an earlier test cannot
		// swallow it.
		ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
		view.performClick();
		// lets the listeners take clicks again before the test ends
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Turns the wheel to the item as a finger would (the wheel tells its listener). */
	private static void turn(View wheel, int index) {
		NumberPicker picker = (NumberPicker) wheel;
		// NumberPicker.setValue does not call the change listener, so the listener is called by
		// hand with the old and new values.
		int old = picker.getValue();
		picker.setValue(index);
		shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, index);
	}

	/** The list of the popup shown last. */
	private static ListView popupList() {
		// The latest popup's content view is cast to ListView, so a popup with any other content
		// throws.
		return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** The next intent the activity started with this action (the platform's permission prompts left out). */
	private Intent started(Activity activity, String action) {
		Intent intent;
		// getNextStartedActivity takes intents one by one, so skipped intents are gone for later
		// calls; the method gives null when none has the action.
		while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
			if (action.equals(intent.getAction())) return lastStarted = intent;
		}
		return null;
	}

	/**
	 * Written by activityClass and read right after it, while the same screen is being built.
	 */
	private Intent lastIntent;

	private Class<? extends Activity> activityClass(Intent intent) {
		// Stored before the lookup, so the caller's next argument reads this intent.
		lastIntent = intent;
		try {
			// Needs an explicit intent: getComponent names the class that is loaded.
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			// A missing class fails the test as an assertion rather than a checked exception.
			throw new AssertionError(e);
		}
	}

	private static void clickMenu(MainActivity main, String name) {
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		// The index in BaseApplication.menus is clicked in the ListView, so both must list the
		// menus in the same order.
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			MenuBean menu = BaseApplication.menus.get(i);
			if (name.equals(menu.getName())) {
				menus.performItemClick(null, i, i);
				return;
			}
		}
		// Reached only when no menu has the name.
		throw new AssertionError("no menu " + name);
	}

	private FragmentActivity openMenu(MainActivity main, String name) {
		// Pops the back stack at once, so clickMenu uses the main screen's menu list.
		main.getSupportFragmentManager().popBackStackImmediate();
		clickMenu(main, name);
		return (FragmentActivity) Robolectric.buildActivity(activityClass(nextScreen(main)), lastIntent).setup().get();
	}

	/** The period page shown (index -1: the one the pager shows now). */
	private static HomeDataFragment visiblePage(FragmentActivity activity, int index) {
		// Idles first so that fragments added by the last step are attached.
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			// A page qualifies only if its view exists and it is the user-visible one; index -1
			// skips the index check.
			if (f instanceof HomeDataFragment && f.getView() != null && f.getUserVisibleHint()
					&& (index < 0 || f.getArguments().getInt("index") == index)) {
				return (HomeDataFragment) f;
			}
		}
		throw new AssertionError("no page " + index);
	}

	private static ListView list(View root) {
		// Every period page keeps its rows in R.id.homeDataList.
		return (ListView) root.findViewById(R.id.homeDataList);
	}

	/** The names and texts of a period page's rows. */
	private static String rows(View root) {
		StringBuilder out = new StringBuilder();
		ListAdapter adapter = list(root).getAdapter();
		// A null adapter ends the loop at once and gives an empty string.
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Items that are not HomeRow are skipped, so those rows add nothing to the text.
			if (adapter.getItem(i) instanceof HomeDataFragment.HomeRow) {
				HomeDataFragment.HomeRow row = (HomeDataFragment.HomeRow) adapter.getItem(i);
				out.append(row.name).append('\n').append(row.text).append('\n');
			}
		}
		return out.toString();
	}

	private static RadioGroup findRadioGroup(View view) {
		// Six children mark the period selector, so other radio groups are passed over.
		if (view instanceof RadioGroup && ((RadioGroup) view).getChildCount() == 6) return (RadioGroup) view;
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				RadioGroup found = findRadioGroup(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}

	private static View findText(View view, String text) {
		// By default only a view that is shown counts.
		return findText(view, text, true);
	}

	private static View findText(View view, String text, boolean shown) {
		// With shown false, hidden views, such as those in a closed drawer, can also be found.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && (!shown || view.isShown())) return view;
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = findText(((android.view.ViewGroup) view).getChildAt(i), text, shown);
				if (found != null) return found;
			}
		}
		return null;
	}
}
