package app.common;

import android.view.View;

/**
 * 点击事件
 */
public interface MyClickListener {

    /**
     * 点击事件
     */
    public void onMyClick(View v);
}
