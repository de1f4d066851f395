/*
 * Holds a single, unpaged result of three text values (fees, queued and actual number) under the
 * usual envelope. Unlike most sibling beans, status here is a String, so callers compare it with
 * equals rather than ==.
 */
package com.ellelix.collaboration.bean;

/**
 * 费用确认
 */
public class RowNumberResultBean extends MyTag {

    /**
     * result : {"rowNumberFees":"0","queued":"0","actualNumber":"0"}
     * sessionID : null
     * persistence : false
     * status : 1
     */

    private ResultBean result;
    private String sessionID;
    private boolean persistence;
    /**
     * String rather than int: code moved between this bean and an int-status bean must convert,
     * since "1" and 1 do not compare equal.
     */
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getStatus() {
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

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Flat static holder with three String fields and no paging; values such as "0" stay text.
     */
    public static class ResultBean extends MyTag {
        /**
         * rowNumberFees : 0
         * queued : 0
         * actualNumber : 0
         */

        private String rowNumberFees;//排号费
        private String queued;//排队号
        private String actualNumber;//实际号

        public String getRowNumberFees() {
            return rowNumberFees;
        }

        public void setRowNumberFees(String rowNumberFees) {
            this.rowNumberFees = rowNumberFees;
        }

        public String getQueued() {
            return queued;
        }

        public void setQueued(String queued) {
            this.queued = queued;
        }

        public String getActualNumber() {
            return actualNumber;
        }

        public void setActualNumber(String actualNumber) {
            this.actualNumber = actualNumber;
        }
    }
}
