/*
 * Wraps a page of TraceBean records in an envelope with an int status, a persistence flag and a
 * session ID. The page metadata and the record list sit together in the nested ResultBean, reached
 * through getResult. Every member is a plain getter or setter with no checks, so result and its
 * list may be null.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class TraceListBean extends MyTag{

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
     * Pairs a PageBean with the trace list. The list is returned as stored, not copied.
     */
    public static class ResultBean extends MyTag{

        private PageBean page;
        private List<TraceBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<TraceBean> getDataList() {
            return this.dataList;
        }

        public void setDataList(List<TraceBean> dataList) {
            this.dataList = dataList;
        }
    }
}
