package com.ellelix.collaboration.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.house.AddHouseActivity;
import com.ellelix.collaboration.activity.house.HouseDataActivity;
import com.ellelix.collaboration.activity.house.HouseDetailActivity;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class HouseTest extends AppTest {

	private HouseDataActivity openRooms() {
		Intent intent = HouseScreens.openMenu(loginAs("zhangsan", "123456"), "0082100H1001");
		HouseDataActivity rooms = Robolectric.buildActivity(HouseDataActivity.class, intent).setup().get();
		ListView list = (ListView) rooms.findViewById(R.id.houseLv);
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
		View row = HouseScreens.withText(root, label);
		while (row.getTag(R.id.valueEt) == null) row = (View) row.getParent();
		((EditText) row.getTag(R.id.valueEt)).setText(value);
	}

	private AddHouseActivity openAdd(HouseDataActivity rooms) {
		HouseScreens.click(rooms.findViewById(R.id.title_rightlinear));
		Intent next = Screens.nextScreen(rooms);
		assertEquals(AddHouseActivity.class.getName(), next.getComponent().getClassName());
		AddHouseActivity add = Robolectric.buildActivity(AddHouseActivity.class, next).setup().get();
		waitUntil(() -> shows(add.findViewById(R.id.containerLinear), "房间名称"));
		return add;
	}

	@Test
	public void aRoomShowsItsFiguresAndTheConfiguredTabs() {
		HouseDetailActivity detail = openDetail(openRooms(), 0);
		View root = detail.findViewById(android.R.id.content);
		assertEquals("1栋1单元101", ((TextView) detail.findViewById(R.id.houseName)).getText().toString());
		assertEquals("1351450元", ((TextView) detail.findViewById(R.id.houseAmount)).getText().toString());
		assertEquals("15100元/㎡", ((TextView) detail.findViewById(R.id.housePrice)).getText().toString());
		waitUntil(() -> shows(root, "两室一厅"));
		for (String tab : new String[]{"详情", "销售阶段", "带看记录", "附件"}) assertTrue(tab, shows(root, tab));
		HouseScreens.click(HouseScreens.withText(root, "带看记录"));
		waitUntil(() -> shows(root, "王五"));
		HouseScreens.click(HouseScreens.withText(root, "附件"));
		waitUntil(() -> shows(root, "户型图.jpg"));
	}

	@Test
	public void anAddedRoomIsFoundAgainWithItsImage() throws Exception {
		HouseDataActivity rooms = openRooms();
		AddHouseActivity add = openAdd(rooms);
		View form = add.findViewById(R.id.containerLinear);
		type(form, "房间名称", "3栋1单元101");
		type(form, "楼栋", "3栋");
		type(form, "建筑面积", "100");
		File picture = File.createTempFile("room", ".jpg");
		Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
		add.callback.onSuccess(Collections.singletonList(picture.getPath()));
		HouseScreens.click(add.findViewById(R.id.title_rightlinear));
		waitUntil(add::isFinishing);
		assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());

		((EditText) rooms.findViewById(R.id.houseKeywordEt)).setText("3栋1单元101");
		HouseScreens.click(rooms.findViewById(R.id.houseSearchTv));
		ListView list = (ListView) rooms.findViewById(R.id.houseLv);
		waitUntil(() -> list.getAdapter().getCount() == 1);
		HouseDetailActivity detail = openDetail(rooms, 0);
		assertEquals("3栋1单元101", ((TextView) detail.findViewById(R.id.houseName)).getText().toString());
		assertEquals("100平米", ((TextView) detail.findViewById(R.id.houseArea)).getText().toString());
		assertEquals("1/1", ((TextView) detail.findViewById(R.id.imageCount)).getText().toString());
	}

	@Test
	public void aRoomWithoutNameIsNotSaved() {
		AddHouseActivity add = openAdd(openRooms());
		HouseScreens.click(add.findViewById(R.id.title_rightlinear));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("'房间名称'字段不可空!"));
		assertTrue(!add.isFinishing());
	}
}
