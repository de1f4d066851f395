/*
 * Models a paged room reservation response. The envelope fields sit on the outer class, and result
 * holds a ResultBean with a PageBean and a list of RoomReserveBean records. Each record keeps
 * every reservation attribute as a String, and nothing converts or checks those values, so dates
 * and codes stay text exactly as set. The outer status is an int, while each record has its own
 * String status, and the code never relates the two.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 房间的预留信息
 */
public class RoomReserveInfoBean extends MyTag {


    /**
     * result : {"page":{"currentPage":0,"pageSize":0,"recordCount":0,"startIndex":0},"dataList":[{"color":"FF:00:00","countermandMan":"","oid":"00000002000000030000E9BA$$00000002000000010006CFE9","reserveDate":"2017-12-23 11:27:22.0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhReserveObj","reserveMan":"","reserveRemark":"","followReserveMan":"","status":"35","endDate":"2017-12-23 11:27:22.0","project":"00000002000000030000E9BA","project$$simpleName":"","countermandDate":"","room":"02","voucherDate":"2017-12-23 11:27:22.0"}]}
     * sessionID : null
     * persistence : false
     * status : 1
     */

    private String sessionID;
    /**
     * Primitive flag defaulting to false when the response never sets it.
     */
    private boolean persistence;
    /**
     * Envelope-level int status, separate from the String status held on each RoomReserveBean.
     */
    private int status;
    /**
     * Null until set; callers reach records through getResult().getDataList(), so both levels need
     * null checks.
     */
    private ResultBean result;

    /**
     * Returns the held ResultBean by reference, not a copy.
     */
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
     * Static nested holder pairing the page descriptor with reservation rows; same shape as the
     * ResultBean in RoomListInfoBean but typed to RoomReserveBean.
     */
    public static class ResultBean extends MyTag {
        /**
         * page : {"currentPage":0,"pageSize":0,"recordCount":0,"startIndex":0}
         * dataList : [{"color":"FF:00:00","countermandMan":"","oid":"00000002000000030000E9BA$$00000002000000010006CFE9","reserveDate":"2017-12-23 11:27:22.0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhReserveObj","reserveMan":"","reserveRemark":"","followReserveMan":"","status":"35","endDate":"2017-12-23 11:27:22.0","project":"00000002000000030000E9BA","project$$simpleName":"","countermandDate":"","room":"02","voucherDate":"2017-12-23 11:27:22.0"}]
         */

        private PageBean page;
        /**
         * Rows of the current page only; returned by reference from getDataList, so caller edits
         * show up in this bean.
         */
        private List<RoomReserveBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<RoomReserveBean> getDataList() {
            return dataList;
        }

        /**
         * Replaces the list reference wholesale; a null argument clears it.
         */
        public void setDataList(List<RoomReserveBean> dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * One reservation row in which every field is a String, so numeric-looking values such as
     * status or dates must be parsed by the reader, and blank strings are kept as they are rather
     * than turned into null.
     */
    public static class RoomReserveBean extends MyTag {
        /**
         * color : FF:00:00
         * countermandMan :
         * oid : 00000002000000030000E9BA$$00000002000000010006CFE9
         * reserveDate : 2017-12-23 11:27:22.0
         * $entity$ : com.ellelix.platform.base.module.ffgy.bean.SaleKhReserveObj
         * reserveMan :
         * reserveRemark :
         * followReserveMan :
         * status : 35
         * endDate : 2017-12-23 11:27:22.0
         * project : 00000002000000030000E9BA
         * project$$simpleName :
         * countermandDate :
         * room : 02
         * voucherDate : 2017-12-23 11:27:22.0
         */

        private String color;
        private String countermandMan;
        private String oid;
        /**
         * Date kept as text in whatever format it was set with; no parsing happens here, and it is
         * not checked against endDate.
         */
        private String reserveDate;
        private String reserveMan;
        private String reserveRemark;
        private String followReserveMan;
        /**
         * Record-level status text, distinct from the int status on the outer envelope.
         */
        private String status;
        private String endDate;
        private String project;
        /**
         * Dollar signs are legal in Java identifiers, so the field and its accessors match the
         * response key character for character.
         */
        private String project$$simpleName;
        private String countermandDate;
        /**
         * Room value kept as plain text; nothing here ties it to any oid field.
         */
        private String room;
        private String voucherDate;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCountermandMan() {
            return countermandMan;
        }

        public void setCountermandMan(String countermandMan) {
            this.countermandMan = countermandMan;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getReserveDate() {
            return reserveDate;
        }

        public void setReserveDate(String reserveDate) {
            this.reserveDate = reserveDate;
        }

        public String getReserveMan() {
            return reserveMan;
        }

        public void setReserveMan(String reserveMan) {
            this.reserveMan = reserveMan;
        }

        public String getReserveRemark() {
            return reserveRemark;
        }

        public void setReserveRemark(String reserveRemark) {
            this.reserveRemark = reserveRemark;
        }

        public String getFollowReserveMan() {
            return followReserveMan;
        }

        public void setFollowReserveMan(String followReserveMan) {
            this.followReserveMan = followReserveMan;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        /**
         * Accessor names keep the $$ of the field, so callers write getProject$$simpleName().
         */
        public String getProject$$simpleName() {
            return project$$simpleName;
        }

        public void setProject$$simpleName(String project$$simpleName) {
            this.project$$simpleName = project$$simpleName;
        }

        public String getCountermandDate() {
            return countermandDate;
        }

        public void setCountermandDate(String countermandDate) {
            this.countermandDate = countermandDate;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }
}
