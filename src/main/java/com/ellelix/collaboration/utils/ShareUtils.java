/*
 * Sends a saved image file to the system share chooser; a null path is reported with a toast
 * saying saving failed.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 分享图片：交给系统的分享界面
 */
public class ShareUtils {

	public static void shareImage(Context context, String path) {
		if (path == null) {
			ToastUtils.showToast("图片保存失败", context);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		context.startActivity(Intent.createChooser(intent, "分享"));
	}
}
