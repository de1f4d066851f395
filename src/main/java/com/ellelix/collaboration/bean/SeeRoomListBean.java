/*
 * Holds a reply whose result is a list of SeeRoomBean entries, next to a persistence flag, a
 * session id and an int status that reads 0 when unset; the accessors only store and return
 * values.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SeeRoomListBean extends MyTag{

	private boolean persistence;
	private List<SeeRoomBean> result;
	private String sessionID;
	private int status;

	public List<SeeRoomBean> getResult() {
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

	public void setResult(List<SeeRoomBean> result) {
		this.result = result;
	}

	public void setSessionID(String sessionID) {
		this.sessionID = sessionID;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
