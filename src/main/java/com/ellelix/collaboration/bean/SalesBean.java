/*
 * Holds one sales staff entry with string fields for company, join date, leader, name, id, parent
 * and status, plus an extra-info wrapper. The wrapper holds one SalesVO, which extends BaseVO and
 * adds group and leader flags and two further BaseVO references. Reading the detail goes through
 * getAddInfo() and then getValueObject(), and either step may return null.
 */
package com.ellelix.collaboration.bean;

public class SalesBean extends MyTag{

	private AddInfoBean addInfo;
	private String company;
	private String joinDate;
	/**
	 * A String; the boolean leader flag in SalesVO is a separate field, and setting one leaves the
	 * other unchanged.
	 */
	private String leader;
	private String name;
	private String oid;
	/**
	 * Also a String, while SalesVO keeps its own parent as a BaseVO object.
	 */
	private String parent;
	private String status;

	public AddInfoBean getAddInfo() {
		return addInfo;
	}

	public String getCompany() {
		return company;
	}

	public String getJoinDate() {
		return joinDate;
	}

	public String getLeader() {
		return leader;
	}

	public String getName() {
		return name;
	}

	public String getOid() {
		return oid;
	}

	public String getParent() {
		return parent;
	}

	public String getStatus() {
		return status;
	}

	public void setAddInfo(AddInfoBean addInfo) {
		this.addInfo = addInfo;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setJoinDate(String joinDate) {
		this.joinDate = joinDate;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public static class AddInfoBean extends MyTag {

		private SalesVO valueObject;

		public SalesVO getValueObject() {
			return valueObject;
		}

		public void setValueObject(SalesVO valueObject) {
			this.valueObject = valueObject;
		}
	}

	public static class SalesVO extends BaseVO{

		/**
		 * Both flags are false when never set.
		 */
		private boolean inGroup;
		private boolean leader;
		private BaseVO parent;
		private BaseVO projectStaff;

		public BaseVO getParent() {
			return parent;
		}

		public BaseVO getProjectStaff() {
			return projectStaff;
		}

		public boolean isInGroup() {
			return inGroup;
		}

		public boolean isLeader() {
			return leader;
		}

		public void setInGroup(boolean inGroup) {
			this.inGroup = inGroup;
		}

		public void setLeader(boolean leader) {
			this.leader = leader;
		}

		public void setParent(BaseVO parent) {
			this.parent = parent;
		}

		public void setProjectStaff(BaseVO projectStaff) {
			this.projectStaff = projectStaff;
		}
	}
}
