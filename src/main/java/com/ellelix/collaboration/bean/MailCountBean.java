/*
 * Holds a count response with the same persistence, sessionID and status envelope as the login
 * bean. Its int result reads 0 both when the count is zero and when it was never set.
 */
package com.ellelix.collaboration.bean;

/**
 * 待办事项数量
 */
public class MailCountBean extends MyTag {

    private boolean persistence;

    private int result;
    private String sessionID;
    private int status;

    public int getResult() {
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

    public void setResult(int result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
