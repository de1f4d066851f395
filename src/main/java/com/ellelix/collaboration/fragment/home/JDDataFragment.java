/*
 * Lists company production progress with indicator code JD: planned nodes, actual nodes and
 * completion rate, each missing value shown as a dash. results holds the reply's list, or an empty
 * one when the reply has none. It backs both the rows and onRowClick, which opens the project
 * production page for the clicked company with its oid and name.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.ProjectProductActivity;
import com.ellelix.collaboration.bean.CompanyProductBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司生产进度:各公司计划节点、实际完成节点和完成率;点一个公司进入其各项目生产进度
 */
public class JDDataFragment extends HomeDataFragment {
    private List<CompanyProductBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "JD";
    }

    @Override
    public MyTag createBean() {
        return new CompanyProductBean();
    }

    @Override
    public void showData(MyTag bean) {
        // Replacing the list on every reply keeps click positions aligned with the rows just
        // shown.
        results = ((CompanyProductBean) bean).getResult() != null ? ((CompanyProductBean) bean).getResult() : new ArrayList<CompanyProductBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (CompanyProductBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getComOid(), item.getComName(), "计划节点:" + text(item.getPlannedNode()) + "\n实际节点:" + text(item.getSctualNode()) + "\n完成率:" + text(item.getCompletionRate())));
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        CompanyProductBean.ResultBean item = results.get(position);
        openCompany(ProjectProductActivity.class, item.getComOid(), item.getComName());
    }
}
