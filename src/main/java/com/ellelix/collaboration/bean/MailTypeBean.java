package com.ellelix.collaboration.bean;

import com.google.gson.annotations.SerializedName;

/**
 * How a pending mail item is to be handled (MailListBean's addInfo.handleType). auditType selects
 * the action ("Audit_Parallel", "CopyTo", "PlusSign", "Mnt_Modify", "error", ...); info is the
 * server message; srcOid and classCode locate the source document for "Mnt_Modify".
 */
public class MailTypeBean extends MyTag {

	private String auditType;
	private String info;
	private String srcOid;
	private String classCode;
	private WfAuditVOBean wfAuditVO;

	public String getAuditType() {
		return auditType;
	}

	public void setAuditType(String auditType) {
		this.auditType = auditType;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public WfAuditVOBean getWfAuditVO() {
		return wfAuditVO;
	}

	public void setWfAuditVO(WfAuditVOBean wfAuditVO) {
		this.wfAuditVO = wfAuditVO;
	}

	/**
	 * Audit settings sent back with a "PlusSign" submit.
	 */
	public static class WfAuditVOBean extends MyTag {

		/**
		 * JSON key "public", a Java keyword, hence the field name.
		 */
		@SerializedName("public")
		private boolean publicX;
		private String remark;

		public boolean isPublicX() {
			return publicX;
		}

		public void setPublicX(boolean publicX) {
			this.publicX = publicX;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
		}
	}
}
