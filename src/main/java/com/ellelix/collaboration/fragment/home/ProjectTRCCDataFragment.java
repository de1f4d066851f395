/*
 * Lists input and output per project of one company, using code TRCC on the project service. Each
 * row packs five lines: sign income, after-tax profit, investment with its rate, availability, and
 * retained amount with its rate, with each empty value shown as a dash. Clicks keep the base
 * no-op.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.bean.ProjectTRCCBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目投入产出:该公司各项目的签约收入、税后利润、项目投资、可用和留存
 */
public class ProjectTRCCDataFragment extends ProjectDataFragment {
    private List<ProjectTRCCBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "TRCC";
    }

    @Override
    public MyTag createBean() {
        return new ProjectTRCCBean();
    }

    @Override
    public void showData(MyTag bean) {
        // A null result becomes an empty list, which shows the empty view.
        results = ((ProjectTRCCBean) bean).getResult() != null ? ((ProjectTRCCBean) bean).getResult() : new ArrayList<ProjectTRCCBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (ProjectTRCCBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getProjectOid(), item.getProjectName(), "签约收入:" + text(item.getSignMoney()) + "\n税后利润:" + text(item.getAfterTaxProfit())
                    + "\n项目投资:" + text(item.getProjectInvestment()) + "(" + text(item.getProjectInvestmentRate()) + ")"
                    + "\n可用:" + text(item.getAvailability())
                    + "\n留存:" + text(item.getRetained()) + "(" + text(item.getRetainedRate()) + ")"));
        }
        showRows(rows);
    }
}
