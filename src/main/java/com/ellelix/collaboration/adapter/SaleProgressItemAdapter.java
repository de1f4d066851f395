/*
 * Fills one listview_sale_progress_item row per item through CommonListAdapter.convert, joining
 * each figure with its share into a single line of text.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.SaleProgressInfoBean;

import java.util.List;

/**
 * 销售进度的一类：每行一个业态，列出套数、金额、建筑面积/均价、套内面积/均价及各自占比
 */
public class SaleProgressItemAdapter extends CommonListAdapter<SaleProgressInfoBean.SaleProgressBean.ItemsBean> {

    public SaleProgressItemAdapter(Context context, List<SaleProgressInfoBean.SaleProgressBean.ItemsBean> list) {
        super(context, list, R.layout.listview_sale_progress_item);
    }

    @Override
    public void convert(CommonHolder holder, SaleProgressInfoBean.SaleProgressBean.ItemsBean item) {
        holder.setText(R.id.formatsTv, item.getFormats());
        holder.setText(R.id.classifyTv, item.getClassify());
        // Tabs separate the parts, so a count of 12 with countRate "30%" prints "套数:", a tab,
        // "12", a tab, "(30%)".
        holder.setText(R.id.countTv, "套数:\t" + item.getCount() + "\t(" + item.getCountRate() + ")");
        holder.setText(R.id.moneyTv, "金额:\t" + item.getMoney() + "\t(" + item.getMoneyRate() + ")");
        // Area lines add the average price after the share. For example, area 89.5, share "10%"
        // and price 12000 give 建筑面积, 89.5, (10%), 均价, 12000, separated by tabs.
        holder.setText(R.id.buildTv, "建筑面积:\t" + item.getBuildArea() + "\t(" + item.getBuildAreaRate() + ")\t均价:\t" + item.getBuildPrice());
        holder.setText(R.id.innerTv, "套内面积:\t" + item.getInnerArea() + "\t(" + item.getInnerAreaRate() + ")\t均价:\t" + item.getInnerPrice());
    }
}
