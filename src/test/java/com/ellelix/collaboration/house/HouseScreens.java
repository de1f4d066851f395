package com.ellelix.collaboration.house;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.hanweite.rimcould.R;

/** Small steps the house tests share: a main-screen menu by its code, a view by its text. */
final class HouseScreens {
	private HouseScreens() {
	}

	/** Clicks the main screen's menu with this code (after leaving the home page) and gives the screen it starts. */
	static Intent openMenu(MainActivity main, String code) {
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		for (int i = 0; i < BaseApplication.menus.size(); i++) {
			if (code.equals(BaseApplication.menus.get(i).getCode())) {
				menus.performItemClick(null, i, i);
				return Screens.nextScreen(main);
			}
		}
		throw new AssertionError("no menu " + code);
	}

	/** Clicks the view as a finger would and lets the main looper run (ButterKnife's clicks wait for it between two taps). */
	static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The first visible view under root showing exactly this text. */
	static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	/** Measures and lays out the view tree, as a frame on the screen would. */
	static void layout(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
	}
}
