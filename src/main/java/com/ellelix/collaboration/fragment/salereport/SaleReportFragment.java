/*
 * Sale report screen: the user picks a date range, the range is sent as a query to
 * getProjectSaleReport, and the reply is shown as two arc progress bars, four total labels and a
 * sectioned list. setupViews configures the inherited drawer, title and date widgets, then either
 * replays a stored condition or runs submitQuery. submitQuery builds a condition, gives it to the
 * filter adapter and passes it to handleData, which sends the request. The reply arrives in
 * handleResponse, which fills the views. Date presets come from two parallel arrays, and a month
 * start day shifts the bounds of month-based ranges.
 */
package com.ellelix.collaboration.fragment.salereport;

import android.graphics.Bitmap;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.SaleDailyReportBean;
import com.ellelix.collaboration.bean.SaleReportBean;
import com.ellelix.collaboration.fragment.ProjectDateViewFragment;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.weight.ColorArcProgressBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleReportFragment extends ProjectDateViewFragment {
    LinearLayout listContainer;
    ImageView filterIv;
    ImageView itemIcon;
    TextView itemName;
    ColorArcProgressBar saleProgressBar;
    TextView salePlanTv;
    TextView saleFinishTv;
    ColorArcProgressBar paymentProgressBar;
    TextView paymentPlanTv;
    TextView paymentFinishTv;
    RecyclerView saleRecycler;

    /**
     * Replaced in createView from BaseApplication; passed to DateUtils2 and returned by
     * getDateOffset, so month ranges begin on this day.
     */
    int monthStartDay = 25;

    /**
     * Parallel to dateKeys: label i pairs with key i. The loop in getDateItems runs over
     * dateKeys.length and indexes this array, so both must keep the same length.
     */
    private String[] dateLabels = new String[]{"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年", "全部"};
    private String[] dateKeys = new String[]{"today", "yesterday", "thisWeek", "lastWeek", "thisMonth", "lastMonth", "thisQuarter", "lastQuarter", "thisYear", "lastYear", "none"};
    private SaleDailyReportBean saleDaily = new SaleDailyReportBean();
    private SaleReportBean saleReport = new SaleReportBean();

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_salereport, null);
        // Read here so the value is in place before setupViews and getDateItems use it.
        monthStartDay = BaseApplication.saleReportMonthStartDay;
        return view;
    }


    @Override
    protected void setupViews(View rootView) {
        super.setupViews(rootView);
        // Only the exact string "false" hides the charts; null or any other value leaves them
        // visible.
        if ("false".equals(BaseApplication.getUiBean().getSalesReportChars())){
            rootView.findViewById(R.id.saleReportLinear).setVisibility(View.GONE);
        }
        filterType = "date";
        initFilterAdapter();
        saleRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        titleText.setText("销售报表");
        titleRight.setBackgroundResource(R.mipmap.icon_share_normal);
        titleRight.setVisibility(View.VISIBLE);
        DatePickerUtils.setupYearMonthDayWheels(datePicker, context, this);
        startLinear.setVisibility(View.VISIBLE);
        endLinear.setVisibility(View.VISIBLE);
        yearMonthLinear.setVisibility(View.GONE);
        // A condition that is already held is replayed instead of the default query; exceptions
        // are printed and swallowed.
        if (condition != null) {
            try {
                handleData(condition);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            submitQuery();// 默认查询
        }
    }

    @Override
    public void handleResponse(Message msg) {
        Object obj = msg.obj;
        if (obj instanceof SaleReportBean) {
            saleReport = (SaleReportBean) obj;
            // The rates go straight to the arc bars, and the four totals are shown with a 万
            // (ten-thousand) unit suffix.
            float saleRate = saleReport.getResult().getTotalInfo().getSaleAmountRate();
            float backRate = saleReport.getResult().getTotalInfo().getBackAmountRate();
            saleProgressBar.setCurrentValues(saleRate);
            paymentProgressBar.setCurrentValues(backRate);
            saleFinishTv.setText("销售完成\t" + saleReport.getResult().getTotalInfo().getTotalActualSaleAmount() + "万");
            salePlanTv.setText("销售计划\t" + saleReport.getResult().getTotalInfo().getTotalSaleAmount() + "万");
            paymentFinishTv.setText("回款完成\t" + saleReport.getResult().getTotalInfo().getTotalActualBackAmount() + "万");
            paymentPlanTv.setText("回款计划\t" + saleReport.getResult().getTotalInfo().getTotalBackAmount() + "万");
            // A new adapter is set on each reply, replacing the previous list rather than
            // appending to it.
            SalesDailyFragment.SectionAdapter adapter = new SalesDailyFragment.SectionAdapter(context, saleReport.getResult().getSaleData());
            saleRecycler.setAdapter(adapter);

        }
    }

    @Override
    public List<Bitmap> getBitmapList() {
        List<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(ScreenshotUtils.bitmapOfView(getActivity(), allLiearLayout));
        bitmaps.add(ScreenshotUtils.bitmapOfView(getActivity(), listContainer));
        return bitmaps;
    }

    @Override
    public List getCompanyInfos() {
        return BaseApplication.saleCompanys;
    }

    @Override
    public JSONObject buildCondition() {
        JSONObject condition = super.buildCondition();
        JsonHelper.getString(condition, "date");
        // The condition's type value is copied under menuCode.
        JsonHelper.putString(condition, "menuCode", JsonHelper.getString(condition, "type"));
        return condition;
    }

    @Override
    public String getWatermark() {
        // Gives a caption of the form "<selected label> <beginDate>至<endDate>", read from the held
        // condition.
        return selectedText + " " + JsonHelper.getString(condition, "beginDate") + "至" + JsonHelper.getString(condition, "endDate");
    }

    @Override
    public void submitQuery() {
        JSONObject condition = buildCondition();
        // The filter adapter gets the same condition, so what it shows matches what is queried.
        filterAdapter.setCondition(condition);
        try {
            handleData(condition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<KeyValueBean> getDateItems() {
        List<KeyValueBean> items = new ArrayList<>();
        // The preference holds a label, not a key; with the default "本月", index 4 is selected,
        // which maps to key thisMonth. If no label matches, no index is selected.
        String defaultDate = PrefUtils.getValue(context, "defaultDate", "本月");
        selectedDateIndexes.clear();
        for (int i = 0; i < dateKeys.length; i++) {
            items.add(new KeyValueBean(dateKeys[i], dateLabels[i]));
            if (defaultDate.equals(dateLabels[i])) {
                selectedDateIndexes.add(i);
            }
        }
        // The popup dates come from the same label and month start day, so they agree with the
        // selected preset.
        popStartDate.setText(DateUtils2.getStartDate(defaultDate, monthStartDay));
        popEndDate.setText(DateUtils2.getEndDate(defaultDate, monthStartDay));
        return items;
    }

    @Override
    public int getDateOffset() {
        return monthStartDay;
    }

    @Override
    public List<KeyValueBean> getSaleItems() {
        return new ArrayList<>();
    }

    @Override
    public int getProjectSelectMode() {
        return 1000;
    }

    @Override
    public String getModuleCode() {
        return "3";
    }



    @Override
    public boolean isFilterEnabled() {
        return false;
    }

    @Override
    public void loadData() {

    }

    /**
     * Left empty; the report reply is handled in handleResponse instead.
     */
    @Override
    public void handleMessage2(Message msg) {
    }

    @Override
    public void handleData(Object obj) throws Exception {
        super.handleData(obj);
        if (obj instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) obj;
            JSONArray params = new JSONArray();
            // startDate is copied under beginDate, the key getWatermark reads; the object is
            // changed in place, so the caller's condition carries it too.
            JsonHelper.putString(jsonObject, "beginDate", JsonHelper.getString(jsonObject, "startDate"));
            // The request sends a JSON array holding this one condition, parses into saleReport
            // and replies to the inherited handler; data that is not a JSONObject sends nothing.
            params.put(jsonObject);
            RequestUtils.request(context, "getProjectSaleReport", params, saleReport, handler, true);
        }
    }

}
