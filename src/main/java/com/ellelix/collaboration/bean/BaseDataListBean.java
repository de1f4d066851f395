/*
 * Holds a wrapper like BaseDataInfoBean's, but its result is a flat list of OtherBaseVO with no
 * paging object, so callers read getResult() directly as the rows. The setters keep whatever list
 * reference they are given, including null.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 基础信息列表bean
 */

public class BaseDataListBean extends MyTag {

    private boolean persistence;
    private List<OtherBaseVO> result;
    private String sessionID;
    private int status;

    public List<OtherBaseVO> getResult() {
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

    public void setResult(List<OtherBaseVO> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
