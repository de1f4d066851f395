/*
 * Configures and opens the GalleryPick picker for a single image. pick installs the given config
 * on the shared GalleryPick instance before opening, so a config from buildConfig must be passed
 * each time.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;

import com.ellelix.collaboration.application.BaseApplication;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;

import app.common.ImagePickCallback;

/**
 * 图片选择（GalleryPick）
 */
public class ImagePicker {

	/**
	 * 单选配置：从应用图片目录（BaseApplication.imagepath）中选取，结果交给callback.onSuccess
	 */
	public static GalleryConfig buildConfig(ImagePickCallback callback) {
		return new GalleryConfig.Builder()
				.iHandlerCallBack(callback)
				.multiSelect(false)
				.filePath(BaseApplication.imagepath)
				.build();
	}

	/**
	 * 打开图片选择
	 */
	public static void pick(Activity activity, GalleryConfig config) {
		GalleryPick.getInstance().setGalleryConfig(config).open(activity);
	}
}
