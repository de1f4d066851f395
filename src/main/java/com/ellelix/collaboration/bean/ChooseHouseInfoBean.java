/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a ResultBean that carries
 * one page of ChooseHouseBean records with a PageBean. Each record is a flat set of strings, so
 * every date, amount and reference is kept as text and must be converted by the caller before any
 * arithmetic or date comparison. The accessors only store and return fields. The record's own
 * status is a String, separate from the wrapper's int status.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 选房信息bean
 */

public class ChooseHouseInfoBean extends MyTag {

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
     * Pairs the record list with its PageBean; the list and the page are set separately and may
     * disagree if only one is updated.
     */
    public static class ResultBean extends MyTag {

        private List<ChooseHouseBean> dataList;

        public List<ChooseHouseBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<ChooseHouseBean> dataList) {
            this.dataList = dataList;
        }

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

    /**
     * One record, held entirely as strings; no field is derived from another, and every getter
     * returns exactly what the matching setter last stored, or null.
     */
    public static class ChooseHouseBean extends MyTag {

        /**
         * cancelDate, invalidTime and voucherDate stay raw text with no format check, so ordering
         * them needs parsing first.
         */
        private String cancelDate;
        private String cancelPerson;
        private String color;
        private String customerName;
        private String invalidTime;
        private String officeTel;
        private String oid;
        private String room;
        /**
         * room and room$$oid are independent fields; setting one leaves the other unchanged, so
         * both must be assigned to keep them consistent.
         */
        private String room$$oid;
        private String rowNumber$$oid;
        private String saleOpporunity$$oid;
        /**
         * Kept as text; a value such as "1500.00" stays a string until a caller converts it, and
         * an unset value reads null rather than zero.
         */
        private String shouldReceivedMoney;
        /**
         * A String, distinct from the wrapper's int status; the two are never linked here.
         */
        private String status;
        private String voucherDate;

        public String getCancelDate() {
            return cancelDate;
        }

        public void setCancelDate(String cancelDate) {
            this.cancelDate = cancelDate;
        }

        public String getCancelPerson() {
            return cancelPerson;
        }

        public void setCancelPerson(String cancelPerson) {
            this.cancelPerson = cancelPerson;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public String getOfficeTel() {
            return officeTel;
        }

        public void setOfficeTel(String officeTel) {
            this.officeTel = officeTel;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getRoom$$oid() {
            return room$$oid;
        }

        public void setRoom$$oid(String room$$oid) {
            this.room$$oid = room$$oid;
        }

        public String getRowNumber$$oid() {
            return rowNumber$$oid;
        }

        public void setRowNumber$$oid(String rowNumber$$oid) {
            this.rowNumber$$oid = rowNumber$$oid;
        }

        public String getSaleOpporunity$$oid() {
            return saleOpporunity$$oid;
        }

        public void setSaleOpporunity$$oid(String saleOpporunity$$oid) {
            this.saleOpporunity$$oid = saleOpporunity$$oid;
        }

        public String getShouldReceivedMoney() {
            return shouldReceivedMoney;
        }

        public void setShouldReceivedMoney(String shouldReceivedMoney) {
            this.shouldReceivedMoney = shouldReceivedMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }


    }
}
