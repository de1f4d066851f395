/*
 * Shows customers returned by a duplicate check in a titleless list dialog. setup stores the two
 * callbacks, refills customers, refreshes the adapter and shows the dialog. Row taps and the
 * per-row new button report without closing the dialog; only cancel closes it.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ellelix.collaboration.adapter.CommonHolder;
import com.ellelix.collaboration.adapter.CommonListAdapter;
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
	/**
	 * Field initializers run after super(context), so getContext() already returns the dialog's
	 * context here.
	 */
	private final CommonListAdapter<CustomerCheckBean.ResultBean> adapter = new CommonListAdapter<CustomerCheckBean.ResultBean>(getContext(), customers, R.layout.item_repeat_customer) {
		@Override
		public void convert(CommonHolder holder, final CustomerCheckBean.ResultBean customer) {
			holder.setText(R.id.item_name, customer.getName());
			// The mobile number is preferred and the office phone is the fallback; the phone part
			// is left out when both are empty.
			String phone = !TextUtils.isEmpty(customer.getMobile()) ? customer.getMobile() : customer.getOfficeTel();
			StringBuilder info = new StringBuilder();
			if (!TextUtils.isEmpty(phone)) info.append(phone).append("  ");
			info.append(getContext().getString(R.string.weight_opportunity_count, customer.getSaleOpporunityNumber()));
			holder.setText(R.id.item_info, info.toString());
			holder.getView(R.id.item_new).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// newListener is read at click time, so the callback from the latest setup
					// applies even to rows bound earlier.
					if (newListener != null) newListener.onItemValue(CREATE_NEW, customer);
				}
			});
		}
	};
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
				// The position indexes customers, the list the adapter was given.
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
		// customers was handed to the adapter at construction and is refilled in place rather than
		// replaced.
		adapter.notifyDataSetChanged();
		show();
	}
}
