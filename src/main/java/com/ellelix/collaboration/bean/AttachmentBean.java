package com.ellelix.collaboration.bean;

/**
 * One attachment of a record. path is the stored file path; when it is empty the path is read
 * from addInfo.filePath instead (see RecyclerImageBean.attachemtBeanTo).
 */
public class AttachmentBean extends MyTag {

	private String oid;
	private String fileName;
	private String path;
	private AddInfoBean addInfo;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public AddInfoBean getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(AddInfoBean addInfo) {
		this.addInfo = addInfo;
	}

	public static class AddInfoBean extends MyTag {

		private String filePath;

		public String getFilePath() {
			return filePath;
		}

		public void setFilePath(String filePath) {
			this.filePath = filePath;
		}
	}
}
