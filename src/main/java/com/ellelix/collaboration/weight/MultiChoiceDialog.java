/*
 * A titleless dialog with a multiple-choice list of KeyValueBean values. showItems keeps the beans
 * in items and their values in the adapter at the same indexes, so getSelectedItems can map
 * checked positions back to beans. The confirm button only notifies the listener and leaves the
 * dialog open, while cancel closes it.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ellelix.collaboration.bean.KeyValueBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

import app.common.MyClickListener;

/**
 * 多选列表框：勾选保留到下次 showItems，点确定回调监听，由调用方取 getSelectedItems 并关闭
 */
public class MultiChoiceDialog extends Dialog implements View.OnClickListener {
	/**
	 * Parallel to the adapter's strings: index i in one is index i in the other.
	 */
	private final List<KeyValueBean> items = new ArrayList<>();
	private final ArrayAdapter<String> adapter;
	private final ListView listView;
	private MyClickListener confirmListener;

	public MultiChoiceDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_multi_choice);
		adapter = new ArrayAdapter<>(context, R.layout.item_dialog_check, new ArrayList<String>());
		listView = (ListView) findViewById(R.id.dialog_list);
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(adapter);
		findViewById(R.id.dialog_sure).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	public void setOnConfirmListener(MyClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	/**
	 * 换成新的选项（全部不勾选）并弹出
	 */
	public void showItems(List<KeyValueBean> newItems) {
		items.clear();
		adapter.clear();
		// Check states belong to the ListView, not the adapter, so they are cleared here;
		// otherwise old checks would land on the new rows.
		listView.clearChoices();
		if (newItems != null) {
			items.addAll(newItems);
			for (KeyValueBean item : newItems) {
				adapter.add(item.getValue());
			}
		}
		show();
	}

	/**
	 * 按列表顺序返回已勾选的选项
	 */
	public List<KeyValueBean> getSelectedItems() {
		List<KeyValueBean> selected = new ArrayList<>();
		SparseBooleanArray checked = listView.getCheckedItemPositions();
		for (int i = 0; i < items.size(); i++) {
			// The null check covers a list that returns no check data.
			if (checked != null && checked.get(i)) selected.add(items.get(i));
		}
		return selected;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_sure) {
			if (confirmListener != null) confirmListener.onMyClick(v);
		} else {
			dismiss();
		}
	}
}
