/*
 * Shows cost totals, a pie chart and a list of cost subjects for one project and period, and lets
 * the user change project, date and type through a slide-down filter panel. createView builds the
 * date and type option lists and a default endDate, then setupViews fills the project list for the
 * stored company, creates the three filter adapters and issues the first load. Each filter change
 * or date pick updates shared state (selectedProject, selectedType, endDate and the three
 * selection index lists the adapters read), closes the panel and calls loadCostData. handler3
 * receives the response and refreshes the totals, the chart and the list from the shared subjects
 * list.
 */
package com.ellelix.collaboration.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.ViewClickListener;
import app.common.ViewTextListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.cost.CostActivity;
import com.ellelix.collaboration.adapter.CostSubjectAdapter2;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.CostHomeInfoBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.utils.AnimUtils;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.DatePickerUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.recycler.AdapterListeners;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Pull-to-refresh arrives through onRefresh, date picker results through onViewText, and project
 * search edits through afterTextChanged.
 */
public class RealCostAnalysisFragment extends Base3Fragment implements SwipeRefreshLayout.OnRefreshListener, ViewTextListener, TextWatcher {
    /**
     * These view fields are assigned by the generated ViewBinder and set back to null by its
     * unbinder.
     */
    TextView titleLeft;
    AutoLinearLayout titleLeftlinear;
    TextView titleText;
    TextView titleRight;
    AutoLinearLayout titleRightlinear;
    View titleLine;
    TextView projecttv;
    ImageView projectiv;
    AutoLinearLayout projectlinear;
    TextView datetv;
    ImageView dateiv;
    AutoLinearLayout datelinear;
    TextView ywytv;
    ImageView ywyiv;
    AutoLinearLayout ywylinear;
    ImageView itemIcon;
    TextView itemName;
    PieChart pieChart;
    TextView costTv;
    TextView productTv;
    TextView applyTv;
    TextView paymentedTv;
    AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    EditText searchProjectIv;
    RecyclerView projectTagRecycler;
    AutoLinearLayout popProjectLinear;
    TextView popStartDate;
    AutoRelativeLayout startLinear;
    TextView popEndDate;
    AutoRelativeLayout endLinear;
    TextView popDateSure;
    RecyclerView dateTagRecycler;
    WheelView year;
    WheelView month;
    WheelView day;
    TextView dateCancel;
    TextView dateSure;
    AutoLinearLayout popDateLinear;
    ListView ywzlist;
    RecyclerView saleTagRecycler;
    AutoLinearLayout popSalelinear;
    TextView filterCancel;
    TextView filterSure;
    AutoLinearLayout popFilterSure;
    AutoRelativeLayout filterLinear;
    View datePicker;
    LinearLayout timepicker;
    SwipeRefreshLayout swipeLayout;
    CollapsingToolbarLayout toolbarLayout;
    public AutoRelativeLayout yearMonthLinear;
    public TextView yearMonthDate;

    /**
     * Animated container of the filter panel; it is looked up by id in setupViews because it has
     * no bound field.
     */
    private View popLinearView;
    private Context context;
    /**
     * The index of each label becomes its key in dateItems. The default dateFilter equals the
     * final entry, so createView puts index 10 into dateSelection.
     */
    private String[] dateOptions = new String[]{"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年","全部"};
    /**
     * Key and value are the same label; index 0 becomes the initial selectedType, and its key is
     * sent as "type".
     */
    private String[] saleOptions = new String[]{"全部", "合同", "费用"};
    private String[] colors = new String[]{"#0000ff", "#33aaff", "#aa88ff", "#ff44aa", "#ff0000", "#ffaa33", "#ff8866", "#4488aa", "#88ff66", "#aaaa33"};
    private List<KeyValueBean> dateItems = new ArrayList<>();
    private List<KeyValueBean> saleItems = new ArrayList<>();
    /**
     * Shared reference to BaseApplication.companyInfos; may be null, and each loop over it is
     * guarded.
     */
    private List<CompanyBean> companies;
    /**
     * Its key is sent as "project" and passed to CostActivity; it is set in setupViews before the
     * first load.
     */
    private KeyValueBean selectedProject;
    private KeyValueBean selectedType;
    private List<CostHomeInfoBean.SubjectListBean> subjects = new ArrayList<>();
    /**
     * The TextView that onViewText writes the picked year-month into; onClick repoints it to the
     * date field the user tapped.
     */
    private TextView pendingDateTv;
    private CostSubjectAdapter2 costAdapter;
    private List<KeyValueBean> projects = new ArrayList<>();
    private FilterChildAdapter projectAdapter;
    private FilterChildAdapter dateAdapter;
    /**
     * Lower bound sent with every request; onViewText changes only endDate, so this keeps its
     * initial value there.
     */
    private String startDate = "1900-1-1";
    /**
     * Always the last day of a month, built by createView and onViewText from a year, a month and
     * getMonthDays.
     */
    private String endDate;
    /**
     * Label of the chosen date tab; popDateSure resets it to null.
     */
    private String dateFilter = "全部";
    private FilterChildAdapter saleAdapter;
    /**
     * Passed to RequestUtils.request together with handler3; onSuccess replaces it with the
     * response object.
     */
    private CostHomeInfoBean costHomeInfo = new CostHomeInfoBean();

    @Override
    public void handleMessage2(Message msg) {

    }

    /**
     * Touches no view fields; it only prepares data and inflates the layout.
     */
    @Override
    public View createView(LayoutInflater inflater) {
        context = getActivity();
        companies = BaseApplication.companyInfos;
        for (int i = 0; i < dateOptions.length; i++) {
            dateItems.add(new KeyValueBean(i + "", dateOptions[i]));
            if (dateOptions[i].equals(dateFilter)) {
                // dateSelection is declared further down, but field initializers run before any
                // method, so it is already a list here.
                dateSelection.add(i);
            }
        }
        for (int i = 0; i < saleOptions.length; i++) {
            saleItems.add(new KeyValueBean(saleOptions[i], saleOptions[i]));
        }
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. For month 4, getMonthDays
        // returns 30 and endDate ends in "-4-30", without zero padding.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = DateUtils2.getMonthDays(year, month);
        endDate = year + "-" + month + "-" + day;
        // Inflated with a null root, so the layout's root parameters are not applied against a
        // parent.
        return inflater.inflate(R.layout.fragment_real_cost_analysis, null);
    }

    @Override
    protected void setupViews(View convertView) {
        AutoUtils.auto(toolbarLayout);
        LinearLayout allLinearLayout = (LinearLayout) convertView.findViewById(R.id.allLiearLayout);
        popLinearView = convertView.findViewById(R.id.popLinear);
        titleLeft.setBackgroundResource(R.mipmap.topbtn_menu);
        titleText.setText("成本");
        // Pull-to-refresh is allowed only at offset 0, when the app bar is fully expanded. Any
        // negative offset means the bar has scrolled, and a downward drag should then expand it
        // instead of reloading.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i < 0) {
                    swipeLayout.setEnabled(false);
                } else {
                    swipeLayout.setEnabled(true);
                }
            }
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setEnabled(true);
        swipeLayout.setColorSchemeResources(R.color.blue, R.color.blue, R.color.blue, R.color.blue);
        // Each edit of the search box runs afterTextChanged, which filters projects in place.
        searchProjectIv.addTextChangedListener(this);
        // All three filter tag lists lay out as three-column grids.
        projectTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        dateTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        saleTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        // subjects is still empty here, so the chart starts with no entries until the first
        // response arrives.
        setupPieChart(pieChart, buildPieData(subjects));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The adapter and onSuccess share the subjects list, so onSuccess only refills it and
        // calls notifyDataSetChanged.
        costAdapter = new CostSubjectAdapter2(context, subjects);
        costAdapter.setOnItemClickListener(new AdapterListeners.ItemClickListener() {
            @Override
            public void onItemClick(View v, RecyclerView.ViewHolder holder, int position) {

                CostHomeInfoBean.SubjectListBean costSubject = subjects.get(position);
                // Subjects with no typename cannot be drilled into and only show a toast.
                if (TextUtils.isEmpty(costSubject.getTypename()))
                    ToastUtils.showToast("该科目没有详细数据！", context);
                else {
                    Intent intent = new Intent(context, CostActivity.class);
                    // Unlike the pie chart handler, this intent also sends the "yearMonth" model
                    // and the subject's code and type.
                    intent.putExtra("model", "yearMonth");
                    intent.putExtra("project", selectedProject.getKey());
                    intent.putExtra("startDate", startDate);
                    intent.putExtra("endDate", endDate);
                    intent.putExtra("code", costSubject.getStruId());
                    intent.putExtra("type", costSubject.getTypename());
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View v, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(costAdapter);

        // An empty stored id makes the loop take the first company; a non-empty id that matches no
        // company leaves projects empty.
        String defaultCompany = PrefUtils.getValue(context, "companyId", "");
        projects.clear();
        DebugLog.warn("costFragment", companies + "");
        // Only the first qualifying company is used because of the breaks. Its getAllProject list
        // is filtered by moduleCon("6"), while the getProject fallback is added unfiltered.
        if (companies != null)
            for (CompanyBean company : companies) {
                if (!TextUtils.isEmpty(defaultCompany) && defaultCompany.equals(company.getOid())) {
                    List<KeyValueBean> ps = company.getAllProject();
                    if (ps != null) {
                        for (KeyValueBean p : ps) {
                            if (p.moduleCon("6")) {
                                projects.add(p);
                            }
                        }
                    } else if (company.getProject() != null) {
                        projects.addAll(company.getProject());
                    }
                    break;
                } else if (TextUtils.isEmpty(defaultCompany)) {
                    List<KeyValueBean> ps = company.getAllProject();

                    if (ps != null) {
                        for (KeyValueBean p : ps) {
                            if (p.moduleCon("6")) {
                                projects.add(p);
                            }
                        }
                    } else if (company.getProject() != null) {
                        projects.addAll(company.getProject());
                    }
                    break;
                }
            }

        // selectedType and saleSelection both point at index 0, so the highlighted type matches
        // what is sent.
        selectedType = saleItems.get(0);
        saleSelection.add(0);
        // The placeholder at index 0 becomes the initial project selection, and it guarantees
        // projects.size() is at least 1 below.
        projects.add(0,new KeyValueBean("","--"));
        if (projects.size()>0){
            projectSelection.add(0);
            selectedProject = projects.get(0);
        }else
            selectedProject = new KeyValueBean("","");
        // Must follow the filling of projects and the selection lists, since the adapters are
        // built from them.
        initAdapters();
        // The date panel opens in year-month mode. The start and end boxes, the date tags, the
        // sure button and the dateAllLinear row are hidden, and the wheels are shown.
        startLinear.setVisibility(View.GONE);
        endLinear.setVisibility(View.GONE);
        dateTagRecycler.setVisibility(View.GONE);
        yearMonthLinear.setVisibility(View.VISIBLE);
        datePicker.setVisibility(View.VISIBLE);
        // Picker results go to yearMonthDate until onClick repoints pendingDateTv.
        pendingDateTv = yearMonthDate;
        popDateSure.setVisibility(View.GONE);
        convertView.findViewById(R.id.dateAllLinear).setVisibility(View.GONE);
        // Passing this makes the wheels report back through onViewText with the dateCancel or
        // dateSure id.
        DatePickerUtils.setupYearMonthWheels(datePicker, context, true, this);
        // The first request is issued only after selectedProject and selectedType are set, as
        // loadCostData requires.
        loadCostData();
    }

    /**
     * Builds new adapters on each call (setup and company switch). Each adapter gets the matching
     * selection list, and each click handler rewrites that list before acting.
     */
    private void initAdapters() {
        DebugLog.warn("data", "p:" + projects.size() + "t:" + dateItems.size() + "ty:" + saleItems.size());
        projectAdapter = new FilterChildAdapter(projects, projectSelection, context, R.layout.tag_recycler_item2);
        projectAdapter.setSelectMode(1);
        projectTagRecycler.setAdapter(projectAdapter);
        projectAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                projectSelection.clear();
                projectSelection.add(position);
                // position indexes the current projects list, which afterTextChanged may have
                // narrowed to the search matches.
                selectedProject = projects.get(position);
                hideFilterPanel();
                loadCostData();
            }
        });
        dateAdapter = new FilterChildAdapter(dateItems, dateSelection, context, R.layout.tag_recycler_item2);
        dateAdapter.setSelectMode(1);
        dateAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                dateSelection.clear();
                dateSelection.add(position);
                // Choosing a date tag only fills the start and end text fields; startDate and
                // endDate stay the same and no reload happens.
                dateFilter = dateItems.get(position).getValue();
                popStartDate.setText(DateUtils2.getStartDate(dateFilter));
                popEndDate.setText(DateUtils2.getEndDate(dateFilter));
            }
        });
        dateTagRecycler.setAdapter(dateAdapter);
        // ywzlist is hidden; the type filter uses saleTagRecycler instead.
        ywzlist.setVisibility(View.GONE);
        saleAdapter = new FilterChildAdapter(saleItems, saleSelection, context, R.layout.tag_recycler_item3);
        saleAdapter.setSelectMode(1);
        saleTagRecycler.setAdapter(saleAdapter);
        saleAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                saleSelection.clear();
                saleSelection.add(position);
                selectedType = saleItems.get(position);
                hideFilterPanel();
                loadCostData();
            }
        });
    }

    @Override
    public void onViewText(View view, String text) {
        switch (view.getId()) {
            case R.id.dateCancel: {
                startLinear.setBackgroundResource(R.drawable.shape_edit);
                endLinear.setBackgroundResource(R.drawable.shape_edit);
                hideFilterPanel();
                break;
            }
            case R.id.dateSure: {
                // text is split on "-" into year and month. For a text ending in "-2" in a leap
                // year, day is 29 and endDate becomes that text plus "-29". A non-numeric part
                // throws NumberFormatException, and a text without "-" throws
                // ArrayIndexOutOfBoundsException.
                String[] ds = text.split("-");
                int year = Integer.valueOf(ds[0]);
                int month = Integer.valueOf(ds[1]);
                int day = DateUtils2.getMonthDays(year, month);
                endDate = text + "-" + day;
                // Shows only the year-month, while the request uses the full endDate.
                pendingDateTv.setText(text);
                hideFilterPanel();
                loadCostData();
            }
        }
    }

    /**
     * Each list holds the index of the highlighted item in its filter; the click handlers keep at
     * most one entry.
     */
    private List<Integer> projectSelection = new ArrayList<>();
    private List<Integer> dateSelection = new ArrayList<>();
    private List<Integer> saleSelection = new ArrayList<>();
    /**
     * Unfiltered copy of projects, taken on the first search edit; a company switch clears it so
     * the next search copies the new company's projects.
     */
    private List<KeyValueBean> allProjects = new ArrayList<>();

    /**
     * Receives every click bound in the ViewBinder. The keyboard is hidden first so it does not
     * stay over the filter panel.
     */
    public void onClick(View v) {
        ToastUtils.hideKeyboard(v, context);
        switch (v.getId()) {
            // No break: popDateSure clears dateFilter and then runs the filterSure steps,
            // re-enabling swipe, closing the panel and reloading.
            case R.id.popDateSure:
                dateFilter = null;
            case R.id.filterSure:
                swipeLayout.setEnabled(true);
                hideFilterPanel();
                loadCostData();
                break;
            // Reopens the wheels and aims the next pick at the tapped year-month field.
            case R.id.yearMonthDate: {
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                pendingDateTv = (TextView) v;
                break;
            }
            // The start and end cases highlight their own box and disable swipe while the wheels
            // are in use.
            case R.id.popStartDate:
                startLinear.setBackgroundResource(R.drawable.shape_blue);
                endLinear.setBackgroundResource(R.drawable.shape_edit);
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                pendingDateTv = (TextView) v;
                swipeLayout.setEnabled(false);
                break;
            case R.id.popEndDate:
                startLinear.setBackgroundResource(R.drawable.shape_edit);
                endLinear.setBackgroundResource(R.drawable.shape_blue);
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                pendingDateTv = (TextView) v;
                swipeLayout.setEnabled(false);
                break;
            case R.id.filterLinear:
                hideFilterPanel();
                break;
            // Each tab case points its arrow up and whitens its label, resets the other two tabs
            // and shows only its own panel. showFilterPanel runs only when the panel is hidden, so
            // switching tabs while it is open just swaps the content.
            case R.id.datelinear:
                projectiv.setImageResource(R.mipmap.home_icon_xiala);
                dateiv.setImageResource(R.mipmap.ico_arr_up);
                ywyiv.setImageResource(R.mipmap.home_icon_xiala);

                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.white));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));

                popProjectLinear.setVisibility(View.GONE);
                popDateLinear.setVisibility(View.VISIBLE);
                popSalelinear.setVisibility(View.GONE);
                if (filterLinear.getVisibility() == View.GONE)
                    showFilterPanel();
                break;
            case R.id.projectlinear:
                popFilterSure.setVisibility(View.GONE);
                projecttv.setTextColor(getResources().getColor(R.color.white));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));

                projectiv.setImageResource(R.mipmap.ico_arr_up);
                dateiv.setImageResource(R.mipmap.home_icon_xiala);
                ywyiv.setImageResource(R.mipmap.home_icon_xiala);

                popProjectLinear.setVisibility(View.VISIBLE);
                popDateLinear.setVisibility(View.GONE);
                popSalelinear.setVisibility(View.GONE);
                if (filterLinear.getVisibility() == View.GONE)
                    showFilterPanel();
                break;
            case R.id.ywylinear:
                popFilterSure.setVisibility(View.GONE);
                projectiv.setImageResource(R.mipmap.home_icon_xiala);
                dateiv.setImageResource(R.mipmap.home_icon_xiala);
                ywyiv.setImageResource(R.mipmap.ico_arr_up);

                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.white));

                popProjectLinear.setVisibility(View.GONE);
                popDateLinear.setVisibility(View.GONE);
                popSalelinear.setVisibility(View.VISIBLE);
                if (filterLinear.getVisibility() == View.GONE)
                    showFilterPanel();
                break;
            // Stores the chosen company in preferences, which loadCostData sends as "company", and
            // rebuilds projects with the same rules as setupViews. selectedType and the date are
            // kept.
            case R.id.title_leftlinear: {
                ToastUtils.showCompanyPopup(context, titleLine, new ItemClickListener() {
                    @Override
                    public void onMyItemClick(AdapterView<?> parent, View v, int position, long id) {
                        CompanyBean company = (CompanyBean) v.getTag();
                        PrefUtils.putValue(context, "companyId", company.getOid());
                        PrefUtils.putValue(context, "companyName", company.getName());
                        String defaultCompany = company.getOid();
                        projects.clear();
                        allProjects.clear();
                        if (companies != null)
                            for (CompanyBean c : companies) {
                                if (!TextUtils.isEmpty(defaultCompany) && defaultCompany.equals(c.getOid())) {
                                    List<KeyValueBean> ps = c.getAllProject();
                                    if (ps != null) {
                                        for (KeyValueBean p : ps) {
                                            if (p.moduleCon("6")) {
                                                projects.add(p);
                                            }
                                        }
                                    } else if (c.getProject() != null) {
                                        projects.addAll(c.getProject());
                                    }
                                    break;
                                } else if (TextUtils.isEmpty(defaultCompany)) {
                                    List<KeyValueBean> ps = c.getAllProject();

                                    if (ps != null) {
                                        for (KeyValueBean p : ps) {
                                            if (p.moduleCon("6")) {
                                                projects.add(p);
                                            }
                                        }
                                    } else if (c.getProject() != null) {
                                        projects.addAll(c.getProject());
                                    }
                                    break;
                                }
                            }
                        // projectSelection is cleared before re-adding index 0, so only the
                        // placeholder is highlighted after the switch.
                        projectSelection.clear();
                        projects.add(0,new KeyValueBean("","--"));
                        if (projects.size() > 0) {
                            projectSelection.add(0);
                            selectedProject = projects.get(0);

                        }
                        // The request uses the new selectedProject; initAdapters then rebuilds the
                        // tag lists from the rebuilt projects.
                        loadCostData();
                        initAdapters();
                    }
                }, companies, false);
                break;
            }
        }
    }

    @Override
    public void handleResponse(Message msg) {

    }

    @Override
    public Handler getHandler() {
        return handler3;
    }

    /**
     * Returned by getHandler and passed to each request; it runs both result callbacks.
     */
    private ResponseHandler handler3 = new ResponseHandler() {
        @Override
        public void onNetworkError(Message msg) {
            // The null check covers responses that arrive after the unbinder has cleared the view
            // fields.
            if (swipeLayout != null)
                swipeLayout.setRefreshing(false);
            ToastUtils.showToast(R.string.internet_error, context);
        }

        @Override
        public void onSuccess(Message msg) {
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
                // Any other payload stops the spinner but leaves the totals, chart and list
                // unchanged.
                if (msg.obj instanceof CostHomeInfoBean) {
                    costHomeInfo = (CostHomeInfoBean) msg.obj;
                    costTv.setText("已发生成本\t\t" + costHomeInfo.getResult().getCbAmount());
                    productTv.setText("产值\t\t" + costHomeInfo.getResult().getCzAmount());
                    applyTv.setText("付款申请\t\t" + costHomeInfo.getResult().getPlanAmount());
                    paymentedTv.setText("已付款\t\t" + costHomeInfo.getResult().getPayAmount());

                    subjects.clear();
                    // A null subject list leaves subjects empty, giving an empty chart and list.
                    if (costHomeInfo.getResult().getSubjectList() != null)
                        subjects.addAll(costHomeInfo.getResult().getSubjectList());
                    // The chart is rebuilt from subjects before the adapter is notified, so both
                    // show the same data.
                    setupPieChart(pieChart, buildPieData(subjects));
                    costAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Runs once at setup and again after each successful response, so the chart settings and its
     * listener are set again each time.
     */
    private void setupPieChart(PieChart pieChart, PieData data) {
        pieChart.setHoleRadius(40f);
        pieChart.setCenterText("");
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(getResources().getColor(R.color.blue));
        pieChart.setRotationAngle(-90);
        pieChart.setRotationEnabled(false);
        // Slices show each entry's share of the total, formatted by the PercentFormatter in
        // buildPieData.
        pieChart.setUsePercentValues(true);
        pieChart.setData(data);
        pieChart.getLegend().setEnabled(false);
        pieChart.setEnabled(false);
        // A zero duration draws the new data at once, without animation.
        pieChart.animateXY(0, 0);
        pieChart.setNoDataText("暂无数据");
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Tapping a slice or tapping away opens CostActivity with only the project and the
                // date range, without the subject code the list click sends.
                Intent intent = new Intent(context, CostActivity.class);
                intent.putExtra("project", selectedProject.getKey());
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);

            }

            @Override
            public void onNothingSelected() {
                Intent intent = new Intent(context, CostActivity.class);
                intent.putExtra("project", selectedProject.getKey());
                intent.putExtra("startDate", startDate);
                intent.putExtra("endDate", endDate);
                startActivity(intent);

            }
        });
    }

    /**
     * Each subject becomes one slice whose value is its rate, or 0 when the rate is null, and
     * whose data is its index. With rates "1" and "3" and percent values on, the slices read 25%
     * and 75%. Color.parseColor throws on a color string it cannot parse.
     */
    private PieData buildPieData(List<CostHomeInfoBean.SubjectListBean> subjects) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < subjects.size(); i++) {
            CostHomeInfoBean.SubjectListBean v = subjects.get(i);

            entries.add(new PieEntry(Float.valueOf(v.getRate() != null ? v.getRate() : "0"), Integer.valueOf(i)));
            colors.add(Color.parseColor(v.getColor()));
        }
        PieDataSet set = new PieDataSet(entries, "");
        // No gap between slices and no shift on selection, so the pie stays a solid ring.
        set.setSliceSpace(0);
        set.setValueFormatter(new PercentFormatter(pieChart));
        set.setValueTextSize(8);
        set.setColors(colors);
        set.setSelectionShift(0f);
        return new PieData(set);
    }

    @Override
    public void loadData() {
    }

    /**
     * Shows the refresh spinner and posts one request; onSuccess or onNetworkError turns the
     * spinner off.
     * selectedProject and selectedType must be non-null.
     */
    public void loadCostData() {
        swipeLayout.setRefreshing(true);
        swipeLayout.isRefreshing();
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        String date = popStartDate.getText().toString();
        // The company comes from preferences, so a company switch takes effect on the next call.
        JsonHelper.putString(object, "company", PrefUtils.getValue(context, "companyId", ""));
        JsonHelper.putString(object, "project", selectedProject.getKey());
        JsonHelper.putString(object, "type", selectedType.getKey());
        JsonHelper.putString(object, "startDate", startDate);
        JsonHelper.putString(object, "endDate", endDate);
        // The dates are read back from the JSON object just built, so startDate and endDate keep
        // the values that were sent.
        startDate = JsonHelper.getString(object, "startDate");
        endDate = JsonHelper.getString(object, "endDate");
        array.put(object);
        RequestUtils.request(context, "getProjectCostData", array, costHomeInfo, handler3);
    }

    /**
     * Slides the panel up. The visibility and style resets wait for onAnimationEnd, so the panel
     * stays visible while it animates.
     */
    public void hideFilterPanel() {
        Animation animation = AnimUtils.createHideAnimation(context, Gravity.TOP);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding filterLinear here is what lets the next tab click reopen the panel
                // through showFilterPanel.
                filterLinear.setVisibility(View.GONE);
                startLinear.setBackgroundResource(R.drawable.shape_edit);
                endLinear.setBackgroundResource(R.drawable.shape_edit);
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));

                projectiv.setImageResource(R.mipmap.home_icon_xiala);
                dateiv.setImageResource(R.mipmap.home_icon_xiala);
                ywyiv.setImageResource(R.mipmap.home_icon_xiala);
                // Swipe comes back only once the panel is gone; the start and end date clicks and
                // showFilterPanel disable it.
                swipeLayout.setEnabled(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        popLinearView.startAnimation(animation);
        animation.start();
    }

    /**
     * The views are made visible before the animation starts, so it plays on a shown view; swipe
     * is disabled while the panel is open.
     */
    public void showFilterPanel() {

        filterLinear.setVisibility(View.VISIBLE);
        popLinearView.setVisibility(View.VISIBLE);
        Animation animation = AnimUtils.createShowAnimation(context, Gravity.TOP);
        popLinearView.startAnimation(animation);
        swipeLayout.setEnabled(false);
        animation.start();
    }

    @Override
    public void onRefresh() {
        loadCostData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The first edit copies projects into allProjects, and later edits filter from that copy.
     * projects keeps the entries whose value contains the text; empty text keeps all. For "A",
     * only values containing "A" remain. The selection is cleared, and selectedProject is
     * unchanged until a tag is clicked.
     */
    @Override
    public void afterTextChanged(Editable s) {
        projectSelection.clear();
        if (allProjects.isEmpty())
            allProjects.addAll(projects);
        projects.clear();
        if (s == null)
            allProjects.addAll(projects);
        else {
            for (KeyValueBean p : allProjects) {
                if (p.getValue().contains(s.toString())) {
                    projects.add(p);
                }
            }
        }
        projectAdapter.refresh();
    }
}
