/*
 * Lists company financing with code RZ on the company service, showing amount and rate per company
 * with empty values as a dash. The reply's list, or an empty one, backs both the rows and
 * onRowClick. onRowClick opens the project financing page for the clicked company with its oid and
 * name.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.ProjectRZQKActivity;
import com.ellelix.collaboration.bean.CompanyListRzBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 融资指标:各公司该时段的融资金额和费率;点一个公司进入其各项目融资情况
 */
public class RZDataFragment extends HomeDataFragment {
    private List<CompanyListRzBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "RZ";
    }

    @Override
    public MyTag createBean() {
        return new CompanyListRzBean();
    }

    @Override
    public void showData(MyTag bean) {
        // Replaced on each reply so that click positions match the rows shown.
        results = ((CompanyListRzBean) bean).getResult() != null ? ((CompanyListRzBean) bean).getResult() : new ArrayList<CompanyListRzBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (CompanyListRzBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getComOid(), item.getComName(), "金额:" + text(item.getAmount()) + "\n费率:" + text(item.getRate())));
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        CompanyListRzBean.ResultBean item = results.get(position);
        openCompany(ProjectRZQKActivity.class, item.getComOid(), item.getComName());
    }
}
