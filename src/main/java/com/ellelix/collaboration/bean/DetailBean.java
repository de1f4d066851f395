/*
 * Generic response wrapper whose result is typed Object, so callers must check and cast it
 * themselves. status, sessionID and persistence have the same shape as in the list response beans,
 * and persistence reads false until set.
 */
package com.ellelix.collaboration.bean;

public class DetailBean extends MyTag{
    private int status;
    private boolean persistence;
    private Object result;
    private String sessionID;

    public void setResult(Object result) {
        this.result = result;
    }
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public Object getResult() {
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
}
