/*
 * Carries a paged response of RowNumberBean records. The outer class keeps the session id,
 * persistence flag and int status, and result nests a ResultBean that pairs a PageBean with the
 * record list. Each record stores every attribute as a String. Keys such as
 * customer$$customer$$name become Java field names verbatim, which is legal because $ may appear
 * in identifiers. No accessor transforms or validates anything, so empty strings, nulls and
 * numeric text pass through exactly as set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 认购信息详情
 */
public class RowNumberInfoBean extends MyTag {

    /**
     * result : {"page":{"currentPage":1,"pageSize":20,"recordCount":3,"startIndex":0},"dataList":[{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"0","remark":"","unsubscribeDate":"","customer$$customer$$name":"","oid":"00000002000000030000F15E$$00000002000000010006D4A6","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 14:18:04.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009EF77","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-15","closeType":"1"},{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"0","remark":"","unsubscribeDate":"","customer$$customer$$name":"Test1","oid":"00000002000000030000F160$$00000002000000010006D7AA","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 16:01:32.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009FDCB","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-16","closeType":"1"},{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"","remark":"故意","unsubscribeDate":"","customer$$customer$$name":"","oid":"00000002000000030000F153$$00000002000000010006D250","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 12:13:46.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009ED16","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-17","closeType":"1"}]}
     * sessionID : null
     * persistence : false
     * status : 1
     */

    private ResultBean result;
    /**
     * Session text; may be null as in the sample envelope.
     */
    private String sessionID;
    private boolean persistence;
    /**
     * Int envelope status, 0 when never set.
     */
    private int status;

    /**
     * Returns the ResultBean by reference, or null before setResult.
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
     * Static nested holder; it declares dataList before page, the reverse of RoomListInfoBean's
     * order, which has no effect on how the accessors behave.
     */
    public static class ResultBean extends MyTag {
        /**
         * page : {"currentPage":1,"pageSize":20,"recordCount":3,"startIndex":0}
         * dataList : [{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"0","remark":"","unsubscribeDate":"","customer$$customer$$name":"","oid":"00000002000000030000F15E$$00000002000000010006D4A6","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 14:18:04.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009EF77","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-15","closeType":"1"},{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"0","remark":"","unsubscribeDate":"","customer$$customer$$name":"Test1","oid":"00000002000000030000F160$$00000002000000010006D7AA","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 16:01:32.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009FDCB","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-16","closeType":"1"},{"color":"FF:00:00","customer$$customer$$officeTel":"","arrangingHouses":"N","rowNumberFees":"","remark":"故意","unsubscribeDate":"","customer$$customer$$name":"","oid":"00000002000000030000F153$$00000002000000010006D250","status":"35","project$$simpleName":"","sales":"","queued":"0","voucherDate":"2017-12-17 12:13:46.0","gestorDate":"","actualNumber":"0","$entity$":"com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj","gestor":"","customer$$oid":"00000003000000010009ED16","unsubscribeAmount":"","paidAmount":"0","batchNumber":"","voucherID":"1-17","closeType":"1"}]
         */

        private List<RowNumberBean> dataList;
        /**
         * Page descriptor for the records in dataList; the two are set by separate calls and are
         * not checked against each other.
         */
        private PageBean page;

        /**
         * Returns the live record list, so changes through it reach this bean.
         */
        public List<RowNumberBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<RowNumberBean> dataList) {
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
     * One record in which every field is a String, even where values look numeric. Arithmetic
     * therefore needs parsing by the caller, and blank values must be handled first. For example,
     * rowNumberFees is "0" in one sample record and "" in another, and Integer.parseInt("") throws
     * NumberFormatException.
     */
    public static class RowNumberBean extends MyTag {
        /**
         * color : FF:00:00
         * customer$$customer$$officeTel :
         * arrangingHouses : N
         * rowNumberFees : 0
         * remark :
         * unsubscribeDate :
         * customer$$customer$$name :
         * oid : 00000002000000030000F15E$$00000002000000010006D4A6
         * status : 35
         * project$$simpleName :
         * sales :
         * queued : 0
         * voucherDate : 2017-12-17 14:18:04.0
         * gestorDate :
         * actualNumber : 0
         * $entity$ : com.ellelix.platform.base.module.ffgy.bean.SaleKhRowNumberObj
         * gestor :
         * customer$$oid : 00000003000000010009EF77
         * unsubscribeAmount :
         * paidAmount : 0
         * batchNumber :
         * voucherID : 1-15
         * closeType : 1
         */

        private String color;
        /**
         * A flattened key with two $$ separators kept as a single field; no nested customer object
         * is built.
         */
        private String customer$$customer$$officeTel;
        private String arrangingHouses;
        /**
         * Text such as "0" or ""; it is neither summed nor checked here.
         */
        private String rowNumberFees; //排号费
        private String remark;
        private String unsubscribeDate; //退号日期
        /**
         * Returned exactly as set, which can be an empty string rather than null.
         */
        private String customer$$customer$$name; //客户名称
        private String oid;
        /**
         * Record status text, separate from the int status of the envelope.
         */
        private String status;
        private String project$$simpleName;
        private String sales; //销售人员
        private String queued; //是否排队
        /**
         * Date text kept unparsed, so sorting records by it compares strings, not dates.
         */
        private String voucherDate; // 排号日期
        private String gestorDate;
        /**
         * Held as text, so leading zeros or non-digits survive untouched.
         */
        private String actualNumber;//号码
        private String gestor;
        /**
         * Flattened customer identifier, stored beside the flattened name and office telephone
         * fields of the same customer.
         */
        private String customer$$oid;
        private String unsubscribeAmount;
        private String paidAmount;
        private String batchNumber;
        /**
         * Opaque identifier string; never split or parsed in this class.
         */
        private String voucherID;
        /**
         * Code text with no mapping to meanings in this class.
         */
        private String closeType;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Accessor names repeat the field's $$ segments, so callers write
         * getCustomer$$customer$$officeTel().
         */
        public String getCustomer$$customer$$officeTel() {
            return customer$$customer$$officeTel;
        }

        public void setCustomer$$customer$$officeTel(String customer$$customer$$officeTel) {
            this.customer$$customer$$officeTel = customer$$customer$$officeTel;
        }

        public String getArrangingHouses() {
            return arrangingHouses;
        }

        public void setArrangingHouses(String arrangingHouses) {
            this.arrangingHouses = arrangingHouses;
        }

        public String getRowNumberFees() {
            return rowNumberFees;
        }

        public void setRowNumberFees(String rowNumberFees) {
            this.rowNumberFees = rowNumberFees;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getUnsubscribeDate() {
            return unsubscribeDate;
        }

        public void setUnsubscribeDate(String unsubscribeDate) {
            this.unsubscribeDate = unsubscribeDate;
        }

        public String getCustomer$$customer$$name() {
            return customer$$customer$$name;
        }

        public void setCustomer$$customer$$name(String customer$$customer$$name) {
            this.customer$$customer$$name = customer$$customer$$name;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getProject$$simpleName() {
            return project$$simpleName;
        }

        public void setProject$$simpleName(String project$$simpleName) {
            this.project$$simpleName = project$$simpleName;
        }

        public String getSales() {
            return sales;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public String getQueued() {
            return queued;
        }

        public void setQueued(String queued) {
            this.queued = queued;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getGestorDate() {
            return gestorDate;
        }

        public void setGestorDate(String gestorDate) {
            this.gestorDate = gestorDate;
        }

        public String getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(String actualNumber) {
            this.actualNumber = actualNumber;
        }

        public String getGestor() {
            return gestor;
        }

        public void setGestor(String gestor) {
            this.gestor = gestor;
        }

        /**
         * Returns the flattened customer id exactly as set.
         */
        public String getCustomer$$oid() {
            return customer$$oid;
        }

        public void setCustomer$$oid(String customer$$oid) {
            this.customer$$oid = customer$$oid;
        }

        public String getUnsubscribeAmount() {
            return unsubscribeAmount;
        }

        public void setUnsubscribeAmount(String unsubscribeAmount) {
            this.unsubscribeAmount = unsubscribeAmount;
        }

        public String getPaidAmount() {
            return paidAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public String getCloseType() {
            return closeType;
        }

        public void setCloseType(String closeType) {
            this.closeType = closeType;
        }
    }
}
