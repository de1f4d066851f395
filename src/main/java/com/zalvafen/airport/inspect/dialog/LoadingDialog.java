/*
 * Untitled loading dialog showing a message. The constructor decides whether back or an outside
 * tap closes it. The message is stored as well as shown, so onCreate can apply it again on first
 * show.
 */
package com.zalvafen.airport.inspect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.zalvafen.airport.inspect.R;

/**
 * 加载中对话框：转圈 + 提示文字
 */
public class LoadingDialog extends Dialog {

    private TextView messageText;
    /**
     * Kept so onCreate can put the text back.
     */
    private String message;

    /**
     * @param canceledOnTouchOutside 点击外部是否取消
     * @param cancelable             返回键是否取消
     */
    public LoadingDialog(Context context, boolean canceledOnTouchOutside, boolean cancelable) {
        super(context);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_inspect_loading);
        messageText = (TextView) findViewById(R.id.tv_inspect_loading_message);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        setCancelable(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on first show. If setMessage was never called it sets null, which TextView shows as
        // empty text, replacing any text from the layout.
        messageText.setText(message);
    }

    /**
     * 设置提示文字
     */
    public void setMessage(String message) {
        this.message = message;
        messageText.setText(message);
    }
}
