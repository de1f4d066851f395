/*
 * Wraps a single RoomBean as result beside persistence, sessionID and status. getResult returns
 * that room reference itself, or null when none was set.
 */
package com.ellelix.collaboration.bean;

public  class RoomInfoBean extends MyTag{

    private boolean persistence;
    /**
     * Comparing results through RoomBean.equals matches rooms by oid alone.
     */
    private RoomBean result;
    private String sessionID;
    private int status;

    public RoomBean getResult() {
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

    public void setResult(RoomBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
