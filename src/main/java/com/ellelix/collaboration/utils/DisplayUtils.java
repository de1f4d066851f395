/*
 * Converts dp to pixels with rounding: adding 0.5 before truncating turns 3 dp at density 1.5,
 * which is 4.5 px, into 5.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

	/**
	 * dp 转 px（四舍五入）
	 */
	public static int dp2px(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
}
