/*
 * Shows its data across six swipeable period pages, from this year through last month, and keeps
 * the pager and the period buttons synchronised in both directions. A swipe reaches selectTab,
 * which checks the button for that page; checking a button reaches onCheckedChanged, which turns
 * the pager. Views come from findViewById on the detail layout. The chosen page is stored under
 * the "tabIndex" preference key, which CompanyHtChangeSignActivity and HomeHZActivity also use, so
 * this screen restores whichever period was last picked on any of them.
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
import com.ellelix.collaboration.fragment.home.LRDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 利润指标的activity
 */
public class HomeLRActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private View titleLeftLayout;
    private TextView titleView;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;

    private LRDataFragment dataFragment;
    private Bundle args;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Current page, 0 to 5, seeded from the saved preference before initView runs.
     */
    private int tabIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_detail);
        BaseApplication.addActivity(this);
        tabIndex = PrefUtils.getValue(this,"tabIndex",0);
        initView();
    }

    private void initView() {
        titleLeftLayout = findViewById(R.id.title_leftlinear);
        titleLeftLayout.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_Text);
        titleView.setText("利润指标");

        viewPager = (LazyViewPager) findViewById(R.id.homelr_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.homelr_radiogroup);
        // Registered before the saved tab is restored at the end of initView, so checking that
        // button also turns the pager to its page.
        radioGroup.setOnCheckedChangeListener(this);

        // Fragment i receives index i; this order must match the button-to-page mapping in
        // onCheckedChanged and selectTab.
        for (int i = 0; i < 6; i++) {
            dataFragment = new LRDataFragment();
            args = new Bundle();
            args.putInt("index", i);
            dataFragment.setArguments(args);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // A swipe updates the checked button through selectTab.
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // 选中上次保存的标签
        selectTab(tabIndex);
    }

    @Override
    public Handler bindHandler() {
        // Returns no handler because nothing here waits for a network reply.
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // For example, last year maps to page 1 and this month to page 4; unmatched ids skip the
        // pager and re-save the current tabIndex.
        switch (i) {
            case R.id.homelr_rb_thisyear:
                tabIndex =0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.homelr_rb_lastyear:
                tabIndex =1;
                viewPager.setCurrentItem(1);
                break;
            case R.id.homelr_rb_thisquarter:
                tabIndex =2;
                viewPager.setCurrentItem(2);
                break;
            case R.id.homelr_rb_lastquarter:
                tabIndex =3;
                viewPager.setCurrentItem(3);
                break;
            case R.id.homelr_rb_thismonth:
                tabIndex =4;
                viewPager.setCurrentItem(4);
                break;
            case R.id.homelr_rb_lastmonth:
                tabIndex =5;
                viewPager.setCurrentItem(5);
                break;
            default:
                break;
        }
        PrefUtils.putValue(this,"tabIndex",tabIndex);
    }

    @Override
    public void onClick(View view) {
        // The left title area is the only view given this listener, and its click finishes the
        // activity.
        switch (view.getId()) {
            case R.id.title_leftlinear:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 根据当前页面选择标签
     * @param tab
     */
    private void selectTab(int tab) {
        // Swiping to page 5 checks the last-month button and saves 5; an index outside 0 to 5
        // checks nothing yet is still saved.
        switch (tab) {
            case 0:
                radioGroup.check(R.id.homelr_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.homelr_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.homelr_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.homelr_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.homelr_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.homelr_rb_lastmonth);
                break;
            default:
                break;
        }
        tabIndex = tab;
        PrefUtils.putValue(this,"tabIndex",tabIndex);
    }
}
