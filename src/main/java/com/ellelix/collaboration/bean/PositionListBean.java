/*
 * Wraps a position query result: a session ID, an int status and a persistence flag beside a plain
 * list of BaseVO elements, each read or replaced by one getter or setter.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class PositionListBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Unlike the other beans in this package, the result is a bare list with no wrapper bean; it
     * is null until set.
     */
    private List<BaseVO> result;

    public List<BaseVO> getResult() {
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

    public void setResult(List<BaseVO> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
