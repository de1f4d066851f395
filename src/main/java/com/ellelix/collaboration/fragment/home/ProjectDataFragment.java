/*
 * Switches a page to the project service and takes the company from the companyOid argument; a
 * missing argument is sent as an empty company.
 */
package com.ellelix.collaboration.fragment.home;

/**
 * 某公司下各项目指标页的基类:公司取参数 "companyOid"(上一级选的公司),
 * 服务为 {@link #SERVICE_PROJECT}
 */
public abstract class ProjectDataFragment extends HomeDataFragment {

    @Override
    public String getServiceName() {
        return SERVICE_PROJECT;
    }

    @Override
    public String getCompanyOid() {
        return getArguments() != null ? getArguments().getString("companyOid") : null;
    }
}
