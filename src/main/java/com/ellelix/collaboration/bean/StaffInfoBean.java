/*
 * Response envelope for a single staff member: the result is one StaffBean, held with an int
 * status, a session ID and a persistence flag.
 */
package com.ellelix.collaboration.bean;

/**
 * Plain holder whose fields stay null, 0 or false until their setters run.
 */
public class StaffInfoBean extends MyTag {

    private StaffBean result;
    private int status;
    private String sessionID;
    private boolean persistence;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public StaffBean getResult() {
        return result;
    }

    public void setResult(StaffBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

}
