/*
 * Shows over-budget warnings as a vertical list of subject cards, reusing CostSubjectFragment with
 * its own request method and adapter. initSubjectList hides the structure list and attaches
 * OverWarnAdapter to the inherited subjectList. getRequestMethod returns the server method name
 * for the parent to call. Each card shows the subject path, a line of attributes and six amount
 * tiles in two columns.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.SubjectBean;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CostOverWarnFragment extends CostSubjectFragment {
	@Override
	public void initSubjectList() {
		struRecycler.setVisibility(View.GONE);
		listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

		// The adapter wraps the inherited subjectList, so its rows follow whatever that list holds
		// when the adapter is notified.
		subjectAdapter = new OverWarnAdapter(context, subjectList);
		listRecycler.setAdapter(subjectAdapter);
	}

	@Override
	public String getRequestMethod() {
		return "getOutBalanceWarn";
	}

	public class OverWarnAdapter extends BaseRecyclerAdapter<SubjectBean> {

		/**
		 * These are reassigned for each bound row, so they hold only the views of the last row
		 * converted.
		 */
		TextView nameTv, infoTv, remarkTv;
		RecyclerView itemRecycler;

		public OverWarnAdapter(Context context, List<SubjectBean> dataSource) {
			super(context, R.layout.layout_cost_subject_adjust_item, dataSource);
		}

		@Override
		protected void convert(RecyclerViewHolder vh, SubjectBean item, int position) {
			nameTv = (TextView) vh.getView(R.id.subjectNameTv);
			infoTv = (TextView) vh.getView(R.id.infoTv);
			itemRecycler = (RecyclerView) vh.getView(R.id.itemRecycler);
			remarkTv = (TextView) vh.getView(R.id.remarkTv);
			// The name is HTML-encoded first, so its own characters show literally and >> becomes
			// &gt;&gt;. That is then replaced by spaced inline image tags resolved through
			// imageGetter. For example, A>>B renders as A, an icon, then B.
			Spanned spanned = Html.fromHtml(TextUtils.htmlEncode(item.getFullName()).replaceAll("&gt;&gt;", "&nbsp;<img src='2131624182' />&nbsp;&nbsp;")
					, imageGetter, null);
			nameTv.setText(spanned);

			// Optional parts add nothing when empty, though an empty unit still leaves a tab gap.
			// A unit of m2 gives Type(m2). The line ends with the ten-thousand-yuan unit.
			String sb = item.getAccountClassify() + "\t\t\t" + item.getApportionType() + (TextUtils.isEmpty(item.getUnit()) ? "\t\t\t" : "(" + item.getUnit() + ")\t\t\t") + (TextUtils.isEmpty(item.getGestor()) ? "" : item.getGestor() + "\t\t\t") + (TextUtils.isEmpty(item.getHandDate()) ? "" : item.getHandDate() + "\t\t\t") + "万元";

			// Null attributes are concatenated as the text null and are removed here.
			infoTv.setText(sb.replaceAll("null", ""));
			itemRecycler = (RecyclerView) vh.getView(R.id.itemRecycler);
			List<DisplayValueBean> beanList = new ArrayList<>();
			beanList.add(new DisplayValueBean("", "目标成本", item.getFinalCost().replaceAll("null", "0.00")));
			beanList.add(new DisplayValueBean("", "累计已发生", item.getHappenCost().replaceAll("null", "0.00")));
			// Paired values show as amount/scale, with a missing half shown as 0.00. For example,
			// a null amount with a scale of 80% gives 0.00/80%.
			beanList.add(new DisplayValueBean("", "预警控制", (item.getPreWarnAmount() + "/" + item.getPreWarnScale()).replaceAll("null", "0.00")));
			beanList.add(new DisplayValueBean("", "预警超支", (item.getPreWarnOut() + "/" + item.getPreWarnOutRate()).replaceAll("null", "0.00")));
			beanList.add(new DisplayValueBean("", "禁止控制", (item.getForbidAmount() + "/" + item.getForbidScale()).replaceAll("null", "0.00")));
			beanList.add(new DisplayValueBean("", "目标超支", (item.getForbidOut() + "/" + item.getForbidOutRate()).replaceAll("null", "0.00")));
			// Two columns lay the six tiles out in three rows.
			itemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
			itemRecycler.setAdapter(new DisplayValueAdapter(context, beanList));
			// Warning cards carry no remark.
			remarkTv.setVisibility(View.GONE);
		}
	}
}
