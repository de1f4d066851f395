/*
 * Callback that receives the Date a picker has selected.
 */
package com.ellelix.collaboration.weight.picker;

import java.util.Date;

/**
 * 日期选择器选定日期后的回调
 */
public interface DateSelectListener {
	void onDateSelected(Date date);
}
