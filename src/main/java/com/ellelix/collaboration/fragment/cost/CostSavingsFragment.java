/*
 * Shows target savings per subject as a vertical list of cards, built on CostSubjectFragment with
 * its own request method, response handling and adapter. handleResponse fills subjectList with the
 * subjects from a ShengDaCostInfoBean reply. The adapter renders each subject as a name, an
 * attribute line, two amount tiles and an optional remark. A row opens a detail screen only when
 * getRequestMethod returns getCostTargetSavings. That screen receives the current condition plus
 * the subject's oid, so a subclass with another request method shows plain rows.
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

public class CostSavingsFragment extends CostSubjectFragment {

	@Override
	public void refreshCostData(SubjectBean newBean) {
		super.refreshCostData(newBean);
	}

	@Override
	public void handleResponse(Message msg) {
		Object obj = msg.obj;
		// Other reply types are ignored. The list is cleared before adding, so each reply replaces
		// the earlier rows.
		if (obj instanceof ShengDaCostInfoBean) {
			costInfo = (ShengDaCostInfoBean) msg.obj;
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
	public void initSubjectList() {
		struRecycler.setVisibility(View.GONE);
		listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
		subjectAdapter = new SavingsAdapter(context, subjectList);
		listRecycler.setAdapter(subjectAdapter);
		// This is an exact match on the method name, so the detail subclass, whose method name
		// differs, gets no click handler.
		if ("getCostTargetSavings".equals(getRequestMethod()))
			subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
				@Override
				public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int pos) {
					return false;
				}

				@Override
				public void onItemClick(View view, RecyclerView.ViewHolder holder, int pos) {
					SubjectBean subjectBean = subjectList.get(pos);
					Intent intent = new Intent(context, CostSubjectFragmentInfoActivity.class);
					// Tells the detail screen to show CostSavingsDetailFragment for this subject.
					intent.putExtra("menu", "CostSavingsDetailFragment");
					intent.putExtra("subjectBean", subjectBean);
					intent.putExtra("title", "目标节余明细");
					Bundle bundle = new Bundle();
					bundle.putSerializable("subject", subjectBean);
					JSONObject cond = null;
					try {
						// Building a new JSONObject from the string gives a copy of condObject, so
						// adding subjectID below leaves the shared condition unchanged.
						cond = new JSONObject(condObject.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// Adds the tapped subject's oid to the copy under the subjectID key.
					JsonHelper.putString(cond, "subjectID", subjectBean.getOid());
					bundle.putString("cond", cond.toString());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
	}

	@Override
	public String getRequestMethod() {
		return "getCostTargetSavings";
	}

	public class SavingsAdapter extends BaseRecyclerAdapter<SubjectBean> {

		TextView nameTv, infoTv, remarkTv;
		RecyclerView itemRecycler;

		public SavingsAdapter(Context context, List<SubjectBean> dataSource) {
			super(context, R.layout.layout_cost_subject_adjust_item, dataSource);
		}

		@Override
		protected void convert(RecyclerViewHolder vh, SubjectBean item, int position) {
			nameTv = (TextView) vh.getView(R.id.subjectNameTv);
			infoTv = (TextView) vh.getView(R.id.infoTv);
			itemRecycler = (RecyclerView) vh.getView(R.id.itemRecycler);
			remarkTv = (TextView) vh.getView(R.id.remarkTv);
			// Renders the name the same way as the warning list, plus a trailing icon. A method
			// name ending in Detail omits the icon, matching the rows that have no click action.
			String tar = TextUtils.htmlEncode(item.getFullName()).replaceAll("&gt;&gt;", "&nbsp;<img src='2131624182' />&nbsp;&nbsp;") + (getRequestMethod().endsWith("Detail") ? "" : "&nbsp;<img src='2131624139' />");

			Spanned spanned = Html.fromHtml(tar
					, imageGetter, null);
			nameTv.setText(spanned);

			// Optional parts add nothing when empty, though an empty unit still leaves a tab gap.
			// The line ends with the ten-thousand-yuan unit, and null attributes are removed
			// below.
			String sb = item.getAccountClassify() + "\t\t\t" + item.getApportionType() + (TextUtils.isEmpty(item.getUnit()) ? "\t\t\t" : "(" + item.getUnit() + ")\t\t\t") + (TextUtils.isEmpty(item.getGestor()) ? "" : item.getGestor() + "\t\t\t") + (TextUtils.isEmpty(item.getHandDate()) ? "" : item.getHandDate() + "\t\t\t") + "万元";

			infoTv.setText(sb.replaceAll("null", ""));
			itemRecycler = (RecyclerView) vh.getView(R.id.itemRecycler);
			List<DisplayValueBean> beanList = new ArrayList<>();
			// Savings are paired with the expected rate as amount/rate, and null parts read 0.00.
			beanList.add(new DisplayValueBean("", "本期节余", (item.getSavings() + "/" + item.getExpectOutBalanceRate()).replaceAll("null", "0.00")));
			beanList.add(new DisplayValueBean("", "本期超支", item.getOverspending().replaceAll("null", "0.00")));
			itemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
			itemRecycler.setAdapter(new DisplayValueAdapter(context, beanList));
			remarkTv.setText(item.getExpectFinalDiffRemark());
			// The remark row takes up space only when the remark is non-empty.
			remarkTv.setVisibility(!TextUtils.isEmpty(item.getExpectFinalDiffRemark()) ? View.VISIBLE : View.GONE);
		}
	}
}
