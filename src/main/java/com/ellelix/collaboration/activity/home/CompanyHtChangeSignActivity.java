/*
 * Shows one company's cost figures on six swipeable pages, one per period button (this year, last
 * year, this quarter, last quarter, this month, last month), and keeps the page and the checked
 * button in step both ways. A page swipe calls selectTab, which checks the matching button; a
 * button change reaches onCheckedChanged, which moves the pager. The company comes from the
 * serialized "item" extra, and its oid is handed to every page. The chosen index is saved under
 * the "tabIndex" preference key, which HomeHZActivity and HomeLRActivity also read and write, so
 * the last period picked on any of these screens is restored here.
 */
package com.ellelix.collaboration.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.HomeInfoBean;
import com.ellelix.collaboration.fragment.home.DynamicCostFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class CompanyHtChangeSignActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    TextView titleText;
    TextView titleLeft;
    LinearLayout titleLeftlinear;
    RadioGroup htRadioGroup;
    LazyViewPager htViewPager;
    RadioGroup homecbRadiogroup;
    TextView titleRight;
    LinearLayout titleRightlinear;
    private Unbinder unbinder;
    private List<Fragment> fragments = new ArrayList<>();
    private Fragment currentFragment;
    /**
     * Index of the shown page, 0 to 5, matching the fragment order built in initView.
     */
    private int tabIndex = 0;
    private HomeInfoBean.CostListBean costItem;
    private String comOid;
    private Bundle args;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ht_change_sign);
        unbinder = ButterKnife.bind(this);
        BaseApplication.addActivity(this);
        tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
        // Null when the extra is missing; initView then falls back to a fixed title and leaves
        // comOid null.
        costItem = (HomeInfoBean.CostListBean) getIntent().getSerializableExtra("item");
        initView();

    }

    private void initView() {
        if (costItem != null) {
            comOid = costItem.getComOid();
            titleText.setText(costItem.getComName());
        } else {
            titleText.setText("公司");
        }

        htRadioGroup.setOnCheckedChangeListener(this);

        // Fragment i receives index i, the same position used by the button mapping in
        // onCheckedChanged and selectTab, so reordering one requires reordering the others.
        for (int i = 0; i < 6; i++) {
            currentFragment = new DynamicCostFragment();
            args = new Bundle();
            args.putInt("index", i);
            args.putString("comOid", comOid);
            currentFragment.setArguments(args);
            fragments.add(currentFragment);
        }
        htViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
        htViewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // 先挂上时段按钮的监听,再选中上次保存的标签,这样翻页器会跟着翻到那一页
        homecbRadiogroup.setOnCheckedChangeListener(this);
        // For a saved value of 3 this checks the last-quarter button, whose change listener then
        // sets the pager to page 3.
        selectTab(tabIndex);
    }

    @Override
    public Handler bindHandler() {
        // No handler: this screen issues no requests of its own.
        return null;
    }

    @Override
    protected void onDestroy() {
        // Releases the bound views and the title click listener before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each period button to its page, from this year at 0 through last month at 5; any
        // other id leaves tabIndex unchanged.
        switch (i) {
            case R.id.homecb_rb_thisyear:
                tabIndex = 0;
                htViewPager.setCurrentItem(0);
                break;
            case R.id.homecb_rb_lastyear:
                tabIndex = 1;
                htViewPager.setCurrentItem(1);
                break;
            case R.id.homecb_rb_thisquarter:
                tabIndex = 2;
                htViewPager.setCurrentItem(2);
                break;
            case R.id.homecb_rb_lastquarter:
                tabIndex = 3;
                htViewPager.setCurrentItem(3);
                break;
            case R.id.homecb_rb_thismonth:
                tabIndex = 4;
                htViewPager.setCurrentItem(4);
                break;
            case R.id.homecb_rb_lastmonth:
                tabIndex = 5;
                htViewPager.setCurrentItem(5);
                break;
            default:
                break;

        }
        PrefUtils.putValue(this,"tabIndex",tabIndex);
    }

    /**
     * 根据当前页面选择标签
     *
     * @param tab
     */
    private void selectTab(int tab) {
        // A tab outside 0 to 5 checks no button but is still stored and saved as tabIndex.
        switch (tab) {
            case 0:
                homecbRadiogroup.check(R.id.homecb_rb_thisyear);
                break;
            case 1:
                homecbRadiogroup.check(R.id.homecb_rb_lastyear);
                break;
            case 2:
                homecbRadiogroup.check(R.id.homecb_rb_thisquarter);
                break;
            case 3:
                homecbRadiogroup.check(R.id.homecb_rb_lastquarter);
                break;
            case 4:
                homecbRadiogroup.check(R.id.homecb_rb_thismonth);
                break;
            case 5:
                homecbRadiogroup.check(R.id.homecb_rb_lastmonth);
                break;
            default:
                break;
        }
        tabIndex = tab;
        PrefUtils.putValue(this,"tabIndex",tabIndex);
    }

}
