// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the bar and line parts of a CombinedData on shared
// axes, drawn in the draw order (only BAR and LINE data exist here; the other kinds draw nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

	public enum DrawOrder {
		BAR,
		BUBBLE,
		LINE,
		CANDLE,
		SCATTER
	}

	private DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
	private boolean mHighlightFullBarEnabled;

	public CombinedChart(Context context) {
		super(context);
	}

	public CombinedChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Earlier kinds are drawn first, so later ones lie on top. Null or empty keeps the order. */
	public void setDrawOrder(DrawOrder[] order) {
		if (order != null && order.length > 0) {
			mDrawOrder = order;
		}
	}

	/** A grey column behind each bar over the full height. */
	public void setDrawBarShadow(boolean enabled) {
		mDrawBarShadow = enabled;
	}

	/** Stored only: a tap always selects the whole bar here. */
	public void setHighlightFullBarEnabled(boolean enabled) {
		mHighlightFullBarEnabled = enabled;
	}

	@Override
	protected BarData barData() {
		return mData != null ? mData.getBarData() : null;
	}

	@Override
	protected LineData lineData() {
		return mData != null ? mData.getLineData() : null;
	}

	@Override
	protected int dataIndexOf(ChartData<?> part) {
		return mData != null ? mData.getAllData().indexOf(part) : -1;
	}

	@Override
	protected void drawData(Canvas canvas, boolean values) {
		for (DrawOrder kind : mDrawOrder) {
			if (kind == DrawOrder.BAR && barData() != null) {
				drawBars(canvas, barData(), values);
			} else if (kind == DrawOrder.LINE && lineData() != null) {
				drawLines(canvas, lineData(), values);
			}
		}
	}
}
