package com.zalvafen.airport.inspect.listener;

/**
 * 选中状态监听器
 *
 */
public interface CheckChangeListener {
    /**
     * 选中状态改变回调
     *
     * @param position 点击位置
     * @param isChecked 是否选中
     */
    void onCheckedChanged(int position, boolean isChecked);
}
