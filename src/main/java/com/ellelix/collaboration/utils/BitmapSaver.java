/*
 * Writes a bitmap into the app image directory, or the cache directory when imagepath is null, and
 * returns the absolute path. A null bitmap or any write failure returns null.
 */
package com.ellelix.collaboration.utils;

import android.graphics.Bitmap;

import com.ellelix.collaboration.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 把截图保存为图片文件（图片目录 BaseApplication.imagepath），返回文件路径；失败返回 null
 */
public class BitmapSaver {

	public static String saveBitmap(Bitmap bitmap, String fileName) {
		if (bitmap == null) return null;
		File dir = new File(BaseApplication.imagepath == null ? BaseApplication.context.getCacheDir().getPath() : BaseApplication.imagepath);
		dir.mkdirs();
		File file = new File(dir, fileName);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Names ending in .png are saved as PNG; every other name is saved as JPEG at quality
			// 90, whatever its extension.
			bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
			return file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
