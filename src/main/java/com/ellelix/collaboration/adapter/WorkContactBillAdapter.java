/*
 * Binds one work contact bill into a RecyclerView row through BaseRecyclerAdapter. It copies the
 * customer, sales and rent fields into text views, and it merges two pairs of fields into single
 * lines that are joined with two tabs.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.WorkContactBillInfoBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class WorkContactBillAdapter extends BaseRecyclerAdapter<WorkContactBillInfoBean.WorkContactBillBean> {
    public WorkContactBillAdapter(Context context, List<WorkContactBillInfoBean.WorkContactBillBean> dataSet) {
        super(context, R.layout.layout_workcontactbill_item,dataSet);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, WorkContactBillInfoBean.WorkContactBillBean item, int position) {
        holder.setText(R.id.customerNameTv,item.getCustomerName$$customer$$name());
        // If the contact is empty, only the office phone is shown. Otherwise the line reads
        // contact, two tabs, then office phone; for example, a contact C and phone P give
        // "C\t\tP".
        holder.setText(R.id.phoneTv, TextUtils.isEmpty(item.getCustomerName$$customer$$contact())?
                item.getCustomerName$$customer$$officeTel():item.getCustomerName$$customer$$contact()+"\t\t"+item
                .getCustomerName$$customer$$officeTel());
        holder.setText(R.id.saleGroupTv,item.getCustomerName$$saleGroup());
        holder.setText(R.id.saleTv,item.getCustomerName$$sales());
        // The project and location are merged in the same way: the location alone when the project
        // is empty, otherwise project, two tabs, then location.
        holder.setText(R.id.locationTv,TextUtils.isEmpty(item.getProject())?item.getProjectLocation():item.getProject()
                +"\t\t"+item.getProjectLocation());
        holder.setText(R.id.areaTv,item.getRentArea());
        holder.setText(R.id.priceTv,item.getRentPrice());
        holder.setText(R.id.freeRentTimeTv,item.getFreeDay());
        holder.setText(R.id.rentYearTv,item.getRentDeadline());
        holder.setText(R.id.dateTv,item.getSponDate());
    }
}
