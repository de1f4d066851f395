/*
 * Adds only the two constructors to ProgressBar, so its look comes from the style and attributes
 * set where it is used.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 上传图片时显示的圆形转圈进度
 */
public class RoundProgressBar extends ProgressBar {

	public RoundProgressBar(Context context) {
		super(context);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
