/*
 * Binds feedback records to layout_feedback_item rows. label is read on each bind, so setLabel
 * affects rows bound afterwards; rows already shown need a refresh.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.FeedBackListInfoBean;
import com.ellelix.collaboration.weight.CollapsedTextView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 反馈（督办）记录：人员、日期、进度、说明（长文可展开）；说明前冠以 setLabel 设的名称
 */
public class FeedBackAdapter extends BaseRecyclerAdapter<FeedBackListInfoBean.FeedBackBean> {
    private String label = "反馈";

    public FeedBackAdapter(Context context, List<FeedBackListInfoBean.FeedBackBean> list) {
        super(context, R.layout.layout_feedback_item, list);
    }

    /**
     * 记录的名称，如 "督办"
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, FeedBackListInfoBean.FeedBackBean item, int position) {
        holder.setText(R.id.nameTv, item.getStaff$$name());
        holder.setText(R.id.dateTv, item.getDate());
        // An empty schedule shows nothing, not a bare "进度:".
        holder.setText(R.id.scheduleTv, TextUtils.isEmpty(item.getSchedule()) ? "" : "进度:" + item.getSchedule());
        CollapsedTextView remarkTv = holder.getView(R.id.remarkTv);
        // A null remark shows only the label and a colon, for example "反馈:".
        remarkTv.setShowText(label + ":" + (item.getRemark() == null ? "" : item.getRemark()));
    }
}
