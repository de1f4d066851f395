/*
 * Presents company input and output for six periods: a LazyViewPager holds one TRCCDataFragment
 * per period, and a radio group mirrors the pager. Startup loads the last position from PrefUtils,
 * builds the fragments with an "index" argument of 0 to 5, links the pager and the buttons in both
 * directions, and selects the loaded position. Every tab change stores the position again under
 * the "tabIndex" key. An item click opens ProjectTRCCActivity.
 */
package com.ellelix.collaboration.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.fragment.home.TRCCDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司投入产出
 */
public class HomeTRCCActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,RadioGroup.OnCheckedChangeListener{
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    private TRCCDataFragment dataFragment;
    private List<Fragment> fragments=new ArrayList<>();
    private Bundle bundle;
    /**
     * Page position in the range 0 to 5, kept equal to the checked button and persisted after each
     * change.
     */
    private int tabIndex=0;

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText("公司投入产出");
        viewPager = (LazyViewPager) findViewById(R.id.trcc_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.trcc_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // The i-th list entry carries index i, so page i shows the period of button case i.
        for(int i =0;i<6;i++){
            dataFragment=new TRCCDataFragment();
            bundle=new Bundle();
            bundle.putInt("index",i);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // A swipe reaches selectTab, which checks the matching button; the resulting
        // onCheckedChanged call asks for the page already selected.
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Runs after the adapter and both listeners are in place; with a stored 1, it checks the
        // last-year button and moves to page 1.
        selectTab(tabIndex);
    }

    /**
     * This activity provides no Handler.
     */
    @Override
    public Handler bindHandler() {
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.trcc_rb_thisyear:
                viewPager.setCurrentItem(0);
                tabIndex=0;
                // 今年
                break;
            case R.id.trcc_rb_lastyear:
                viewPager.setCurrentItem(1);
                tabIndex=1;
                // 去年
                break;
            case R.id.trcc_rb_thisquarter:
                viewPager.setCurrentItem(2);
                tabIndex=2;
                // 本季
                break;
            case R.id.trcc_rb_lastquarter:
                viewPager.setCurrentItem(3);
                tabIndex=3;
                // 上季
                break;
            case R.id.trcc_rb_thismonth:
                viewPager.setCurrentItem(4);
                tabIndex=4;
                // 本月
                break;
            case R.id.trcc_rb_lastmonth:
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
        setContentView(R.layout.activity_home_trcc);
        BaseApplication.addActivity(this);
        // The position, 0 when none is stored, is loaded before initView because initView finishes
        // by selecting it.
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }

    /**
     * Opens ProjectTRCCActivity with no extras; the clicked position and id are not passed on.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        startActivity(new Intent(this,ProjectTRCCActivity.class));
    }

    /**
     * Checks the button for tabindex and saves it. Out-of-range values select no button but are
     * stored all the same.
     */
    private void selectTab(int tabindex) {
        switch (tabindex){
            case 0:
                radioGroup.check(R.id.trcc_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.trcc_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.trcc_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.trcc_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.trcc_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.trcc_rb_lastmonth);
                break;
        }
        this.tabIndex=tabindex;
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }
}
