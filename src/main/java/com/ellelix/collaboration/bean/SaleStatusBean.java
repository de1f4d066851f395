/*
 * Holds one status entry with a color, a name, a count and a rent value, plus optional build area
 * and money strings that read back as an empty string when unset.
 */
package com.ellelix.collaboration.bean;

public class SaleStatusBean extends MyTag{

	private String buildArea;
	private String color;
	private int count;
	private String moneyValue;
	private String name;
	private String rent;

	/**
	 * Leaves buildArea and moneyValue null, so their getters return "" until the setters are
	 * called.
	 */
	public SaleStatusBean(String color, String name, int count, String rent) {
        this.color=color;
        this.name=name;
        this.count=count;
        this.rent=rent;
	}

	public String getBuildArea() {
		return buildArea==null?"":buildArea;
	}

	public String getColor() {
		return color;
	}

	public int getCount() {
		return count;
	}

	public String getMoneyValue() {
		return moneyValue==null?"":moneyValue;
	}

	public String getName() {
		return name;
	}

	public String getRent() {
		return rent;
	}

	public void setBuildArea(String buildArea) {
		this.buildArea = buildArea;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setMoneyValue(String moneyValue) {
		this.moneyValue = moneyValue;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRent(String rent) {
		this.rent = rent;
	}

	/**
	 * The no-argument form leaves count at 0 and every string null.
	 */
	public SaleStatusBean() {
	}
}
