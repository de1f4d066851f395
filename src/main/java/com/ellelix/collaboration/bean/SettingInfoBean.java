/*
 * Holds a settings reply: a persistence flag, a session id and an int status around one settings
 * result. The result keeps two booleans, two typed entries with an id and a name, several strings
 * and one int day range. One boolean field is exposed under two property names, so either name
 * reads or writes the same value.
 */
package com.ellelix.collaboration.bean;

public class SettingInfoBean extends MyTag{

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

	public static class ResultBean extends MyTag {

		/**
		 * The booleans here are false and the int range is 0 when never set.
		 */
		private boolean allowAddOpporunityWhenCustomerIsRepeat;
		private TypeBean customerType;
		/**
		 * These two flags are Strings, not booleans, so they can be null and are not turned into
		 * true or false here.
		 */
		private String enableMobileNotModify;
		private String enableObtainTypeNotModify;
		private String firstDateModify;
		private int firstDateModifyDayRange;
		private boolean isSalesMultProject;
		private TypeBean opporunityType;

		public TypeBean getCustomerType() {
			return customerType;
		}

		public String getEnableMobileNotModify() {
			return enableMobileNotModify;
		}

		public String getEnableObtainTypeNotModify() {
			return enableObtainTypeNotModify;
		}

		public String getFirstDateModify() {
			return firstDateModify;
		}

		public int getFirstDateModifyDayRange() {
			return firstDateModifyDayRange;
		}

		public TypeBean getOpporunityType() {
			return opporunityType;
		}

		public boolean isAllowAddOpporunityWhenCustomerIsRepeat() {
			return allowAddOpporunityWhenCustomerIsRepeat;
		}

		/**
		 * isIsSalesMultProject and isSalesMultProject both return the same field; under bean
		 * naming they expose the properties isSalesMultProject and salesMultProject, backed by one
		 * value.
		 */
		public boolean isIsSalesMultProject() {
			return isSalesMultProject;
		}

		public boolean isSalesMultProject() {
			return isSalesMultProject;
		}

		public void setAllowAddOpporunityWhenCustomerIsRepeat(boolean allowAddOpporunityWhenCustomerIsRepeat) {
			this.allowAddOpporunityWhenCustomerIsRepeat = allowAddOpporunityWhenCustomerIsRepeat;
		}

		public void setCustomerType(TypeBean customerType) {
			this.customerType = customerType;
		}

		public void setEnableMobileNotModify(String enableMobileNotModify) {
			this.enableMobileNotModify = enableMobileNotModify;
		}

		public void setEnableObtainTypeNotModify(String enableObtainTypeNotModify) {
			this.enableObtainTypeNotModify = enableObtainTypeNotModify;
		}

		public void setFirstDateModify(String firstDateModify) {
			this.firstDateModify = firstDateModify;
		}

		public void setFirstDateModifyDayRange(int firstDateModifyDayRange) {
			this.firstDateModifyDayRange = firstDateModifyDayRange;
		}

		/**
		 * Both setters write the one field, so whichever runs last wins:
		 * setIsSalesMultProject(true) followed by setSalesMultProject(false) leaves both getters
		 * returning false.
		 */
		public void setIsSalesMultProject(boolean isSalesMultProject) {
			this.isSalesMultProject = isSalesMultProject;
		}

		public void setOpporunityType(TypeBean opporunityType) {
			this.opporunityType = opporunityType;
		}

		public void setSalesMultProject(boolean isSalesMultProject) {
			this.isSalesMultProject = isSalesMultProject;
		}

	}

	/**
	 * Used for both customerType and opporunityType; each is its own instance and may be null.
	 */
	public static class TypeBean extends MyTag {

		private String id;
		private String name;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
