// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central):
// callback of WheelView when the user moves to another item.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

	void onItemSelected(int index);
}
