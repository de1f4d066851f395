/*
 * Mirrors the order list reply as nested types. The top level carries persistence, result,
 * sessionID and status, and result nests the shared PageBean paging figures with the page's rows.
 * A row declares only oid, so Gson keeps no other key of a row.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Envelope for one page of orders (contracts). A row travels to the contract detail screen as the
 * Serializable extra "item", which only reads its oid.
 */
public class OrderInfoBean extends MyTag {

	private boolean persistence;
	private ResultBean result;
	private String sessionID;
	private int status;

	public boolean isPersistence() {
		return persistence;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public ResultBean getResult() {
		return result;
	}

	public void setResult(ResultBean result) {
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

	public static class ResultBean extends MyTag {

		private PageBean page;
		/**
		 * This stays null when the reply has no dataList key, so check it before iterating.
		 */
		private List<DataListBean> dataList;

		public PageBean getPage() {
			return page;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}

		public List<DataListBean> getDataList() {
			return dataList;
		}

		public void setDataList(List<DataListBean> dataList) {
			this.dataList = dataList;
		}
	}

	/**
	 * Being a MyTag, a row can travel as the "item" extra, carrying only the oid that identifies
	 * the contract.
	 */
	public static class DataListBean extends MyTag {

		private String oid;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}
	}
}
