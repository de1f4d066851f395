package com.ellelix.collaboration.utils;

import android.widget.TextView;

/**
 * 界面工具
 */
public class ViewUtils {

	/**
	 * 标题栏右侧按钮：粗体
	 */
	public static void applyTitleStyle(TextView textView) {
		if (textView == null) return;
		textView.getPaint().setFakeBoldText(true);
	}
}
