/*
 * Opens the new-problem form through the main screen's menu list and submits it. The `openProblem`
 * overloads sign in, click the menu by name, check that the click led to AddNewQuestActivity and
 * build it, and return once its dates are filled. `press` calls the activity's onClick directly,
 * `pickPicture` takes the first entry of the latest dialog, and `problems` queries stored records
 * by subject so a test can check what was saved. The tests cover pictures with a file, the
 * inspection and meeting variants, a missing subject and the draft kept on leaving.
 */
package com.ellelix.collaboration.work;

import static com.ellelix.collaboration.Screens.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.quest.AddNewQuestActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.hanweite.rimcould.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A new problem from the main screen's menu: pictures and a file, submit, and a draft kept on leaving. */
public class ProblemTest extends AppTest {

	/**
	 * The plain problem menu is the default.
	 */
	private AddNewQuestActivity openProblem() {
		return openProblem("问题反馈");
	}

	/** The problem form of this menu (问题反馈, 工程巡检, 会议任务), once the server has created it. */
	private AddNewQuestActivity openProblem(String menuName) {
		// Signs in again for each form opened.
		return openProblem(loginAs("zhangsan", "123456"), menuName);
	}

	/**
	 * Takes an already open main screen, so a test can change preferences before the form is
	 * opened.
	 */
	private AddNewQuestActivity openProblem(MainActivity main, String menuName) {
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		// The loop does not stop at a match, so every menu entry with that name is clicked, not
		// only the first.
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			MenuBean menu = BaseApplication.menus.get(i);
			if (menuName.equals(menu.getName())) menus.performItemClick(null, i, i);
		}
		Intent next = nextScreen(main);
		// A menu that leads elsewhere, or a name that matches no menu, fails here.
		assertEquals(AddNewQuestActivity.class.getName(), next.getComponent().getClassName());
		AddNewQuestActivity quest = Robolectric.buildActivity(AddNewQuestActivity.class, next).setup().get();
		// the new form is created on the server: its dates are filled in
		waitUntil(() -> ((android.widget.TextView) quest.findViewById(R.id.startDate)).length() > 0);
		return quest;
	}

	/**
	 * A tap on a view the screen binds with ButterKnife: its debouncing click listener takes one click per
	 * looper turn through a static flag, which a test that ends between a click and its turn leaves off.
	 */
	private static void press(AddNewQuestActivity quest, int id) {
		quest.onClick(quest.findViewById(id));
	}

	/** Picks the first picture of the app's picture folder in the picker that the screen opened. */
	private static void pickPicture() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
	}

	/** The stored problems with this subject, as the server lists them. */
	private static String problems(String subject) {
		// The filter matches `taskName`. The query asks for page 1 with up to 10 records.
		JSONObject cond = new JSONObject();
		JsonHelper.putString(cond, "taskName", subject);
		// An array lets the anonymous handler hand the reply back to this method.
		final String[] reply = {null};
		RequestUtils.queryPage(BaseApplication.context, "ProblemFeedbackQuery", 1, 10, cond, new MyTag(), new ResponseHandler() {
			@Override
			public void onSuccess(Message msg) {
				// The raw JSON of the reply is kept, so the tests check stored fields by searching
				// for substrings.
				reply[0] = ((MyTag) msg.obj).json;
			}
		});
		waitUntil(() -> reply[0] != null);
		return reply[0];
	}

	@Test
	public void aProblemWithPicturesAndAFileIsSubmitted() throws Exception {
		AddNewQuestActivity quest = openProblem();
		// Puts a small `.png` file in the app's picture folder so the picker has a picture to
		// offer.
		File folder = new File(BaseApplication.imagepath);
		folder.mkdirs();
		Files.write(new File(folder, "crack.png").toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
		((EditText) quest.findViewById(R.id.subject)).setText("外墙开裂");
		((EditText) quest.findViewById(R.id.content)).setText("3号楼外墙出现裂缝");
		RecyclerView strip = (RecyclerView) quest.findViewById(R.id.imageRecycler);
		// The strip is measured and laid out so the touch has a child to hit. A down and an up
		// event at the middle open the picker, and picking adds one picture.
		strip.measure(0, 0);
		strip.layout(0, 0, 1000, 200);
		long now = SystemClock.uptimeMillis();
		strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 50, 0));
		strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 50, 0));
		pickPicture();
		assertEquals(1, strip.getAdapter().getItemCount());
		// The attachment link opens the same picker, and the first picture is picked again as a
		// file.
		press(quest, R.id.addAttachemtTv);
		pickPicture();
		press(quest, R.id.title_rightlinear);
		waitUntil(quest::isFinishing);
		assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
		String stored = problems("外墙开裂");
		assertTrue(stored, stored.contains("3号楼外墙出现裂缝"));
		// the user's first company and project, as the menu handed them to the form
		assertTrue(stored, stored.contains("\"company\":\"示例地产有限公司\"") && stored.contains("\"project\":\"示例花园\""));
		// The picture's stored name ends in `.png`, and an `uploadKey` is present in the record.
		assertTrue(stored, stored.contains("\"pictureAttachment\":\"") && stored.contains(".png"));
		assertTrue(stored, stored.contains("uploadKey"));
	}

	@Test
	public void anInspectionFromItsMenuIsStoredAsKindOne() {
		AddNewQuestActivity inspection = openProblem("工程巡检");
		assertEquals("工程巡检", ((TextView) inspection.findViewById(R.id.title_Text)).getText().toString());
		((EditText) inspection.findViewById(R.id.subject)).setText("外墙巡检");
		((EditText) inspection.findViewById(R.id.departmentTv)).setText("工程部");
		press(inspection, R.id.title_rightlinear);
		waitUntil(inspection::isFinishing);
		String stored = problems("外墙巡检");
		// An inspection is stored with `rectificationType` "1", and the department typed in is
		// stored as `rectificationUnit`.
		assertTrue(stored, stored.contains("\"rectificationType\":\"1\"") && stored.contains("\"rectificationUnit\":\"工程部\""));
	}

	@Test
	public void anInspectionWithoutALoginCityKeepsItsPickedQuestionClass() {
		MainActivity main = loginAs("zhangsan", "123456");
		// The login city preference is cleared before the form opens, and the form then hides the
		// weather row.
		PrefUtils.putValue(main, "loginCity", "");
		AddNewQuestActivity inspection = openProblem(main, "工程巡检");
		assertEquals(View.GONE, inspection.findViewById(R.id.weatherLinear).getVisibility());
		((EditText) inspection.findViewById(R.id.subject)).setText("临边防护缺失");
		press(inspection, R.id.questionClassfiyTv);
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 1, 1);
		assertEquals("安全问题", ((TextView) inspection.findViewById(R.id.questionClassfiyTv)).getText().toString());
		press(inspection, R.id.title_rightlinear);
		waitUntil(inspection::isFinishing);
		String stored = problems("临边防护缺失");
		assertTrue(stored, stored.contains("\"questionClassify\":\"2\""));
	}

	@Test
	public void aMeetingFromItsMenuIsStoredWithItsCompanysMeetingType() {
		AddNewQuestActivity meeting = openProblem("会议任务");
		assertEquals("会议任务", ((TextView) meeting.findViewById(R.id.title_Text)).getText().toString());
		TextView type = (TextView) meeting.findViewById(R.id.meetingType);
		// The default meeting type arrives after the form opens, so the test waits for it.
		waitUntil(() -> "工程例会".equals(type.getText().toString()));
		press(meeting, R.id.meetingType);
		ListView types = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
		// The company offers two meeting types. Picking entry 1 stores the oid MT002 with
		// `rectificationType` "2".
		assertEquals(2, types.getAdapter().getCount());
		types.performItemClick(null, 1, 1);
		((EditText) meeting.findViewById(R.id.jobName)).setText("交付准备会");
		press(meeting, R.id.title_rightlinear);
		waitUntil(meeting::isFinishing);
		String stored = problems("交付准备会");
		assertTrue(stored, stored.contains("\"rectificationType\":\"2\"") && stored.contains("\"meetingPlanType$$oid\":\"MT002\""));
	}

	@Test
	public void aProblemWithoutSubjectIsRefused() {
		AddNewQuestActivity quest = openProblem();
		((EditText) quest.findViewById(R.id.content)).setText("没有主题");
		press(quest, R.id.title_rightlinear);
		// The missing subject is reported by a toast, and the form stays open.
		waitUntil(() -> "'主题'不可为空".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(quest.isFinishing());
	}

	@Test
	public void leavingANewProblemKeepsItAsADraft() {
		AddNewQuestActivity quest = openProblem();
		((EditText) quest.findViewById(R.id.subject)).setText("消防通道堵塞");
		// Leaving asks for confirmation. Confirming saves the problem as a draft, and the query
		// then finds exactly one record with that subject.
		quest.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure).performClick();
		waitUntil(quest::isFinishing);
		assertTrue(problems("消防通道堵塞").contains("\"totalNumber\":1"));
	}
}
