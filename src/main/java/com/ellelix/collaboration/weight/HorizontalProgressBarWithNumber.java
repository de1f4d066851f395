/*
 * Draws a flat progress bar from a value clamped to 0..100, optionally followed by the percentage
 * text. Both setters store their value and invalidate, and onDraw derives every size from the
 * current view size.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向进度条（0~100），可在进度末端写出百分数
 */
public class HorizontalProgressBarWithNumber extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean ifDrawText = true;
	private int value;

	public HorizontalProgressBarWithNumber(Context context) {
		this(context, null);
	}

	public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Text size is 10sp, converted to pixels with the scaled density.
		paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
	}

	/**
	 * 是否写出百分数
	 */
	public void setmIfDrawText(boolean ifDrawText) {
		this.ifDrawText = ifDrawText;
		invalidate();
	}

	/**
	 * 进度，超出 0~100 的按边界画
	 */
	public void setUpValue(int value) {
		this.value = Math.max(0, Math.min(value, 100));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		float barHeight = Math.max(2, getHeight() / 3f);
		float top = (getHeight() - barHeight) / 2;
		String text = value + "%";
		// The text area reserves one extra bar height, leaving half a bar height of space on each
		// side of the text. Example: inner width 200, bar height 10, text 30 wide: barWidth is
		// 160, and at value 50 the filled part is 80.
		float textWidth = ifDrawText ? paint.measureText(text) + barHeight : 0;
		float barWidth = width - textWidth;
		float reached = barWidth * value / 100;
		float left = getPaddingLeft();
		paint.setColor(0xFFDDDDDD);
		canvas.drawRect(left, top, left + barWidth, top + barHeight, paint);
		paint.setColor(0xFF1E88E5);
		canvas.drawRect(left, top, left + reached, top + barHeight, paint);
		if (ifDrawText) {
			// Centers the text vertically by offsetting the view's middle by half of ascent plus
			// descent.
			float baseline = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
			canvas.drawText(text, left + barWidth + barHeight / 2, baseline, paint);
		}
	}
}
