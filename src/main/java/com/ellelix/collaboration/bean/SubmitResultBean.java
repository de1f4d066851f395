/*
 * Reads a submit response made of a session id, an integer status and a persistence flag, with the
 * result as a list of strings rather than an object, and no logic beyond getters and setters.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SubmitResultBean extends MyTag{

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until set; an empty list and an unset one are different states for callers.
     */
    private List<String> result;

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

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
