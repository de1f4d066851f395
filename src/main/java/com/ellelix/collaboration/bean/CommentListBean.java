/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a ResultBean that carries
 * one page of CommentBean entries with a PageBean. Each comment holds its text, a date string, the
 * author's name, oid and picture, and an int row index. Callers walk getResult().getDataList() to
 * reach the comments. The accessors only store and return fields; no sorting or validation happens
 * here.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 评论列表bean
 */
public class CommentListBean extends MyTag {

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

    /**
     * Keeps the comment list and its paging details as separate fields, both null until set.
     */
    public static class ResultBean extends MyTag {

        private List<CommentBean> dataList;
        private PageBean page;

        public List<CommentBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<CommentBean> dataList) {
            this.dataList = dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

    /**
     * One comment; all fields except rowindex are strings returned exactly as stored.
     */
    public static class CommentBean extends MyTag {

        private String content;
        /**
         * The date stays raw text, so ordering comments by date needs parsing by the caller.
         */
        private String date;
        private String personName;
        private String personOid;
        private String personPic;
        /**
         * An int, so an entry whose index was never set reads 0, the same value as a real first
         * row.
         */
        private int rowindex;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonOid() {
            return personOid;
        }

        public void setPersonOid(String personOid) {
            this.personOid = personOid;
        }

        public String getPersonPic() {
            return personPic;
        }

        public void setPersonPic(String personPic) {
            this.personPic = personPic;
        }

        public int getRowindex() {
            return rowindex;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }
    }
}
