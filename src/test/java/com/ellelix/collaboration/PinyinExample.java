package com.ellelix.collaboration;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import app.pinyin.PinyinConverter;

/**
 * README's example of app.pinyin.PinyinConverter: the names of the command line converted letter by letter
 * (a character without pinyin stays as it is) and sorted by their pinyin, as a name list is.
 */
public class PinyinExample {

	public static void main(String[] names) {
		Map<String, String> pinyin = new HashMap<>();
		for (String name : names) {
			StringBuilder letters = new StringBuilder();
			for (char c : name.toCharArray()) letters.append(PinyinConverter.toPinyin(c));
			pinyin.put(name, letters.toString());
		}
		Arrays.sort(names, Comparator.comparing(pinyin::get));
		for (String name : names) System.out.println(pinyin.get(name) + "  " + name);
	}
}
