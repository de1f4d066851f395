/*
 * Tests the request helpers against a live backend. Each test passes `handler`, which copies the
 * delivered Message into `reply`, and then waits until `reply` is set before reading `reply.obj`.
 * JUnit builds a new instance for every test method, so `reply` starts out null in each one. The
 * tests cover parsing straight through ResponseCallback, `RequestUtils.request` with a caller's
 * bean, the loading dialog, error replies with and without an ErrorInfoBean, and uploading files.
 */
package com.ellelix.collaboration.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;

import app.common.ResponseCallback;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.DistrictListBean;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.NotiBean;

import com.ellelix.collaboration.bean.RecyclerImageBean;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

public class RequestUtilsTest extends AppTest {
	/**
	 * Written only by the handler's onSuccess, so null means no reply has arrived yet. The waits
	 * below test exactly that.
	 */
	private Message reply;

	private final Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			// A copy is kept because Android can recycle a Message once its handling returns,
			// which would blank the fields the test reads later.
			reply = Message.obtain(msg);
		}
	};

	/**
	 * The service parameter list for settingInfo. Its first element is the string "init" and its
	 * second is an object naming the staff S001.
	 */
	private JSONArray init() {
		return new JSONArray().put("init").put(JsonHelper.putString(new JSONObject(), "staff", "S001"));
	}

	@Test
	public void aDistrictRowWhoseSaleGroupIsTextIsParsed() {
		// The callback is fed a JSON string directly, with no network involved. `oldSaleGroup`
		// arrives as plain text ("G1"), and the test checks that it still lands in
		// `getOldSaleGroup`.
		new ResponseCallback(new DistrictListBean(), new ErrorInfoBean(), handler).onSuccess(
				"{\"result\":{\"dataList\":[{\"addInfo\":{\"valueObject\":{\"oldSaleGroup\":\"G1\",\"oldSalesMan\":{\"name\":\"S\",\"oid\":\"S001\"}}}}]}}");
		waitUntil(() -> reply != null);
		DistrictListBean got = (DistrictListBean) reply.obj;
		assertEquals("G1", got.getResult().getDataList().get(0).getAddInfo().getValueObject().getOldSaleGroup());
	}

	@Test
	public void replyIsParsedIntoTheCallersBeanKeepingTagAndObject() {
		MainActivity main = loginAs("zhangsan", "123456");
		NotiBean bean = new NotiBean();
		// Tag and object are set before the request so the test can check that they survive the
		// round trip. `assertSame` below checks that the very same object instance comes back, not
		// an equal copy.
		bean.tag = "init";
		bean.object = "context";
		RequestUtils.request(main, "settingInfo", init(), bean, handler);
		waitUntil(() -> reply != null);
		NotiBean got = (NotiBean) reply.obj;
		assertEquals("init", got.tag);
		assertSame("context", got.object);
		assertEquals("0", got.getResult().getPushSetting().getPushNews());
	}

	@Test
	public void loadingDialogShowsWhileTheRequestRunsAndGoesAfterTheReply() {
		MainActivity main = loginAs("zhangsan", "123456");
		// The trailing `true` asks for the loading dialog. Asserting right after the call shows
		// that the dialog appears at once, before any reply.
		RequestUtils.request(main, "settingInfo", init(), new NotiBean(), handler, true);
		assertTrue(RequestUtils.loadingDialog.isShowing());
		waitUntil(() -> reply != null);
		assertFalse(RequestUtils.loadingDialog.isShowing());
	}

	@Test
	public void errorReplyReachesTheHandlerAsErrorInfoBeanWithTheServersMessage() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		// The request is built by hand so that `BaseApplication.POST` can be given an
		// ErrorInfoBean, into which an error reply is parsed instead of the NotiBean. The body
		// carries the same `sessionID`, `serviceCode` and `serviceParamList` fields.
		RequestParams params = new RequestParams(RequestUtils.getServiceUrl(main));
		JSONObject body = new JSONObject().put("sessionID", PrefUtils.getSessionId(main)).put("serviceCode", "noSuchService").put("serviceParamList", new JSONArray());
		params.setRequestBody(new StringBody(body.toString(), "utf-8"));
		params.setAsJsonContent(true);
		BaseApplication.POST(params, new NotiBean(), new ErrorInfoBean(), handler);
		waitUntil(() -> reply != null);
		// The first entry of the error result holds the server's message for the unknown service.
		assertEquals("未知的服务 noSuchService", ((ErrorInfoBean) reply.obj).getResult().get(0));
	}

	@Test
	public void uploadedFilesComeBackUnderTheStoredNamesAndAreServedThere() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		File picture = new File(main.getCacheDir(), "photo.jpg");
		Files.write(picture.toPath(), "picture bytes".getBytes("UTF-8"));
		RecyclerImageBean local = new RecyclerImageBean();
		local.setPathStr(picture.getPath());
		RecyclerImageBean stored = new RecyclerImageBean();
		// This bean already has a stored name, and the test expects it back unchanged at index 0.
		// The results follow the order of the input list.
		stored.setImgFullName("attachment/old.jpg");
		// A one-element array carries the callback's result out, because a lambda can only capture
		// effectively final locals.
		List<String>[] names = new List[1];
		RequestUtils.uploadFiles(Arrays.asList(local, stored), main, result -> names[0] = result);
		waitUntil(() -> names[0] != null);
		assertEquals(2, names[0].size());
		assertEquals("attachment/old.jpg", names[0].get(0));
		// The returned name is relative to the server address. Reading the URL back proves the
		// uploaded bytes are served under that name.
		String url = "http://" + PrefUtils.getServerAddress(main) + "/" + names[0].get(1);
		try (InputStream in = new URL(url).openStream()) {
			assertEquals("picture bytes", new String(in.readAllBytes(), "UTF-8"));
		}
	}

	@Test
	public void errorReplyWithoutErrorBeanIsShownAndHandedOnAsNothing() {
		MainActivity main = loginAs("zhangsan", "123456");
		// No ErrorInfoBean is given here, so the test expects `reply.obj` to be null and the
		// server's message to appear as a toast instead.
		RequestUtils.request(main, "noSuchService", new JSONArray(), new NotiBean(), handler);
		waitUntil(() -> reply != null);
		assertNull(reply.obj);
		assertEquals("未知的服务 noSuchService", ShadowToast.getTextOfLatestToast());
	}
}
