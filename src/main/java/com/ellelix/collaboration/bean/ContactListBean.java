/*
 * Wraps one page of contacts: the result pairs a PageBean with a list of ContactBean, alongside a
 * session ID, a persistence flag and an int status.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 联系人
 */
public class ContactListBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    private boolean persistence;
    /**
     * Kept as an int here, whereas CostAmountInfoBean stores a field of the same name as a String.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Pairs page information with the contacts of that page; both stay null until set, so check
     * dataList for null before iterating.
     */
    public static class ResultBean extends MyTag{

        private PageBean page;
        private List<ContactBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ContactBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ContactBean> dataList) {
            this.dataList = dataList;
        }

    }
}
