// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, not served by Maven Central):
// the listener base class. Subclasses override the callbacks they need.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

	/** Called when a refresh starts; end it with TwinklingRefreshLayout.finishRefreshing(). */
	public void onRefresh(TwinklingRefreshLayout refreshLayout) {
	}

	/** Called when loading more starts; end it with TwinklingRefreshLayout.finishLoadmore(). */
	public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
	}
}
