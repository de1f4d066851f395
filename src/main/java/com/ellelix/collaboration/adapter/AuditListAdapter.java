/*
 * Binds audit steps to listview_approvalprogress_item rows. Each row switches between a handled
 * layout, showing handler, opinion, time and result, and a name-only layout, depending on whether
 * getHandled equals the string "true". The host Handler and root view are kept in protected
 * fields.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.MailListBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 审批记录（RecyclerView 用）：已处理的节点显示 处理人、意见、时间、结果，未处理的只显示节点名和参与人。
 * 子项以 R.color.blue 为 key 挂着它的 AuditInfoListBean（点击回复时取用）。
 */
public class AuditListAdapter extends BaseRecyclerAdapter<MailListBean.AuditInfoListBean> {
    /**
     * 宿主页面的 Handler 与根视图（弹窗的父视图）
     */
    protected Handler handler;
    protected View mainView;

    public AuditListAdapter(Context context, List<MailListBean.AuditInfoListBean> list, Handler handler, View mainView) {
        super(context, R.layout.listview_approvalprogress_item, list);
        this.handler = handler;
        this.mainView = mainView;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, MailListBean.AuditInfoListBean item, int position) {
        holder.getItemView().setTag(R.color.blue, item);
        holder.setVisible(R.id.imageVideoLinear, false);
        // Null or empty participators become "" so the text never reads "null" after the name.
        String participators = TextUtils.isEmpty(item.getParticipators()) ? "" : item.getParticipators();
        // Only the exact string "true" counts as handled; any other value, including null, shows
        // the pending layout.
        if ("true".equals(item.getHandled())) {
            holder.setVisible(R.id.process_Handlerlinear, true);
            holder.setVisible(R.id.process_unHandlerName, false);
            holder.setText(R.id.process_handlerName, item.getName() + participators);
            // The separator stays even without an opinion. For example, opinion "同意" gives "   :
            // 同意", and no opinion gives "   :  ".
            String opinion = TextUtils.isEmpty(item.getOpinion()) ? "   :  " : "   :  " + item.getOpinion();
            // Rendered from HTML: participators in dark grey, then the opinion in a lighter grey.
            holder.setText(R.id.commentItem_name, Html.fromHtml("<font color='#333333'>" + participators
                    + "</font><font color='#666666'>" + opinion + "</font>"));
            holder.setText(R.id.commentItem_time, item.getAuditTime());
            holder.setText(R.id.commentItem_state, item.getResult());
        } else {
            holder.setVisible(R.id.process_Handlerlinear, false);
            holder.setVisible(R.id.process_unHandlerName, true);
            holder.setText(R.id.process_unHandlerName, item.getName() + participators);
        }
    }
}
