/*
 * Holds a paged list of work logs. The outer bean carries a result, a session id, an integer
 * status and a persistence flag; ResultBean pairs a PageBean with the log list; and each
 * WorkLogBean holds content, name, time, pictures, attachment and counters. Each WorkLogBean also
 * has the flags collapsed, readed, thumbs and operation.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class WorkLogListBean extends MyTag {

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

    public static class ResultBean extends MyTag {

        private PageBean page;
        /**
         * get returns the same object that set stored, and it is null until set;
         * WorkContactBillInfoBean.ResultBean has the same page-plus-list shape.
         */
        private List<WorkLogBean> dataList;

        public List<WorkLogBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<WorkLogBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

    public static class WorkLogBean extends MyTag {

        private String oid;
        private String content;
        private String createTime;
        /**
         * pictures and attach are single strings with no splitting done here.
         */
        private String pictures;
        /**
         * thumbs and thumbsCount are stored apart, and setThumbs does not change thumbsCount, so
         * code that toggles one has to update the other itself.
         */
        private boolean thumbs;
        private String name;
        /**
         * The only field with an initializer: a new WorkLogBean starts collapsed and stays so
         * until setCollapsed(false), while the other booleans start false.
         */
        private boolean collapsed = true;
        /**
         * An int that is 0 until set; no method here increments it.
         */
        private int commentCount;
        /**
         * False until set, so a new WorkLogBean counts as not readed.
         */
        private boolean readed;
        private String attach;
        private int thumbsCount;
        /**
         * False until set; only setOperation changes it.
         */
        private boolean operation;

        public String getAttach() {
            return attach;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getPictures() {
            return pictures;
        }

        public int getThumbsCount() {
            return thumbsCount;
        }

        public boolean isCollapsed() {
            return collapsed;
        }

        public boolean isOperation() {
            return operation;
        }

        public boolean isReaded() {
            return readed;
        }

        public boolean isThumbs() {
            return thumbs;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setCollapsed(boolean collapsed) {
            this.collapsed = collapsed;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOperation(boolean operation) {
            this.operation = operation;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setReaded(boolean readed) {
            this.readed = readed;
        }

        public void setThumbs(boolean thumbs) {
            this.thumbs = thumbs;
        }

        public void setThumbsCount(int thumbsCount) {
            this.thumbsCount = thumbsCount;
        }
    }
}
