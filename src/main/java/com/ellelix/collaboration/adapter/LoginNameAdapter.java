/*
 * Supplies login-name suggestions to an auto-complete field. The full list never changes, while
 * shown holds the entries that match the last typed prefix. getCount, getItem and getView all read
 * shown, and the Filter swaps in a new shown list and redraws. Picking a suggestion writes its key
 * into the field through convertResultToString.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ellelix.collaboration.bean.KeyValueBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;

/**
 * 登录名的自动完成：key 是用户名，value 是密码；条目的 tag 是对应的 KeyValueBean
 */
public class LoginNameAdapter extends BaseAdapter implements Filterable {
	private final Context context;
	private final ArrayList<KeyValueBean> list;
	/**
	 * Starts as a copy of all entries, so every name is offered before any filtering.
	 */
	private ArrayList<KeyValueBean> shown;

	public LoginNameAdapter(Context context, ArrayList<KeyValueBean> list) {
		this.context = context;
		this.list = list;
		this.shown = new ArrayList<>(list);
	}

	/**
	 * Returns the full list, not the filtered one.
	 */
	public ArrayList<KeyValueBean> getList() {
		return list;
	}

	@Override
	public int getCount() {
		return shown.size();
	}

	@Override
	public KeyValueBean getItem(int position) {
		return shown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_autocomplete_item, parent, false);
		}
		KeyValueBean item = getItem(position);
		((TextView) convertView.findViewById(R.id.autoName)).setText(item.getKey());
		// Stored under the layout's resource id, which setTag(int, Object) requires as the key. A
		// picked row's KeyValueBean is read back with the same id.
		convertView.setTag(R.layout.listview_autocomplete_item, item);
		return convertView;
	}

	@Override
	public Filter getFilter() {
		return new Filter() {
			@Override
			protected FilterResults performFiltering(CharSequence prefix) {
				ArrayList<KeyValueBean> result = new ArrayList<>();
				for (KeyValueBean item : list) {
					// A null prefix keeps every entry. The match is case-sensitive, so prefix "li"
					// keeps "lisa" but not "Lisa", and entries with a null key are dropped.
					if (prefix == null || (item.getKey() != null && item.getKey().startsWith(prefix.toString()))) {
						result.add(item);
					}
				}
				FilterResults results = new FilterResults();
				results.values = result;
				results.count = result.size();
				return results;
			}

			@Override
			protected void publishResults(CharSequence constraint, FilterResults results) {
				// Replaces shown rather than editing it, so filtering never alters the full list.
				shown = (ArrayList<KeyValueBean>) results.values;
				notifyDataSetChanged();
			}

			@Override
			public CharSequence convertResultToString(Object resultValue) {
				return ((KeyValueBean) resultValue).getKey();
			}
		};
	}
}
