package com.ellelix.collaboration;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import android.widget.EditText;

import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.function.BooleanSupplier;

import com.hanweite.rimcould.R;

import server.ReplacementServer;

/** Base of the app's tests: the replacement server on a free port of 127.0.0.1, reached through the app's server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ReplacementServer server;

	@Before
	public void startServer() throws Exception {
		// a fresh start of the app: the static "reload once" flag that an earlier test's save left set would reload a list twice
		ToastUtils.needRefresh = false;
		server = new ReplacementServer(new File("stubs/server/data.json")).start(0);
		PrefUtils.saveServerHost(BaseApplication.context, server.host());
	}

	@After
	public void stopServer() {
		// runs what the screens left queued, such as ButterKnife re-enabling clicks after one
		shadowOf(Looper.getMainLooper()).idle();
		server.stop();
	}

	/** Logs in through the login screen as a user would and opens the main screen it starts. */
	protected static MainActivity loginAs(String user, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText(user);
		((EditText) login.findViewById(R.id.login_password)).setText(password);
		login.findViewById(R.id.login_btn).performClick();
		waitUntil(login::isFinishing);
		return Robolectric.buildActivity(MainActivity.class, Screens.nextScreen(login)).setup().get();
	}

	/** Lets the main looper run (xUtils hands its callbacks to it) until the condition holds. */
	protected static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			SystemClock.sleep(0);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}
}
