/*
 * ListView with a pull-down header and a load-more footer, both plain TextViews. onTouchEvent
 * turns a downward drag at the top of the list into header height equal to half the finger's
 * travel. A release past headerHeight starts a refresh, and anything less collapses the header.
 * onScrollStateChanged asks for more rows once the list settles with its end visible. The
 * refreshing and loadingMore flags block repeats until the caller's stopRefresh clears both.
 */
package com.ellelix.collaboration.weight.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hanweite.rimcould.R;

/**
 * 可下拉刷新、滑到底自动加载更多的 ListView。
 * setListViewMode：1 只下拉刷新；2 下拉刷新并加载更多；3 两者都不要。
 * 数据回来后调用 stopRefresh 收起刷新头、结束加载。
 */
public class RefreshSwipeMenuListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * 侧滑菜单项点击：position 行，menu 该行菜单，index 菜单项下标
	 */
	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private final TextView headerView;
	private final TextView footerView;
	private int headerHeight;
	/**
	 * 3 is the starting mode, so neither refreshing nor loading more works until setListViewMode
	 * picks 1 or 2.
	 */
	private int mode = 3;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 marks that no ACTION_DOWN has been seen for the current gesture.
	 */
	private float downY = -1;
	private OnRefreshListener refreshListener;

	public RefreshSwipeMenuListView(Context context) {
		this(context, null);
	}

	public RefreshSwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Computed before the tip views are created, because createTipView uses it for their
		// layout height.
		headerHeight = (int) (48 * getResources().getDisplayMetrics().density);
		headerView = createTipView(context);
		footerView = createTipView(context);
		// The header starts collapsed.
		setHeaderHeight(0);
		setOnScrollListener(this);
	}

	private TextView createTipView(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		view.setTextColor(getResources().getColor(R.color.graytv));
		return view;
	}

	/**
	 * 在 setAdapter 之前调用
	 */
	public void setListViewMode(int mode) {
		this.mode = mode;
		// The counts guard against adding the header or footer twice; false makes those rows
		// unselectable.
		if (getHeaderViewsCount() == 0 && (mode == 1 || mode == 2)) {
			addHeaderView(headerView, null, false);
		}
		if (getFooterViewsCount() == 0 && mode == 2) {
			footerView.setText(R.string.weight_load_more);
			addFooterView(footerView, null, false);
		}
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	/**
	 * 结束下拉刷新和加载更多
	 */
	public void stopRefresh() {
		refreshing = false;
		loadingMore = false;
		setHeaderHeight(0);
		footerView.setText(R.string.weight_load_more);
	}

	/**
	 * 刷新头的高度：0 为收起
	 */
	private void setHeaderHeight(int height) {
		// Clamped to 0, since a negative height would not collapse the row.
		headerView.getLayoutParams().height = Math.max(0, height);
		headerView.requestLayout();
	}

	private boolean canPull() {
		// Pulling is allowed only in modes 1 and 2, with no refresh running and the first row
		// showing.
		return (mode == 1 || mode == 2) && !refreshing && getFirstVisiblePosition() == 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// If the down event was missed, the drag is measured from the first move.
				if (downY < 0) downY = ev.getY();
				// Halving damps the pull: at density 2, headerHeight is 96px, so the finger must
				// travel 192px before release refreshes.
				float pulled = (ev.getY() - downY) / 2;
				if (canPull() && pulled > 0) {
					setHeaderHeight((int) pulled);
					headerView.setText(pulled >= headerHeight ? R.string.weight_release_to_refresh : R.string.weight_pull_to_refresh);
					// Keeps the list pinned at its top while the header grows.
					setSelection(0);
					// Consuming the move stops the list from also scrolling.
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				float distance = (ev.getY() - downY) / 2;
				downY = -1;
				if (canPull() && distance > 0) {
					// Only a real ACTION_UP starts a refresh; a cancelled gesture just collapses.
					if (distance >= headerHeight && ev.getAction() == MotionEvent.ACTION_UP) {
						refreshing = true;
						// The header is held at full height while refreshing, until stopRefresh.
						setHeaderHeight(headerHeight);
						headerView.setText(R.string.weight_refreshing);
						if (refreshListener != null) refreshListener.onRefresh();
					} else {
						setHeaderHeight(0);
					}
					return true;
				}
				// Releases that were not pulls collapse any partial header, but leave a running
				// refresh's header in place.
				if (!refreshing) setHeaderHeight(0);
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// With a header or footer, getAdapter wraps the list and counts them, so this checks
		// whether the last row, footer included, is visible.
		if (mode == 2 && scrollState == SCROLL_STATE_IDLE && !loadingMore && !refreshing
				&& getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1) {
			// Stays set until stopRefresh, so further scrolls do not call onLoadMore again.
			loadingMore = true;
			footerView.setText(R.string.weight_loading_more);
			if (refreshListener != null) refreshListener.onLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
