package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

/**
 * One classification of a build check with its check items. info is "true" when the whole
 * classification is ticked (then every item's result is "3").
 */
public class CheckClassifyBean extends MyTag {

	private String name;
	private String info;
	private List<CheckContentBean> contents;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public List<CheckContentBean> getContents() {
		return contents;
	}

	public void setContents(List<CheckContentBean> contents) {
		this.contents = contents;
	}

	/**
	 * One check item. result is "1", "2" or "3" for the chosen answer, "0" when none is chosen.
	 */
	public static class CheckContentBean extends MyTag {

		private String name;
		private String result;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}
	}
}
