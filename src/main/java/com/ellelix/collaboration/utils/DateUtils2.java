/*
 * Computes start and end dates as yyyy-MM-dd strings for a named period around today. The
 * one-argument overloads pass monthStartDay 0, which means plain calendar months. range returns
 * null for a null or unknown label, including the label for all time, and both getters then return
 * an empty string. Each getter computes the range again on its own.
 */
package com.ellelix.collaboration.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期区间：按"今天、昨天、本周、上周、本月、上月、本季度、上季度、本年、上年、全部"给出开始、结束日期（yyyy-MM-dd）。
 * monthStartDay 大于 1 时按报表月计算：报表月 M 从上个月的 monthStartDay 日到 M 月的前一天；
 * "全部"没有区间，返回空串。
 */
public class DateUtils2 {

	public static String getStartDate(String label) {
		return getStartDate(label, 0);
	}

	public static String getEndDate(String label) {
		return getEndDate(label, 0);
	}

	public static String getStartDate(String label, int monthStartDay) {
		Calendar[] range = range(label, monthStartDay);
		return range == null ? "" : format(range[0]);
	}

	public static String getEndDate(String label, int monthStartDay) {
		Calendar[] range = range(label, monthStartDay);
		return range == null ? "" : format(range[1]);
	}

	/**
	 * 某年某月（1-12）的天数
	 */
	public static int getMonthDays(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// clear() drops the current time and day, and month - 1 turns 1-12 into Calendar's 0-based
		// month; e.g. getMonthDays(2024, 2) gives 29.
		calendar.set(year, month - 1, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	private static Calendar[] range(String label, int monthStartDay) {
		Calendar today = Calendar.getInstance();
		Calendar start = (Calendar) today.clone();
		Calendar end = (Calendar) today.clone();
		if (label == null) return null;
		switch (label) {
			case "今天":
				// Today's range: start and end both stay at the current date.
				break;
			case "昨天":
				start.add(Calendar.DAY_OF_MONTH, -1);
				end.add(Calendar.DAY_OF_MONTH, -1);
				break;
			case "本周":
			case "上周":
				// 周一为一周的第一天
				int fromMonday = (today.get(Calendar.DAY_OF_WEEK) + 5) % 7;
				start.add(Calendar.DAY_OF_MONTH, -fromMonday - ("上周".equals(label) ? 7 : 0));
				end = (Calendar) start.clone();
				// The week runs from Monday to the following Sunday, six days later.
				end.add(Calendar.DAY_OF_MONTH, 6);
				break;
			default:
				int months = monthsOf(label);
				// Labels that are not month-based have no range.
				if (months == 0) return null;
				// 今天所在的报表月（year*12 + month0）
				int current = today.get(Calendar.YEAR) * 12 + today.get(Calendar.MONTH);
				// From monthStartDay onward, today belongs to the next report month; e.g. with
				// start day 26, March 27 counts as April.
				if (monthStartDay > 1 && today.get(Calendar.DAY_OF_MONTH) >= monthStartDay) current++;
				// Aligns to the first month of the period. year*12 is divisible by 3 and 12, so
				// only the month matters: May (index 4) with months 3 gives 4 - 1 = April, the
				// quarter April to June.
				int first = current - current % months;
				// Labels starting with 上 move back by one whole period.
				if (label.startsWith("上")) first -= months;
				start = monthStart(first, monthStartDay);
				end = monthStart(first + months, monthStartDay);
				// The end is the day before the next period starts; e.g. with start day 26, report
				// month March runs from Feb 26 to Mar 25.
				end.add(Calendar.DAY_OF_MONTH, -1);
		}
		return new Calendar[]{start, end};
	}

	private static int monthsOf(String label) {
		switch (label) {
			case "本月":
			case "上月":
				return 1;
			case "本季度":
			case "上季度":
				return 3;
			case "本年":
			case "上年":
				return 12;
			default:
				return 0;
		}
	}

	/**
	 * 报表月 month（year*12 + month0）的第一天
	 */
	private static Calendar monthStart(int month, int monthStartDay) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		if (monthStartDay > 1) {
			calendar.set(month / 12, month % 12, 1);
			calendar.add(Calendar.MONTH, -1);
			// A report month begins in the previous calendar month on monthStartDay, clamped to
			// that month's length; e.g. day 31 for March starts on the last day of February.
			calendar.set(Calendar.DAY_OF_MONTH, Math.min(monthStartDay, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
		} else {
			calendar.set(month / 12, month % 12, 1);
		}
		return calendar;
	}

	private static String format(Calendar calendar) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
	}
}
