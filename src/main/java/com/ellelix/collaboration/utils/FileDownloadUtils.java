/*
 * Downloads, opens, displays and plays files with xUtils. downloadFile is the shared step: it
 * completes a relative URL with the configured server, saves the file in the app file directory
 * and passes the saved file to a listener. openFile uses that listener to launch an external
 * viewer, and playVoice uses it to play audio. Images are not downloaded by openFile; they go to
 * the image viewer, and showImage binds the path directly. deleteFile removes a file or a whole
 * directory tree.
 */
package com.ellelix.collaboration.utils;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.RecyclerImageBean;
import com.ellelix.collaboration.weight.LoadingDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.common.AppConstants;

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
				// Children go first because a directory can only be deleted when empty; failed
				// deletes are ignored.
				deleteFile(child);
			}
		}
		file.delete();
	}

	/**
	 * 文件下载完成
	 */
	public interface FileDownloadListener {
		void onFileReady(File file);
	}

	/**
	 * 下载文件到文件目录（BaseApplication.filepath，未设置时用应用缓存目录），完成后回调 listener；
	 * 相对地址按服务器地址补全；showLoading 为 true 时下载期间显示加载框
	 */
	public static void downloadFile(String url, String fileName, final Context context, boolean showLoading, final FileDownloadListener listener) {
		// An empty URL returns without a toast and without calling the listener.
		if (TextUtils.isEmpty(url)) return;
		if (!url.startsWith("http")) {
			// Relative paths get the prefix and stored host; e.g. "files/a.pdf" and "/files/a.pdf"
			// both end in host + "/files/a.pdf".
			url = AppConstants.httpPrefix + PrefUtils.getServerHost(context) + (url.startsWith("/") ? "" : "/") + url;
		}
		String dir = TextUtils.isEmpty(BaseApplication.filepath) ? context.getCacheDir().getAbsolutePath() : BaseApplication.filepath;
		new File(dir).mkdirs();
		RequestParams params = new RequestParams(url);
		params.setSaveFilePath(new File(dir, fileName).getAbsolutePath());
		// With auto-rename off, the file keeps the given fileName in dir.
		params.setAutoRename(false);
		final LoadingDialog loadingDialog = showLoading ? new LoadingDialog(context) : null;
		// The dialog is shown only when requested and is closed in onFinished, which xUtils calls
		// after success, error or cancel.
		if (loadingDialog != null) loadingDialog.show();
		x.http().get(params, new Callback.CommonCallback<File>() {
			@Override
			public void onSuccess(File file) {
				if (listener != null) listener.onFileReady(file);
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Failures only show a toast; the listener is not called, so callers get no
				// callback.
				ToastUtils.showToast("文件下载失败", context);
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
			}
		});
	}

	/**
	 * 打开附件：图片直接全屏查看，其它文件先下载再用系统应用打开
	 */
	public static void openFile(RecyclerImageBean attachment, final Context context) {
		if (attachment == null) return;
		String path = attachment.getPathStr();
		// The display name falls back to the last path segment, or "file" when path is null; it
		// also names the downloaded copy.
		String name = TextUtils.isEmpty(attachment.getImgName()) ? new File(path == null ? "file" : path).getName() : attachment.getImgName();
		// An image extension on either the name or the path sends the attachment to the viewer
		// instead of downloading it.
		if (FileTypeUtils.isImage(name) || FileTypeUtils.isImage(path == null ? "" : path)) {
			List<RecyclerImageBean> images = new ArrayList<>();
			images.add(attachment);
			ToastUtils.showImages(context, images, 0);
			return;
		}
		// A null or empty path ends inside downloadFile without any message.
		downloadFile(path, name, context, true, new FileDownloadListener() {
			@Override
			public void onFileReady(File file) {
				FileTypeUtils.openFile(file.getPath(), context);
			}
		});
	}
	/**
	 * 全屏查看图片（网络图片 remote 为 true，本地文件为 false），点击关闭
	 */
	public static void showImage(String path, Context context, View parentView, boolean remote) {
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Local paths are turned into file: URIs for the image loader, and remote paths are passed
		// unchanged.
		x.image().bind(imageView, remote ? path : new File(path).toURI().toString());
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(imageView);
		dialog.show();
	}

	/**
	 * 播放语音（网络文件 remote 为 true 时先下载）；播放期间 playIcon 处于选中状态
	 */
	public static void playVoice(String path, final View playIcon, final Context context, boolean remote) {
		if (!remote) {
			play(new File(path), playIcon, context);
			return;
		}
		// Remote audio is saved under the URL's last segment, with no loading dialog.
		downloadFile(path, new File(path).getName(), context, false, new FileDownloadListener() {
			@Override
			public void onFileReady(File file) {
				play(file, playIcon, context);
			}
		});
	}

	private static void play(File file, final View playIcon, Context context) {
		// Each call creates its own player, which is released on completion or on any setup
		// failure.
		final MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(file.getPath());
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (playIcon != null) playIcon.setSelected(false);
					mp.release();
				}
			});
			// prepare() is synchronous, so the data source must be readable before start.
			player.prepare();
			player.start();
			// The icon is selected only after playback starts, and the completion listener clears
			// it.
			if (playIcon != null) playIcon.setSelected(true);
		} catch (Exception e) {
			player.release();
			ToastUtils.showToast("语音播放失败", context);
		}
	}
}
