/*
 * Shows financing per project of one company, using code RZ on the project service. The reply's
 * list, or an empty one, goes to ProjectRzListAdapter in place of the base rows, with no summary
 * and no click action.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.bean.ProjectRzListAdapter;
import com.ellelix.collaboration.bean.ProjectRZListBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目融资情况:该公司各项目的计划金额、实际金额和进度条
 */
public class ProjectRZDataFragment extends ProjectDataFragment {
    private List<ProjectRZListBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "RZ";
    }

    @Override
    public MyTag createBean() {
        return new ProjectRZListBean();
    }

    @Override
    public void showData(MyTag bean) {
        results = ((ProjectRZListBean) bean).getResult() != null ? ((ProjectRZListBean) bean).getResult() : new ArrayList<ProjectRZListBean.ResultBean>();
        setAdapter(new ProjectRzListAdapter(context, results));
    }
}
