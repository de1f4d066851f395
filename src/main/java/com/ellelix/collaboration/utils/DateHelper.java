/*
 * Derives calendar values from a Date or from the current clock: month, quarter, year, week and
 * month bounds, quarter start and end months, and the last day of a month. Results are ints or
 * "yyyy-MM-dd"-style strings. Both week-range methods use getWeekOffset, which counts back to
 * Monday, so a week runs Monday to Sunday. The month-range methods move a Calendar to day 1 and
 * step from there. The string-month helpers parse their argument with Integer.valueOf and map it
 * by range.
 */
package com.ellelix.collaboration.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 日期计算工具
 * 
 */
public class DateHelper {
	/**
	 * Shared formatters for getMonth and getYear, using the default time zone and locale.
	 */
	private static SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
	private static SimpleDateFormat monthFormat = new SimpleDateFormat("MM");

	/**
	 * The "MM" pattern gives two digits, so March formats as "03" and parses to 3; the result is
	 * always 1 to 12.
	 */
	public static int getMonth(Date date) {
		return Integer.valueOf(monthFormat.format(date));
	}

	/**
	 * Maps the month to its three-month block, for example August (8) gives 3; q stays 0 only for
	 * a month outside 1 to 12, which getMonth does not return.
	 */
	public static int getQuarter(Date date) {
		int m = getMonth(date);
		int q = 0;
		switch (m) {
		case 1:
		case 2:
		case 3:
			q = 1;
			break;
		case 4:
		case 5:
		case 6:
			q = 2;
			break;
		case 7:
		case 8:
		case 9:
			q = 3;
			break;
		case 10:
		case 11:
		case 12:
			q = 4;
			break;
		}
		return q;
	}

	public static int getYear(Date date) {
		return Integer.valueOf(yearFormat.format(date));
	}

	/**
	 * 得到当天到本周一的偏移值，当天为周一时，偏移值为0
	 * 
	 * @return 负偏移/0
	 */
	private static int getWeekOffset() {
		Calendar calendar = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives Monday 1 to
		// Saturday 6 and Sunday 0, which is then moved to 7.
		int w = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		// 周日按一周的第7天计算
		if (w == 0)
			w = 7;
		// For other days the result is 1 - w: on Thursday w is 4, giving -3, three days back to
		// Monday.
		if (w == 1)
			return 0;
		else
			return 1 - w;
	}

	/**
	 * 当前月份
	 * 
	 * @return 当前月份,两位数字
	 */
	public static String getCurrentMonth() {
		SimpleDateFormat formatter = new SimpleDateFormat("MM");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	/**
	 * 本周结束日期
	 * 
	 * @return 本周结束日期
	 */
	public static String getWeekEndDate() {
		int of = getWeekOffset();
		GregorianCalendar now = new GregorianCalendar();
		// Monday plus six days is Sunday: on Thursday -3 + 6 moves three days ahead, and on Sunday
		// -6 + 6 keeps today.
		now.add(Calendar.DAY_OF_MONTH, of + 6);
		Date d = now.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(d);
	}

	public static String getCurrentYear() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}

	/**
	 * 获取月累结束日期
	 * 
	 * @return YYYY-mm-dd
	 */
	public static String getMonthEndDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// Going to day 1 before adding a month keeps add from clamping the day: from the 31st of
		// January the steps give 1 January, then 1 February, then 31 January.
		c.set(Calendar.DATE, 1);
		c.add(Calendar.MONTH, 1);// 加一个月,变为下月的1号
		c.add(Calendar.DATE, -1);// 减去一天,变为当月最后一天
		return formatter.format(c.getTime());
	}

	/**
	 * 获取月累开始日期
	 */
	public static String getMonthStartDate() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// Only the day of the month changes; the time of day stays but is not in the output
		// pattern.
		c.set(Calendar.DATE, 1);
		return formatter.format(c.getTime());
	}

	/**
	 * 获取本周开始日期
	 */
	public static String getWeekStartDate() {
		int of = getWeekOffset();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		GregorianCalendar now = new GregorianCalendar();
		now.add(Calendar.DAY_OF_MONTH, of);
		Date d = now.getTime();
		return formatter.format(d);
	}

	/**
	 * 季度结束月
	 *
	 * @param currentMonth 当前月
	 * @return 季度结束月 如：当传入的参数为月份：2,5,6,则返回3,6,6,不满一个季度的后边的月份为当月
	 */
	public static String getQuarterEndMonth(String currentMonth) {
		// Non-numeric text makes Integer.valueOf throw NumberFormatException; months outside 1 to
		// 12 return an empty string. For example "05" gives 5, which returns "6".
		int month = Integer.valueOf(currentMonth);
		String quarterEndMonth = "";
		if (1 <= month && month <= 3) {
			quarterEndMonth = "3";
		} else if (4 <= month && month <= 6) {
			quarterEndMonth = "6";
		} else if (7 <= month && month <= 9) {
			quarterEndMonth = "9";
		} else if (10 <= month && month <= 12) {
			quarterEndMonth = "12";
		}
		return quarterEndMonth;
	}

	public static boolean isLeapYear(int year) {
		// Gregorian rule: years divisible by 4 are leap years, except centuries, unless they are
		// divisible by 400, so 1900 is not a leap year and 2000 is.
		return (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0);
	}

	/**
	 * 季度开始月
	 *
	 * @param currentMonth 当前月
	 * @return 季度开始月 如：当传入的参数为月份：2,5,6,则返回1,4,4
	 */
	public static String getQuarterStartMonth(String currentMonth) {
		int month = Integer.valueOf(currentMonth);
		String quarterStartMonth = "";
		if (1 <= month && month <= 3) {
			quarterStartMonth = "1";
		} else if (4 <= month && month <= 6) {
			quarterStartMonth = "4";
		} else if (7 <= month && month <= 9) {
			quarterStartMonth = "7";
		} else if (10 <= month && month <= 12) {
			quarterStartMonth = "10";
		}
		return quarterStartMonth;
	}

	/**
	 * 上一个月
	 */
	public static String getPreviousMonth(String currentMonth) {
		int month = Integer.valueOf(currentMonth);
		// The year is not tracked. "1" wraps to "12"; other months lose any zero padding, so "03"
		// gives "2".
		return month == 1 ? "12" : month - 1 + "";
	}

	/**
	 * 根据年月得到该年月的月末
	 */
	public static String getLastDayOfMonth(String yearS, String monthS) {
		int month = Integer.valueOf(monthS);
		// 31 is the default for months 1, 3, 5, 7, 8, 10 and 12, and for any number the switch
		// does not list.
		int day = 31;
		switch (month) {
			case 2:
				if (isLeapYear(Integer.valueOf(yearS)))
					day = 29;
				else
					day = 28;
				break;
			case 4:
			case 6:
			case 9:
			case 11:
				day = 30;
				break;
		}
		// Year and month are joined exactly as passed, so ("2023", "2") gives "2023-2-28" while
		// ("2023", "02") gives "2023-02-28".
		return yearS + "-" + monthS + "-" + day;
	}

}
