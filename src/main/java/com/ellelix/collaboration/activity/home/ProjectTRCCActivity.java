/*
 * Shows one company's ProjectTRCCDataFragment data as six period pages (this year through last
 * month). It reuses the activity_project_hz layout and its projecthz view ids, which
 * ProjectProductActivity also uses. onCreate reads the company id and the last saved page, and
 * initView builds the fragments and wires the LazyViewPager and RadioGroup to follow each other.
 * Every tab change, by tap or swipe, is stored under the "tabIndex" key that the sibling period
 * screens also read and write.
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
import com.ellelix.collaboration.fragment.home.ProjectTRCCDataFragment;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.weight.LazyViewPager;

import java.util.ArrayList;
import java.util.List;

public class ProjectTRCCActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{

	private TextView titleText;
	private View titleLeftLayout;
	
	private LazyViewPager viewPager;
	private RadioGroup radioGroup;
	
	/**
	 * dataFragment and fragmentArgs are only used while filling the list in initView; each loop
	 * pass overwrites them.
	 */
	private ProjectTRCCDataFragment dataFragment ;
	private Bundle fragmentArgs;
	
	private String companyId;//公司id
	private List<Fragment> fragments = new ArrayList<Fragment>();
	/**
	 * Page position 0 to 5, shared by the pager, the checked button and the PrefUtils entry.
	 */
	private int tabIndex = 0;//记录第几页
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
     	// This is the same layout as the production-progress screen; only the title text and
     	// fragment class differ.
     	setContentView(R.layout.activity_project_hz);
		BaseApplication.addActivity(this);
		
		// This is read before initView so it can be copied into each fragment's arguments; it is
		// null if the extra is absent.
		companyId = getIntent().getStringExtra("companyOid");
		// It is restored before initView because its last step selects this page; the default is
		// 0.
		tabIndex = PrefUtils.getValue(this, "tabIndex", 0);
		
		initView();
	}

	private void initView(){
		titleLeftLayout = findViewById(R.id.title_leftlinear);
		titleLeftLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_Text);
		titleText.setText("项目投入产出");//设置标题
		
		viewPager = (LazyViewPager) findViewById(R.id.projecthz_viewpager);
		radioGroup = (RadioGroup) findViewById(R.id.projecthz_radiogroup);
		radioGroup.setOnCheckedChangeListener(this);
        
//		6种fragment - 今年 上年 本季 上季 本月 上月
		for (int i = 0; i < 6 ; i++){
			// Fragment i gets "index" i, matching its pager position, e.g. i = 4 is this month.
			dataFragment = new ProjectTRCCDataFragment();
			fragmentArgs = new Bundle();
            fragmentArgs.putInt("index", i);
            fragmentArgs.putString("companyOid", companyId);
            dataFragment.setArguments(fragmentArgs);
			fragments.add(dataFragment);
		}
		
		// List order sets page order, so fragment i shows on page i.
		viewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new LazyViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// This checks the button for the swiped-to page; the resulting callback targets
				// the current page, and re-checking an already-checked button fires nothing, so
				// the exchange stops.
				selectTab(position);
				
			}
		});
        // Runs last, once the adapter and listeners exist, so checking the saved button moves the
        // pager through onCheckedChanged; a saved 1 shows last year.
        selectTab(this.tabIndex);
	}

    
	//radiogroup 选择事件
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each button id selects one page; ids not listed keep the old tabIndex.
		switch (checkedId) {
//		0 今年  1上年 2 本季 3 上季 4 本月 5 上月
		case R.id.projecthz_rb_thisyear:
			viewPager.setCurrentItem(0);
			this.tabIndex = 0;
			break;
		case R.id.projecthz_rb_lastyear:
			viewPager.setCurrentItem(1);
			this.tabIndex = 1;
			break;
		case R.id.projecthz_rb_thisquarter:
			viewPager.setCurrentItem(2);
			this.tabIndex = 2;
			break;
		case R.id.projecthz_rb_lastquarter:
			viewPager.setCurrentItem(3);
			this.tabIndex = 3;
			break;
		case R.id.projecthz_rb_thismonth:
			viewPager.setCurrentItem(4);
			this.tabIndex = 4;
			break;
		case R.id.projecthz_rb_lastmonth:
			viewPager.setCurrentItem(5);
			this.tabIndex = 5;
			break;

		default:
			break;
		}
		// Stores the value on every callback, including ones triggered by selectTab.
		PrefUtils.putValue(this, "tabIndex", this.tabIndex);
	}

	@Override
	public void onClick(View v) {
	// 判断是否是点击的返回键
			switch (v.getId()) {
			case R.id.title_leftlinear:

				// Tapping the title's left area acts as back and closes the screen.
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
	 * Indexes 0 to 5 check one button each; any other value checks nothing but is still stored.
	 */
	private void selectTab(int index){
		switch (index) {
//		0 今年  1上年 2 本季 3 上季 4 本月 5 上月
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
		this.tabIndex = index;
		// Saving here keeps the preference current after swipes that trigger no check change.
		PrefUtils.putValue(this, "tabIndex", this.tabIndex);
	}
	
	

}
