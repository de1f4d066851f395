/*
 * On/off switch view, open by default. A click flips opened before any OnClickListener runs.
 * onDraw paints a green or grey pill with a white knob at the matching end.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关：点击切换打开/关闭，默认打开；外部设的点击监听收到点击时状态已经切换好
 */
public class SwitchView extends View {
	private boolean opened = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchView(Context context) {
		this(context, null);
	}

	public SwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
	}

	public boolean isOpened() {
		return opened;
	}

	public void setOpened(boolean opened) {
		this.opened = opened;
		invalidate();
	}

	@Override
	public boolean performClick() {
		setOpened(!opened);
		return super.performClick();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		rect.set(0, 0, getWidth(), h);
		paint.setColor(opened ? 0xFF4CAF50 : 0xFFBDBDBD);
		// A corner radius of half the height makes the ends fully round.
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(0xFFFFFFFF);
		// For width 100 and height 40, the knob centre is x=80 when open and x=20 when closed,
		// with radius 17 leaving a 3px rim.
		canvas.drawCircle(opened ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 3, paint);
	}
}
