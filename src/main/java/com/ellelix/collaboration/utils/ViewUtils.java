/*
 * Small view helpers: bold title text, null-safe display text, appending a result page, firing a
 * load-more callback at the end of a list, and handling the keyboard search key.
 */
package com.ellelix.collaboration.utils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 界面工具
 */
public class ViewUtils {

	/**
	 * 标题栏右侧按钮：粗体
	 */
	public static void applyTitleStyle(TextView textView) {
		if (textView == null) return;
		textView.getPaint().setFakeBoldText(true);
	}

	/**
	 * 显示用文字：null 显示为空
	 */
	public static String textOf(String s) {
		return s == null ? "" : s;
	}

	/**
	 * 一页查询结果接到列表后面，返回是否还有下一页
	 */
	public static <T> boolean addPage(List<T> rows, List<? extends T> page, PageBean pageInfo) {
		if (page != null) rows.addAll(page);
		// Page rows are appended even when pageInfo is null, and a null pageInfo means no next
		// page. rows must not be null.
		return pageInfo != null && pageInfo.isHasNext();
	}

	/**
	 * 列表滑到底部时调用 loadMore（由调用方判断是否还有下一页、是否正在加载）
	 */
	public static void onScrolledToEnd(AbsListView listView, final Runnable loadMore) {
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// This fires once the last item is visible: first 10, 5 visible and 15 total gives
				// 15 >= 15. It fires again on every scroll callback while the list stays at the
				// end, and never fires for an empty list.
				if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
					loadMore.run();
				}
			}
		});
	}

	/**
	 * 键盘上的"搜索"：收起键盘并调用 search
	 */
	public static void onSearch(final EditText editText, final Runnable search) {
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Other editor actions return false so default handling continues; the search
				// action returns true to consume it.
				if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
				ToastUtils.hideKeyboard(editText, editText.getContext());
				search.run();
				return true;
			}
		});
	}
}
