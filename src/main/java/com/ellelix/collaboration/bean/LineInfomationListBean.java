/*
 * Holds a paged list response: a persistence flag, a session id and an int status around a
 * ResultBean that pairs a page descriptor with a list of InitListDataBean.ResultBean rows, all
 * read and written through plain accessors with no checks.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class LineInfomationListBean extends MyTag {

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

    public static class ResultBean extends MyTag{

        private PageBean page;
        /**
         * Rows reuse InitListDataBean.ResultBean rather than a type of their own; the list is
         * stored as passed and stays null until set.
         */
        private List<InitListDataBean.ResultBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public List<InitListDataBean.ResultBean> getDataList() {
            return dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public void setDataList(List<InitListDataBean.ResultBean> dataList) {
            this.dataList = dataList;
        }

    }
}
