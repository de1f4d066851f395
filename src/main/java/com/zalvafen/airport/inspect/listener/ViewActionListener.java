package com.zalvafen.airport.inspect.listener;

import android.view.View;

/**
 * View操作监听器
 *
 */
public interface ViewActionListener {
    /**
     * View操作监听回调
     *
     * @param view     view
     * @param position 点击的位置
     */
    void onViewAction(View view, int position);
}
