/*
 * Lets the user pick one image with ImagePicker and passes its path to QrScanner, which delivers
 * the decoded content to callback.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.common.ImagePickCallback;
import qrcode.scan.lib.core.QrScanner;

/**
 * 扫一扫：选取一张含二维码的图片（应用图片目录），识别后把二维码内容交给callback
 */
public class QrScanUtils {

	public static void scanQrCode(final Context context, final QrScanner.ScanCallback callback) {
		// Non-activity contexts return without notice, since the picker is opened from an
		// activity.
		if (!(context instanceof Activity)) return;
		ImagePicker.pick((Activity) context, ImagePicker.buildConfig(new ImagePickCallback() {
			@Override
			public void onSuccess(List<String> photoList) {
				super.onSuccess(photoList);
				// An empty selection ends without calling callback; only the first path is
				// decoded.
				if (photoList.size() > 0) {
					QrScanner.decodeImage(context, photoList.get(0), callback);
				}
			}
		}));
	}
}
