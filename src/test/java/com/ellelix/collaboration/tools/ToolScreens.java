package com.ellelix.collaboration.tools;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.weight.linechart.SuitLines;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hanweite.rimcould.R;

import org.robolectric.Robolectric;

import server.ReplacementServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Opens and reads the screens of the tools and channel areas the way a user reaches and sees them. */
public final class ToolScreens {
	private ToolScreens() {
	}

	/** Clicks the main screen's menu with this name; the screen it started (null for a page shown in the main screen). */
	public static <T extends Activity> T openMenu(MainActivity main, String name, Class<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		for (int i = 0; i < menus.getAdapter().getCount(); i++) {
			if (name.equals(menus.getAdapter().getItem(i))) {
				menus.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return screen == null ? null : Robolectric.buildActivity(screen, Screens.nextScreen(main)).setup().get();
			}
		}
		throw new AssertionError("no menu " + name);
	}

	/** The visible texts of a view tree, one a line. */
	public static String texts(View v) {
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** Taps the visible view showing this text (or its nearest clickable parent). */
	public static void tap(View root, String text) {
		shadowOf(Looper.getMainLooper()).idle();
		View found = find(root, text);
		if (found == null) throw new AssertionError("no " + text + " in\n" + texts(root));
		View v = found;
		while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
		(v.isClickable() ? v : found).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static View find(View v, String text) {
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View r = find(((ViewGroup) v).getChildAt(i), text);
				if (r != null) return r;
			}
		}
		return null;
	}

	/** Taps the header of the filter group with this name, opening (or closing) it. */
	public static void openGroup(View filters, String name) {
		android.widget.ExpandableListView list = (android.widget.ExpandableListView) filters;
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
			Object group = list.getExpandableListAdapter().getGroup(g);
			String text = group instanceof com.ellelix.collaboration.bean.FilterListBean.FilterBean
					? ((com.ellelix.collaboration.bean.FilterListBean.FilterBean) group).getName() : String.valueOf(group);
			if (name.equals(text)) {
				int flat = list.getFlatListPosition(android.widget.ExpandableListView.getPackedPositionForGroup(g));
				list.performItemClick(null, flat, list.getExpandableListAdapter().getGroupId(g));
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no group " + name);
	}

	/** The values a line chart draws, in order. */
	public static List<Float> chartValues(SuitLines chart) throws Exception {
		Field pointsField = SuitLines.class.getDeclaredField("points");
		pointsField.setAccessible(true);
		List<Float> out = new ArrayList<>();
		for (Object point : (List<?>) pointsField.get(chart)) {
			for (Field f : point.getClass().getDeclaredFields()) {
				if (f.getType() == float.class) {
					f.setAccessible(true);
					out.add(f.getFloat(point));
				}
			}
		}
		return out;
	}

	/** The stored objects of a class in the replacement server's data (data.json and data/*.json, as it loads them). */
	public static List<JsonObject> stored(String cls) throws Exception {
		List<JsonObject> out = new ArrayList<>();
		for (JsonElement e : ReplacementServer.load(new File("stubs/server/data.json")).getAsJsonObject("objects").getAsJsonArray(cls)) {
			out.add(e.getAsJsonObject());
		}
		return out;
	}
}
