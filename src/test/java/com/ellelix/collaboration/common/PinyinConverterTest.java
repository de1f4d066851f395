/*
 * Checks PinyinConverter.toPinyin and hasPinyin one char at a time. CJK characters in
 * U+4E00..U+9FA5, and 〇, give uppercase pinyin without tones; every other char comes back
 * unchanged and has no pinyin.
 */
package com.ellelix.collaboration.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.pinyin.PinyinConverter;

/** PinyinConverter over its three tables (U+4E00..U+9FA5 in three parts) and 〇. */
public class PinyinConverterTest {

	private static String pinyin(String text) {
		StringBuilder out = new StringBuilder();
		// Joins each char's pinyin with single spaces, so 中国 gives ZHONG GUO.
		for (char c : text.toCharArray()) out.append(out.length() > 0 ? " " : "").append(PinyinConverter.toPinyin(c));
		return out.toString();
	}

	@Test
	public void charactersOfEachTableTurnToTheirPinyin() {
		assertEquals("ZHONG GUO", pinyin("中国"));
		assertEquals("XIE TONG BAN GONG", pinyin("协同办公"));
		// ü is written as V, as LV shows.
		assertEquals("LV SE", pinyin("绿色"));
		assertEquals("SHUO HUA LONG", pinyin("说话龙"));
		assertEquals("LING", PinyinConverter.toPinyin('〇'));
	}

	@Test
	public void aCharacterWithoutPinyinStaysAsItIs() {
		assertEquals("A", PinyinConverter.toPinyin('A'));
		assertEquals("，", PinyinConverter.toPinyin('，'));
		assertFalse(PinyinConverter.hasPinyin('a'));
		// U+9FA6 is one past the end of the tables' range, so it has no pinyin.
		assertFalse(PinyinConverter.hasPinyin('\u9FA6'));
		assertTrue(PinyinConverter.hasPinyin('好'));
		assertTrue(PinyinConverter.hasPinyin('〇'));
	}
}
