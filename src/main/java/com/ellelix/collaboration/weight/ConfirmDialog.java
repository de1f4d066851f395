/*
 * Untitled dialog with a message and two buttons whose labels are passed in. Either button
 * dismisses it and then reports the clicked view to the value listener. The confirm listener hears
 * only the sure button.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hanweite.rimcould.R;

import app.common.MyClickListener;
import app.common.ObjectValueListener;

/**
 * 确认框：确定按钮的 id 是 R.id.dialog_clear_sure，取消是 R.id.dialog_clear_cancel
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
	private ObjectValueListener valueListener;
	/** 只在点确定时回调 */
	private MyClickListener confirmListener;

	public ConfirmDialog(Context context, String message, String okText, String cancelText) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_confirm);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		TextView sure = (TextView) findViewById(R.id.dialog_clear_sure);
		TextView cancel = (TextView) findViewById(R.id.dialog_clear_cancel);
		sure.setText(okText);
		cancel.setText(cancelText);
		sure.setOnClickListener(this);
		cancel.setOnClickListener(this);
	}

	public void setOnValueListener(ObjectValueListener listener) {
		this.valueListener = listener;
	}

	public void setOnConfirmListener(MyClickListener listener) {
		this.confirmListener = listener;
	}

	@Override
	public void onClick(View v) {
		// Dismiss runs first for both buttons, before either listener.
		dismiss();
		// The value listener sees both buttons and tells them apart by view id.
		if (valueListener != null) valueListener.onItemValue(v.getId(), v);
		if (confirmListener != null && v.getId() == R.id.dialog_clear_sure) confirmListener.onMyClick(v);
	}
}
