/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a ResultBean that carries
 * one page of BuildingBean rows with its PageBean. Callers walk getResult().getDataList() to reach
 * the rows. Every accessor stores or returns a field with no checks, so status reads 0 and the
 * result null until set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 楼栋信息bean
 */

public class BuildingInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the building rows and the page details side by side; neither field is filled in from
     * the other.
     */
    public static class ResultBean extends MyTag {
        private List<BuildingBean> dataList;

        public List<BuildingBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<BuildingBean> dataList) {
            this.dataList = dataList;
        }

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

}
