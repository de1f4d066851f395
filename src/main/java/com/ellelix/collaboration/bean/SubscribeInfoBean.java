/*
 * Holds a paged list response: the usual envelope of session id, integer status and persistence
 * flag, with a result that pairs a PageBean with a list of SubscribeBean rows. Each row is a flat
 * set of strings covering identifiers, dates, amounts, status and contact details, with getters
 * and setters that return and store them unchanged. All classes extend MyTag and contain no logic.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SubscribeInfoBean extends MyTag{

    private String sessionID;
    private int status;
    private boolean persistence;
    private ResultBean result;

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

    /**
     * page and dataList are independent fields; nothing here keeps the list size in step with the
     * page data.
     */
    public static class ResultBean extends MyTag{

        private PageBean page;
        private List<SubscribeBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<SubscribeBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<SubscribeBean> dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * Nested directly in SubscribeInfoBean, not in ResultBean, though ResultBean's dataList is the
     * only shown place that holds it.
     */
    public static class SubscribeBean extends MyTag{

        private String oid;
        private String project;
        /**
         * voucherDate is raw text; no date parsing happens here.
         */
        private String voucherDate;
        /**
         * The $$ in this and the customer fields is made of ordinary Java identifier characters,
         * so these are single flat fields. The accessor names repeat the sequence exactly and must
         * stay matched to the field names.
         */
        private String room$$name;
        private String saleGroupDesc;
        /**
         * The amount is kept as raw text, with no number formatting applied on read.
         */
        private String subscribeAmount;
        /**
         * Row status is a String, while the envelope status above is an int.
         */
        private String status;
        private String paymentMode;
        private String salesDesc;
        private String saleOpporunity$$customer$$name;
        private String saleOpporunity$$customer$$officeTel;
        private String voucherID;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public String getRoom$$name() {
            return room$$name;
        }

        public void setRoom$$name(String room$$name) {
            this.room$$name = room$$name;
        }

        public String getSaleGroupDesc() {
            return saleGroupDesc;
        }

        public void setSaleGroupDesc(String saleGroupDesc) {
            this.saleGroupDesc = saleGroupDesc;
        }

        public String getSubscribeAmount() {
            return subscribeAmount;
        }

        public void setSubscribeAmount(String subscribeAmount) {
            this.subscribeAmount = subscribeAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPaymentMode() {
            return paymentMode;
        }

        public void setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
        }

        public String getSalesDesc() {
            return salesDesc;
        }

        public void setSalesDesc(String salesDesc) {
            this.salesDesc = salesDesc;
        }

        public String getSaleOpporunity$$customer$$name() {
            return saleOpporunity$$customer$$name;
        }

        public void setSaleOpporunity$$customer$$name(String saleOpporunity$$customer$$name) {
            this.saleOpporunity$$customer$$name = saleOpporunity$$customer$$name;
        }

        public String getSaleOpporunity$$customer$$officeTel() {
            return saleOpporunity$$customer$$officeTel;
        }

        public void setSaleOpporunity$$customer$$officeTel(String saleOpporunity$$customer$$officeTel) {
            this.saleOpporunity$$customer$$officeTel = saleOpporunity$$customer$$officeTel;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }
    }
}
