package com.ellelix.collaboration.weight.swipe;

/**
 * 列表行的侧滑菜单；本项目只在 RefreshSwipeMenuListView.OnMenuItemClickListener 的回调参数里用到它
 */
public class SwipeMenu {
}
