/*
 * Shows the dynamic cost prediction list as a vertical list of per-month cards by overriding hooks
 * of CostSubjectFragment, whose fields context, condObject, subjectList, subjectAdapter and the
 * recyclers it uses. getRequestMethod names the getDynamicCostPrediction request, initSubjectList
 * hides the keyword and structure views and puts a PredictionAdapter on listRecycler, and
 * handleResponse replaces subjectList with the response's subjects. Tapping a card opens
 * CostSubjectFragmentInfoActivity for that subject, passing condObject with that subject's ID
 * added.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostSubjectFragmentInfoActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.ShengDaCostInfoBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

import org.json.JSONObject;

/**
 * 动态成本预测列表
 * CostSubjectFragment  结构
 */
public class DynamicCostPredictionFragment extends CostSubjectFragment {

    public DynamicCostPredictionFragment() {
        String title [] = new String[] {"目标成本/调整成本", ""};
    }

    /**
     * Parses the cond argument into condObject; when the argument is missing or cannot be parsed,
     * condObject keeps its previous value and the error is only printed.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        this.context = getActivity();
        try {
            if (getArguments() != null) { //获取参数对象Bundle(获取参数)
                String cond = getArguments().getString("cond");
                condObject = new JSONObject(cond);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_cost_prediction, null);
    }

    @Override
    public void handleMessage2(Message msg) {

    }

    @Override
    public void handleResponse(Message msg) {

        Object data = msg.obj;
        if (data instanceof ShengDaCostInfoBean) {
            costInfo = (ShengDaCostInfoBean) data;
            ShengDaCostInfoBean.ResultBean result = costInfo.getResult();
            // subjectList is the list the adapter was built over, so clearing it, refilling it and
            // notifying is enough to redraw the cards.
            subjectList.clear();
            subjectList.addAll(result.getSubjectList());
            subjectAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public String getRequestMethod() {
        return "getDynamicCostPrediction";
    }

    @Override
    public void initSubjectList() {
        // Only listRecycler is used for this list, so the keyword bar and the structure list are
        // hidden.
        keywordLinear.setVisibility(View.GONE);
        struRecycler.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL,
                false);
        listRecycler.setLayoutManager(layoutManager);
        subjectAdapter = new PredictionAdapter(context, subjectList);
        listRecycler.setAdapter(subjectAdapter);
        subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                SubjectBean bean = subjectList.get(position);

                Intent intent = new Intent(context, CostSubjectFragmentInfoActivity.class);

                intent.putExtra("menu", "DynamicCostDiffDetailFragment");
                intent.putExtra("subjectBean", bean);
                intent.putExtra("title", "本期动态与上期偏差明细历史");
                Bundle bundle = new Bundle();
                bundle.putSerializable("subject", bean);
                // condObject is changed in place, so the subjectID of the last tapped card stays
                // in it for later uses.
                JsonHelper.putString(condObject,"subjectID",bean.getOid());
                bundle.putString("cond", condObject.toString());
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Binds one SubjectBean to each card. The view fields hold the views of the card bound most
     * recently and are overwritten on every call to convert.
     */
    public class PredictionAdapter extends BaseRecyclerAdapter<SubjectBean> {

        TextView monthTextView; //月份 text
        TextView valueTextView; //备注 text
        TextView handlerTextView;
        TextView dateTextView;
        RecyclerView itemRecycler;

        public PredictionAdapter(Context ctx, List<SubjectBean> list) {
            super(ctx, R.layout.layout_cost_subject_prediction_item, list);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SubjectBean item, int position) {

            monthTextView = (TextView) holder.getView(R.id.monthTv);
            valueTextView = (TextView) holder.getView(R.id.valueTv);
            // Example: month 3 is shown with the month suffix, as 3月.
            monthTextView.setText(item.getMonth()+"月");
            itemRecycler = (RecyclerView) holder.getView(R.id.itemRecycler);
            handlerTextView = (TextView) holder.getView(R.id.handlerTv);
            dateTextView = (TextView) holder.getView(R.id.dateTv);

            /***************指标*************/
            itemRecycler.setLayoutManager(new GridLayoutManager(context,2));
            // A new two-column DisplayValueAdapter is created every time a card is bound.
            itemRecycler.setAdapter(new DisplayValueAdapter(context,item.getDisplayLists()));
            /************处理人*****************/
            handlerTextView.setText((item.getDepartment()+"\t"+item.getGestor()).replaceAll("null",""));

            /************时间*************/
            dateTextView.setText(item.getPredictionDate());

            /************备注*************/
            valueTextView.setText(!TextUtils.isEmpty(item.getRemark())?item.getRemark():"");


        }
    }

    @Override
    public void refreshCostData(SubjectBean subject) {
        super.refreshCostData(subject);
    }
}
