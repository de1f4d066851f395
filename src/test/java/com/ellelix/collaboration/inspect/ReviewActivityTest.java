/*
 * Runs the review activity against a local inspect server and a devices object built from one data
 * file, then drives it as an inspector would: start with account extras, range beacons until a
 * dialog offers a registered washroom, confirm, score, add a photo and submit. Before any screen
 * is built, each test starts the server, stores its URL and grants location, storage and camera
 * permissions. The after step destroys every started screen before stopping the server. Helpers
 * treat a dialog as offered only when it is a showing ToiletDialog.
 */
package com.ellelix.collaboration.inspect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ellelix.collaboration.AppTest;
import com.google.gson.JsonObject;
import com.zalvafen.airport.inspect.R;
import com.zalvafen.airport.inspect.ReviewActivity;
import com.zalvafen.airport.inspect.dialog.ToiletDialog;
import com.zalvafen.airport.inspect.util.PrefsUtil;

import org.altbeacon.beacon.Beacon;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import inspect.InspectDevices;
import inspect.InspectServer;

/** The inspect program: started by another app with an inspector account, it reviews the washroom of the nearest registered beacon. */
public class ReviewActivityTest extends AppTest {
	/**
	 * The same file feeds the server and the devices, so the ranged beacons and the server's
	 * registered washrooms agree.
	 */
	private static final File DATA = new File("stubs/inspect-server/data/data.json");
	/**
	 * The beacon UUID of the hand-built beacons; its lowercase form also begins the keys of the
	 * reviewed-washroom record.
	 */
	private static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";
	private InspectServer inspectServer;
	private InspectDevices devices;
	private Application app;
	/**
	 * The controller of every screen start builds, kept so the after step can destroy each one.
	 */
	private final List<ActivityController<ReviewActivity>> screens = new ArrayList<>();

	@Before
	public void startInspectServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// The URL is read back from the started server and stored under the activity's SERVER_URL
		// setting before any screen is built.
		inspectServer = new InspectServer(DATA).start(0);
		PrefsUtil.put(app, ReviewActivity.SERVER_URL, inspectServer.url());
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		devices = new InspectDevices(app, DATA);
	}

	@After
	public void stopInspectServer() {
		closeScreens();
		inspectServer.stop();
	}

	/** The screens started close (unbinding from the beacon service), as the program does when it ends. */
	private void closeScreens() {
		// Destroying through the controller runs the rest of the activity lifecycle.
		for (ActivityController<ReviewActivity> screen : screens) screen.destroy();
		screens.clear();
	}

	private ReviewActivity start() {
		Intent intent = new Intent(app, ReviewActivity.class)
				.putExtra("inspector_account", "xj007").putExtra("inspector_username", "赵巡检").putExtra("inspector_phone", "13800000007");
		// setup runs create, start and resume, so the screen is live before any ranging.
		ActivityController<ReviewActivity> screen = Robolectric.buildActivity(ReviewActivity.class, intent).setup();
		screens.add(screen);
		return screen.get();
	}

	/** Ranges the beacons until the washroom dialog shows (the MAC list arrives first). */
	private ToiletDialog rangeUntilOffered(List<Beacon> beacons) {
		// Every check ranges again, so the dialog may come on any later cycle; only a showing
		// ToiletDialog ends the wait.
		waitUntil(() -> {
			devices.range(beacons);
			return ShadowDialog.getLatestDialog() instanceof ToiletDialog && ShadowDialog.getLatestDialog().isShowing();
		});
		return (ToiletDialog) ShadowDialog.getLatestDialog();
	}

	/** Ranges the beacons for a while; the dialog shown then, if any. */
	private Dialog rangeFor(List<Beacon> beacons) {
		// A fixed 1500 ms window: each pass ranges once, runs the pending work and drains the main
		// looper, so a missing dialog afterwards means none came in that whole time.
		long end = System.currentTimeMillis() + 1500;
		while (System.currentTimeMillis() < end) {
			devices.range(beacons);
			waitUntil(() -> true);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Dialog latest = ShadowDialog.getLatestDialog();
		// Null when the latest dialog is of another type or is no longer showing.
		return latest instanceof ToiletDialog && latest.isShowing() ? latest : null;
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void inspectorReviewsTheNearestRegisteredWashroom() throws Exception {
		ReviewActivity review = start();
		ToiletDialog dialog = rangeUntilOffered(devices.nearby());
		assertEquals("T1航站楼 出发层 3号男卫生间", text(dialog, R.id.tv_inspect_toilet_name));
		assertEquals("王秀兰", text(dialog, R.id.tv_inspect_staff_name));
		// Confirming picks this washroom, which is where the stored toiletId and staffId come
		// from.
		dialog.findViewById(R.id.btn_inspect_toilet_confirm).performClick();

		// The score button is found by its tag, and the same tag value reaches the server as
		// toiletScore.
		review.findViewById(R.id.group_review_score_1).findViewWithTag("4").performClick();
		RecyclerView pictures = (RecyclerView) review.findViewById(R.id.recycler_review_picture);
		// The first cell of the picture list is the add cell; takePhoto then answers the camera
		// request with a picture.
		pictures.getChildAt(0).findViewById(R.id.layout_item_root_add).performClick();
		devices.takePhoto(review);
		waitUntil(() -> review.findViewById(R.id.btn_review_submit).isClickable());
		review.findViewById(R.id.btn_review_submit).performClick();
		waitUntil(review::isFinishing);

		assertEquals("评价提交完成", ShadowToast.getTextOfLatestToast());
		// The first stored assessment must carry ids from the data file, the account from the
		// start extras, the chosen score and one non-empty photo file.
		JsonObject stored = inspectServer.assessments().get(0).getAsJsonObject();
		assertEquals("T101", stored.get("toiletId").getAsString());
		assertEquals("1", stored.get("toiletType").getAsString());
		assertEquals("S01", stored.get("staffId").getAsString());
		assertEquals("xj007", stored.get("inspectorAccount").getAsString());
		assertEquals("4", stored.get("toiletScore").getAsString());
		assertEquals(1, stored.getAsJsonArray("files").size());
		assertTrue(new File(stored.getAsJsonArray("files").get(0).getAsString()).length() > 0);
	}

	@Test
	public void withoutAnInspectorAccountTheScreenCloses() {
		// Only the username is passed; the missing account is enough for the screen to toast and
		// finish during setup.
		Intent intent = new Intent(app, ReviewActivity.class).putExtra("inspector_username", "赵巡检");
		ReviewActivity review = Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
		assertEquals("巡检员信息不完整，请重新登录", ShadowToast.getTextOfLatestToast());
		assertTrue(review.isFinishing());
	}

	@Test
	public void aWashroomReviewedWithinTheHourBeforeTheStartIsSkipped() {
		Map<String, Long> reviewed = new HashMap<>();
		// The key is the lowercase UUID followed by "101", stamped twenty minutes back, inside the
		// hour, so the nearby washroom is skipped while another beacon is still offered.
		reviewed.put(UUID.toLowerCase() + "101", System.currentTimeMillis() - Duration.ofMinutes(20).toMillis());
		PrefsUtil.put(app, "reviewed_toilets", JSON.toJSONString(reviewed));
		start();
		assertNull(rangeFor(devices.nearby()));
		Beacon other = InspectDevices.beacon("AC:23:3F:A0:01:03", UUID, "20", "1", 2.4);
		assertEquals("T2航站楼 到达层 7号无障碍卫生间", text(rangeUntilOffered(Collections.singletonList(other)), R.id.tv_inspect_toilet_name));
	}

	@Test
	public void aBeaconBeyondItsLimitOrUnregisteredIsIgnored() {
		start();
		// The two beacons at the same address differ only in the last argument, 2.6 against 2.4;
		// only the second is offered. The unregistered beacon is ignored though its last argument
		// is the smallest.
		Beacon beyond = InspectDevices.beacon("AC:23:3F:A0:01:03", UUID, "20", "1", 2.6);
		Beacon unregistered = InspectDevices.beacon("11:22:33:44:55:66", UUID, "99", "9", 0.3);
		assertNull(rangeFor(Arrays.asList(beyond, unregistered)));
		Beacon within = InspectDevices.beacon("AC:23:3F:A0:01:03", UUID, "20", "1", 2.4);
		assertEquals("T2航站楼 到达层 7号无障碍卫生间", text(rangeUntilOffered(Collections.singletonList(within)), R.id.tv_inspect_toilet_name));
	}

	@Test
	public void withNoRegisteredBeaconTheProgramGivesUp() {
		ReviewActivity review = start();
		// Sixty seconds of looper time without a registered beacon leave the screen open with the
		// first toast; six more bring the later toast and the close.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		assertFalse(review.isFinishing());
		assertEquals("请进入待巡检卫生间内,保证设备可被探测", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals("扫描超时,请重试", ShadowToast.getTextOfLatestToast());
		assertTrue(review.isFinishing());
	}

	@Test
	public void submittingWithoutAScoreAPhotoOrAConfirmedWashroomIsRefused() throws Exception {
		ReviewActivity review = start();
		// The refusals come in order: score first, then the photo count, then the server, which
		// rejects the submit because no washroom was confirmed.
		review.findViewById(R.id.btn_review_submit).performClick();
		assertEquals("请给卫生间打分", ShadowToast.getTextOfLatestToast());
		review.findViewById(R.id.group_review_score_1).findViewWithTag("5").performClick();
		review.findViewById(R.id.btn_review_submit).performClick();
		assertEquals("请上传1～3张卫生间图片", ShadowToast.getTextOfLatestToast());
		RecyclerView pictures = (RecyclerView) review.findViewById(R.id.recycler_review_picture);
		pictures.getChildAt(0).findViewById(R.id.layout_item_root_add).performClick();
		devices.takePhoto(review);
		waitUntil(() -> review.findViewById(R.id.btn_review_submit).isClickable());
		review.findViewById(R.id.btn_review_submit).performClick();
		// Nothing is stored and the screen stays open after the server's refusal.
		waitUntil(() -> "缺少参数 toiletId".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(review.isFinishing());
		assertEquals(0, inspectServer.assessments().size());
	}
}
