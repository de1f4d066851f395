/*
 * Shows cost subjects in a RecyclerView. Each row has a colour swatch taken from the record, the
 * subject name followed by its amount and the "万" unit, and the type name; for example, name
 * "Land" with amount 350 gives "Land\t\t350万".
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CostHomeInfoBean;
import com.ellelix.collaboration.weight.BorderTextView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class CostSubjectAdapter2 extends BaseRecyclerAdapter<CostHomeInfoBean.SubjectListBean> {
    /**
     * Holds only the view of the row bound most recently; it is reassigned on every convert call.
     */
    private BorderTextView borderTextView;

    public CostSubjectAdapter2(Context context, List<CostHomeInfoBean.SubjectListBean> entities) {
        super(context, R.layout.layout_cost_item, entities);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, CostHomeInfoBean.SubjectListBean entity, int position) {
        borderTextView = (BorderTextView)holder.getView(R.id.borderTv);
        borderTextView.setBackgroundColor(entity.getColor());
        holder.setText(R.id.subjectTv,entity.getName() + "\t\t" + entity.getCbAmount() + "万");
        holder.setText(R.id.costTv, entity.getTypename());
    }
}
