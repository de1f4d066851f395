/*
 * Covers a trainee's path from the login screen. `traineeScreen` opens the trainee sign-in screen,
 * and `signIn` fills name, unit and ID and taps sign in. The tests then wait for the paper and
 * history lists before opening an exam. `choose`, `fillBlank` and `submit` act on the question
 * screen, whose "n/3" index shows progress through three questions: two answered by choices and
 * the last by a blank. The tests check right and wrong answers, that a second submit stores one
 * result only, and that bad sign-in input is refused.
 */
package com.ellelix.collaboration.washing;

import static com.ellelix.collaboration.Screens.nextScreen;
import static com.ellelix.collaboration.washing.Rows.count;
import static com.ellelix.collaboration.washing.Rows.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.washing.activity.OnlineAnswerActivity;
import com.ellelix.collaboration.washing.activity.TrainPersonLoginActivity;
import com.ellelix.collaboration.weight.FillBlankView;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

/** A trainee signs in from the login screen and takes an online exam. */
public class OnlineExamTest extends AppTest {
	/**
	 * The ID of a trainee the backend knows. The refusal test changes the last four digits to get
	 * a trainee it does not know.
	 */
	private static final String ID = "110101199003071234";

	private ActivityController<TrainPersonLoginActivity> traineeScreen() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// This link on the login screen leads to the trainee sign-in.
		login.findViewById(R.id.trainPersonTv).performClick();
		return Robolectric.buildActivity(TrainPersonLoginActivity.class, nextScreen(login)).setup();
	}

	private static void signIn(TrainPersonLoginActivity screen, String name, String unit, String id) {
		((EditText) screen.findViewById(R.id.nameEt)).setText(name);
		((EditText) screen.findViewById(R.id.unitEt)).setText(unit);
		((EditText) screen.findViewById(R.id.idEt)).setText(id);
		screen.findViewById(R.id.trainLoginTv).performClick();
		// Runs the click's work on the main looper, so a check that needs no reply has already
		// shown its toast when this returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(OnlineAnswerActivity exam, int id) {
		return ((TextView) exam.findViewById(id)).getText().toString();
	}

	private static void choose(OnlineAnswerActivity exam, int... rows) {
		RecyclerView answers = (RecyclerView) exam.findViewById(R.id.answerRecycler);
		// Each listed position is clicked once, in the order given. The row's checkbox id comes
		// from that library's R class, not from the app's.
		for (int i : rows) row(answers, i).findViewById(com.zhy.autolayout.R.id.checkbox).performClick();
	}

	private static void fillBlank(OnlineAnswerActivity exam, String answer) {
		FillBlankView blanks = (FillBlankView) exam.findViewById(R.id.fillBlankView);
		// Every EditText child of the view gets the same answer, so a question with several blanks
		// gets that text in each one. Other children are skipped.
		for (int i = 0; i < blanks.getChildCount(); i++) {
			if (blanks.getChildAt(i) instanceof EditText) ((EditText) blanks.getChildAt(i)).setText(answer);
		}
	}

	private static void submit(OnlineAnswerActivity exam) {
		exam.findViewById(R.id.title_rightlinear).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void traineeTakesAnExamAndTheResultShowsInTheHistory() {
		ActivityController<TrainPersonLoginActivity> controller = traineeScreen();
		TrainPersonLoginActivity trainee = controller.get();
		signIn(trainee, "周敏", "机场保洁一队", ID);
		RecyclerView papers = (RecyclerView) trainee.findViewById(R.id.paperRecycler);
		RecyclerView history = (RecyclerView) trainee.findViewById(R.id.historyRecycler);
		// Before the exam, two papers and one past result are listed.
		waitUntil(() -> count(papers) == 2 && count(history) == 1);
		assertEquals("保洁作业规范考试", ((TextView) row(papers, 0).findViewById(R.id.paperNameTv)).getText().toString());
		row(papers, 0).performClick();

		Intent next = nextScreen(trainee);
		OnlineAnswerActivity exam = Robolectric.buildActivity(OnlineAnswerActivity.class, next).setup().get();
		// The exam's questions load asynchronously; "1/3" marks the first question as shown.
		waitUntil(() -> "1/3".equals(text(exam, R.id.pageIndexTv)));
		assertEquals("卫生间地面清洁应按照什么顺序进行？", text(exam, R.id.questTv));
		choose(exam, 1);
		submit(exam);
		// A wrong choice is refused with a toast and the index stays on the first question.
		assertEquals("所选答案不正确,请核实!", ShadowToast.getTextOfLatestToast());
		assertEquals("1/3", text(exam, R.id.pageIndexTv));
		choose(exam, 0);
		submit(exam);
		assertEquals("2/3", text(exam, R.id.pageIndexTv));
		choose(exam, 0, 1);
		submit(exam);
		assertEquals("3/3", text(exam, R.id.pageIndexTv));
		fillBlank(exam, "84消毒液");
		submit(exam);
		// On the last correct answer a success panel appears.
		waitUntil(() -> exam.findViewById(R.id.successLinear).getVisibility() == View.VISIBLE);
		// Advances the looper clock by 1.5 s so the screen's delayed close runs, after which it is
		// finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(exam.isFinishing());

		// Pausing and resuming reloads the history. The new result comes first, with today's date.
		controller.pause().resume();
		waitUntil(() -> count(history) == 2);
		assertEquals(LocalDate.now().toString(), ((TextView) row(history, 0).findViewById(R.id.paperProjectTv)).getText().toString());
		assertEquals("示例物业", ((TextView) row(history, 0).findViewById(R.id.paperNameTv)).getText().toString());
	}

	@Test
	public void submitTappedAgainWhileTheResultIsSavedStoresItOnce() {
		ActivityController<TrainPersonLoginActivity> controller = traineeScreen();
		TrainPersonLoginActivity trainee = controller.get();
		signIn(trainee, "周敏", "机场保洁一队", ID);
		RecyclerView papers = (RecyclerView) trainee.findViewById(R.id.paperRecycler);
		RecyclerView history = (RecyclerView) trainee.findViewById(R.id.historyRecycler);
		waitUntil(() -> count(papers) == 2 && count(history) == 1);
		row(papers, 0).performClick();
		OnlineAnswerActivity exam = Robolectric.buildActivity(OnlineAnswerActivity.class, nextScreen(trainee)).setup().get();
		waitUntil(() -> "1/3".equals(text(exam, R.id.pageIndexTv)));
		choose(exam, 0);
		submit(exam);
		choose(exam, 0, 1);
		submit(exam);
		fillBlank(exam, "84消毒液");
		submit(exam);
		// The second submit comes straight after the third answer, before the save has a chance to
		// complete.
		submit(exam);
		waitUntil(() -> exam.findViewById(R.id.successLinear).getVisibility() == View.VISIBLE);
		// the replies to a second submission would come within this time
		long settled = System.currentTimeMillis() + 1000;
		// Waits by wall clock, not looper time, because the replies arrive from the network.
		waitUntil(() -> System.currentTimeMillis() > settled);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertTrue(exam.isFinishing());

		controller.pause().resume();
		// Waiting for more than one row and then asserting exactly two lets a duplicate that
		// arrives together show up as a count of 3.
		waitUntil(() -> count(history) > 1);
		assertEquals(2, count(history));
	}

	@Test
	public void aWrongBlankOrTooFewChoicesAreRefused() {
		TrainPersonLoginActivity trainee = traineeScreen().get();
		signIn(trainee, "周敏", "机场保洁一队", ID);
		RecyclerView papers = (RecyclerView) trainee.findViewById(R.id.paperRecycler);
		waitUntil(() -> count(papers) == 2);
		row(papers, 0).performClick();
		OnlineAnswerActivity exam = Robolectric.buildActivity(OnlineAnswerActivity.class, nextScreen(trainee)).setup().get();
		waitUntil(() -> "1/3".equals(text(exam, R.id.pageIndexTv)));
		// The first question passes. On the second, row 0 alone is too few and is refused, and
		// adding row 1 passes, since nothing clears the earlier choice.
		choose(exam, 0);
		submit(exam);
		choose(exam, 0);
		submit(exam);
		assertEquals("所选答案不正确,请核实!", ShadowToast.getTextOfLatestToast());
		choose(exam, 1);
		submit(exam);
		fillBlank(exam, "清水");
		submit(exam);
		// A wrong blank is refused and the index stays at "3/3".
		assertEquals("所填答案不正确,请核实!", ShadowToast.getTextOfLatestToast());
		assertEquals("3/3", text(exam, R.id.pageIndexTv));
	}

	@Test
	public void anUnknownTraineeOrAnEmptyFieldIsRefused() {
		TrainPersonLoginActivity trainee = traineeScreen().get();
		// An empty unit is refused on the screen itself, so the toast is there right after
		// `signIn` idles.
		signIn(trainee, "周敏", "", ID);
		assertEquals("请填写姓名、单位和身份证号", ShadowToast.getTextOfLatestToast());
		// An unknown ID needs the server's answer, hence the wait for the toast. The paper list
		// stays empty.
		signIn(trainee, "周敏", "机场保洁一队", "110101199003070000");
		waitUntil(() -> "未找到该培训人员，请核对姓名和身份证号".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, count((RecyclerView) trainee.findViewById(R.id.paperRecycler)));
	}
}
