package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.PrefUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.ReplacementServer;

/**
 * The program's start on this host (README's start command): the replacement server on 127.0.0.1,
 * then the manifest's launcher activity in Robolectric (or the activity named by -Dstart). Steps from standard input, one a line:
 * "type ID TEXT", "click ID [N]" (the N-th view with that id, 0 first: rows of a list), "item ID N"
 * (row N of the list ID), "back", "quit". Views of a showing dialog come first. After each step it
 * prints the screen and saves target/screens/stepN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {
	private final Deque<Activity> stack = new ArrayDeque<>();
	private int step;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartSession.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ReplacementServer server = new ReplacementServer(new File("stubs/server/data.json")).start(0);
		PrefUtils.saveServerHost(BaseApplication.context, server.host());
		String start = System.getProperty("start", "");
		Intent launch = start.isEmpty()
				? BaseApplication.context.getPackageManager().getLaunchIntentForPackage(BaseApplication.context.getPackageName())
				: new Intent().setClassName(BaseApplication.context, start);
		open(launch);
		show();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			String[] parts = line.trim().split(" ", 3);
			int n = parts.length > 2 && parts[2].matches("\\d+") ? Integer.parseInt(parts[2]) : 0;
			if (parts[0].isEmpty()) continue;
			Activity top = stack.peek();
			try {
				switch (parts[0]) {
					case "type":
						((EditText) find(top, parts[1], 0)).setText(parts.length > 2 ? parts[2] : "");
						break;
					case "click":
						find(top, parts[1], n).performClick();
						break;
					case "item":
						AdapterView<?> list = (AdapterView<?>) find(top, parts[1], 0);
						list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
						break;
					case "back":
						top.onBackPressed();
						break;
					default:
						System.out.println("? steps: type ID TEXT | click ID | back | quit");
						continue;
				}
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			settle();
			show();
		}
		server.stop();
	}

	private void open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		stack.push(Robolectric.buildActivity(cls, intent).setup().get());
		settle();
	}

	/** Runs the main looper until the network has answered, then follows started and finished screens. */
	private void settle() throws Exception {
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 400) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		Activity top = stack.peek();
		Intent next = Screens.nextScreen(top);
		while (!stack.isEmpty() && stack.peek().isFinishing()) stack.pop();
		if (next != null) open(next);
	}

	private View find(Activity activity, String idName, int n) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		List<View> found = new ArrayList<>();
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) collect(dialog.getWindow().getDecorView(), id, found);
		collect(activity.getWindow().getDecorView(), id, found);
		if (id == 0 || found.size() <= n) throw new IllegalArgumentException("no view " + idName + " " + n);
		return found.get(n);
	}

	private void collect(View view, int id, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view.getId() == id) found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
		}
	}

	private void show() throws Exception {
		Activity top = stack.peek();
		step++;
		System.out.println("== step " + step + ": " + (top == null ? "(no screen)" : top.getClass().getName()));
		if (top == null) return;
		View root = top.getWindow().getDecorView();
		printTexts(root, top);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("  dialog:");
			printTexts(dialog.getWindow().getDecorView(), top);
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) System.out.println("  toast: " + toast);
		ShadowToast.reset();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "step" + step + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private void printTexts(View view, Activity activity) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String id = "-";
			try {
				if (view.getId() > 0) id = activity.getResources().getResourceEntryName(view.getId());
			} catch (RuntimeException e) {
				// an id made at run time has no name
			}
			System.out.println("  [" + id + "] " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), activity);
		}
	}
}
