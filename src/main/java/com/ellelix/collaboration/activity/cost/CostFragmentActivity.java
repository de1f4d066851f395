/*
 * Hosts one CostMainFragment in a container and hands it the launching intent's extras unchanged
 * as its arguments. The request callbacks are empty, so any data loading is left to the fragment.
 */
package com.ellelix.collaboration.activity.cost;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base3Activity;
import com.ellelix.collaboration.fragment.CostMainFragment;
import com.ellelix.collaboration.utils.DebugLog;

public class CostFragmentActivity extends Base3Activity {

    private FragmentManager fragmentManager = null;
    private CostMainFragment mainFragment = null;

    FrameLayout fragmentContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cost_fragment;
    }

    @Override
    protected void initExtra() {

    }

    @Override
    protected void initView() {
        // The whole extras bundle is passed on, so keys the caller put on the intent, such as
        // menuCode and cond, reach the fragment as arguments.
        Bundle dataBundle = getIntent().getExtras();
        fragmentManager = getSupportFragmentManager();
        mainFragment = new CostMainFragment();
        mainFragment.setArguments(dataBundle);
        DebugLog.warn(dataBundle.getString("menuCode") + "-" + dataBundle.getString("cond"), toString());
        // replace swaps out any fragment already in the container rather than adding a second one
        // on top.
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, mainFragment).commit();
    }

    @Override
    public void onRequestSuccess(Message msg) {

    }

    @Override
    public void onRequestFail(Message msg) {

    }

}
