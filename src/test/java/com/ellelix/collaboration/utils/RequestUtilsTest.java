package com.ellelix.collaboration.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Message;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.ErrorInfoBean;
import com.ellelix.collaboration.bean.NotiBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

public class RequestUtilsTest extends AppTest {
	private Message reply;

	private final Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			reply = Message.obtain(msg);
		}
	};

	private JSONArray init() {
		return new JSONArray().put("init").put(JsonHelper.putString(new JSONObject(), "staff", "S001"));
	}

	@Test
	public void replyIsParsedIntoTheCallersBeanKeepingTagAndObject() {
		MainActivity main = loginAs("zhangsan", "123456");
		NotiBean bean = new NotiBean();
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
		RequestUtils.request(main, "settingInfo", init(), new NotiBean(), handler, true);
		assertTrue(RequestUtils.loadingDialog.isShowing());
		waitUntil(() -> reply != null);
		assertFalse(RequestUtils.loadingDialog.isShowing());
	}

	@Test
	public void errorReplyReachesTheHandlerAsErrorInfoBeanWithTheServersMessage() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		RequestParams params = new RequestParams(RequestUtils.getServiceUrl(main));
		JSONObject body = new JSONObject().put("sessionID", PrefUtils.getSessionId(main)).put("serviceCode", "noSuchService").put("serviceParamList", new JSONArray());
		params.setRequestBody(new StringBody(body.toString(), "utf-8"));
		params.setAsJsonContent(true);
		BaseApplication.POST(params, new NotiBean(), new ErrorInfoBean(), handler);
		waitUntil(() -> reply != null);
		assertEquals("未知的服务 noSuchService", ((ErrorInfoBean) reply.obj).getResult().get(0));
	}

	@Test
	public void errorReplyWithoutErrorBeanIsShownAndHandedOnAsNothing() {
		MainActivity main = loginAs("zhangsan", "123456");
		RequestUtils.request(main, "noSuchService", new JSONArray(), new NotiBean(), handler);
		waitUntil(() -> reply != null);
		assertNull(reply.obj);
		assertEquals("未知的服务 noSuchService", ShadowToast.getTextOfLatestToast());
	}
}
