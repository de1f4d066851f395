package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelix.collaboration.bean.CustomerCheckBean;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

import app.common.CheckedListener;
import app.common.ObjectValueListener;

/**
 * 客户重复提示：列出查重命中的客户。点客户行回调 openListener（查看其商机），
 * 点"新建商机"回调 newListener.onItemValue(CREATE_NEW, 客户)
 */
public class RepeatCustomerDialog extends Dialog {
	/** 新建商机时回调的 position */
	private static final int CREATE_NEW = 200;
	private final List<CustomerCheckBean.ResultBean> customers = new ArrayList<>();
	private final CustomerAdapter adapter = new CustomerAdapter();
	private CheckedListener openListener;
	private ObjectValueListener newListener;

	public RepeatCustomerDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_repeat_customer);
		ListView listView = (ListView) findViewById(R.id.dialog_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (openListener != null) openListener.onChecked(customers.get(position));
			}
		});
		findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 设置客户列表和两个回调并弹出
	 */
	public void setup(CheckedListener openListener, List<CustomerCheckBean.ResultBean> list, ObjectValueListener newListener) {
		this.openListener = openListener;
		this.newListener = newListener;
		customers.clear();
		if (list != null) customers.addAll(list);
		adapter.notifyDataSetChanged();
		show();
	}

	private class CustomerAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return customers.size();
		}

		@Override
		public Object getItem(int position) {
			return customers.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView
					: LayoutInflater.from(getContext()).inflate(R.layout.item_repeat_customer, parent, false);
			final CustomerCheckBean.ResultBean customer = customers.get(position);
			((TextView) view.findViewById(R.id.item_name)).setText(customer.getName());
			String phone = !TextUtils.isEmpty(customer.getMobile()) ? customer.getMobile() : customer.getOfficeTel();
			StringBuilder info = new StringBuilder();
			if (!TextUtils.isEmpty(phone)) info.append(phone).append("  ");
			info.append(getContext().getString(R.string.weight_opportunity_count, customer.getSaleOpporunityNumber()));
			((TextView) view.findViewById(R.id.item_info)).setText(info);
			view.findViewById(R.id.item_new).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (newListener != null) newListener.onItemValue(CREATE_NEW, customer);
				}
			});
			return view;
		}
	}
}
