/*
 * Holds a paged list reply for sales staff: a persistence flag, a session id and an int status
 * wrap one result that pairs a list of SalesBean rows with a page object.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SalesListBean extends MyTag{

	private boolean persistence;
	private ResultBean result;
	private String sessionID;
	private int status;

	public ResultBean getResult() {
		return result;
	}

	public String getSessionID() {
		return sessionID;
	}

	public int getStatus() {
		return status;
	}

	public boolean isPersistence() {
		return persistence;
	}

	public void setPersistence(boolean persistence) {
		this.persistence = persistence;
	}

	public void setResult(ResultBean result) {
		this.result = result;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Same shape as the voucher list result but a separate class; refer to it as
	 * SalesListBean.ResultBean where both are in scope.
	 */
	public static class ResultBean extends MyTag {

		private List<SalesBean> dataList;
		private PageBean page;

		public List<SalesBean> getDataList() {
			return dataList;
		}

		public PageBean getPage() {
			return page;
		}

		public void setDataList(List<SalesBean> dataList) {
			this.dataList = dataList;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}
	}
}
