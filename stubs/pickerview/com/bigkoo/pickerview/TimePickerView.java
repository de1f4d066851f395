// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central):
// a date/time picker shown as a dialog with one number wheel per field. On confirm it calls
// OnTimeSelectListener.onTimeSelect with the chosen date (seconds set to zero).
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

	private static final int START_YEAR = 1900;
	private static final int END_YEAR = 2100;

	public enum Type {
		YEAR_MONTH_DAY, YEAR_MONTH_DAY_HOUR_MIN, YEAR_MONTH
	}

	public interface OnTimeSelectListener {

		void onTimeSelect(Date date, View v);
	}

	public static class Builder {

		private final Context context;
		private final OnTimeSelectListener listener;
		private Type type = Type.YEAR_MONTH_DAY_HOUR_MIN;

		public Builder(Context context, OnTimeSelectListener listener) {
			this.context = context;
			this.listener = listener;
		}

		public Builder setType(Type type) {
			this.type = type;
			return this;
		}

		public TimePickerView build() {
			return new TimePickerView(this);
		}
	}

	private final Context context;
	private final OnTimeSelectListener listener;
	private final Type type;
	private final Calendar date = Calendar.getInstance();

	private TimePickerView(Builder builder) {
		this.context = builder.context;
		this.listener = builder.listener;
		this.type = builder.type;
	}

	/** Sets the date the wheels start at; null keeps the current time. */
	public void setDate(Calendar date) {
		if (date != null) {
			this.date.setTimeInMillis(date.getTimeInMillis());
		}
	}

	public void show() {
		final LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.HORIZONTAL);
		final WheelView year = addWheel(content, START_YEAR, END_YEAR, date.get(Calendar.YEAR) - START_YEAR);
		final WheelView month = addWheel(content, 1, 12, date.get(Calendar.MONTH));
		WheelView dayWheel = null;
		WheelView hourWheel = null;
		WheelView minuteWheel = null;
		if (type != Type.YEAR_MONTH) {
			dayWheel = addWheel(content, 1, daysOf(date.get(Calendar.YEAR), date.get(Calendar.MONTH)),
					date.get(Calendar.DAY_OF_MONTH) - 1);
		}
		if (type == Type.YEAR_MONTH_DAY_HOUR_MIN) {
			hourWheel = addWheel(content, 0, 23, date.get(Calendar.HOUR_OF_DAY));
			minuteWheel = addWheel(content, 0, 59, date.get(Calendar.MINUTE));
		}
		final WheelView day = dayWheel;
		final WheelView hour = hourWheel;
		final WheelView minute = minuteWheel;
		if (day != null) {
			// The day wheel follows the length of the selected month.
			OnItemSelectedListener monthChanged = new OnItemSelectedListener() {
				@Override
				public void onItemSelected(int index) {
					day.setAdapter(new NumericWheelAdapter(1, daysOf(START_YEAR + year.getValue(), month.getValue())));
				}
			};
			year.setOnItemSelectedListener(monthChanged);
			month.setOnItemSelectedListener(monthChanged);
		}
		// The picker opens in a platform AlertDialog whose wheels are NumberPicker views, while
		// Android-PickerView draws its own wheel views in a picker layout of its own.
		new AlertDialog.Builder(context)
				.setView(content)
				.setNegativeButton("取消", null)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Calendar chosen = (Calendar) date.clone();
						chosen.set(Calendar.DAY_OF_MONTH, 1);
						chosen.set(Calendar.YEAR, START_YEAR + year.getValue());
						chosen.set(Calendar.MONTH, month.getValue());
						int maxDay = chosen.getActualMaximum(Calendar.DAY_OF_MONTH);
						int dayOfMonth = day != null ? day.getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
						chosen.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, maxDay));
						if (hour != null) {
							chosen.set(Calendar.HOUR_OF_DAY, hour.getValue());
							chosen.set(Calendar.MINUTE, minute.getValue());
						}
						chosen.set(Calendar.SECOND, 0);
						chosen.set(Calendar.MILLISECOND, 0);
						date.setTimeInMillis(chosen.getTimeInMillis());
						if (listener != null) {
							listener.onTimeSelect(chosen.getTime(), content);
						}
					}
				})
				.show();
	}

	private WheelView addWheel(LinearLayout parent, int min, int max, int index) {
		WheelView wheel = new WheelView(context);
		wheel.setAdapter(new NumericWheelAdapter(min, max));
		wheel.setCyclic(false);
		wheel.setCurrentItem(index);
		parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		return wheel;
	}

	/** Number of days in the month, with month 0-based as in Calendar. */
	private static int daysOf(int year, int month) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month, 1);
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}
}
