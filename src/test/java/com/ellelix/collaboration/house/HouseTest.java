/*
 * Tests of the room list, a room's detail screen and the form that adds a room. openRooms logs in,
 * opens the room menu and waits for the list. It returns the activity controller, so a test can
 * later send the list through its lifecycle. openDetail and openAdd build the next screen from the
 * intent the list starts. type finds a form field through the view tag that links each form row to
 * its input.
 */
package com.ellelix.collaboration.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.house.AddHouseActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.house.HouseDetailActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class HouseTest extends AppTest {

	private ActivityController<HouseDataActivity> openRooms() {
		Intent intent = HouseScreens.openMenu(loginAs("zhangsan", "123456"), "0082100H1001");
		ActivityController<HouseDataActivity> rooms = Robolectric.buildActivity(HouseDataActivity.class, intent).setup();
		ListView list = (ListView) rooms.get().findViewById(R.id.houseLv);
		// The rooms load asynchronously, so the helper returns only once at least one row is
		// there.
		waitUntil(() -> list.getAdapter().getCount() > 0);
		return rooms;
	}

	private static HouseDetailActivity openDetail(HouseDataActivity rooms, int row) {
		((ListView) rooms.findViewById(R.id.houseLv)).performItemClick(null, row, row);
		Intent next = Screens.nextScreen(rooms);
		assertEquals(HouseDetailActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(HouseDetailActivity.class, next).setup().get();
	}

	private static boolean shows(View root, String text) {
		HouseScreens.layout(root);
		return HouseScreens.withText(root, text) != null;
	}

	/** Types into the form field with this label. */
	private static void type(View root, String label, String value) {
		// The label's text view does not hold the input, so the loop climbs to the ancestor row
		// that stores the field's EditText under the valueEt tag.
		View row = HouseScreens.withText(root, label);
		while (row.getTag(R.id.valueEt) == null) row = (View) row.getParent();
		((EditText) row.getTag(R.id.valueEt)).setText(value);
	}

	private AddHouseActivity openAdd(HouseDataActivity rooms) {
		HouseScreens.click(rooms.findViewById(R.id.title_rightlinear));
		Intent next = Screens.nextScreen(rooms);
		assertEquals(AddHouseActivity.class.getName(), next.getComponent().getClassName());
		AddHouseActivity add = Robolectric.buildActivity(AddHouseActivity.class, next).setup().get();
		// The form is built after the screen starts, so the helper waits for its first label
		// before returning.
		waitUntil(() -> shows(add.findViewById(R.id.containerLinear), "房间名称"));
		return add;
	}

	@Test
	public void aRoomShowsItsFiguresAndTheConfiguredTabs() {
		HouseDetailActivity detail = openDetail(openRooms().get(), 0);
		View root = detail.findViewById(android.R.id.content);
		assertEquals("1栋1单元101", ((TextView) detail.findViewById(R.id.houseName)).getText().toString());
		assertEquals("1351450元", ((TextView) detail.findViewById(R.id.houseAmount)).getText().toString());
		assertEquals("15100元/㎡", ((TextView) detail.findViewById(R.id.housePrice)).getText().toString());
		waitUntil(() -> shows(root, "两室一厅"));
		// The tab name is the failure message, so a missing tab is named in the report.
		for (String tab : new String[]{"详情", "销售阶段", "带看记录", "附件"}) assertTrue(tab, shows(root, tab));
		HouseScreens.click(HouseScreens.withText(root, "带看记录"));
		waitUntil(() -> shows(root, "王五"));
		HouseScreens.click(HouseScreens.withText(root, "附件"));
		// Each tab loads its content when clicked, so each check waits for a row of that tab's
		// data.
		waitUntil(() -> shows(root, "户型图.jpg"));
	}

	/** A plain blue picture in the app's picture folder (what the gallery offers). */
	private static void bluePicture(String name) throws Exception {
		// A 200×200 bitmap filled with blue is written as PNG under the app's picture path. PNG is
		// lossless, so the quality of 100 has no effect.
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		File folder = new File(BaseApplication.imagepath);
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The image loader has drawn the picture into the view (until then it holds a placeholder). */
	private static boolean drawn(ImageView image) {
		// Before loading completes, the view holds a drawable of another type.
		return image.getDrawable() instanceof BitmapDrawable;
	}

	@Test
	public void anAddedRoomIsFoundByPartOfItsNameWithItsPicture() throws Exception {
		ActivityController<HouseDataActivity> screen = openRooms();
		HouseDataActivity rooms = screen.get();
		ListView list = (ListView) rooms.findViewById(R.id.houseLv);
		((EditText) rooms.findViewById(R.id.houseKeywordEt)).setText("3栋1");
		HouseScreens.click(rooms.findViewById(R.id.houseSearchTv));
		// The keyword first finds nothing, which shows that no such room exists before the add.
		waitUntil(() -> list.getAdapter().getCount() == 0);

		AddHouseActivity add = openAdd(rooms);
		View form = add.findViewById(R.id.containerLinear);
		type(form, "房间名称", "3栋1单元101");
		type(form, "楼栋", "3栋");
		type(form, "建筑面积", "100");
		// a picture picked in the 户型图 strip shows there from its file
		bluePicture("room.png");
		RecyclerView strip = (RecyclerView) form.findViewById(R.id.imageRecycler);
		// The tap is sent as a down and an up event at the strip's centre, so it reaches whatever
		// item lies there, like a real touch.
		for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
			strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, strip.getWidth() / 2f, strip.getHeight() / 2f, 0));
		}
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
		// The strip's first child exists only after layout, and it is read on every poll.
		HouseScreens.layout(form);
		waitUntil(() -> drawn((ImageView) strip.getChildAt(0).findViewById(R.id.image)));
		HouseScreens.click(add.findViewById(R.id.title_rightlinear));
		waitUntil(add::isFinishing);
		assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());

		// back on the list, it reloads with the keyword, a part of the new room's name
		screen.pause().stop().restart().start().resume();
		waitUntil(() -> list.getAdapter().getCount() == 1);
		HouseDetailActivity detail = openDetail(rooms, 0);
		assertEquals("3栋1单元101", ((TextView) detail.findViewById(R.id.houseName)).getText().toString());
		assertEquals("100平米", ((TextView) detail.findViewById(R.id.houseArea)).getText().toString());
		// The counter reads one of one, so exactly the picked picture was saved with the room.
		assertEquals("1/1", ((TextView) detail.findViewById(R.id.imageCount)).getText().toString());
		// the header shows the picture the server stored
		waitUntil(() -> drawn((ImageView) detail.findViewById(R.id.houseImg)));
	}

	@Test
	public void aRoomWithoutNameIsNotSaved() {
		AddHouseActivity add = openAdd(openRooms().get());
		HouseScreens.click(add.findViewById(R.id.title_rightlinear));
		// Only the end of the message is checked, the part that names the empty field.
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("'房间名称'字段不可空!"));
		// The form stays open when the required name is missing.
		assertTrue(!add.isFinishing());
	}
}
