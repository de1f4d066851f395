package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;

/**
 * 提示与键盘工具
 */
public class ToastUtils {
	/** 列表需要刷新（保存/提交成功后置为 true，列表界面 onResume 时读取并复位） */
	public static boolean needRefresh = false;
	/** 单据已提交，前一界面需失效重载 */
	public static boolean invalid = false;
	/** 问卷提交后，前一界面需要关闭 */
	public static boolean needFinish = false;
	/** 在线考试已交卷 */
	public static boolean answerSubmitted = false;

	/**
	 * 显示提示信息，空信息不显示
	 */
	public static void showToast(String message, Context context) {
		if (context == null || TextUtils.isEmpty(message)) return;
		Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(int resId, Context context) {
		if (context == null) return;
		showToast(context.getString(resId), context);
	}

	/**
	 * 隐藏软键盘
	 */
	public static void hideKeyboard(View view, Context context) {
		if (view == null || context == null) return;
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 文件夹（含子文件夹）的大小，字节
	 */
	public static long getFolderSize(String path) {
		return sizeOf(new File(path));
	}

	private static long sizeOf(File file) {
		File[] children = file.listFiles();
		if (children == null) return file.isFile() ? file.length() : 0;
		long size = 0;
		for (File child : children) {
			size += sizeOf(child);
		}
		return size;
	}

	/**
	 * 清除缓存：rim 目录下除登录数据（obj）以外的所有文件
	 */
	public static void clearCache(Context context) {
		File[] children = new File(Environment.getExternalStorageDirectory(), "rim").listFiles();
		if (children == null) return;
		for (File child : children) {
			if (!"obj".equals(child.getName())) FileDownloadUtils.deleteFile(child);
		}
	}

	/**
	 * 应用名称与版本，随设备信息一起上报
	 */
	public static String getAppInfo(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return " " + info.packageName + " " + info.versionName + "(" + info.versionCode + ")";
		} catch (Exception e) {
			return "";
		}
	}
}
