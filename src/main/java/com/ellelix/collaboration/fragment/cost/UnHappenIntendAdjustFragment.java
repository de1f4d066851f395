/*
 * Lists cost subjects with their forecast adjustment amounts. Outside the detail variant, tapping
 * a row opens a per-subject detail screen. initSubjectList hides the structure recycler, builds
 * the flat list adapter over the inherited subjectList, and attaches the click handler only for
 * the base request name. Each row shows a name line, an info line, a two-column grid of forecast
 * amounts with its remark, and a second material adjustment block. That second block is shown only
 * when its amount is nonzero.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostSubjectFragmentInfoActivity;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UnHappenIntendAdjustFragment extends CostSubjectFragment {

    @Override
    public void initSubjectList() {
        struRecycler.setVisibility(View.GONE);
        listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new UnHappenIntendSubjectAdapter(context, subjectList);
        listRecycler.setAdapter(subjectAdapter);
        // UnHappenIntendAdjustDetailFragment returns "getDynamicIntendCostDetail", which fails
        // this test, so its rows get no click handler.
        if ("getDynamicIntendCost".equals(getRequestMethod())) {
            subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                    SubjectBean subject = subjectList.get(position);
                    Intent intent = new Intent(context, CostSubjectFragmentInfoActivity.class);
                    // The menu extra names the detail subclass, which differs only in its request
                    // name. The tapped subject therefore opens in this same layout without a
                    // trailing name image or click handler.
                    intent.putExtra("menu", "UnHappenIntendAdjustDetailFragment");
                    intent.putExtra("subjectBean", subject);
                    intent.putExtra("title", "动态预测调整");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subject", subject);
                    JSONObject object = null;
                    try {
                        // Copying through the string keeps the added subjectID out of this
                        // fragment's own condObject; the copy is sent as the cond string.
                        object = new JSONObject(condObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonHelper.putString(object, "subjectID", subject.getOid());
                    bundle.putString("cond", object.toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    public String getRequestMethod() {
        return "getDynamicIntendCost";
    }

    public class UnHappenIntendSubjectAdapter extends BaseRecyclerAdapter<SubjectBean> {
        TextView remarkView;
        RecyclerView itemRecycler;
        TextView subjectNameView;
        TextView infoView;

        public UnHappenIntendSubjectAdapter(Context context, List<SubjectBean> datas) {
            super(context, R.layout.layout_cost_subject_adjust_item, datas);
        }

        /**
         * These views form the row's second block, which holds the material adjustment and its
         * remark.
         */
        LinearLayout adjustLayout;
        TextView remarkView2;
        RecyclerView itemRecycler2;

        @Override
        protected void convert(RecyclerViewHolder holder, SubjectBean subjectBean, int position) {
            subjectNameView = holder.getView(R.id.subjectNameTv);
            infoView = holder.getView(R.id.infoTv);
            itemRecycler = holder.getView(R.id.itemRecycler);
            remarkView = holder.getView(R.id.remarkTv);
            adjustLayout = holder.getView(R.id.linear2);
            itemRecycler2 = holder.getView(R.id.itemRecycler2);
            remarkView2 = holder.getView(R.id.remarkTv2);
            // Escaped ">>" separators become inline images, and a trailing image is added only
            // when the request name does not end in Detail; imageGetter resolves the sources.
            Spanned subject = Html.fromHtml(TextUtils.htmlEncode(subjectBean.getFullName()).replaceAll("&gt;&gt;", "&nbsp;<img src='2131624182' />&nbsp;&nbsp;") +
                    (getRequestMethod().endsWith("Detail") ? "" : "&nbsp;<img src='2131624139' />"), imageGetter, null);
            subjectNameView.setText(subject);
            StringBuilder sbInfo = new StringBuilder();
            sbInfo.append(subjectBean.getAccountClassify() + "\t\t\t");
            // An empty unit drops the parentheses, so apportionType "B" with no unit yields
            // "B\t\t\t", and an empty gestor or hand date adds nothing at all.
            sbInfo.append(subjectBean.getApportionType() + (TextUtils.isEmpty(subjectBean.getUnit()) ? "\t\t\t" : "(" + subjectBean.getUnit() + ")\t\t\t"));
            sbInfo.append((TextUtils.isEmpty(subjectBean.getGestor()) ? "" : subjectBean.getGestor() + "\t\t\t"));
            sbInfo.append((TextUtils.isEmpty(subjectBean.getHandDate()) ? "" : subjectBean.getHandDate() + "\t\t\t"));
            sbInfo.append("万元");
            // Null fields concatenate as "null", which is stripped here.
            infoView.setText(sbInfo.toString().replaceAll("null", ""));
            itemRecycler = holder.getView(R.id.itemRecycler);
            List<DisplayValueBean> items = new ArrayList();
            items.add(new DisplayValueBean("", "预测调整后动态成本",
                    subjectBean.getDynamicCost().replaceAll("null", "0.00")));
            items.add(new DisplayValueBean("", "预测调整总额",
                    subjectBean.getIntendCost().replaceAll("null", "0.00")));
            // The pending forecast item is added only when its parsed amount is nonzero. "0.00"
            // leaves two cells on one row, while "12.5" adds a third cell alone on a second row.
            if (NumberFormatter.parseAmount(subjectBean.getUnHappen()).floatValue() != 0) {
                items.add(new DisplayValueBean("", "待发生预测",
                        subjectBean.getUnHappen().replaceAll("null", "0.00")));
            }
            // Two columns put the label and value items side by side.
            itemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            itemRecycler.setAdapter(new DisplayValueAdapter(context, items));
            // The first block's remark comes from the unhappen remark and is hidden when empty.
            remarkView.setText(subjectBean.getUnHappenRemark());
            remarkView.setVisibility(TextUtils.isEmpty(subjectBean.getUnHappenRemark()) ? View.GONE : View.VISIBLE);

            // The second block is hidden when the parsed adjust amount is zero, but its list is
            // still built and bound below.
            adjustLayout.setVisibility(NumberFormatter.parseAmount(subjectBean.getAdjust()).floatValue() != 0 ? View.VISIBLE : View.GONE);
            List<DisplayValueBean> items2 = new ArrayList();
            items2.add(new DisplayValueBean("", "材料调整"
                    , ("" + subjectBean.getAdjust()).replaceAll("null", "0.00")));
            itemRecycler2.setLayoutManager(new GridLayoutManager(context, 2));
            itemRecycler2.setAdapter(new DisplayValueAdapter(context, items2));
            // The second block's remark uses adjustRemark and is hidden when empty, independent of
            // the first.
            remarkView2.setText(subjectBean.getAdjustRemark());
            remarkView2.setVisibility(TextUtils.isEmpty(subjectBean.getAdjustRemark()) ? View.GONE : View.VISIBLE);
        }
    }
}
