/*
 * Models a paged feedback list. The outer class carries status, sessionID and persistence next to
 * a ResultBean, which pairs a PageBean with a list of FeedBackBean rows. FeedBackBean refers to
 * itself, since its comments field is a List of FeedBackBean, so one row holds its comment rows in
 * the same shape. Each row also carries rowindex and open, which are not among the sample keys and
 * live only on the object. The accessors store and return values or references unchanged.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class FeedBackListInfoBean  extends MyTag {

    /**
     * result : {"dataList":[{"classOid":"classOid","commentsTag":"commentsTag","date":"new Date()","expecteEndDate":"expecteEndDate","oid":"oid","realEndDate":"realEndDate","remark":"remark","schedule":"schedule","staff$$name":"staff","staff$$oid":"staff","staff$$picture":"staff","status":"status"}],"page":{"end":true,"first":true,"pageNumber":1,"pageSize":1,"totalPages":1,"totalRows":2}}
     * sessionID : string
     * status : 1
     */
    private ResultBean result;
    private String sessionID;
    /**
     * An int for the whole response, unlike the String status on each FeedBackBean row.
     */
    private int status;
    private boolean persistence;

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    /**
     * This class's own ResultBean; it extends MyTag and, unlike the DepartmentPlanListInfoBean
     * one, is not declared Serializable.
     */
    public static class ResultBean extends MyTag {
        /**
         * dataList : [{"classOid":"classOid","commentsTag":"commentsTag","date":"new Date()","expecteEndDate":"expecteEndDate","oid":"oid","realEndDate":"realEndDate","remark":"remark","schedule":"schedule","staff$$name":"staff","staff$$oid":"staff","staff$$picture":"staff","status":"status"}]
         * page : {"end":true,"first":true,"pageNumber":1,"pageSize":1,"totalPages":1,"totalRows":2}
         */
        private List<FeedBackBean> dataList;
        /**
         * Paging counters as given by the response. The sample shows pageSize 1 with totalRows 2,
         * so dataList holds one page of rows, not every row.
         */
        private PageBean page;

        public List<FeedBackBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<FeedBackBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }


    }

    /**
     * One feedback row, which can also serve as a comment inside another row's comments list. The
     * doc comment lists only part of its fields: attachments, classCode, comments, dateInfo,
     * rowindex and open have no sample key.
     */
    public static class FeedBackBean extends  MyTag {
        /**
         * classOid : classOid
         * commentsTag : commentsTag
         * date : new Date()
         * expecteEndDate : expecteEndDate
         * oid : oid
         * realEndDate : realEndDate
         * remark : remark
         * schedule : schedule
         * staff$$name : staff
         * staff$$oid : staff
         * staff$$picture : staff
         * status : status
         */
        private int rowindex;
        /**
         * A List of AttachmentBean. It is null until setAttachments is called, and the getter
         * hands back the same list.
         */
        private List<AttachmentBean> attachments;
        private String classCode;
        private String classOid;
        /**
         * Refers to its own type, so each comment is another FeedBackBean with its own comments.
         * For example, a row with two comments whose comments are null is two levels deep, so code
         * walking the tree must check for null at every level.
         */
        private List<FeedBackBean> comments;
        /**
         * Held apart from comments; nothing here derives this tag from the comments list or the
         * list from the tag.
         */
        private String commentsTag;
        private String date;
        private String dateInfo;
        private String expecteEndDate;
        private String oid;
        private String realEndDate;
        private String remark;
        private String schedule;
        /**
         * The three staff$$ fields keep the $$ of the sample keys. They give the staff member's
         * name, oid and picture as three flat Strings, where FeedBackReplyBean uses one BaseVO per
         * person.
         */
        private String staff$$name;
        private String staff$$oid;
        private String staff$$picture;
        private String status;
        /**
         * The only field with an explicit initializer. false is already the default for a boolean
         * field, so the initializer does not change the starting value, and a row starts closed
         * until setOpen(true) is called.
         */
        private boolean open=false;

        public List<AttachmentBean> getAttachments() {
            return attachments;
        }

        public String getClassCode() {
            return classCode;
        }

        public String getClassOid() {
            return classOid;
        }

        public List<FeedBackBean> getComments() {
            return comments;
        }

        public String getCommentsTag() {
            return commentsTag;
        }

        public String getDate() {
            return date;
        }

        public String getDateInfo() {
            return dateInfo;
        }

        public String getExpecteEndDate() {
            return expecteEndDate;
        }

        public String getOid() {
            return oid;
        }

        public String getRealEndDate() {
            return realEndDate;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * rowindex is a primitive int, so a row whose index was never set reads 0, the same as a
         * row explicitly set to index 0.
         */
        public int getRowindex() {
            return rowindex;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getStaff$$name() {
            return staff$$name;
        }

        public String getStaff$$oid() {
            return staff$$oid;
        }

        public String getStaff$$picture() {
            return staff$$picture;
        }

        public String getStatus() {
            return status;
        }

        public boolean isOpen() {
            return open;
        }

        public void setAttachments(List<AttachmentBean> attachments) {
            this.attachments = attachments;
        }

        public void setClassCode(String classCode) {
            this.classCode = classCode;
        }

        public void setClassOid(String classOid) {
            this.classOid = classOid;
        }

        public void setComments(List<FeedBackBean> comments) {
            this.comments = comments;
        }

        public void setCommentsTag(String commentsTag) {
            this.commentsTag = commentsTag;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDateInfo(String dateInfo) {
            this.dateInfo = dateInfo;
        }

        public void setExpecteEndDate(String expecteEndDate) {
            this.expecteEndDate = expecteEndDate;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        /**
         * Changes only this object's flag; the comments of this row keep their own open values.
         */
        public void setOpen(boolean open) {
            this.open = open;
        }

        public void setRealEndDate(String realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setStaff$$name(String staff$$name) {
            this.staff$$name = staff$$name;
        }

        public void setStaff$$oid(String staff$$oid) {
            this.staff$$oid = staff$$oid;
        }

        public void setStaff$$picture(String staff$$picture) {
            this.staff$$picture = staff$$picture;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }
}
