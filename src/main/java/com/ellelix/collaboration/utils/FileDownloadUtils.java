package com.ellelix.collaboration.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileDownloadUtils {

	/**
	 * 删除文件或目录（含其中所有文件）
	 */
	public static void deleteFile(File file) {
		if (file == null || !file.exists()) return;
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		file.delete();
	}
}
