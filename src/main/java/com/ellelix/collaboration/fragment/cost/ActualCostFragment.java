/*
 * Shows the actual cost analysis for a query condition: a pie chart of cost subjects, a list of
 * those subjects and a panel of display values. The condition comes either from the "cond"
 * argument in createView, which makes setupViews send the request at once, or later from
 * handleData, which replaces it and sends the request again. requestActualCost hands the condition
 * and handler to RequestUtils. On a CostHomeInfoBean, handleResponse refills both lists and
 * rebuilds the pie from one subject list, so each slice index matches its list position. Tapping a
 * slice or a row sets the adapter keyword, and a row tap also highlights the matching slice.
 */
package com.ellelix.collaboration.fragment.cost;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostActivity;
import com.ellelix.collaboration.adapter.CostSubjectAdapter;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.bean.CostHomeInfoBean;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.charts.IPieCharData;
import com.ellelix.collaboration.charts.PieChartHelper;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实际成本分析
 */
public class ActualCostFragment extends Base3Fragment {
    RecyclerView viewRecycler;
    PieChart viewPieChart;
    RecyclerView listRecycler;
    View allLiearLayout;
    private Context context;
    /**
     * Null until a condition arrives; while it is null, setupViews sends no request.
     */
    private JSONObject condition = null;//查询条件
    PieChartHelper pieHelper = null;
    private JSONArray paramArray = null;
    private CostHomeInfoBean homeInfo = new CostHomeInfoBean();
    private CostSubjectAdapter subjectAdapter;
    private List<CostHomeInfoBean.SubjectListBean> subjects = new ArrayList<>();
    private DisplayValueAdapter displayAdapter;
    private List<DisplayValueBean> displayValues = new ArrayList<>();
    //跳转到成本分析具体模块
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The row's subject is read from the tag stored under the clicked view's own id.
            CostHomeInfoBean.SubjectListBean data = (CostHomeInfoBean.SubjectListBean) v.getTag(v.getId());
            Intent intent = new Intent(context, CostActivity.class);
            JSONObject obj = null;
            try {
                // Copies the condition through its JSON text, so adding struId changes only the
                // copy sent to the next screen and not the condition reused by later requests.
                obj = new JSONObject(condition.toString());
                JsonHelper.putString(obj, "struId", data.getStruId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            intent.putExtra("cond", obj.toString());
            // The title depends on whether the tapped view is costLinear, so one listener serves
            // both kinds of click.
            intent.putExtra("title", v.getId() == R.id.costLinear ? "\u975e\u5408\u540c" : "\u5408\u540c");
            intent.putExtra("type", data.getTypename());
            startActivity(intent);
        }
    };

    @Override
    public View createView(LayoutInflater inflater) {
        context = getActivity();
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String cond = bundle.getString("cond");
                // A missing or malformed argument leaves condition null; the parse error is only
                // printed.
                condition = new JSONObject(cond);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_actual_cost, null);

    }

    //请求成本分析的数据
    public void requestActualCost() {
        // A new one-element array holding the current condition is built for each request, so a
        // condition replaced by handleData is the one sent.
        paramArray = new JSONArray();
        paramArray.put(this.condition);
        RequestUtils.request(context, "getProjectActualCostAnalysis", paramArray, homeInfo, handler, true);
    }

    @Override
    public View getCaptureView() {
        return allLiearLayout;
    }

    @Override
    public void handleResponse(Message msg) {
        if (msg.obj instanceof CostHomeInfoBean) {
            // Hidden first and shown again below only when the subject list is non-empty, so an
            // empty result keeps the display panel hidden even if display values arrived.
            viewRecycler.setVisibility(View.GONE);
            homeInfo = (CostHomeInfoBean) msg.obj;
            displayValues.clear();
            if (homeInfo.getResult() != null && homeInfo.getResult().getDisplayLists() != null) {
                displayValues.addAll(homeInfo.getResult().getDisplayLists());
            }
            displayAdapter.notifyDataSetChanged();
            // temp feeds both the list and the pie, so subjects.get(i) and pie entry i describe
            // the same subject; the row click below relies on that.
            List<CostHomeInfoBean.SubjectListBean> temp = new ArrayList<>();
            subjects.clear();
            if (homeInfo.getResult() != null && homeInfo.getResult().getSubjectList() != null) {
                temp.addAll(homeInfo.getResult().getSubjectList());
            }
            subjects.addAll(temp);
            // Resets the selection because positions from the previous result no longer point at
            // the same subjects.
            subjectAdapter.setSelectedPosition(-1);
            if (subjects.size() > 0) {
                viewRecycler.setVisibility(View.VISIBLE);
            }
            subjectAdapter.notifyDataSetChanged();

            PieData pieData = pieHelper.buildPieData(new ArrayList<IPieCharData>(temp));
            PieDataSet dataSet = (PieDataSet) pieData.getDataSet();
            //是否显示环形区域上的对应值？
            dataSet.setDrawValues(true);
            dataSet.setUsingSliceColorAsValueLineColor(true);
            viewPieChart.clear();
            viewPieChart.setData(pieData);
            viewPieChart.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage2(Message msg) {

    }

    @Override
    protected void setupViews(View view) {
        pieHelper = new PieChartHelper(viewPieChart);
        viewPieChart.getLegend().setEnabled(false);
        viewPieChart.setRotationEnabled(true);
        viewPieChart.setHighlightPerTapEnabled(true);
        viewPieChart.setExtraOffsets(5, 5, 5, 5);
        viewPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                // The slice label becomes the adapter keyword, and deselecting passes null. The
                // row click below sets the keyword from the subject name, so slice taps and row
                // taps act alike.
                subjectAdapter.setKeyword(pieEntry.getLabel());
            }

            @Override
            public void onNothingSelected() {
                subjectAdapter.setKeyword(null);
            }
        });
        listRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        subjectAdapter = new CostSubjectAdapter(context, this.subjects);
        subjectAdapter.setItemClickListener(this.itemClickListener);
        subjectAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                CostHomeInfoBean.SubjectListBean data = subjects.get(position);
                // Highlights the pie entry at x = position in data set 0, which lines up because
                // the pie was built from subjects in the same order; tapping row 2 highlights the
                // third slice.
                Highlight highlight = new Highlight(position, data.getValue().floatValue(), 0);
                viewPieChart.highlightValue(highlight);
                subjectAdapter.setKeyword(data.getName());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        listRecycler.setAdapter(subjectAdapter);
        listRecycler.setHasFixedSize(true);
        listRecycler.setNestedScrollingEnabled(false);

        viewRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        displayAdapter = new DisplayValueAdapter(context, this.displayValues);
        viewRecycler.setAdapter(displayAdapter);
        viewRecycler.setVisibility(View.GONE);

        // Without a condition from the arguments, the first request waits for handleData.
        if (condition != null) {
            requestActualCost();
        }
    }

    @Override
    public void loadData() {

    }


    @Override
    public void handleData(Object data) throws Exception {
        super.handleData(data);
        if (data instanceof JSONArray) {
            this.paramArray = (JSONArray) data;
            // Only the first element is used as the condition. An empty array, or a non-object in
            // that slot, throws JSONException to the caller before any request is sent.
            this.condition = paramArray.getJSONObject(0);
            requestActualCost();
        }
    }
}
