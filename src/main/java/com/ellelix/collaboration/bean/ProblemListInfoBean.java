package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Envelope for one page of unit problems. PopupHelper reads a row's status and, through
 * addInfo.valueObject, its check people, responsible people and releaser to decide which actions
 * the current user may take.
 */
public class ProblemListInfoBean extends MyTag {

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
	 * One row. status is the display text, for example "保存" for a draft.
	 */
	public static class DataListBean extends MyTag {

		private String status;
		private AddInfoBean addInfo;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public AddInfoBean getAddInfo() {
			return addInfo;
		}

		public void setAddInfo(AddInfoBean addInfo) {
			this.addInfo = addInfo;
		}
	}

	/**
	 * The full problem record behind a row.
	 */
	public static class AddInfoBean extends MyTag {

		private ProblemDetailInfoBean.ResultBean.ProblemFeedBackBean valueObject;

		public ProblemDetailInfoBean.ResultBean.ProblemFeedBackBean getValueObject() {
			return valueObject;
		}

		public void setValueObject(ProblemDetailInfoBean.ResultBean.ProblemFeedBackBean valueObject) {
			this.valueObject = valueObject;
		}
	}
}
