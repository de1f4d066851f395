/*
 * Shows a repayment schedule in a RecyclerView, one row per entry of the infos list.
 * onCreateViewHolder inflates layout_interest_item, and the holder looks up its five TextViews
 * once. onBindViewHolder then copies the five strings of the bean at that position into them.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CustomizedResultBean;

import java.util.List;

/**
 * 还款明细：每月一行 期数、月供、本金、利息、剩余本金
 */
public class InterestInfoAdapter extends RecyclerView.Adapter<InterestInfoAdapter.ItemViewHolder> {
    /**
     * Held by reference and not copied, so a caller that changes this list must notify the
     * adapter. A null list is allowed and counts as zero rows.
     */
    private List<CustomizedResultBean.InfosBean> infos;
    private Context context;

    public InterestInfoAdapter(List<CustomizedResultBean.InfosBean> infos, Context context) {
        this.infos = infos;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_interest_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // RecyclerView only binds positions below getItemCount, so the list is non-null whenever
        // this runs.
        CustomizedResultBean.InfosBean bean = infos.get(position);
        holder.monthTv.setText(bean.getMonth());
        holder.chbxTv.setText(bean.getChbx());
        holder.chbjTv.setText(bean.getChbj());
        holder.chlxTv.setText(bean.getChlx());
        holder.sybjTv.setText(bean.getSybj());
    }

    @Override
    public int getItemCount() {
        return infos == null ? 0 : infos.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView monthTv, chbxTv, chbjTv, chlxTv, sybjTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The lookups run once per inflated row, and a recycled holder reuses these references
            // on every later bind.
            monthTv = (TextView) itemView.findViewById(R.id.monthTv);
            chbxTv = (TextView) itemView.findViewById(R.id.chbxTv);
            chbjTv = (TextView) itemView.findViewById(R.id.chbjTv);
            chlxTv = (TextView) itemView.findViewById(R.id.chlxTv);
            sybjTv = (TextView) itemView.findViewById(R.id.sybjTv);
        }
    }
}
