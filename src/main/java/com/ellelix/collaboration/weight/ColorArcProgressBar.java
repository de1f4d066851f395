/*
 * Draws a gray 270° track, a coloured arc over it in proportion to the value, and the value as
 * text in the centre. The arc is clamped to 0–100, but the text shows the raw value with one
 * decimal.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 270° 圆弧进度，中间写百分比；setCurrentValues 传入百分数（如 45.5 表示 45.5%），超过 100 画满
 */
public class ColorArcProgressBar extends View {
	/**
	 * Angles are in degrees, clockwise from 3 o'clock. Starting at 135 leaves a 90° gap at the
	 * bottom.
	 */
	private static final float START_ANGLE = 135;
	private static final float SWEEP_ANGLE = 270;
	private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private float currentValue;

	public ColorArcProgressBar(Context context) {
		this(context, null);
	}

	public ColorArcProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		arcPaint.setStyle(Paint.Style.STROKE);
		arcPaint.setStrokeCap(Paint.Cap.ROUND);
		arcPaint.setStrokeWidth(8 * density);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(18 * density);
		textPaint.setColor(0xFF333333);
	}

	public void setCurrentValues(float value) {
		currentValue = value;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float stroke = arcPaint.getStrokeWidth();
		// A square fitted to the smaller side and shrunk by the stroke width so the thick arc
		// stays inside. left and top centre it.
		float size = Math.min(getWidth(), getHeight()) - stroke;
		float left = (getWidth() - size) / 2;
		float top = (getHeight() - size) / 2;
		rect.set(left, top, left + size, top + size);
		arcPaint.setColor(0xFFDDDDDD);
		canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE, false, arcPaint);
		// e.g. 120 draws a full arc and -5 draws none, while the text still prints 120.0% or
		// -5.0%.
		float percent = Math.max(0, Math.min(currentValue, 100));
		// Red below 50, blue from 50 up.
		arcPaint.setColor(percent < 50 ? Color.parseColor("#FF6666") : Color.parseColor("#1E88E5"));
		// e.g. 45.5 sweeps 270 × 0.455 = 122.85°.
		canvas.drawArc(rect, START_ANGLE, SWEEP_ANGLE * percent / 100, false, arcPaint);
		// ascent is negative, so subtracting half of descent plus ascent moves the baseline down
		// until the text is centred vertically.
		float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
		canvas.drawText(String.format("%.1f%%", currentValue), getWidth() / 2f, baseline, textPaint);
	}
}
