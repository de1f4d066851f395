/*
 * Shows six period pages of dynamic cost for one organization, each a DynamicCostFragment given
 * its period index and the organization oid. The radio buttons and the lazy view pager drive each
 * other: checking a button moves the pager, and a swipe checks the matching button, and both paths
 * store the current index in the "tabIndex" pref. The stored index is read back on creation, so
 * the screen reopens on the last period chosen here or wherever else that key is written.
 */
package com.ellelix.collaboration.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.fragment.home.DynamicCostFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目动态成本:CompanyHtChangeSignActivity 的项目一级。
 * extra "companyOid" 为公司动态成本页上点的那一行的组织(项目)oid,"title" 为它的名称(标题,空时显示"项目动态成本")。
 * 六个时段页(今年,去年,本季,上季,本月,上月,页序号和 "index" 都是 0..5)都是 DynamicCostFragment,
 * 只查这个组织的动态成本。当前时段存在与其它首页指标页共用的 "tabIndex" 里。
 */
public class ProjectHtDetailActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private View titleLeft;
    private TextView titleText;
    private LazyViewPager viewPager;
    private RadioGroup radioGroup;
    /**
     * Scratch field for the page loop; after initView it points at the last page.
     */
    private DynamicCostFragment dataFragment;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Scratch field for the page loop, like dataFragment.
     */
    private Bundle bundle;
    /**
     * Current period in 0..5, mirrored into the "tabIndex" pref on every change.
     */
    private int tabIndex = 0;
    private String companyOid;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_ht_detail);
        BaseApplication.addActivity(this);
        title = getIntent().getStringExtra("title");
        // 在 initView 之前读出,每页的参数都带上它
        companyOid = getIntent().getStringExtra("companyOid");
        // Defaults to 0, this year, when nothing is stored.
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        initView();
    }

    private void initView() {
        titleLeft = findViewById(R.id.title_leftlinear);
        titleLeft.setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_Text);
        // A missing or empty title falls back to the string resource.
        if (TextUtils.isEmpty(title)) {
            titleText.setText(R.string.project_ht_detail_title);
        } else {
            titleText.setText(title);
        }
        viewPager = (LazyViewPager) findViewById(R.id.projectht_viewpager);
        radioGroup = (RadioGroup) findViewById(R.id.projectht_radiogroup);
        radioGroup.setOnCheckedChangeListener(this);
        // 页序与单选按钮一致:今年,去年,本季,上季,本月,上月
        for (int i = 0; i < 6; i++) {
            dataFragment = new DynamicCostFragment();
            bundle = new Bundle();
            // "index" equals the page position i, so page i and its fragment share the same period
            // number.
            bundle.putInt("index", i);
            // DynamicCostFragment 按参数 "comOid" 查询
            bundle.putString("comOid", companyOid);
            dataFragment.setArguments(bundle);
            fragments.add(dataFragment);
        }
        // All six fragments are created up front and handed to the pager in button order.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 翻页时选中对应按钮,由 onCheckedChanged 保存
                selectTab(position);
            }
        });
        // 监听已挂上,选中上次的时段后翻页器跟着翻过去
        selectTab(tabIndex);
    }

    @Override
    public Handler bindHandler() {
        // Returns no handler because this screen makes no requests of its own.
        return null;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each button id maps to a fixed page; the this-quarter button, for example, moves the
        // pager to page 2 and sets tabIndex to 2.
        switch (i) {
            case R.id.projectht_rb_thisyear:
                viewPager.setCurrentItem(0);
                tabIndex = 0;
                break;
            case R.id.projectht_rb_lastyear:
                viewPager.setCurrentItem(1);
                tabIndex = 1;
                break;
            case R.id.projectht_rb_thisquarter:
                viewPager.setCurrentItem(2);
                tabIndex = 2;
                break;
            case R.id.projectht_rb_lastquarter:
                viewPager.setCurrentItem(3);
                tabIndex = 3;
                break;
            case R.id.projectht_rb_thismonth:
                viewPager.setCurrentItem(4);
                tabIndex = 4;
                break;
            case R.id.projectht_rb_lastmonth:
                viewPager.setCurrentItem(5);
                tabIndex = 5;
                break;
            default:
                // An unknown id moves nothing, but the current index is still written back below.
                break;
        }
        // Written on every check, so the chosen period survives leaving the screen.
        PrefUtils.putValue(this, "tabIndex", tabIndex);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.title_leftlinear) {
            finish();
        }
    }

    /**
     * 选中第 tabindex 个时段按钮
     */
    private void selectTab(int tabindex) {
        // Checking a button fires onCheckedChanged, which moves the pager; called from
        // onPageSelected, this keeps the buttons and pages in step.
        switch (tabindex) {
            case 0:
                radioGroup.check(R.id.projectht_rb_thisyear);
                break;
            case 1:
                radioGroup.check(R.id.projectht_rb_lastyear);
                break;
            case 2:
                radioGroup.check(R.id.projectht_rb_thisquarter);
                break;
            case 3:
                radioGroup.check(R.id.projectht_rb_lastquarter);
                break;
            case 4:
                radioGroup.check(R.id.projectht_rb_thismonth);
                break;
            case 5:
                radioGroup.check(R.id.projectht_rb_lastmonth);
                break;
            // A value outside 0..5 checks no button but is still stored below as the current
            // index.
            default:
                break;
        }
        tabIndex = tabindex;
        PrefUtils.putValue(this, "tabIndex", tabIndex);
    }
}
