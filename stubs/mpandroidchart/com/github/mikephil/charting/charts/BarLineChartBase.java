// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the base of the charts with an x axis and two y
// axes. It lays out legend, axis labels and the drawing area, then draws grid lines, bars, lines,
// limit lines, axis lines and labels. Axis labels come from the axis value formatter at evenly
// stepped values. Zooming and dragging are not implemented; their setters only store the value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the axis ranges, label positions and drawing area from the current data on every
 * drawChart, so a data change shows on the next draw without the notifyDataSetChanged step that
 * MPAndroidChart needs. MPAndroidChart splits this work among its view port handler, transformers
 * and renderers, which are not used here. px, py and getHighlightByTouchPoint all read the layout
 * kept from the last successful drawChart.
 */
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
		extends Chart<T> {

	protected final XAxis mXAxis = new XAxis();
	protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
	protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
	/** Set through setDrawBarShadow of BarChart and CombinedChart. */
	protected boolean mDrawBarShadow;
	private boolean mDrawGridBackground;
	private boolean mDrawBorders;
	private boolean mDoubleTapToZoomEnabled = true;
	private boolean mScaleEnabled = true;
	private boolean mDragEnabled = true;

	/** Layout of the last onDraw, for drawing and taps. */
	private final RectF mContent = new RectF();
	private float mXMin;
	private float mXMax = 1f;
	private final float[] mLeftRange = {0f, 1f};
	private final float[] mRightRange = {0f, 1f};
	private boolean mLaidOut;

	public BarLineChartBase(Context context) {
		super(context);
	}

	public BarLineChartBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public XAxis getXAxis() {
		return mXAxis;
	}

	public YAxis getAxisLeft() {
		return mAxisLeft;
	}

	public YAxis getAxisRight() {
		return mAxisRight;
	}

	/** A light grey fill behind the drawing area. */
	public void setDrawGridBackground(boolean enabled) {
		mDrawGridBackground = enabled;
	}

	/** A frame around the drawing area. */
	public void setDrawBorders(boolean enabled) {
		mDrawBorders = enabled;
	}

	/** Stored only: no zooming here. */
	public void setDoubleTapToZoomEnabled(boolean enabled) {
		mDoubleTapToZoomEnabled = enabled;
	}

	/** Stored only: no zooming here. */
	public void setScaleEnabled(boolean enabled) {
		mScaleEnabled = enabled;
	}

	/** Stored only: no dragging here. */
	public void setDragEnabled(boolean enabled) {
		mDragEnabled = enabled;
	}

	/** The bar part of the data, or null. */
	protected abstract BarData barData();

	/** The line part of the data, or null. */
	protected abstract LineData lineData();

	/** In a combined chart, where the part sits in CombinedData.getAllData(); otherwise -1. */
	protected int dataIndexOf(ChartData<?> part) {
		return -1;
	}

	/**
	 * Bars first, lines over them. Called twice: for the shapes, clipped to the drawing area, and
	 * then for the value texts, unclipped.
	 */
	protected void drawData(Canvas canvas, boolean values) {
		BarData bars = barData();
		if (bars != null) {
			drawBars(canvas, bars, values);
		}
		LineData lines = lineData();
		if (lines != null) {
			drawLines(canvas, lines, values);
		}
	}

	// ---- layout ----

	private void computeRanges() {
		float xMin = mData.getXMin();
		float xMax = mData.getXMax();
		BarData bars = barData();
		if (bars != null && bars.getEntryCount() > 0) {
			xMin = Math.min(xMin, bars.getXMin() - bars.getBarWidth() / 2f);
			xMax = Math.max(xMax, bars.getXMax() + bars.getBarWidth() / 2f);
		}
		float[] x = axisRange(mXAxis, xMin, xMax, 0f);
		mXMin = x[0];
		mXMax = x[1];
		System.arraycopy(yRange(mAxisLeft), 0, mLeftRange, 0, 2);
		System.arraycopy(yRange(mAxisRight), 0, mRightRange, 0, 2);
	}

	/**
	 * The range of the data sets drawn against this axis (all data sets if none is), with bars
	 * reaching to 0 and 10% room at an end that is not fixed.
	 */
	private float[] yRange(YAxis axis) {
		List<IDataSet<? extends Entry>> sets = new ArrayList<>();
		for (IDataSet<? extends Entry> set : mData.getDataSets()) {
			if (set.getAxisDependency() == axis.getAxisDependency()) {
				sets.add(set);
			}
		}
		if (sets.isEmpty()) {
			sets.addAll(mData.getDataSets());
		}
		float min = Float.MAX_VALUE;
		float max = -Float.MAX_VALUE;
		for (IDataSet<? extends Entry> set : sets) {
			if (set.getEntryCount() == 0) {
				continue;
			}
			min = Math.min(min, set.getYMin());
			max = Math.max(max, set.getYMax());
			if (set instanceof IBarDataSet) {
				min = Math.min(min, 0f);
				max = Math.max(max, 0f);
			}
		}
		if (min > max) {
			min = 0f;
			max = 0f;
		}
		return axisRange(axis, min, max, 0.1f);
	}

	private static float[] axisRange(AxisBase axis, float dataMin, float dataMax, float space) {
		float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin;
		float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax;
		float range = Math.abs(max - min);
		if (range == 0f) {
			if (!axis.isAxisMaxCustom()) {
				max += 1f;
			}
			if (!axis.isAxisMinCustom()) {
				min -= 1f;
			}
		} else {
			if (!axis.isAxisMinCustom()) {
				min -= range * space;
			}
			if (!axis.isAxisMaxCustom()) {
				max += range * space;
			}
		}
		if (max <= min) {
			max = min + 1f;
		}
		return new float[] {min, max};
	}

	/**
	 * Label positions: with forced labels, labelCount values evenly from min to max; otherwise
	 * multiples of a round step (1, 2 or 5 times a power of ten, closest to range / labelCount, and
	 * not below the granularity when one is set).
	 */
	private static float[] ticks(AxisBase axis, float min, float max) {
		int count = axis.getLabelCount();
		float range = max - min;
		if (axis.isForceLabelsEnabled()) {
			float[] ticks = new float[count];
			for (int i = 0; i < count; i++) {
				ticks[i] = min + i * range / (count - 1);
			}
			return ticks;
		}
		double step = roundStep(range / count);
		if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
			step = axis.getGranularity();
		}
		List<Float> list = new ArrayList<>();
		for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-4 && list.size() < 200; v += step) {
			list.add((float) (Math.abs(v) < step * 1e-6 ? 0d : v));
		}
		float[] ticks = new float[list.size()];
		for (int i = 0; i < ticks.length; i++) {
			ticks[i] = list.get(i);
		}
		return ticks;
	}

	private static double roundStep(double raw) {
		if (!(raw > 0d) || Double.isInfinite(raw)) {
			return 1d;
		}
		double magnitude = Math.pow(10d, Math.floor(Math.log10(raw)));
		double best = magnitude;
		for (double factor : new double[] {1d, 2d, 5d, 10d}) {
			if (Math.abs(Math.log(factor * magnitude / raw)) < Math.abs(Math.log(best / raw))) {
				best = factor * magnitude;
			}
		}
		return best;
	}

	private static String[] labels(AxisBase axis, float[] ticks) {
		ValueFormatter formatter = axis.getValueFormatter() != null ? axis.getValueFormatter() : DEFAULT_FORMATTER;
		String[] labels = new String[ticks.length];
		for (int i = 0; i < ticks.length; i++) {
			// Axis labels come only from getFormattedValue(float), so a formatter that overrides
			// getAxisLabel is ignored here. MPAndroidChart 3.1 axes call getAxisLabel, which by
			// default calls getFormattedValue.
			String label = formatter.getFormattedValue(ticks[i]);
			labels[i] = label != null ? label : "";
		}
		return labels;
	}

	private Paint axisPaint(AxisBase axis) {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dp(axis.getTextSize()));
		mPaint.setColor(axis.getTextColor());
		return mPaint;
	}

	/** Height of the rotated x labels' bounding boxes. */
	private float xLabelHeight(String[] labels, Paint paint) {
		double angle = Math.toRadians(mXAxis.getLabelRotationAngle());
		float height = textHeight(paint);
		float max = 0f;
		for (String label : labels) {
			float w = paint.measureText(label);
			max = Math.max(max, (float) (w * Math.abs(Math.sin(angle)) + height * Math.abs(Math.cos(angle))));
		}
		return max;
	}

	private float maxWidth(String[] labels, Paint paint) {
		float max = 0f;
		for (String label : labels) {
			max = Math.max(max, paint.measureText(label));
		}
		return max;
	}

	private boolean xOnBottom() {
		XAxis.XAxisPosition p = mXAxis.getPosition();
		return p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED;
	}

	private boolean xOnTop() {
		XAxis.XAxisPosition p = mXAxis.getPosition();
		return p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED;
	}

	// ---- drawing ----

	@Override
	protected void drawChart(Canvas canvas) {
		RectF frame = frame();
		RectF content = new RectF(frame);
		reserveLegend(frame, content);
		computeRanges();

		float[] xTicks = ticks(mXAxis, mXMin, mXMax);
		float[] leftTicks = ticks(mAxisLeft, mLeftRange[0], mLeftRange[1]);
		float[] rightTicks = ticks(mAxisRight, mRightRange[0], mRightRange[1]);
		String[] xLabels = labels(mXAxis, xTicks);
		String[] leftLabels = labels(mAxisLeft, leftTicks);
		String[] rightLabels = labels(mAxisRight, rightTicks);

		float yTextHalf = 0f;
		if (mAxisLeft.isEnabled()) {
			Paint paint = axisPaint(mAxisLeft);
			content.left += maxWidth(leftLabels, paint) + dp(mAxisLeft.getXOffset());
			yTextHalf = textHeight(paint) / 2f;
		}
		if (mAxisRight.isEnabled()) {
			Paint paint = axisPaint(mAxisRight);
			content.right -= maxWidth(rightLabels, paint) + dp(mAxisRight.getXOffset());
			yTextHalf = Math.max(yTextHalf, textHeight(paint) / 2f);
		}
		float xLabelHeight = 0f;
		if (mXAxis.isEnabled()) {
			xLabelHeight = xLabelHeight(xLabels, axisPaint(mXAxis));
			float space = xLabelHeight + dp(mXAxis.getYOffset());
			if (xOnBottom()) {
				content.bottom -= space;
			}
			if (xOnTop()) {
				content.top += space;
			}
		}
		// Room for half of the top and bottom y labels.
		content.top = Math.max(content.top, frame.top + yTextHalf);
		content.bottom = Math.min(content.bottom, frame.bottom - yTextHalf);
		if (content.width() <= 0f || content.height() <= 0f) {
			mLaidOut = false;
			return;
		}
		mContent.set(content);
		mLaidOut = true;

		if (mDrawGridBackground) {
			mPaint.reset();
			mPaint.setColor(Color.rgb(240, 240, 240));
			canvas.drawRect(content, mPaint);
		}
		drawGrid(canvas, xTicks, leftTicks, rightTicks);

		canvas.save();
		canvas.clipRect(content);
		drawData(canvas, false);
		canvas.restore();
		drawData(canvas, true);

		drawLimitLines(canvas, mAxisLeft);
		drawLimitLines(canvas, mAxisRight);
		drawAxisLines(canvas);
		drawAxisLabels(canvas, xTicks, xLabels, xLabelHeight, leftTicks, leftLabels, rightTicks, rightLabels);
		if (mDrawBorders) {
			mPaint.reset();
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(Color.BLACK);
			mPaint.setStrokeWidth(dp(1f));
			canvas.drawRect(content, mPaint);
		}
		drawLegend(canvas, frame, content);
		drawDescription(canvas, frame);
	}

	protected float px(float x) {
		return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
	}

	protected float py(float y, YAxis.AxisDependency dependency) {
		float[] range = dependency == YAxis.AxisDependency.RIGHT ? mRightRange : mLeftRange;
		return mContent.bottom - (y - range[0]) / (range[1] - range[0]) * mContent.height();
	}

	private void drawGrid(Canvas canvas, float[] xTicks, float[] leftTicks, float[] rightTicks) {
		if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
			Paint paint = gridPaint(mXAxis);
			for (float x : xTicks) {
				Path path = new Path();
				path.moveTo(px(x), mContent.top);
				path.lineTo(px(x), mContent.bottom);
				canvas.drawPath(path, paint);
			}
		}
		drawYGrid(canvas, mAxisLeft, leftTicks);
		drawYGrid(canvas, mAxisRight, rightTicks);
	}

	private void drawYGrid(Canvas canvas, YAxis axis, float[] ticks) {
		if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
			return;
		}
		Paint paint = gridPaint(axis);
		for (float y : ticks) {
			float py = py(y, axis.getAxisDependency());
			Path path = new Path();
			path.moveTo(mContent.left, py);
			path.lineTo(mContent.right, py);
			canvas.drawPath(path, paint);
		}
	}

	private Paint gridPaint(AxisBase axis) {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(dp(1f));
		mPaint.setColor(axis.getGridColor());
		mPaint.setPathEffect(axis.getGridDashPathEffect());
		return mPaint;
	}

	private void drawLimitLines(Canvas canvas, YAxis axis) {
		if (!axis.isEnabled()) {
			return;
		}
		for (LimitLine line : axis.getLimitLines()) {
			if (!line.isEnabled()) {
				continue;
			}
			float y = py(line.getLimit(), axis.getAxisDependency());
			if (y < mContent.top || y > mContent.bottom) {
				continue;
			}
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setColor(line.getLineColor());
			mPaint.setStrokeWidth(dp(line.getLineWidth()));
			canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
			if (line.getLabel() != null && !line.getLabel().isEmpty()) {
				mPaint.reset();
				mPaint.setAntiAlias(true);
				mPaint.setTextSize(dp(line.getTextSize()));
				mPaint.setColor(line.getTextColor());
				mPaint.setTextAlign(Paint.Align.RIGHT);
				canvas.drawText(line.getLabel(), mContent.right - dp(4f), y - dp(line.getLineWidth()) - dp(2f), mPaint);
			}
		}
	}

	private void drawAxisLines(Canvas canvas) {
		if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
			Paint paint = axisLinePaint(mXAxis);
			if (xOnBottom() || mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
				canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, paint);
			}
			if (xOnTop() || mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
				canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, paint);
			}
		}
		if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
			canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, axisLinePaint(mAxisLeft));
		}
		if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
			canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, axisLinePaint(mAxisRight));
		}
	}

	private Paint axisLinePaint(AxisBase axis) {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setColor(axis.getAxisLineColor());
		mPaint.setStrokeWidth(dp(axis.getAxisLineWidth()));
		return mPaint;
	}

	private void drawAxisLabels(Canvas canvas, float[] xTicks, String[] xLabels, float xLabelHeight,
			float[] leftTicks, String[] leftLabels, float[] rightTicks, String[] rightLabels) {
		if (mXAxis.isEnabled()) {
			Paint paint = axisPaint(mXAxis);
			paint.setTextAlign(Paint.Align.CENTER);
			float offset = dp(mXAxis.getYOffset());
			List<Float> centres = new ArrayList<>();
			if (xOnBottom()) {
				centres.add(mContent.bottom + offset + xLabelHeight / 2f);
			}
			if (xOnTop()) {
				centres.add(mContent.top - offset - xLabelHeight / 2f);
			}
			if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM_INSIDE) {
				centres.add(mContent.bottom - offset - xLabelHeight / 2f);
			}
			if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE) {
				centres.add(mContent.top + offset + xLabelHeight / 2f);
			}
			for (float cy : centres) {
				for (int i = 0; i < xTicks.length; i++) {
					float x = px(xTicks[i]);
					canvas.save();
					canvas.rotate(mXAxis.getLabelRotationAngle(), x, cy);
					drawCentredText(canvas, xLabels[i], x, cy, paint);
					canvas.restore();
				}
			}
		}
		if (mAxisLeft.isEnabled()) {
			Paint paint = axisPaint(mAxisLeft);
			paint.setTextAlign(Paint.Align.RIGHT);
			for (int i = 0; i < leftTicks.length; i++) {
				drawCentredText(canvas, leftLabels[i], mContent.left - dp(mAxisLeft.getXOffset()),
						py(leftTicks[i], YAxis.AxisDependency.LEFT), paint);
			}
		}
		if (mAxisRight.isEnabled()) {
			Paint paint = axisPaint(mAxisRight);
			paint.setTextAlign(Paint.Align.LEFT);
			for (int i = 0; i < rightTicks.length; i++) {
				drawCentredText(canvas, rightLabels[i], mContent.right + dp(mAxisRight.getXOffset()),
						py(rightTicks[i], YAxis.AxisDependency.RIGHT), paint);
			}
		}
	}

	/**
	 * Bars centred on their x, barWidth x units wide, from 0 to their value; stacked bars pile
	 * their parts up (negative parts downward), part k in colour k. The selected bar is darkened.
	 * With values, only the value texts above the bars.
	 */
	protected void drawBars(Canvas canvas, BarData data, boolean values) {
		if (values) {
			drawBarValues(canvas, data);
			return;
		}
		float half = data.getBarWidth() / 2f;
		for (IBarDataSet set : data.getDataSets()) {
			YAxis.AxisDependency dep = set.getAxisDependency();
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry e = set.getEntryForIndex(i);
				float left = px(e.getX() - half);
				float right = px(e.getX() + half);
				mPaint.reset();
				mPaint.setStyle(Paint.Style.FILL);
				if (mDrawBarShadow) {
					// The shadow is always this fixed grey, whereas MPAndroidChart takes the
					// shadow colour from the data set's getBarShadowColor.
					mPaint.setColor(Color.rgb(215, 215, 215));
					canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
				}
				float[] vals = e.getYVals();
				if (vals == null) {
					mPaint.setColor(set.getColor(i));
					canvas.drawRect(left, py(Math.max(e.getY(), 0f), dep), right, py(Math.min(e.getY(), 0f), dep), mPaint);
				} else {
					float positive = 0f;
					float negative = 0f;
					for (int k = 0; k < vals.length; k++) {
						float from = vals[k] >= 0f ? positive : negative;
						float to = from + vals[k];
						if (vals[k] >= 0f) {
							positive = to;
						} else {
							negative = to;
						}
						mPaint.setColor(set.getColor(k));
						canvas.drawRect(left, py(Math.max(from, to), dep), right, py(Math.min(from, to), dep), mPaint);
					}
				}
				if (e == mHighlightedEntry) {
					// The highlight is always translucent black over the bar's full value.
					// MPAndroidChart uses the data set's highlight colour and highlight alpha.
					mPaint.setColor(Color.argb(120, 0, 0, 0));
					canvas.drawRect(left, py(Math.max(e.getY(), 0f), dep), right, py(Math.min(e.getY(), 0f), dep), mPaint);
				}
			}
		}
	}

	private void drawBarValues(Canvas canvas, BarData data) {
		for (IBarDataSet set : data.getDataSets()) {
			if (!set.isDrawValuesEnabled()) {
				continue;
			}
			ValueFormatter formatter = formatterOf(set);
			for (int i = 0; i < set.getEntryCount(); i++) {
				BarEntry e = set.getEntryForIndex(i);
				if (!inXRange(e.getX())) {
					continue;
				}
				String text = formatter.getBarLabel(e);
				if (text != null && !text.isEmpty()) {
					canvas.drawText(text, px(e.getX()), py(Math.max(e.getY(), 0f), set.getAxisDependency()) - dp(3f),
							valuePaint(set, i));
				}
			}
		}
	}

	/**
	 * Each data set as segments between its points in entry order (segment i in colour i), with
	 * circles at the points and an optional fill below; with values, only the value texts above
	 * the points.
	 */
	protected void drawLines(Canvas canvas, LineData data, boolean values) {
		for (int s = 0; s < data.getDataSetCount(); s++) {
			ILineDataSet set = data.getDataSetByIndex(s);
			int n = set.getEntryCount();
			if (n == 0) {
				continue;
			}
			float[] xs = new float[n];
			float[] ys = new float[n];
			for (int i = 0; i < n; i++) {
				Entry e = set.getEntryForIndex(i);
				xs[i] = px(e.getX());
				ys[i] = py(e.getY(), set.getAxisDependency());
			}
			float radius = dp(set.getCircleRadius());
			if (values) {
				if (set.isDrawValuesEnabled()) {
					ValueFormatter formatter = formatterOf(set);
					for (int i = 0; i < n; i++) {
						Entry e = set.getEntryForIndex(i);
						// Point labels use the four-argument getFormattedValue, so an override of
						// getPointLabel is not used here. The MPAndroidChart 3.1 line renderer
						// calls getPointLabel, which by default calls getFormattedValue.
						String text = inXRange(e.getX()) ? formatter.getFormattedValue(e.getY(), e, s, mViewPortHandler) : null;
						if (text != null && !text.isEmpty()) {
							canvas.drawText(text, xs[i], ys[i] - radius - dp(3f), valuePaint(set, i));
						}
					}
				}
				continue;
			}
			if (set.isDrawFilledEnabled() && n > 1) {
				Path fill = new Path();
				fill.moveTo(xs[0], ys[0]);
				for (int i = 1; i < n; i++) {
					segment(fill, set.getMode(), xs[i - 1], ys[i - 1], xs[i], ys[i]);
				}
				fill.lineTo(xs[n - 1], mContent.bottom);
				fill.lineTo(xs[0], mContent.bottom);
				fill.close();
				mPaint.reset();
				mPaint.setAntiAlias(true);
				mPaint.setStyle(Paint.Style.FILL);
				// The fill takes the line's first colour at a fixed alpha of 85, so the data set's
				// fill colour and fill alpha are ignored. MPAndroidChart uses getFillColor and
				// getFillAlpha, whose alpha default is also 85.
				mPaint.setColor(set.getColor(0));
				mPaint.setAlpha(85);
				canvas.drawPath(fill, mPaint);
			}
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setStyle(Paint.Style.STROKE);
			mPaint.setStrokeWidth(dp(set.getLineWidth()));
			for (int i = 1; i < n; i++) {
				Path path = new Path();
				path.moveTo(xs[i - 1], ys[i - 1]);
				segment(path, set.getMode(), xs[i - 1], ys[i - 1], xs[i], ys[i]);
				mPaint.setColor(set.getColor(i - 1));
				canvas.drawPath(path, mPaint);
			}
			for (int i = 0; i < n && radius > 0f; i++) {
				mPaint.reset();
				mPaint.setAntiAlias(true);
				mPaint.setColor(set.getCircleColor(i));
				canvas.drawCircle(xs[i], ys[i], radius, mPaint);
				if (set.isDrawCircleHoleEnabled()) {
					mPaint.setColor(Color.WHITE);
					canvas.drawCircle(xs[i], ys[i], radius / 2f, mPaint);
				}
				if (set.getEntryForIndex(i) == mHighlightedEntry) {
					// A selected point gets a ring of twice the circle radius. MPAndroidChart
					// instead draws highlight lines through the point in the data set's highlight
					// colour.
					mPaint.setColor(set.getCircleColor(i));
					mPaint.setStyle(Paint.Style.STROKE);
					mPaint.setStrokeWidth(dp(1.5f));
					canvas.drawCircle(xs[i], ys[i], radius * 2f, mPaint);
				}
			}
		}
	}

	private boolean inXRange(float x) {
		return x >= mXMin && x <= mXMax;
	}

	/** Continues path from (x0, y0) to (x1, y1) in the data set's mode. */
	private static void segment(Path path, LineDataSet.Mode mode, float x0, float y0, float x1, float y1) {
		if (mode == LineDataSet.Mode.STEPPED) {
			path.lineTo(x1, y0);
			path.lineTo(x1, y1);
		} else if (mode == LineDataSet.Mode.CUBIC_BEZIER || mode == LineDataSet.Mode.HORIZONTAL_BEZIER) {
			float cx = (x0 + x1) / 2f;
			path.cubicTo(cx, y0, cx, y1, x1, y1);
		} else {
			path.lineTo(x1, y1);
		}
	}

	/**
	 * The nearest value to the point: a bar counts by its horizontal distance (0 anywhere above or
	 * below it), a line point by its distance. Only inside the drawing area and only data sets with
	 * highlighting enabled.
	 */
	@Override
	public Highlight getHighlightByTouchPoint(float x, float y) {
		if (!mLaidOut || mData == null) {
			return null;
		}
		RectF area = new RectF(mContent);
		area.inset(-dp(8f), -dp(8f));
		if (!area.contains(x, y)) {
			return null;
		}
		Highlight best = null;
		float bestDistance = Float.MAX_VALUE;
		BarData bars = barData();
		if (bars != null) {
			float half = bars.getBarWidth() / 2f;
			for (int s = 0; s < bars.getDataSetCount(); s++) {
				IBarDataSet set = bars.getDataSetByIndex(s);
				if (!set.isHighlightEnabled()) {
					continue;
				}
				for (int i = 0; i < set.getEntryCount(); i++) {
					BarEntry e = set.getEntryForIndex(i);
					float left = px(e.getX() - half);
					float right = px(e.getX() + half);
					float distance = x < left ? left - x : x > right ? x - right : 0f;
					if (distance < bestDistance) {
						bestDistance = distance;
						best = new Highlight(e.getX(), e.getY(), s);
						best.setDataIndex(dataIndexOf(bars));
					}
				}
			}
		}
		LineData lines = lineData();
		if (lines != null) {
			for (int s = 0; s < lines.getDataSetCount(); s++) {
				ILineDataSet set = lines.getDataSetByIndex(s);
				if (!set.isHighlightEnabled()) {
					continue;
				}
				for (int i = 0; i < set.getEntryCount(); i++) {
					Entry e = set.getEntryForIndex(i);
					float distance = (float) Math.hypot(x - px(e.getX()), y - py(e.getY(), set.getAxisDependency()));
					if (distance < bestDistance) {
						bestDistance = distance;
						best = new Highlight(e.getX(), e.getY(), s);
						best.setDataIndex(dataIndexOf(lines));
					}
				}
			}
		}
		return best;
	}
}
