/*
 * Converts text to traditional Chinese with OpenCC4j only when the stored language setting is 1;
 * in every other case the input is returned unchanged.
 */
package com.ellelix.collaboration.utils;

import com.ellelix.collaboration.application.BaseApplication;
import com.github.houbb.opencc4j.util.ZhConverterUtil;

/**
 * 简繁转换：设置里选了繁体（language = 1）时，把服务器返回的文字转成繁体
 */
public class ChineseTextUtils {

	public static String toTraditional(String text) {
		if (text == null || BaseApplication.context == null) return text;
		if (PrefUtils.getValue(BaseApplication.context, "language", 0) != 1) return text;
		return ZhConverterUtil.toTraditional(text);
	}
}
