/*
 * Line chart view. Each setter invalidates, so onDraw recomputes everything from the stored
 * points. onDraw reserves 1.5 text heights on every side and draws both axes. It then scales
 * values so the largest touches the top and spreads points evenly across the width. The points are
 * joined by straight segments or smooth cubic curves, and each one is marked with a dot and its
 * label.
 */
package com.ellelix.collaboration.weight.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单折线图：横轴按点均分并写文字，纵轴从 0 到最大值；setLineForm(true) 画折线，false 画平滑曲线
 */
public class SuitLines extends View {
	private final List<ChartPoint> points = new ArrayList<>();
	private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private boolean lineForm;

	public SuitLines(Context context) {
		this(context, null);
	}

	public SuitLines(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		axisPaint.setColor(Color.GRAY);
		axisPaint.setStrokeWidth(density);
		axisPaint.setTextSize(10 * density);
		axisPaint.setTextAlign(Paint.Align.CENTER);
		linePaint.setColor(0xFF1E88E5);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(2 * density);
	}

	/**
	 * 坐标轴和文字的颜色
	 */
	public void setXyColor(int color) {
		axisPaint.setColor(color);
		invalidate();
	}

	public void setPoints(List<ChartPoint> newPoints) {
		points.clear();
		// The list is copied in, so later edits to the caller's list do not change the chart; null
		// just clears it.
		if (newPoints != null) points.addAll(newPoints);
		invalidate();
	}

	/**
	 * true：折线；false：平滑曲线
	 */
	public void setLineForm(boolean lineForm) {
		this.lineForm = lineForm;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The margin leaves room for labels under the x axis; text size 10dp gives 15dp.
		float textHeight = axisPaint.getTextSize() * 1.5f;
		float left = getPaddingLeft() + textHeight;
		float right = getWidth() - getPaddingRight() - textHeight;
		float top = getPaddingTop() + textHeight;
		float bottom = getHeight() - getPaddingBottom() - textHeight;
		canvas.drawLine(left, bottom, right, bottom, axisPaint);
		canvas.drawLine(left, top, left, bottom, axisPaint);
		if (points.isEmpty()) return;

		float max = 0;
		for (ChartPoint point : points) max = Math.max(max, point.value);
		// If no value is positive, max becomes 1 to avoid dividing by zero.
		if (max <= 0) max = 1;
		// The span is split into gaps between points: 300px and 4 points give step 100.
		float step = points.size() > 1 ? (right - left) / (points.size() - 1) : 0;
		path.reset();
		float prevX = 0, prevY = 0;
		for (int i = 0; i < points.size(); i++) {
			ChartPoint point = points.get(i);
			// A single point is placed mid-span instead.
			float x = points.size() > 1 ? left + step * i : (left + right) / 2;
			// With top 20, bottom 220, value 5 and max 10, y = 220 - 200 * 0.5 = 120.
			float y = bottom - (bottom - top) * point.value / max;
			if (i == 0) {
				path.moveTo(x, y);
			} else if (lineForm) {
				path.lineTo(x, y);
			} else {
				float midX = (prevX + x) / 2;
				// Both control points sit at the midpoint x, so the curve leaves and enters each
				// point horizontally.
				path.cubicTo(midX, prevY, midX, y, x, y);
			}
			// Dots use axisPaint, so they take the axis colour; radius 1.5 times the 2dp line
			// width gives 3dp.
			canvas.drawCircle(x, y, linePaint.getStrokeWidth() * 1.5f, axisPaint);
			if (point.label != null) canvas.drawText(point.label, x, bottom + textHeight, axisPaint);
			prevX = x;
			prevY = y;
		}
		// The path is stroked after the dots, so the line lies over them.
		canvas.drawPath(path, linePaint);
	}
}
