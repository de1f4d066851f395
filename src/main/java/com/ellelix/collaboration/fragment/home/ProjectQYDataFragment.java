/*
 * Shows sales per project of one company, using code XS on the project service. The reply's list,
 * or an empty one, goes to ProjectSaleProgressAdapter instead of the base rows. No summary is set
 * and clicks do nothing.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.adapter.ProjectSaleProgressAdapter;
import com.ellelix.collaboration.bean.ProjectXSQKBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目销售情况:该公司各项目的货值、签约、回款和销售费用及完成率
 */
public class ProjectQYDataFragment extends ProjectDataFragment {
    private List<ProjectXSQKBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "XS";
    }

    @Override
    public MyTag createBean() {
        return new ProjectXSQKBean();
    }

    @Override
    public void showData(MyTag bean) {
        results = ((ProjectXSQKBean) bean).getResult() != null ? ((ProjectXSQKBean) bean).getResult() : new ArrayList<ProjectXSQKBean.ResultBean>();
        setAdapter(new ProjectSaleProgressAdapter(context, results));
    }
}
