// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central):
// a wheel of adapter items built on the platform NumberPicker. Item indexes are 0-based.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

	private OnItemSelectedListener onItemSelectedListener;
	private boolean cyclic = true;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The wheel is scrolled, not typed into.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		super.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				if (onItemSelectedListener != null) {
					onItemSelectedListener.onItemSelected(newVal);
				}
			}
		});
	}

	/** Shows the adapter's items, keeping the selected index where the new items allow it. */
	public void setAdapter(NumericWheelAdapter adapter) {
		int count = adapter.getItemsCount();
		String[] labels = new String[Math.max(count, 1)];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = count > 0 ? String.valueOf(adapter.getItem(i)) : "";
		}
		int current = Math.min(getValue(), labels.length - 1);
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(labels.length - 1);
		setDisplayedValues(labels);
		setValue(current);
		setWrapSelectorWheel(cyclic);
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		setWrapSelectorWheel(cyclic);
	}

	/** Selects the item at the index without calling the listener. */
	public void setCurrentItem(int index) {
		setValue(Math.max(getMinValue(), Math.min(index, getMaxValue())));
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}
}
