package com.ellelix.collaboration.washing;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** The rows of a RecyclerView as the screen shows them (laid out first, as a frame would). */
final class Rows {
	private Rows() {
	}

	static View row(RecyclerView list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 1080, list.getMeasuredHeight());
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	static int count(RecyclerView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
	}
}
