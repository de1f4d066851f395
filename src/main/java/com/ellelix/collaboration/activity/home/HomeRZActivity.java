/*
 * Shows financing indicators for six periods, one RZDataFragment per pager page, with a radio
 * group acting as the tab bar. Pages and buttons drive each other: a button change calls
 * setCurrentItem, and a page change calls selectTab, which checks the button. The chosen position
 * is read back from PrefUtils on creation and written on each change under the shared "tabIndex"
 * key.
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
import com.ellelix.collaboration.fragment.home.RZDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeRZActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    private RZDataFragment dataFragment;
    private List<Fragment> fragments=new ArrayList<>();
    private Bundle bundle;
    /**
     * Position of the visible page; it starts from the stored value rather than this initializer
     * once onCreate runs.
     */
    private int tabIndex = 0;

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText("融资指标");
        viewPager = (LazyViewPager) findViewById(R.id.homerz_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.homerz_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // Builds exactly six fragments whose list position equals their "index" argument, matching
        // the six button cases below.
        for(int i =0;i<6;i++){
            dataFragment=new RZDataFragment();
            bundle=new Bundle();
            bundle.putInt("index",i);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        // The adapter is in place before selectTab runs, so the setCurrentItem call that the first
        // check triggers has pages to move to.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Restores the saved page. RadioGroup.check fires onCheckedChanged only when the checked
        // button actually changes.
        selectTab(tabIndex);
    }

    /**
     * Provides no Handler to BaseActivity.
     */
    @Override
    public Handler bindHandler() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.homerz_rb_thisyear:
                viewPager.setCurrentItem(0);
                tabIndex=0;
                // 今年
                break;
            case R.id.homerz_rb_lastyear:
                viewPager.setCurrentItem(1);
                tabIndex=1;
                // 去年
                break;
            case R.id.homerz_rb_thisquarter:
                viewPager.setCurrentItem(2);
                tabIndex=2;
                // 本季
                break;
            case R.id.homerz_rb_lastquarter:
                viewPager.setCurrentItem(3);
                tabIndex=3;
                // 上季
                break;
            case R.id.homerz_rb_thismonth:
                viewPager.setCurrentItem(4);
                tabIndex=4;
                // 本月
                break;
            case R.id.homerz_rb_lastmonth:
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_rz);
        BaseApplication.addActivity(this);
        // This read must precede initView, whose last step selects the loaded position; when
        // nothing is stored, the position is 0.
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }
    /**
     * Called from a swipe or from initView. The check it makes re-enters onCheckedChanged, which
     * then requests the page already shown.
     */
    private void selectTab(int tabindex) {
        switch (tabindex){
            case 0:
                radioGroup.check(R.id.homerz_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.homerz_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.homerz_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.homerz_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.homerz_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.homerz_rb_lastmonth);
                break;
        }
        tabIndex=tabindex;
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }
}
