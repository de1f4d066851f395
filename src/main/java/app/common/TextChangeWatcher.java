/*
 * TextWatcher that ignores the before and during hooks. After each edit it hands the bound
 * TextView and its full new text to a TextChangeListener; with a null listener nothing is
 * reported.
 */
package app.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextChangeWatcher implements TextWatcher {

    private TextView textView;
    private TextChangeListener listener;

    public TextChangeWatcher(TextView textView, TextChangeListener listener) {
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires after every change, including programmatic setText; using it as a FocusWatcher's
        // watcher limits it to focused editing.
        if (listener!=null&&s!=null)
        listener.onValueChanged(textView,s.toString());
    }

    public interface TextChangeListener {
        void onValueChanged(TextView text,String result);
    }
}
