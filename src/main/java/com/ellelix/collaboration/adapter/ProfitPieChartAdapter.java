/*
 * Shows one row per company with its name, realized profit and a two-slice pie for the profit
 * completion rate. getView parses the rate text into an integer percent and clamps it to 0 through
 * 100. buildPieData gets a completed share and a remaining share that always add up to 100, and
 * setupChart then styles the chart, attaches that data and starts the animation. The label beside
 * the chart shows the unclamped integer, so a missing or unparsable rate reads "0%", with the
 * whole pie in the remaining slice.
 */
package com.ellelix.collaboration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.CompanyProfitBean;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfitPieChartAdapter extends BaseAdapter {
	private List<CompanyProfitBean.ResultBean> results;
	private Context context;
	private CompanyProfitBean.ResultBean currentResult;

	public ProfitPieChartAdapter(List<CompanyProfitBean.ResultBean> results, Context context) {
		this.results = results;
		this.context = context;
	}

	/**
	 * Called on every bind, recycled rows included, so the chart is set up and animated again each
	 * time a row is shown.
	 */
	private void setupChart(PieChart pieChart, PieData pieData) {
		// 内圆半径
		pieChart.setHoleRadius(0);
		// 设置饼中心的文字
		pieChart.setCenterText("");
		// 不显示饼图右下角的描述文字
		pieChart.getDescription().setEnabled(false);
		// 是否绘制中间圆的文本
		pieChart.setDrawCenterText(false);
		// 是否绘制饼图的内圆,false则是饼图,否则为圆环
		pieChart.setDrawHoleEnabled(false);
		// 初始旋转角度
		pieChart.setRotationAngle(-90);
		// 是否可以通过触摸手动旋转
		pieChart.setRotationEnabled(false);
		// 是否显示百分比
		pieChart.setUsePercentValues(true);
		// The two values always sum to 100, so the percentage mode set above gives the same
		// numbers as the raw values.
		pieChart.setData(pieData);
		// 设置右下角图注
		Legend legend = pieChart.getLegend();
		// 是否显示图注内容
		legend.setEnabled(false);
		// 禁用饼图
		pieChart.setEnabled(false);
		// 设置展示动画
		pieChart.animateXY(1000, 1000);
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return results != null ? results.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return results.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PieViewHolder pieViewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(context).inflate(R.layout.listview_chartitem_white, parent, false);
			pieViewHolder = new PieViewHolder();
			pieViewHolder.titleTv = (TextView) convertView.findViewById(R.id.chartitem_white_title);
			pieViewHolder.profitNameTv = (TextView) convertView.findViewById(R.id.white_xsje_name);
			pieViewHolder.profitTv = (TextView) convertView.findViewById(R.id.white_xsje);
			pieViewHolder.rateNameTv = (TextView) convertView.findViewById(R.id.white_xsmj_name);
			pieViewHolder.rateTv = (TextView) convertView.findViewById(R.id.white_xsmj);
			pieViewHolder.pieChart = (PieChart) convertView.findViewById(R.id.chartitem_white_piechart);
			// The text the chart shows while it has no data set.
			pieViewHolder.pieChart.setNoDataText("暂无数据");
			convertView.setTag(pieViewHolder);
			AutoUtils.autoSize(convertView);
		} else {
			pieViewHolder = (PieViewHolder) convertView.getTag();
		}
		currentResult = results.get(position);
		pieViewHolder.titleTv.setText(currentResult.getComName());
		pieViewHolder.profitNameTv.setText("利润实现");
		// A null profit shows "0万元" in place of a value.
		pieViewHolder.profitTv.setText(currentResult.getRealizedProfit() != null ? currentResult.getRealizedProfit() : "0万元");
		pieViewHolder.rateNameTv.setText("利润完成率");
		// Stays 0 when the rate is null or fails to parse, which also makes the label below read
		// "0%".
		int integerRate = 0;
		if(currentResult.getCompletionRate() != null){
			// "%" is removed before parsing, e.g. "85.5%" becomes 85.5. Text that is still not a
			// number leaves the rate at 0.
			try {
				integerRate = NumberFormatter.toInt(Double.valueOf(currentResult.getCompletionRate().replace("%","")));
			} catch (NumberFormatException e) {
				integerRate = 0;
			}
			// Clamps the pie: a rate of 120 gives slices 100 and 0, while the label below still
			// reads "120%".
			if(integerRate > 100){
				setupChart(pieViewHolder.pieChart, buildPieData(100, 0));
			}else if(integerRate > 0){
				// For example, 60 gives slices 60 and 40.
				setupChart(pieViewHolder.pieChart, buildPieData(integerRate, 100 - integerRate));
			}else{
				// Zero and negative rates put the whole pie in the remaining slice; -5 gives 0 and
				// 100, though the label reads "-5%".
				setupChart(pieViewHolder.pieChart, buildPieData(0, 100));
			}
		}else {
			setupChart(pieViewHolder.pieChart, buildPieData(0, 100));
		}
		// Prints the parsed integer, not the clamped slice value.
		pieViewHolder.rateTv.setText(integerRate + "%");
		return convertView;
	}

	private PieData buildPieData(float sold, float unSold) {
		ArrayList<PieEntry> entries = new ArrayList<>();
		// Entry order sets colour order: the first (completed) slice gets R.color.bg and the
		// second (remaining) slice gets R.color.blue2.
		entries.add(new PieEntry(sold, 0));
		entries.add(new PieEntry(unSold, 1));

		PieDataSet pieDataSet = new PieDataSet(entries, "");
		// 设置饼状Item之间的间隙
		pieDataSet.setSliceSpace(0f);
		// Returning an empty string hides the value label on every slice.
		pieDataSet.setValueFormatter(new ValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
				return "";
			}
		});

		ArrayList<Integer> colors = new ArrayList<>();
		colors.add(context.getResources().getColor(R.color.bg));
		colors.add(context.getResources().getColor(R.color.blue2));

		pieDataSet.setColors(colors);
		// 选中态多出的长度
		pieDataSet.setSelectionShift(0f);
		// A new PieData is built per bind, so charts on recycled rows never share data objects.
		PieData pieData = new PieData();
		pieData.setDataSet(pieDataSet);
		return pieData;
	}

	private static final class PieViewHolder {
		private TextView titleTv; // title
		private TextView profitNameTv; // 利润实现 文字
		private TextView profitTv; // 利润实现 数值
		private TextView rateNameTv; // 利润完成率 文字
		private TextView rateTv; // 利润完成率 百分比
		private PieChart pieChart; // 饼状图
	}
}
