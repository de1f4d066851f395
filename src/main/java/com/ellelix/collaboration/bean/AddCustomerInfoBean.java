package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Reply of the CustomerSaleOpporunity create/load/save calls: the customer, the sale opportunity,
 * its trace and the questionnaires to fill, each with the form rows in addInfo.initData.
 */
public class AddCustomerInfoBean extends MyTag {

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

		private CustomerBean customer;
		private SaleOpporunityBean saleOpporunity;
		private SaleOpporunityTraceBean saleOpporunityTrace;
		private List<QuestionNaireListBean.ResultBean> questionNaires;

		public CustomerBean getCustomer() {
			return customer;
		}

		public void setCustomer(CustomerBean customer) {
			this.customer = customer;
		}

		public SaleOpporunityBean getSaleOpporunity() {
			return saleOpporunity;
		}

		public void setSaleOpporunity(SaleOpporunityBean saleOpporunity) {
			this.saleOpporunity = saleOpporunity;
		}

		public SaleOpporunityTraceBean getSaleOpporunityTrace() {
			return saleOpporunityTrace;
		}

		public void setSaleOpporunityTrace(SaleOpporunityTraceBean saleOpporunityTrace) {
			this.saleOpporunityTrace = saleOpporunityTrace;
		}

		public List<QuestionNaireListBean.ResultBean> getQuestionNaires() {
			return questionNaires;
		}

		public void setQuestionNaires(List<QuestionNaireListBean.ResultBean> questionNaires) {
			this.questionNaires = questionNaires;
		}
	}

	/**
	 * The customer record. ModifyActivity round-trips it through Gson.toJson and reads the keys
	 * company, project and customerType from that JSON, then sends the JSON back on save, so those
	 * fields must stay declared even though no getter reads them. oprStatus 1 means a new record.
	 */
	public static class CustomerBean extends MyTag {

		private String oid;
		private int oprStatus;
		private String company;
		private String project;
		private String customerType;
		private String address;
		private String longitude;
		private String latitude;
		private AddInfoBean addInfo;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public int getOprStatus() {
			return oprStatus;
		}

		public void setOprStatus(int oprStatus) {
			this.oprStatus = oprStatus;
		}

		public String getCompany() {
			return company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public String getProject() {
			return project;
		}

		public void setProject(String project) {
			this.project = project;
		}

		public String getCustomerType() {
			return customerType;
		}

		public void setCustomerType(String customerType) {
			this.customerType = customerType;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getLongitude() {
			return longitude;
		}

		public void setLongitude(String longitude) {
			this.longitude = longitude;
		}

		public String getLatitude() {
			return latitude;
		}

		public void setLatitude(String latitude) {
			this.latitude = latitude;
		}

		public AddInfoBean getAddInfo() {
			return addInfo;
		}

		public void setAddInfo(AddInfoBean addInfo) {
			this.addInfo = addInfo;
		}
	}

	/**
	 * The sale opportunity record. company and project are oids; like CustomerBean it is
	 * round-tripped through Gson.toJson by ModifyActivity. oprStatus 1 means a new record.
	 */
	public static class SaleOpporunityBean extends MyTag {

		private String oid;
		private int oprStatus;
		private String company;
		private String project;
		private String firstDate;
		private AddInfoBean addInfo;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public int getOprStatus() {
			return oprStatus;
		}

		public void setOprStatus(int oprStatus) {
			this.oprStatus = oprStatus;
		}

		public String getCompany() {
			return company;
		}

		public void setCompany(String company) {
			this.company = company;
		}

		public String getProject() {
			return project;
		}

		public void setProject(String project) {
			this.project = project;
		}

		public String getFirstDate() {
			return firstDate;
		}

		public void setFirstDate(String firstDate) {
			this.firstDate = firstDate;
		}

		public AddInfoBean getAddInfo() {
			return addInfo;
		}

		public void setAddInfo(AddInfoBean addInfo) {
			this.addInfo = addInfo;
		}
	}

	/**
	 * The trace (follow-up) record of the opportunity. oprStatus 1 means a new record.
	 */
	public static class SaleOpporunityTraceBean extends MyTag {

		private String oid;
		private int oprStatus;
		private AddInfoBean addInfo;

		public String getOid() {
			return oid;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public int getOprStatus() {
			return oprStatus;
		}

		public void setOprStatus(int oprStatus) {
			this.oprStatus = oprStatus;
		}

		public AddInfoBean getAddInfo() {
			return addInfo;
		}

		public void setAddInfo(AddInfoBean addInfo) {
			this.addInfo = addInfo;
		}
	}

	/**
	 * Form rows of one record, shared by the three record types. Same shape as
	 * InitListDataBean.AddInfoBean's initData, but a separate class.
	 */
	public static class AddInfoBean extends MyTag {

		private List<InitDataBean> initData;

		public List<InitDataBean> getInitData() {
			return initData;
		}

		public void setInitData(List<InitDataBean> initData) {
			this.initData = initData;
		}
	}
}
