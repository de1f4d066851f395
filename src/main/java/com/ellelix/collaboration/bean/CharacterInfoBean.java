package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Reply of customerCharacteristicsAnalysisReport: one CharacterBean per characteristic, each with
 * the share of every option, drawn as a pie.
 */
public class CharacterInfoBean extends MyTag {

	private boolean persistence;
	private List<CharacterBean> result;
	private String sessionID;
	private int status;

	public boolean isPersistence() {
		return persistence;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public List<CharacterBean> getResult() {
		return result;
	}

	public void setResult(List<CharacterBean> result) {
		this.result = result;
	}

	public String getSessionID() {
		return sessionID;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * One characteristic and its options.
	 */
	public static class CharacterBean extends MyTag {

		private String name;
		private List<ItemsBean> items;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<ItemsBean> getItems() {
			return items;
		}

		public void setItems(List<ItemsBean> items) {
			this.items = items;
		}
	}

	/**
	 * One option: its count, its share in percent (for example 25.0) and its colour as a
	 * Color.parseColor string such as "#FF8800".
	 */
	public static class ItemsBean extends MyTag {

		private String name;
		private String color;
		private int cnt;
		private float rate;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getColor() {
			return color;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public int getCnt() {
			return cnt;
		}

		public void setCnt(int cnt) {
			this.cnt = cnt;
		}

		public float getRate() {
			return rate;
		}

		public void setRate(float rate) {
			this.rate = rate;
		}
	}
}
