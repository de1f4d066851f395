/*
 * A non-cancelable dialog holding only a spinner with 24dp padding; since back press cannot close
 * it, whoever shows it must call dismiss when the work ends.
 */
package com.ellelix.collaboration.weight;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 请求进行中显示的加载框
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		setCancelable(false);
		LinearLayout root = new LinearLayout(context);
		int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
		root.setPadding(padding, padding, padding, padding);
		root.addView(new ProgressBar(context));
		setContentView(root);
	}
}
