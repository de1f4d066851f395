/*
 * Shows a review form's initial fields as read-only name and value rows through CommonListAdapter.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.ReviewListBean;

import java.util.List;

/**
 * 审批单据的基本信息列表：每行 字段名 + 值（只读）
 */
public class InitDataAdapter3 extends CommonListAdapter<ReviewListBean.ResultBean.InitDataBean> {

    public InitDataAdapter3(List<ReviewListBean.ResultBean.InitDataBean> list, Context context) {
        super(context, list, R.layout.listview_field_value_item);
    }

    @Override
    public void convert(CommonHolder holder, ReviewListBean.ResultBean.InitDataBean item) {
        String name = item.getLabel();
        // Uses the label when it is present and falls back to the property's name; without a
        // property, the label is used as given.
        if (TextUtils.isEmpty(name) && item.getMproperty() != null) {
            name = item.getMproperty().getName();
        }
        holder.setText(R.id.nameTv, name);
        // A missing addInfo shows an empty value instead of failing.
        holder.setText(R.id.valueTv, item.getAddInfo() != null ? item.getAddInfo().getValueString() : "");
    }
}
