/*
 * Draws a caller-supplied header view over the top of an ExpandableListView, showing the group
 * that owns the first visible row. The view is its own scroll listener: every scroll and layout
 * runs refreshHeader, which asks the HeaderUpdateListener to fill the header, measures and lays it
 * out, and works out how far the next group's row pushes it up. dispatchDraw paints the header
 * after the list, shifted by that offset. dispatchTouchEvent claims touches on the visible part of
 * the header, so a tap there toggles that group.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 组标题吸顶的 ExpandableListView：顶部始终画着第一个可见组的标题，点它展开/收起该组
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

	/**
	 * 提供吸顶标题 View，并按第一个可见组刷新它
	 */
	public interface HeaderUpdateListener {
		View getPinnedHeader();

		void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
	}

	private HeaderUpdateListener headerUpdateListener;
	private View headerView;
	private int headerWidth;
	private int headerHeight;
	/** 下一组顶上来时标题向上推的距离 */
	private int headerOffset;
	/**
	 * -1 means nothing is pinned; drawing and header touch handling are off until refreshHeader
	 * finds a group.
	 */
	private int pinnedGroup = -1;
	/**
	 * Set when a press starts on the header, so the rest of that gesture is kept from the list.
	 */
	private boolean headerTouched;

	public PinnedHeaderExpandableListView(Context context) {
		this(context, null);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list registers itself as its own scroll listener; a later setOnScrollListener call
		// would replace it and stop header updates.
		setOnScrollListener(this);
	}

	public PinnedHeaderExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(this);
	}

	public void setOnHeaderUpdateListener(HeaderUpdateListener listener) {
		headerUpdateListener = listener;
		headerView = listener == null ? null : listener.getPinnedHeader();
		// Resetting to -1 makes the next refresh treat the group as new and measure the header
		// again.
		pinnedGroup = -1;
		if (headerView != null) {
			headerView.setClickable(true);
		}
		requestLayout();
		postInvalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (headerView == null) return;
		ViewGroup.LayoutParams lp = headerView.getLayoutParams();
		// A positive layout height is used exactly; otherwise the header takes its natural height.
		// The width matches the list.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		headerView.measure(widthSpec, heightSpec);
		headerWidth = headerView.getMeasuredWidth();
		headerHeight = headerView.getMeasuredHeight();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (headerView == null) return;
		refreshHeader();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (headerView != null && pinnedGroup >= 0) {
			canvas.save();
			// Shifting up by headerOffset makes the next group's row appear to push the header off
			// the top.
			canvas.translate(0, -headerOffset);
			headerView.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (headerView != null && pinnedGroup >= 0) {
			// Only the part still on screen counts. Example: header 48 high with offset 18:
			// touches at y up to 30 hit the header.
			boolean inHeader = ev.getY() <= headerHeight - headerOffset;
			switch (ev.getAction()) {
				case MotionEvent.ACTION_DOWN:
					headerTouched = inHeader;
					if (headerTouched) return true;
					break;
				case MotionEvent.ACTION_UP:
					if (headerTouched) {
						headerTouched = false;
						// A tap toggles the group only if the finger is released still inside the
						// header.
						if (inHeader) toggleGroup(pinnedGroup);
						return true;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					headerTouched = false;
					break;
				default:
					// Moves in a gesture that started on the header are consumed so the list does
					// not scroll.
					if (headerTouched) return true;
					break;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private void toggleGroup(int group) {
		if (isGroupExpanded(group)) {
			collapseGroup(group);
		} else {
			expandGroup(group);
		}
		// Scrolls so that the group sits at the top after it changes state.
		setSelectedGroup(group);
	}

	/**
	 * 按第一个可见项算出吸顶的组，并计算被下一组推上去的距离
	 */
	private void refreshHeader() {
		if (headerView == null || getExpandableListAdapter() == null || getExpandableListAdapter().getGroupCount() == 0) {
			pinnedGroup = -1;
			return;
		}
		int firstVisible = getFirstVisiblePosition();
		// Maps the first visible flat row to its group; a row outside any group gives a negative
		// group, and nothing is pinned.
		int group = getPackedPositionGroup(getExpandableListPosition(firstVisible));
		if (group < 0) {
			pinnedGroup = -1;
			return;
		}
		// 组的展开状态也会变，所以每次都刷新标题
		if (headerUpdateListener != null) headerUpdateListener.updatePinnedHeader(headerView, group);
		if (group != pinnedGroup) {
			pinnedGroup = group;
			headerView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			headerWidth = headerView.getMeasuredWidth();
			headerHeight = headerView.getMeasuredHeight();
		}
		headerView.layout(0, 0, headerWidth, headerHeight);

		headerOffset = 0;
		if (group + 1 < getExpandableListAdapter().getGroupCount()) {
			int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(group + 1));
			View nextGroupView = getChildAt(nextGroupPos - firstVisible);
			// Only the next group's row, when it is below the first visible row and has entered
			// the header's height, pushes the header. Example: header 48 high, next group's top at
			// 30: offset 18.
			if (nextGroupView != null && nextGroupPos > firstVisible && nextGroupView.getTop() < headerHeight) {
				headerOffset = headerHeight - nextGroupView.getTop();
			}
		}
		invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Skips empty lists, where there is no first row to map.
		if (totalItemCount > 0) refreshHeader();
	}
}
