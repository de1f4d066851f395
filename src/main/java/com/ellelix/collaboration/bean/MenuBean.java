/*
 * Holds one menu entry's code, name and struId. Code and name have getters and setters, while
 * struId has only a getter.
 */
package com.ellelix.collaboration.bean;

/**
 * 菜单：code 决定打开哪个界面，struId 是查询方案。
 */
public class MenuBean extends MyTag {
	private String code;
	private String name;
	private String struId;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStruId() {
		return struId;
	}
}
