/*
 * Recycler adapter for the sub-items of a sales report, inflated from the layout passed to the
 * constructor. onBindViewHolder fills fields by the item's kind string. Signing and subscription
 * rows fill a three-column grid of count, areas, amounts due and amounts received. Small-deposit
 * and queue-number rows fill the count with amount due and amount received. Room-selection rows
 * fill only the count. The sub-kind label is split across the top, middle and bottom views, or
 * spaced with tabs, depending on its length. The divider line is set for every kind.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.SaleReportInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class SaleReportAdapter extends RecyclerView.Adapter<SaleReportAdapter.ItemViewHolder> {

    /**
     * A null list gives zero items in getItemCount.
     */
    private List<SaleReportInfoBean.ItemBean.ItemsBean> items = null;
    private Context context;
    private int layoutRes = R.layout.layout_sale_report_sub_item;

    public SaleReportAdapter(List<SaleReportInfoBean.ItemBean.ItemsBean> items, Context context, int layoutRes) {
        this.items = items;
        this.context = context;
        this.layoutRes = layoutRes;
    }
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        SaleReportInfoBean.ItemBean.ItemsBean bean = items.get(position);
        // The sub-kind must be non-null with at least one character for the signing branch, and at
        // least two characters for the other branches when it isn't three long, or substring
        // throws.
        String sub = bean.getSubKind();
        if ("签约".equals(bean.getKind())||"认购".equals(bean.getKind())) {
            // For a two-character label such as "住宅", top gets "住", middle "" and bottom "宅". A
            // three-character label fills top and middle and leaves bottom empty.
            holder.topTv.setText(sub.substring(0,1));
            holder.middleTv.setText(sub.length()==3?sub.substring(1,2):"");
            holder.bottomTv.setText(sub.length()==2?sub.substring(1,2):"");
            holder.oneItemTv1.setText("数量:\t"+bean.getCnt());
            holder.twoItemTv1.setText("建筑面积:\t"+bean.getBuildArea());
            holder.twoItemTv2.setText("应收房款:\t"+bean.getRoomAmount());
            holder.twoItemTv3.setText("应收代收费:\t"+bean.getMoney());
            holder.threeItemTv1.setText("套内面积:\t"+bean.getInnerArea());
            holder.threeItemTv2.setText("已收房款:\t"+bean.getRoomAmountPayed());
            holder.threeItemTv3.setText("已收代收费:\t"+bean.getMoneyPayed());
        } else if ("小订".equals(bean.getKind())) {
            // A two-character label "住宅" becomes "住\t\t\t宅" on one line; a three-character label
            // is shown unchanged.
            sub = sub.length()!=3?sub.substring(0,1)+"\t\t\t"+sub.substring(1,2):sub;
            holder.topTv.setText(sub);
            holder.oneItemTv1.setText("数量:\t" + bean.getCnt());
            holder.oneItemTv2.setText("应收订金:\t" + bean.getMoney());
            holder.oneItemTv3.setText("回款订金:\t" + bean.getMoneyPayed());
        } else if ("排号".equals(bean.getKind())) {
            sub = sub.length()!=3?sub.substring(0,1)+"\t\t\t"+sub.substring(1,2):sub;
            holder.topTv.setText(sub);
            holder.oneItemTv1.setText("数量:\t" + bean.getCnt());
            holder.oneItemTv2.setText("应收排号费:\t" + bean.getMoney());
            holder.oneItemTv3.setText("回款排号费:\t" + bean.getMoneyPayed());
        }else if ("选房".equals(bean.getKind())){
            sub = sub.length()!=3?sub.substring(0,1)+"\t\t\t"+sub.substring(1,2):sub;
            holder.topTv.setText(sub);
            holder.oneItemTv1.setText("数量:\t" + bean.getCnt());
        }
        // Only the last row hides its divider.
        holder.line.setVisibility(position==items.size()-1?View.GONE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items!=null?items.size():0;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // The inflated view is passed through AutoUtils.auto before the holder is built.
        AutoUtils.auto(view);
        return new ItemViewHolder(view);
    }

    /**
     * Looks up all twelve text views and the divider once per inflated view. Any view missing from
     * the chosen layout is null, and binding a kind that writes to it throws NullPointerException.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView topTv,middleTv,bottomTv,oneItemTv1,oneItemTv2, oneItemTv3, twoItemTv1, twoItemTv2, twoItemTv3, threeItemTv1, threeItemTv2, threeItemTv3;
        public View line;
        public ItemViewHolder(View itemView) {
            super(itemView);
            topTv = itemView.findViewById(R.id.topTv);
            middleTv= itemView.findViewById(R.id.middleTv);
            bottomTv= itemView.findViewById(R.id.bottomTv);
            oneItemTv1 = itemView.findViewById(R.id.oneItemTv1);
            oneItemTv2 = itemView.findViewById(R.id.oneItemTv2);
            oneItemTv3 = itemView.findViewById(R.id.oneItemTv3);

            twoItemTv1 = itemView.findViewById(R.id.twoItemTv1);
            twoItemTv2 = itemView.findViewById(R.id.twoItemTv2);
            twoItemTv3 = itemView.findViewById(R.id.twoItemTv3);

            threeItemTv1 = itemView.findViewById(R.id.threeItemTv1);
            threeItemTv2 = itemView.findViewById(R.id.threeItemTv2);
            threeItemTv3 = itemView.findViewById(R.id.threeItemTv3);

            line = itemView.findViewById(R.id.line);

        }
    }

}
