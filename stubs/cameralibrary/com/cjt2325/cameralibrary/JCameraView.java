// Stand-in for the CJT2325 CameraView library (com.cjt2325.cameralibrary, not served by Maven
// Central): this host has no camera, so JCameraView is a plain View. A tap on its left quarter
// is the left button, a tap on its right quarter the right button, and a tap anywhere else takes
// a "photo": a solid grey placeholder Bitmap the size of the view, passed to captureSuccess.
// Video recording is not available; setSaveVideoPath, setFeatures and setMediaQuality are
// accepted and have no effect.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends View {

	private static final int PLACEHOLDER_COLOR = Color.DKGRAY;
	private static final int DEFAULT_WIDTH = 640;
	private static final int DEFAULT_HEIGHT = 480;

	private final Paint shutterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private JCameraListener jCameraListener;
	private ClickListener leftClickListener;
	private ClickListener rightClickListener;

	public JCameraView(Context context) {
		this(context, null);
	}

	public JCameraView(Context context, AttributeSet attrs) {
		super(context, attrs);
		shutterPaint.setColor(Color.WHITE);
		setClickable(true);
	}

	public void setSaveVideoPath(String path) {
	}

	public void setFeatures(int state) {
	}

	public void setMediaQuality(int quality) {
	}

	/** The placeholder camera never fails, so the error listener is never called. */
	public void setErrorLisenter(ErrorListener errorListener) {
	}

	public void setJCameraLisenter(JCameraListener jCameraListener) {
		this.jCameraListener = jCameraListener;
	}

	public void setLeftClickListener(ClickListener clickListener) {
		this.leftClickListener = clickListener;
	}

	public void setRightClickListener(ClickListener clickListener) {
		this.rightClickListener = clickListener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(PLACEHOLDER_COLOR);
		// The shutter button, centred near the bottom edge.
		float radius = Math.min(getWidth(), getHeight()) / 10f;
		canvas.drawCircle(getWidth() / 2f, getHeight() - radius * 2, radius, shutterPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			if (x < getWidth() / 4f) {
				if (leftClickListener != null) {
					leftClickListener.onClick();
				}
			} else if (x > getWidth() * 3 / 4f) {
				if (rightClickListener != null) {
					rightClickListener.onClick();
				}
			} else {
				capture();
			}
			performClick();
		}
		return true;
	}

	private void capture() {
		if (jCameraListener == null) {
			return;
		}
		int width = getWidth() > 0 ? getWidth() : DEFAULT_WIDTH;
		int height = getHeight() > 0 ? getHeight() : DEFAULT_HEIGHT;
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PLACEHOLDER_COLOR);
		jCameraListener.captureSuccess(photo);
	}
}
