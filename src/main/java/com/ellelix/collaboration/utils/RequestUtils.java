package com.ellelix.collaboration.utils;

import android.content.Context;
import android.os.Handler;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.weight.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;

import app.common.AppConstants;

/**
 * 服务器请求：{sessionID, serviceCode, serviceParamList} 提交到服务器，
 * 返回结果由 ResponseCallback 解析成调用方的 bean 后发给 handler
 */
public class RequestUtils {
	public static LoadingDialog loadingDialog;

	public static String getServiceUrl(Context context) {
		return AppConstants.httpPrefix + PrefUtils.getServerHost(context) + "/ws/wadl/message/invoke";
	}

	/**
	 * 调用服务 service，参数为 params
	 */
	public static void request(Context context, String service, JSONArray params, MyTag tag, Handler handler) {
		try {
			JSONObject body = new JSONObject();
			body.put("sessionID", PrefUtils.getSessionId(context));
			body.put("serviceCode", service);
			body.put("serviceParamList", params);
			RequestParams rp = new RequestParams(getServiceUrl(context));
			rp.setRequestBody(new StringBody(body.toString(), "utf-8"));
			rp.setAsJsonContent(true);
			DebugLog.warn("网络请求的数据", "serviceCode=" + service);
			BaseApplication.POST(rp, tag, null, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 登录后刷新当前员工有权限的公司和项目
	 */
	public static void requestPermissionData(Context context, MyTag tag, Handler handler) {
		request(context, "requestPermissionData", new JSONArray(), tag, handler);
	}
}
