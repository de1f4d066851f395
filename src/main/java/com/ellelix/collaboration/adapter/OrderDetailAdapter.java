/*
 * Binds each field of the detail to a name/value row through CommonListAdapter's convert.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.OrderDetailBean;

import java.util.List;

/**
 * 合同详情的字段列表：每行 字段名 + 值（只读）
 */
public class OrderDetailAdapter extends CommonListAdapter<OrderDetailBean.InitDataBean> {

    public OrderDetailAdapter(Context context, List<OrderDetailBean.InitDataBean> list) {
        super(context, list, R.layout.listview_field_value_item);
    }

    @Override
    public void convert(CommonHolder holder, OrderDetailBean.InitDataBean item) {
        String name = item.getLabel();
        // An empty or null label falls back to the name of the field's mproperty. If mproperty is
        // also null, the label is used as it is.
        if (TextUtils.isEmpty(name) && item.getMproperty() != null) {
            name = item.getMproperty().getName();
        }
        holder.setText(R.id.nameTv, name);
        // Rows without addInfo show an empty value.
        holder.setText(R.id.valueTv, item.getAddInfo() != null ? item.getAddInfo().getValueString() : "");
    }
}
