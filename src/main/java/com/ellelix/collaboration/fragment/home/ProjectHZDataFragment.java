/*
 * Lists goods value per project of one company, using code HZ on the project service. Each reply's
 * list, or an empty one, becomes rows keyed by project oid. Clicks keep the base no-op, so results
 * only holds the latest list.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.bean.ProjectHZBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目货值:该公司各项目的新增货值(占比)和累计货值
 */
public class ProjectHZDataFragment extends ProjectDataFragment {
    private List<ProjectHZBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "HZ";
    }

    @Override
    public MyTag createBean() {
        return new ProjectHZBean();
    }

    @Override
    public void showData(MyTag bean) {
        results = ((ProjectHZBean) bean).getResult() != null ? ((ProjectHZBean) bean).getResult() : new ArrayList<ProjectHZBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (ProjectHZBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getProjectOid(), item.getProjectName(), "新增货值:" + text(item.getAddValue()) + "(" + text(item.getAddValuePercentage()) + ")"
                    + "\n累计货值:" + text(item.getCumulativeValue())));
        }
        showRows(rows);
    }
}
