/*
 * Builds the sales home page from one getSaleHome request whose only parameter is a cached
 * condition object. getCondition creates that condition lazily from the company id stored in
 * preferences, the sale projects of that company, the default formats argument and the current
 * date label. It rebuilds the condition whenever the stored company id differs from the one it was
 * built for. applyFilter replaces the condition with one built from the drawer selections and
 * reloads. loadData clears the base class's one-request guard first, so every call sends a fresh
 * request, and the base request counter drops replies to older ones.
 */
package com.ellelix.collaboration.fragment;

import android.text.TextUtils;

import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.SaleHomeDataBean;
import com.ellelix.collaboration.fragment.home.HomeDataFragment;
import com.ellelix.collaboration.utils.DateUtils2;
import com.ellelix.collaboration.utils.JsonHelper;
import com.ellelix.collaboration.utils.PrefUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页的销售页:当前公司(可由筛选抽屉缩小到项目、业务组、业务员、业态、日期)的
 * 销售计划/完成、回款计划/完成和各项目标
 * <p>
 * 参数 "defaultFormats" 是默认业态的 oid(逗号分隔)。服务器 getSaleHome,参数 [条件],
 * 条件为 {project, format, saleGroup, sales, startDate, endDate}(多选时逗号分隔)。
 * 首页切换公司或筛选后重新查询。
 */
public class SaleFragment extends HomeDataFragment {
    private Home2Fragment homeFragment;
    /** 当前查询条件;公司切换后重新按当前公司生成 */
    private JSONObject condition;
    /**
     * The company id the condition was built for; getSaleProjects also reads it to pick the
     * company whose projects are used.
     */
    private String companyId;
    /** 日期段 */
    private String dateLabel = "本月";

    public void setHomeFragment(Home2Fragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public String getServiceName() {
        return "getSaleHome";
    }

    @Override
    public JSONArray buildParams() {
        // Unlike the base layout, no indicator code goes first; the array holds just the
        // condition.
        JSONArray params = new JSONArray();
        params.put(getCondition());
        return params;
    }

    @Override
    public void loadData() {
        // Without this reset the base guard would ignore every call after the first, so a new
        // filter or a company switch would never reach the server.
        resetRequest();
        super.loadData();
    }

    @Override
    public MyTag createBean() {
        return new SaleHomeDataBean();
    }

    @Override
    public void showData(MyTag bean) {
        SaleHomeDataBean.ResultBean result = ((SaleHomeDataBean) bean).getResult();
        List<HomeRow> rows = new ArrayList<>();
        if (result != null) {
            // A missing rate value leaves only the date label and the payment word; otherwise the
            // rate is appended as the server sends it.
            setSummary(dateLabel + " 回款" + (result.getRateValue() != null ? result.getRateValue() : ""));
            rows.add(new HomeRow(null, "销售", "计划:" + text(result.getSalePlan())
                    + "\n完成:" + text(result.getSaleFinish())
                    + "\n完成率:" + result.getCompletionRate() + "%"));
            rows.add(new HomeRow(null, "回款", "计划:" + text(result.getPaymentPlan())
                    + "\n完成:" + text(result.getPaymentFinish())
                    + "\n完成率:" + result.getPaymentRate() + "%"));
            // Extra target rows follow the two fixed rows in server order, one row per key/value
            // pair.
            if (result.getSaleDate() != null) {
                for (KeyValueBean item : result.getSaleDate()) {
                    rows.add(new HomeRow(null, item.getKey(), item.getValue()));
                }
            }
        }
        showRows(rows);
    }

    /**
     * 当前查询条件;还没有时按当前公司的销售项目、默认业态和本月生成
     */
    public JSONObject getCondition() {
        String currentCompany = PrefUtils.getValue(context, "companyId", "");
        // Comparing with the stored preference catches a company switch made elsewhere; the next
        // call then starts from defaults again and drops any earlier filter.
        if (condition == null || !currentCompany.equals(companyId)) {
            // Must be assigned before getSaleProjects runs, because that method chooses the
            // company from this field.
            companyId = currentCompany;
            condition = new JSONObject();
            JsonHelper.putString(condition, "project", joinKeys(getSaleProjects(), null));
            JsonHelper.putString(condition, "format", getArguments() != null ? getArguments().getString("defaultFormats", "") : "");
            putDates(condition, dateLabel);
        }
        return condition;
    }

    /**
     * 筛选抽屉点确定:按每组选中的项生成条件,再重新查询
     *
     * @param adapter   抽屉的适配器,getSelectedMap 为每组选中的序号
     * @param groupKeys 组名到条件键(日期组为 "")
     * @param groups    组名
     * @param options   每组的选项
     */
    public void applyFilter(FilterAdapter adapter, HashMap<String, String> groupKeys, List<String> groups, Map<String, List<KeyValueBean>> options) {
        JSONObject newCondition = new JSONObject();
        Map<String, List<Integer>> selections = adapter.getSelectedMap();
        for (String group : groups) {
            String key = groupKeys.get(group);
            List<Integer> selected = selections.get(group);
            List<KeyValueBean> items = options.get(group);
            // An empty key marks the date group; only its first selected index is used.
            if (TextUtils.isEmpty(key)) {
                // 日期组:单选,没选时沿用原来的日期段
                if (selected != null && selected.size() > 0 && items != null) {
                    dateLabel = items.get(selected.get(0)).getValue();
                }
                putDates(newCondition, dateLabel);
            } else if ("project".equals(key) && (selected == null || selected.size() == 0)) {
                // 没选项目就是全部销售项目
                JsonHelper.putString(newCondition, key, joinKeys(items, null));
            } else {
                // A group missing from the selection map joins all of its keys, but a present,
                // empty selection list joins none and sends an empty string.
                JsonHelper.putString(newCondition, key, joinKeys(items, selected));
            }
        }
        // Syncing companyId to the preference stops the next getCondition from treating this
        // filtered condition as stale and rebuilding defaults.
        companyId = PrefUtils.getValue(context, "companyId", "");
        condition = newCondition;
        // Goes through the override above, so the guard is reset and the request is sent even if
        // one already ran.
        loadData();
    }

    /**
     * 当前公司里有销售模块("3")的项目;moduleCon 为空的项目也算
     */
    private List<KeyValueBean> getSaleProjects() {
        List<KeyValueBean> projects = new ArrayList<>();
        List<CompanyBean> companies = BaseApplication.saleCompanys;
        // With no company list loaded, the project condition becomes an empty string.
        if (companies == null) {
            return projects;
        }
        for (CompanyBean company : companies) {
            if (company == null) continue;
            // An empty companyId matches the first non-null company; the loop stops at the first
            // match, so only one company's projects are collected.
            if (TextUtils.isEmpty(companyId) || companyId.equals(company.getOid())) {
                if (company.getProject() != null) {
                    for (KeyValueBean project : company.getProject()) {
                        // Projects for which moduleCon("3") is false are left out of the default
                        // project condition.
                        if (project.moduleCon("3")) {
                            projects.add(project);
                        }
                    }
                }
                break;
            }
        }
        return projects;
    }

    /**
     * 选中项(selected 为 null 时全部)的 key,逗号分隔
     */
    private static String joinKeys(List<KeyValueBean> items, List<Integer> selected) {
        StringBuilder builder = new StringBuilder();
        // A null option list gives an empty string whatever is selected.
        if (items == null) {
            return "";
        }
        for (int i = 0; i < items.size(); i++) {
            // Indexes are matched by position and keys are joined in list order: selected [2, 0]
            // over items keyed A, B, C yields "A,C".
            if (selected != null && !selected.contains(i)) continue;
            if (builder.length() > 0) builder.append(",");
            builder.append(items.get(i).getKey());
        }
        return builder.toString();
    }

    private static void putDates(JSONObject condition, String label) {
        // Both bounds come from the same label, so start and end always describe the one range
        // DateUtils2 gives for it.
        JsonHelper.putString(condition, "startDate", DateUtils2.getStartDate(label));
        JsonHelper.putString(condition, "endDate", DateUtils2.getEndDate(label));
    }
}
