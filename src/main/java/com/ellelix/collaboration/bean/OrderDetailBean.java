package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Reply of findValueObjectPageInfo for an OrderAcct: the contract detail as form rows in
 * result.initData.
 */
public class OrderDetailBean extends MyTag {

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

		private List<InitDataBean> initData;

		public List<InitDataBean> getInitData() {
			return initData;
		}

		public void setInitData(List<InitDataBean> initData) {
			this.initData = initData;
		}
	}

	/**
	 * One detail row; the same form row as bean.InitDataBean, under this class's name. The
	 * superclass must be written qualified, since the simple name here means this class.
	 */
	public static class InitDataBean extends com.ellelix.collaboration.bean.InitDataBean {
	}
}
