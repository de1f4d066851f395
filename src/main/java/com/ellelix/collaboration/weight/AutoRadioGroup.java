/*
 * Plain RadioGroup subclass with the code and XML constructors, so it can be declared in layouts.
 * It adds no behaviour.
 */
package com.ellelix.collaboration.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 与 AutoLayout（com.zhy.autolayout.AutoLinearLayout 等）配套的 RadioGroup；
 * AutoLayout 在本机的替身不做按设计稿缩放，这里同样只是普通 RadioGroup
 */
public class AutoRadioGroup extends RadioGroup {

	public AutoRadioGroup(Context context) {
		super(context);
	}

	public AutoRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
