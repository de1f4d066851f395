/*
 * Lists production progress per project of one company, using code JD on the project service. Each
 * row shows planned nodes, actual nodes and completion rate, with a dash for any empty value.
 * Clicks keep the base no-op, and results only holds the latest list.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.bean.ProjectProductBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目生产进度:该公司各项目的计划节点、实际节点和完成率
 */
public class ProjectProductDataFragment extends ProjectDataFragment {
    private List<ProjectProductBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "JD";
    }

    @Override
    public MyTag createBean() {
        return new ProjectProductBean();
    }

    @Override
    public void showData(MyTag bean) {
        results = ((ProjectProductBean) bean).getResult() != null ? ((ProjectProductBean) bean).getResult() : new ArrayList<ProjectProductBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (ProjectProductBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getProjectOid(), item.getProjectName(), "计划节点:" + text(item.getPlannedNode()) + "\n实际节点:" + text(item.getSctualNode()) + "\n完成率:" + text(item.getCompletionRate())));
        }
        showRows(rows);
    }
}
