/*
 * Turns each character group into a list row that holds a name, a pie chart and a three-column
 * colour key. convert builds one pie slice and one key cell per entry of the group's items. The
 * nested CharacterItemAdapter fills the key cells and stores each item as a tag on its cell view.
 * The click listener that convert attaches reads that tag back to show a popup with the item's
 * count and rounded rate, and tapping a slice shows a toast with its label and value.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CharacterInfoBean;
import com.ellelix.collaboration.charts.PieChartHelper;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.PopupHelper;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CharacterPieAdapter extends CommonListAdapter<CharacterInfoBean.CharacterBean> {
    /**
     * These three fields are reassigned on every convert call, so they only ever point at the
     * views of the row bound most recently.
     */
    private TextView nameView;
    private RecyclerView gridView;
    private PieChart pieChart;
    public CharacterPieAdapter(Context context, List<CharacterInfoBean.CharacterBean> mDatas) {
        super(context, mDatas, R.layout.layout_character_item);
    }

    @Override
    public void convert(CommonHolder holder, CharacterInfoBean.CharacterBean item) {
        nameView = (TextView) holder.getView(R.id.nameTv);
        gridView = (RecyclerView) holder.getView(R.id.gridView);
        pieChart = (PieChart) holder.getView(R.id.pieChart);
        nameView.setText(item.getName());

        PieChartHelper pieHelper = new PieChartHelper(pieChart);
        ArrayList<PieEntry> datas = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        List<CharacterInfoBean.ItemsBean> items = item.getItems();
        // Each item becomes one slice, using its rate as the value and its name as the label. Its
        // colour is added at the same index, so slices and colours stay paired by position;
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        for (int i = 0; i < items.size(); i++) {
            CharacterInfoBean.ItemsBean bean = items.get(i);
            datas.add(new PieEntry(bean.getRate(), bean.getName()));
            colors.add(Color.parseColor(bean.getColor()));
        }
        // The chart's own legend is switched off; the grid below shows a swatch and a name for
        // each item instead.
        pieChart.getLegend().setEnabled(false);//不显示示例
        pieHelper.setPieData(datas, colors);
        gridView.setVisibility(View.VISIBLE);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry entry = (PieEntry) e;
                // The toast text is the slice label, "-", the value and "%"; for example, label A
                // with value 25 shows "A-25.0%".
                ToastUtils.showToast(entry.getLabel() + "-" + entry.getValue() + "%", context);
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // With three columns, a group of seven items fills three grid rows: 3, then 3, then 1.
        gridView.setLayoutManager(new GridLayoutManager(context, 3));
        BaseRecyclerAdapter<CharacterInfoBean.ItemsBean> adapter = new CharacterItemAdapter(context, item.getItems());
        gridView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tag key here must match the one that CharacterItemAdapter.convert uses when
                // it stores the item on the cell view; otherwise this read returns null.
                CharacterInfoBean.ItemsBean item = (CharacterInfoBean.ItemsBean) view.getTag(R.layout
                        .layout_character_item_item);

                int[] location = new int[2];
                view.getLocationOnScreen(location);

                DebugLog.warn(item.getName(), item.getCnt() + "---" + item.getRate());
                // The rate is rounded half-up to two decimals before it is shown, so a rate near
                // 33.3333 appears as 33.33%. The popup is placed at the tapped cell's position on
                // screen.
                PopupHelper.showInfoPopup(view, location[0], location[1], context, item.getName() + "\n数量:" + item
                        .getCnt() + "\n占比:" + new BigDecimal(item
                        .getRate()).setScale(2, BigDecimal.ROUND_HALF_UP) + "%");
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                // Returning false leaves long presses unconsumed, so they fall through to the
                // default handling.
                return false;
            }
        });
    }

    /**
     * Fills one key cell per item, with a colour swatch and a name. The whole item is stored on
     * the cell view under the layout id so that the enclosing adapter's click listener can recover
     * it.
     */
    public static class CharacterItemAdapter extends BaseRecyclerAdapter<CharacterInfoBean.ItemsBean> {

        private View colorView;
        private TextView nameView;

        public CharacterItemAdapter(Context context, List<CharacterInfoBean.ItemsBean> dataSet) {
            super(context, R.layout.layout_character_item_item, dataSet);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, CharacterInfoBean.ItemsBean item, int
                position) {
            colorView = holder.getView(R.id.colorView);
            nameView = (TextView) holder.getView(R.id.nameTv);

            colorView.setBackgroundColor(Color.parseColor(item.getColor()));
            nameView.setText(item.getName());
            holder.getItemView().setTag(R.layout.layout_character_item_item,item);

        }

    }

}
