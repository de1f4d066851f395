/*
 * Classifies file names by extension and opens files in another app. matches trims and lower-cases
 * a name, then accepts it when it equals the type word or ends with a listed extension. openFile
 * takes the MIME type from the extension, shares the file through the FileProvider or falls back
 * to a file URI, and reports every failure with a toast.
 */
package com.ellelix.collaboration.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

import app.common.AppConstants;

/**
 * 文件类型判断与打开
 */
public class FileTypeUtils {

	private static final String[] VOICE_TYPES = {".amr", ".mp3", ".wav", ".aac", ".m4a", ".3gp", ".ogg"};
	private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".bmp", ".webp"};

	/**
	 * 是否语音（按扩展名，或类型名 "voice"）
	 */
	public static boolean isVoice(String name) {
		return matches(name, "voice", VOICE_TYPES);
	}

	/**
	 * 是否图片（按扩展名，或类型名 "image"）
	 */
	public static boolean isImage(String name) {
		return matches(name, "image", IMAGE_TYPES);
	}

	private static boolean matches(String name, String typeName, String[] suffixes) {
		if (name == null) return false;
		// E.g. " Photo.JPG " becomes "photo.jpg" and matches ".jpg"; "image" alone matches, but
		// "a.jpg?x=1" does not.
		String lower = name.trim().toLowerCase();
		if (lower.equals(typeName)) return true;
		for (String suffix : suffixes) {
			if (lower.endsWith(suffix)) return true;
		}
		return false;
	}

	/**
	 * 用系统中能打开该类型的应用打开文件；没有可用应用时提示
	 */
	public static void openFile(String path, Context context) {
		File file = path == null ? null : new File(path);
		if (file == null || !file.exists()) {
			ToastUtils.showToast("文件不存在", context);
			return;
		}
		String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		// An unknown or empty extension gives no MIME type, so the generic type lets any viewer
		// offer itself.
		if (type == null) type = "*/*";
		Uri uri;
		try {
			// getUriForFile also throws when the file lies outside the provider's configured
			// paths, which leads to the same fallback.
			uri = FileProvider.getUriForFile(context, AppConstants.fileProviderAuthority, file);
		} catch (Exception e) {
			// 未配置 FileProvider 时用文件路径
			uri = Uri.fromFile(file);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, type);
		// The read grant lets the receiving app read a content URI, and NEW_TASK allows a
		// non-activity context.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			ToastUtils.showToast("没有可以打开该文件的应用", context);
		} catch (RuntimeException e) {
			// 例如 Android 7.0 起不允许把 file:// 地址交给其他应用
			ToastUtils.showToast("无法打开该文件", context);
		}
	}
}
