/*
 * Carries a list of LevelBean entries together with the persistence flag, session ID and integer
 * status. Its setters keep the references they are given and add no logic.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CusLevelInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * LevelBean is not nested here; this bean holds only the list reference, which is null until
     * set.
     */
    private List<LevelBean> result;

    public List<LevelBean> getResult() {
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

    public void setResult(List<LevelBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
