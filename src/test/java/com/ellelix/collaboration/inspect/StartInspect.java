package com.ellelix.collaboration.inspect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvafen.airport.inspect.ReviewActivity;
import com.zalvafen.airport.inspect.util.PrefsUtil;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

import inspect.InspectDevices;
import inspect.InspectServer;

/**
 * The inspect program's start on this host (README): its server stand-in on 127.0.0.1 (written into the
 * program's server setting), the devices' stand-ins, then what the starting app does: ReviewActivity
 * started with the inspector account of the command line (account, name, phone). Steps from standard
 * input, one a line: "beacons" (a ranging cycle of the data file's nearby beacons), "type ID TEXT",
 * "click ID" (a view of the screen or of its dialog), "score N" (the score button of N, 1-5), "photo" (the camera takes the picture asked for),
 * "back", "quit". After each it prints the screen and its dialog (texts, latest toast) and saves
 * target/screens/inspectN.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartInspect {
	private static final File DATA = new File("stubs/inspect-server/data/data.json");
	private Activity screen;
	private int step;

	public static void main(String[] args) {
		// the account from the arguments, else from -Dinspector.account / .name / .phone
		String[] keys = {"inspector.account", "inspector.name", "inspector.phone"};
		for (int i = 0; i < args.length && i < keys.length; i++) System.setProperty(keys[i], args[i]);
		Result result = JUnitCore.runClasses(StartInspect.class);
		result.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		InspectServer server = new InspectServer(DATA).start(0);
		PrefsUtil.put(app, ReviewActivity.SERVER_URL, server.url());
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
		InspectDevices devices = new InspectDevices(app, DATA);
		Intent start = new Intent(app, ReviewActivity.class)
				.putExtra("inspector_account", System.getProperty("inspector.account", ""))
				.putExtra("inspector_username", System.getProperty("inspector.name", ""))
				.putExtra("inspector_phone", System.getProperty("inspector.phone", ""));
		screen = Robolectric.buildActivity(ReviewActivity.class, start).setup().get();
		settle();
		show();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
			String[] parts = line.trim().split(" ", 3);
			if (parts[0].isEmpty()) continue;
			try {
				switch (parts[0]) {
					case "beacons":
						devices.range(devices.nearby());
						break;
					case "type":
						((EditText) find(parts[1])).setText(parts.length > 2 ? parts[2] : "");
						break;
					case "click":
						find(parts[1]).performClick();
						break;
					case "score":
						screen.getWindow().getDecorView().findViewWithTag(parts[1]).performClick();
						break;
					case "photo":
						devices.takePhoto(screen);
						break;
					case "back":
						screen.onBackPressed();
						break;
					default:
						System.out.println("? steps: beacons | type ID TEXT | click ID | score 1-5 | photo | back | quit");
						continue;
				}
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			settle();
			show();
		}
		server.stop();
	}

	/** Runs the main looper until the network has answered. */
	private void settle() throws Exception {
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 600) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** A view by id name: in the showing dialog first, then on the screen (the first picture cell for "layout_item_root_add"). */
	private View find(String idName) {
		int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
		View view = id == 0 ? null : dialog() != null ? dialog().findViewById(id) : null;
		if (view == null && id != 0) view = screen.findViewById(id);
		if (view == null) throw new IllegalArgumentException("no view " + idName);
		return view;
	}

	private void show() throws Exception {
		step++;
		System.out.println("== step " + step + ": " + screen.getClass().getName() + (screen.isFinishing() ? " (closed)" : ""));
		View root = screen.getWindow().getDecorView();
		printTexts(root);
		if (dialog() != null) {
			System.out.println("  dialog:");
			printTexts(dialog().getWindow().getDecorView());
		}
		CharSequence toast = ShadowToast.getTextOfLatestToast();
		if (toast != null) System.out.println("  toast: " + toast);
		ShadowToast.reset();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, "inspect" + step + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static String idName(View view) {
		try {
			return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
		} catch (RuntimeException e) {
			return "-";
		}
	}

	private void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  [" + idName(view) + "] " + ((TextView) view).getText());
		}
		if (view instanceof RecyclerView) {
			System.out.println("  [" + idName(view) + "] " + ((RecyclerView) view).getAdapter().getItemCount() + " 项");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
		}
	}
}
