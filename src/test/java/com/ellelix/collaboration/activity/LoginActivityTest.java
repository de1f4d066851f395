/*
 * Tests the login screen from the typed name and password to the screen it starts. Each test
 * builds LoginActivity in Robolectric and types and clicks through typeAndLogin. It then checks
 * the toast, the progress view's visibility, stored preferences and files, or the next intent read
 * with Screens.nextScreen. Tests that need a server reply poll with waitUntil before asserting;
 * the server field and waitUntil come from AppTest.
 */
package com.ellelix.collaboration.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ellelix.collaboration.Screens.nextScreen;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.PrefUtils;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;

public class LoginActivityTest extends AppTest {

	/**
	 * A fresh, set-up LoginActivity with both fields typed and the button clicked; it returns
	 * right after the click, so each caller chooses whether and for what to wait.
	 */
	private LoginActivity typeAndLogin(String user, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.login_name)).setText(user);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
		return activity;
	}

	@Test
	public void loginOpensMainScreenWithCompanyAndMenus() {
		LoginActivity activity = typeAndLogin("zhangsan", "123456");
		// The login finishing its screen marks the point where the next screen has already been
		// started, so nextScreen is read only after it.
		waitUntil(activity::isFinishing);
		// nextScreen skips intents outside the app's package and returns a parcelled copy, the
		// extras as the started screen would receive them.
		Intent next = nextScreen(activity);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main screen is built from that very intent so that it gets the extras the login
		// passed on.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("示例地产有限公司", ((TextView) main.findViewById(R.id.title_Text)).getText().toString());
		ListView menus = (ListView) main.findViewById(R.id.menuList);
		// The list must have one row per entry of BaseApplication.menus, the static list the login
		// filled.
		assertEquals(BaseApplication.menus.size(), menus.getAdapter().getCount());
		assertEquals("销售日报", menus.getAdapter().getItem(0));
	}

	@Test
	public void loginIsSentWhereTheStorageFolderCannotBeMade() throws Exception {
		// a file named rim takes the place of the app's folder
		assertTrue(new File(Environment.getExternalStorageDirectory(), "rim").createNewFile());
		// Even with the folder blocked by that file, the login must still reach MainActivity.
		LoginActivity activity = typeAndLogin("zhangsan", "123456");
		waitUntil(activity::isFinishing);
		assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerMessage() {
		LoginActivity activity = typeAndLogin("zhangsan", "wrong");
		// The toast is polled for rather than the screen, since a refused login leaves the
		// activity open.
		waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
		// Null means no screen of the app's package was started.
		assertNull(nextScreen(activity));
	}

	@Test
	public void emptyNameShowsToastAndSendsNothing() {
		LoginActivity activity = typeAndLogin("", "123456");
		// No wait here: the toast must already be there when performClick returns.
		assertEquals(activity.getString(R.string.un_empty), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.login_progress).getVisibility());
	}

	@Test
	public void networkErrorHidesProgress() {
		// Stopping the shared server before the click makes the request fail.
		server.stop();
		LoginActivity activity = typeAndLogin("zhangsan", "123456");
		waitUntil(() -> activity.findViewById(R.id.login_progress).getVisibility() == View.GONE);
		assertEquals(activity.getString(R.string.internet_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void serverAddressFromSettingIsUsedByNextLogin() {
		// An unreachable port is stored first, so the login succeeds only if the setting screen
		// replaces it with server.host().
		PrefUtils.saveServerHost(BaseApplication.context, "127.0.0.1:1");
		SetUrlActivity setting = Robolectric.buildActivity(SetUrlActivity.class).setup().get();
		((EditText) setting.findViewById(R.id.urlEt)).setText(server.host());
		setting.findViewById(R.id.title_rightlinear).performClick();
		// Saving must close SetUrlActivity at once.
		assertTrue(setting.isFinishing());
		LoginActivity activity = typeAndLogin("zhangsan", "123456");
		waitUntil(activity::isFinishing);
		assertEquals(MainActivity.class.getName(), nextScreen(activity).getComponent().getClassName());
	}

	@Test
	public void autoLoginWithAPushLogsInOnce() {
		PrefUtils.putValue(BaseApplication.context, "autologin", true);
		PrefUtils.putValue(BaseApplication.context, "username", "zhangsan");
		PrefUtils.putValue(BaseApplication.context, "password", "123456");
		// The preferences are set before the screen is built, so the login runs on its own with no
		// typing; the push carries OID M001 and a name that must reach MainActivity's intent under
		// "push".
		Intent push = new Intent(BaseApplication.context, LoginActivity.class).putExtra("push", new BaseVO("M001", "待办"));
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, push).setup().get();
		waitUntil(activity::isFinishing);
		Intent main = nextScreen(activity);
		assertEquals("待办", ((BaseVO) main.getSerializableExtra("push")).getName());
		// A second null-free nextScreen would mean MainActivity was started twice.
		assertNull(nextScreen(activity));
	}

	@Test
	public void rememberedUserIsFilledInNextTime() {
		LoginActivity first = typeAndLogin("zhangsan", "123456");
		waitUntil(() -> first.isFinishing());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("zhangsan", ((EditText) again.findViewById(R.id.login_name)).getText().toString());
		assertEquals("123456", ((EditText) again.findViewById(R.id.login_password)).getText().toString());
		assertTrue(BaseApplication.menus.size() > 0);
		// the remembered users lie in the app's own folder, which other apps can neither read nor replace
		assertTrue(new File(ObjectStore.storageFolder, "u.rim").exists());
		// The parent folder named files places the store in the app's private files directory.
		assertEquals("files", ObjectStore.storageFolder.getParentFile().getName());
	}

	@Test
	public void aClosedScreenIsLetGo() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_forget).performClick();
		ActivityController<ForgetActivity> forget = Robolectric.buildActivity(ForgetActivity.class, nextScreen(login)).setup();
		// A weak reference does not keep the activity alive, so it shows whether anything else
		// still holds it.
		WeakReference<ForgetActivity> closed = new WeakReference<>(forget.get());
		forget.pause().stop().destroy();
		// Drops the test's own last strong path to the activity.
		forget = null;
		// Up to ten requests, since System.gc is only a hint; the loop stops as soon as the
		// reference clears.
		for (int i = 0; i < 10 && closed.get() != null; i++) System.gc();
		assertNull(closed.get());
	}
}
