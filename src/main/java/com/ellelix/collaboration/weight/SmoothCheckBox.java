/*
 * Round check box view. A click flips checked in performClick before super.performClick runs any
 * OnClickListener, so the listener reads the new state. onDraw paints a filled blue disc with a
 * white tick when checked, and a grey ring otherwise.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形勾选框：点击切换选中状态；外部设的点击监听收到点击时状态已经切换好
 */
public class SmoothCheckBox extends View {
	private boolean checked;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SmoothCheckBox(Context context) {
		this(context, null);
	}

	public SmoothCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Makes taps reach performClick, which does the toggling.
		setClickable(true);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	public boolean performClick() {
		// Toggles before calling super, so listeners see the state after the click.
		setChecked(!checked);
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius comes from the shorter side, so the circle fits a non-square view.
		float r = Math.min(getWidth(), getHeight()) / 2f;
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(r / 8);
		paint.setColor(checked ? 0xFF1E88E5 : 0xFF9E9E9E);
		// The stroke of width r/8 is centred on radius r - r/8, so its outer edge stays inside the
		// view.
		canvas.drawCircle(cx, cy, r - r / 8, paint);
		if (checked) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(0xFFFFFFFF);
			// The tick is built from the same radius, so it scales with the view.
			Path tick = new Path();
			tick.moveTo(cx - r / 2, cy);
			tick.lineTo(cx - r / 8, cy + r / 3);
			tick.lineTo(cx + r / 2, cy - r / 3);
			canvas.drawPath(tick, paint);
		}
	}
}
