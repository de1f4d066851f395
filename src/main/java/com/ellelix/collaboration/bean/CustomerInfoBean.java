/*
 * Wraps a single CustomerBean as the result, beside the persistence flag, session ID and integer
 * status; every accessor is a direct field read or write.
 */
package com.ellelix.collaboration.bean;

public class CustomerInfoBean extends MyTag {

    private boolean persistence;
    /**
     * Null until setResult runs, so callers must check it before reading customer fields.
     */
    private CustomerBean result;
    private String sessionID;
    private int status;

    public CustomerBean getResult() {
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

    public void setResult(CustomerBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
