/*
 * A titleless dialog listing strings in an ArrayAdapter. showItems refills the adapter and shows
 * the dialog, and a tap closes it before forwarding to the listener set with
 * setOnItemClickListener.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ellelix.collaboration.bean.KeyValueBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ItemClickListener;

/**
 * 单选列表框：点中一项即关闭，回调的 position 和 id 都是该项在列表里的下标
 */
public class ItemPickerDialog extends Dialog implements AdapterView.OnItemClickListener {
	private final ArrayAdapter<String> adapter;
	private ItemClickListener itemClickListener;

	public ItemPickerDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_item_picker);
		// The adapter starts on an empty list; showItems is the only place entries are added.
		adapter = new ArrayAdapter<>(context, R.layout.item_dialog_text, new ArrayList<String>());
		ListView listView = (ListView) findViewById(R.id.dialog_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	/**
	 * 列出选项并弹出；KeyValueBean 显示它的 value，其余显示 toString
	 */
	public void showItems(List<?> items) {
		// A null list shows an empty dialog rather than failing.
		adapter.clear();
		if (items != null) {
			for (Object item : items) {
				adapter.add(item instanceof KeyValueBean ? ((KeyValueBean) item).getValue() : String.valueOf(item));
			}
		}
		show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismissing first means a listener that calls showItems again reopens the dialog with the
		// new items.
		dismiss();
		if (itemClickListener != null) itemClickListener.onMyItemClick(parent, view, position, position);
	}
}
