/*
 * Reports a view together with its integer position in one callback.
 */
package app.common;

import android.view.View;

/**
 * 点击
 */
public interface ViewClickListener {

    public void onClick(View view, int position);
}
