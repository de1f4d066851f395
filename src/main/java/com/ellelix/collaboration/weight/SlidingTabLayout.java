/*
 * Horizontal tab strip driven by a ViewPager. setViewPager builds one equal-width TextView per
 * title inside the single LinearLayout child and makes each tab switch the pager on click. It also
 * registers a page listener. That listener's scroll callback stores the page index and fraction in
 * currentTab and currentOffset, which onDraw reads to slide a 2dp indicator under the tabs. The
 * listener's page-selected callback recolours the tabs and scrolls the chosen one toward the
 * centre. The strip stays empty until setViewPager is called.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的标签栏：点标签翻页，翻页时标签下的指示条跟着走
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * Only tab clicks call this listener; a page reached by swiping calls neither method.
	 */
	public interface OnTabSelectListener {
		void onTabSelect(int position);

		void onTabReselect(int position);
	}

	private static final int COLOR_SELECTED = 0xFF1E88E5;
	private static final int COLOR_NORMAL = 0xFF333333;
	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private OnTabSelectListener tabSelectListener;
	private int currentTab;
	private float currentOffset;

	public SlidingTabLayout(Context context) {
		this(context, null);
	}

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stretches the container to the scroll view's width, so weighted tabs share the full
		// width when they fit.
		setFillViewport(true);
		// Keeps onDraw running, which is where the indicator is painted.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorPaint.setColor(COLOR_SELECTED);
	}

	/**
	 * 关联 ViewPager，titles 与页面一一对应
	 */
	public void setViewPager(ViewPager pager, String[] titles) {
		this.viewPager = pager;
		// Clears the tabs of any earlier call so the titles replace them.
		tabsContainer.removeAllViews();
		int padding = dp(12);
		for (int i = 0; i < titles.length; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(padding, 0, padding, 0);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Clicking the page already shown reports a reselect. Otherwise setCurrentItem
					// also fires onPageSelected, which restyles the tabs.
					if (viewPager.getCurrentItem() != position) {
						viewPager.setCurrentItem(position);
						if (tabSelectListener != null) tabSelectListener.onTabSelect(position);
					} else if (tabSelectListener != null) {
						tabSelectListener.onTabReselect(position);
					}
				}
			});
			// Width 0 with weight 1 gives every tab an equal share.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// position is the left one of the two visible pages, and positionOffset runs 0 to
				// 1 toward the next; halfway from page 1 to 2 gives 1 and 0.5.
				currentTab = position;
				currentOffset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				updateTabStyles(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The listener only reports changes, so the starting page is styled here.
		currentTab = pager.getCurrentItem();
		updateTabStyles(currentTab);
	}

	public void setOnTabSelectListener(OnTabSelectListener listener) {
		this.tabSelectListener = listener;
	}

	private void updateTabStyles(int selected) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
		}
		View tab = tabsContainer.getChildAt(selected);
		// Centres the tab: left 300, width 100, strip 400 gives a scroll to 300 - 150 = 150.
		if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentTab);
		// getChildAt returns null past the last tab, so nothing is drawn before tabs exist.
		if (tab == null) return;
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabsContainer.getChildAt(currentTab + 1);
		if (next != null && currentOffset > 0) {
			// Interpolates toward the next tab: left 0 and right 100, next 100 to 250, offset 0.5
			// gives 50 to 175.
			left += (next.getLeft() - left) * currentOffset;
			right += (next.getRight() - right) * currentOffset;
		}
		int height = getHeight();
		canvas.drawRect(left, height - dp(2), right, height, indicatorPaint);
	}

	private int dp(int value) {
		// Rounds to nearest pixel: 2dp at density 1.5 gives 3.5, truncated to 3.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}
}
