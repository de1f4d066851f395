/*
 * Displays a list of info beans as name and count rows in a RecyclerView. Each row view is created
 * once per view holder and refilled on every bind, and a null list shows no rows.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.NewCustomerInfoBean;

import java.util.List;

/**
 * 统计明细列表：每行 名称 + 数量
 */
public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ItemViewHolder> {
    private List<NewCustomerInfoBean.InfoBean> items;
    private Context context;

    public InfoAdapter(List<NewCustomerInfoBean.InfoBean> items, Context context) {
        // The list is kept by reference, so the caller's later changes to it are shown only after
        // the adapter is notified.
        this.items = items;
        this.context = context;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_info_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NewCustomerInfoBean.InfoBean bean = items.get(position);
        holder.nameTv.setText(bean.getName());
        // String.valueOf turns the count into text, so a number is never passed to the setText
        // overload that treats an int as a string resource id.
        holder.countTv.setText(String.valueOf(bean.getCount()));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so binding a row does no findViewById.
         */
        private TextView nameTv, countTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            countTv = (TextView) itemView.findViewById(R.id.countTv);
        }
    }
}
