// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: draws the single PieDataSet as slices in their
// colours, starting at the rotation angle and going clockwise, with an optional hole, centre
// text, value labels (inside or outside the slices) and entry labels. The selected slice is drawn
// larger by the data set's selection shift. Touch rotation is not implemented.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {

	private float mHoleRadiusPercent = 50f;
	private boolean mDrawHole = true;
	private int mHoleColor = Color.WHITE;
	private CharSequence mCenterText = "";
	private boolean mDrawCenterText = true;
	private float mRotationAngle = 270f;
	private boolean mRotationEnabled = true;
	private boolean mUsePercentValues;
	private boolean mDrawEntryLabels = true;

	/** Geometry of the last onDraw, for taps. */
	private float mCenterX;
	private float mCenterY;
	private float mRadius;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Hole radius in percent of the pie radius. */
	public void setHoleRadius(float percent) {
		mHoleRadiusPercent = percent;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		mDrawHole = enabled;
	}

	/** A transparent hole shows what is behind the chart. */
	public void setHoleColor(int color) {
		mHoleColor = color;
	}

	public void setCenterText(CharSequence text) {
		mCenterText = text;
	}

	public void setDrawCenterText(boolean enabled) {
		mDrawCenterText = enabled;
	}

	/** Where the first slice starts, in degrees clockwise from 3 o'clock; 270 and -90 are the top. */
	public void setRotationAngle(float angle) {
		mRotationAngle = angle;
	}

	/** Stored only: the pie does not rotate by touch here. */
	public void setRotationEnabled(boolean enabled) {
		mRotationEnabled = enabled;
	}

	/** Values are then drawn as percentages of the total. */
	public void setUsePercentValues(boolean enabled) {
		mUsePercentValues = enabled;
	}

	public boolean isUsePercentValuesEnabled() {
		return mUsePercentValues;
	}

	/** Entry labels are the PieEntry labels, drawn in white inside the slices. */
	public void setDrawEntryLabels(boolean enabled) {
		mDrawEntryLabels = enabled;
	}

	@Override
	protected void drawChart(Canvas canvas) {
		RectF frame = frame();
		RectF content = new RectF(frame);
		reserveLegend(frame, content);
		PieDataSet set = mData.getDataSet();
		mRadius = 0f;
		if (set != null && set.getEntryCount() > 0 && total(set) > 0f) {
			boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
			float shift = dp(set.getSelectionShift());
			mCenterX = content.centerX();
			mCenterY = content.centerY();
			// Outside labels need room around the pie.
			mRadius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift) * (outside ? 0.7f : 1f);
			drawSlices(canvas, set, shift);
			drawLabels(canvas, set, outside);
		}
		if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
			mPaint.reset();
			mPaint.setAntiAlias(true);
			mPaint.setTextSize(dp(12f));
			mPaint.setColor(Color.BLACK);
			mPaint.setTextAlign(Paint.Align.CENTER);
			drawCentredText(canvas, mCenterText.toString(), content.centerX(), content.centerY(), mPaint);
		}
		drawLegend(canvas, frame, content);
		drawDescription(canvas, frame);
	}

	private static float total(PieDataSet set) {
		float total = 0f;
		for (int i = 0; i < set.getEntryCount(); i++) {
			total += Math.max(0f, set.getEntryForIndex(i).getValue());
		}
		return total;
	}

	private float holeRadius() {
		return mDrawHole ? mRadius * mHoleRadiusPercent / 100f : 0f;
	}

	private void drawSlices(Canvas canvas, PieDataSet set, float shift) {
		float total = total(set);
		float inner = holeRadius();
		float angle = mRotationAngle;
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < set.getEntryCount(); i++) {
			PieEntry e = set.getEntryForIndex(i);
			float sweep = Math.max(0f, e.getValue()) / total * 360f;
			if (sweep > 0f) {
				float outer = mRadius + (e == mHighlightedEntry ? shift : 0f);
				float gap = set.getSliceSpace() > 0f && sweep < 360f
						? (float) Math.toDegrees(dp(set.getSliceSpace()) / outer) : 0f;
				mPaint.setColor(set.getColor(i));
				canvas.drawPath(ring(angle + gap / 2f, Math.max(0f, sweep - gap), inner, outer), mPaint);
			}
			angle += sweep;
		}
		if (mDrawHole && Color.alpha(mHoleColor) > 0 && inner > 0f) {
			mPaint.setColor(mHoleColor);
			canvas.drawCircle(mCenterX, mCenterY, inner, mPaint);
		}
	}

	/** A slice between the inner and outer radius, or a whole ring for a full turn. */
	private Path ring(float start, float sweep, float inner, float outer) {
		Path path = new Path();
		RectF out = new RectF(mCenterX - outer, mCenterY - outer, mCenterX + outer, mCenterY + outer);
		if (sweep >= 359.99f) {
			path.setFillType(Path.FillType.EVEN_ODD);
			path.addCircle(mCenterX, mCenterY, outer, Path.Direction.CW);
			if (inner > 0f) {
				path.addCircle(mCenterX, mCenterY, inner, Path.Direction.CCW);
			}
			return path;
		}
		if (inner > 0f) {
			RectF in = new RectF(mCenterX - inner, mCenterY - inner, mCenterX + inner, mCenterY + inner);
			path.arcTo(out, start, sweep);
			path.arcTo(in, start + sweep, -sweep);
		} else {
			path.moveTo(mCenterX, mCenterY);
			path.arcTo(out, start, sweep);
		}
		path.close();
		return path;
	}

	private void drawLabels(Canvas canvas, PieDataSet set, boolean outside) {
		float total = total(set);
		float inner = holeRadius();
		float labelRadius = inner > 0f ? (inner + mRadius) / 2f : mRadius * 0.65f;
		float angle = mRotationAngle;
		for (int i = 0; i < set.getEntryCount(); i++) {
			PieEntry e = set.getEntryForIndex(i);
			float sweep = Math.max(0f, e.getValue()) / total * 360f;
			double mid = Math.toRadians(angle + sweep / 2f);
			angle += sweep;
			if (sweep <= 0f) {
				continue;
			}
			float cos = (float) Math.cos(mid);
			float sin = (float) Math.sin(mid);
			String label = mDrawEntryLabels ? e.getLabel() : null;
			boolean hasLabel = label != null && !label.isEmpty();
			String value = null;
			if (set.isDrawValuesEnabled()) {
				float shown = mUsePercentValues ? e.getValue() / total * 100f : e.getValue();
				value = formatterOf(set).getFormattedValue(shown, e, 0, mViewPortHandler);
			}
			boolean hasValue = value != null && !value.isEmpty();
			if (hasValue && outside) {
				drawOutsideValue(canvas, set, i, value, cos, sin);
			}
			float x = mCenterX + labelRadius * cos;
			float y = mCenterY + labelRadius * sin;
			Paint paint = valuePaint(set, i);
			float lineHeight = textHeight(paint);
			if (hasLabel) {
				paint.setColor(Color.WHITE);
				paint.setTextSize(dp(13f));
				drawCentredText(canvas, label, x, hasValue && !outside ? y - lineHeight / 2f : y, paint);
			}
			if (hasValue && !outside) {
				paint = valuePaint(set, i);
				drawCentredText(canvas, value, x, hasLabel ? y + lineHeight / 2f : y, paint);
			}
		}
	}

	/** A line from inside the slice outward, then sideways, with the value at its end. */
	private void drawOutsideValue(Canvas canvas, PieDataSet set, int index, String value, float cos, float sin) {
		float r1 = mRadius * set.getValueLinePart1OffsetPercentage() / 100f;
		float r2 = mRadius * (1f + set.getValueLinePart1Length());
		float x1 = mCenterX + r1 * cos;
		float y1 = mCenterY + r1 * sin;
		float x2 = mCenterX + r2 * cos;
		float y2 = mCenterY + r2 * sin;
		float direction = cos >= 0f ? 1f : -1f;
		float x3 = x2 + direction * mRadius * set.getValueLinePart2Length();
		mPaint.reset();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(dp(1f));
		mPaint.setColor(set.isUsingSliceColorAsValueLineColor() ? set.getColor(index) : Color.BLACK);
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y2);
		canvas.drawPath(path, mPaint);
		Paint paint = valuePaint(set, index);
		paint.setTextAlign(direction > 0f ? Paint.Align.LEFT : Paint.Align.RIGHT);
		drawCentredText(canvas, value, x3 + direction * dp(2f), y2, paint);
	}

	/** The slice under the point; its highlight x is the slice index. */
	@Override
	public Highlight getHighlightByTouchPoint(float x, float y) {
		PieDataSet set = mData != null ? mData.getDataSet() : null;
		if (set == null || mRadius <= 0f) {
			return null;
		}
		float dx = x - mCenterX;
		float dy = y - mCenterY;
		if (Math.hypot(dx, dy) > mRadius + dp(set.getSelectionShift())) {
			return null;
		}
		float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - mRotationAngle;
		angle = ((angle % 360f) + 360f) % 360f;
		float total = total(set);
		float start = 0f;
		for (int i = 0; i < set.getEntryCount(); i++) {
			PieEntry e = set.getEntryForIndex(i);
			float sweep = Math.max(0f, e.getValue()) / total * 360f;
			if (sweep > 0f && angle >= start && angle < start + sweep) {
				return new Highlight(i, e.getValue(), 0);
			}
			start += sweep;
		}
		return null;
	}
}
