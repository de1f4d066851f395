/*
 * Implements a filtered report screen made of a title bar, a three-tab drop-down panel for
 * project, time and view type, and an end-side drawer of grouped filters, whose choices become a
 * JSONObject query condition. Clicks on bound views all arrive in onViewClicked, which opens or
 * hides the panel, toggles selections, and calls submitQuery to rebuild condition from the
 * selected project indexes, the date text and selectedSale. setupViews restores a condition passed
 * in the arguments, gathers the chosen company's projects and installs the tag adapters. Later,
 * company switching and the search box refill filteredProjects and reset the selection. Many
 * public methods return null, 0 or 1, or do nothing, and a subclass can override them to change
 * item lists, select modes and module filtering.
 */
package com.ellelix.collaboration.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.ViewClickListener;
import app.common.ViewTextListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.adapter.ExpandFilterAdapter;
import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.FilterListBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.SalesBean;
import com.ellelix.collaboration.utils.AnimUtils;
import com.ellelix.collaboration.utils.BitmapSaver;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ScreenshotUtils;
import com.ellelix.collaboration.utils.ShareUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.LoadingDialog;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The public view fields below are assigned by ProjectDateViewFragment$$ViewBinder. The class also
 * acts as the TextWatcher for the project search box, as the ViewTextListener for the date
 * picker's cancel and confirm buttons, and as the provider of filterAdapter to
 * ExpandFilterAdapter.
 */
public class ProjectDateViewFragment extends Base3Fragment implements ViewTextListener, TextWatcher, ExpandFilterAdapter.FilterAdapterProvider {
    public    Context context;

    /**
     * Items for the time and view-type tag grids. setupViews replaces both with getDateItems() and
     * getSaleItems(), which return null unless overridden.
     */
    public List<KeyValueBean> dateList = new ArrayList<>();
    public List<KeyValueBean> saleList = new ArrayList<>();
    /**
     * Records which drop-down tab was opened last. onViewClicked sets it to "项目", "时间" or "视图",
     * and the filterCancel case uses it to choose which tag adapter to clear or fill.
     */
    public    String filterType = null;


    /**
     * Only appears in the debug log written by setupViews.
     */
    public    String menuId = "DynamicCostMonitoringMENU01";

    /**
     * Returning false makes setupViews lock the drawer closed. A subclass must return true for the
     * filterIv drawer to open.
     */
    public boolean isFilterEnabled() {
        return false;
    }

    public    String title = "动态监控";
    public    JSONObject condition = null;
    /**
     * Chooses how buildCondition reads the date and how a date-tag click fills it. The values
     * "year", "yearMonth" and "yearMonthDay" are handled explicitly; any other value, including
     * null read from the arguments, falls through to the start/end date pair.
     */
    public    String dateType = "year";
    public LinearLayout timepicker;
    public WheelView year;
    public WheelView month;
    public WheelView day;

    /**
     * Positions of the selected tags. Project indexes point into filteredProjects, date indexes
     * into dateList, and sale indexes into saleList. These lists are handed to the tag adapters.
     */
    public    List<Integer> selectedProjectIndexes = new ArrayList<>();
    public    List<Integer> selectedDateIndexes = new ArrayList<>();
    public    List<Integer> selectedSaleIndexes = new ArrayList<>();
    public    List<KeyValueBean> projectList =new ArrayList<>();
    /**
     * Starts as an empty bean rather than null, so buildCondition writes a "type" entry from its
     * key even before any view-type tag is clicked.
     */
    public    KeyValueBean selectedSale = new KeyValueBean();
    /**
     * The date text field (popStartDate, popEndDate or yearMonthDate) most recently tapped.
     * onViewText writes the picker's result into it, so a tap must come before dateSure.
     */
    public TextView selectedDateView;

    /**
     * The project tags currently shown, possibly narrowed by the search box. projectList keeps the
     * full set for the chosen company and is the source the search filters from.
     */
    public    List<KeyValueBean> filteredProjects = new ArrayList<>();
     private LoadingDialog loadingDialog = null;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_project_date_view, null);
    }

    public KeyValueBean selectedProject;

    /**
     * Single click entry for every view bound with onViewClicked. It hides the soft keyboard first
     * and then branches on the view id. Unlisted ids do nothing further.
     */
    public void onViewClicked(View v) {
        ToastUtils.hideKeyboard(v, context);
        switch (v.getId()) {
            case R.id.projectlinear:
                filterType = "项目";

                // getProjectSelectMode returns 1 here, so the confirm bar appears only when a
                // subclass allows multi-select. In that case the cancel button reads "清空" when
                // something is selected and "全选" when nothing is.
                if (getProjectSelectMode() > 1) {
                    if (selectedProjectIndexes.size() > 0)
                        filterCancel.setText("清空");
                    else filterCancel.setText("全选");
                    popFilterSure.setVisibility(View.VISIBLE);
                } else {
                    popFilterSure.setVisibility(View.GONE);
                }

                projecttv.setTextColor(getResources().getColor(R.color.white));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));
                projectiv.setImageResource(R.mipmap.icon_dropdown_selected);
                dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
                ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
                popProjectLinear.setVisibility(View.VISIBLE);
                popDateLinear.setVisibility(View.GONE);
                popSalelinear.setVisibility(View.GONE);

                // The panel animates in only when filterLinear is hidden. Switching tabs while it
                // is open just swaps the visible sub-panel.
                if (filterLinear.getVisibility() == View.GONE) {
                    showFilterPanel();
                }

                break;
            case R.id.datelinear:
                filterType = "时间";
                projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
                dateiv.setImageResource(R.mipmap.icon_dropdown_selected);
                ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.white));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));
                popProjectLinear.setVisibility(View.GONE);
                popDateLinear.setVisibility(View.VISIBLE);
                popSalelinear.setVisibility(View.GONE);

                if (filterLinear.getVisibility() == View.GONE) {
                    showFilterPanel();
                }
                break;
            case R.id.ywylinear://视图
                filterType = "视图";
                popFilterSure.setVisibility(View.GONE);
                projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
                dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
                ywyiv.setImageResource(R.mipmap.icon_dropdown_selected);
                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.white));
                popProjectLinear.setVisibility(View.GONE);
                popDateLinear.setVisibility(View.GONE);
                popSalelinear.setVisibility(View.VISIBLE);

                if (filterLinear.getVisibility() == View.GONE) {
                    showFilterPanel();
                }


                break;

            // Acts as a toggle whose current label decides the action. With label "清空" it clears
            // the adapter's selection and the label flips to "全选"; otherwise it selects all and
            // the label flips back.
            case R.id.filterCancel:
                if ("项目".equals(filterType)) {
                    if ("清空".equals(filterCancel.getText())) {
                        projectTagAdapter.clearSelection();
                        filterCancel.setText("全选");
                    } else {
                        projectTagAdapter.selectAll();
                        filterCancel.setText("清空");
                    }

                } else if ("业务员".equals(filterType)) {
                    if ("清空".equals(filterCancel.getText())) {
                        saleTagAdapter.clearSelection();
                        filterCancel.setText("全选");
                    } else {
                        saleTagAdapter.selectAll();
                        filterCancel.setText("清空");
                    }
                }
                break;
            // Both confirm buttons close the panel and rebuild condition from the current
            // selections.
            case R.id.filterSure:
            case R.id.popDateSure:

                hideFilterPanel();
                submitQuery();


                break;
            case R.id.title_leftlinear:
                // setupViews tags this view with "back" when a condition was passed in. In that
                // case the left button closes the activity; otherwise it opens the company picker
                // anchored under titleLine.
                if ("back".equals(v.getTag(R.id.title_leftlinear))) {
                    getActivity().finish();

                } else {
                    ToastUtils.showCompanyPopup(context, titleLine, new ItemClickListener() {
                        @Override
                        public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
                            CompanyBean companyBean = (CompanyBean) view.getTag();
                            // Saves the picked company's id and name in preferences, where
                            // setupViews reads companyId on the next start, and then refills the
                            // project list for that company.
                            PrefUtils.putValue(context, "companyId", companyBean.getOid());
                            PrefUtils.putValue(context, "companyName", companyBean.getName());
                            String companyId = companyBean.getOid();

                            filteredProjects.clear();

                            if (companyList != null) {
                                for (CompanyBean company1 : companyList) {
                                    // An empty companyId matches the first company in the list.
                                    // The break means only the first match contributes projects
                                    // and gets onCompanySelected.
                                    if (TextUtils.isEmpty(companyId) || companyId.equals(company1.getOid())) {
                                        List<KeyValueBean> projects = company1.getAllProject();
                                        if (projects != null && getModuleCode() != null) {
                                            for (KeyValueBean project : projects) {
                                                // With getModuleCode() returning "B", a project
                                                // whose moduleCon is "A,B" is kept. Parts are
                                                // compared exactly and not trimmed, so "A, B" yields
                                                // " B" and is dropped. Projects with no moduleCon
                                                // are skipped.
                                                if (project.getModuleCon() == null) continue;
                                                String[] strings = project.getModuleCon().split(",");
                                                List<String> moduleCons = new ArrayList<>();
                                                Collections.addAll(moduleCons, strings);
                                                if (moduleCons.contains(getModuleCode())) {
                                                    filteredProjects.add(project);
                                                }
                                            }
                                        } else {
                                            if (company1.getProject() != null)
                                                filteredProjects.addAll(company1.getProject());
                                        }
                                        onCompanySelected(company1);
                                        break;

                                    }
                                }
                            }
                            // 搜索从新公司的项目里找
                            projectList.clear();
                            projectList.addAll(filteredProjects);
                            selectedProjectIndexes.clear();
                            // After a company change the first project is preselected. With no
                            // projects, selectedProject becomes null and buildCondition omits
                            // "project".
                            if (filteredProjects.size() > 0) {
                                selectedProjectIndexes.add(0);
                                selectedProject = filteredProjects.get(0);
                            } else {
                                selectedProject = null;
                            }
                            // The condition is rebuilt first, then the tag adapters are recreated
                            // over the refreshed lists and cleared indexes.
                            submitQuery();
                            setupTagRecyclers();

                        }
                    }, companyList, false);
                }
                break;

            // Swaps the date tag grid for the wheel picker and remembers which field to fill. The
            // two cases below do the same for their own fields.
            case R.id.popStartDate:
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                selectedDateView = (TextView) v;

                break;
            case R.id.popEndDate:
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                selectedDateView = (TextView) v;

                break;
            case R.id.yearMonthDate:
                dateTagRecycler.setVisibility(View.GONE);
                datePicker.setVisibility(View.VISIBLE);
                selectedDateView = (TextView) v;
                break;

            case R.id.title_rightlinear:
                saveScreenshot();
                break;

            case R.id.filterResetTv:
                // Recreates the drawer adapter over filterBeans, discarding its selections, and
                // then expands every group.
                initFilterAdapter();
                for (int i = 0; i < filterBeans.size(); i++) { //全部展开
                    filterExLv.expandGroup(i);
                }
                break;

            case R.id.filterSureTv:
                // appendFilters adds the drawer selections on top of the tab condition. Errors
                // from handleData are only printed.
                drawerLayout.closeDrawer(Gravity.END);

                ExpandFilterAdapter adapter = filterAdapter;
                JSONObject cond = buildCondition();

                adapter.appendFilters(cond);
                DebugLog.warn("我的数据", cond.toString());
                try {
                    handleData(cond);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.filterIv:
                // Opens the drawer; it stays shut while isFilterEnabled() returns false, because
                // setupViews locks it.
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.filterLinear:
                // Tapping the panel's background area closes the panel without querying.
                hideFilterPanel();
                break;

        }

    }

    /**
     * Builds a fresh condition on each call and also stores it in the condition field.
     * selectedText is reset to "全部项目" and replaced by the chosen project names. The date keys
     * depend on dateType, and "type" comes from selectedSale when it is not null.
     */
    public JSONObject buildCondition() {
        condition = new JSONObject();
        String datetxt = yearMonthDate.getText().toString();

        // The year and month are taken from yearMonthDate split at "-". The "yearMonth" case reads
        // strings[1], so the text must contain at least one "-" there.
        String[] strings = datetxt.split("-");
        selectedText = "全部项目";
        if (getProjectSelectMode() > 1) {
            StringBuilder str = new StringBuilder();
            StringBuilder names = new StringBuilder();
            // 选中的序号指向项目标签列表 filteredProjects(搜索后只剩匹配的项目)
            for (Integer index : selectedProjectIndexes) {
                // Indexes are positions in filteredProjects. afterTextChanged and company changes
                // clear them whenever that list is rebuilt, which keeps them in range.
                KeyValueBean v = filteredProjects.get(index);
                if (!TextUtils.isEmpty(v.getKey())) {
                    str.append(v.getKey()).append(",");
                    names.append(v.getValue()).append(",");
                }
            }
            // For keys k1 and k2, str becomes "k1,k2," and the trailing comma is cut to give
            // "k1,k2"; names are joined the same way. Projects with empty keys are skipped. If
            // every selected key is empty, "project" is left out.
            if (!TextUtils.isEmpty(str)) {
                selectedText = names.substring(0, names.length() - 1);
                JsonHelper.putString(condition, "project", str.substring(0, str.length() - 1));
            }
        } else {
            // With no selectedProject, project is left out and selectedText stays "全部项目".
            if (selectedProject != null) {
                selectedText = selectedProject.getValue();
                JsonHelper.putString(condition, "project", selectedProject.getKey());
            }
        }
        // With dateType "year" only the part before the first "-" is sent. "yearMonth" sends the
        // first two parts. "yearMonthDay" sends the whole text as "date". Any other value sends
        // the two pop date fields unchanged.
        if ("year".equals(dateType)) {
            JsonHelper.putString(condition, "year", strings[0]);
        } else if ("yearMonth".equals(dateType)) {
            JsonHelper.putString(condition, "year", strings[0]);
            JsonHelper.putString(condition, "month", strings[1]);
        } else if ("yearMonthDay".equals(dateType)) {
            JsonHelper.putString(condition, "date", datetxt);
        } else {
            JsonHelper.putString(condition, "startDate", popStartDate.getText().toString());
            JsonHelper.putString(condition, "endDate", popEndDate.getText().toString());
        }
        if (selectedSale != null)
            JsonHelper.putString(condition, "type", selectedSale.getKey());
        return condition;
    }

    /**
     * Public entry used after each selection; its one lasting effect here is refreshing the
     * condition field.
     */
    public void submitQuery() {
        JSONArray array = new JSONArray();
        condition = buildCondition();
        array.put(condition);

    }

    public TextView popStartDate, popEndDate;
    public AutoLinearLayout popDateLinear;
    public AutoLinearLayout popSalelinear;
    public RecyclerView saleTagRecycler;
    public RecyclerView projectTagRecycler;
    public RecyclerView dateTagRecycler;

    public FilterChildAdapter projectTagAdapter;
    public FilterChildAdapter dateTagAdapter;
    public FilterChildAdapter saleTagAdapter;

    @Override
    public void loadData() {

    }

    /**
     * Reads the bound fields, so it needs ButterKnife binding to have run. It sets up lists and
     * titles, restores selections from a passed-in condition, and installs the tag adapters last,
     * once every list and index is filled.
     */
    @Override
    protected void setupViews(View root) {
        try {
            // Missing arguments or unparsable JSON are swallowed by the empty catch, leaving
            // condition null. A missing "dateType" key sets dateType to null.
            String cond = getArguments().getString("cond");
            dateType = getArguments().getString("dateType");
            if (cond != null)
                condition = new JSONObject(cond);
        } catch (Exception e) {

        }
        context = getActivity();
        companyList = getCompanyInfos();
        root.findViewById(R.id.allLiearLayout);
        popLinear = root.findViewById(R.id.popLinear);
        // Edits in the project search box drive afterTextChanged below.
        searchProjectIv.addTextChangedListener(this);
        // Project and date tags lay out three per row, view-type tags two per row.
        projectTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        dateTagRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        saleTagRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        final String companyId = PrefUtils.getValue(context, "companyId", "");
        filteredProjects.clear();

        dateList = getDateItems();
        saleList = getSaleItems();

        DebugLog.warn("title:" + title, menuId + " cond:" + (condition != null ? condition.toString() : ""));
        titleRight.setVisibility(View.INVISIBLE);
        // A passed-in condition marks this screen as opened from elsewhere. The left button then
        // shows a back icon and is tagged "back" for onViewClicked; without one it shows the menu
        // icon.
        if (condition == null) {

            titleLeft.setBackgroundResource(R.mipmap.topbtn_menu);

        } else {
            titleLeftlinear.setTag(R.id.title_leftlinear, "back");
            titleLeft.setBackgroundResource(R.mipmap.topbtn_back);
        }

        if (companyList != null) {
            for (CompanyBean company : companyList) {
                if (TextUtils.isEmpty(companyId) || companyId.equals(company.getOid())) {
                    List<KeyValueBean> projects = company.getAllProject();
                    if (projects != null && getModuleCode() != null) {
                        for (KeyValueBean project : projects) {
                            if (project.getModuleCon() == null) continue;
                            String[] strings = project.getModuleCon().split(",");
                            List<String> moduleCons = new ArrayList<>();
                            Collections.addAll(moduleCons, strings);
                            if (moduleCons.contains(getModuleCode())) {
                                filteredProjects.add(project);
                            }
                        }
                    } else {
                        if (company.getProject() != null) filteredProjects.addAll(company.getProject());
                    }
                    onCompanySelected(company);
                    break;

                }
            }
        }
        // Restores the selections and date text that the caller's condition describes.
        if (condition != null) {

            String projects = JsonHelper.getString(condition, "project");
            for (int i = 0; i < filteredProjects.size(); i++) {
                KeyValueBean project = filteredProjects.get(i);
                DebugLog.warn("project", projects + "--" + project.getKey());
                // The saved "project" string is split at commas and each key must equal one of
                // its parts. In single-select mode each match clears the earlier ones, so the last
                // matching project becomes selectedProject and the only selected index.
                if (projects != null && Arrays.asList(projects.split(",")).contains(project.getKey())) {
                    if (getProjectSelectMode() == 1) {
                        selectedProjectIndexes.clear();
                        selectedProject = project;
                    }
                    selectedProjectIndexes.add(i);
                }
            }
            String saleType = JsonHelper.getString(condition, "type");
            for (int i = 0; i < saleList.size(); i++) {
                KeyValueBean sale = saleList.get(i);
                // Sale keys are matched as substrings of the saved "type" text. For "12", keys
                // "1", "2" and "12" all match. In single-select mode the last match becomes
                // selectedSale.
                if (saleType != null && saleType.contains(sale.getKey())) {
                    if (getSaleSelectMode() == 1) {
                        selectedSaleIndexes.clear();
                        selectedSale = sale;
                    }
                    selectedSaleIndexes.add(i);
                }
            }
            // Uses the saved "date" entry, or today's date in yyyy-MM-dd form when it is missing
            // or empty.
            String date = JsonHelper.getString(condition, "date");
            yearMonthDate.setText(date);
            if (TextUtils.isEmpty(date)) {
                yearMonthDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            }

        }
        // Keeps the full project set for the search box to filter from.
        projectList.clear();
        projectList.addAll(filteredProjects);
        titleText.setText(title);

        setupTagRecyclers();
        // Locks the drawer shut unless a subclass enables filtering.
        if (!isFilterEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }


    }

    /**
     * Overridable sources for the date and view-type tags; here both return null.
     */
    public List<KeyValueBean> getDateItems() {
        return null;
    }

    public List<KeyValueBean> getSaleItems() {
        return null;

    }

    /**
     * 抓图合成时传入的文字
     *
     * @return
     */
    public String getWatermark() {
        // Overridable watermark text passed to the bitmap merge in handler2; null here.
        return null;
    }

    /**
     * Returns the application-wide company list, which setupViews stores in companyList; a raw
     * List is returned, so the element type is not checked.
     */
    public List getCompanyInfos() {
        return BaseApplication.companyInfos;
    }

    public    List<CompanyBean> companyList;

    /**
     * Called with the company whose projects were just gathered, both in setupViews and after a
     * company is picked; does nothing here.
     */
    public void onCompanySelected(CompanyBean company) {

    }

    /**
     * Builds new adapters on every call, so listeners and select modes are installed afresh. The
     * project grid follows getProjectSelectMode(), while the date and view-type grids are fixed to
     * mode 1.
     */
    public void setupTagRecyclers() {
        projectTagAdapter = new FilterChildAdapter(filteredProjects, selectedProjectIndexes, context, R.layout.tag_recycler_item2);
        projectTagAdapter.setSelectMode(getProjectSelectMode());
        projectTagRecycler.setAdapter(projectTagAdapter);
        projectTagAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Position refers to the possibly filtered filteredProjects. In single-select mode
                // a tap closes the panel and queries right away. onProjectChanged runs in either
                // mode.
                selectedProject = filteredProjects.get(position);
                if (getProjectSelectMode() == 1) {
                    hideFilterPanel();
                    submitQuery();
                }
                onProjectChanged();

            }
        });
        dateTagAdapter = new FilterChildAdapter(dateList, selectedDateIndexes, context, R.layout.tag_recycler_item2);

        dateTagAdapter.setSelectMode(1);
        dateTagAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // With dateType "date" the tag's value and getDateOffset() give the start and end
                // text through DateUtils2.
                if ("date".equals(dateType)) {

                    String date = dateList.get(position).getValue();
                    popStartDate.setText(DateUtils2.getStartDate(date, getDateOffset()));
                    popEndDate.setText(DateUtils2.getEndDate(date, getDateOffset()));
                } else if ("yearMonth".equals(dateType)) {
                    // The month comes from the tag position, not from dateList. Position 0 gives
                    // "-01" and position 11 gives "-12", always in the current year.
                    yearMonthDate.setText(new SimpleDateFormat("yyyy").format(new Date()) + "-" + String.format("%02d", (position + 1)));
                } else if ("yearMonthDay".equals(dateType)) {

                    String date = dateList.get(position).getValue();
                    yearMonthDate.setText(date);
                } else if ("year".equals(dateType)) {
                    // Position 0 gives the current year and position 3 gives the year three years
                    // earlier.
                    int now = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
                    yearMonthDate.setText(String.valueOf(now - position));
                }

                hideFilterPanel();
                submitQuery();
            }
        });

        dateTagRecycler.setAdapter(dateTagAdapter);

        saleTagAdapter = new FilterChildAdapter(saleList, selectedSaleIndexes, context, R.layout.tag_recycler_item2);

        saleTagAdapter.setSelectMode(1);
        saleTagRecycler.setAdapter(saleTagAdapter);
        saleTagAdapter.setViewClickListener(new ViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Single-select keeps only the tapped index and updates selectedSale before
                // querying. In multi-select mode the index is only appended and selectedSale is
                // left unchanged.
                if (getSaleSelectMode() == 1) {
                    selectedSaleIndexes.clear();
                    selectedSale = saleList.get(position);
                }
                selectedSaleIndexes.add(position);

                if (getSaleSelectMode() == 1) {
                    hideFilterPanel();
                    submitQuery();
                }
            }
        });
    }

    public void onProjectChanged() {

    }

    /**
     * Overridable select modes; a value of 1 means single choice that queries on tap.
     * buildCondition and onViewClicked switch to multi-project handling when the project mode is
     * above 1.
     */
    public int getProjectSelectMode() {
        return 1;
    }

    public int getSaleSelectMode() {
        return 1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Rebuilds filteredProjects from projectList. An empty query restores all projects; otherwise
     * a project is kept when its value contains the text. Selected indexes are cleared first,
     * because positions shift when the list changes.
     */
    @Override
    public void afterTextChanged(Editable s) {
        selectedProjectIndexes.clear();
        filteredProjects.clear();
        if (TextUtils.isEmpty(s)) {
            filteredProjects.addAll(projectList);
        } else {
            for (KeyValueBean company : projectList) {
                if (company.getValue().contains(s.toString())) {
                    filteredProjects.add(company);
                }
            }
        }
        projectTagAdapter.refresh();

    }

    /**
     * Overridable offset passed to DateUtils2 for start and end dates; 0 here.
     */
    public int getDateOffset() {
        return 0;
    }

    /**
     * Overridable module code; while it is null, company projects come from getProject() with no
     * moduleCon filtering.
     */
    public    String getModuleCode() {
        return null;
    }

    public TextView dateCancel;
    public TextView dateSure;


    /**
     * Callback from the date picker buttons. Cancel shows the tag grid again and resets the field
     * backgrounds; confirm writes msg into the field tapped last.
     */
    @Override
    public void onViewText(View v, String msg) {
        switch (v.getId()) {
            case R.id.dateCancel:
                dateTagRecycler.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.GONE);
                startLinear.setBackgroundResource(R.drawable.shape_edit);
                endLinear.setBackgroundResource(R.drawable.shape_edit);
                yearMonthLinear.setBackgroundResource(R.drawable.shape_edit);
                break;
            case R.id.dateSure:

                selectedDateView.setText(msg);
                break;
        }
    }

    /**
     * Shows the panel container at once and then slides the popLinear content in from the top.
     */
    public void showFilterPanel() {
        filterLinear.setVisibility(View.VISIBLE);

        popLinear.setVisibility(View.VISIBLE);
        Animation slideIn = AnimUtils.createShowAnimation(context, Gravity.TOP);
        popLinear.startAnimation(slideIn);
        slideIn.start();
    }

    /**
     * The panel stays visible while sliding out. Hiding it and resetting tab colours, icons and
     * date views wait for onAnimationEnd.
     */
    public void hideFilterPanel() {
        Animation slideOut = AnimUtils.createHideAnimation(context, Gravity.TOP);
        slideOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                filterLinear.setVisibility(View.GONE);
                startLinear.setBackgroundResource(R.drawable.shape_edit);
                endLinear.setBackgroundResource(R.drawable.shape_edit);
                yearMonthLinear.setBackgroundResource(R.drawable.shape_edit);
                dateTagRecycler.setVisibility(View.VISIBLE);
                datePicker.setVisibility(View.GONE);
                projecttv.setTextColor(getResources().getColor(R.color.bluebg));
                datetv.setTextColor(getResources().getColor(R.color.bluebg));
                ywytv.setTextColor(getResources().getColor(R.color.bluebg));
                projectiv.setImageResource(R.mipmap.icon_dropdown_normal);
                dateiv.setImageResource(R.mipmap.icon_dropdown_normal);
                ywyiv.setImageResource(R.mipmap.icon_dropdown_normal);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        popLinear.startAnimation(slideOut);
        slideOut.start();
    }

    /**
     * Label for the current project choice; buildCondition resets it to "全部项目" and then overwrites
     * it with the chosen names.
     */
    public    String selectedText = "全部项目";


    @Override
    public void handleMessage2(Message msg) {

    }

    /**
     * Runs the screenshot share once saveScreenshot's delayed message arrives. It merges the
     * bitmaps from getBitmapList (null is treated as empty) on the bg colour with getWatermark(),
     * saves them as a PNG named from the current millis, shares that path and dismisses the
     * dialog.
     */
    public Handler handler2 = new Handler() {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            List<Bitmap> bitmaps1 = new ArrayList<>();
            List<Bitmap> bitmaps = getBitmapList();
            if (bitmaps != null) {
                bitmaps1.addAll(bitmaps);
            }
            Bitmap bitmap = ScreenshotUtils.mergeBitmapsWithWatermark(context, bitmaps1, context.getResources().getColor(R.color.bg), getWatermark());
            String path = BitmapSaver.saveBitmap(bitmap, System.currentTimeMillis() + ".png");
            ShareUtils.shareImage(ProjectDateViewFragment.this.context, path);
            loadingDialog.dismiss();
        }
    };

    /**
     * 获取抓图结果
     *
     * @return
     */
    @Override
    public View getCaptureView() {
        // Offers the whole content layout, not only the visible report, as the capture area.
        return allLiearLayout;
    }

    /**
     * 保存图片到本地并分享
     */
    public void saveScreenshot() {
        // The dialog is created once and reused. The 500 ms delay lets it appear before handler2
        // does the merge work on the same thread.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
        handler2.sendEmptyMessageDelayed(1, 500);
    }

    @Override
    public void handleResponse(Message msg) {

    }
    public AutoLinearLayout allLiearLayout;
    public EditText filterKeywordEt;
    //ExpandableListView
    public PinnedHeaderExpandableListView filterExLv;
    //重设按钮
    public TextView filterResetTv;
    //完成按钮
    public TextView filterSureTv;
    // 抽屉栏
    public DrawerLayout drawerLayout;

    /**
     * Groups shown in the drawer's expandable list, passed to ExpandFilterAdapter by
     * initFilterAdapter.
     */
    public List<FilterListBean.FilterBean> filterBeans = new ArrayList<>();

    public ExpandFilterAdapter filterAdapter = null;

    @Override
    public BaseExpandableListAdapter getFilterAdapter() {
        return filterAdapter;
    }

    /**
     * 封装filterExLv
     */

    public void initFilterAdapter() {
        ExpandFilterAdapter.bindPinnedHeader(filterExLv, getContext(), this);
        filterAdapter = new ExpandFilterAdapter(filterBeans, getContext());
        filterAdapter.setGroupCheckListener(new FilterAdapter.GroupCheckListener() {

            @Override
            public void onGroupChecked(List<Integer> group) {
                memberList.clear();
                KeyValueBean parent = null;
                // Without a checked group, a "全部" bean is used. The groupMembers lookup depends on
                // KeyValueBean's equals and hashCode matching the entry buildFilterGroups stored
                // under the same key and value.
                if (group.isEmpty()) {

                    parent = new KeyValueBean("全部", "全部");

                } else {
                    int firstIndex = group.get(0);
                    parent = groupList.get(firstIndex);

                }
                List<KeyValueBean> members = groupMembers.get(parent);
                DebugLog.warn("组:" + parent.getKey(), "" + parent.getValue() + "s:" + (members != null ? members.size() : 0));
                if (members != null)
                    memberList.addAll(members);
                ExpandFilterAdapter fAdapter = filterAdapter;

                fAdapter.refreshFilter(filterExLv, "sales");

            }

        });
        filterExLv.setAdapter(filterAdapter);
    }

    /**
     * Filled by buildFilterGroups: groupList holds distinct parent organisations plus a leading
     * "全部", memberList holds distinct staff, and groupMembers maps each group to its staff.
     */
    public    List<KeyValueBean> groupList = new ArrayList<>();
    public    List<KeyValueBean> memberList = new ArrayList<>();
    public    Map<KeyValueBean, List> groupMembers = new HashMap<>();

    /**
     * Collects sales entries from the selected projects, or from every shown project when none is
     * selected. Staff are grouped by each entry's parent organisation and "全部" is prepended for
     * all staff. For staff A in org X and B in org Y, plus A again from a second project, the
     * groups are [全部, X, Y] and the members are [A, B].
     */
    public void buildFilterGroups() {

        groupList.clear();
        memberList.clear();
        groupMembers.clear();
        List<SalesBean.SalesVO> salesVOS = new ArrayList<>();

        if (selectedProjectIndexes != null && selectedProjectIndexes.size() > 0) {
            for (Integer index : selectedProjectIndexes) {
                KeyValueBean project = filteredProjects.get(index);
                if (project.getSales() != null) {
                    salesVOS.addAll(project.getSales());
                }
            }
        } else
            for (KeyValueBean project : filteredProjects) {
                if (project.getSales() != null) {
                    salesVOS.addAll(project.getSales());
                }
            }


        List<KeyValueBean> groupList1 = new ArrayList<>();


        for (SalesBean.SalesVO salesVO : salesVOS) {

            BaseVO org = salesVO.getParent();
            KeyValueBean member = new KeyValueBean(salesVO.getProjectStaff().getOid(), salesVO.getName());
            // contains and the HashMap keys rely on KeyValueBean's equals, so two beans built from
            // the same id and name count as one member or group.
            if (!groupList1.contains(member)) {
                groupList1.add(member);
            }
            if (!memberList.contains(member)) {
                memberList.add(member);
            }
            KeyValueBean group = new KeyValueBean(org.getOid(), org.getName());
            if (groupMembers.get(group) == null) {
                groupMembers.put(group, new ArrayList<>());
            }
            if (!groupMembers.get(group).contains(member)) {
                groupMembers.get(group).add(member);
            }

            if (!groupList.contains(group)) {
                groupList.add(group);
            }

        }
        // Added after the loop and placed at index 0, so "全部" always comes first and maps to every
        // distinct member.
        KeyValueBean all = new KeyValueBean("全部", "全部");
        groupList.add(0, all);
        groupMembers.put(all, groupList1);
        if (filterAdapter != null) {
            filterAdapter.notifyDataSetChanged();
        }


    }


    public View datePicker;
    public AutoLinearLayout dateLinear;
    public AutoRelativeLayout endLinear;
    public AutoRelativeLayout yearMonthLinear;
    public View popLinear;
    public AutoRelativeLayout startLinear;
    public TextView projecttv;
    public ImageView projectiv;
    public AutoLinearLayout projectlinear;
    public TextView datetv;
    public ImageView dateiv;
    public AutoLinearLayout datelinear;
    public TextView titleLeft;
    public TextView titleText;
    public TextView titleRight;
    public AutoLinearLayout titleRightlinear;
    public View titleLine;
    public AutoLinearLayout titleLeftlinear;
    public EditText searchProjectIv;
    public AutoLinearLayout popProjectLinear;
    public TextView yearMonthDate;


    public TextView ywytv;
    public ImageView ywyiv;
    public AutoLinearLayout ywylinear;
    public TextView popDateSure;


    public TextView filterCancel;
    public TextView filterSure;
    public AutoLinearLayout popFilterSure;
    public AutoRelativeLayout filterLinear;

}
