/*
 * Holds the click interface BaseRecyclerAdapter attaches to every row.
 */
package com.ellelix.collaboration.weight.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 列表的监听接口
 */
public class AdapterListeners {

	/**
	 * 列表子项的点击、长按
	 */
	public interface ItemClickListener {
		void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

		/**
		 * Returning true consumes the long press so no click follows.
		 */
		boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
	}
}
