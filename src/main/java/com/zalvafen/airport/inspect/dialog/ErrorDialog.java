/*
 * Untitled dialog with a message and one button. The back key does not close it. The button click
 * goes straight to the caller's listener, and nothing here dismisses the dialog, so that listener
 * has to.
 */
package com.zalvafen.airport.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalvafen.airport.inspect.R;

/**
 * 错误提示对话框：提示文字 + 一个按钮（点击事件由调用方处理）
 */
public class ErrorDialog extends Dialog {

    private TextView messageText;

    public ErrorDialog(Context context, String message, View.OnClickListener buttonListener) {
        super(context);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inspect_error);
        setCancelable(false);
        messageText = (TextView) findViewById(R.id.tv_inspect_error_message);
        messageText.setText(message);
        // The caller's listener is set directly on the button; a null listener leaves the button
        // doing nothing.
        findViewById(R.id.btn_inspect_error_confirm).setOnClickListener(buttonListener);
    }

    /**
     * 设置提示文字
     */
    public void setMessage(String message) {
        messageText.setText(message);
    }
}
