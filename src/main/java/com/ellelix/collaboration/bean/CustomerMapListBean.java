/*
 * Carries a list of SaleOppoBean entries with the persistence flag, session ID and integer status,
 * storing and returning each reference unchanged.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CustomerMapListBean extends MyTag {
    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * The list is held by reference and starts null, so an unset result and an empty one are
     * different states for callers.
     */
    private List<SaleOppoBean> result;

    public List<SaleOppoBean> getResult() {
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

    public void setResult(List<SaleOppoBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
