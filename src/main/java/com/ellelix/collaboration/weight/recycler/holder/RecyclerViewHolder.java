/*
 * Row holder that caches child views by id in a SparseArray, so each id is looked up once per
 * holder. The setter helpers all go through getView.
 */
package com.ellelix.collaboration.weight.recycler.holder;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 缓存子项里各个控件的 ViewHolder
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
	private final SparseArray<View> views = new SparseArray<>();

	public RecyclerViewHolder(View itemView) {
		super(itemView);
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int id) {
		View view = views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			// A missing id stores null, which reads back as a miss and is looked up again on the
			// next call.
			views.put(id, view);
		}
		return (V) view;
	}

	public View getItemView() {
		return itemView;
	}

	public void setText(int id, CharSequence text) {
		TextView textView = getView(id);
		textView.setText(text);
	}

	/**
	 * @param colorRes 颜色资源 id，如 R.color.blue
	 */
	public void setTextColor(int id, int colorRes) {
		TextView textView = getView(id);
		// Takes a colour resource id and resolves it, not a raw ARGB value.
		textView.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
	}

	public void setVisible(int id, boolean visible) {
		// false uses GONE, so the view also gives up its layout space.
		getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
