/*
 * Checks ImagePicker against a temporary folder that is set as BaseApplication.imagepath before
 * each test. pick() shows a gallery dialog built from that folder. Either an item click, or a
 * result from JCameraViewActivity started through the dialog's neutral button, reaches the shared
 * ImagePickCallback. The callback records the returned paths in picked and the order of calls in
 * events. In the camera tests, closeCamera hands the camera screen's result back to the form.
 */
package com.ellelix.collaboration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.ImagePicker;
import com.yancy.gallerypick.activity.JCameraViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.ImagePickCallback;
import com.hanweite.rimcould.R;

/** A form's image field picks a picture of the app's image folder, or a photo of the camera screen, through ImagePicker. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
	private final List<String> events = new ArrayList<>();
	private final List<String> picked = new ArrayList<>();
	/**
	 * One callback serves all tests. success, cancel and finish are logged in call order, so a
	 * test can assert that finish follows success or cancel.
	 */
	private final ImagePickCallback callback = new ImagePickCallback() {
		@Override
		public void onSuccess(List<String> photoList) {
			super.onSuccess(photoList);
			picked.addAll(photoList);
			events.add("success");
		}

		@Override
		public void onCancel() {
			events.add("cancel");
		}

		@Override
		public void onFinish() {
			events.add("finish");
		}
	};
	private File folder;

	@Before
	public void imageFolder() throws IOException {
		folder = Files.createTempDirectory("images").toFile();
		// The folder is set through the static field before any pick, because the gallery lists
		// that path.
		BaseApplication.imagepath = folder.getAbsolutePath();
	}

	@Test
	public void aPictureOfTheImageFolderIsPickedAndComesBackToTheForm() throws IOException {
		File older = new File(folder, "house.jpg");
		Files.write(older.toPath(), new byte[]{1});
		File newer = new File(folder, "contract.png");
		Files.write(newer.toPath(), new byte[]{2});
		// both times set here: the disk's clock need not be the test's
		older.setLastModified(System.currentTimeMillis() - 60000);
		newer.setLastModified(System.currentTimeMillis());
		// A non-image file that the gallery must leave out, so the count stays at the two
		// pictures.
		Files.write(new File(folder, "notes.txt").toPath(), new byte[]{3});
		Activity form = Robolectric.buildActivity(Activity.class).setup().get();

		ImagePicker.pick(form, ImagePicker.buildConfig(callback));
		AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
		// Newest first: contract.png, modified a minute after house.jpg, is item 0.
		assertEquals(2, gallery.getListView().getAdapter().getCount());
		assertEquals("contract.png", gallery.getListView().getAdapter().getItem(0));
		// Item 1 is therefore the older picture, and its absolute path must come back in picked.
		shadowOf(gallery).clickOnItem(1);

		assertEquals(List.of(older.getAbsolutePath()), picked);
		assertEquals(List.of("success", "finish"), events);
	}

	@Test
	public void aPhotoTakenOnTheCameraScreenComesBackToTheForm() {
		Activity form = Robolectric.buildActivity(Activity.class).setup().get();
		JCameraViewActivity camera = openCamera(form);
		View shutter = camera.findViewById(R.id.jCameraView);
		// A tap at the centre of the camera view takes a photo, and the returned file must hold
		// bytes.
		tap(shutter, shutter.getWidth() / 2f);

		closeCamera(form, camera);
		assertEquals(1, picked.size());
		assertTrue(new File(picked.get(0)).length() > 0);
		assertEquals(List.of("success", "finish"), events);
	}

	@Test
	public void theCameraScreensLeftButtonCancelsThePick() {
		Activity form = Robolectric.buildActivity(Activity.class).setup().get();
		JCameraViewActivity camera = openCamera(form);
		// x = 1 puts the tap at the view's left edge, where the camera screen's left button
		// cancels the pick.
		tap(camera.findViewById(R.id.jCameraView), 1);

		closeCamera(form, camera);
		assertTrue(picked.isEmpty());
		assertEquals(List.of("cancel", "finish"), events);
	}

	/** The gallery's 拍照 button starts the camera screen for a result. */
	private JCameraViewActivity openCamera(Activity form) {
		ImagePicker.pick(form, ImagePicker.buildConfig(callback));
		// The neutral button is the gallery's 拍照 button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling runs the queued start so that the started intent can be read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(form).peekNextStartedActivity();
		assertEquals(JCameraViewActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(JCameraViewActivity.class, started).setup().get();
	}

	private void closeCamera(Activity form, JCameraViewActivity camera) {
		// The camera screen must have finished itself with a result before that result is handed
		// back.
		assertTrue(camera.isFinishing());
		// getNextStartedActivity takes the intent that peekNextStartedActivity left in place.
		// receiveResult then gives the form the camera's result code and data, as onActivityResult
		// would.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void tap(View view, float x) {
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			// downTime and eventTime of 0 make the down/up pair a quick tap at the view's vertical
			// middle.
			MotionEvent event = MotionEvent.obtain(0, 0, action, x, view.getHeight() / 2f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
	}
}
