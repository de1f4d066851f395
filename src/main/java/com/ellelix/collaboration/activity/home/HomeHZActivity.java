/*
 * Shows company goods-value data on six swipeable pages, one per period button from this year to
 * last month, and keeps the pager and the checked button in step. Swiping calls selectTab, which
 * checks the matching button; a button change lands in onCheckedChanged, which moves the pager.
 * Views are looked up directly with findViewById. The page index is saved under the "tabIndex"
 * preference key, which CompanyHtChangeSignActivity and HomeLRActivity share, so this screen opens
 * on the last period chosen on any of them.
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
import com.ellelix.collaboration.fragment.home.HZDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeHZActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    private TextView titleView;
    private View titleLeftLayout;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;



    private HZDataFragment dataFragment;
    private Bundle args;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Shown page, 0 to 5; starts from the saved preference in onCreate.
     */
    private int tabIndex = 0;
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_hz);
        BaseApplication.addActivity(this);
        tabIndex = PrefUtils.getValue(this,"tabIndex",0);
        initView();
    }

    private void initView() {
        titleLeftLayout = findViewById(R.id.title_leftlinear);
        titleLeftLayout.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_Text);
        titleView.setText("公司货值");

        viewPager = (LazyViewPager) findViewById(R.id.homehz_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.homehz_radiogroup);
        // The listener is attached before the saved tab is selected at the end of initView, so
        // restoring the button also moves the pager to the matching page.
        radioGroup.setOnCheckedChangeListener(this);

        // Page i gets index i, the order the button mappings below rely on; unlike the company
        // screen, no company oid is passed.
        for (int i = 0; i < 6; i++) {
            dataFragment = new HZDataFragment();
            args = new Bundle();
            args.putInt("index", i);
            dataFragment.setArguments(args);
            fragments.add(dataFragment);
        }
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        // Keeps the checked button in step when the user swipes.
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
        // No handler: this screen sends no requests itself.
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // This year maps to page 0 and last month to page 5; an unknown id leaves tabIndex as it
        // was but still saves it.
        switch (i) {
            case R.id.homehz_rb_thisyear:
                tabIndex =0;
                viewPager.setCurrentItem(0);
                break;
            case R.id.homehz_rb_lastyear:
                tabIndex =1;
                viewPager.setCurrentItem(1);
                break;
            case R.id.homehz_rb_thisquarter:
                tabIndex =2;
                viewPager.setCurrentItem(2);
                break;
            case R.id.homehz_rb_lastquarter:
                tabIndex =3;
                viewPager.setCurrentItem(3);
                break;
            case R.id.homehz_rb_thismonth:
                tabIndex =4;
                viewPager.setCurrentItem(4);
                break;
            case R.id.homehz_rb_lastmonth:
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
        // Only the left title area is registered with this listener; tapping it closes the screen.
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
     *
     * @param tab
     */
    private void selectTab(int tab) {
        // For example, swiping to page 2 checks the this-quarter button and saves 2; values
        // outside 0 to 5 check nothing but are still saved.
        switch (tab) {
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
            default:
                break;
        }
        tabIndex = tab;
        PrefUtils.putValue(this,"tabIndex",tabIndex);
    }
}
