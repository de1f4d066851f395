/*
 * Passes the parent view together with both a group index and a child index.
 */
package app.common;

import android.view.View;

/**
 * 点击子项回调
 */
public interface ChildClickListener {

    public void onChildClick(View parent,int groupPosition, int childPosition);
}
