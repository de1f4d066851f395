/*
 * Lists company goods value with indicator code HZ through the base company request. showData
 * swaps in the reply's list, or an empty one, and turns each entry into a row. The same list backs
 * onRowClick, which opens the project-level goods value page for the chosen company with its oid
 * and name.
 */
package com.ellelix.collaboration.fragment.home;

import com.ellelix.collaboration.activity.home.ProjectHZActivity;
import com.ellelix.collaboration.bean.CompanyValueBean;
import com.ellelix.collaboration.bean.MyTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司货值:各公司新增货值(占比)和累计货值;点一个公司进入其各项目货值
 */
public class HZDataFragment extends HomeDataFragment {
    private List<CompanyValueBean.ResultBean> results = new ArrayList<>();

    @Override
    public String getIndicatorCode() {
        return "HZ";
    }

    @Override
    public MyTag createBean() {
        return new CompanyValueBean();
    }

    @Override
    public void showData(MyTag bean) {
        // A null result becomes an empty list, so the loop and the empty view need no special
        // case.
        results = ((CompanyValueBean) bean).getResult() != null ? ((CompanyValueBean) bean).getResult() : new ArrayList<CompanyValueBean.ResultBean>();
        List<HomeRow> rows = new ArrayList<>();
        for (CompanyValueBean.ResultBean item : results) {
            rows.add(new HomeRow(item.getComOid(), item.getComName(), "新增货值:" + text(item.getAddValue()) + "(" + text(item.getAddValuePercentage()) + ")"
                    + "\n累计货值:" + text(item.getCumulativeValue())));
        }
        showRows(rows);
    }

    @Override
    public void onRowClick(int position) {
        CompanyValueBean.ResultBean item = results.get(position);
        openCompany(ProjectHZActivity.class, item.getComOid(), item.getComName());
    }
}
