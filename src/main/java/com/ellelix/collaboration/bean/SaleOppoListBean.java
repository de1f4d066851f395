/*
 * Wraps a paged list response: result holds a PageBean and a list of SaleOppoBean records. Each
 * record keeps its own getName fallback and linked phone setters.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SaleOppoListBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    private int status;

    private boolean persistence;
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

    public static class ResultBean extends MyTag{
        /**
         * Null until setPage is called. Nothing in this class links it to the size of dataList.
         */
        private PageBean page;
        /**
         * The list reference is stored and returned as it is passed in. It stays null if never
         * set, so check for null before iterating.
         */
        private List<SaleOppoBean> dataList;

        public List<SaleOppoBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<SaleOppoBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }



}
