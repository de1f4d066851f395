/*
 * Base for the home indicator pages: it inflates a summary line and a list, sends one request when
 * the page is visible, and hands the parsed reply to the subclass. A subclass supplies the bean
 * type, the indicator code and how a bean becomes rows or an adapter; getServiceName,
 * getCompanyOid and buildParams can be overridden to change what is asked and where. The requested
 * flag holds a page to one request until an error or resetRequest clears it. The requests counter,
 * written into each bean's tag, lets handleResponse show only the reply to the latest request.
 */
package com.ellelix.collaboration.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.fragment.Base3Fragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 首页指标各页的基类
 * <p>
 * 参数 "index" 是时段:0 今年,1 去年,2 本季,3 上季,4 本月,5 上月。
 * 页面可见时向服务器要这个时段的数据(只要一次),上面一行汇总文字,下面一个列表;
 * 子类给出指标编码、回复的 bean,并把 bean 变成汇总和列表行,点一行可进入下一级页面。
 * <p>
 * 服务器:serviceCode 为 {@link #getServiceName()},serviceParamList 为
 * [指标编码, {company, startDate, endDate}],日期为 yyyy-MM-dd。
 */
public abstract class HomeDataFragment extends Base3Fragment {
    /** 公司级指标的服务 */
    public static final String SERVICE_COMPANY = "getHomeIndicatorData";
    /** 某公司下各项目指标的服务 */
    public static final String SERVICE_PROJECT = "getProjectIndicatorData";

    /**
     * Set in createView from the host activity; loadData does nothing while it is still null.
     */
    protected Context context;
    /** 时段序号 0..5 */
    protected int index;
    protected TextView summaryTv;
    protected ListView listView;
    protected TextView emptyTv;
    /** 已发出请求(或已拿到数据)后不再重复请求 */
    private boolean requested = false;
    /** 已发出的请求数,记在请求的 tag 上;较早请求的回复晚到时不再显示 */
    private int requests = 0;

    /** 指标编码,如 XS、RZ;自己拼参数的页面不用 */
    public String getIndicatorCode() {
        return null;
    }

    /** 回复解析成的 bean(同时作为请求的 tag) */
    public abstract MyTag createBean();

    /** 显示回复;bean 一定是 createBean 的类型 */
    public abstract void showData(MyTag bean);

    /** 公司级为 {@link #SERVICE_COMPANY},项目级为 {@link #SERVICE_PROJECT} */
    public String getServiceName() {
        return SERVICE_COMPANY;
    }

    /**
     * 查询的公司:默认是当前选择的公司(pref companyId),项目级页面用参数里的公司
     */
    public String getCompanyOid() {
        // Falls back to an empty string when no company has been chosen.
        return PrefUtils.getValue(context, "companyId", "");
    }

    /**
     * 点击列表第 position 行,默认不做什么
     */
    public void onRowClick(int position) {
    }

    @Override
    public View createView(LayoutInflater inflater) {
        context = getActivity();
        if (getArguments() != null) {
            // A missing index means 0, this year.
            index = getArguments().getInt("index", 0);
        }
        return inflater.inflate(R.layout.fragment_home_data, null);
    }

    @Override
    protected void setupViews(View rootView) {
        summaryTv = (TextView) rootView.findViewById(R.id.homeDataSummary);
        listView = (ListView) rootView.findViewById(R.id.homeDataList);
        emptyTv = (TextView) rootView.findViewById(R.id.homeDataEmpty);
        // With the empty view set, an empty row list shows emptyTv instead of a blank list.
        listView.setEmptyView(emptyTv);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        // 没有放在翻页器里的页面(或当前页)直接加载
        if (getUserVisibleHint()) {
            // Pages not yet visible skip this and load on a later loadData call, where the guard
            // still applies.
            loadData();
        }
    }

    @Override
    public void loadData() {
        // Calls made before the view exists are dropped and leave requested false, so a later call
        // still goes through.
        if (requested || context == null || listView == null) {
            return;
        }
        // Set before sending so that repeated visibility changes while a reply is pending do not
        // send duplicates.
        requested = true;
        MyTag bean = createBean();
        // Pre-increment means the first request carries tag "1"; after two quick reloads only the
        // reply tagged "2" matches the counter and is shown.
        bean.tag = String.valueOf(++requests);
        RequestUtils.request(context, getServiceName(), buildParams(), bean, handler, true);
    }

    /**
     * 下次 loadData 时重新请求(条件变了的页面用)
     */
    protected void resetRequest() {
        requested = false;
    }

    /**
     * 请求参数:[指标编码, 查询条件]
     */
    public JSONArray buildParams() {
        JSONArray params = new JSONArray();
        // The indicator code must come first and the condition second.
        params.put(getIndicatorCode());
        params.put(buildCondition());
        return params;
    }

    /**
     * 查询条件:公司和时段的起止日期
     */
    public JSONObject buildCondition() {
        JSONObject condition = new JSONObject();
        // A fresh calendar on each call, so the range follows the current date.
        String[] period = getPeriod(index, Calendar.getInstance());
        try {
            // A null company oid is sent as an empty string.
            condition.put("company", getCompanyOid() == null ? "" : getCompanyOid());
            condition.put("startDate", period[0]);
            condition.put("endDate", period[1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return condition;
    }

    @Override
    public void handleResponse(Message message) {
        Object obj = message.obj;
        // A new bean is created only to compare types; any other object, null included, counts as
        // an error.
        if (obj != null && createBean().getClass().isInstance(obj)) {
            // A reply whose tag no longer matches is dropped without clearing requested, because a
            // newer request is still outstanding.
            if (String.valueOf(requests).equals(((MyTag) obj).tag)) {
                showData((MyTag) obj);
            }
        } else {
            // 出错时允许再次加载
            requested = false;
        }
    }

    @Override
    public void handleMessage2(Message msg) {
        // 网络错误:提示已由 ResponseHandler 给出,允许下次可见时重试
        requested = false;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * 汇总文字,为空时隐藏
     */
    protected void setSummary(String text) {
        summaryTv.setText(text);
        // Null or empty text hides the line entirely.
        summaryTv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * 以"名称 + 几行说明"的形式显示各行
     */
    protected void showRows(List<HomeRow> rows) {
        // A new adapter is built on each reply, so the previous rows are discarded.
        listView.setAdapter(new HomeRowAdapter(context, rows));
    }

    /**
     * 打开下一级页面,带上公司 oid 和名称
     */
    protected void openCompany(Class<?> activity, String companyOid, String companyName) {
        Intent intent = new Intent(context, activity);
        // Next-level pages read these two extras; a null name is passed through as is.
        intent.putExtra("companyOid", companyOid);
        intent.putExtra("title", companyName);
        startActivity(intent);
    }

    /**
     * 空值显示为 "--"
     */
    protected static String text(String value) {
        // Covers both null and empty strings.
        return TextUtils.isEmpty(value) ? "--" : value;
    }

    /**
     * 时段的起止日期(含),格式 yyyy-MM-dd
     *
     * @param index 0 今年,1 去年,2 本季,3 上季,4 本月,5 上月
     * @param today 今天
     */
    public static String[] getPeriod(int index, Calendar today) {
        // Cloned so the caller's calendar is left unchanged.
        Calendar start = (Calendar) today.clone();
        // Moving to day 1 before any month change avoids lenient rollover: setting February while
        // on day 31 would otherwise land in March.
        start.set(Calendar.DAY_OF_MONTH, 1);
        int months;
        switch (index) {
            case 1:
                start.add(Calendar.YEAR, -1);
                start.set(Calendar.MONTH, Calendar.JANUARY);
                months = 12;
                break;
            case 2:
                // Integer division maps a zero-based month to the first month of its quarter: May
                // is 4, and 4 / 3 * 3 = 3, which is April.
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
                months = 3;
                break;
            case 3:
                start.set(Calendar.MONTH, start.get(Calendar.MONTH) / 3 * 3);
                // In the first quarter this steps back to October of the previous year; Calendar
                // carries the year.
                start.add(Calendar.MONTH, -3);
                months = 3;
                break;
            case 4:
                months = 1;
                break;
            case 5:
                // In January this gives December of the previous year.
                start.add(Calendar.MONTH, -1);
                months = 1;
                break;
            case 0:
            // Any index outside 1..5 falls back to this year.
            default:
                start.set(Calendar.MONTH, Calendar.JANUARY);
                months = 12;
                break;
        }
        Calendar end = (Calendar) start.clone();
        // The end is the day before the next period starts: the first of April plus three months
        // is the first of July, and minus one day gives the last day of June.
        end.add(Calendar.MONTH, months);
        end.add(Calendar.DAY_OF_MONTH, -1);
        // A fixed locale keeps digits and format independent of the device setting.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return new String[]{format.format(start.getTime()), format.format(end.getTime())};
    }

    /**
     * 列表的一行:名称和说明(可多行),oid 供点击时用
     */
    public static class HomeRow {
        /**
         * Carried for click handlers; the adapter never shows it.
         */
        public String oid;
        public String name;
        public String text;

        public HomeRow(String oid, String name, String text) {
            this.oid = oid;
            this.name = name;
            this.text = text;
        }
    }

    /**
     * 显示 HomeRow 的列表适配器
     */
    public static class HomeRowAdapter extends BaseAdapter {
        private Context context;
        private List<HomeRow> rows;

        public HomeRowAdapter(Context context, List<HomeRow> rows) {
            this.context = context;
            // A null list shows as empty instead of failing in getCount.
            this.rows = rows != null ? rows : new ArrayList<HomeRow>();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public HomeRow getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when no view is recycled; a recycled view has both texts
                // overwritten below.
                convertView = LayoutInflater.from(context).inflate(R.layout.listview_home_data_item, parent, false);
            }
            // The name goes through text, so an empty name shows the dash placeholder; the
            // description is shown as built.
            HomeRow row = rows.get(position);
            ((TextView) convertView.findViewById(R.id.homeRowName)).setText(text(row.name));
            ((TextView) convertView.findViewById(R.id.homeRowText)).setText(row.text);
            return convertView;
        }
    }
}
