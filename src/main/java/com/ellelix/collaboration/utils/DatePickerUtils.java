/*
 * Shows date pickers from the pickerview library and sets up year, month and day wheel views
 * inside a caller's layout, plus helpers that format dates and durations and count days. Each
 * show* method builds a TimePickerView of one granularity and starts it at the current time. It
 * hands the chosen Date to a callback, either raw, as yyyy-MM-dd text in a TextView, or through a
 * listener. The setup*Wheels methods share static fields: each call resets the selected year,
 * month and day to today, attaches wheel listeners that update those fields, and makes both dialog
 * buttons report the fields as zero-padded text. Because that state is static, a later setup call
 * replaces the values that the listeners of an earlier layout read.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.Type;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.hanweite.rimcould.R;
import com.ellelix.collaboration.weight.picker.DateSelectListener;

import app.common.ObjectValueListener;
import app.common.ViewTextListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils {
	/**
	 * Day-precision formatter used by formatDate and formatDateByType, so changing this pattern
	 * changes the text every day picker writes to a TextView or listener.
	 */
	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * Used by formatFileTime; apart from the underscore the pattern has no separators, giving a
	 * stamp without spaces or colons.
	 */
	private static SimpleDateFormat fileTimeFormat = new SimpleDateFormat(
			"yyyyMMdd_HHmmss");
	/**
	 * Chosen by formatDateByType only for the YEAR_MONTH_DAY_HOUR_MIN type.
	 */
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	public static SimpleDateFormat dateMinuteFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");
	/**
	 * Day wheel adapter, rebuilt whenever a wheel change alters the month length; being static, it
	 * belongs to whichever setup method ran last.
	 */
	private static NumericWheelAdapter dayAdapter;

	// 最小的年份为1900年
	private static int minYear = 1900;
	/**
	 * Years offered on each side of today. Each setup method sets minYear to the current year
	 * minus this span, so a full year wheel has 41 entries with today's year at index 20.
	 */
	private static int yearSpan = 20;

	/**
	 * Current wheel selection, reset to today by every setup method and updated by the wheel
	 * listeners. Months and days are 1-based while wheel indexes are 0-based, hence the +1 and -1
	 * conversions below.
	 */
	private static int selectedYear = 0;
	private static int selectedMonth = 0;
	private static int selectedDay = 0;

	/**
	 * Opens a year-month-day picker preset to the current time and forwards the picked Date to
	 * listener without formatting.
	 */
	public static void showDatePicker(Context context,
			FragmentManager fragmentManager, final DateSelectListener listener) {
		TimePickerView.Builder builder = new TimePickerView.Builder(context,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						listener.onDateSelected(date);
					}

				});
		builder.setType(Type.YEAR_MONTH_DAY);

		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * Same flow as showDatePicker but with hour and minute wheels, so the Date passed to listener
	 * carries the picked time of day.
	 */
	public static void showDateTimePicker(Context context,
			FragmentManager fragmentManager, final DateSelectListener listener) {
		TimePickerView.Builder builder = new TimePickerView.Builder(context,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {

						listener.onDateSelected(date);
					}
				});

		builder.setType(Type.YEAR_MONTH_DAY_HOUR_MIN);

		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * The TextView is captured by the callback, so its yyyy-MM-dd text is set when the user
	 * confirms, not when this method returns.
	 */
	public static void showDatePickerToTextView(Context context,
			FragmentManager fragmentManager, final TextView textView) {
		TimePickerView.Builder builder = new TimePickerView.Builder(context,
				new TimePickerView.OnTimeSelectListener() {
					@Override
					public void onTimeSelect(Date date, View v) {
						textView.setText(formatDate(date));
					}

				});
		builder.setType(Type.YEAR_MONTH_DAY);

		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * Same behaviour as showDatePickerToTextView: a day picker preset to now whose confirmation
	 * writes yyyy-MM-dd text into textView.
	 */
	public static void showDatePickerToText(Context context, FragmentManager fm, final TextView textView) {

		TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				textView.setText(formatDate(date));
			}
		});

		builder.setType(Type.YEAR_MONTH_DAY);
		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * Reports the picked day to listener as yyyy-MM-dd text, always tagged with item 1 in
	 * onItemValue.
	 */
	public static void showDatePickerWithCallback(Context context, FragmentManager fm, final ObjectValueListener listener) {

		TimePickerView.Builder builder = new TimePickerView.Builder(context, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				listener.onItemValue(1, formatDate(date));
			}
		});
		builder.setType(Type.YEAR_MONTH_DAY);

		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	/**
	 * The caller supplies its own OnTimeSelectListener, so any formatting of the picked year and
	 * month is left to it.
	 */
	public static void showYearMonthPicker(Context context,	TimePickerView.OnTimeSelectListener click) {

		TimePickerView.Builder builder = new TimePickerView.Builder(context, click);
		builder.setType(Type.YEAR_MONTH);

		TimePickerView pvTime = builder.build();
		pvTime.setDate(Calendar.getInstance());
		pvTime.show();
	}

	public static String formatFileTime(Date date) {
		return fileTimeFormat.format(date);
	}

	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}

	/**
	 * Any type other than YEAR_MONTH_DAY_HOUR_MIN, YEAR_MONTH included, yields yyyy-MM-dd.
	 */
	public static String formatDateByType(Type type, Date date) {
		if (Type.YEAR_MONTH_DAY_HOUR_MIN == type)
			return dateTimeFormat.format(date);
		else
			return dateFormat.format(date);
	}

	/**
	 * Turns seconds into H:MM:SS or MM:SS text. The hour part is left out under one hour, yet zero
	 * or negative input returns the full 00:00:00 form.
	 */
	public static String formatDuration(int duration) {
		if (duration <= 0) {
			return "00:00:00";
		}
		// Whole hours are taken first, then the remainder is split into minutes and seconds. For
		// example, 3725 gives h=1, remainder 125, d=2, s=5 and the output 01:02:05, while 125
		// alone gives 02:05.
		int h = duration / 3600;
		if (h > 0) {
			duration -= h * 3600;
		}
		int d = duration / 60;
		if (d > 0) {
			duration -= d * 60;
		}
		int s = duration;

		// Each part is zero-padded only when it is below 10, so 360000 seconds prints as
		// 100:00:00.
		return (h > 0 ? (h >= 10 ? (h + ":") : ("0" + h + ":")) : "")
				+ (d >= 10 ? (d + "") : ("0" + d)) + ":"
				+ (s >= 10 ? (s + "") : ("0" + s));
	}

	/**
	 * Returns whole elapsed days from startDate to endDate, or 0 if either is null.
	 */
	public static int daysBetween(Date startDate, Date endDate) {
		if (startDate == null || endDate == null) {
			return 0;
		}
		Calendar start = Calendar.getInstance();
		start.setTime(startDate);
		long startTime = start.getTimeInMillis();
		Calendar end = Calendar.getInstance();
		end.setTime(endDate);
		long endTime = end.getTimeInMillis();
		long difference = endTime - startTime;
		// Integer division truncates toward zero: 36 hours gives 1, and an endDate 36 hours before
		// startDate gives -1. Calendar-day boundaries are ignored, so 23 hours across midnight
		// counts as 0.
		long days = difference / 1000 / 60 / 60 / 24;
		// A day count outside the int range makes parseInt throw NumberFormatException.
		return Integer.parseInt(String.valueOf(days));
	}

	/**
	 * Year-only chooser: the month and day wheels are hidden but still get adapters and listeners,
	 * and both buttons report just the selected year.
	 */
	public static void setupYearWheel(View v, Context context, final ViewTextListener listener) {
		final WheelView year = (WheelView) v.findViewById(R.id.year);
		final WheelView month = (WheelView) v.findViewById(R.id.month);
		final WheelView day = (WheelView) v.findViewById(R.id.day);
		day.setVisibility(View.GONE);
		month.setVisibility(View.GONE);

		// Today's year, month and day are each formatted separately and parsed back to ints to
		// seed the wheels.
		selectedYear = Integer.valueOf(new SimpleDateFormat("yyyy")
				.format(new Date()));
		selectedMonth = Integer.valueOf(new SimpleDateFormat("MM")
				.format(new Date()));
		selectedDay = Integer
				.valueOf(new SimpleDateFormat("dd").format(new Date()));

		minYear = selectedYear - yearSpan;

		// The wheel index maps to a year as minYear + index, the inverse of the setCurrentItem
		// call below.
		year.setAdapter(new NumericWheelAdapter(minYear, selectedYear + yearSpan));
		year.setCyclic(false);
		year.setCurrentItem(selectedYear - minYear);
		year.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedYear = minYear + index;
			}
		});

		month.setAdapter(new NumericWheelAdapter(1, 12));
		month.setCyclic(false);
		month.setCurrentItem(selectedMonth - 1);
		month.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedMonth = index + 1;
				// Sets the day range to the month's length from DateUtils2.getMonthDays, using the
				// year selected at that moment.
				dayAdapter = new NumericWheelAdapter(
						1,
						DateUtils2.getMonthDays(selectedYear,
								selectedMonth));
				day.setAdapter(dayAdapter);
			}
		});

		// The initial day range is a fixed 1 to 30, not the current month's length; it changes
		// only once the month wheel fires.
		dayAdapter = new NumericWheelAdapter(1, 30);
		day.setAdapter(dayAdapter);
		day.setCyclic(false);
		day.setCurrentItem(selectedDay - 1);
		day.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedDay = index + 1;
			}
		});

		v.findViewById(R.id.dateCancel).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// %02d pads only values below 10, so a four-digit year comes out
						// unchanged.
						listener.onViewText(v, String.format("%02d", selectedYear));
					}

				});
		v.findViewById(R.id.dateSure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onViewText(v, String.format("%02d", selectedYear));
			}

		});
	}

	/**
	 * @param untilCurYear
	 *            when true the year wheel ends at the current year
	 */
	public static void setupYearMonthWheels(View v, Context context, boolean untilCurYear,  final ViewTextListener listener) {
		// Same wheel setup as setupYearWheel with the month wheel left visible; the buttons report
		// yyyy-MM text.
		final WheelView year = (WheelView) v.findViewById(R.id.year);
		final WheelView month = (WheelView) v.findViewById(R.id.month);
		final WheelView day = (WheelView) v.findViewById(R.id.day);
		day.setVisibility(View.GONE);

		selectedYear = Integer.valueOf(new SimpleDateFormat("yyyy")
				.format(new Date()));
		selectedMonth = Integer.valueOf(new SimpleDateFormat("MM")
				.format(new Date()));
		selectedDay = Integer
				.valueOf(new SimpleDateFormat("dd").format(new Date()));

		minYear = selectedYear - yearSpan;

		// When untilCurYear is true the range ends at today's year, giving 21 entries with today
		// at the last index, 20; otherwise it spans 41 years, as in setupYearWheel.
		year.setAdapter(new NumericWheelAdapter(minYear, !untilCurYear ? selectedYear + yearSpan : selectedYear));
		year.setCyclic(false);
		year.setCurrentItem(selectedYear - minYear);
		year.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedYear = minYear + index;
			}
		});

		month.setAdapter(new NumericWheelAdapter(1, 12));
		month.setCyclic(false);
		month.setCurrentItem(selectedMonth - 1);
		month.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedMonth = index + 1;
				dayAdapter = new NumericWheelAdapter(1, DateUtils2.getMonthDays(selectedYear, selectedMonth));

				day.setAdapter(dayAdapter);
			}
		});

		dayAdapter = new NumericWheelAdapter(1, 30);
		day.setAdapter(dayAdapter);
		day.setCyclic(false);
		day.setCurrentItem(selectedDay - 1);
		day.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedDay = index + 1;
			}
		});

		v.findViewById(R.id.dateCancel).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The month is zero-padded, so month 3 is reported as 03.
						listener.onViewText(v, String.format("%02d", selectedYear) + "-" + String.format("%02d", selectedMonth));
					}
				});
		v.findViewById(R.id.dateSure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onViewText(v, String.format("%02d", selectedYear) + "-" + String.format("%02d", selectedMonth));
				}
		});
	}

	/**
	 * Full year-month-day chooser. Unlike the other setups, it keeps selectedDay within the
	 * month's length whenever the year or month changes.
	 */
	public static void setupYearMonthDayWheels(View v, Context context, final ViewTextListener listener) {
		final WheelView year = (WheelView) v.findViewById(R.id.year);
		final WheelView month = (WheelView) v.findViewById(R.id.month);
		final WheelView day = (WheelView) v.findViewById(R.id.day);

		selectedYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
		selectedMonth = Integer.valueOf(new SimpleDateFormat("MM").format(new Date()));
		selectedDay = Integer.valueOf(new SimpleDateFormat("dd").format(new Date()));
		minYear = selectedYear - yearSpan;

		year.setAdapter(new NumericWheelAdapter(minYear, selectedYear + yearSpan));
		year.setCyclic(false);
		year.setCurrentItem(selectedYear - minYear);
		year.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedYear = minYear + index;
				// A year change can alter a month's length, so the day range is rebuilt. If the
				// chosen day no longer fits, selectedDay and the wheel are pulled back to the last
				// day; a day that still fits keeps its value.
				int maxDay = DateUtils2.getMonthDays(selectedYear, selectedMonth);
				dayAdapter = new NumericWheelAdapter(1, maxDay);
				day.setAdapter(dayAdapter);
				if (selectedDay > maxDay) {
					selectedDay = maxDay;
					day.setCurrentItem(selectedDay - 1);
				}
			}
		});

		month.setAdapter(new NumericWheelAdapter(1, 12));
		month.setCyclic(false);
		month.setCurrentItem(selectedMonth - 1);
		month.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedMonth = index + 1;
				dayAdapter = new NumericWheelAdapter(
						1,
						DateUtils2.getMonthDays(selectedYear, selectedMonth));
				day.setAdapter(dayAdapter);
				int maxDay = DateUtils2.getMonthDays(selectedYear, selectedMonth);
				// For example, with day 31 selected and a month picked whose getMonthDays is 30,
				// selectedDay becomes 30 and the wheel moves to index 29.
				if (selectedDay > maxDay) {
					selectedDay = maxDay;
					day.setCurrentItem(selectedDay - 1);
				}
			}
		});

		// The initial day range follows the current month's length rather than a fixed 30.
		dayAdapter = new NumericWheelAdapter(1, DateUtils2.getMonthDays(selectedYear, selectedMonth));
		day.setAdapter(dayAdapter);
		day.setCyclic(false);
		day.setCurrentItem(selectedDay - 1);
		day.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(int index) {
				selectedDay = index + 1;
			}
		});

		v.findViewById(R.id.dateCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both buttons send yyyy-MM-dd text built from the static fields.
				listener.onViewText(v, String.format("%02d", selectedYear) + "-" + String.format("%02d", selectedMonth) + "-" + String.format("%02d", selectedDay));
			}
		});
		v.findViewById(R.id.dateSure).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onViewText(v, String.format("%02d", selectedYear) + "-" + String.format("%02d", selectedMonth)+ "-" + String.format("%02d", selectedDay));
			}
		});
	}

	/**
	 * Delegates with untilCurYear false, giving the 41-year range centred on today.
	 */
	public static void initYearMonthWheels(View v, Context context, final ViewTextListener listener) {
		setupYearMonthWheels(v, context, false, listener);
	}

}
