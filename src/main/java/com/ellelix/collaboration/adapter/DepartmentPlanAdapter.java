/*
 * Fills a reminder row from a DepartmentPlanBean with the name, the reminder date, the reminder
 * person and a collapsible remark. The stage value, 1 by default, controls two views: at stage 2
 * the unread marker and the person line are hidden.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.DepartmentPlanBean;
import com.ellelix.collaboration.weight.CollapsedTextView;

import java.util.List;

public class DepartmentPlanAdapter extends CommonListAdapter<DepartmentPlanBean> {

    private  int stage = 1;
    public DepartmentPlanAdapter(Context context,final List<DepartmentPlanBean> data) {
        super(context, data, R.layout.layout_new_urge_item);
    }


    /**
     * This does not refresh the list; set it before binding or notify afterward.
     */
    public void setStage(int stage) {
        this.stage = stage;
    }
    @Override
    public void convert(CommonHolder holder, DepartmentPlanBean bean) {
        holder.setText(R.id.nameTv,bean.getName());
        holder.setText(R.id.dateTv,"催办日期:"+bean.getDate());
        holder.setText(R.id.personTv,"催办人:"+bean.getDivisionPerson());
        String remark = bean.getFinallyRemark();
        CollapsedTextView collapsedTextView = (CollapsedTextView) holder.getView(R.id.remarkTv);
        collapsedTextView.setShowText(remark);
        // The marker shows only for an unread item outside stage 2.
        holder.getView(R.id.readedIv).setVisibility(bean.isReaded()||stage==2?View.GONE:View.VISIBLE);
        holder.getView(R.id.personTv).setVisibility(stage==2?View.GONE:View.VISIBLE);
    }
}
