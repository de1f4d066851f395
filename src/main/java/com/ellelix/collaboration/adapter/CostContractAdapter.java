/*
 * Binds cost contract records to RecyclerView rows and picks one of two text layouts from the
 * showAlterAmount flag. With the flag on, the money lines come from the total, estimate and
 * settlement getters, and the should-pay and paid rows are hidden. With it off, they come from the
 * alteration and payment getters, and both rows are shown. The flag is read at bind time, so a
 * change shows only on rows bound after it.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.View;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CostContractInfoBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class CostContractAdapter extends BaseRecyclerAdapter<CostContractInfoBean.CostContractBean> {
    /**
     * False by default, so the plain payment layout is used until setShowAlterAmount(true) is
     * called.
     */
    boolean showAlterAmount = false;

    public CostContractAdapter(Context context, List<CostContractInfoBean.CostContractBean> entities) {
        super(context, R.layout.layout_cost_contract_item, entities);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, CostContractInfoBean.CostContractBean entity, int position) {
        holder.setText(R.id.subjectTv, entity.getCode() + ":\t" + entity.getFacctname());
        holder.setText(R.id.contractTv,entity.getContractname());
        holder.setText(R.id.contractIdTv,entity.getContractID());
        holder.setText(R.id.deptTv,entity.getDutydepartment() + "." + entity.getGestor());
        holder.setText(R.id.dateTv,entity.getGestDate());
        holder.setText(R.id.partBTv,entity.getPartb());
        if(showAlterAmount){
            // Concatenating a null value prints "null"; replaceAll then turns every "null" in the
            // finished text into "0.00", so a null alteration amount gives "（120 + 0.00）".
            holder.setText(R.id.moneyTv,("合同金额（签约+变更）:" + entity.getContractTotal()+ "（"+ entity.getContractAmount()+ " + " + entity.getAlteramount() + "）").replaceAll("null","0.00"));
            holder.setText(R.id.productValueTv,("预估变更:" + entity.getEstimate() + "\t\t产值:" + entity.getProducevalue() + "\t\t结算金额:" + entity.getSettleAmount()).replaceAll("null","0.00"));
            // Visibility is set in both branches because a recycled row keeps whatever the other
            // branch last set.
            holder.getView(R.id.shouldPayTv).setVisibility(View.GONE);
            holder.setText(R.id.applyPayTv,("预估/结算金额:" + entity.getEstimateSettle() + "\t\t已付款金额:" + entity.getPayment() + "\t\t合同付款申请:" + entity.getContractPayment() + "\n已付款:" + entity.getHavePayment() + "\t\t累计已发生:0").replaceAll("null","0.00"));
            holder.getView(R.id.payedTv).setVisibility(View.GONE);
        }else{
            holder.setText(R.id.moneyTv,"合同金额（签约+变更）:\t"+entity.getContractalter()+"（"+ entity.getContractAmount()+ " + " + entity.getAlteramount() + "）");
            // Here each null value is replaced by "0" on its own, instead of by text substitution.
            holder.setText(R.id.productValueTv,"产值:\t" + (entity.getProducevalue() != null ? entity.getProducevalue() : "0"));
            holder.getView(R.id.shouldPayTv).setVisibility(View.VISIBLE);
            holder.getView(R.id.payedTv).setVisibility(View.VISIBLE);
            holder.setText(R.id.shouldPayTv,"应付款:\t" + (entity.getSumpresscontractmoney() != null ? entity.getSumpresscontractmoney() : "0"));
            holder.setText(R.id.applyPayTv,"付款申请金额:\t" + (entity.getPaymentplanamount() != null ? entity.getPaymentplanamount() :"0"));
            holder.setText(R.id.payedTv,"已付款:\t" + (entity.getAmountpaid() != null ? entity.getAmountpaid() : "0"));
        }
    }

    public void setShowAlterAmount(boolean boo){
        this.showAlterAmount = boo;
    }
}
