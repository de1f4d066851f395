/*
 * Renders cost subjects in a recycler list, each row with a colour dot, a name and a formatted
 * amount. A row is highlighted in its own colour when its position matches setSelectedPosition or
 * its name equals the text from setKeyword. Both setters rebind the whole list. The
 * comma-separated type name decides which of two link areas a row shows. When an item click
 * listener is set, both areas get it, with the row's bean as a tag keyed by the area's own id.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CostHomeInfoBean.SubjectListBean;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.weight.CircleView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CostSubjectAdapter extends BaseRecyclerAdapter<SubjectListBean> {

    private CircleView circleIv;
    private TextView nameTv, valueTv;
    private LinearLayout costLinear, contractLinear;
    /**
     * -1 means no position is selected.
     */
    private int selectedPosition = -1;
    private String selectedName;
    public View.OnClickListener itemClickListener;

    public CostSubjectAdapter(Context context, List<SubjectListBean> list) {
        super(context, R.layout.layout_actual_cost_mark_item, list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(RecyclerViewHolder holder, SubjectListBean itemBean, int position) {
        // These view fields only hold the row being bound and are overwritten on every call.
        circleIv = (CircleView) holder.getView(R.id.circleIv);
        nameTv = (TextView) holder.getView(R.id.nameTv);
        valueTv = (TextView) holder.getView(R.id.valueTv);
        contractLinear = (LinearLayout)holder.getView(R.id.contractLinear);
        costLinear = (LinearLayout)holder.getView(R.id.costLinear);
        circleIv.setColor(itemBean.getColor());
        nameTv.setText(itemBean.getName());
        valueTv.setText(NumberFormatter.formatAmount(itemBean.getCbAmount()));
        // Either match highlights the row, and a null keyword never matches a name.
        // Color.parseColor throws IllegalArgumentException if the item's colour string can't be
        // parsed.
        if (selectedPosition == position || itemBean.getName().equals(selectedName)) {
            nameTv.setTextColor(Color.parseColor(itemBean.getColor()));
            valueTv.setTextColor(Color.parseColor(itemBean.getColor()));
        } else {
            nameTv.setTextColor(context.getResources().getColor(R.color.graytv));
            valueTv.setTextColor(context.getResources().getColor(R.color.blacktv3));
        }

        // Both areas are reset for every bind because rows are recycled. INVISIBLE keeps their
        // space, so rows stay aligned.
        contractLinear.setVisibility(View.INVISIBLE);
        costLinear.setVisibility(View.INVISIBLE);

        if (itemBean.getTypename()!=null){
            // For example, "合同,费用" shows both areas, while "非合同" shows only the cost area, because
            // contains compares whole elements.
            String[] type = itemBean.getTypename().split(",");
            List<String> list = new ArrayList<>();
            Collections.addAll(list, type);
            if (list.contains("合同")){
                contractLinear.setVisibility(View.VISIBLE);
            }
            if (list.contains("费用")||list.contains("非合同")){
                costLinear.setVisibility(View.VISIBLE);
            }
        }

        // The listener is attached only while binding and setItemClickListener does not refresh,
        // so set it before rows bind.
        if (itemClickListener!=null){
            contractLinear.setOnClickListener(itemClickListener);
            costLinear.setOnClickListener(itemClickListener);
            contractLinear.setTag(contractLinear.getId(),itemBean);
            costLinear.setTag(costLinear.getId(),itemBean);
        }

    }

    public void setKeyword(String keyword){
        this.selectedName = keyword;
        notifyDataSetChanged();
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
