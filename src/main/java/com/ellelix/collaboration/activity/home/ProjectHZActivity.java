/*
 * Shows the goods value for one project-level company across six period pages in a LazyViewPager,
 * with a radio group serving as the tab bar. onCreate takes companyOid from the launching Intent
 * and the last position from PrefUtils, and initView gives every ProjectHZDataFragment both that
 * id and its page index. Button changes move the pager and page changes re-check the button, and
 * each change saves the position under the "tabIndex" key.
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
import com.ellelix.collaboration.fragment.home.ProjectHZDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProjectHZActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    private ProjectHZDataFragment dataFragment;
    private List<Fragment> fragments=new ArrayList<>();
    private Bundle bundle;
    private int tabIndex=0;
    /**
     * Company id from the Intent, copied into each fragment's arguments. If the extra is absent,
     * it is null and every fragment receives null.
     */
    private String companyOid;

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        titleText.setText("项目货值");
        viewPager = (LazyViewPager) findViewById(R.id.projecthz_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.projecthz_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // companyOid must be set before this loop because each Bundle captures its value when the
        // fragment is built.
        for(int i =0;i<6;i++){
            dataFragment=new ProjectHZDataFragment();
            bundle=new Bundle();
            bundle.putInt("index",i);
            bundle.putString("companyOid",companyOid);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // Swiping to a page calls selectTab with its position, so the button row follows the
        // pager.
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // With a stored 2, this checks the this-quarter button, and onCheckedChanged then shows
        // page 2.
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
            case R.id.projecthz_rb_thisyear:
                viewPager.setCurrentItem(0);
                tabIndex=0;
                // 今年
                break;
            case R.id.projecthz_rb_lastyear:
                viewPager.setCurrentItem(1);
                tabIndex=1;
                // 去年
                break;
            case R.id.projecthz_rb_thisquarter:
                viewPager.setCurrentItem(2);
                tabIndex=2;
                // 本季
                break;
            case R.id.projecthz_rb_lastquarter:
                viewPager.setCurrentItem(3);
                tabIndex=3;
                // 上季
                break;
            case R.id.projecthz_rb_thismonth:
                viewPager.setCurrentItem(4);
                tabIndex=4;
                // 本月
                break;
            case R.id.projecthz_rb_lastmonth:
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
        setContentView(R.layout.activity_project_hz);
        BaseApplication.addActivity(this);
        getIntent().getStringExtra("title");
        // Both Intent reads happen before initView, which uses companyOid in the fragment
        // arguments.
        companyOid = getIntent().getStringExtra("companyOid");
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }

    /**
     * Checks the radio button matching tabindex and persists the value. A value outside 0 to 5
     * leaves the buttons as they are but is still persisted.
     */
    private void selectTab(int tabindex) {
        switch (tabindex){
            case 0:
                radioGroup.check(R.id.projecthz_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.projecthz_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.projecthz_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.projecthz_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.projecthz_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.projecthz_rb_lastmonth);
                break;
        }
        tabIndex=tabindex;
        PrefUtils.putValue(this, "tabIndex",tabIndex);
    }
}
