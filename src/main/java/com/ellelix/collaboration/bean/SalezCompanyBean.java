/*
 * Holds a per-company sales summary reply with the usual persistence flag, session id and int
 * status. Here the result is a list of company rows rather than a single object. Each row keeps a
 * company name and id with a sales amount, a payment amount and two rate values, all as Strings
 * and all returned as stored.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SalezCompanyBean extends MyTag{

	private boolean persistence;
	/**
	 * A List here, so callers iterate over rows instead of reading one result; it is null if never
	 * set.
	 */
	private List<ResultBean> result;
	private String sessionID;
	private int status;

	public List<ResultBean> getResult() {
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

	public void setResult(List<ResultBean> result) {
		this.result = result;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public static class ResultBean extends MyTag {

		/**
		 * The rates are strings like the amounts; nothing here computes them or checks them
		 * against the amounts, so any rate shown is exactly as it was set.
		 */
		private String amountCompletionRate;
		private String comName;
		private String comOid;
		private String paymentAmount;
		private String paymentRate;
		private String salesAmount;

		public String getAmountCompletionRate() {
			return amountCompletionRate;
		}

		public String getComName() {
			return comName;
		}

		public String getComOid() {
			return comOid;
		}

		public String getPaymentAmount() {
			return paymentAmount;
		}

		public String getPaymentRate() {
			return paymentRate;
		}

		public String getSalesAmount() {
			return salesAmount;
		}

		public void setAmountCompletionRate(String amountCompletionRate) {
			this.amountCompletionRate = amountCompletionRate;
		}

		public void setComName(String comName) {
			this.comName = comName;
		}

		public void setComOid(String comOid) {
			this.comOid = comOid;
		}

		public void setPaymentAmount(String paymentAmount) {
			this.paymentAmount = paymentAmount;
		}

		public void setPaymentRate(String paymentRate) {
			this.paymentRate = paymentRate;
		}

		public void setSalesAmount(String salesAmount) {
			this.salesAmount = salesAmount;
		}
	}
}
