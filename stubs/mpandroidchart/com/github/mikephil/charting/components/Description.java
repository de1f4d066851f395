// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1.x API; not served by Maven
// Central), written from the project's calls: a text the chart draws at its bottom right.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

	private String text = "";

	public Description() {
		setTextSize(8f);
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
