/*
 * Fills the FlowLayout with one child per ListAdapter item. setAdapter moves the DataSetObserver
 * to the new adapter and rebuilds. After that, every change or invalidation the adapter reports
 * rebuilds too. Each rebuild drops all children and asks getView for fresh views. Each child's
 * click is forwarded to the OnTagClickListener with its position.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * 标签流式布局：按适配器的 getView 逐个生成标签，数据变了（notifyDataSetChanged）就重建；
 * 点标签回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}

	public interface OnLongTagClickListener {
		boolean onLongTagClick(View view, int position, FlowLayout parent);
	}

	private ListAdapter adapter;
	private OnTagClickListener tagClickListener;
	/**
	 * Registered only on the current adapter. Both notify kinds lead to the same full rebuild.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuildTags();
		}

		@Override
		public void onInvalidated() {
			rebuildTags();
		}
	};

	public TagFlowLayout(Context context) {
		super(context);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter so its later changes stop rebuilding this layout.
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		rebuildTags();
	}

	public void setOnTagClickListener(OnTagClickListener listener) {
		this.tagClickListener = listener;
	}

	private void rebuildTags() {
		removeAllViews();
		// With no adapter the layout is simply left empty.
		if (adapter == null) return;
		for (int i = 0; i < adapter.getCount(); i++) {
			// convertView is always null, so the adapter must create a new view each time.
			final View tagView = adapter.getView(i, null, this);
			// Copied to a final local so each click listener keeps its own index.
			final int position = i;
			tagView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The boolean returned by onTagClick is not read here.
					if (tagClickListener != null) tagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
				}
			});
			addView(tagView);
		}
	}
}
