/*
 * Shows how this period's dynamic cost differs from the last period's per subject, reusing
 * CostSubjectFragment's condition handling and request flow. It hides the structure strip, swaps
 * the list adapter for SubjectAdjustAdapter, and on a cost reply simply refills the subject list.
 * The request method decides both the service called and the row behaviour: with
 * getDynamicDifference rows show a trailing arrow and open the detail screen, while a method
 * ending in "Detail" shows neither.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostSubjectFragmentInfoActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.ShengDaCostInfoBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *描述：动态成本偏差分析
 */
public class DynamicCostDiffFragment extends CostSubjectFragment {

    @Override
    public void refreshCostData(SubjectBean currentSubject) {
        super.refreshCostData(currentSubject);
    }

    /**
     * Binds one row: a full name with image separators, an info line, three fixed values in a
     * two-column grid, and a remark shown only when present.
     */
    public class SubjectAdjustAdapter extends BaseRecyclerAdapter<SubjectBean> {
        TextView nameView;
        TextView infoView;
        RecyclerView itemRecycler;
        TextView remarkView;

        public SubjectAdjustAdapter(Context context, List<SubjectBean> list) {
            super(context, R.layout.layout_cost_subject_adjust_item, list);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SubjectBean SubjectBean, int position) {
            nameView = (TextView) holder.getView(R.id.subjectNameTv);
            infoView = (TextView) holder.getView(R.id.infoTv);
            itemRecycler = (RecyclerView) holder.getView(R.id.itemRecycler);
            remarkView = (TextView) holder.getView(R.id.remarkTv);

            // img 的 src 为图片资源 id，由 imageGetter 解析
            Spanned name=Html.fromHtml(TextUtils.htmlEncode(SubjectBean.getFullName()).replaceAll("&gt;&gt;", "&nbsp;<img src='2131624182' />&nbsp;&nbsp;")+ (getRequestMethod().endsWith("Detail") ? "" : "&nbsp;<img src='2131624139' />"), imageGetter, null);

            nameView.setText(name);
            // Null fields concatenate as the word "null", so every "null" is stripped from the
            // finished line; the unit is bracketed only when present, and the line always ends
            // with 万元.
            infoView.setText((SubjectBean.getAccountClassify() + "\t\t\t" + SubjectBean.getApportionType() + (TextUtils.isEmpty(SubjectBean.getUnit()) ? "\t\t\t" : "("+SubjectBean.getUnit()+")\t\t\t")
                    + (TextUtils.isEmpty(SubjectBean.getGestor())?"":SubjectBean.getGestor()+"\t\t\t")
                    + (TextUtils.isEmpty(SubjectBean.getHandDate())?"":SubjectBean.getHandDate()+"\t\t\t")
                    + ("万元")).replaceAll("null",""));

            itemRecycler = (RecyclerView) holder.getView(R.id.itemRecycler);
            List<DisplayValueBean> valueBeans = new ArrayList<>();

            // Missing amounts show as "0.00"; the deviation cell joins amount and rate with a
            // slash, so "12.5" and "3.1" give "12.5/3.1" and two nulls give "0.00/0.00".
            valueBeans.add(new DisplayValueBean("","本期动态", SubjectBean.getDynamicCost().replaceAll("null","0.00")));
            valueBeans.add(new DisplayValueBean("","上期动态", SubjectBean.getUpDynamicFinal().replaceAll("null","0.00")));
            valueBeans.add(new DisplayValueBean("","本期动态与上期偏差金额", (SubjectBean.getThisFinalUpDiff()+"/"+SubjectBean.getThisFinalUpDiffRate()).replaceAll("null","0.00")));

            itemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            // No click listener is set on this grid, so its value cells do not drill down.
            BaseRecyclerAdapter<DisplayValueBean> adapter = new DisplayValueAdapter(context, valueBeans);

            remarkView.setText(SubjectBean.getThisFinalUpDiffRemark());
            remarkView.setVisibility(TextUtils.isEmpty(SubjectBean.getThisFinalUpDiffRemark())?View.GONE:View.VISIBLE);

            itemRecycler.setAdapter(adapter);
        }
    }

    /**
     * Only cost replies are handled; amount replies from the parent's happened-cost check are
     * ignored here.
     */
    @Override
    public void handleResponse(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof ShengDaCostInfoBean) {
            costInfo = (ShengDaCostInfoBean) obj;
            ShengDaCostInfoBean.ResultBean result = costInfo.getResult();

            subjectList.clear();
            subjectList.addAll(result.getSubjectList());
            subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage2(Message msg) {
    }

    @Override
    public String getRequestMethod() {
        return "getDynamicDifference";
    }

    /**
     * Replaces the parent's list setup with the structure strip hidden and SubjectAdjustAdapter
     * rows; the click handler is attached only for getDynamicDifference, so rows in
     * DynamicCostDiffDetailFragment do not respond to taps.
     */
    @Override
    public void initSubjectList(){
        struRecycler.setVisibility(View.GONE);

        listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new SubjectAdjustAdapter(context, subjectList);
        listRecycler.setAdapter(subjectAdapter);

        if("getDynamicDifference".equals(getRequestMethod())){
            subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int p) {
                    // Every row opens the detail screen with menu DynamicCostDiffDetailFragment
                    // and a condition copy whose subjectID is the row's oid, with no leaf check as
                    // in the parent.
                    SubjectBean subject = subjectList.get(p);
                    Intent intent = new Intent(context,CostSubjectFragmentInfoActivity.class);
                    intent.putExtra("menu", "DynamicCostDiffDetailFragment");
                    intent.putExtra("subjectBean", subject);
                    intent.putExtra("title","本期动态与上期偏差明细");
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("subject",subject);
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(condObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonHelper.putString(obj, "subjectID", subject.getOid());
                    bundle.putString("cond",obj.toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int p) {
                    return false;
                }
            });
        }

    }
}
