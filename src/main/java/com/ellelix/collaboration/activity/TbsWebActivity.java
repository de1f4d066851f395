/*
 * Previews the file named by the filePath extra, following the Base2Activity order. initExtra
 * reads the path, then initView picks a renderer by lowercase file extension. It fills pageLinear
 * with one ImageView per page or image, or messageTv with the text or a message. Any exception,
 * linkage error or out-of-memory error during loading falls back to the cannot-preview message
 * with the path. All loading runs inside initView, on the main thread.
 */
package com.ellelix.collaboration.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 文件预览（extra "filePath"）：PDF 逐页显示为图片，图片直接显示，文本文件显示文字，其他文件只提示无法预览
 */
public class TbsWebActivity extends Base2Activity implements View.OnClickListener {

	/** 文本文件最多显示的字符数 */
	private static final int MAX_TEXT = 100 * 1024;

	private LinearLayout pageLinear;
	private TextView messageTv;
	/**
	 * Null when the extra is missing; initView treats null and empty alike.
	 */
	private String filePath;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_tbs_web;
	}

	@Override
	protected void initExtra() {
		filePath = getIntent().getStringExtra("filePath");
	}

	@Override
	protected void initView() {
		pageLinear = (LinearLayout) findViewById(R.id.pageLinear);
		messageTv = (TextView) findViewById(R.id.messageTv);
		File file = TextUtils.isEmpty(filePath) ? null : new File(filePath);
		((TextView) findViewById(R.id.title_Text)).setText(file == null ? getString(R.string.file_preview) : file.getName());
		if (file == null || !file.isFile()) {
			showMessage(getString(R.string.file_not_found));
			return;
		}
		// Lowercased, so names ending in .PDF or .Pdf still match.
		String name = file.getName().toLowerCase();
		try {
			if (name.endsWith(".pdf")) {
				showPdf(file);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
					|| name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp")) {
				// decodeFile returns null for data it cannot decode, and addPage turns that into a
				// message.
				addPage(BitmapFactory.decodeFile(file.getAbsolutePath()));
			} else if (name.endsWith(".txt") || name.endsWith(".xml") || name.endsWith(".json")
					|| name.endsWith(".csv") || name.endsWith(".log")) {
				showMessage(readText(file));
			} else {
				showMessage(getString(R.string.file_cannot_preview) + "\n" + file.getAbsolutePath());
			}
		} catch (Exception | LinkageError | OutOfMemoryError e) {
			// LinkageError: a host whose PdfRenderer lacks a native part (Robolectric with java.io opened)
			e.printStackTrace();
			showMessage(getString(R.string.file_cannot_preview) + "\n" + file.getAbsolutePath());
		}
	}

	@Override
	protected void initListeners() {
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_leftlinear) {
			finish();
		}
	}

	/**
	 * PDF 每页按屏幕宽度渲染成一张图
	 */
	private void showPdf(File file) throws Exception {
		// PdfRenderer is available only from API 21.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			showMessage(getString(R.string.file_cannot_preview) + "\n" + file.getAbsolutePath());
			return;
		}
		// If the PdfRenderer constructor throws, the finally block still closes this descriptor.
		ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
		PdfRenderer renderer = null;
		try {
			renderer = new PdfRenderer(descriptor);
			int width = getResources().getDisplayMetrics().widthPixels;
			for (int i = 0; i < renderer.getPageCount(); i++) {
				PdfRenderer.Page page = renderer.openPage(i);
				Bitmap bitmap;
				try {
					// Scales each page to the screen width while keeping its aspect ratio. A
					// 612×792 page on a 1080-pixel-wide screen gives 1080*792/612 = 1397 pixels
					// high after integer division. max(1, …) keeps both the divisor and the height
					// above zero, because a bitmap with zero height cannot be created.
					int height = width * page.getHeight() / Math.max(1, page.getWidth());
					bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
					// Starts from white, so areas the page does not paint are not left
					// transparent.
					bitmap.eraseColor(Color.WHITE);
					page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
				} finally {
					// Closed before openPage is called again, because the renderer allows only one
					// open page at a time.
					page.close();
				}
				// Every page stays in memory as a full-width ARGB_8888 bitmap at 4 bytes per
				// pixel, about 6 MB for the 1080×1397 example. An OutOfMemoryError on a long
				// document is caught by initView.
				addPage(bitmap);
			}
		} finally {
			if (renderer != null) {
				renderer.close();
			}
			descriptor.close();
		}
	}

	private void addPage(Bitmap bitmap) {
		// A null bitmap shows the message and adds no view.
		if (bitmap == null) {
			showMessage(getString(R.string.file_cannot_preview));
			return;
		}
		ImageView imageView = new ImageView(this);
		imageView.setAdjustViewBounds(true);
		imageView.setImageBitmap(bitmap);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The margin is in pixels, not dp.
		lp.bottomMargin = 8;
		pageLinear.addView(imageView, lp);
	}

	private String readText(File file) throws Exception {
		StringBuilder sb = new StringBuilder();
		// Decodes as UTF-8, whatever encoding the file actually uses.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
		try {
			char[] buffer = new char[4096];
			int n;
			// The length test runs after each read, so once MAX_TEXT is reached the chunk just
			// read is dropped. The result can still exceed MAX_TEXT by up to 4095 characters. A
			// return of -1 at end of file ends the loop.
			while ((n = reader.read(buffer)) > 0 && sb.length() < MAX_TEXT) {
				sb.append(buffer, 0, n);
			}
		} finally {
			reader.close();
		}
		return sb.toString();
	}

	private void showMessage(String message) {
		// Each call replaces the previous message rather than appending to it.
		messageTv.setText(message);
		messageTv.setVisibility(View.VISIBLE);
	}

	@Override
	public Handler bindHandler() {
		return null;
	}
}
