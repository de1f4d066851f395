/*
 * Callback pairing a view with an integer index through onViewAction.
 */
package app.common;

import android.view.View;

public interface ViewIndexListener {

    public void onViewAction(View view, int index);
}
