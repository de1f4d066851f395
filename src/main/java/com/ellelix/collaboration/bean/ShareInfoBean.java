/*
 * Holds a share reply: a persistence flag, a session id and an int status around one entry with a
 * title, a subtitle and a URL, all stored and returned as plain strings.
 */
package com.ellelix.collaboration.bean;

public class ShareInfoBean extends MyTag{

	private boolean persistence;
	private ShareBean result;
	private String sessionID;
	private int status;

	public ShareBean getResult() {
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

	public void setResult(ShareBean result) {
		this.result = result;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public static class ShareBean extends MyTag {

		private String subTitle;
		private String title;
		/**
		 * With two leading capitals, the JavaBeans rule keeps the property name as URL, not uRL or
		 * url, for getURL and setURL.
		 */
		private String URL;

		public String getSubTitle() {
			return subTitle;
		}

		public String getTitle() {
			return title;
		}

		public String getURL() {
			return URL;
		}

		public void setSubTitle(String subTitle) {
			this.subTitle = subTitle;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setURL(String URL) {
			this.URL = URL;
		}
	}
}
