// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by Maven Central):
// a FrameLayout holding one scrolling child. Pulling down at the top starts a refresh, pulling up
// at the bottom starts loading more; both can also be started from code. No header or footer
// animation is drawn. A refresh or load-more runs until the app calls the matching finish method.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

	private RefreshListenerAdapter listener;
	private boolean enableRefresh = true;
	private boolean enableLoadmore = true;
	private boolean refreshing;
	private boolean loadingMore;

	private final int touchSlop;
	private float downY;
	private boolean dragging;

	public TwinklingRefreshLayout(Context context) {
		this(context, null);
	}

	public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnRefreshListener(RefreshListenerAdapter listener) {
		this.listener = listener;
	}

	public void setEnableRefresh(boolean enable) {
		enableRefresh = enable;
	}

	public void setEnableLoadmore(boolean enable) {
		enableLoadmore = enable;
	}

	/** Starts a refresh and calls the listener's onRefresh. */
	public void startRefresh() {
		if (!enableRefresh) {
			return;
		}
		refreshing = true;
		if (listener != null) {
			listener.onRefresh(this);
		}
	}

	/** Starts loading more and calls the listener's onLoadMore, unless a refresh or load-more is running. */
	public void startLoadMore() {
		if (!enableLoadmore || refreshing || loadingMore) {
			return;
		}
		loadingMore = true;
		if (listener != null) {
			listener.onLoadMore(this);
		}
	}

	/** Ends the running refresh. */
	public void finishRefreshing() {
		refreshing = false;
	}

	/** Ends the running load-more. */
	public void finishLoadmore() {
		loadingMore = false;
	}

	private View getContentChild() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private boolean canPullDown() {
		View child = getContentChild();
		return enableRefresh && !refreshing && (child == null || !child.canScrollVertically(-1));
	}

	private boolean canPullUp() {
		View child = getContentChild();
		return enableLoadmore && !loadingMore && !refreshing && (child == null || !child.canScrollVertically(1));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = ev.getY() - downY;
				if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
					dragging = true;
				}
				break;
			default:
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				return true;
			case MotionEvent.ACTION_UP:
				float dy = ev.getY() - downY;
				dragging = false;
				// A pull of at least three touch slops counts as a refresh or load-more gesture.
				if (dy > touchSlop * 3 && canPullDown()) {
					startRefresh();
				} else if (dy < -touchSlop * 3 && canPullUp()) {
					startLoadMore();
				}
				return true;
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				return true;
			default:
				return true;
		}
	}
}
