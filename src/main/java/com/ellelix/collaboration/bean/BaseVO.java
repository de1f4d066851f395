/*
 * Holds oid, name and color with accessors and no other logic.
 */
package com.ellelix.collaboration.bean;

/**
 * 值对象的基类：oid、name、color。
 * 子类自己声明 code、status 等字段，这里不能再声明（Gson 不允许重名字段）。
 */
public class BaseVO extends MyTag {
	private String oid;
	private String name;
	/**
	 * Has a getter but no setter, so in this class it is filled only by reflection-based parsing.
	 * Both constructors leave it null.
	 */
	private String color;

	public BaseVO() {
	}

	public BaseVO(String oid, String name) {
		this.oid = oid;
		this.name = name;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColor() {
		return color;
	}
}
