/*
 * Generates random 32-character oids and normalizes text so it can be compared.
 */
package com.ellelix.collaboration.utils;

import java.text.Normalizer;
import java.util.UUID;

/**
 * oid 生成与文本规整
 */
public class OidGenerator {

	/**
	 * 新的 oid：32 位小写十六进制（不带横线的 UUID）
	 */
	public static String generate() {
		// A random UUID is 36 characters; removing its four dashes leaves 32 hex digits.
		return UUID.randomUUID().toString().replace("-", "");
	}

	/**
	 * 规整文本以便比较：全角转半角（NFKC），去掉所有空白，字母转小写；null 视为空串
	 */
	public static String normalize(String text) {
		if (text == null) return "";
		// E.g. " ＡＢ c " becomes "AB c" after NFKC, then "ABc" without spaces, then "abc".
		return Normalizer.normalize(text, Normalizer.Form.NFKC).replaceAll("\\s+", "").toLowerCase();
	}
}
