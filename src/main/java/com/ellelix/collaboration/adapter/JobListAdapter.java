/*
 * Maps each task of a plan list to a listview_job_item row through CommonListAdapter, which calls
 * convert once per bound row. The status badge and the urge line are shown or hidden on every
 * call. That way a recycled row never keeps the state of a task that was bound to it earlier.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.PlanListBean;
import com.ellelix.collaboration.weight.BorderTextView;

import java.util.List;

/**
 * 任务列表：任务名、状态（颜色由服务器给）、责任人、计划完成日期；
 * 催办中的任务（divisionStatus 为 1）另显示催办人、催办日期和催办说明。
 * 行 id 即下标（见 CommonListAdapter.getItemId），列表页按 id 取任务。
 */
public class JobListAdapter extends CommonListAdapter<PlanListBean.ResultBean.DataListBean> {
    /**
     * Set once by the constructor, and only the value 1 turns on the urge line.
     */
    private int divisionStatus;

    public JobListAdapter(List<PlanListBean.ResultBean.DataListBean> list, Context context, int divisionStatus) {
        super(context, list, R.layout.listview_job_item);
        this.divisionStatus = divisionStatus;
    }

    @Override
    public void convert(CommonHolder holder, PlanListBean.ResultBean.DataListBean item) {
        holder.setText(R.id.nameTv, item.getName());
        // A null person or date prints the label alone, for example "责任人:".
        holder.setText(R.id.personTv, "责任人:" + (item.getDutyPerson() == null ? "" : item.getDutyPerson()));
        holder.setText(R.id.dateTv, "计划完成:" + (item.getPlanEndDate() == null ? "" : item.getPlanEndDate()));
        BorderTextView statusTv = holder.getView(R.id.statusTv);
        PlanListBean.AddInfoBean addInfo = item.getAddInfo();
        if (addInfo != null) {
            statusTv.setVisibility(View.VISIBLE);
            statusTv.setText(addInfo.getPlanStatusStr());
            statusTv.setColor(addInfo.getColor());
        } else {
            statusTv.setVisibility(View.GONE);
        }
        // Null when either addInfo or its taskDivision is missing, and either case hides the urge
        // line.
        PlanListBean.AddInfoBean.TaskDivisionBean division = addInfo != null ? addInfo.getTaskDivision() : null;
        if (divisionStatus == 1 && division != null) {
            holder.setVisible(R.id.urgeTv, true);
            // For person P and date D the line reads "催办人:P", then two tabs, then "D". The remark
            // follows on a second line only when it is non-null.
            holder.setText(R.id.urgeTv, "催办人:" + division.getDivisionPerson() + "\t\t" + division.getDivisionDate()
                    + (division.getRemark() == null ? "" : "\n" + division.getRemark()));
        } else {
            holder.setVisible(R.id.urgeTv, false);
        }
    }
}
