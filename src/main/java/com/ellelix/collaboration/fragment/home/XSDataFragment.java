/*
 * Shows two fixed rows, sales and payment, for the chosen company from the HomeInfoBean reply with
 * code XS. Both rows lead to the same project sales page, which opens with the company oid and no
 * title.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.ProjectQYQKActivity;
import com.ellelix.collaboration.bean.HomeInfoBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售指标:当前公司该时段的销售金额、回款金额和两个完成率;点一下进入各项目销售情况
 */
public class XSDataFragment extends HomeDataFragment {

    @Override
    public String getIndicatorCode() {
        return "XS";
    }

    @Override
    public MyTag createBean() {
        return new HomeInfoBean();
    }

    @Override
    public void showData(MyTag bean) {
        HomeInfoBean info = (HomeInfoBean) bean;
        List<HomeRow> rows = new ArrayList<>();
        // With no sale data the list is empty and the summary hint is not set.
        if (info.getResult() != null && info.getResult().getSale() != null) {
            HomeInfoBean.SaleBean sale = info.getResult().getSale();
            rows.add(new HomeRow(getCompanyOid(), "销售", "销售金额:" + text(sale.getSalesAmount())
                    + "\n销售完成率:" + text(sale.getAmountCompletionRate())));
            rows.add(new HomeRow(getCompanyOid(), "回款", "回款金额:" + text(sale.getPaymentAmount())
                    + "\n回款完成率:" + text(sale.getPaymentRate())));
            setSummary("点击查看各项目销售情况");
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        // The clicked position is ignored, since both rows point to the same page.
        openCompany(ProjectQYQKActivity.class, getCompanyOid(), null);
    }
}
