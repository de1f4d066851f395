/*
 * One SuitLines sample: value sets its height, and a non-null label is drawn beneath it.
 */
package com.ellelix.collaboration.weight.linechart;

/**
 * 折线图上的一个点：数值和横轴文字
 */
public class ChartPoint {
	final float value;
	final String label;

	public ChartPoint(float value, String label) {
		this.value = value;
		this.label = label;
	}
}
