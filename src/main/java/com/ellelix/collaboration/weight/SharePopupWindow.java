/*
 * A drop-down popup listing KeyValueBean values. setItems stores the beans, their display values
 * and the callback, and show anchors the popup below a view. A tap closes the popup and reports
 * the tapped index and bean.
 */
package com.ellelix.collaboration.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ellelix.collaboration.bean.KeyValueBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

import app.common.ObjectValueListener;

/**
 * 分享菜单：在锚点下方列出各项，点中一项关闭菜单并回调 (下标, 该 KeyValueBean)
 */
public class SharePopupWindow extends PopupWindow {
	private final ArrayAdapter<String> adapter;
	/**
	 * Kept in step with the adapter, so a tapped position indexes the matching bean.
	 */
	private final List<KeyValueBean> items = new ArrayList<>();
	private ObjectValueListener listener;

	public SharePopupWindow(Activity activity) {
		super(activity);
		// The layout is inflated without a parent and cast directly, so its root must be a
		// ListView.
		ListView listView = (ListView) LayoutInflater.from(activity).inflate(R.layout.dialog_item_picker, null);
		adapter = new ArrayAdapter<>(activity, R.layout.item_dialog_text, new ArrayList<String>());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dismiss();
				if (listener != null) listener.onItemValue(position, items.get(position));
			}
		});
		setContentView(listView);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// A fully transparent background is set along with the focus and outside-touch settings,
		// so a tap outside the popup or the back key closes it.
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Call before show; the listener passed here replaces any earlier one.
	 */
	public void setItems(List<KeyValueBean> newItems, ObjectValueListener listener) {
		this.listener = listener;
		items.clear();
		adapter.clear();
		if (newItems != null) {
			items.addAll(newItems);
			for (KeyValueBean item : newItems) adapter.add(item.getValue());
		}
	}

	public void show(View anchor) {
		showAsDropDown(anchor);
	}
}
