/*
 * Single-method callback that hands the clicked view to onPopupItemClick.
 */
package app.common;

import android.view.View;

public interface PopupItemClickListener {

    public void onPopupItemClick(View view);
}
