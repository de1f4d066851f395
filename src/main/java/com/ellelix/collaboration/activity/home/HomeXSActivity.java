/*
 * Displays sales indicators across six period pages, one XSDataFragment per page, with a radio
 * group as tabs. The saved position is loaded from PrefUtils and applied after the pager and its
 * listeners are set up. Tapping a button only moves the pager. The position is recorded when the
 * pager reports a page change, which also re-checks the button through selectTab.
 */
package com.ellelix.collaboration.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.fragment.home.XSDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeXSActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    private XSDataFragment dataFragment;
    private List<Fragment> fragments=new ArrayList<>();
    private Bundle bundle;
    /**
     * Page position, overwritten in onCreate by the stored value.
     */
    private int tabIndex = 0;

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText("销售指标");
        viewPager = (LazyViewPager) findViewById(R.id.homexs_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.homexs_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // Each fragment gets a separate Bundle with its own "index", 0 through 5, in list order.
        for(int i =0;i<6;i++){
            dataFragment=new XSDataFragment();
            bundle=new Bundle();
            bundle.putInt("index",i);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // This is the path that records the position for button taps too: setCurrentItem to a new
        // page triggers onPageSelected, and selectTab then stores it.
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Applies the restored position; checking a different button than the current one calls
        // onCheckedChanged and moves the pager.
        selectTab(tabIndex);
    }

    /**
     * Returns no Handler for BaseActivity.
     */
    @Override
    public Handler bindHandler() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.homexs_rb_thisyear:
                viewPager.setCurrentItem(0);
                // 今年
                break;
            case R.id.homexs_rb_lastyear:
                viewPager.setCurrentItem(1);
                // 去年
                break;
            case R.id.homexs_rb_thisquarter:
                viewPager.setCurrentItem(2);
                // 本季
                break;
            case R.id.homexs_rb_lastquarter:
                viewPager.setCurrentItem(3);
                // 上季
                break;
            case R.id.homexs_rb_thismonth:
                viewPager.setCurrentItem(4);
                // 本月
                break;
            case R.id.homexs_rb_lastmonth:
                viewPager.setCurrentItem(5);
                // 上月
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.title_leftlinear){
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_xs);
        BaseApplication.addActivity(this);
        // Loaded before initView so its closing selectTab can apply it; it falls back to 0.
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }

    /**
     * Checks the button for tabindex, then stores it. Indexes outside 0 to 5 check no button.
     */
    private void selectTab(int tabindex) {
        switch (tabindex){
            case 0:
                radioGroup.check(R.id.homexs_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.homexs_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.homexs_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.homexs_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.homexs_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.homexs_rb_lastmonth);
                break;
        }
        tabIndex=tabindex;
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }
}
