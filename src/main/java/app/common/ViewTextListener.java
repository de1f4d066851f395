/*
 * Callback delivering a view together with a string through onViewText.
 */
package app.common;

import android.view.View;

public interface ViewTextListener {

    public void onViewText(View view, String text);
}
