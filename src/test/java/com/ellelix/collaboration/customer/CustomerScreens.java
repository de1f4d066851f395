package com.ellelix.collaboration.customer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.tools.CustomerChooseActivity;
import com.hanweite.rimcould.R;

import org.robolectric.Robolectric;

/** Opens the screens of the customer area the way a user reaches them. */
final class CustomerScreens {
	private CustomerScreens() {
	}

	/** Clicks the main screen's menu with this name and starts the screen it opens. */
	static <T extends Activity> org.robolectric.android.controller.ActivityController<T> openMenu(MainActivity main, String name, Class<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		main.getSupportFragmentManager().popBackStackImmediate();
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		for (int i = 0; i < menus.getAdapter().getCount(); i++) {
			if (name.equals(menus.getAdapter().getItem(i))) {
				menus.performItemClick(null, i, i);
				return start(main, screen);
			}
		}
		throw new AssertionError("no menu " + name);
	}

	/**
	 * Clicks a view as a user would. ButterKnife's click listeners ignore clicks until a message they post
	 * has run; a test that ended before its looper ran it leaves them off for the next test in the JVM.
	 */
	static void click(android.view.View v) {
		try {
			java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
			enabled.setAccessible(true);
			enabled.setBoolean(null, true);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		v.performClick();
	}

	/** Starts the next screen the activity started, keeping its controller to bring it back later. */
	static <T extends Activity> org.robolectric.android.controller.ActivityController<T> start(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, Screens.nextScreen(from)).setup();
	}

	/** The user comes back to a screen from the one it started. */
	static <T extends Activity> T back(org.robolectric.android.controller.ActivityController<T> screen) {
		return screen.pause().stop().restart().start().resume().get();
	}

	/** Starts the next screen the activity started. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		return Robolectric.buildActivity(screen, Screens.nextScreen(from)).setup().get();
	}

	/** The visible texts of a view tree, for reading what a screen shows. */
	static String texts(android.view.View v) {
		StringBuilder out = new StringBuilder();
		collect(v, out);
		return out.toString();
	}

	private static void collect(android.view.View v, StringBuilder out) {
		if (v.getVisibility() != android.view.View.VISIBLE) return;
		if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().length() > 0) {
			String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
			out.append('[').append(id).append("] ").append(((android.widget.TextView) v).getText()).append('\n');
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
		}
	}

	/** The form row (InitDataAdapter2 / FieldAdapter) labelled with this name. */
	static android.view.View row(Activity screen, String label) {
		android.view.View found = findRow(screen.getWindow().getDecorView(), label);
		if (found == null) throw new AssertionError("no row " + label + "\n" + texts(screen.getWindow().getDecorView()));
		return found;
	}

	private static android.view.View findRow(android.view.View v, String label) {
		if (v.getTag(R.layout.customer_add_item) != null) {
			android.view.View name = v.findViewById(R.id.name);
			if (name instanceof android.widget.TextView && label.equals(((android.widget.TextView) name).getText().toString())) return v;
		}
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
				android.view.View r = findRow(((android.view.ViewGroup) v).getChildAt(i), label);
				if (r != null) return r;
			}
		}
		return null;
	}

	/** Opens (or closes) a form's group by clicking its header. */
	static void toggleGroup(Activity screen, String name) {
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
		for (android.view.View v : found) {
			if (v.getId() == R.id.nameTv) {
				((android.view.View) v.getParent()).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no group " + name);
	}

	/** Types into the text field of the form row labelled with this name (its watcher listens while it has focus); a user types only into a field that shows. */
	static void type(Activity screen, String label, String text) {
		android.widget.EditText input = (android.widget.EditText) row(screen, label).findViewById(R.id.valueEt);
		if (!input.isShown()) throw new AssertionError(label + " shows no text field");
		input.requestFocus();
		input.setText(text);
		input.clearFocus();
	}

	/** Picks the entry with this text in the list dialog showing now. */
	static void pick(String text) {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				return;
			}
		}
		throw new AssertionError("no entry " + text);
	}

	/** The row of the opportunity list that shows this customer, clicked. */
	static void clickCustomer(CustomerChooseActivity list, String customer) {
		int i = rowOf(list, customer);
		if (i < 0) throw new AssertionError("no customer " + customer);
		((ListView) list.findViewById(R.id.customerLv)).performItemClick(null, i, i);
	}

	/** The position of this customer's row in the opportunity list, -1 if none. */
	static int rowOf(CustomerChooseActivity list, String customer) {
		ListView rows = (ListView) list.findViewById(R.id.customerLv);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (customer.equals(((com.ellelix.collaboration.bean.SaleOppoBean) rows.getAdapter().getItem(i)).getCustomer())) return i;
		}
		return -1;
	}
}
