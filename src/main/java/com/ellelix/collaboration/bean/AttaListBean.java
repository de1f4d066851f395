/*
 * Carries an attachment page reply as plain getters and setters with no logic. ResultBean pairs
 * the PageBean with the rows, each of which is an AttachmentBean.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Envelope for one page of attachments. result holds the paging info and the rows.
 */
public class AttaListBean extends MyTag {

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

	/**
	 * Static, so it can be created without an enclosing AttaListBean, which reflection-based
	 * parsers need.
	 */
	public static class ResultBean extends MyTag {

		private PageBean page;
		/**
		 * Null until set, so check it before iterating.
		 */
		private List<AttachmentBean> dataList;

		public PageBean getPage() {
			return page;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}

		public List<AttachmentBean> getDataList() {
			return dataList;
		}

		public void setDataList(List<AttachmentBean> dataList) {
			this.dataList = dataList;
		}
	}
}
