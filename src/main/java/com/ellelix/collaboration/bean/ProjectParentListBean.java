/*
 * Holds a reply of sessionID, status, persistence and a list of ProjectTypeBean entries; its
 * accessors only store and return fields.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectParentListBean extends MyTag {


    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until set. Each ProjectTypeBean entry carries its own addInfo holding rent and sale
     * status lists.
     */
    private List<ProjectTypeBean> result;

    public List<ProjectTypeBean> getResult() {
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

    public void setResult(List<ProjectTypeBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
