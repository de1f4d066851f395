/*
 * Wraps one page of staff rows: the envelope holds a persistence flag, session ID and int status,
 * and its ResultBean pairs a PageBean with the StaffBean list for that page. Accessors store and
 * return references unchecked, so result, page or dataList is null when never set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ForwordStaffInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag {

        /**
         * page and dataList are set separately; nothing here checks that the list matches what
         * page describes.
         */
        private PageBean page;
        private List<StaffBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<StaffBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<StaffBean> dataList) {
            this.dataList = dataList;
        }
    }
}
