/*
 * Shows a fill-in-the-blank question as one TextView followed by one single-line EditText per
 * accepted blank. setData rebuilds both from the question text and the blank ranges, numbering
 * blanks in the order they are accepted. getAnswerList then reads the inputs back in that same
 * order, so answer i belongs to blank i+1.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 填空题：上面是题目，每个空（括号）换成带序号的 "（1）"，下面按序号每空一个输入框
 */
public class FillBlankView extends LinearLayout {

	/**
	 * 题目里一个空的范围 [start, end)，含两侧括号
	 */
	public static class BlankSpan {
		final int start;
		final int end;

		public BlankSpan(int start, int end) {
			this.start = start;
			this.end = end;
		}
	}

	private final TextView questionView;
	private final List<EditText> answerViews = new ArrayList<>();

	public FillBlankView(Context context) {
		this(context, null);
	}

	public FillBlankView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		questionView = new TextView(context);
		questionView.setTextColor(getResources().getColor(R.color.blacktv3));
		addView(questionView);
	}

	/**
	 * @param content 题目全文
	 * @param spans   各个空在 content 里的位置，按先后排列
	 */
	public void setData(String content, List<BlankSpan> spans) {
		// Old inputs are removed but the question TextView is kept, so repeated setData calls do
		// not stack answer boxes.
		for (EditText answerView : answerViews) removeView(answerView);
		answerViews.clear();
		SpannableStringBuilder builder = new SpannableStringBuilder();
		int from = 0;
		int number = 0;
		for (BlankSpan span : spans) {
			// A span is skipped if it starts before the end of the previous accepted span, runs
			// past the text, or is reversed; a skipped span takes no number and gets no input.
			if (span.start < from || span.end > content.length() || span.start > span.end) continue;
			// Example: content "A(x)B(y)" with spans [1,4) and [5,8) yields "A（1）B（2）" and two
			// inputs hinted with 1 and 2.
			number++;
			builder.append(content, from, span.start);
			int blankStart = builder.length();
			builder.append("（").append(String.valueOf(number)).append("）");
			builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)),
					blankStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			from = span.end;

			EditText answerView = new EditText(getContext());
			answerView.setSingleLine(true);
			answerView.setHint(getResources().getString(R.string.weight_blank_hint, number));
			answerViews.add(answerView);
			addView(answerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
		// Copies the text after the last accepted blank, or the whole text when no span is
		// accepted.
		builder.append(content, from, content.length());
		questionView.setText(builder);
	}

	/**
	 * 按空的顺序返回所填内容
	 */
	public List<String> getAnswerList() {
		List<String> answers = new ArrayList<>();
		for (EditText answerView : answerViews) answers.add(answerView.getText().toString());
		return answers;
	}
}
