/*
 * Binds each PieCharData item to a legend row of the layout_chart_mark_item layout through
 * BaseRecyclerAdapter, showing a colored circle, the item's name and its formatted value with an
 * optional count.
 */
package com.ellelix.collaboration.charts;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.weight.CircleView;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.util.List;

public class PieChartMarkAdapter extends BaseRecyclerAdapter<PieCharData> {
    private TextView nameText;
    private TextView valueText;
    /**
     * These fields are overwritten on every bind, so they refer to the views of the most recently
     * bound row.
     */
    private CircleView circleView;

    public PieChartMarkAdapter(Context context, List<PieCharData> list) {
        super(context, R.layout.layout_chart_mark_item, list);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, PieCharData item, int position) {
        nameText = (TextView) holder.getView(R.id.nameTv);
        valueText = (TextView) holder.getView(R.id.valueTv);
        circleView = (CircleView) holder.getView(R.id.circleIv);
        String color = item.getColor();
        String name = item.getName();
        String value = String.valueOf(item.getValue());
        nameText.setText(name);
        nameText.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        // An empty count is treated as zero; a non-numeric count makes Integer.valueOf throw
        // NumberFormatException.
        int count = TextUtils.isEmpty(item.getCount()) ? 0 : Integer.valueOf(item.getCount());
        // The count is appended in parentheses only when positive; a count of 3 gives the
        // formatted value followed by (3).
        valueText.setText(NumberFormatter.formatAmount(value) + (count > 0 ? "(" + count + ")" : ""));
        circleView.setColor(color);
        // The color string must be one Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        valueText.setTextColor(Color.parseColor(color));//数字颜色与圆形颜色一致
    }
}
