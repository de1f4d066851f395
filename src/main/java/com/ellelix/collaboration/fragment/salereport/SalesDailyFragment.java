/*
 * Shows a one-day sales report per project, as collapsible project rows that each hold a list of
 * sections, and each section holds a two-column grid of values. A query starts in setupViews or
 * submitQuery, passes through buildCondition and reaches handleData, which reshapes the condition
 * and sends the getSaleHomeII request. The answer comes back through the inherited handler into
 * handleResponse, which rebuilds every row in listContainer. The filters for group, salesperson
 * and format are registered in setupViews, and the format options are refilled in place each time
 * a company is picked.
 */
package com.ellelix.collaboration.fragment.salereport;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.DisplayValueAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.DisplayValueBean;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.SaleDailyReportBean;
import com.ellelix.collaboration.fragment.ProjectDateViewFragment;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.weight.recycler.BaseRecyclerAdapter;
import com.ellelix.collaboration.weight.recycler.holder.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SalesDailyFragment extends ProjectDateViewFragment {

    /**
     * Format filter options. setupViews hands this same list instance to the format FilterBean, so
     * onCompanySelected refills it in place instead of replacing it.
     */
    private List<KeyValueBean> formatItems = new ArrayList<>();
    private SaleDailyReportBean reportBean = new SaleDailyReportBean();
    

    @Override
    public int getProjectSelectMode() {
        return 1000;
    }

    @Override
    public String getModuleCode() {
        return "3";
    }


    @Override
    public void loadData() {

    }

    @Override
    public void handleData(Object result) throws Exception {

        super.handleData(result);

        // Only a JSONObject condition triggers a request.
        if (result instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) result;

            // The date range keys are dropped and the value of type is copied to menuCode.
            // getString throws a JSONException when type is absent, and that exception propagates
            // to callers such as submitQuery, which catch it.
            jsonObject.remove("startDate");
            jsonObject.remove("endDate");
            jsonObject.put("menuCode", jsonObject.getString("type"));

            // The server method takes its parameters as a JSON array, so the condition becomes the
            // array's single element.
            JSONArray arry = new JSONArray();
            arry.put(jsonObject);
            RequestUtils.request(context, "getSaleHomeII", arry, reportBean, handler, true);
        }
    }

    @Override
    public void handleResponse(Message msg) {
        Object object = msg.obj;
        if (object instanceof SaleDailyReportBean) {
            reportBean = (SaleDailyReportBean) object;

            // Every response rebuilds the rows from scratch, and a null result list leaves the
            // container empty.
            listContainer.removeAllViews();

            if (reportBean.getResult() != null) {
                // 工程
                for (SaleDailyReportBean.ResultBean resultBean : reportBean.getResult()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.layout_sale_daily_report_linear_item, null);

                    TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
                    ImageView iconIv = (ImageView) view.findViewById(R.id.iconIv);
                    RecyclerView itemRecycler = (RecyclerView) view.findViewById(R.id.itemRecycler);

                    // The arrow icon and the section list are stored as tags keyed by their own
                    // ids, so the click handler finds the views of the row that was tapped.
                    nameTv.setTag(R.id.iconIv, iconIv);
                    nameTv.setTag(R.id.itemRecycler, itemRecycler);

                    nameTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            RecyclerView recycler = (RecyclerView) v.getTag(R.id.itemRecycler);
                            ImageView image = (ImageView) v.getTag(R.id.iconIv);

                            // Each tap flips the section list between visible and gone and swaps
                            // the arrow icon to match.
                            if (recycler.getVisibility() == View.VISIBLE) {
                                recycler.setVisibility(View.GONE);
                                image.setImageResource(R.mipmap.icon_go_small_normal);
                            } else {
                                recycler.setVisibility(View.VISIBLE);
                                image.setImageResource(R.mipmap.icon_go_small_normal_down);
                            }
                        }
                    });

                    nameTv.setText(resultBean.getProjectName());

                    // 分区
                    itemRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    // Each project row gets its own vertical list, and SectionAdapter renders one
                    // entry per section of that project.
                    SectionAdapter adapter = new SectionAdapter(context, resultBean.getSectionInfo());
                    itemRecycler.setAdapter(adapter);

                    listContainer.addView(view);
                }
            }


        }
    }

    @Override
    public List<Bitmap> getBitmapList() {
        List<Bitmap> bitmaps = new ArrayList<>();
        // Two screenshots in a fixed order, allLiearLayout first and then listContainer.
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
        // Adds menuCode with the same value as type, which is the key handleData also writes
        // before it sends.
        JSONObject condition = super.buildCondition();

        String date = JsonHelper.getString(condition, "date");
        JsonHelper.putString(condition, "menuCode", JsonHelper.getString(condition, "type"));
        return condition;
    }

    @Override
    public String getWatermark() {
        return yearMonthDate.getText().toString();
    }

    @Override
    public void submitQuery() {
        titleText.setText(selectedSale.getValue());

        JSONObject condition = buildCondition();

        // The filter adapter receives the same condition object that is sent next.
        filterAdapter.setCondition(condition);

        try {
            // Errors are only printed, so the screen keeps its previous rows.
            handleData(condition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public List<KeyValueBean> getDateItems() {
        // Nine options keyed "0" to "8". Key "0" is today, each later key is one day earlier, so
        // key "8" is eight days back, and every value is formatted as yyyy-MM-dd.
        List<KeyValueBean> items = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 9; i++) {
            KeyValueBean item = new KeyValueBean(String.valueOf(i), new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
            items.add(item);
            calendar.add(Calendar.DATE, -1);
        }

        return items;
    }

    @Override
    public List<KeyValueBean> getSaleItems() {
        List<KeyValueBean> items = new ArrayList<>();
        // Menu entries come from the object stored under "t.rim", and a null map yields an empty
        // list.
        HashMap<String, MenuBean> map = (HashMap<String, MenuBean>) ObjectStore.loadObject("t.rim");
        if (map != null) {
            map.keySet();
            MenuBean bean;
            // i runs from 1 to 9 and the code appends "0" plus the digit, so the keys looked up
            // end in 01 through 09. Entries missing from the map are skipped, and the ones found
            // keep that order.
            for (int i = 1; i <= 9; i++) {
                bean = map.get("0082100g100110" + "0" + i);
                if (bean != null) {
                    KeyValueBean item = new KeyValueBean(bean.getCode(), bean.getName());
                    items.add(item);
                }

            }
        }
        return items;
    }

    @Override
    public void onCompanySelected(CompanyBean companyBean) {
        super.onCompanySelected(companyBean);

        // The previous company's options are dropped first. buildFilterGroups runs once per added
        // entry, so a company with no formats triggers no rebuild here.
        formatItems.clear();

        if (companyBean.getFormat() != null) {
            for (BaseVO baseVO : companyBean.getFormat()) {
                KeyValueBean item = new KeyValueBean(baseVO.getOid(), baseVO.getName());
                formatItems.add(item);
                buildFilterGroups();
            }
        }
    }

    /**
     * Renders each section as a title above a two-column grid of its values, using
     * DisplayValueAdapter.
     */
    public static class SectionAdapter extends BaseRecyclerAdapter<SaleDailyReportBean.SectionInfoBean> {


        public SectionAdapter(Context context, List<SaleDailyReportBean.SectionInfoBean> datas) {
            super(context, R.layout.layout_sale_daily_report_item, datas);
        }

        @Override
        protected void convert(RecyclerViewHolder holder, SaleDailyReportBean.SectionInfoBean item, int position) {
            TextView nameTv = (TextView) holder.getView(R.id.nameTv);
            RecyclerView itemRecycler = (RecyclerView) holder.getView(R.id.itemRecycler);
            nameTv.setText(item.getSection());
            // A new layout manager and adapter are created on every bind, so a recycled row shows
            // only the current section's values.
            itemRecycler.setLayoutManager(new GridLayoutManager(context, 2));
            List<DisplayValueBean> values = item.getDatas();
            DisplayValueAdapter adapter = new DisplayValueAdapter(context, values);
            itemRecycler.setAdapter(adapter);

        }

    }

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);

        // Filter groups are built before the three filters below are added, and initFilterAdapter
        // runs only after all three are in filterBeans.
        buildFilterGroups();


        // 业务组
        filterBeans.add(new FilterListBean.FilterBean("\u4e1a\u52a1\u7ec4", "saleGroup", "saleGroup", "false", null, groupList));

        // 业务员
        filterBeans.add(new FilterListBean.FilterBean("\u4e1a\u52a1\u5458", "sales", "sales", "true", null, memberList));

        // 业态
        filterBeans.add(new FilterListBean.FilterBean("\u4e1a\u6001", "propertyType", "propertyType", "true", null, formatItems));

        initFilterAdapter();

        titleText.setText(selectedSale.getValue());

        titleRight.setBackgroundResource(R.mipmap.icon_share_normal);
        titleRight.setVisibility(View.VISIBLE);

        DatePickerUtils.setupYearMonthDayWheels(datePicker, context, this);

        // Only one day is picked, so the start and end rows are hidden and only the year-month-day
        // row is shown.
        startLinear.setVisibility(View.GONE);
        endLinear.setVisibility(View.GONE);
        yearMonthLinear.setVisibility(View.VISIBLE);

        // 加载默认数据
        if (condition != null) {

            try {
                handleData(condition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void handleMessage2(Message msg) {

    }

    /**
     * Set by SalesDailyFragment$$ViewBinder and reset to null on unbind. It holds one inflated row
     * per project.
     */
    LinearLayout listContainer;

    @Override
    public View createView(LayoutInflater inflater) {

        return inflater.inflate(R.layout.fragment_sales_daily, null);
    }
}
