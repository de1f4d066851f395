/*
 * Binds name/value cells and colours each value by isClick. The bean is stored on the row view
 * under a resource-id key, so code holding the row can read it back.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 名称/数值表格的单元格（通常放在两列的 GridLayoutManager 里）。
 * 可下钻（isClick）的数值显示为蓝色；子项以 R.layout.layout_cost_value_item 为 key 挂着它的 DisplayValueBean。
 */
public class DisplayValueAdapter extends BaseRecyclerAdapter<DisplayValueBean> {

    public DisplayValueAdapter(Context context, List<DisplayValueBean> data) {
        super(context, R.layout.layout_cost_value_item, data);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, DisplayValueBean item, int position) {
        holder.setText(R.id.nameTv, item.getName());
        holder.setText(R.id.valueTv, item.getValue());
        TextView valueTv = holder.getView(R.id.valueTv);
        // The colour is set on every bind so a recycled cell never keeps the previous item's blue.
        valueTv.setTextColor(context.getResources().getColor(item.isClick() ? R.color.blue : R.color.blacktv3));
        // Replaced on each bind so a recycled row always carries its current item.
        holder.getItemView().setTag(R.layout.layout_cost_value_item, item);
    }
}
