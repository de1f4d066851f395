package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Reply of the mail search init call: the options of the search form in result.qsInitData.
 */
public class MailSearchInitBean extends MyTag {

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

		private QsInitDataBean qsInitData;

		public QsInitDataBean getQsInitData() {
			return qsInitData;
		}

		public void setQsInitData(QsInitDataBean qsInitData) {
			this.qsInitData = qsInitData;
		}

		public static class QsInitDataBean extends MyTag {

			private List<MailTypeBean> mailType;

			public List<MailTypeBean> getMailType() {
				return mailType;
			}

			public void setMailType(List<MailTypeBean> mailType) {
				this.mailType = mailType;
			}

			/**
			 * One mail type option: key is sent as the search's mailType, value is the label.
			 * Not the top-level bean.MailTypeBean.
			 */
			public static class MailTypeBean extends MyTag {

				private String key;
				private String value;

				public String getKey() {
					return key;
				}

				public void setKey(String key) {
					this.key = key;
				}

				public String getValue() {
					return value;
				}

				public void setValue(String value) {
					this.value = value;
				}
			}
		}
	}
}
