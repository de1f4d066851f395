/*
 * Shows a loan calculation result from extra "data", with base info rows on top and a choice
 * between the sd and gjj results below. initView builds the rows, shows only the radio buttons
 * whose info exists, and checks the first available one. onCheckedChanged fills the summary and
 * calls showYears, which rebuilds the pager with one InterestFragment per year. No requests are
 * made, so bindHandler returns null.
 */
package com.ellelix.collaboration.activity.tools;

import static com.ellelix.collaboration.utils.ViewUtils.textOf;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.Base2Activity;
import com.ellelix.collaboration.adapter.FragmentListPagerAdapter;
import com.ellelix.collaboration.bean.CustomizedResultBean;
import com.ellelix.collaboration.bean.KeyValueBean;
import com.ellelix.collaboration.fragment.tools.InterestFragment;
import com.ellelix.collaboration.weight.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 算价结果（extra "data"：CustomizedResultBean，来自定制算价）：
 * 上方为基本信息，下方在商贷/公积金之间切换，显示月供、还款总额、利息总额和按年分页的还款明细（InterestFragment）。
 */
public class CustomizedResultActivity extends Base2Activity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Null when the extra is missing or has no result. initView then finishes before the radio
     * listener is attached, so onCheckedChanged never sees it as null.
     */
    private CustomizedResultBean.ResultBean result;
    private TextView summaryTv;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized_result;
    }

    @Override
    protected void initExtra() {
        CustomizedResultBean data = (CustomizedResultBean) getIntent().getSerializableExtra("data");
        result = data == null ? null : data.getResult();
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title_Text)).setText("算价结果");
        findViewById(R.id.title_rightlinear).setVisibility(View.GONE);
        findViewById(R.id.title_leftlinear).setOnClickListener(this);
        summaryTv = (TextView) findViewById(R.id.resultSummaryTv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.resultTabLayout);
        viewPager = (ViewPager) findViewById(R.id.resultVp);
        if (result == null) {
            finish();
            return;
        }
        LinearLayout baseLinear = (LinearLayout) findViewById(R.id.resultBaseLinear);
        if (result.getBaseInfo() != null) {
            // Each entry becomes one "key：value" TextView, in list order. A null base info list
            // adds no rows.
            for (KeyValueBean info : result.getBaseInfo()) {
                TextView row = new TextView(this);
                row.setTextColor(0xff333333);
                row.setPadding(0, 4, 0, 4);
                row.setText(info.getKey() + "：" + info.getValue());
                baseLinear.addView(row);
            }
        }
        RadioButton sdRb = (RadioButton) findViewById(R.id.resultSdRb);
        RadioButton gjjRb = (RadioButton) findViewById(R.id.resultGjjRb);
        // A loan type with null info has its button hidden.
        sdRb.setVisibility(result.getSdInfos() != null ? View.VISIBLE : View.GONE);
        gjjRb.setVisibility(result.getGjjInfos() != null ? View.VISIBLE : View.GONE);
        ((RadioGroup) findViewById(R.id.resultLoanRg)).setOnCheckedChangeListener(this);
        if (result.getSdInfos() != null) {
            sdRb.setChecked(true);
        } else if (result.getGjjInfos() != null) {
            gjjRb.setChecked(true);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch also requires its info, so checking a type without data changes nothing.
        // Amounts pass through textOf.
        if (checkedId == R.id.resultSdRb && result.getSdInfos() != null) {
            CustomizedResultBean.SdInfosBean sd = result.getSdInfos();
            summaryTv.setText("月供：" + textOf(sd.getSdyjhk()) + "元\n还款总额：" + textOf(sd.getZhkje()) + "元\n利息总额：" + textOf(sd.getInterestTotal()) + "元");
            showYears(sd.getInfos());
        } else if (checkedId == R.id.resultGjjRb && result.getGjjInfos() != null) {
            CustomizedResultBean.GjjInfosBean gjj = result.getGjjInfos();
            summaryTv.setText("月供：" + textOf(gjj.getGjjyjhk()) + "元\n还款总额：" + textOf(gjj.getZhkje()) + "元\n利息总额：" + textOf(gjj.getInterestTotal()) + "元");
            showYears(gjj.getInfos());
        }
    }

    /**
     * 每年一页还款明细
     */
    private void showYears(List<CustomizedResultBean.YearInfoBean> years) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Years with null details are skipped, and a null list yields no pages. Fragments and
        // titles are added together so page i gets title i; e.g. a year value of 3 gives the tab
        // "3年".
        if (years != null) {
            for (CustomizedResultBean.YearInfoBean year : years) {
                if (year.getInfos() == null) continue;
                InterestFragment fragment = new InterestFragment();
                Bundle bundle = new Bundle();
                // Each page gets its YearInfoBean under the key "data".
                bundle.putSerializable("data", year);
                fragment.setArguments(bundle);
                fragments.add(fragment);
                titles.add(year.getYear() + "年");
            }
        }
        // A new adapter replaces the previous one on every switch, and the tabs are rebound to the
        // same titles.
        viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setViewPager(viewPager, titles.toArray(new String[0]));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.title_leftlinear) {
            finish();
        }
    }

    @Override
    public Handler bindHandler() {
        return null;
    }
}
