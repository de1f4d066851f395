/*
 * Holds a paged list reply for sale vouchers. The outer object carries a persistence flag, a
 * session id and an int status around one result, and the result pairs a list of voucher rows with
 * a page object. Each voucher row is a flat set of String fields with plain accessors and no
 * defaults, so any unset value reads back as null. Several field names join segments with $$, and
 * the accessors keep those names as they are, so under the JavaBeans naming rule the property
 * names carry the $$ too.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SaleVoucherListBean extends MyTag{

	private boolean persistence;
	private ResultBean result;
	private String sessionID;
	/**
	 * An int, so an absent status reads as 0 rather than null.
	 */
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
	 * Distinct from the same-named nested class in SalesListBean; code that imports both must
	 * qualify them as SaleVoucherListBean.ResultBean and SalesListBean.ResultBean.
	 */
	public static class ResultBean extends MyTag {

		/**
		 * The list and the page are set independently; nothing here keeps the page data in step
		 * with the list size.
		 */
		private List<SaleVoucherBean> dataList;
		private PageBean page;

		public List<SaleVoucherBean> getDataList() {
			return dataList;
		}

		public PageBean getPage() {
			return page;
		}

		public void setDataList(List<SaleVoucherBean> dataList) {
			this.dataList = dataList;
		}

		public void setPage(PageBean page) {
			this.page = page;
		}
	}

	/**
	 * Every field is a String, including amounts and dates, so sorting or summing them needs
	 * parsing first, and unlike the report rows no getter supplies a default.
	 */
	public static class SaleVoucherBean extends MyTag {

		private String agreementAmount;
		private String attachedAmount;
		private String closeDate;
		private String closeType;
		private String color;
		/**
		 * A name with $$ is one ordinary Java identifier; renaming it also changes the property
		 * name that getCompany$$oid exposes to any lookup by name.
		 */
		private String company$$oid;
		private String createTime;
		private String fitmentBindContract;
		private String fitmentTotalPrice;
		private String gestor;
		private String netSignDate;
		private String oid;
		private String room;
		private String room$$oid;
		/**
		 * saleOpporunity uses this spelling in the field and in both accessors; the property name
		 * follows it, so changing the spelling in one place only would split the property in two.
		 */
		private String saleOpporunity;
		/**
		 * The three saleOpporunity$$ fields are separate values stored alongside saleOpporunity;
		 * setting one never changes the others.
		 */
		private String saleOpporunity$$customer;
		private String saleOpporunity$$customer$$officeTel;
		private String saleOpporunity$$oid;
		private String saleRoomAmount;
		private String saleVoucherType;
		private String salesDesc;
		private String shouldPayEarnestMoney;
		private String sideAgreementAmount;
		/**
		 * The status on a voucher row is a String, separate from the outer int status.
		 */
		private String status;
		private String voucherDate;

		public String getAgreementAmount() {
			return agreementAmount;
		}

		public String getAttachedAmount() {
			return attachedAmount;
		}

		public String getCloseDate() {
			return closeDate;
		}

		public String getCloseType() {
			return closeType;
		}

		public String getColor() {
			return color;
		}

		public String getCompany$$oid() {
			return company$$oid;
		}

		public String getCreateTime() {
			return createTime;
		}

		public String getFitmentBindContract() {
			return fitmentBindContract;
		}

		public String getFitmentTotalPrice() {
			return fitmentTotalPrice;
		}

		public String getGestor() {
			return gestor;
		}

		public String getNetSignDate() {
			return netSignDate;
		}

		public String getOid() {
			return oid;
		}

		public String getRoom() {
			return room;
		}

		public String getRoom$$oid() {
			return room$$oid;
		}

		public String getSaleOpporunity() {
			return saleOpporunity;
		}

		public String getSaleOpporunity$$customer() {
			return saleOpporunity$$customer;
		}

		public String getSaleOpporunity$$customer$$officeTel() {
			return saleOpporunity$$customer$$officeTel;
		}

		public String getSaleOpporunity$$oid() {
			return saleOpporunity$$oid;
		}

		public String getSaleRoomAmount() {
			return saleRoomAmount;
		}

		public String getSaleVoucherType() {
			return saleVoucherType;
		}

		public String getSalesDesc() {
			return salesDesc;
		}

		public String getShouldPayEarnestMoney() {
			return shouldPayEarnestMoney;
		}

		public String getSideAgreementAmount() {
			return sideAgreementAmount;
		}

		public String getStatus() {
			return status;
		}

		public String getVoucherDate() {
			return voucherDate;
		}

		public void setAgreementAmount(String agreementAmount) {
			this.agreementAmount = agreementAmount;
		}

		public void setAttachedAmount(String attachedAmount) {
			this.attachedAmount = attachedAmount;
		}

		public void setCloseDate(String closeDate) {
			this.closeDate = closeDate;
		}

		public void setCloseType(String closeType) {
			this.closeType = closeType;
		}

		public void setColor(String color) {
			this.color = color;
		}

		public void setCompany$$oid(String company$$oid) {
			this.company$$oid = company$$oid;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public void setFitmentBindContract(String fitmentBindContract) {
			this.fitmentBindContract = fitmentBindContract;
		}

		public void setFitmentTotalPrice(String fitmentTotalPrice) {
			this.fitmentTotalPrice = fitmentTotalPrice;
		}

		public void setGestor(String gestor) {
			this.gestor = gestor;
		}

		public void setNetSignDate(String netSignDate) {
			this.netSignDate = netSignDate;
		}

		public void setOid(String oid) {
			this.oid = oid;
		}

		public void setRoom(String room) {
			this.room = room;
		}

		public void setRoom$$oid(String room$$oid) {
			this.room$$oid = room$$oid;
		}

		public void setSaleOpporunity(String saleOpporunity) {
			this.saleOpporunity = saleOpporunity;
		}

		public void setSaleOpporunity$$customer(String saleOpporunity$$customer) {
			this.saleOpporunity$$customer = saleOpporunity$$customer;
		}

		public void setSaleOpporunity$$customer$$officeTel(String saleOpporunity$$customer$$officeTel) {
			this.saleOpporunity$$customer$$officeTel = saleOpporunity$$customer$$officeTel;
		}

		public void setSaleOpporunity$$oid(String saleOpporunity$$oid) {
			this.saleOpporunity$$oid = saleOpporunity$$oid;
		}

		public void setSaleRoomAmount(String saleRoomAmount) {
			this.saleRoomAmount = saleRoomAmount;
		}

		public void setSaleVoucherType(String saleVoucherType) {
			this.saleVoucherType = saleVoucherType;
		}

		public void setSalesDesc(String salesDesc) {
			this.salesDesc = salesDesc;
		}

		public void setShouldPayEarnestMoney(String shouldPayEarnestMoney) {
			this.shouldPayEarnestMoney = shouldPayEarnestMoney;
		}

		public void setSideAgreementAmount(String sideAgreementAmount) {
			this.sideAgreementAmount = sideAgreementAmount;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setVoucherDate(String voucherDate) {
			this.voucherDate = voucherDate;
		}
	}
}
