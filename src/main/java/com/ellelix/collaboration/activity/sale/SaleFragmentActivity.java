/*
 * Hosts one SalesDailyFragment in saleFragmentContainer and hands it the intent's whole extras
 * bundle, so "cond" and "dateType" reach it unchanged. The activity sends no requests, which is
 * why its request callbacks are empty.
 */
package com.ellelix.collaboration.activity.sale;

import android.os.Bundle;
import android.os.Message;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.fragment.salereport.SalesDailyFragment;

/**
 * 销售日报页:放一个 SalesDailyFragment,把 intent 的 "cond"(查询条件 JSON)和
 * "dateType"(如 yearMonthDay)原样交给它
 */
public class SaleFragmentActivity extends Base3Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sale_fragment;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {
        // An empty Bundle is used when the intent has no extras, so the fragment still receives
        // arguments.
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        SalesDailyFragment fragment = new SalesDailyFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.saleFragmentContainer, fragment).commit();
    }

    @Override
    public void onRequestSuccess(Message msg) {

    }

    @Override
    public void onRequestFail(Message msg) {

    }
}
