// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: the base of every chart. A plain View that keeps
// its data, draws it in onDraw (no animation), and turns a tap into a selection reported to the
// OnChartValueSelectedListener. Offsets and sizes given to it are in dp.
//
// setData accepts any ChartData, not only the chart's own type: the project hands a BarChart a
// value declared as ChartData. The subclass still expects its own type when it draws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

	/** Used where no formatter was set: grouped thousands, at most two decimals. */
	protected static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
		private final DecimalFormat format = new DecimalFormat("#,##0.##");

		@Override
		public String getFormattedValue(float value) {
			return format.format(value);
		}
	};

	protected T mData;
	/** The current selection and the entry it points at; both null when nothing is selected. */
	protected Highlight mHighlight;
	protected Entry mHighlightedEntry;
	protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
	protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private String mNoDataText = "No chart data available.";
	private Description mDescription = new Description();
	private final Legend mLegend = new Legend();
	private OnChartValueSelectedListener mSelectionListener;
	private ChartHighlighter mHighlighter = new ChartHighlighter(this);
	private boolean mTouchEnabled = true;
	private boolean mHighlightPerTapEnabled = true;
	private float mDragDecelerationFrictionCoef = 0.9f;
	private float mExtraLeft;
	private float mExtraTop;
	private float mExtraRight;
	private float mExtraBottom;
	private float mDownX;
	private float mDownY;
	private boolean mTapPending;

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Keeps the data, drops the selection and redraws. */
	@SuppressWarnings("unchecked")
	public void setData(ChartData<?> data) {
		mData = (T) data;
		mHighlight = null;
		mHighlightedEntry = null;
		invalidate();
	}

	/** Null before setData and after clear. */
	public T getData() {
		return mData;
	}

	/** Removes the data and the selection; the chart then shows the no-data text. */
	public void clear() {
		mData = null;
		mHighlight = null;
		mHighlightedEntry = null;
		invalidate();
	}

	/** Call after changing the data in place: the selection is looked up again and the chart redrawn. */
	public void notifyDataSetChanged() {
		if (mHighlight != null) {
			mHighlightedEntry = mData != null ? mData.getEntryForHighlight(mHighlight) : null;
			if (mHighlightedEntry == null) {
				mHighlight = null;
			}
		}
		invalidate();
	}

	public void setNoDataText(String text) {
		mNoDataText = text;
		invalidate();
	}

	public Description getDescription() {
		return mDescription;
	}

	public void setDescription(Description description) {
		mDescription = description;
	}

	public Legend getLegend() {
		return mLegend;
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
		mSelectionListener = listener;
	}

	/** With null, taps select nothing. */
	public void setHighlighter(ChartHighlighter highlighter) {
		mHighlighter = highlighter;
	}

	/** Without touch the chart ignores taps; setEnabled has no say in this. */
	public void setTouchEnabled(boolean enabled) {
		mTouchEnabled = enabled;
	}

	public void setHighlightPerTapEnabled(boolean enabled) {
		mHighlightPerTapEnabled = enabled;
	}

	/** Stored only: the charts here do not fling. */
	public void setDragDecelerationFrictionCoef(float coef) {
		mDragDecelerationFrictionCoef = coef;
	}

	/** Extra space in dp around the chart, inside the view's padding. */
	public void setExtraOffsets(float left, float top, float right, float bottom) {
		mExtraLeft = left;
		mExtraTop = top;
		mExtraRight = right;
		mExtraBottom = bottom;
		invalidate();
	}

	/** Selects the value without calling the listener; null clears the selection. */
	public void highlightValue(Highlight highlight) {
		Entry e = highlight != null && mData != null ? mData.getEntryForHighlight(highlight) : null;
		mHighlight = e != null ? highlight : null;
		mHighlightedEntry = e;
		invalidate();
	}

	/** Selects the first of the given values without calling the listener; null or none clears the selection. */
	public void highlightValues(Highlight[] highlights) {
		highlightValue(highlights == null || highlights.length == 0 ? null : highlights[0]);
	}

	/** No animation here: the chart is simply redrawn. */
	public void animateX(int durationMillis) {
		invalidate();
	}

	/** No animation here: the chart is simply redrawn. */
	public void animateX(int durationMillis, Easing.EasingFunction easing) {
		invalidate();
	}

	/** No animation here: the chart is simply redrawn. */
	public void animateY(int durationMillis, Easing.EasingFunction easing) {
		invalidate();
	}

	/** No animation here: the chart is simply redrawn. */
	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}

	/** What was drawn at the given view position, from the last onDraw; null for nothing. */
	public abstract Highlight getHighlightByTouchPoint(float x, float y);

	/** Draws the data; only called when there is data. */
	protected abstract void drawChart(Canvas canvas);

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mData == null) {
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setColor(Color.rgb(247, 189, 51));
			mPaint.setTextSize(dp(12f));
			mPaint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(mNoDataText != null ? mNoDataText : "", getWidth() / 2f, getHeight() / 2f, mPaint);
			return;
		}
		drawChart(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!mTouchEnabled || mData == null) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = event.getX();
				mDownY = event.getY();
				mTapPending = true;
				break;
			case MotionEvent.ACTION_MOVE:
				float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
				if (Math.hypot(event.getX() - mDownX, event.getY() - mDownY) > slop) {
					mTapPending = false;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mTapPending) {
					mTapPending = false;
					performClick();
					onTap(event.getX(), event.getY());
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				mTapPending = false;
				break;
			default:
				break;
		}
		return true;
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * A tap on a value selects it and reports it; a tap on nothing, or on the value already
	 * selected, clears the selection and reports onNothingSelected.
	 */
	private void onTap(float x, float y) {
		if (!mHighlightPerTapEnabled) {
			return;
		}
		Highlight h = mHighlighter != null ? mHighlighter.getHighlight(x, y) : null;
		Entry e = h != null ? mData.getEntryForHighlight(h) : null;
		if (e == null || h.equalTo(mHighlight)) {
			mHighlight = null;
			mHighlightedEntry = null;
			invalidate();
			if (mSelectionListener != null) {
				mSelectionListener.onNothingSelected();
			}
		} else {
			mHighlight = h;
			mHighlightedEntry = e;
			invalidate();
			if (mSelectionListener != null) {
				mSelectionListener.onValueSelected(e, h);
			}
		}
	}

	// ---- helpers for the subclasses' drawing ----

	protected float dp(float value) {
		return value * getResources().getDisplayMetrics().density;
	}

	/** The view minus its padding and the extra offsets. */
	protected RectF frame() {
		return new RectF(getPaddingLeft() + dp(mExtraLeft), getPaddingTop() + dp(mExtraTop),
				getWidth() - getPaddingRight() - dp(mExtraRight), getHeight() - getPaddingBottom() - dp(mExtraBottom));
	}

	protected static float textHeight(Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.descent - fm.ascent;
	}

	/** Draws text with its vertical centre at y. */
	protected static void drawCentredText(Canvas canvas, String text, float x, float y, Paint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		canvas.drawText(text, x, y - (fm.ascent + fm.descent) / 2f, paint);
	}

	protected static ValueFormatter formatterOf(IDataSet<?> set) {
		return set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
	}

	/** Text paint for data values of the given data set. */
	protected Paint valuePaint(IDataSet<?> set, int index) {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dp(set.getValueTextSize()));
		mPaint.setColor(set.getValueTextColor(index));
		mPaint.setTextAlign(Paint.Align.CENTER);
		return mPaint;
	}

	/** The description, right-aligned at the bottom right of the frame. */
	protected void drawDescription(Canvas canvas, RectF frame) {
		if (mDescription == null || !mDescription.isEnabled() || mDescription.getText() == null
				|| mDescription.getText().isEmpty()) {
			return;
		}
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dp(mDescription.getTextSize()));
		mPaint.setColor(mDescription.getTextColor());
		mPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(mDescription.getText(), frame.right - dp(mDescription.getXOffset()),
				frame.bottom - dp(mDescription.getYOffset()), mPaint);
	}

	// ---- legend ----

	private static final class LegendItem {
		final String label;
		final int color;

		LegendItem(String label, int color) {
			this.label = label;
			this.color = color;
		}
	}

	/**
	 * One item per data set label, per stack label of stacked bars, or per slice of a pie; items
	 * without text are left out.
	 */
	private List<LegendItem> legendItems() {
		List<LegendItem> items = new ArrayList<>();
		for (IDataSet<? extends Entry> set : mData.getDataSets()) {
			String[] stackLabels = set instanceof IBarDataSet && ((IBarDataSet) set).isStacked()
					? ((IBarDataSet) set).getStackLabels() : null;
			if (stackLabels != null) {
				for (int k = 0; k < stackLabels.length; k++) {
					items.add(new LegendItem(stackLabels[k], set.getColor(k)));
				}
			} else if (set instanceof PieDataSet) {
				PieDataSet pie = (PieDataSet) set;
				for (int i = 0; i < pie.getEntryCount(); i++) {
					items.add(new LegendItem(pie.getEntryForIndex(i).getLabel(), pie.getColor(i)));
				}
			} else {
				items.add(new LegendItem(set.getLabel(), set.getColor(0)));
			}
		}
		List<LegendItem> shown = new ArrayList<>();
		for (LegendItem item : items) {
			if (item.label != null && !item.label.isEmpty()) {
				shown.add(item);
			}
		}
		return shown;
	}

	private Paint legendPaint() {
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setTextSize(dp(mLegend.getTextSize()));
		mPaint.setColor(mLegend.getTextColor());
		mPaint.setTextAlign(Paint.Align.LEFT);
		return mPaint;
	}

	private float formWidth() {
		return mLegend.getForm() == Legend.LegendForm.NONE ? 0f : dp(mLegend.getFormSize()) + dp(5f);
	}

	private float itemWidth(LegendItem item, Paint paint) {
		return formWidth() + paint.measureText(item.label);
	}

	/** Splits the items into lines no wider than maxWidth, where wrapping is allowed. */
	private List<List<LegendItem>> legendLines(List<LegendItem> items, float maxWidth, Paint paint) {
		List<List<LegendItem>> lines = new ArrayList<>();
		boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
		List<LegendItem> line = new ArrayList<>();
		float width = 0f;
		for (LegendItem item : items) {
			float w = itemWidth(item, paint);
			boolean wrap = vertical || (mLegend.isWordWrapEnabled() && width + w > maxWidth);
			if (!line.isEmpty() && wrap) {
				lines.add(line);
				line = new ArrayList<>();
				width = 0f;
			}
			line.add(item);
			width += w + dp(mLegend.getXEntrySpace());
		}
		if (!line.isEmpty()) {
			lines.add(line);
		}
		return lines;
	}

	private float lineWidth(List<LegendItem> line, Paint paint) {
		float width = 0f;
		for (LegendItem item : line) {
			width += itemWidth(item, paint);
		}
		return width + Math.max(0, line.size() - 1) * dp(mLegend.getXEntrySpace());
	}

	private float lineHeight(Paint paint) {
		return Math.max(textHeight(paint), dp(mLegend.getFormSize()));
	}

	private float blockHeight(int lines, Paint paint) {
		return lines * lineHeight(paint) + Math.max(0, lines - 1) * dp(mLegend.getYEntrySpace());
	}

	/**
	 * Takes the legend's space out of content, unless the legend is off, empty or drawn inside: a
	 * horizontal legend at the top or bottom takes its height, a vertical one at the left or right
	 * its width.
	 */
	protected void reserveLegend(RectF frame, RectF content) {
		if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled()) {
			return;
		}
		List<LegendItem> items = legendItems();
		if (items.isEmpty()) {
			return;
		}
		Paint paint = legendPaint();
		List<List<LegendItem>> lines = legendLines(items, frame.width(), paint);
		if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL) {
			float h = blockHeight(lines.size(), paint) + dp(mLegend.getYOffset());
			if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
				content.top += h;
			} else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
				content.bottom -= h;
			}
		} else {
			float w = 0f;
			for (List<LegendItem> line : lines) {
				w = Math.max(w, lineWidth(line, paint));
			}
			w += dp(mLegend.getXOffset());
			if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
				content.left += w;
			} else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
				content.right -= w;
			}
		}
	}

	/** Draws the legend in the frame, or over the content when it is drawn inside. */
	protected void drawLegend(Canvas canvas, RectF frame, RectF content) {
		if (!mLegend.isEnabled()) {
			return;
		}
		List<LegendItem> items = legendItems();
		if (items.isEmpty()) {
			return;
		}
		RectF area = mLegend.isDrawInsideEnabled() ? content : frame;
		Paint paint = legendPaint();
		List<List<LegendItem>> lines = legendLines(items, area.width(), paint);
		float lineHeight = lineHeight(paint);
		float blockHeight = blockHeight(lines.size(), paint);
		float xOffset = dp(mLegend.getXOffset());
		float yOffset = dp(mLegend.getYOffset());
		float y;
		switch (mLegend.getVerticalAlignment()) {
			case TOP:
				y = area.top + yOffset;
				break;
			case CENTER:
				y = area.centerY() - blockHeight / 2f;
				break;
			default:
				y = area.bottom - yOffset - blockHeight;
				break;
		}
		float formSize = dp(mLegend.getFormSize());
		for (List<LegendItem> line : lines) {
			float width = lineWidth(line, paint);
			float x;
			switch (mLegend.getHorizontalAlignment()) {
				case RIGHT:
					x = area.right - xOffset - width;
					break;
				case CENTER:
					x = area.centerX() - width / 2f;
					break;
				default:
					x = area.left + xOffset;
					break;
			}
			float cy = y + lineHeight / 2f;
			for (LegendItem item : line) {
				drawLegendForm(canvas, item.color, x, cy, formSize);
				paint.setColor(mLegend.getTextColor());
				paint.setStyle(Paint.Style.FILL);
				drawCentredText(canvas, item.label, x + formWidth(), cy, paint);
				x += itemWidth(item, paint) + dp(mLegend.getXEntrySpace());
			}
			y += lineHeight + dp(mLegend.getYEntrySpace());
		}
	}

	private void drawLegendForm(Canvas canvas, int color, float x, float cy, float size) {
		mPaint.setColor(color);
		mPaint.setStyle(Paint.Style.FILL);
		switch (mLegend.getForm()) {
			case NONE:
			case EMPTY:
				break;
			case CIRCLE:
				canvas.drawCircle(x + size / 2f, cy, size / 2f, mPaint);
				break;
			case LINE:
				mPaint.setStrokeWidth(dp(2f));
				canvas.drawLine(x, cy, x + size, cy, mPaint);
				break;
			default:
				canvas.drawRect(x, cy - size / 2f, x + size, cy + size / 2f, mPaint);
				break;
		}
	}
}
