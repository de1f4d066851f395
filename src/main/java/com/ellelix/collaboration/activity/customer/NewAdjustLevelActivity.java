/*
 * Shows a lose-reason item in the form only when the chosen customer level falls in a lost
 * category, and adds that item's value and the sale opportunity to the saved object.
 * initNoHiddenDataBefore captures the loseReason item while items are built. When the newLevel
 * item reports a change, afterInitDataItemChangeListener drops that item from the adapter list and
 * puts it back right below the level if the category is "1" or the matching text. beforeSaveVO
 * writes the reason only while it is not hidden, and createValueObject adds the sale opportunity
 * read from the intent in getLayoutId.
 */
package com.ellelix.collaboration.activity.customer;

import android.support.v7.widget.RecyclerView;

import com.ellelix.collaboration.activity.CommonAddInitDataActivity;
import com.ellelix.collaboration.adapter.InitDataAdapter2;
import com.ellelix.collaboration.bean.BaseDataInfoBean;
import com.ellelix.collaboration.bean.InitDataBean;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.InitDataHelper;
import com.ellelix.collaboration.utils.JsonHelper;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class NewAdjustLevelActivity extends CommonAddInitDataActivity {

	/**
	 * Filled from the intent extra in getLayoutId and stays null if that extra is absent.
	 */
	private String saleOpportunity = null;
	/**
	 * Kept after being taken out of the adapter list, so the same item, with its entered value,
	 * can be inserted again later.
	 */
	private InitDataBean loseReasonBean = null;

	@Override
	public void afterInitDataItemChangeListener(
			List dataList, InitDataBean bean) {
		super.afterInitDataItemChangeListener(dataList, bean);
		if ("newLevel".equals(bean.getPropertyPath())) {
			RecyclerView.Adapter adapter = bean.getAdapter();
			if (adapter instanceof InitDataAdapter2) {
				InitDataAdapter2 adapter2 = (InitDataAdapter2) adapter;
				List<InitDataBean> items = adapter2.getItems();
				// Removing through the iterator avoids a ConcurrentModificationException, and
				// every loseReason entry is hidden and dropped, so the item can never show twice.
				Iterator<InitDataBean> iterator = items.iterator();
				while (iterator.hasNext()) {
					InitDataBean next = iterator.next();
					if ("loseReason".equals(next.getPropertyPath())) {
						next.getAddInfo().setHidden(true);
						iterator.remove();
					}
				}
				// The index is taken after removal, so position + 1 is directly below the level:
				// for a level at 3, the reason goes to 4.
				int position = items.indexOf(bean);
				BaseDataInfoBean.DataListBean data = (BaseDataInfoBean.DataListBean) bean.getAddInfo().dataValue;
				DebugLog.warn("类型", data == null ? null : data.getCustomerLevelCategory());
				if (data != null) {
					// A "lost" level shows the lose reason item right below the level item
					if ("1".equals(data.getCustomerLevelCategory())
							|| "丢失".equals(data.getCustomerLevelCategory())) {
						loseReasonBean.getAddInfo().setHidden(false);
						items.add(position + 1, loseReasonBean);
					}
				}
				// A full refresh is used because the list may have lost or gained a row.
				adapter2.notifyDataSetChanged();
			}
		}
	}

	@Override
	protected int getLayoutId() {
		saleOpportunity = getIntent().getStringExtra("saleOpporunity");
		return super.getLayoutId();
	}

	@Override
	public void beforeSaveVO(JSONObject obj) {
		super.beforeSaveVO(obj);
		// Hidden state decides inclusion, so a reason typed before switching to a level that is
		// not lost is left out of the save.
		if (loseReasonBean != null && !loseReasonBean.getAddInfo().isHidden()) {
			Object value = loseReasonBean.getAddInfo().getValue();
			JsonHelper.putObject(obj, loseReasonBean.getPropertyPath(), value);
		}
	}

	@Override
	public JSONObject createValueObject() {
		JSONObject obj = super.createValueObject();
		JsonHelper.putString(obj, "saleOpporunity", saleOpportunity);
		return obj;
	}

	@Override
	public void initNoHiddenDataBefore(InitDataBean d) {
		if ("loseReason".equals(d.getPropertyPath())) {
			this.loseReasonBean = d;
			// The item is bound with this activity's handler before the superclass processes it.
			InitDataHelper.bindInitData(loseReasonBean, this, handler);
		}
		super.initNoHiddenDataBefore(d);
	}
}
