// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central):
// the items of a WheelView as the integers minValue..maxValue, both included.
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter {

	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(int minValue, int maxValue) {
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	public int getItemsCount() {
		return Math.max(maxValue - minValue + 1, 0);
	}

	/** The value at the 0-based index, or 0 when the index is out of range. */
	public Object getItem(int index) {
		if (index >= 0 && index < getItemsCount()) {
			return minValue + index;
		}
		return 0;
	}
}
