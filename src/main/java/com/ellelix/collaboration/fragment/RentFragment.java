/*
 * Supplies HomeDataFragment with the service name, the parameters and the bean type for the rent
 * summary. Once a reply arrives, showData turns it into five labelled rows. loadData calls
 * resetRequest before delegating to the base loadData, and showData builds the rows from
 * RentHomeInfoBean's result and passes them to showRows.
 */
package com.ellelix.collaboration.fragment;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.RentHomeInfoBean;
import com.ellelix.collaboration.fragment.home.HomeDataFragment;
import com.ellelix.collaboration.utils.JsonHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的租赁页:当前公司的房源、客户、出租、空置和签约情况
 * <p>
 * 服务器 getRentHome,参数 [{company}]。首页切换公司后调 loadData 重新查询。
 */
public class RentFragment extends HomeDataFragment {

    @Override
    public String getServiceName() {
        return "getRentHome";
    }

    @Override
    public JSONArray buildParams() {
        // The parameters are a one-element JSON array whose only object holds the "company" key
        // set from getCompanyOid.
        JSONObject condition = new JSONObject();
        JsonHelper.putString(condition, "company", getCompanyOid());
        JSONArray params = new JSONArray();
        params.put(condition);
        return params;
    }

    @Override
    public void loadData() {
        // resetRequest must run before super.loadData, so a reload after a company switch starts
        // from the reset state.
        resetRequest();
        super.loadData();
    }

    @Override
    public MyTag createBean() {
        return new RentHomeInfoBean();
    }

    @Override
    public void showData(MyTag bean) {
        RentHomeInfoBean.ResultBean result = ((RentHomeInfoBean) bean).getResult();
        List<HomeRow> rows = new ArrayList<>();
        // With a null result, showRows still receives an empty list.
        if (result != null) {
            // Each row's body joins label and value pairs with newlines, and the first HomeRow
            // argument is null in all five rows. For example, a totalRoom of 120 and a newRoom of
            // 3 give "总数:120\n新增:3".
            rows.add(new HomeRow(null, "房源", "总数:" + result.getTotalRoom()
                    + "\n新增:" + result.getNewRoom()));
            rows.add(new HomeRow(null, "客户", "总数:" + result.getTotalCustomer()
                    + "\n新增:" + result.getNewCustomer()
                    + "\n新分配:" + text(result.getNewDistribute())));
            rows.add(new HomeRow(null, "出租", "出租面积:" + text(result.getRentArea())
                    + "\n租金:" + text(result.getRentMoney())));
            rows.add(new HomeRow(null, "空置", "空置面积:" + text(result.getEmptyArea())
                    + "\n空置率:" + text(result.getEmptyRate())));
            rows.add(new HomeRow(null, "签约", "签约数:" + text(result.getSignCount())
                    + "\n签约面积:" + text(result.getSignArea())
                    + "\n到期数:" + text(result.getSignUpDateCount())));
        }
        showRows(rows);
    }
}
