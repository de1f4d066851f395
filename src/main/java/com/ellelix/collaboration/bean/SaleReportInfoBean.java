/*
 * Holds a sales report reply as a tree of plain getter/setter objects. The outer object keeps a
 * persistence flag, a session id, a status and one report. The report keeps six item groups, and
 * each group keeps a kind plus a list of rows. The only logic is in the row getters: they turn a
 * missing numeric value into "0", so callers reading counts, areas or money get a string instead
 * of null. Every level can itself be null, so callers walk down from result to group to items and
 * check each step.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SaleReportInfoBean extends MyTag{

	private boolean persistence;
	private SaleReportBean result;
	private String sessionID;
	/**
	 * Unlike the sibling reply classes, status here is a String, so a numeric check needs parsing,
	 * and an absent value reads as null rather than 0.
	 */
	private String status;

	public SaleReportBean getResult() {
		return result;
	}

	public String getSessionID() {
		return sessionID;
	}

	public String getStatus() {
		return status;
	}

	public boolean isPersistence() {
		return persistence;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public void setResult(SaleReportBean result) {
		this.result = result;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Six independent slots of the same group type; any slot left unset reads back as null.
	 */
	public static class SaleReportBean extends MyTag {

		private ItemBean book;
		private ItemBean choose;
		private ItemBean other;
		private ItemBean row;
		private ItemBean sign;
		private ItemBean subscribe;

		public ItemBean getBook() {
			return book;
		}

		public ItemBean getChoose() {
			return choose;
		}

		public ItemBean getOther() {
			return other;
		}

		public ItemBean getRow() {
			return row;
		}

		public ItemBean getSign() {
			return sign;
		}

		public ItemBean getSubscribe() {
			return subscribe;
		}

		public void setBook(ItemBean book) {
			this.book = book;
		}

		public void setChoose(ItemBean choose) {
			this.choose = choose;
		}

		public void setOther(ItemBean other) {
			this.other = other;
		}

		public void setRow(ItemBean row) {
			this.row = row;
		}

		public void setSign(ItemBean sign) {
			this.sign = sign;
		}

		public void setSubscribe(ItemBean subscribe) {
			this.subscribe = subscribe;
		}
	}

	public static class ItemBean extends MyTag {

		private List<ItemsBean> items;
		private String kind;

		public List<ItemsBean> getItems() {
			return items;
		}

		public String getKind() {
			return kind;
		}

		public void setItems(List<ItemsBean> items) {
			this.items = items;
		}

		public void setKind(String kind) {
			this.kind = kind;
		}

		/**
		 * A row of a group; its own kind and subKind fields are separate from the group's kind
		 * field.
		 */
		public static class ItemsBean extends MyTag {

			private String buildArea;
			private String cnt;
			private String innerArea;
			private String kind;
			private String money;
			private String moneyPayed;
			private String roomAmount;
			private String roomAmountPayed;
			private String rowindex;
			private String subKind;

			/**
			 * Each numeric getter from here down falls back to "0" when the value was never set or
			 * was set to null: after setBuildArea(null), getBuildArea() gives "0", while an empty
			 * string passes through unchanged.
			 */
			public String getBuildArea() {
				return buildArea==null?"0":buildArea;
			}

			public String getCnt() {
				return cnt==null?"0":cnt;
			}

			public String getInnerArea() {
				return innerArea==null?"0":innerArea;
			}

			public String getKind() {
				return kind;
			}

			public String getMoney() {
				return money==null?"0":money;
			}

			public String getMoneyPayed() {
				return moneyPayed==null?"0":moneyPayed;
			}

			public String getRoomAmount() {
				return roomAmount==null?"0":roomAmount;
			}

			public String getRoomAmountPayed() {
				return roomAmountPayed==null?"0":roomAmountPayed;
			}

			/**
			 * rowindex, like kind and subKind, has no fallback and may return null.
			 */
			public String getRowindex() {
				return rowindex;
			}

			public String getSubKind() {
				return subKind;
			}

			public void setBuildArea(String buildArea) {
				this.buildArea = buildArea;
			}

			public void setCnt(String cnt) {
				this.cnt = cnt;
			}

			public void setInnerArea(String innerArea) {
				this.innerArea = innerArea;
			}

			public void setKind(String kind) {
				this.kind = kind;
			}

			public void setMoney(String money) {
				this.money = money;
			}

			public void setMoneyPayed(String moneyPayed) {
				this.moneyPayed = moneyPayed;
			}

			public void setRoomAmount(String roomAmount) {
				this.roomAmount = roomAmount;
			}

			public void setRoomAmountPayed(String roomAmountPayed) {
				this.roomAmountPayed = roomAmountPayed;
			}

			public void setRowindex(String rowindex) {
				this.rowindex = rowindex;
			}

			public void setSubKind(String subKind) {
				this.subKind = subKind;
			}
		}
	}
}
