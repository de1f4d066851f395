/*
 * Single-layout RecyclerView adapter. onCreateViewHolder inflates layoutId into a
 * RecyclerViewHolder. onBindViewHolder attaches click forwarding when a listener is set, then
 * passes the row's item to the subclass's convert. The data list is held by reference, so callers
 * that change it must call the notify methods themselves.
 */
package com.ellelix.collaboration.weight.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 单一布局的 RecyclerView 适配器：子类在 convert 里把数据填进子项
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
	protected Context context;
	/**
	 * A null list is shown as zero rows.
	 */
	protected List<T> data;
	private int layoutId;
	private AdapterListeners.ItemClickListener itemClickListener;

	public BaseRecyclerAdapter(Context context, int layoutId, List<T> data) {
		this.context = context;
		this.layoutId = layoutId;
		this.data = data;
	}

	public void setOnItemClickListener(AdapterListeners.ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
		// Rebinds visible rows so those already on screen get the listener.
		notifyDataSetChanged();
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		return new RecyclerViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
		// The click handlers are attached only while a listener is set at bind time.
		if (itemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Reads the position at click time, since rows may have moved after binding.
					// NO_POSITION during pending updates makes the click do nothing.
					int p = holder.getAdapterPosition();
					if (p != RecyclerView.NO_POSITION && itemClickListener != null) {
						itemClickListener.onItemClick(v, holder, p);
					}
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					int p = holder.getAdapterPosition();
					// The long press is consumed only when a listener exists and returns true.
					return p != RecyclerView.NO_POSITION && itemClickListener != null
							&& itemClickListener.onItemLongClick(v, holder, p);
				}
			});
		}
		// data.get relies on getItemCount, so position is within the list.
		convert(holder, data.get(position), position);
	}

	@Override
	public int getItemCount() {
		return data == null ? 0 : data.size();
	}

	/**
	 * 把第 position 项数据 item 填进 holder
	 */
	protected abstract void convert(RecyclerViewHolder holder, T item, int position);
}
