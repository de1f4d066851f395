/*
 * Wraps a page of TraceReplyBean entries in the same envelope as the trace list: an int status, a
 * persistence flag and a session ID at the top, and a nested ResultBean holding the PageBean and
 * the list. Each accessor stores or returns its field directly, with no checks or copies.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class TraceReplyListBean extends MyTag{

    private boolean persistence;
    private int status;
    private ResultBean result;

    public String getSessionID() {
        return sessionID;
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

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    private String sessionID;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Differs from TraceListBean's result holder only in the element type of dataList.
     */
    public static class ResultBean extends MyTag{

        private PageBean page;
        private List<TraceReplyBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<TraceReplyBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<TraceReplyBean> dataList) {
            this.dataList = dataList;
        }
    }
}
