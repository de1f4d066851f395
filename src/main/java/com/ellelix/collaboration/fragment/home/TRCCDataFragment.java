/*
 * Lists company input and output with code TRCC on the company service. Each row has five lines:
 * sign income, after-tax profit, investment with its rate, availability, and retained amount with
 * its rate, with empty values shown as a dash. The reply's list, or an empty one, backs both the
 * rows and onRowClick. onRowClick opens the project-level page for the clicked company with its
 * oid and name.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.ProjectTRCCActivity;
import com.ellelix.collaboration.bean.CompanyTRCCBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司投入产出:各公司签约收入、税后利润、项目投资、可用和留存;点一个公司进入其各项目投入产出
 */
public class TRCCDataFragment extends HomeDataFragment {
    private List<CompanyTRCCBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "TRCC";
    }

    @Override
    public MyTag createBean() {
        return new CompanyTRCCBean();
    }

    @Override
    public void showData(MyTag bean) {
        // Replaced on each reply so that a clicked position indexes the row just shown.
        results = ((CompanyTRCCBean) bean).getResult() != null ? ((CompanyTRCCBean) bean).getResult() : new ArrayList<CompanyTRCCBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (CompanyTRCCBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getComOid(), item.getComName(), "签约收入:" + text(item.getSignMoney()) + "\n税后利润:" + text(item.getAfterTaxProfit())
                    + "\n项目投资:" + text(item.getProjectInvestment()) + "(" + text(item.getProjectInvestmentRate()) + ")"
                    + "\n可用:" + text(item.getAvailability())
                    + "\n留存:" + text(item.getRetained()) + "(" + text(item.getRetainedRate()) + ")"));
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        CompanyTRCCBean.ResultBean item = results.get(position);
        openCompany(ProjectTRCCActivity.class, item.getComOid(), item.getComName());
    }
}
