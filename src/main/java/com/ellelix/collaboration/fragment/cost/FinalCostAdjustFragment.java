/*
 * Shows a flat list of cost subjects with their adjustment figures. For the base request name,
 * tapping a row opens a detail screen. initSubjectList has to run before any response arrives
 * because it creates subjectAdapter over the inherited subjectList. handleResponse later refills
 * that list and refreshes the adapter. The inner adapter binds each SubjectBean into a name line,
 * an info line and a nested list of amount rows. getRequestMethod decides both whether rows are
 * clickable and which set of amount rows is shown.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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

public class FinalCostAdjustFragment extends CostSubjectFragment {

    /**
     * Adds nothing to the inherited refresh; it only passes the subject up.
     */
    @Override
    public void refreshCostData(SubjectBean subjectBean) {
        super.refreshCostData(subjectBean);
    }

    @Override
    public void handleResponse(Message msg) {
        // Messages carrying any other object are ignored, so the list keeps its previous rows.
        if (msg.obj instanceof ShengDaCostInfoBean) {
            costInfo = (ShengDaCostInfoBean) msg.obj;
            ShengDaCostInfoBean.ResultBean costInfoBean = costInfo.getResult();
            // Clearing before adding replaces the rows rather than appending, so a repeated
            // response does not duplicate them.
            subjectList.clear();
            subjectList.addAll(costInfoBean.getSubjectList());
            subjectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initSubjectList() {
        struRecycler.setVisibility(View.GONE);
        listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new FinalCostSubjectAdapter(context, subjectList);
        listRecycler.setAdapter(subjectAdapter);
        // Rows get a click handler only when getRequestMethod returns exactly this name, so an
        // override returning another name leaves the list unclickable.
        if ("getFinalCostAdjust".equals(getRequestMethod())) {
            subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {
                    SubjectBean subject = subjectList.get(position);
                    Intent intent = new Intent(context, CostSubjectFragmentInfoActivity.class);
                    // The menu extra names the fragment the receiving activity should show; the
                    // subject travels both as an intent extra and inside the bundle.
                    intent.putExtra("menu", "FinalCostAdjustDetailFragment");
                    intent.putExtra("subjectBean", subject);
                    intent.putExtra("title", "目标成本调整");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("subject", subject);
                    JSONObject object = null;
                    try {
                        // Rebuilding from the string gives a separate object, so adding subjectID
                        // below leaves this fragment's own condObject unchanged.
                        object = new JSONObject(condObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    JsonHelper.putString(object, "subjectID", subject.getOid());
                    // The query, now carrying the tapped subject's oid as subjectID, is passed on
                    // as the cond string; putExtras merges this bundle with the extras set above.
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
    public void handleMessage2(Message msg) {

    }

    /**
     * The returned name also controls the click handler and the row layout choices in this class.
     */
    @Override
    public String getRequestMethod() {
        return "getFinalCostAdjust";
    }

    /**
     * The view fields hold the views of whichever row convert is currently binding.
     */
    public class FinalCostSubjectAdapter extends BaseRecyclerAdapter<SubjectBean> {
        TextView remarkView;
        RecyclerView itemRecycler;
        TextView subjectNameView;
        TextView infoView;

        public FinalCostSubjectAdapter(Context context, List<SubjectBean> datas) {
            super(context, R.layout.layout_cost_subject_adjust_item, datas);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SubjectBean subjectBean, int position) {
            subjectNameView = holder.getView(R.id.subjectNameTv);
            infoView = holder.getView(R.id.infoTv);
            itemRecycler = holder.getView(R.id.itemRecycler);
            remarkView = holder.getView(R.id.remarkTv);
            // The full name is HTML-escaped first so its own characters show literally; each
            // escaped ">>" separator then becomes an inline image, and a trailing image is added
            // unless the request name ends in Detail, with imageGetter resolving the sources.
            Spanned subject = Html.fromHtml(TextUtils.htmlEncode(subjectBean.getFullName()).replaceAll("&gt;&gt;", "&nbsp;<img src='2131624182' />&nbsp;&nbsp;") +
                    (getRequestMethod().endsWith("Detail") ? "" : "&nbsp;<img src='2131624139' />"), imageGetter, null);
            subjectNameView.setText(subject);
            // Fields are joined with triple tabs; accountClassify "A", apportionType "B", unit
            // "m2" and no gestor or hand date gives "A\t\t\tB(m2)\t\t\t" before the unit suffix.
            StringBuilder sbInfo = new StringBuilder();
            sbInfo.append(subjectBean.getAccountClassify() + "\t\t\t");
            sbInfo.append(subjectBean.getApportionType() + (TextUtils.isEmpty(subjectBean.getUnit()) ? "\t\t\t" : "(" + subjectBean.getUnit() + ")\t\t\t"));
            sbInfo.append((TextUtils.isEmpty(subjectBean.getGestor()) ? "" : subjectBean.getGestor() + "\t\t\t"));
            sbInfo.append((TextUtils.isEmpty(subjectBean.getHandDate()) ? "" : subjectBean.getHandDate() + "\t\t\t"));
            sbInfo.append("万元");
            // Null getters concatenate as the text "null", which this strips, so a null
            // accountClassify leaves only its separator.
            infoView.setText(sbInfo.toString().replaceAll("null", ""));
            itemRecycler = holder.getView(R.id.itemRecycler);
            List<DisplayValueBean> items = new ArrayList();
            // Each value is amount, tabs, then price "/" count, with "null" shown as 0.00;
            // targetCost "100", a null unit price and count "5" give "100\t\t0.00/5".
            items.add(new DisplayValueBean("", "调整前成本金额（单价/数量）"
                    , (subjectBean.getTargetCost() + "\t\t" + subjectBean.getOriginalUnitPrice() + "/" + subjectBean.getOriginalCount()).replaceAll("null", "0.00")));
            items.add(new DisplayValueBean("", "调整后目标成本（单价/数量）"
                    , (subjectBean.getTargetAndAlreadHappenCost() + "\t\t" + subjectBean.getCurrentUnitPrice() + "/" + subjectBean.getCurrentCount()).replaceAll("null", "0.00")));
            // Names ending in Detail show only this adjustment; others show this adjustment, the
            // running total and the adjustment count.
            if (getRequestMethod().endsWith("Detail")) {
                items.add(new DisplayValueBean("", "调整金额"
                        , ("" + subjectBean.getAdjustMentCost()).replaceAll("null", "0.00")));
            } else {
                items.add(new DisplayValueBean("", "调整金额（本次/累计/次数）"
                        , (subjectBean.getAdjustMentCost() + "/" + subjectBean.getAdjustMentCostTotal() + "/" + subjectBean.getAdjustMentCostCounts()).replaceAll("null", "0.00")));
            }
            // The nested list gets a new layout manager and adapter on every bind, so a recycled
            // row shows only the current subject's items.
            itemRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            itemRecycler.setAdapter(new DisplayValueAdapter(context, items));
            remarkView.setText(subjectBean.getRemark());
            remarkView.setVisibility(TextUtils.isEmpty(subjectBean.getRemark()) ? View.GONE : View.VISIBLE);
        }
    }
}
