/*
 * Shows company profit through indicator code LR, using a pie chart adapter instead of the base
 * text rows, so no summary is set. Row clicks keep the base no-op.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.adapter.ProfitPieChartAdapter;
import com.ellelix.collaboration.bean.CompanyProfitBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;

/**
 * 利润指标:各公司已实现利润和利润完成率,每个公司一个饼图
 */
public class LRDataFragment extends HomeDataFragment {

    @Override
    public String getIndicatorCode() {
        return "LR";
    }

    @Override
    public MyTag createBean() {
        return new CompanyProfitBean();
    }

    @Override
    public void showData(MyTag bean) {
        CompanyProfitBean profit = (CompanyProfitBean) bean;
        // A null result becomes an empty list for the adapter.
        setAdapter(new ProfitPieChartAdapter(profit.getResult() != null ? profit.getResult()
                : new ArrayList<CompanyProfitBean.ResultBean>(), context));
    }
}
