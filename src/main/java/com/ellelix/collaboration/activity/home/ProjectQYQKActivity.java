/*
 * Shows one company's ProjectQYDataFragment data as six period pages (this year through last
 * month) in a LazyViewPager, kept in step with a RadioGroup. onCreate restores the last page from
 * PrefUtils and reads the company id from the Intent before initView needs both. initView builds
 * the fragments, wires the pager and button listeners, then selects the saved page. Each tab
 * change, by tap or swipe, writes the position back under the "tabIndex" key, which the sibling
 * period screens also use, so one screen's choice becomes another's starting page.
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
import com.ellelix.collaboration.fragment.home.ProjectQYDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProjectQYQKActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	private View titleLeftLayout;
	private TextView titleText;
	
	private LazyViewPager viewPager;
	private RadioGroup radioGroup;
	
	/**
	 * dataFragment and fragmentArgs are only reused inside the initView loop; each pass replaces
	 * them.
	 */
	private ProjectQYDataFragment dataFragment;
	private Bundle fragmentArgs;
	
	private String companyId;//公司id
	/**
	 * Current page from 0 to 5, matching the fragment list order and the button order.
	 */
	private int tabIndex = 0;//记录第几页
	private List<Fragment> fragments = new ArrayList<Fragment>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_project_qyqk);
		BaseApplication.addActivity(this);
		
		// Both reads happen before initView: selectTab needs tabIndex, and every fragment Bundle
		// needs companyId.
		tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
		
		// Null when the Intent lacks "companyOid"; the null is still put into each fragment's
		// arguments.
		companyId = getIntent().getStringExtra("companyOid");
		
		initView();
	}

	//初始化布局文件
	private void initView() {
		titleLeftLayout = findViewById(R.id.title_leftlinear);
		titleLeftLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_Text);
		titleText.setText("项目销售情况");//设置标题
		
		viewPager = (LazyViewPager) findViewById(R.id.projectQY_viewpager);
		radioGroup = (RadioGroup) findViewById(R.id.projectQY_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);

		//6种fragment - 今年 上年 本季 上季 本月 上月
        for (int i = 0; i < 6 ; i++){
			// Fragment i gets "index" i, so its argument always equals its pager position, e.g.
			// page 5 gets 5 (last month).
			dataFragment = new ProjectQYDataFragment();
			fragmentArgs = new Bundle();
			fragmentArgs.putInt("index", i);
            fragmentArgs.putString("companyOid", companyId);
            dataFragment.setArguments(fragmentArgs);
			fragments.add(dataFragment);
		}
		
		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
		// Swipes go through selectTab, and the button check then calls setCurrentItem on the
		// current page; re-checking the same button fires no callback, so this does not loop.
		viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
        //viewpage选择第几个
        selectTab(tabIndex);
	}	

	//radiogroup 选择事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// 0 今年  1上年 2 本季 3 上季 4 本月 5 上月
		switch (checkedId) {
		// Each button id maps to one page; an unknown id leaves tabIndex unchanged.
		case R.id.projectQY_rb_thisyear:
			viewPager.setCurrentItem(0);
			tabIndex = 0;
			break;
		case R.id.projectQY_rb_lastyear:
			viewPager.setCurrentItem(1);
			tabIndex = 1;
			break;
		case R.id.projectQY_rb_thisquarter:
			viewPager.setCurrentItem(2);
			tabIndex = 2;
			break;
		case R.id.projectQY_rb_lastquarter:
			viewPager.setCurrentItem(3);
			tabIndex = 3;
			break;
		case R.id.projectQY_rb_thismonth:
			viewPager.setCurrentItem(4);
			tabIndex = 4;
			break;
		case R.id.projectQY_rb_lastmonth:
			viewPager.setCurrentItem(5);
			tabIndex = 5;
			break;

		default:
			break;
		}
		// This saves on every callback, including one from selectTab, which has just saved the
		// same value.
		PrefUtils.putValue(this, "tabIndex", tabIndex);
	}


	
	@Override
	public void onClick(View v) {
	// 判断是否是点击的返回键
			switch (v.getId()) {
			case R.id.title_leftlinear:

				// A tap on the title's left area closes this screen.
				finish();
				break;

			default:
				break;
			}	
	}


	@Override
	public Handler bindHandler() {
		return null;
	}
	
	/**
	 * Indexes 0 to 5 each check one button; an out-of-range index checks nothing but is still
	 * saved.
	 */
	private void selectTab(int index){
		switch (index) {
		case 0:
			radioGroup.check(R.id.projectQY_rb_thisyear);
			break;
		case 1:
			radioGroup.check(R.id.projectQY_rb_lastyear);
			break;
		case 2:
			radioGroup.check(R.id.projectQY_rb_thisquarter);
			break;
		case 3:
			radioGroup.check(R.id.projectQY_rb_lastquarter);
			break;
		case 4:
			radioGroup.check(R.id.projectQY_rb_thismonth);
			break;
		case 5:
			radioGroup.check(R.id.projectQY_rb_lastmonth);
			break;
			
		}
		tabIndex =  index;
		// Saving here covers swipes onto a page whose button was already checked.
		PrefUtils.putValue(this, "tabIndex", tabIndex);
	}


}
