package com.ellelix.collaboration.bean;

/**
 * One label/value cell of a cost or sales grid. code identifies the figure (for example
 * "happenCost"), name is the label and value the formatted amount. click marks cells that can be
 * drilled into.
 */
public class DisplayValueBean extends MyTag {

	private String code;
	private String name;
	private String value;
	private boolean click;
	/**
	 * The row the cell belongs to (a SubjectBean or a ShengDaCostInfoBean.MonitoringInfoBean), set
	 * by the screen on bind. Transient: the parent holds this cell in its own list, so including it
	 * would make Gson and Java serialisation recurse.
	 */
	private transient Object parent;

	public DisplayValueBean() {
	}

	public DisplayValueBean(String code, String name, String value) {
		this.code = code;
		this.name = name;
		this.value = value;
	}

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

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}
}
