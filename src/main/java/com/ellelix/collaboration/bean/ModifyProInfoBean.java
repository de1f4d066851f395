package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Reply of create / save for a unit problem (same shape as CreateObjectBean): the record in
 * result.valueObject and its form rows in result.initData.
 */
public class ModifyProInfoBean extends MyTag {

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

		private ValueObjectBean valueObject;
		private List<InitDataBean> initData;

		public ValueObjectBean getValueObject() {
			return valueObject;
		}

		public void setValueObject(ValueObjectBean valueObject) {
			this.valueObject = valueObject;
		}

		public List<InitDataBean> getInitData() {
			return initData;
		}

		public void setInitData(List<InitDataBean> initData) {
			this.initData = initData;
		}
	}

	/**
	 * The problem record: every field of ProblemDetailInfoBean's ProblemFeedBackBean plus the cc
	 * people and oprStatus (1 new record, 2 existing).
	 */
	public static class ValueObjectBean extends ProblemDetailInfoBean.ResultBean.ProblemFeedBackBean {

		private int oprStatus;
		private List<StaffBean> ccPerson;

		public int getOprStatus() {
			return oprStatus;
		}

		public void setOprStatus(int oprStatus) {
			this.oprStatus = oprStatus;
		}

		public List<StaffBean> getCcPerson() {
			return ccPerson;
		}

		public void setCcPerson(List<StaffBean> ccPerson) {
			this.ccPerson = ccPerson;
		}
	}
}
