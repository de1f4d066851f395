/*
 * Shows a contract page and a fee page in a ViewPager, switched by two radio buttons, with a
 * right-side drawer that builds a filter query. initView reads the intent, creates the two
 * fragments (the ActualCost variants when cond is set), and drops one when the type extra asks for
 * a single page. It also fills the project and period option lists, which initFilterAdapter turns
 * into the drawer's expandable list. Confirming the filter turns the selections into JSON through
 * buildFilterParams and passes it to handleData of currentPage, which the page listener and
 * initView keep pointed at the visible page.
 */
package com.ellelix.collaboration.activity.cost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.fragment.Base2Fragment;
import com.ellelix.collaboration.fragment.cost.ActualCostContractFragment;
import com.ellelix.collaboration.fragment.cost.ActualCostFeeFragment;
import com.ellelix.collaboration.fragment.cost.CostContractFragment;
import com.ellelix.collaboration.fragment.cost.CostCostFragment;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CostActivity extends Base2Activity {
    ImageView filterIv;
    ImageView menuIv;
    View topline;
    RadioButton contractRbt;
    RadioButton costRbt;
    ViewPager viewPager;
    EditText filterKeywordEt;
    PinnedHeaderExpandableListView filterExLv;
    TextView filterReset;
    TextView filterSure;
    DrawerLayout drawerLayout;

    TextView titleTv;
    RadioGroup radioGroup;


    /**
     * Pages in display order: index 0 is the contract page and index 1 the fee page, unless
     * initView removes one.
     */
    List<Fragment> fragments = new ArrayList<>();
    private FragmentListPagerAdapter pagerAdapter;
    /**
     * project is reused by buildFilterParams as the fallback when the filter has no project.
     */
    String project;
    String startDate;
    String endDate;
    String code;

    /**
     * Working reference used only while initView builds the two pages.
     */
    private Fragment pageFragment;
    /**
     * Page that receives filter results; it is cast to Base2Fragment on every assignment.
     */
    private Base2Fragment currentPage;

    private FilterAdapter filterAdapter;
    private String model;
    private List<KeyValueBean> projectList = new ArrayList<>();
    private List<KeyValueBean> periodList = new ArrayList<>();
    /**
     * Eleven period labels; each label's index, as a string, becomes its option key, so 本月 gets
     * key "4".
     */
    private String[] periodNames = new String[]{
            "今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年", "全部"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost;
    }

    @Override
    protected void initExtra() {

    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        // The menu icon serves as a back button: onViewClicked finishes the activity when it is
        // tapped.
        menuIv.setVisibility(View.VISIBLE);
        menuIv.setImageResource(R.mipmap.topbtn_back);
        Intent intent = getIntent();
        model = intent.getStringExtra("model");
        project = intent.getStringExtra("project");
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        code = intent.getStringExtra("code");
        String type = intent.getStringExtra("type");
        String cond = intent.getStringExtra("cond");
        // One bundle is set as the arguments of both pages, so each receives the same project,
        // dates, code, cond and query flag.
        Bundle dataBundle = new Bundle();
        dataBundle.putString("project", project);
        dataBundle.putString("startDate", startDate);
        dataBundle.putString("endDate", endDate);
        dataBundle.putString("code", code);
        dataBundle.putString("cond", cond);
        // 合同、费用页按此选择新的查询服务（get...Data）或旧的（find...Date）
        dataBundle.putBoolean("newQueryCode", intent.getBooleanExtra("newQueryCode", false));
        List<String> types = new ArrayList<>();
        if (type != null) {
            // type is a comma-separated list, so "合同,费用" gives two entries; a null type leaves the
            // list empty and keeps both pages.
            Collections.addAll(types, type.split(","));
        }
        String title = getIntent().getStringExtra("title");

        // An empty or null cond selects CostContractFragment and CostCostFragment; any other value
        // selects the ActualCost pair and renames the second tab to 非合同.
        if (TextUtils.isEmpty(cond)) {
            pageFragment = new CostContractFragment();
        } else {
            pageFragment = new ActualCostContractFragment();
        }
        pageFragment.setArguments(dataBundle);
        fragments.add(pageFragment);

        if (TextUtils.isEmpty(cond)) {
            pageFragment = new CostCostFragment();
        } else {
            pageFragment = new ActualCostFeeFragment();
            costRbt.setText("非合同");
        }
        pageFragment.setArguments(dataBundle);
        fragments.add(pageFragment);

        // Type "合同" alone lacks both fee labels, so index 1 is removed; type "费用" removes index 0.
        // A type naming neither removes only the contract page. When one page remains, the first
        // type label is shown as the title in place of the radio group.
        if (types.size() > 0) {
            if (!types.contains("合同"))
                fragments.remove(0);
            else if (!types.contains("费用") && !types.contains("非合同"))
                fragments.remove(1);

            if (fragments.size() == 1) {
                titleTv.setText(types.get(0));
                radioGroup.setVisibility(View.GONE);
                titleTv.setVisibility(View.VISIBLE);
            }
        }
        // Keeps the radio buttons and currentPage in step with swipes: position 0 checks the
        // contract button and position 1 the fee button.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                costRbt.setChecked(position == 1);
                contractRbt.setChecked(position == 0);
                currentPage = (Base2Fragment) fragments.get(position);
            }
        });

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Opens on the fee page when the title mentions 费用 or 非合同, but only if both pages exist,
        // since index 1 would otherwise be missing.
        if (title != null && (title.contains("费用") || title.contains("非合同")) && fragments.size() > 1) {
            contractRbt.setChecked(false);
            costRbt.setChecked(true);
            viewPager.setCurrentItem(1);
        }
        projectList.clear();
        // Projects come from the first cached company whose oid matches the stored companyId, or
        // from the first company when none is stored. The loop stops after that one company.
        String companyId = PrefUtils.getValue(this, "companyId", "");
        if (BaseApplication.companyInfos != null) {
            for (CompanyBean bean : BaseApplication.companyInfos) {
                if (TextUtils.isEmpty(companyId) || companyId.equals(bean.getOid())) {
                    // When the company has a full project list, only entries passing
                    // moduleCon("6") are kept; otherwise its plain project list is added as is.
                    List<KeyValueBean> kvs = bean.getAllProject();
                    if (kvs != null) {
                        for (KeyValueBean kv : kvs) {
                            if (kv.moduleCon("6"))
                                projectList.add(kv);
                        }
                    } else {
                        if (bean.getProject() != null)
                            projectList.addAll(bean.getProject());
                    }

                    break;
                }
            }
        }
        // In yearMonth mode, a "--" option is put at the head of the project list.
        if ("yearMonth".equals(model))
            projectList.add(0, new KeyValueBean("", "--"));
        for (int i = 0; i < periodNames.length; i++) {
            periodList.add(new KeyValueBean("" + i, periodNames[i]));
        }
        initFilterAdapter();
        // The page listener does not fire for the page shown at start, so currentPage is set
        // directly here.
        currentPage = (Base2Fragment) fragments.get(viewPager.getCurrentItem());
    }

    @Override
    public Handler bindHandler() {
        return null;
    }

    /**
     * Builds the query for the visible page: one entry per group title in selectedKeys, plus
     * keyword, project and company. Selected option positions are mapped back to option keys
     * through filterOptions and stored under the JSON name from filterKeyMap.
     */
    private JSONObject buildFilterParams() {
        JSONObject object = new JSONObject();
        Map<String, List<Integer>> filterSelectedMap = filterAdapter.getSelectedMap();
        for (String key : selectedKeys) {
            List<Integer> positions = filterSelectedMap.get(key);
            // The date group is read from the adapter's start and end dates instead of selected
            // positions, and is sent only when both dates are set.
            if ("日期".equals(key)) {
                if (!TextUtils.isEmpty(filterAdapter.getStartDate()) &&
                        !TextUtils.isEmpty(filterAdapter.getEndDate())) {
                    JsonHelper.putString(object, "startDate", filterAdapter.getStartDate());
                    JsonHelper.putString(object, "endDate", filterAdapter.getEndDate());
                }
            } else
                if (positions != null && positions.size() > 0) {
                    List<KeyValueBean> kvs = filterOptions.get(key);
                    StringBuilder sb = new StringBuilder();
                    for (int position : positions) {
                        // Selected positions [0, 2] over projects keyed A, B, C give "A,C,"; the
                        // substring below drops the trailing comma, leaving "A,C".
                        sb.append(kvs.get(position).getKey()).append(",");
                    }
                    if (!TextUtils.isEmpty(sb))
                        JsonHelper.putString(object, filterKeyMap.get(key),
                                sb.substring(0, sb.length() - 1));
                }
        }
        JsonHelper.putString(object, "keyword",
                filterKeywordEt.getText().toString());
        // If the filter picked no project, the project the activity was launched with is used.
        if (TextUtils.isEmpty(JsonHelper.getString(object, "project")))
            JsonHelper.putString(object, "project", project);
        // The company always comes from the stored companyId, not from the filter.
        JsonHelper.putString(object, "company", PrefUtils.getValue(this, "companyId", ""));
        return object;
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.menuIv:
                finish();
                break;
            case R.id.contractRbt:
                costRbt.setChecked(false);
                contractRbt.setChecked(true);
                viewPager.setCurrentItem(0);
                break;
            case R.id.costRbt:
                costRbt.setChecked(true);
                contractRbt.setChecked(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.filterSure:
                // The keyboard is hidden and the drawer closed before the query runs.
                ToastUtils.hideKeyboard(filterKeywordEt, this);
                drawerLayout.closeDrawer(Gravity.END);
                // Errors from building or applying the filter are printed and swallowed, so a
                // failure here does not end the activity.
                try {
                    currentPage.handleData(buildFilterParams());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.filterReset:
                // Reset rebuilds the keyword box and the adapter from scratch.
                initFilterAdapter();
                break;
            case R.id.filterIv:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Registers the filter list's pinned header: getPinnedHeader supplies a freshly inflated
     * header view, and updatePinnedHeader fills it for the first visible group.
     */
    private void setupPinnedHeader() {
        filterExLv.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.HeaderUpdateListener() {
            private FilterViewHolder holder;

            @Override
            public View getPinnedHeader() {
                View headerView = LayoutInflater.from(CostActivity.this).inflate(R.layout.shai_group, null);
                headerView.setLayoutParams(new
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
                // Skipped while the adapter is missing or has no groups, since there is no group
                // to show.
                if (filterAdapter != null && filterAdapter.getGroupCount() > 0) {
                    String firstVisibleGroupTo = filterAdapter.getGroup(firstVisibleGroupPos);
                    // A new holder is bound to the header view on each update, so the title and
                    // arrow match the group at firstVisibleGroupPos.
                    holder = new FilterViewHolder(headerView);
                    holder.shaiGroupTo.setText(firstVisibleGroupTo);
                    // The arrow points down for an expanded group and right for a collapsed one.
                    if (filterExLv.isGroupExpanded(firstVisibleGroupPos)) {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_down);
                    } else {
                        holder.shaiGroupIcon.setImageResource(R.mipmap.btn_right);
                    }
                }
            }
        });
    }

    /**
     * filterKeyMap maps a group title to its JSON name, selectedKeys lists group titles in display
     * order, and filterOptions holds each group's choices.
     */
    private HashMap<String, String> filterKeyMap = new HashMap<>();
    private List<String> selectedKeys = new ArrayList<>();
    private Map<String, List<KeyValueBean>> filterOptions = new HashMap<>();
    private String[] filterTitles;
    private String[] filterKeys;

    /**
     * Runs at start and on reset. The two collections are cleared first so that repeated calls do
     * not duplicate groups.
     */
    private void initFilterAdapter() {
        filterKeywordEt.setText("");
        filterKeywordEt.setHint("输入搜索关键字");
        filterKeywordEt.setVisibility(View.VISIBLE);
        selectedKeys.clear();
        filterKeyMap.clear();
        filterTitles = new String[]{"项目", "日期"};
        // The date group maps to an empty JSON name because buildFilterParams writes startDate and
        // endDate for it instead.
        filterKeys = new String[]{"project", ""};
        for (int i = 0; i < filterTitles.length; i++) {
            selectedKeys.add(filterTitles[i]);
            filterKeyMap.put(filterTitles[i], filterKeys[i]);
        }
        // The map holds the activity's own project and period lists.
        filterOptions.put("项目", projectList);
        filterOptions.put("日期", periodList);
        setupPinnedHeader();
        // A new adapter is created on every call rather than the old one being reused.
        filterAdapter = new FilterAdapter(selectedKeys, filterOptions, this);
        filterExLv.setAdapter(filterAdapter);
    }

    /**
     * View holder for a filter group header; ButterKnife fills its two fields through
     * CostActivity$FilterViewHolder$$ViewBinder.
     */
    static class FilterViewHolder {
        TextView shaiGroupTo;
        ImageView shaiGroupIcon;

        FilterViewHolder(View view) {
            // The view is passed through AutoUtils.auto before its fields are bound.
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }
}
