/*
 * TextView that draws a rounded rectangle behind its text, either outlined or filled, in one
 * colour set from a colour string. Both setters go through setColorString, which keeps the old
 * colour and fill mode when parsing fails. onDraw paints the shape before the text, so the text
 * lands on top.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 圆角边框标签：setColor 设边框颜色，setBackgroundColor 用同一颜色填满底色
 */
public class BorderTextView extends TextView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int borderColor;
	private boolean filled;

	public BorderTextView(Context context) {
		this(context, null);
	}

	public BorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Until a colour is set, the border uses the text colour.
		borderColor = getCurrentTextColor();
		// The stroke is 1dp wide.
		paint.setStrokeWidth(getResources().getDisplayMetrics().density);
	}

	/**
	 * 边框颜色，如 "#FFFFFF"；无法解析时不变
	 */
	public void setColor(String color) {
		setColorString(color, false);
	}

	/**
	 * 底色（边框同色），如 "#028BE6"；无法解析时不变
	 */
	public void setBackgroundColor(String color) {
		setColorString(color, true);
	}

	private void setColorString(String color, boolean fill) {
		try {
			borderColor = Color.parseColor(color);
		} catch (RuntimeException e) {
			return;
		}
		filled = fill;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float half = paint.getStrokeWidth() / 2;
		// Inset by half the stroke so the line is not clipped at the view edges.
		rect.set(half, half, getWidth() - half, getHeight() - half);
		// The corner radius is a quarter of the height, e.g. 10px for a 40px tall label.
		float radius = getHeight() / 4f;
		paint.setColor(borderColor);
		paint.setStyle(filled ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
		canvas.drawRoundRect(rect, radius, radius, paint);
		super.onDraw(canvas);
	}
}
