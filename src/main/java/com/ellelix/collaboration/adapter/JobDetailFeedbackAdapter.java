/*
 * Backs a ListView of task division records, reusing rows through a view holder kept in each row's
 * default tag. Each row shows the division person, the division date and the remark, and stores
 * its record under the layout id. The yq field of every row opens WorkReportActivity in "yq" mode
 * with the task passed to setJob. With feedback type "cb" that field is hidden.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.plan.WorkReportActivity;
import com.ellelix.collaboration.bean.JobDetailInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class JobDetailFeedbackAdapter extends BaseAdapter implements View.OnClickListener {
    private List<JobDetailInfoBean.DataListBean> items;
    private JobDetailInfoBean.DataListBean currentItem;
    private Context context;
    private String feedbackType;
    /**
     * 任务（JobDetailInfoBean 的 valueObject），"yq" 打开的任务汇报需要它
     */
    private java.io.Serializable job;

    public void setJob(java.io.Serializable job) {
        this.job = job;
    }

    public JobDetailFeedbackAdapter(List<JobDetailInfoBean.DataListBean> items, Context context, String
            feedbackType) {
        this.items = items;
        this.context = context;
        this.feedbackType = feedbackType;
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
        JobDetailViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_jobdetail_hbjl_item, parent, false);
            viewHolder = new JobDetailViewHolder();
            viewHolder.nameView = (TextView) view.findViewById(R.id.hbcb_item_name);
            viewHolder.dateView = (TextView) view.findViewById(R.id.hbcb_item_date);
            viewHolder.yqView = (TextView) view.findViewById(R.id.hbcb_item_yq);
            viewHolder.contentView = (TextView) view.findViewById(R.id.hbcb_item_content);
            // The click listener and the "cb" visibility are applied only when a row is first
            // inflated. Recycled rows keep them, which stays consistent because feedbackType is
            // fixed per adapter.
            viewHolder.yqView.setOnClickListener(this);
            if ("cb".equals(feedbackType)) {
                // INVISIBLE, not GONE, so the hidden field still takes its space and the rest of
                // the row keeps its position.
                viewHolder.yqView.setVisibility(View.INVISIBLE);
            }
            view.setTag(viewHolder);
            AutoUtils.autoSize(view);
        } else {
            viewHolder = (JobDetailViewHolder) view.getTag();
        }
        // Only the name, date and remark change per record; the yq field's text is not set here.
        currentItem = items.get(position);
        view.setTag(R.layout.listview_jobdetail_hbjl_item, currentItem);
        viewHolder.nameView.setText(currentItem.getDivisionPerson());
        viewHolder.dateView.setText(currentItem.getDivisionDate());
        viewHolder.contentView.setText(currentItem.getRemark());
        return view;
    }

    private static class JobDetailViewHolder {
        private TextView nameView;
        private TextView dateView;
        private TextView yqView;
        private TextView contentView;
    }

    @Override
    public void onClick(View v) {
        // Every row's yq view shares this adapter as its listener, so the view id is the only
        // thing that tells the clicks apart.
        switch (v.getId()) {
            case R.id.hbcb_item_yq:
                // Opens the work report screen in "yq" mode for the adapter's task. No row data is
                // passed, so every row opens the same screen.
                Intent intent = new Intent(context, WorkReportActivity.class);
                intent.putExtra("type", "yq");
                intent.putExtra("job", job);
                context.startActivity(intent);
                break;
        }
    }
}
