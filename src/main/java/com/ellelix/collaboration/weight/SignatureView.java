/*
 * Records finger strokes into one Path, draws it with a round black stroke 3dp wide, and writes it
 * to a PNG on save. Touch events extend the path, onDraw repaints it, and clear empties it. save
 * renders the path onto a white bitmap and passes the file path to the SignatureCallback.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ellelix.collaboration.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指画线，save 把签名存成 PNG 并把文件路径交给回调
 */
public class SignatureView extends View {

	public interface SignatureCallback {
		/**
		 * @param signaturePath 签名图片的文件路径
		 */
		void onSignature(View view, String signaturePath);
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Holds every stroke since the last clear; each press starts a new subpath.
	 */
	private final Path path = new Path();
	private SignatureCallback callback;

	public SignatureView(Context context) {
		this(context, null);
	}

	public SignatureView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
	}

	public void setSignatureCallBack(SignatureCallback callback) {
		this.callback = callback;
	}

	public void clear() {
		path.reset();
		invalidate();
	}

	/**
	 * 存到 BaseApplication.signpath（未设置时用缓存目录），成功后回调
	 */
	public void save() {
		// Width and height are at least 1 because a bitmap cannot be created with a zero size, as
		// happens before the view is laid out.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// A white fill keeps the strokes visible, since unpainted pixels would be transparent in
		// the PNG.
		canvas.drawColor(Color.WHITE);
		canvas.drawPath(path, paint);
		File dir = BaseApplication.signpath != null ? new File(BaseApplication.signpath) : getContext().getCacheDir();
		dir.mkdirs();
		// A time-based name makes each save write a new file rather than overwrite the last one.
		File file = new File(dir, "sign_" + System.currentTimeMillis() + ".png");
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
			// On a write failure no callback is made; the finally block still closes the stream
			// and recycles the bitmap.
			return;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			bitmap.recycle();
		}
		if (callback != null) callback.onSignature(this, file.getAbsolutePath());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				path.moveTo(event.getX(), event.getY());
				// Stops a scrolling parent from taking over the drag in the middle of a signature.
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			case MotionEvent.ACTION_MOVE:
				path.lineTo(event.getX(), event.getY());
				break;
			default:
				break;
		}
		invalidate();
		// Returning true for the press keeps the following move events coming to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}
}
