/*
 * TextView that shows long text cut to COLLAPSED_LINES with a trailing expand span, or in full
 * with a collapse span. Text is set in two passes: applyText sets the full text, then a one-shot
 * pre-draw listener reads the laid-out line count and formatText swaps in the cut or extended
 * version. A tap on the span also reaches the view's click listener, and the toggleClicked flag
 * the span sets makes that listener skip the tap.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.hanweite.rimcould.R;

/**
 * 可收起的长文本：收起时只显示前 3 行并在末尾加"展开"，展开后末尾加"收起"；
 * 点"展开/收起"切换并回调 OnStatusChangeListener，点其余文字回调 OnTextClickListener
 */
public class CollapsedTextView extends TextView {
	private static final int COLLAPSED_LINES = 3;

	public interface OnStatusChangeListener {
		void onStatusChanged(TextView view, boolean isCollapsed);
	}

	public interface OnTextClickListener {
		void onTextClick(TextView view);
	}

	/**
	 * The unformatted text. formatText always slices from this, never from what the view currently
	 * shows.
	 */
	private String fullText = "";
	private boolean collapsed = true;
	/** 点中了"展开/收起"，这次点击不再当作点文字 */
	private boolean toggleClicked;
	private OnStatusChangeListener statusChangeListener;
	private OnTextClickListener textClickListener;

	private final ClickableSpan toggleSpan = new ClickableSpan() {
		@Override
		public void onClick(View widget) {
			toggleClicked = true;
			collapsed = !collapsed;
			applyText();
			if (statusChangeListener != null) statusChangeListener.onStatusChanged(CollapsedTextView.this, collapsed);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			ds.setColor(getResources().getColor(R.color.colorPrimary));
			ds.setUnderlineText(false);
		}
	};

	public CollapsedTextView(Context context) {
		this(context, null);
	}

	public CollapsedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// LinkMovementMethod is what routes taps to the toggle span.
		setMovementMethod(LinkMovementMethod.getInstance());
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (toggleClicked) {
					toggleClicked = false;
					return;
				}
				if (textClickListener != null) textClickListener.onTextClick(CollapsedTextView.this);
			}
		});
	}

	public void setShowText(String text) {
		setShowText(text, true);
	}

	public void setShowText(String text, boolean collapsed) {
		// null becomes "" so formatText can slice it.
		this.fullText = text == null ? "" : text;
		this.collapsed = collapsed;
		applyText();
	}

	public void setOnStatusChangeListener(OnStatusChangeListener listener) {
		this.statusChangeListener = listener;
	}

	public void setOnTextClickListener(OnTextClickListener listener) {
		this.textClickListener = listener;
	}

	/**
	 * 先放全文，排版完成（下一次绘制前）再看行数决定是否截断、加哪个按钮
	 */
	private void applyText() {
		setText(fullText);
		getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed straight away so formatting runs once per applyText call rather than on
				// every frame.
				getViewTreeObserver().removeOnPreDrawListener(this);
				// Returning false cancels this frame when the text was replaced, so the raw full
				// text is never drawn.
				return !formatText();
			}
		});
	}

	/**
	 * @return 是否换了文字（换了就跳过这一帧，按新文字重画）
	 */
	private boolean formatText() {
		Layout layout = getLayout();
		// Text that fits in three lines is shown unchanged, with no toggle.
		if (layout == null || layout.getLineCount() <= COLLAPSED_LINES) return false;
		SpannableStringBuilder builder = new SpannableStringBuilder();
		String toggle;
		if (collapsed) {
			toggle = getResources().getString(R.string.weight_expand);
			// Offset just past the end of the third line.
			int end = layout.getLineEnd(COLLAPSED_LINES - 1);
			// 给 "…展开" 让出位置
			end = Math.max(0, end - toggle.length() - 2);
			builder.append(fullText, 0, end).append("…");
		} else {
			toggle = getResources().getString(R.string.weight_collapse);
			builder.append(fullText).append(" ");
		}
		int start = builder.length();
		builder.append(toggle);
		// The span covers only the toggle word, so taps elsewhere count as text clicks.
		builder.setSpan(toggleSpan, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(builder);
		return true;
	}
}
