package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.utils.PrefUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import server.ReplacementServer;

/**
 * The program's start on this host (README's start command): the replacement server on 127.0.0.1,
 * then the manifest's launcher activity in Robolectric (or the activity named by -Dstart). Steps from standard input, one a line:
 * "type ID[:N] TEXT", "click ID [N]" (the N-th view with that id, 0 first: rows of a list), "item ID N"
 * (row N of the list ID, a ListView or a RecyclerView), "press ID [N]" (a long press), "text TEXT" (a click on the view showing TEXT), "touch ID [N]" (a tap as a touch), "picture NAME [TEXT]" (a picture in the app's image folder, a QR code of TEXT when given), "push OID" (a push for that mail), "back", "quit". Views of a showing dialog or popup come first. After each step it
 * prints the screen (with a showing dialog or pop-up) and saves target/screens/stepN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartSession {
	private final Deque<Activity> stack = new ArrayDeque<>();
	private final Map<Activity, Intent> startedBy = new HashMap<>();
	private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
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
			int n = parts.length > 2 && parts[2].matches("\\d{1,9}") ? Integer.parseInt(parts[2]) : 0;
			if (parts[0].isEmpty()) continue;
			Activity top = stack.peek();
			try {
				switch (parts[0]) {
					case "type":
						String[] at = parts[1].split(":");
						View target = find(top, at[0], at.length > 1 ? Integer.parseInt(at[1]) : 0);
						for (EditText field : fields(target)) {
							// a tap into the field first: form fields (InitDataAdapter2) take what is typed while they have focus
							field.requestFocus();
							field.setText(parts.length > 2 ? parts[2] : "");
						}
						break;
					case "click":
						// a tap on a view without its own click reaches the row around it
						View tapped = find(top, parts[1], n);
						while (!tapped.isClickable() && tapped.getParent() instanceof View) tapped = (View) tapped.getParent();
						tapped.performClick();
						break;
					case "item":
						// ID is the list or a view in it (a dialog's list has no id of its own: "item text1 N")
						View inList = find(top, parts[1], 0);
						while (!(inList instanceof AdapterView || inList instanceof RecyclerView)) inList = (View) inList.getParent();
						if (inList instanceof RecyclerView) {
							// a RecyclerView's row is brought into view and tapped
							((RecyclerView) inList).scrollToPosition(n);
							shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
							RecyclerView.ViewHolder row = ((RecyclerView) inList).findViewHolderForAdapterPosition(n);
							if (row == null) throw new IllegalArgumentException("no row " + n);
							row.itemView.performClick();
							break;
						}
						AdapterView<?> list = (AdapterView<?>) inList;
						list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
						break;
					case "press":
						// a long press; a view without its own reaches the row around it
						View pressed = find(top, parts[1], n);
						while (!pressed.isLongClickable() && pressed.getParent() instanceof View) pressed = (View) pressed.getParent();
						pressed.performLongClick();
						break;
					case "text":
						// views without an id: the first visible one showing TEXT, clicked as "click" does
						String text = line.trim().substring(5);
						View shown = find(top, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), 0, text);
						while (!shown.isClickable() && shown.getParent() instanceof View && !(shown.getParent() instanceof AdapterView)) shown = (View) shown.getParent();
						if (!shown.isClickable() && shown.getParent() instanceof AdapterView) {
							// a row of a list without ids (a pop-up's rows) is tapped as "item" does
							AdapterView<?> rows = (AdapterView<?>) shown.getParent();
							int position = rows.getPositionForView(shown);
							rows.performItemClick(shown, position, rows.getItemIdAtPosition(position));
						} else {
							shown.performClick();
						}
						break;
					case "touch":
						// a finger put down and lifted at the view's middle (views that act on touch, not click)
						View touched = find(top, parts[1], n);
						for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
							MotionEvent event = MotionEvent.obtain(0, 0, action, touched.getWidth() / 2f, touched.getHeight() / 2f, 0);
							touched.dispatchTouchEvent(event);
							event.recycle();
						}
						break;
					case "picture":
						picture(parts[1], parts.length > 2 ? parts[2] : null);
						break;
					case "push":
						// a push for mail OID, as the push service's notification delivers it: LoginActivity (singleTask) with the mail under "push"
						Intent notified = new Intent(BaseApplication.context, LoginActivity.class).putExtra("push", new BaseVO(parts[1], null));
						if (top instanceof LoginActivity && !top.isFinishing()) controllers.get(top).newIntent(notified);
						else push(notified);
						break;
					case "back":
						top.onBackPressed();
						break;
					default:
						System.out.println("? steps: type ID[:N] TEXT | click ID [N] | item ID N | press ID [N] | text TEXT | touch ID [N] | picture NAME [TEXT] | push OID | back | quit");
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
		push(intent);
		settle();
	}

	private void push(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// the screen below is covered: paused, then stopped once the new one shows, as Android does; it is restarted when it shows again
		Activity below = stack.isEmpty() || stack.peek().isFinishing() ? null : stack.peek();
		if (below != null) controllers.get(below).pause();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
		if (below != null) controllers.get(below).stop();
		controllers.put(controller.get(), controller);
		startedBy.put(controller.get(), intent);
		stack.push(controller.get());
	}

	/** Runs the main looper until the network has answered, then follows started and finished screens. */
	private void settle() throws Exception {
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 1500) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
			// the screen's clock goes on (faster than the real one), so delayed steps such as a screen closing after a pause run
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		Activity top = stack.peek();
		// every screen it started, in order: the last one ends on top
		List<Intent> started = new ArrayList<>();
		for (Intent next; top != null && (next = Screens.nextScreen(top)) != null; ) started.add(next);
		boolean returned = false;
		while (!stack.isEmpty() && stack.peek().isFinishing()) {
			Activity done = stack.pop();
			returned = true;
			try {
				// a screen started for a result hands it back to its caller, as Android does
				if (!stack.isEmpty()) shadowOf(stack.peek()).receiveResult(startedBy.get(done), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
			} catch (RuntimeException e) {
				// started without asking for a result
			}
			// onRestart and onStart (restart() runs both), then onResume, as a device brings the screen back
			if (!stack.isEmpty() && !stack.peek().isFinishing()) controllers.get(stack.peek()).restart().resume();
		}
		for (Intent next : started) push(next);
		if (!started.isEmpty() || returned && !stack.isEmpty()) settle();
	}

	private View find(Activity activity, String idName, int n) {
		int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
		// the platform's own views, such as an AlertDialog's list (select_dialog_listview) and buttons (button1)
		if (id == 0) id = activity.getResources().getIdentifier(idName, "id", "android");
		int wanted = id;
		return find(activity, v -> wanted != 0 && v.getId() == wanted, n, idName);
	}

	/** The N-th visible view that matches: a showing dialog's or pop-up's first, then the screen's. */
	private View find(Activity activity, Predicate<View> match, int n, String name) {
		List<View> found = new ArrayList<>();
		Dialog dialog = dialogOf(activity);
		if (dialog != null) collect(dialog.getWindow().getDecorView(), match, found);
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) collect(popup.getContentView(), match, found);
		collect(activity.getWindow().getDecorView(), match, found);
		if (found.size() <= n) throw new IllegalArgumentException("no view " + name + " " + n);
		return found.get(n);
	}

	/** The device's pictures: NAME.png in the app's image folder (what the gallery offers), a QR code of TEXT when given, else plain blue. */
	private static void picture(String name, String text) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(text == null ? Color.BLUE : Color.WHITE);
		if (text != null) {
			BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
			for (int x = 0; x < 200; x++) {
				for (int y = 0; y < 200; y++) {
					if (code.get(x, y)) bitmap.setPixel(x, y, Color.BLACK);
				}
			}
		}
		File folder = new File(BaseApplication.imagepath);
		folder.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** The field itself, or each field inside a view that holds several (the blanks of FillBlankView). */
	private static List<EditText> fields(View view) {
		List<EditText> found = new ArrayList<>();
		if (view instanceof EditText) found.add((EditText) view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(fields(((ViewGroup) view).getChildAt(i)));
		}
		return found;
	}

	/** The latest dialog when it shows over this screen (one left by a closed screen is not). */
	private static Dialog dialogOf(Activity activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) return null;
		Context context = dialog.getContext();
		while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
		return context == activity ? dialog : null;
	}

	private void collect(View view, Predicate<View> match, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (match.test(view)) found.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), match, found);
		}
	}

	private void show() throws Exception {
		Activity top = stack.peek();
		step++;
		System.out.println("== step " + step + ": " + (top == null ? "(no screen)" : top.getClass().getName()));
		if (top == null) return;
		View root = top.getWindow().getDecorView();
		printTexts(root, top);
		Dialog dialog = dialogOf(top);
		if (dialog != null) {
			System.out.println("  dialog:");
			printTexts(dialog.getWindow().getDecorView(), top);
		}
		PopupWindow popup = shadowOf(top.getApplication()).getLatestPopupWindow();
		if (popup != null && popup.isShowing()) {
			System.out.println("  pop-up:");
			printTexts(popup.getContentView(), top);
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
