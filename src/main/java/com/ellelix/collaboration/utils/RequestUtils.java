/*
 * Sends all server traffic: JSON service calls, external channel calls, plain GETs and multipart
 * uploads. Every service helper ends in request(context, service, params, tag, handler), which
 * wraps the parameters with the stored session id and posts them through BaseApplication.POST, so
 * the server host and session must already be stored. One static loadingDialog is shared by all
 * calls that show one. Uploads keep local files apart from names already on the server and report
 * both to the listener in one list.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.weight.LoadingDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.AppConstants;
import app.common.FinishListener;
import app.common.ResponseCallback;

/**
 * 服务器请求：{sessionID, serviceCode, serviceParamList} 提交到服务器，
 * 返回结果由 ResponseCallback 解析成调用方的 bean 后发给 handler
 *
 * 服务器约定（主服务器 http://{PrefUtils.getServerHost}）：
 * - POST /ws/wadl/message/invoke，JSON {"sessionID","serviceCode","serviceParamList":[...]}
 *   成功 {"status":1,"sessionID","persistence":false,"result":...}；
 *   失败 {"status":-1,"result":["...:提示"]}（提示含 "session" 时回到登录界面）。
 *   按类编码的操作（serviceParamList 按顺序）：
 *   loadValueObject [类编码, oid]、createValueObject [类编码, {初始值}]、
 *   saveValueObject [类编码, {对象}]、tempSaveValueObject [类编码, {对象}]（暂存）、
 *   checkBeforeSave [类编码, {对象}]、deleteValueObject [类编码, oid]、
 *   queryDetail [类编码, oid]、loadLinePage [明细类编码, 页码, {parent}]、
 *   queryPage [查询方案, 页码, 每页条数, {条件}]、queryList [查询方案, 页码, {条件}]；
 *   其余 serviceCode 由调用方直接给出（request）。
 * - POST /ws/upload，multipart，每个文件一个 "file" 字段；
 *   返回 {"status":1,"result":["stored/name.jpg", ...]}（与上传的文件顺序一致）。
 * 渠道接口（外部服务）：POST params 中的 "url"，其余参数为 JSON 内容，headers 为请求头。
 */
public class RequestUtils {
	/**
	 * Shared by every call that shows a loading dialog; creating a new one replaces the reference.
	 */
	public static LoadingDialog loadingDialog;

	public static String getServiceUrl(Context context) {
		// The host comes from settings; an empty host leaves only the prefix and path.
		return AppConstants.httpPrefix + PrefUtils.getServerHost(context) + "/ws/wadl/message/invoke";
	}

	private static String getUploadUrl(Context context) {
		return AppConstants.httpPrefix + PrefUtils.getServerHost(context) + "/ws/upload";
	}

	/**
	 * 创建加载框（请求结束时由 ResponseCallback 关闭）
	 */
	public static void createLoadingDialog(Context context) {
		// A dialog still showing from an earlier call is dismissed first, because the field is
		// about to drop its reference to it.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = new LoadingDialog(context);
	}

	/**
	 * 调用服务 service，参数为 params
	 */
	public static void request(Context context, String service, JSONArray params, MyTag tag, Handler handler) {
		// Any exception while building the request is only printed, and the handler then receives
		// nothing.
		try {
			JSONObject body = new JSONObject();
			// An empty string is sent when no session id is stored.
			body.put("sessionID", PrefUtils.getSessionId(context));
			body.put("serviceCode", service);
			body.put("serviceParamList", params);
			RequestParams rp = new RequestParams(getServiceUrl(context));
			rp.setRequestBody(new StringBody(body.toString(), "utf-8"));
			rp.setAsJsonContent(true);
			// Only the service code is logged, not the parameters.
			DebugLog.warn("网络请求的数据", "serviceCode=" + service);
			// No error tag is passed here; channel calls supply their own.
			BaseApplication.POST(rp, tag, null, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 调用服务 service；showLoading 为 true 时请求期间显示加载框
	 */
	public static void request(Context context, String service, JSONArray params, MyTag tag, Handler handler, boolean showLoading) {
		if (showLoading) {
			// If the dialog cannot be shown, for example from a non-activity context, the error is
			// printed and the request is still sent.
			try {
				createLoadingDialog(context);
				loadingDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		request(context, service, params, tag, handler);
	}

	/**
	 * 登录后刷新当前员工有权限的公司和项目
	 */
	public static void requestPermissionData(Context context, MyTag tag, Handler handler) {
		// The service takes no parameters, so an empty array is sent.
		request(context, "requestPermissionData", new JSONArray(), tag, handler);
	}

	/**
	 * 按 oid 读取对象（编辑用），返回表单数据；classCode 可为空（由 oid 确定）
	 */
	public static void loadVoucher(String classCode, String oid, MyTag tag, Context context, Handler handler) {
		// Parameters are positional: class code, then oid.
		request(context, "loadValueObject", new JSONArray().put(classCode).put(oid), tag, handler);
	}

	/**
	 * 新建对象（尚未保存），values 为初始值，返回表单数据
	 */
	public static void create(String classCode, JSONObject values, MyTag tag, Context context, Handler handler) {
		request(context, "createValueObject", new JSONArray().put(classCode).put(values), tag, handler);
	}

	/**
	 * 新建对象，无初始值
	 */
	public static void create(String classCode, MyTag tag, Context context, Handler handler) {
		// An empty object is sent, not null.
		create(classCode, new JSONObject(), tag, context, handler);
	}

	/**
	 * 保存对象
	 */
	public static void save(String classCode, JSONObject object, MyTag tag, Context context, Handler handler) {
		request(context, "saveValueObject", new JSONArray().put(classCode).put(object), tag, handler);
	}

	/**
	 * 暂存对象（不提交）
	 */
	public static void tempSaveObject(String classCode, JSONObject object, MyTag tag, Context context, Handler handler) {
		request(context, "tempSaveValueObject", new JSONArray().put(classCode).put(object), tag, handler);
	}

	/**
	 * 保存前校验，返回 checkLevel 与 warnInfo
	 */
	public static void checkBeforeSave(String classCode, JSONObject object, MyTag tag, Context context, Handler handler) {
		request(context, "checkBeforeSave", new JSONArray().put(classCode).put(object), tag, handler);
	}

	/**
	 * 删除对象
	 */
	public static void deleteRecord(String classCode, String oid, MyTag tag, Context context, Handler handler) {
		request(context, "deleteValueObject", new JSONArray().put(classCode).put(oid), tag, handler);
	}

	/**
	 * 对象详情
	 */
	public static void queryDetail(Context context, String classCode, String oid, MyTag tag, Handler handler) {
		request(context, "queryDetail", new JSONArray().put(classCode).put(oid), tag, handler);
	}

	/**
	 * 明细分页：第 page 条明细（从 1 开始），条件如 {parent}
	 */
	public static void loadLinePage(Context context, String classCode, int page, JSONObject condition, MyTag tag, Handler handler) {
		request(context, "loadLinePage", new JSONArray().put(classCode).put(page).put(condition), tag, handler);
	}

	/**
	 * 查询方案分页查询
	 */
	public static void queryPage(Context context, String scheme, int page, int size, JSONObject condition, MyTag tag, Handler handler) {
		// E.g. queryPage(ctx, "Attachment", 1, 100, cond, ...) sends ["Attachment", 1, 100, cond].
		request(context, "queryPage", new JSONArray().put(scheme).put(page).put(size).put(condition), tag, handler);
	}

	/**
	 * 查询方案查询（每页条数由服务器决定）
	 */
	public static void queryList(Context context, String scheme, int page, JSONObject condition, MyTag tag, Handler handler) {
		// Unlike queryPage, no page size is sent.
		request(context, "queryList", new JSONArray().put(scheme).put(page).put(condition), tag, handler);
	}

	/**
	 * 渠道接口：params 的 "url" 为地址，其余作为 JSON 内容提交；headers 为请求头（可为空）
	 */
	public static void request(Context context, Map<String, ?> params, Map<String, String> headers, MyTag tag, MyTag error, Handler handler) {
		try {
			// A missing "url" entry gives a null address; any resulting exception is only printed.
			RequestParams rp = new RequestParams((String) params.get("url"));
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					rp.setHeader(header.getKey(), header.getValue());
				}
			}
			JSONObject body = new JSONObject();
			for (Map.Entry<String, ?> param : params.entrySet()) {
				// Every entry except url becomes a body field; e.g. {url, id: 5} posts {"id": 5}.
				if (!"url".equals(param.getKey())) body.put(param.getKey(), param.getValue());
			}
			rp.setRequestBody(new StringBody(body.toString(), "utf-8"));
			rp.setAsJsonContent(true);
			DebugLog.warn("渠道请求", rp.getUri() + " " + body);
			// Unlike service calls, the caller's error tag is passed on.
			BaseApplication.POST(rp, tag, error, handler);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 渠道接口提交：同 request，请求期间显示加载框
	 */
	public static void submit(Context context, Map<String, String> params, Map<String, String> headers, MyTag tag, MyTag error, Handler handler) {
		try {
			createLoadingDialog(context);
			// submit always shows the dialog, then sends the request even if showing failed.
			loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		request(context, params, headers, tag, error, handler);
	}

	/**
	 * 外部地址（如天气）的 GET 请求
	 */
	public static void sendRequest(RequestParams params, MyTag tag, MyTag error, Handler handler) {
		// A GET with no session wrapping and no loading dialog.
		x.http().get(params, new ResponseCallback(tag, error, handler));
	}

	/**
	 * 上传一个文件，progress 在上传期间显示；完成后把服务器保存的文件名交给 listener
	 */
	public static void uploadFile(String path, final View progress, Context context, FinishListener listener) {
		if (progress != null) progress.setVisibility(View.VISIBLE);
		List<File> files = new ArrayList<>();
		files.add(new File(path));
		// A single-file upload has no server names to keep and no loading or count views.
		upload(files, new ArrayList<String>(), context, listener, progress, null, null, null);
	}

	/**
	 * 上传多个文件（本地文件才上传，已在服务器上的保留原名）
	 */
	public static void uploadFiles(List<RecyclerImageBean> images, Context context, FinishListener listener) {
		// Runs the full upload with no progress views.
		uploadFiles(images, null, null, null, null, context, listener);
	}

	/**
	 * 上传多个文件，上传期间显示进度控件和 "已上传/总数"
	 */
	public static void uploadFiles(List<RecyclerImageBean> images, View progressBar, View numberProgressView, final TextView numberCountView, final View loadingView, Context context, FinishListener listener) {
		List<File> files = new ArrayList<>();
		List<String> kept = new ArrayList<>();
		// Only existing local files are uploaded; other entries keep their full server name, and
		// entries with neither are dropped.
		for (RecyclerImageBean image : images) {
			String path = image.getPathStr();
			if (path != null && new File(path).isFile()) {
				files.add(new File(path));
			} else if (image.getImgFullName() != null && image.getImgFullName().length() > 0) {
				kept.add(image.getImgFullName());
			}
		}
		if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
		if (numberProgressView != null) numberProgressView.setVisibility(View.VISIBLE);
		if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
		// The counter starts at 0/total; e.g. two local files show 0/2 until success sets 2/2.
		if (numberCountView != null) numberCountView.setText("0/" + files.size());
		upload(files, kept, context, listener, numberProgressView, progressBar, loadingView, numberCountView);
	}

	private static void upload(final List<File> files, final List<String> kept, final Context context, final FinishListener listener,
							   final View progressView, final View progressBar, final View loadingView, final TextView countView) {
		// With nothing local to upload, progress is hidden and the kept names are reported at once
		// on the caller's thread.
		if (files.isEmpty()) {
			if (progressView != null) progressView.setVisibility(View.GONE);
			if (progressBar != null) progressBar.setVisibility(View.GONE);
			listener.onfinish(kept);
			return;
		}
		RequestParams rp = new RequestParams(getUploadUrl(context));
		rp.setMultipart(true);
		for (File file : files) {
			// All files share the field name "file", and the server returns stored names in the
			// same order.
			rp.addBodyParameter("file", file);
		}
		x.http().post(rp, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (progressView != null) progressView.setVisibility(View.GONE);
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				try {
					JSONObject reply = new JSONObject(result);
					// result is read before status, so a reply without a result array fails
					// through the catch below.
					JSONArray names = reply.getJSONArray("result");
					// status counts as 1 when absent; a failing reply shows its first result entry
					// as the message.
					if (reply.optInt("status", 1) != 1) {
						onFail(names.optString(0));
						return;
					}
					if (countView != null) {
						countView.setText(files.size() + "/" + files.size());
					}
					// Kept names come first, then the new ones, so when local and remote images
					// are mixed the list does not follow the input order.
					List<String> stored = new ArrayList<>(kept);
					for (int i = 0; i < names.length(); i++) {
						stored.add(names.getString(i));
					}
					DebugLog.warn("上传完成", stored.toString());
					listener.onfinish(stored);
				} catch (Exception e) {
					e.printStackTrace();
					onFail(e.getMessage());
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				if (progressView != null) progressView.setVisibility(View.GONE);
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				// The listener is not called on failure, only a toast is shown.
				onFail(ex.getMessage());
			}

			private void onFail(String message) {
				if (loadingView != null) loadingView.setVisibility(View.GONE);
				// The toast uses the application context, so it does not need the caller's
				// context.
				ToastUtils.showToast("上传失败:" + message, BaseApplication.context);
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
