/*
 * Binds work log entries into RecyclerView rows that hold a title, an unread marker, a collapsible
 * content text, the creation time, and thumb and comment counters. Each row's bean is stored as a
 * view tag, so that listeners created in convert read the bean from the view they fire on.
 * Collapse changes are written back into the bean, so a rebound row restores its state. A tap on
 * the content text opens WorkLogActivity to show the entry. Taps on the thumb and comment icons go
 * to the listener given to setActionListener.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.user.WorkLogActivity;
import com.ellelix.collaboration.bean.WorkLogListBean;
import com.ellelix.collaboration.weight.CollapsedTextView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class WorkLogAdapter extends BaseRecyclerAdapter<WorkLogListBean.WorkLogBean> {
    private View.OnClickListener actionListener = null;
    /**
     * These view fields are overwritten on every bind and only point at the row bound last.
     */
    private CollapsedTextView contentView;
    private ImageView thumbView;
    private ImageView commentView;
    public WorkLogAdapter(Context context, List<WorkLogListBean.WorkLogBean> dataSet) {
        super(context, R.layout.layout_worklog_item,dataSet);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, WorkLogListBean.WorkLogBean item, int position) {
        holder.setText(R.id.titleTv,item.getName());
        holder.getView(R.id.unReadedIv).setVisibility(item.isReaded()?View.GONE:View.VISIBLE);//是否已读
        contentView = (CollapsedTextView) holder.getView(R.id.contentTv);
        // The stored collapsed flag is passed in, so a recycled row shows this entry's own state
        // instead of the previous one's.
        contentView.setShowText(item.getContent(),item.isCollapsed());//是否收缩
        contentView.setTag(R.id.contentTv,item);
        contentView.setOnStatusChangeListener(new CollapsedTextView.OnStatusChangeListener() {
            @Override
            public void onStatusChanged(TextView view, boolean isCollapsed) {
                WorkLogListBean.WorkLogBean item = (WorkLogListBean.WorkLogBean) view.getTag(R.id.contentTv);
                // The new collapse state is written into the bean taken from the tag, so scrolling
                // away and back keeps the user's choice.
                item.setCollapsed(isCollapsed);
            }
        });
        contentView.setOnTextClickListener(new CollapsedTextView.OnTextClickListener() {
            @Override
            public void onTextClick(TextView view) {
                WorkLogListBean.WorkLogBean item = (WorkLogListBean.WorkLogBean) view.getTag(R.id.contentTv);
                // The screen opens with the tagged bean and the "showInformation" status; context
                // here is the one passed in through the base adapter.
                Intent intent = new Intent(context,WorkLogActivity.class);
                intent.putExtra("item",item);
                intent.putExtra("oprStatus","showInformation");
                context.startActivity(intent);
            }
        });
        holder.setText(R.id.createTimeTv,item.getCreateTime());
        thumbView = (ImageView) holder.getView(R.id.thumbIv);
        // A blue icon marks an entry the user has thumbed and a gray icon one not yet thumbed. The
        // keyed tags on the two icons let a single shared actionListener tell the icons apart and
        // find the entry behind each one.
        thumbView.setImageResource(item.isThumbs()?R.mipmap.icon_thumb_blue:R.mipmap.icon_thumb_gray);
        thumbView.setTag(R.id.thumbIv,item);
        holder.setText(R.id.thumbTv,item.getThumbsCount()+"");
        commentView = (ImageView) holder.getView(R.id.commentIv);
        commentView.setTag(R.id.commentIv,item);
        holder.setText(R.id.commentTv,item.getCommentCount()+"");
        // Icon listeners are attached only while actionListener is set. Rows bound before
        // setActionListener is called get no icon listener until they are bound again.
        if (actionListener != null) {
            commentView.setOnClickListener(actionListener);
            thumbView.setOnClickListener(actionListener);
        }
    }

    public void setActionListener(View.OnClickListener actionListener) {
        this.actionListener = actionListener;
    }
}
