/*
 * Fills each cost row from a CostBean: code joined with name, department joined with applicant,
 * the date, and both amounts with labels.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CostCostInfoBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

/**
 * 费用（非合同）单据列表：编号与名称、申请部门与申请人、日期、申请金额、已付金额
 */
public class CostAdapter extends BaseRecyclerAdapter<CostCostInfoBean.CostBean> {

    public CostAdapter(Context context, List<CostCostInfoBean.CostBean> list) {
        super(context, R.layout.layout_cost_cost_item, list);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, CostCostInfoBean.CostBean item, int position) {
        holder.setText(R.id.nameTv, item.getCode() + ":\t" + item.getName());
        holder.setText(R.id.deptTv, item.getApplyDept() + "." + item.getApplyMan());
        holder.setText(R.id.dateTv, item.getDate());
        // Concatenating a null amount yields "null", which replace turns into "0.00"; for example,
        // a null amount gives "申请金额:\t0.00".
        holder.setText(R.id.applyAmountTv, ("申请金额:\t" + item.getApplyAmount()).replace("null", "0.00"));
        holder.setText(R.id.payAmountTv, ("已付金额:\t" + item.getPayAmount()).replace("null", "0.00"));
    }
}
