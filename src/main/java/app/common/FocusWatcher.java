/*
 * Attaches the given TextWatcher to its TextView only while a view holds focus, and detaches it
 * when focus is lost. Edits made while the view is unfocused therefore go unreported. Register it
 * as the focus listener of that same TextView.
 */
package app.common;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.ellelix.collaboration.utils.DebugLog;

public class FocusWatcher implements View.OnFocusChangeListener {

    private TextView textView;
    private TextWatcher watcher;

    public FocusWatcher(TextView textView, TextWatcher watcher) {
        this.textView = textView;
        this.watcher = watcher;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            DebugLog.warn(textView.toString(),"获得焦点");
            textView.addTextChangedListener(watcher);
        } else {
            DebugLog.warn(textView.toString(),"失去焦点");
            textView.removeTextChangedListener(watcher);
        }
    }
}
