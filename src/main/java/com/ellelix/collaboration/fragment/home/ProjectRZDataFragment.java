package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.bean.ProjectRzListAdapter;
import com.ellelix.collaboration.bean.ProjectRZListBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目融资情况:该公司各项目的计划金额、实际金额和进度条
 * <p>
 * 参数 "companyOid" 是上一级选的公司。
 */
public class ProjectRZDataFragment extends HomeDataFragment {
    private List<ProjectRZListBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getServiceName() {
        return SERVICE_PROJECT;
    }

    @Override
    public String getIndicatorCode() {
        return "RZ";
    }

    @Override
    public String getCompanyOid() {
        return getArguments() != null ? getArguments().getString("companyOid") : null;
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
