/*
 * Marker shown over a chart at a highlighted point, filling a vertical list with the PieCharData
 * items a listener supplies for that point. The close icon clears all highlights, which hides the
 * marker.
 */
package com.ellelix.collaboration.charts;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.hanweite.rimcould.R;

import java.util.ArrayList;
import java.util.List;

public class CustomMarkView extends MarkerView  {

    private ImageView closeImage;
    private RecyclerView recyclerView;




    /**
     * Optional source of the list items; when it is null, the list is shown empty.
     */
    private OnCustomMarkViewRefreshListener refreshListener;


    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     */
    public CustomMarkView(Context context) {
        super(context, R.layout.layout_chart_markview);
        TextView text= findViewById(R.id.nameTv);
        closeImage=findViewById(R.id.closeIv);
        closeImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // highlightValues(null) clears the chart's selection instead of hiding this view
                // directly.
                getChartView().highlightValues(null);
            }
        });
        recyclerView=findViewById(R.id.recycler);

    }

    // ➋ 设置内容，给第三方一个接口，用以监听拿到数据
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        List<PieCharData> pieData=new ArrayList<>();
        if (refreshListener != null) {
            // The listener's list is used as returned; with no listener, the list stays empty.
            pieData = refreshListener.getPieData(e, highlight);
        }
        // A new layout manager and a new adapter are created on each refresh, replacing the
        // previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        PieChartMarkAdapter markAdapter=new PieChartMarkAdapter(getContext(),pieData);
        recyclerView.setAdapter(markAdapter);
        super.refreshContent(e, highlight);
    }

    public void setOnCustomMarkViewRefreshListener(OnCustomMarkViewRefreshListener refreshListener){
        this.refreshListener = refreshListener;
    }
    public interface OnCustomMarkViewRefreshListener{
        List<PieCharData> getPieData(Entry e, Highlight highlight);
    }

}
