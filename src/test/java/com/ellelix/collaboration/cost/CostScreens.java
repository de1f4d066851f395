package com.ellelix.collaboration.cost;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.hanweite.rimcould.R;

import java.time.YearMonth;

/** Small steps the cost tests share: a main-screen page by its menu code, texts of lists, the date wheels. */
final class CostScreens {
	private CostScreens() {
	}

	/** Clicks the main screen's menu with this code (after leaving the home page) and gives the page it shows. */
	static Fragment openPage(MainActivity main, String code) {
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			if (code.equals(BaseApplication.menus.get(i).getCode())) {
				menus.performItemClick(null, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return main.getSupportFragmentManager().findFragmentById(R.id.pageContainer);
			}
		}
		throw new AssertionError("no menu " + code);
	}

	/** Every text shown under the view, joined by "|", after a layout pass (so lists bind their rows). */
	static String texts(View root) {
		layout(root);
		StringBuilder sb = new StringBuilder();
		collect(root, sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
		}
	}

	/** Lets the main looper run what is posted (ButterKnife takes one click per frame). */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int rows(RecyclerView list) {
		return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
	}

	/** Measures and lays out the view tree, as a frame on the screen would. */
	static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
		root.layout(0, 0, 1080, root.getMeasuredHeight());
	}

	/** Turns the date picker's year and month wheels to the month (the year wheel starts 20 years before this year). */
	static void turn(View picker, YearMonth month) {
		turn((NumberPicker) picker.findViewById(R.id.year), 20 - (YearMonth.now().getYear() - month.getYear()));
		turn((NumberPicker) picker.findViewById(R.id.month), month.getMonthValue() - 1);
	}

	/** Turns the wheel to the item as a finger would (the wheel tells its listener). */
	static void turn(NumberPicker wheel, int index) {
		int old = wheel.getValue();
		wheel.setValue(index);
		shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
	}
}
