/*
 * Walks through tasks, work reports, department urgings with their feedback, and approval mail,
 * starting from the main screen's menu. `openMenu` clicks a menu by name and returns
 * `nextScreen(main)`, and `page` returns the fragment shown in the main screen. `start` asserts
 * that an intent targets the expected activity before building it, so a wrong route fails at once.
 * Helpers such as `jobList`, `openReport`, `openDivision`, `records`, `handledMail` and
 * `firstPendingMail` chain these steps to reach a screen with its data loaded. The tests then act
 * on it and often pause and resume a screen to make it reload.
 */
package com.ellelix.collaboration.work;

import static com.ellelix.collaboration.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.monthplan.MonthPlanActivity;
import com.ellelix.collaboration.activity.plan.JobDetailoneActivity;
import com.ellelix.collaboration.activity.plan.WorkReportActivity;
import com.ellelix.collaboration.activity.user.AddSignActivity;
import com.ellelix.collaboration.activity.user.ApprovalProgressActivity;
import com.ellelix.collaboration.activity.user.ApprovalReplyActivity;
import com.ellelix.collaboration.activity.user.ReviewActivity;
import com.ellelix.collaboration.activity.user.StaffQueryActivity;
import com.ellelix.collaboration.activity.user.WorkflowActivity;
import com.ellelix.collaboration.activity.user.YBLSearchActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.fragment.urge.JobListFragment;
import com.ellelix.collaboration.fragment.urge.NewUrgeListFragment;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

/** Tasks, reports, department urgings with their feedback, and workflow mail, from the main screen. */
public class WorkTest extends AppTest {

	/** Opens the main screen's menu of that name: a page shown in the main screen, or the started screen's intent. */
	private static Intent openMenu(MainActivity main, String name) {
		// Runs pending looper work first, so the main screen's setup has finished before the back
		// stack is popped and the menu clicked.
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			MenuBean menu = BaseApplication.menus.get(i);
			// Unlike the loop in ProblemTest, this stops at the first menu with the name. A name
			// that matches nothing fails with an AssertionError naming the menu.
			if (name.equals(menu.getName())) {
				menus.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				// This is returned even for menus that show a page inside the main screen; callers
				// that only need the page ignore it.
				return nextScreen(main);
			}
		}
		throw new AssertionError("no menu " + name);
	}

	private static Fragment page(MainActivity main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
	}

	private static ListAdapter rows(View list) {
		// These lists carry a header, so their adapter is a HeaderViewListAdapter. Unwrapping it
		// gives the data rows alone, so counts and `getItem` indexes leave out the header. A list
		// without that wrapper would fail the cast.
		return ((HeaderViewListAdapter) ((ListView) list).getAdapter()).getWrappedAdapter();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static <T extends Activity> T start(Class<T> screen, Intent intent) {
		// The class names are compared, so a menu or row that leads to another screen fails here
		// rather than later.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** The job list page of the main screen, its first page loaded. */
	private ListView jobList(MainActivity main) {
		openMenu(main, "任务");
		assertTrue(page(main) instanceof JobListFragment);
		ListView list = (ListView) page(main).getView().findViewById(R.id.fragment_urge_list);
		// Waits until the first page has rows.
		waitUntil(() -> rows(list).getCount() > 0);
		return list;
	}

	private WorkReportActivity openReport(MainActivity main) {
		ListView list = jobList(main);
		// The header takes list position 0, so position 1 with id 0 taps the first task.
		list.performItemClick(null, 1, 0);
		JobDetailoneActivity detail = start(JobDetailoneActivity.class, nextScreen(page(main).getActivity()));
		// The report link shows only once the task's detail has loaded.
		waitUntil(() -> detail.findViewById(R.id.jobReportTv).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.jobReportTv).performClick();
		WorkReportActivity report = start(WorkReportActivity.class, nextScreen(detail));
		// The report screen is ready once its progress view is gone.
		waitUntil(() -> report.findViewById(R.id.workreport_progress).getVisibility() == View.GONE);
		return report;
	}

	@Test
	public void tasksAreListedByStatusAndSearched() {
		MainActivity main = loginAs("zhangsan", "123456");
		ListView list = jobList(main);
		// Two tasks are listed, and the first is shown with its status text.
		assertEquals(2, rows(list).getCount());
		View first = rows(list).getView(0, null, list);
		assertEquals("一期主体结构封顶", ((TextView) first.findViewById(R.id.nameTv)).getText().toString());
		assertEquals("督办中", ((TextView) first.findViewById(R.id.statusTv)).getText().toString());
		((EditText) page(main).getView().findViewById(R.id.urgedo_search_et)).setText("售楼");
		page(main).getView().findViewById(R.id.urgedo_search_sure).performClick();
		waitUntil(() -> rows(list).getCount() == 1);
		assertEquals("售楼处开放", ((TextView) rows(list).getView(0, null, list).findViewById(R.id.nameTv)).getText().toString());
	}

	@Test
	public void eachStatusListsItsTasksAndDivisions() {
		MainActivity main = loginAs("zhangsan", "123456");
		// Pairs of a menu name and the one task name that menu should list.
		String[][] menus = {{"进行中任务", "景观方案评审"}, {"已完成任务", "二期土地摘牌"}, {"进行中督办", "景观方案评审"}, {"已完成督办", "二期土地摘牌"}};
		for (String[] menu : menus) {
			openMenu(main, menu[0]);
			ListView list = (ListView) page(main).getView().findViewById(R.id.fragment_urge_list);
			waitUntil(() -> rows(list).getCount() > 0);
			// The menu name is the assertion message, so a failure says which status list was
			// wrong.
			assertEquals(menu[0], 1, rows(list).getCount());
			assertEquals(menu[1], ((TextView) rows(list).getView(0, null, list).findViewById(R.id.nameTv)).getText().toString());
		}
	}

	@Test
	public void aCompletedReportClosesTheTask() {
		MainActivity main = loginAs("zhangsan", "123456");
		WorkReportActivity report = openReport(main);
		assertEquals("一期主体结构封顶", text(report, R.id.report_ht_title));
		// the new report starts from the task's progress
		assertEquals("60%", text(report, R.id.report_progress));
		// Choosing "done" fills the content field with a default text.
		report.findViewById(R.id.report_rb_ywc).performClick();
		assertEquals("按计划已完成", text(report, R.id.report_content_et));
		((TextView) report.findViewById(R.id.report_sjks_tv)).setText(LocalDate.now().minusDays(10).toString());
		((TextView) report.findViewById(R.id.report_sjwc_tv)).setText(LocalDate.now().toString());
		report.findViewById(R.id.title_rightlinear).performClick();
		waitUntil(report::isFinishing);

		// The detail is reopened from the list's first task passed as the `job` extra, so it
		// reloads from the server.
		JobDetailoneActivity again = start(JobDetailoneActivity.class, new Intent(main, JobDetailoneActivity.class)
				.putExtra("job", (java.io.Serializable) rows((ListView) page(main).getView().findViewById(R.id.fragment_urge_list)).getItem(0)));
		// The task now shows progress 100 and a completed status, and the report link is hidden.
		waitUntil(() -> text(again, R.id.jobInfoTv).contains("完成进度：100\n状态：已完成"));
		assertEquals(View.GONE, again.findViewById(R.id.jobReportTv).getVisibility());
		android.view.ViewGroup feedbacks = (android.view.ViewGroup) again.findViewById(R.id.jobFeedbackLinear);
		// The original feedback plus the new report.
		assertEquals(2, feedbacks.getChildCount());
		// the new report's reporter: the user who reported
		assertEquals("张三", ((TextView) feedbacks.getChildAt(1).findViewById(R.id.hbcb_item_name)).getText().toString());
	}

	@Test
	public void aTasksReportIsViewedFromItsDetail() {
		MainActivity main = loginAs("zhangsan", "123456");
		ListView list = jobList(main);
		list.performItemClick(null, 1, 0);
		JobDetailoneActivity detail = start(JobDetailoneActivity.class, nextScreen(page(main).getActivity()));
		android.view.ViewGroup feedbacks = (android.view.ViewGroup) detail.findViewById(R.id.jobFeedbackLinear);
		// Before any new report the task has one feedback entry.
		waitUntil(() -> feedbacks.getChildCount() == 1);
		assertEquals("正常进行", ((TextView) feedbacks.getChildAt(0).findViewById(R.id.hbcb_item_yq)).getText().toString());
		feedbacks.getChildAt(0).performClick();
		WorkReportActivity report = start(WorkReportActivity.class, nextScreen(detail));
		// The report screen is loaded once it shows the progress.
		waitUntil(() -> "60%".equals(text(report, R.id.report_progress)));
		assertEquals("按计划正常进行", text(report, R.id.report_content_tv));
		// the data's: the 2nd, two months ago
		assertEquals(YearMonth.now().minusMonths(2).atDay(2).toString(), text(report, R.id.report_sjks_tv));
	}

	@Test
	public void aReportWithoutStartDateIsRefused() {
		MainActivity main = loginAs("zhangsan", "123456");
		WorkReportActivity report = openReport(main);
		((TextView) report.findViewById(R.id.report_sjwc_tv)).setText(LocalDate.now().toString());
		report.findViewById(R.id.title_rightlinear).performClick();
		// A missing start date is refused on the screen itself, so the toast is there right after
		// the click and the screen stays open.
		assertEquals("实际开始时间不能为空!", ShadowToast.getTextOfLatestToast());
		assertTrue(!report.isFinishing());
	}

	@Test
	public void aNetworkErrorStopsTheTaskListSpinner() {
		MainActivity main = loginAs("zhangsan", "123456");
		// Stopping the backend makes the list request fail. The test checks that the spinner is
		// hidden even so.
		server.stop();
		openMenu(main, "任务");
		View progress = page(main).getView().findViewById(R.id.joblist_progress);
		waitUntil(() -> progress.getVisibility() == View.GONE);
	}

	/** The urgings page's first division opened: its screen's intent. */
	private Intent openDivision(MainActivity main) {
		openMenu(main, "部门督办");
		assertTrue(page(main) instanceof NewUrgeListFragment);
		ListView list = (ListView) page(main).getView().findViewById(R.id.fragment_urge_list);
		// Two data rows, header left out. Position 1 with id 0 then opens the first one.
		waitUntil(() -> rows(list).getCount() == 2);
		list.performItemClick(null, 1, 0);
		return nextScreen(page(main).getActivity());
	}

	/** The division's feedback records, once that many are loaded. */
	private static RecyclerView records(Intent division, int count) {
		MonthPlanActivity plan = start(MonthPlanActivity.class, division);
		assertEquals("一期主体结构封顶", text(plan, R.id.monthPlanName));
		RecyclerView records = (RecyclerView) plan.findViewById(R.id.recyclerView);
		// After the count matches, the list is laid out so `findViewHolderForAdapterPosition` can
		// find holders. Without a layout it finds none.
		waitUntil(() -> records.getAdapter().getItemCount() == count);
		records.measure(0, 0);
		records.layout(0, 0, 1000, 2000);
		return records;
	}

	private static void deleteRecord(RecyclerView records, int position) {
		// A long click shows a popup whose left item deletes, and the confirmation dialog is then
		// accepted.
		records.findViewHolderForAdapterPosition(position).itemView.performLongClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.left).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure).performClick();
	}

	@Test
	public void ownFeedbackRecordOfADivisionIsDeleted() {
		Intent division = openDivision(loginAs("zhangsan", "123456"));
		RecyclerView records = records(division, 2);
		deleteRecord(records, 0);
		// The count drops to 1 in the open screen. Building the screen again from the same intent
		// checks that the deletion reached the server.
		waitUntil(() -> records.getAdapter().getItemCount() == 1);
		records(division, 1);
	}

	@Test
	public void anotherStaffsFeedbackRecordIsNotDeleted() {
		MainActivity main = loginAs("zhangsan", "123456");
		RecyclerView records = records(openDivision(main), 2);
		deleteRecord(records, 1);
		// Another staff member's record is refused with a toast, and both records stay.
		assertEquals("你没有权限删除该条目信息！", ShadowToast.getTextOfLatestToast());
		assertEquals(2, records.getAdapter().getItemCount());
	}

	@Test
	public void theFeedbackRecordsOfADivisionStayAfterTheScreenTurns() {
		Intent division = openDivision(loginAs("zhangsan", "123456"));
		ActivityController<MonthPlanActivity> screen = Robolectric.buildActivity(MonthPlanActivity.class, division).setup();
		RecyclerView before = (RecyclerView) screen.get().findViewById(R.id.recyclerView);
		waitUntil(() -> before.getAdapter().getItemCount() == 2);
		// Recreating the activity gives a new instance, so the list is looked up again and must
		// reload its two records.
		screen.recreate();
		RecyclerView records = (RecyclerView) screen.get().findViewById(R.id.recyclerView);
		waitUntil(() -> records.getAdapter().getItemCount() == 2);
	}

	private static ListView mails(WorkflowActivity workflow) {
		return (ListView) workflow.findViewById(R.id.workflowLv);
	}

	@Test
	public void aPendingMailIsApprovedAndFoundAmongHandledMail() {
		MainActivity main = loginAs("zhangsan", "123456");
		ActivityController<WorkflowActivity> screen = Robolectric.buildActivity(WorkflowActivity.class, openMenu(main, "审批")).setup();
		WorkflowActivity workflow = screen.get();
		// Two pending mails to start with.
		waitUntil(() -> mails(workflow).getCount() == 2);
		mails(workflow).performItemClick(null, 0, 0);
		ReviewActivity review = start(ReviewActivity.class, nextScreen(workflow));
		waitUntil(() -> "广告投放费用申请".equals(text(review, R.id.job_content)));
		// the document the mail is about, every row of it
		waitUntil(() -> review.findViewById(R.id.initDetailLv) != null && ((ListView) review.findViewById(R.id.initDetailLv)).getChildCount() == 4);
		// Child 2 is the amount row.
		View amount = ((ListView) review.findViewById(R.id.initDetailLv)).getChildAt(2);
		assertEquals("申请金额", ((TextView) amount.findViewById(R.id.initDetailName)).getText().toString());
		assertEquals("120000", ((TextView) amount.findViewById(R.id.initDetailValue)).getText().toString());
		// Approving opens a dialog of opinions, and the first one is picked.
		review.findViewById(R.id.review_yes).performClick();
		ListView opinions = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		opinions.performItemClick(null, 0, 0);
		((EditText) review.findViewById(R.id.review_etcontent)).setText("同意投放");
		review.findViewById(R.id.review_tvSend).performClick();
		waitUntil(review::isFinishing);

		// After the reload, one mail is left pending. The handled tab shows three mails, the
		// approved one among them.
		screen.pause().resume();
		waitUntil(() -> mails(workflow).getCount() == 1);
		((android.widget.RadioButton) workflow.findViewById(R.id.workflowDoneRb)).setChecked(true);
		waitUntil(() -> mails(workflow).getCount() == 3);
		workflow.findViewById(R.id.title_rightlinear).performClick();
		Intent searchIntent = nextScreen(workflow);
		YBLSearchActivity search = start(YBLSearchActivity.class, searchIntent);
		((EditText) search.findViewById(R.id.yblsearch_ztTv)).setText("广告投放费用申请");
		search.findViewById(R.id.title_rightlinear).performClick();
		assertTrue(search.isFinishing());
		// Feeds the workflow screen the result the search screen would return. The subject typed
		// in narrows the handled mail to the approved one.
		shadowOf(workflow).receiveResult(searchIntent, 200, new Intent());
		waitUntil(() -> mails(workflow).getCount() == 1);
		View row = mails(workflow).getAdapter().getView(0, null, mails(workflow));
		assertEquals("审批通过", ((TextView) row.findViewById(R.id.workflowItemStatus)).getText().toString());
	}

	private static MailListBean.DataListBean mail(WorkflowActivity workflow, int position) {
		return (MailListBean.DataListBean) mails(workflow).getItemAtPosition(position);
	}

	/** The approval screen's handled mail list, loaded. */
	private static WorkflowActivity handledMail(MainActivity main) {
		WorkflowActivity workflow = start(WorkflowActivity.class, openMenu(main, "审批"));
		waitUntil(() -> mails(workflow).getCount() == 2);
		((android.widget.RadioButton) workflow.findViewById(R.id.workflowDoneRb)).setChecked(true);
		// Both conditions are needed because the pending list also holds two mails; the subject at
		// index 1 shows the handled list has replaced it.
		waitUntil(() -> mails(workflow).getCount() == 2 && "差旅费报销".equals(mail(workflow, 1).getSubject()));
		return workflow;
	}

	/** The audit history's rows, laid out. */
	private static RecyclerView history(ReviewActivity review, int count) {
		RecyclerView audits = (RecyclerView) review.findViewById(R.id.lv_jobs_list);
		// The adapter may still be null until the history loads.
		waitUntil(() -> audits.getAdapter() != null && audits.getAdapter().getItemCount() == count);
		audits.measure(0, 0);
		audits.layout(0, 0, 1000, 2000);
		return audits;
	}

	@Test
	public void aReplyToOnesOwnAuditJoinsItsHistory() {
		WorkflowActivity workflow = handledMail(loginAs("zhangsan", "123456"));
		mails(workflow).performItemClick(null, 1, 1);
		ActivityController<ReviewActivity> screen = Robolectric.buildActivity(ReviewActivity.class, nextScreen(workflow)).setup();
		ReviewActivity review = screen.get();
		waitUntil(() -> "差旅费报销".equals(text(review, R.id.job_content)));
		// Tapping one's own audit opens the reply screen.
		history(review, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
		ApprovalReplyActivity reply = start(ApprovalReplyActivity.class, nextScreen(review));
		((EditText) reply.findViewById(R.id.replyContentEt)).setText("收到，已安排报销");
		reply.findViewById(R.id.title_rightlinear).performClick();
		waitUntil(reply::isFinishing);

		// After the reload the history has two rows, and the second is the reply holding the typed
		// text.
		screen.pause().resume();
		View row = history(review, 2).findViewHolderForAdapterPosition(1).itemView;
		assertEquals("回复", ((TextView) row.findViewById(R.id.commentItem_state)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.commentItem_name)).getText().toString().contains("收到，已安排报销"));
	}

	@Test
	public void aDateRangeNarrowsTheHandledMail() {
		WorkflowActivity workflow = handledMail(loginAs("zhangsan", "123456"));
		// The first 10 characters of the receive time are its date. That date is used as both the
		// start and the end of the range.
		String day = mail(workflow, 0).getReceiveTime().substring(0, 10);
		workflow.findViewById(R.id.title_rightlinear).performClick();
		Intent searchIntent = nextScreen(workflow);
		YBLSearchActivity search = start(YBLSearchActivity.class, searchIntent);
		((TextView) search.findViewById(R.id.yblsearch_jsrqstartTv)).setText(day);
		((TextView) search.findViewById(R.id.yblsearch_jsrqendTv)).setText(day);
		search.findViewById(R.id.title_rightlinear).performClick();
		shadowOf(workflow).receiveResult(searchIntent, 200, new Intent());
		waitUntil(() -> mails(workflow).getCount() == 1);
		assertTrue(mail(workflow, 0).getReceiveTime().startsWith(day));
	}

	/** The first pending mail opened from the approval screen's list. */
	private static ReviewActivity firstPendingMail() {
		MainActivity main = loginAs("zhangsan", "123456");
		WorkflowActivity workflow = start(WorkflowActivity.class, openMenu(main, "审批"));
		waitUntil(() -> mails(workflow).getCount() == 2);
		mails(workflow).performItemClick(null, 0, 0);
		ReviewActivity review = start(ReviewActivity.class, nextScreen(workflow));
		waitUntil(() -> "广告投放费用申请".equals(text(review, R.id.job_content)));
		return review;
	}

	@Test
	public void aSignerIsAddedToAPendingMail() {
		ReviewActivity review = firstPendingMail();
		review.findViewById(R.id.iv_jobs_message).performClick();
		// The popup's child 1 is the add-signer item. Child 0, used further down, opens the
		// approval progress.
		TextView addSign = (TextView) ((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(1);
		assertEquals("加签", addSign.getText().toString());
		addSign.performClick();
		AddSignActivity sign = start(AddSignActivity.class, nextScreen(review));
		waitUntil(() -> sign.findViewById(R.id.addSignProgress).getVisibility() == View.GONE);
		sign.findViewById(R.id.title_rightlinear).performClick();
		Intent pick = nextScreen(sign);
		StaffQueryActivity staff = start(StaffQueryActivity.class, pick);
		ListView staffList = (ListView) staff.findViewById(R.id.staffLv);
		// Six staff are listed, and the fifth one is checked.
		waitUntil(() -> staffList.getAdapter().getCount() == 6);
		staffList.getAdapter().getView(4, null, staffList).findViewById(R.id.lv_forward_check).performClick();
		staff.findViewById(R.id.title_rightlinear).performClick();
		// Passes the staff screen's result code and intent back to the add-signer screen, as
		// returning from it would.
		shadowOf(sign).receiveResult(pick, shadowOf(staff).getResultCode(), shadowOf(staff).getResultIntent());
		ListView signers = (ListView) sign.findViewById(R.id.addSignLv);
		// One signer is listed, not yet signed.
		waitUntil(() -> signers.getAdapter().getCount() == 1);
		View row = signers.getAdapter().getView(0, null, signers);
		assertEquals("李四", ((TextView) row.findViewById(R.id.lv_forward_name)).getText().toString());
		assertEquals("未加签", ((TextView) row.findViewById(R.id.lv_forward_state)).getText().toString());
		// the plus-sign mail has no history of its own: 发起, 部门经理审批 and 加签, each once
		review.findViewById(R.id.iv_jobs_message).performClick();
		((android.view.ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
		ApprovalProgressActivity progress = start(ApprovalProgressActivity.class, nextScreen(review));
		ListView steps = (ListView) progress.findViewById(R.id.approvalLv);
		waitUntil(() -> steps.getAdapter().getCount() > 0);
		assertEquals(3, steps.getAdapter().getCount());
	}

	@Test
	public void aPushForAMailOpensIt() {
		loginAs("zhangsan", "123456");
		// The push extra carries a mail's oid and subject. The main screen is expected to start
		// the review of that mail directly.
		Intent push = new Intent(BaseApplication.context, MainActivity.class).putExtra("push", new BaseVO("M002", "办公设备采购申请"));
		MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
		ReviewActivity review = start(ReviewActivity.class, nextScreen(main));
		waitUntil(() -> "办公设备采购申请".equals(text(review, R.id.job_content)));
	}

	@Test
	public void approvalWithoutOpinionIsRefused() {
		ReviewActivity review = firstPendingMail();
		review.findViewById(R.id.review_yes).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 1, 1);
		review.findViewById(R.id.review_tvSend).performClick();
		// `String.valueOf` turns a null toast text into "null", so the wait does not throw before
		// any toast has been shown.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("审批意见不能为空"));
		assertTrue(!review.isFinishing());
	}

	@Test
	public void theToDoNotificationOpensTheMailList() {
		MainActivity main = loginAs("zhangsan", "123456");
		WorkflowActivity workflow = start(WorkflowActivity.class, openMenu(main, "审批"));
		waitUntil(() -> mails(workflow).getCount() == 2);
		NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		// The to-do notification counts the two pending mails. Its content intent opens the
		// workflow screen.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("你有2项待办事项", shadowOf(notification).getContentText().toString());
		Intent target = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(WorkflowActivity.class.getName(), target.getComponent().getClassName());
	}
}
