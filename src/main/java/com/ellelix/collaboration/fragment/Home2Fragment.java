/*
 * Hosts a sale page and a rent page in a ViewPager with two radio buttons for switching, plus an
 * end-edge drawer holding a filter list of projects, sale groups, salesmen, formats and dates.
 * setupViews reads stored menu maps to decide which pages and share choices exist. It then calls
 * rebuildFilter, which fills shared option lists from BaseApplication.saleCompanys and wraps them
 * in a new FilterAdapter. Check listeners on that adapter refill the lower lists in place when a
 * higher level changes, then refresh the matching child adapters and clear their selections.
 * onClick handles company switching, sharing, opening the drawer and applying or resetting the
 * filter, and updateSelection pushes outside selections back into the adapter.
 */
package com.ellelix.collaboration.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.common.ItemClickListener;
import app.common.ObjectValueListener;

import butterknife.ButterKnife;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.sale.SaleFragmentActivity;
import com.ellelix.collaboration.adapter.FilterAdapter;
import com.ellelix.collaboration.adapter.FilterChildAdapter;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.BaseVO;
import com.ellelix.collaboration.bean.CompanyBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.bean.MenuBean;
import com.ellelix.collaboration.bean.SalesBean;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.ellelix.collaboration.utils.DebugLog;
import com.ellelix.collaboration.utils.ObjectStore;
import com.ellelix.collaboration.weight.AutoRadioGroup;
import com.ellelix.collaboration.weight.PinnedHeaderExpandableListView;
import com.ellelix.collaboration.weight.SharePopupWindow;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-access view fields are assigned by Home2Fragment$$ViewBinder and nulled again by its
 * unbinder.
 */
public class Home2Fragment extends Base2Fragment {

    DrawerLayout drawerLayout;
    ImageView filterIv;
    ImageView menuIv;
    View topline;
    RadioButton rbSale;
    RadioButton rbRent;
    AutoRadioGroup radioGroup;
    ViewPager viewPager;
    PinnedHeaderExpandableListView filterExLv;
    TextView filterReset;
    TextView filterSure;
    /**
     * Loaded in createView. setupViews calls get on it without a null check, so a map must be
     * stored under that key before the views are set up.
     */
    private HashMap<String, MenuBean> menuBeans;
    /**
     * The same list object as BaseApplication.saleCompanys, reassigned on every rebuildFilter. The
     * company popup and the company check listener both work from it.
     */
    private ArrayList<CompanyBean> companies;

    @Override
    public View createView(LayoutInflater inflater) {
        // Unchecked cast, so whatever ObjectStore holds under this key must be a HashMap of
        // MenuBean.
        menuBeans = (HashMap<String, MenuBean>) ObjectStore.loadObject("i.rim");
        // Inflated without a parent, so layout parameters on the layout's root are not resolved
        // against a container.
        return inflater.inflate(R.layout.fragment_home2, null);
    }


    @Override
    protected void setupViews(View containerView) {
        // Only keys built by appending the digits 1 to 9 are probed, in that order, so share
        // choices keep that order. For example, i = 3 looks up "0082100g10011003", and a missing
        // key is skipped.
        HashMap<String, MenuBean> shareMenus = (HashMap<String, MenuBean>) ObjectStore.loadObject("t.rim");
        // Cleared so that repeated calls do not append the same share choices again.
        shareItems.clear();
        if (shareMenus != null) {
            Set<String> keys = shareMenus.keySet();

            for (int i = 1; i <= 9; i++) {
                MenuBean menuBean = shareMenus.get("0082100g1001100" + i);
                if(menuBean!=null){
                    shareItems.add(new KeyValueBean(menuBean.getCode(), menuBean.getName()));
                }
            }
        }
        // With no share choice the icon is hidden but keeps its space, since INVISIBLE is used
        // instead of GONE.
        if (shareItems.size() == 0) {
            shareIv.setVisibility(View.INVISIBLE);
        }

        sharePopup = new SharePopupWindow(getActivity());
        // Runs only on click, so saleFragment is already assigned below by then. The current sale
        // condition (empty without a sale page) is copied and given today's date (yyyy-MM-dd,
        // device clock and time zone) and the chosen item's key as "type".
        sharePopup.setItems(shareItems, new ObjectValueListener() {
            @Override
            public void onItemValue(int index, Object value) {
                // value is the KeyValueBean picked from shareItems, and index is not used. The
                // item's key goes into the condition as "type".
                KeyValueBean item = (KeyValueBean) value;
                Intent salesIntent = new Intent(getContext(), SaleFragmentActivity.class);
                JSONObject primaryJson = null;
                try {
                    primaryJson = new JSONObject(saleFragment != null ? saleFragment.getCondition().toString() : "{}");
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String today = format.format(new Date());
                    primaryJson.put("date", today);
                    primaryJson.put("type", item.getKey());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle args = new Bundle();
                args.putString("cond", primaryJson.toString());
                args.putString("dateType", "yearMonthDay");
                salesIntent.putExtras(args);
                startActivity(salesIntent);
            }
        });
        // Must run before the sale page is created, because it computes selectedFormatIds, which
        // becomes the page's "defaultFormats" argument. If saleCompanys is null it returns early
        // and the previous value, initially "", is passed.
        rebuildFilter();
        // The order of pages in this list sets the pager positions: the sale page comes first when
        // its menu key exists, then the rent page.
        fragments.clear();
        // A page is added only when its menu key is present. Otherwise its radio button is removed
        // from the layout with GONE.
        if (menuBeans.get("0082100g1001") != null) {

            saleFragment = new SaleFragment();
            saleFragment.setHomeFragment(this);

            Bundle args = new Bundle();
            args.putString("defaultFormats", selectedFormatIds);
            saleFragment.setArguments(args);

            fragments.add(saleFragment);
            // The drawer starts locked closed even with a sale page. The page and radio listeners
            // unlock it only when apiversion is at least 3 and the sale button is checked.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            rbSale.setVisibility(View.GONE);
        }
        if (menuBeans.get("0082100g1002") != null) {
            RentFragment rentFragment = new RentFragment();
            fragments.add(rentFragment);
        } else {
            rbRent.setVisibility(View.GONE);
        }

        // The child fragment manager is used, so the pages are children of this fragment.
        viewPager.setAdapter(new FragmentListPagerAdapter(getChildFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                DebugLog.warn("onPageSelected", "position:" + position);

                // Keeps the radio buttons in step with swipes: position 0 checks rbSale and
                // position 1 checks rbRent.
                rbSale.setChecked(position == 0);
                rbRent.setChecked(position == 1);
                // The filter icon and the drawer lock follow the sale button only when the stored
                // apiversion is 3 or higher. Below that, rebuildFilter has already hidden the icon
                // and the lock is left as it was.
                if (PrefUtils.getValue(getActivity(), "apiversion", 0) >= 3) {
                    filterIv.setVisibility(rbSale.isChecked() ? View.VISIBLE : View.INVISIBLE);
                    drawerLayout.setDrawerLockMode(rbSale.isChecked() ? DrawerLayout.LOCK_MODE_UNDEFINED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

                }
                // Shows the icon only on position 0 with at least one share choice. For example,
                // with two choices on position 1 it stays invisible.
                shareIv.setVisibility(View.INVISIBLE);
                if (position == 0 && shareItems.size() > 0) {
                    shareIv.setVisibility(View.VISIBLE);
                }

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                DebugLog.warn("onCheckedChanged", "position:" + ((i == R.id.rb_sale) ? 0 : 1));
                // Any checked id other than rb_sale maps to page 1.
                viewPager.setCurrentItem((i == R.id.rb_sale) ? 0 : 1);

                if (PrefUtils.getValue(getActivity(), "apiversion", 0) >= 3) {
                    filterIv.setVisibility(rbSale.isChecked() ? View.VISIBLE : View.INVISIBLE);
                    drawerLayout.setDrawerLockMode(rbSale.isChecked() ? DrawerLayout.LOCK_MODE_UNDEFINED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                }
            }
        });

        // Opens on page 1 only when both pages exist and the stored "reportDefaultView" value is
        // "2". The default "1", or a single page, opens page 0.
        String defaultView = PrefUtils.getValue(getContext(), "reportDefaultView", "1");
        DebugLog.warn("defaultView", fragments.size() + "--" + defaultView);
        if (fragments.size() == 2 && "2".equals(defaultView)) {

            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }


    }

    /**
     * Hidden when shareItems is empty, and on every page position other than 0.
     */
    ImageView shareIv;
    private SharePopupWindow sharePopup;

    /**
     * Null when the sale menu key is absent. The share handler then starts from "{}" and
     * filterSure only closes the drawer.
     */
    private SaleFragment saleFragment;
    /**
     * Replaced by a new list on each rebuild and stored under allOption in childrenByGroup, so the
     * "全部" group holds every salesman collected.
     */
    private ArrayList<KeyValueBean> selectedSales;

    /**
     * A new instance is made on every rebuild. The sale group listener skips it by identity (==),
     * so only the current instance is excluded.
     */
    private KeyValueBean allOption;
    /**
     * Labels of the date group. Each label's position becomes its key, "0" to "9", in
     * dateOptionList.
     */
    private String[] dateOptions = {"今天", "昨天", "本周", "上周", "本月", "上月", "本季度", "上季度", "本年", "上年"};

    /**
     * Pager pages in order. onClick indexes this list with the pager's current item.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Receives clicks from the view binder's listeners. Ids other than the five listed fall
     * through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.menuIv: {
                // The popup is anchored at topline and lists companies. Picking one stores its oid
                // and name in preferences, lets rebuildFilter narrow the filter to that company,
                // then reloads the visible page.
                ToastUtils.showCompanyPopup(getActivity(), topline, new ItemClickListener() {
                    @Override
                    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id) {
                        try {
                            // The CompanyBean comes from the clicked row's tag. Any exception
                            // here, including a missing tag, is caught and printed, and the reload
                            // is skipped.
                            CompanyBean company = (CompanyBean) view.getTag();
                            PrefUtils.putValue(getActivity(), "companyId", company.getOid());
                            PrefUtils.putValue(getActivity(), "companyName", company.getName());
                            rebuildFilter();
                            // Every page must be a Base2Fragment for this cast. The index comes
                            // from the pager, so only the page on screen reloads.
                            Base2Fragment fragment = (Base2Fragment) fragments.get(viewPager.getCurrentItem());
                            fragment.loadData();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, companies, false);
                break;
            }
            case R.id.shareIv: {
                sharePopup.show(view);
                break;
            }
            case R.id.filterIv: { //筛选
                // Opens the drawer from the end edge. A locked-closed drawer still opens this way,
                // since the lock only blocks user gestures.
                drawerLayout.openDrawer(GravityCompat.END);
                break;
            }
            case R.id.filterSure: { //确定
                // Hands the adapter, the group key map, the group names and the option lists to
                // the sale page. Without a sale page, only the drawer closes.
                if (saleFragment != null)
                    saleFragment.applyFilter(filterAdapter, groupKeyMap, groupNames, filterOptions);
                drawerLayout.closeDrawer(GravityCompat.END);
                break;
            }
            case R.id.filterReset: { //重置
                // Reset rebuilds every list and creates a new adapter, so all selections fall back
                // to the default formats.
                rebuildFilter();
                break;
            }
        }
    }

    /**
     * Fills the option lists for one company: the stored companyId, or the first non-null company
     * when no id is stored. If no company matches the stored id, projects, formats, sale groups
     * and salesmen stay empty and no "全部" group is added. Lists are cleared in place rather than
     * replaced, because filterOptions and the check listeners share the same list objects.
     */
    private void rebuildFilter() {
        companies = BaseApplication.saleCompanys;
        if (companies == null) return;
        // Reset here, then rebuilt as the comma-joined oids of the formats whose names appear in
        // the stored defaults.
        selectedFormatIds = "";
        // The stored defaults are format names joined by commas. The fallback "全部" matches only a
        // format whose name is exactly that text.
        String formatNames = PrefUtils.getValue(getActivity(), "defaultFormats", "全部");
        String companyId = PrefUtils.getValue(getActivity(), "companyId", "");
        String[] formatArrays = formatNames.split(",");
        List<String> defaultFormats = new ArrayList<>();
        Collections.addAll(defaultFormats, formatArrays);
        groupNames.clear();
        groupKeyMap.clear();

        companyOptions.clear();
        projects.clear();
        formats.clear();
        childrenByGroup.clear();
        salesmen.clear();
        saleGroups.clear();
        selectedFormatIndexes.clear();


        // The position in groupNames sets the adapter's group order: 0 to 4 map through
        // groupKeyMap to "project", "saleGroup", "sales", "format" and "". The check listeners
        // collapse and expand groups by these positions.
        for (int i = 0; i < groupTitles.length; i++) {
            groupNames.add(groupTitles[i]);
            groupKeyMap.put(groupTitles[i], groupKeys[i]);
        }

        for (int i = 0; i < companies.size(); i++) {
            CompanyBean company = companies.get(i);
            if (company == null) continue;

            // Gets every non-null company, not only the one selected below.
            companyOptions.add(new KeyValueBean(company.getOid(), company.getName()));

            // An empty companyId accepts the first non-null company. The break at the end stops
            // after one match, so later companies are not read.
            if (TextUtils.isEmpty(companyId) || companyId.equals(company.getOid())) {
                //构建业态
                for (int j = 0; company.getFormat() != null && j < company.getFormat().size(); j++) {
                    BaseVO format = company.getFormat().get(j);
                    //默认业态
                    if (defaultFormats.contains(format.getName())) {
                        // Example: formats A (oid 7) and B (oid 9) with defaults "A,B" give "7,9,"
                        // here and "7,9" after the trim below, with indexes [0, 1].
                        selectedFormatIds += format.getOid() + ",";
                        selectedFormatIndexes.add(j);
                    }
                    formats.add(new KeyValueBean(format.getOid(), format.getName()));
                }

                // Drops the trailing comma. The isEmpty check keeps substring from running on an
                // empty string.
                if (!TextUtils.isEmpty(selectedFormatIds))
                    selectedFormatIds = selectedFormatIds.substring(0, selectedFormatIds.length() - 1);

                selectedSales = new ArrayList<>();

                //构建项目下的业务组和关联的业务员,filter依赖
                for (int k = 0; company.getProject() != null && k < company.getProject().size(); k++) {
                    KeyValueBean project = company.getProject().get(k);
                    //有模块权限的项目，只展示权限中含3的
                    if (project.getModuleCon() != null) {
                        // A null module list keeps the project. Otherwise the comma-split list
                        // must contain the exact entry "3", so "13" or " 3" does not count.
                        String[] modules = project.getModuleCon().split(",");
                        List<String> modulesList = new ArrayList<>();
                        Collections.addAll(modulesList, modules);
                        DebugLog.warn("project:" + project.getValue(), project.getModuleCon());
                        for (String module : modulesList) {
                            DebugLog.warn(module, modulesList.contains("3") + "");
                        }
                        if (!modulesList.contains("3")) {
                            continue;
                        }
                    }
                    DebugLog.warn(" pros add project:" + project.getValue(), project.getModuleCon());
                    projects.add(project);
                    if (project.getSales() != null) {
                        // Each sale entry yields a salesman keyed by staff oid and a group keyed
                        // by its parent's oid. The contains checks and map lookups depend on
                        // KeyValueBean's equals and hashCode, so each group and salesman is stored
                        // once.
                        for (SalesBean.SalesVO sales : project.getSales()) {
                            BaseVO saleGroup = sales.getParent();
                            // getProjectStaff and getParent are called without checks, so every
                            // sale entry needs both.
                            KeyValueBean salesman = new KeyValueBean(sales.getProjectStaff().getOid(), sales.getName());
                            KeyValueBean key = new KeyValueBean(saleGroup.getOid(), saleGroup.getName());
                            List<KeyValueBean> sals = null;
                            if ((sals = childrenByGroup.get(key)) == null) {
                                sals = new ArrayList<>();
                                childrenByGroup.put(key, sals);
                            }
                            if (!sals.contains(salesman)) {
                                sals.add(salesman);
                            }

                            if (!saleGroups.contains(key)) {
                                saleGroups.add(key);
                            }
                            if (!salesmen.contains(salesman)) {
                                salesmen.add(salesman);
                            }

                            if (!selectedSales.contains(salesman)) {
                                selectedSales.add(salesman);
                            }

                        }
                    }


                }
                // "全部" goes to position 0 of saleGroups and maps to every salesman of the company,
                // in first-seen order.
                allOption = new KeyValueBean("全部", "全部");
                saleGroups.add(0, allOption);
                childrenByGroup.put(allOption, selectedSales);
                break;
            }
        }


        // Rebuilt on each call with keys "0" to "9" matching the positions in dateOptions.
        dateOptionList.clear();
        for (int i = 0; i < dateOptions.length; i++) {
            dateOptionList.add(new KeyValueBean("" + i, dateOptions[i]));
        }

        // Each list is put again under its title. These are the same list objects the listeners
        // refill, so the adapter sees the new contents after a refresh.
        filterOptions.put("项目", projects);
        filterOptions.put("业务组", saleGroups);
        filterOptions.put("业务员", salesmen);
        filterOptions.put("业态", formats);
        filterOptions.put("日期", dateOptionList);

        // The header listener reads filterAdapter only when it updates, so it can be attached
        // before the new adapter is assigned.
        setupPinnedHeader();

        filterAdapter = new FilterAdapter(groupNames, filterOptions, getActivity());
        // Starts with the default formats selected. These indexes match positions in formats
        // because both were filled in the same loop.
        filterAdapter.getSelectedMap().put("业态", selectedFormatIndexes); //默认选中的业态
        // On a company check change, rebuilds projects and formats from the checked companies, or
        // from all companies when none is checked. It then regroups salesmen from those projects
        // and clears selections in the four lower groups. checkedIndex entries are read as
        // positions in companies.
        filterAdapter.setCompanyCheckListener(new FilterAdapter.GroupCheckListener() {
            @Override
            public void onGroupChecked(List<Integer> checkedIndex) {
                projects.clear();
                childrenByGroup.clear();
                saleGroups.clear();
                salesmen.clear();
                formats.clear();

                if (!(checkedIndex.size() > 0)) {
                    if (companies != null) {
                        // With nothing checked, every company contributes, and there is no
                        // contains check, so a format or project listed by two companies is added
                        // twice.
                        for (CompanyBean company : companies) {

                            //构建业态
                            if (company.getFormat() != null) {
                                for (BaseVO format : company.getFormat()) {
                                    formats.add(new KeyValueBean(format.getOid(), format.getName()));
                                }
                            }


                            if (company.getProject() != null) {
                                for (KeyValueBean project : company.getProject()) {
                                    //有模块权限的项目，只展示权限中含3的
                                    if (project.getModuleCon() != null) {

                                        String[] modules = project.getModuleCon().split(",");
                                        List<String> modulesList = new ArrayList<>();
                                        Collections.addAll(modulesList, modules);

                                        DebugLog.warn("project:" + project.getValue(), project.getModuleCon());
                                        for (String module : modulesList) {
                                            DebugLog.warn(module, modulesList.contains("3") + "");
                                        }

                                        if (!modulesList.contains("3")) {
                                            continue;
                                        }
                                    }
                                    projects.add(project);

                                }
                            }
                        }
                    }


                } else {

                    for (Integer index : checkedIndex) {
                        //构建业态
                        CompanyBean companyBean = companies.get(index);
                        if (companyBean.getFormat() != null) {
                            for (BaseVO format : companyBean.getFormat()) {
                                formats.add(new KeyValueBean(format.getOid(), format.getName()));
                            }
                        }


                        if (companyBean.getProject() != null) {
                            for (KeyValueBean project : companyBean.getProject()) {
                                //有模块权限的项目，只展示权限中含3的
                                if (project.getModuleCon() != null) {

                                    String[] modules = project.getModuleCon().split(",");
                                    List<String> modulesList = new ArrayList<>();
                                    Collections.addAll(modulesList, modules);

                                    DebugLog.warn("project:" + project.getValue(), project.getModuleCon());
                                    for (String module : modulesList) {
                                        DebugLog.warn(module, modulesList.contains("3") + "");
                                    }

                                    if (!modulesList.contains("3")) {
                                        continue;
                                    }
                                }
                                projects.add(project);


                            }
                        }
                    }

                }

                // Sale groups and salesmen are rebuilt from the new project list the same way as
                // in rebuildFilter, with "全部" again at position 0.
                selectedSales = new ArrayList<>();

                //构建项目下的业务组和关联的业务员,filter依赖
                for (KeyValueBean projectItem : projects) {

                    if (projectItem.getSales() != null) {
                        for (SalesBean.SalesVO sales : projectItem.getSales()) {
                            BaseVO saleGroup = sales.getParent();
                            KeyValueBean salesman = new KeyValueBean(sales.getProjectStaff().getOid(), sales.getName());
                            KeyValueBean key = new KeyValueBean(saleGroup.getOid(), saleGroup.getName());
                            List<KeyValueBean> sals = null;
                            if ((sals = childrenByGroup.get(key)) == null) {
                                sals = new ArrayList<>();
                                childrenByGroup.put(key, sals);
                            }
                            if (!sals.contains(salesman)) {
                                sals.add(salesman);
                            }

                            if (!saleGroups.contains(key)) {
                                saleGroups.add(key);
                            }
                            if (!salesmen.contains(salesman)) {
                                salesmen.add(salesman);
                            }

                            if (!selectedSales.contains(salesman)) {
                                selectedSales.add(salesman);
                            }

                        }
                    }


                }
                allOption = new KeyValueBean("全部", "全部");
                saleGroups.add(0, allOption);
                childrenByGroup.put(allOption, selectedSales);


                // Each child list is refreshed and its saved selection cleared, because the old
                // indexes would now point at different items.
                if (filterAdapter.getChildAdapters().get("项目") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("项目")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("项目");
                    selectedItems.clear();
                }

                if (filterAdapter.getChildAdapters().get("业务组") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务组")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业务组");
                    selectedItems.clear();
                }
                if (filterAdapter.getChildAdapters().get("业务员") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业务员");
                    selectedItems.clear();
                }
                if (filterAdapter.getChildAdapters().get("业态") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业态")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业态");
                    selectedItems.clear();
                }

                //刷新项目组
                filterExLv.collapseGroup(0);

                // Collapsing group 0 and then expanding it again makes the list redraw the project
                // rows with the new contents.
                filterExLv.expandGroup(0);
            }


        });
        // Project checks rebuild only sale groups and salesmen, leaving projects and formats as
        // they are. checkedIndex entries are positions in projects, and none checked means every
        // project.
        filterAdapter.setProjectCheckListener(new FilterAdapter.GroupCheckListener() {
            @Override
            public void onGroupChecked(List<Integer> checkedIndex) {
                childrenByGroup.clear();
                saleGroups.clear();
                salesmen.clear();
                selectedSales = new ArrayList<>();

                if (!(checkedIndex.size() > 0)) {
                    for (KeyValueBean projectItem : projects) {

                        if (projectItem.getSales() != null) {
                            for (SalesBean.SalesVO sales : projectItem.getSales()) {
                                BaseVO saleGroup = sales.getParent();
                                KeyValueBean salesman = new KeyValueBean(sales.getProjectStaff().getOid(), sales.getName());
                                KeyValueBean key = new KeyValueBean(saleGroup.getOid(), saleGroup.getName());

                                List<KeyValueBean> sals = null;
                                if ((sals = childrenByGroup.get(key)) == null) {
                                    sals = new ArrayList<>();
                                    childrenByGroup.put(key, sals);
                                }
                                if (!sals.contains(salesman)) {
                                    sals.add(salesman);
                                }

                                if (!saleGroups.contains(key)) {
                                    saleGroups.add(key);
                                }
                                if (!salesmen.contains(salesman)) {
                                    salesmen.add(salesman);
                                }

                                if (!selectedSales.contains(salesman)) {
                                    selectedSales.add(salesman);
                                }

                            }
                        }


                    }
                } else {

                    // Example: checking projects 0 and 2 gathers only their sale entries. A group
                    // found in both appears once, with the union of their salesmen.
                    for (Integer index : checkedIndex) {
                        KeyValueBean projectItem = projects.get(index);
                        if (projectItem.getSales() != null) {
                            for (SalesBean.SalesVO sales : projectItem.getSales()) {
                                BaseVO saleGroup = sales.getParent();
                                KeyValueBean salesman = new KeyValueBean(sales.getProjectStaff().getOid(), sales.getName());
                                KeyValueBean key = new KeyValueBean(saleGroup.getOid(), saleGroup.getName());

                                List<KeyValueBean> sals = null;
                                if ((sals = childrenByGroup.get(key)) == null) {
                                    sals = new ArrayList<>();
                                    childrenByGroup.put(key, sals);
                                }
                                if (!sals.contains(salesman)) {
                                    sals.add(salesman);
                                }

                                if (!saleGroups.contains(key)) {
                                    saleGroups.add(key);
                                }
                                if (!salesmen.contains(salesman)) {
                                    salesmen.add(salesman);
                                }

                                if (!selectedSales.contains(salesman)) {
                                    selectedSales.add(salesman);
                                }

                            }
                        }


                    }

                }
                allOption = new KeyValueBean("全部", "全部");
                saleGroups.add(0, allOption);
                childrenByGroup.put(allOption, selectedSales);

                // The sale group and salesman selections are cleared because their indexes now
                // refer to rebuilt lists. Groups 1 and 2 are then collapsed and expanded to redraw
                // them.
                if (filterAdapter.getChildAdapters().get("业务组") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务组")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业务组");
                    selectedItems.clear();
                }

                if (filterAdapter.getChildAdapters().get("业务员") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业务员");
                    selectedItems.clear();
                }

                //刷新业务组
                filterExLv.collapseGroup(1);
                filterExLv.expandGroup(1);

            }


        });
        // Sale group selection changed. salesmen becomes the children of the checked groups in
        // check order. None checked means every group in saleGroups order, except "全部".
        filterAdapter.setSaleGroupCheckListener(new FilterAdapter.GroupCheckListener() {
            @Override
            public void onGroupChecked(List<Integer> checkedIndex) {
                salesmen.clear();


                if (!(checkedIndex.size() > 0)) {

                    for (KeyValueBean group : saleGroups) {
                        if (group == allOption) continue;
                        List<KeyValueBean> companySalesmen = childrenByGroup.get(group);
                        if (companySalesmen != null)
                            salesmen.addAll(companySalesmen);
                    }

                } else {
                    for (Integer index : checkedIndex) {
                        // Positions index saleGroups, where position 0 is "全部". Checking it adds
                        // every salesman through the selectedSales list stored under it.
                        KeyValueBean group = saleGroups.get(index);
                        List<KeyValueBean> companySalesmen = childrenByGroup.get(group);
                        if (companySalesmen != null)
                            salesmen.addAll(companySalesmen);
                    }

                }

                // Salesman selections are cleared because their indexes refer to the previous
                // list. Group 2 is then redrawn.
                if (filterAdapter.getChildAdapters().get("业务员") != null) {
                    ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
                    List<Integer> selectedItems = filterAdapter.getSelectedMap().get("业务员");
                    selectedItems.clear();
                }
                //刷新业务员
                filterExLv.collapseGroup(2);
                filterExLv.expandGroup(2);
            }


        });


        // The list switches to the new adapter, so selections kept by an adapter from an earlier
        // rebuild are dropped.
        filterExLv.setAdapter(filterAdapter);
        // Below apiversion 3 the filter icon is removed and selectedFormatIds is emptied, so a
        // sale page created afterwards gets no default formats.
        if (PrefUtils.getValue(getActivity(), "apiversion", 0) >= 3) {
            filterIv.setVisibility(View.VISIBLE);

        } else {
            filterIv.setVisibility(View.GONE);
            selectedFormatIds = "";
        }

    }

    /**
     * Filled in setupViews from the share menu map and handed to the share popup. Its size also
     * decides whether the share icon shows.
     */
    List<KeyValueBean> shareItems = new ArrayList<>();

    /**
     * Keeps a pinned header at the top of the filter list showing the first visible group's title
     * and whether that group is expanded.
     */
    private void setupPinnedHeader() {
        filterExLv.setOnHeaderUpdateListener(new PinnedHeaderExpandableListView.HeaderUpdateListener() {

            private FilterViewHolder filterHolder;

            @Override
            public View getPinnedHeader() {
                // A header view is inflated on each call, at full width and wrapped height.
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.shai_group, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return headerView;
            }

            @Override
            public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {

                try {
                    // Skips the update while the adapter is missing or has no groups. Any
                    // exception during the update is printed and ignored.
                    if (filterAdapter == null || filterAdapter.getGroupCount() <= 0) {
                        return;
                    }

                    String groupName = filterAdapter.getGroup(firstVisibleGroupPos);
                    // A new holder binds the header's views on every update. The filterHolder
                    // field keeps only the latest one.
                    filterHolder = new FilterViewHolder(headerView);
                    filterHolder.shaiGroupTo.setText(groupName);
                    // The arrow points down for an expanded group and right for a collapsed one.
                    if (filterExLv.isGroupExpanded(firstVisibleGroupPos)) {
                        filterHolder.shaiGroupIcon.setImageResource(R.mipmap.btn_down);
                    } else {
                        filterHolder.shaiGroupIcon.setImageResource(R.mipmap.btn_right);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * AutoUtils.auto adjusts the header view's sizes to the screen before ButterKnife.bind fills
     * both fields through Home2Fragment$FilterViewHolder$$ViewBinder.
     */
    static class FilterViewHolder {
        TextView shaiGroupTo;
        ImageView shaiGroupIcon;

        FilterViewHolder(View view) {
            AutoUtils.auto(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Does nothing. A company change reloads the visible page through that page's own loadData
     * instead.
     */
    @Override
    public void loadData() {

    }

    @Override
    public Handler getHandler() {
        return null;
    }

    /**
     * Parallel to groupKeys by position. The date title maps to an empty key.
     */
    private String[] groupTitles = {"项目", "业务组", "业务员", "业态", "日期"};
    private String[] groupKeys = {"project", "saleGroup", "sales", "format", ""};
    private HashMap<String, String> groupKeyMap = new HashMap<>();
    private List<String> groupNames = new ArrayList<>();

    private FilterAdapter filterAdapter;
    private Map<String, List<KeyValueBean>> filterOptions = new HashMap<>();
    private List<KeyValueBean> saleGroups = new ArrayList<>();
    private List<KeyValueBean> salesmen = new ArrayList<>();

    private List<KeyValueBean> companyOptions = new ArrayList<>();
    private List<KeyValueBean> projects = new ArrayList<>();

    private List<KeyValueBean> dateOptionList = new ArrayList<>();
    private List<KeyValueBean> formats = new ArrayList<>();

    /**
     * Maps each sale group to its salesmen, and allOption to every salesman. Lookups depend on
     * KeyValueBean's equals and hashCode.
     */
    private Map<KeyValueBean, List<KeyValueBean>> childrenByGroup = new HashMap<>();

    /**
     * Positions within formats of the default formats, given to the adapter as the starting format
     * selection.
     */
    private List<Integer> selectedFormatIndexes = new ArrayList<>();
    /**
     * Comma-joined oids of the default formats, passed to the sale page as "defaultFormats". It is
     * empty when nothing matched or apiversion is below 3.
     */
    private String selectedFormatIds = "";


    /**
     * Copies each group's checked positions into the adapter's selected map, replacing that list's
     * contents. For "业务组" it also recomputes salesmen from the chosen groups. It does nothing
     * before an adapter exists, and an exception is printed and stops the remaining groups.
     */
    public void updateSelection(Map<String, List<Integer>> checkedItems) {
        try {

            Map<String, List<Integer>> originSelections = null;

            Set<String> groupKeys = checkedItems.keySet();

            if (filterAdapter != null) {
                originSelections = filterAdapter.getSelectedMap();

                for (String groupKey : groupKeys) {
                    List<Integer> selections = originSelections.get(groupKey);

                    // A group with no list yet gets a new one. An existing list is refilled in
                    // place, so anything holding that list object sees the change.
                    if (selections == null) {

                        selections = new ArrayList<>();

                        selections.addAll(checkedItems.get(groupKey));

                        originSelections.put(groupKey, selections);


                    } else {
                        selections.clear();
                        selections.addAll(checkedItems.get(groupKey));
                    }

                    // The chosen positions index saleGroups, where position 0 is "全部". The
                    // salesman group is then refreshed and redrawn if its child adapter exists.
                    if ("业务组".equals(groupKey)) {

                        salesmen.clear();
                        List<Integer> companyChildren = checkedItems.get(groupKey);


                        if (companyChildren.size() > 0) {
                            for (Integer index : companyChildren) {
                                KeyValueBean group = saleGroups.get(index);
                                List<KeyValueBean> companySalesmen = childrenByGroup.get(group);
                                if (companySalesmen != null)
                                    salesmen.addAll(companySalesmen);
                            }
                        } else {
                            for (KeyValueBean group : saleGroups) {
                                List<KeyValueBean> companySalesmen = childrenByGroup.get(group);
                                if (companySalesmen != null)
                                    salesmen.addAll(companySalesmen);
                            }
                        }


                        if (filterAdapter.getChildAdapters().get("业务员") != null) {
                            ((FilterChildAdapter) filterAdapter.getChildAdapters().get("业务员")).refresh();
                            filterExLv.collapseGroup(groupNames.indexOf("业务员"));
                            filterExLv.expandGroup(groupNames.indexOf("业务员"));
                        }
                    }


                    DebugLog.warn(groupKey, checkedItems.get(groupKey).size() + "");
                    // indexOf turns the group title into its position in the list. Collapsing and
                    // then expanding that position redraws the group with the copied checks.
                    filterExLv.collapseGroup(groupNames.indexOf(groupKey));
                    filterExLv.expandGroup(groupNames.indexOf(groupKey));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
