/*
 * Backs a ListView of feedback records, reusing rows through a view holder kept in each row's
 * default tag. getView copies the feedback person, a combined date line, the remark and the
 * schedule status of each record into the row. It also stores the record itself on the row under
 * the layout id. getCount reports 0 while the list is null, so the list view asks for no rows in
 * that case.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.JobDetailInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 反馈记录adapter
 */
public class FeedbackRecordAdapter extends BaseAdapter {
    private List<JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean
            .DataListBean> items;
    /**
     * This field holds the record bound most recently; getView overwrites it for every row.
     */
    private JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean.DataListBean
            currentItem;
    private Context context;

    /**
     * The feedbackType argument is not stored; every row is built the same way whatever is passed.
     */
    public FeedbackRecordAdapter(List<JobDetailInfoBean.ResultBean.ValueObjectBean.AddInfoBean.ProjectPlanExecuteFeedBackListBean
            .DataListBean> items, Context context, String feedbackType) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        FeedbackViewHolder viewHolder;
        // A view is inflated and sized by AutoUtils only when none is recycled. A recycled row
        // already carries its holder in the default tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_jobdetail_hbjl_item, parent, false);
            viewHolder = new FeedbackViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.hbcb_item_name);
            viewHolder.dateView = (TextView) view.findViewById(R.id.hbcb_item_date);
            viewHolder.yqView = (TextView) view.findViewById(R.id.hbcb_item_yq);
            viewHolder.contentView = (TextView) view.findViewById(R.id.hbcb_item_content);
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        } else {
            viewHolder = (FeedbackViewHolder) view.getTag();
        }
        currentItem = items.get(position);
        // This tag is keyed by the layout id, so it lives beside the holder tag set above instead
        // of replacing it.
        view.setTag(R.layout.listview_jobdetail_hbjl_item, currentItem);
        viewHolder.nameView.setText(currentItem.getGestor());
        // The feedback time is always shown. The actual completion date is added when it is
        // non-empty, and the expected date is added only when it is present and the actual date is
        // empty. For example, voucher V with real R gives "V, then R", and voucher V with expected
        // E and no real date gives "V, then E".
        String dateStr = "反馈时间:\t" + currentItem.getVoucherDate() + (TextUtils.isEmpty(currentItem.getRealEndDate()) ?
                "" : "\t\t实际完成:\t" + currentItem.getRealEndDate()) + ((!TextUtils.isEmpty((currentItem
                .getExpecteEndDate())) && TextUtils.isEmpty(currentItem.getRealEndDate())) ? "\t\t预计完成:\t" + currentItem
                .getExpecteEndDate() : "");
        viewHolder.dateView.setText(dateStr);
        viewHolder.contentView.setText(currentItem.getRemark());
        viewHolder.yqView.setText(currentItem.getScheduleStatus());
        return view;
    }

    private static class FeedbackViewHolder {
        private TextView nameView;
        private TextView dateView;
        private TextView yqView;
        private TextView contentView;
    }
}
