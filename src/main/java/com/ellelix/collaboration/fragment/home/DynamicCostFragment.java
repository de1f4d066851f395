/*
 * Shows target cost, dynamic cost and difference rate per organization, using indicator code CB
 * through the base company request. The company comes from the comOid argument when present,
 * otherwise from the base default. showData keeps results in the same order as the rows it shows,
 * so a clicked position indexes straight into results. Drilling down to the project page happens
 * only when the host activity is the company page.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.CompanyHtChangeSignActivity;
import com.ellelix.collaboration.activity.home.ProjectHtDetailActivity;
import com.ellelix.collaboration.bean.HomeInfoBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司动态成本:该公司(参数 "comOid")该时段的目标成本、动态成本和差值率;
 * 在公司动态成本页(CompanyHtChangeSignActivity)上点一行,进入该组织的项目动态成本(ProjectHtDetailActivity)
 */
public class DynamicCostFragment extends HomeDataFragment {
    /**
     * Rebuilt on each reply in row order so onRowClick can use the list position as an index.
     */
    private List<HomeInfoBean.CostListBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "CB";
    }

    @Override
    public String getCompanyOid() {
        // 从菜单进入时没有 comOid,用当前选择的公司
        String comOid = getArguments() != null ? getArguments().getString("comOid") : null;
        return comOid != null ? comOid : super.getCompanyOid();
    }

    @Override
    public MyTag createBean() {
        return new HomeInfoBean();
    }

    @Override
    public void showData(MyTag bean) {
        HomeInfoBean info = (HomeInfoBean) bean;
        results = new ArrayList<>();
        List<HomeRow> rows = new ArrayList<>();
        if (info.getResult() != null && info.getResult().getCost() != null) {
            for (HomeInfoBean.CostListBean item : info.getResult().getCost()) {
                results.add(item);
                rows.add(new HomeRow(item.getComOid(), item.getComName(), "目标成本:" + text(item.getCost())
                        + "\n动态成本:" + text(item.getDynamicCost())
                        + "\n差值率:" + text(item.getDifferenceRate())));
            }
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        // 项目一级的页面(ProjectHtDetailActivity)不再往下进
        if (!(getActivity() instanceof CompanyHtChangeSignActivity) || position >= results.size()) {
            return;
        }
        HomeInfoBean.CostListBean item = results.get(position);
        openCompany(ProjectHtDetailActivity.class, item.getComOid(), item.getComName());
    }
}
