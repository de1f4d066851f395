package com.ellelix.collaboration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.ImagePicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.common.ImagePickCallback;

/** A form's image field picks a picture of the app's image folder through ImagePicker (the gallery). */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerTest {
	private final List<String> events = new ArrayList<>();
	private final List<String> picked = new ArrayList<>();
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
		BaseApplication.imagepath = folder.getAbsolutePath();
	}

	@Test
	public void aPictureOfTheImageFolderIsPickedAndComesBackToTheForm() throws IOException {
		File older = new File(folder, "house.jpg");
		Files.write(older.toPath(), new byte[]{1});
		older.setLastModified(System.currentTimeMillis() - 60000);
		File newer = new File(folder, "contract.png");
		Files.write(newer.toPath(), new byte[]{2});
		Files.write(new File(folder, "notes.txt").toPath(), new byte[]{3});
		Activity form = Robolectric.buildActivity(Activity.class).setup().get();

		ImagePicker.pick(form, ImagePicker.buildConfig(callback));
		AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, gallery.getListView().getAdapter().getCount());
		assertEquals("contract.png", gallery.getListView().getAdapter().getItem(0));
		shadowOf(gallery).clickOnItem(1);

		assertEquals(List.of(older.getAbsolutePath()), picked);
		assertEquals(List.of("success", "finish"), events);
	}

	@Test
	public void anEmptyImageFolderCancelsThePick() {
		Activity form = Robolectric.buildActivity(Activity.class).setup().get();
		ImagePicker.pick(form, ImagePicker.buildConfig(callback));
		assertEquals("没有可选的图片", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("cancel", "finish"), events);
		assertTrue(picked.isEmpty());
	}
}
