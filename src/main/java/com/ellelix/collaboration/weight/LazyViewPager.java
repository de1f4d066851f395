/*
 * Adds no behaviour to ViewPager; both constructors pass straight through, so paging, preloading
 * and listeners are all ViewPager's own.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 首页各统计页的 ViewPager：只预加载相邻一页（ViewPager 的默认值，也是它允许的最少），
 * 页面切换用继承来的 SimpleOnPageChangeListener 监听
 */
public class LazyViewPager extends ViewPager {

	public LazyViewPager(Context context) {
		this(context, null);
	}

	public LazyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
