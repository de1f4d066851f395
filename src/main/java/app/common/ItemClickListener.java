/*
 * Mirrors AdapterView's item-click arguments: parent, view, position and row id.
 */
package app.common;

import android.view.View;
import android.widget.AdapterView;

/**
 * 点击子项回调
 */
public interface ItemClickListener {

    public void onMyItemClick(AdapterView<?> parent, View view, int position, long id);
}
