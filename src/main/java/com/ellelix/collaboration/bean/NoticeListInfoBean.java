package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Envelope for one page of notices (same pattern as NewsListInfoBean). result holds the paging
 * info and the rows.
 */
public class NoticeListInfoBean extends MyTag {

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
		 * Null until set, so check it before iterating.
		 */
		private List<NoticeItemBean> dataList;

		public PageBean getPage() {
			return page;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}

		public List<NoticeItemBean> getDataList() {
			return dataList;
		}

		public void setDataList(List<NoticeItemBean> dataList) {
			this.dataList = dataList;
		}
	}

	/**
	 * One list row. issuePerson is the publisher's name as text here, while NoticeBean holds a
	 * StaffBean. toTop is the text "true"/"false".
	 */
	public static class NoticeItemBean extends MyTag {

		private String oid;
		private String noticeTitle;
		private String issuePerson;
		private String issueDate;
		private String toTop;
		private AddInfoBean addInfo;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public String getNoticeTitle() {
			return noticeTitle;
		}

		public void setNoticeTitle(String noticeTitle) {
			this.noticeTitle = noticeTitle;
		}

		public String getIssuePerson() {
			return issuePerson;
		}

		public void setIssuePerson(String issuePerson) {
			this.issuePerson = issuePerson;
		}

		public String getIssueDate() {
			return issueDate;
		}

		public void setIssueDate(String issueDate) {
			this.issueDate = issueDate;
		}

		public String getToTop() {
			return toTop;
		}

		public void setToTop(String toTop) {
			this.toTop = toTop;
		}

		public AddInfoBean getAddInfo() {
			return addInfo;
		}

		public void setAddInfo(AddInfoBean addInfo) {
			this.addInfo = addInfo;
		}
	}

	/**
	 * Extra data for one row: view count and whether the current user has read it.
	 */
	public static class AddInfoBean extends MyTag {

		private int viewNum;
		private boolean readed;

		public int getViewNum() {
			return viewNum;
		}

		public void setViewNum(int viewNum) {
			this.viewNum = viewNum;
		}

		public boolean isReaded() {
			return readed;
		}

		public void setReaded(boolean readed) {
			this.readed = readed;
		}
	}
}
