/*
 * Holds a reply of sessionID, status, persistence and a list of HouseProjectBean items; its plain
 * getters and setters only store and return fields.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectMapListBean extends MyTag {


    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Stays null until setResult is called; the given list object is kept, not copied.
     */
    private List<HouseProjectBean> result;




    public List<HouseProjectBean> getResult() {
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

    public void setResult(List<HouseProjectBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
