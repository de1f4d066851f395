/*
 * Draws one filled circle, centred, with a diameter equal to the view's smaller side. The colour
 * starts gray and changes only when setColor can parse its string.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 实心圆点，颜色由 "#RRGGBB" 字符串设置
 */
public class CircleView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CircleView(Context context) {
		this(context, null);
	}

	public CircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
	}

	/**
	 * 颜色串无法解析（如为空）时保持原色
	 */
	public void setColor(String color) {
		try {
			paint.setColor(Color.parseColor(color));
		} catch (RuntimeException e) {
			return;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// e.g. a 60x40 view gives radius 20, centred at (30, 20).
		float r = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
	}
}
