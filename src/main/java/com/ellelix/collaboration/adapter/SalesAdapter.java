/*
 * Shows a horizontal strip of statistic items, each with a head image and a name, and keeps one of
 * them selected. A click stores the row's position in selectedPosition and rebinds every row, so
 * only that row's name is marked selected. It then passes the view and position to the listener.
 * Images are loaded from the server, and an item with no picture shows a bundled placeholder
 * instead.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.NewCustomerInfoBean;
import com.ellelix.collaboration.utils.PrefUtils;

import java.util.List;

import app.common.AppConstants;
import app.common.ViewClickListener;

/**
 * 横向的业务员（统计项）条：头像 + 名字，点中的一项高亮并通知监听
 */
public class SalesAdapter extends RecyclerView.Adapter<SalesAdapter.ItemViewHolder> {
    private List<NewCustomerInfoBean.ItemBean> items;
    private Context context;
    private ViewClickListener itemClickListener;
    /**
     * Starts at 0, so the first item appears selected before any click. Nothing here resets it
     * when the list changes.
     */
    private int selectedPosition = 0;

    public SalesAdapter(List<NewCustomerInfoBean.ItemBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setOnItemClickListener(ViewClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sales_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        NewCustomerInfoBean.ItemBean bean = items.get(position);
        holder.nameTv.setText(bean.getName());
        // Set on every bind so that a recycled row drops an earlier selection.
        holder.nameTv.setSelected(position == selectedPosition);
        if (TextUtils.isEmpty(bean.getPicture())) {
            holder.headIv.setImageResource(R.mipmap.test);
        } else {
            // The URL is AppConstants.httpPrefix, then the stored server address, then a slash and
            // the item's picture path.
            BaseApplication.bind(holder.headIv, AppConstants.httpPrefix + PrefUtils.getServerAddress(context) + "/" + bean.getPicture());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Not static, so the click handler can change selectedPosition and call notifyDataSetChanged
     * on the enclosing adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView headIv;
        private TextView nameTv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            headIv = (ImageView) itemView.findViewById(R.id.headIv);
            nameTv = (TextView) itemView.findViewById(R.id.nameTv);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout has caught up. A click at such a moment is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    selectedPosition = position;
                    // Rebinds all rows rather than just the old and new ones, which clears the
                    // previous highlight without tracking which row had it.
                    notifyDataSetChanged();
                    if (itemClickListener != null) {
                        itemClickListener.onClick(view, position);
                    }
                }
            });
        }
    }
}
