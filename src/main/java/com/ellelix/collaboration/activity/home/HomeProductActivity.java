/*
 * Shows company production progress as six period pages in a swipeable pager, kept in step with a
 * six-button radio group. onCreate restores the last position from PrefUtils, and initView builds
 * one JDDataFragment per page, each told its page through an "index" argument, then selects that
 * position. Tapping a button moves the pager, and swiping checks the matching button through
 * selectTab. Both paths write the position back under the "tabIndex" key, the same key string the
 * other activities in this package use.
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
import com.ellelix.collaboration.fragment.home.JDDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司生产进度
 */
public class HomeProductActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    private JDDataFragment dataFragment;
    private List<Fragment> fragments=new ArrayList<>();
    private Bundle bundle;
    /**
     * Current page, 0 to 5, saved to PrefUtils whenever it changes so the screen reopens on the
     * same period.
     */
    private int tabIndex=0;
    public String title;

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText("公司生产进度");
        viewPager = (LazyViewPager) findViewById(R.id.homehz_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.homehz_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // Each fragment gets its own new Bundle because setArguments keeps the Bundle it is given;
        // a shared one would leave all six fragments reading the last index, 5.
        for(int i =0;i<6;i++){
            dataFragment=new JDDataFragment();
            bundle=new Bundle();
            bundle.putInt("index",i);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // The listener is registered before the first selectTab call, so the two controls are
        // linked from the start. For example, a swipe to page 2 calls selectTab(2), which checks
        // the this-quarter button and stores 2.
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Checking the button fires onCheckedChanged, which moves the pager, so a stored 3 opens
        // on page 3.
        selectTab(tabIndex);
    }

    @Override
    public Handler bindHandler() {
        return null;
    }

    /**
     * Maps each button id to its page and position. An unknown id leaves tabIndex unchanged, but
     * that value is still written out.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.homehz_rb_thisyear:
                viewPager.setCurrentItem(0);
                tabIndex=0;
                // 今年
                break;
            case R.id.homehz_rb_lastyear:
                viewPager.setCurrentItem(1);
                tabIndex=1;
                // 去年
                break;
            case R.id.homehz_rb_thisquarter:
                viewPager.setCurrentItem(2);
                tabIndex=2;
                // 本季
                break;
            case R.id.homehz_rb_lastquarter:
                viewPager.setCurrentItem(3);
                tabIndex=3;
                // 上季
                break;
            case R.id.homehz_rb_thismonth:
                viewPager.setCurrentItem(4);
                tabIndex=4;
                // 本月
                break;
            case R.id.homehz_rb_lastmonth:
                viewPager.setCurrentItem(5);
                tabIndex=5;
                // 上月
                break;
        }
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.title_leftlinear){
            finish();
        }
    }

    /**
     * setContentView has to run before initView looks up views, and the saved position, which
     * defaults to 0, must be loaded first because initView ends by selecting it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_hz);
        BaseApplication.addActivity(this);
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }

    /**
     * Checks the button for tabindex and records it. A value outside 0 to 5 checks nothing but is
     * still stored.
     */
    private void selectTab(int tabindex) {
        switch (tabindex){
            case 0:
                radioGroup.check(R.id.homehz_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.homehz_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.homehz_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.homehz_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.homehz_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.homehz_rb_lastmonth);
                break;
        }
        this.tabIndex=tabindex;
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }
}
