/*
 * Holds a reply whose result lists ResultBean rows next to sessionID, status and persistence. Each
 * row has a project's oid and name with planned, actual, fee and payment amounts, their rates and
 * an image field, all as Strings. Setters store and getters return, with no checks or derived
 * values, so the rows can be filled in any order.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectXSQKBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until setResult is called; the caller's list is stored by reference and read back
     * unchanged.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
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

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * All ten fields are Strings, so sums or comparisons of the amounts need parsing, and null or
     * non-numeric text must be handled by the caller.
     */
    public static class ResultBean extends MyTag {
        private String actualAmount;
        /**
         * completionRate is stored as given; nothing here computes it from actualAmount and
         * plannedAmount.
         */
        private String completionRate;
        private String feeAmount;
        /**
         * feeRate and paymentRate are likewise independent of feeAmount and paymentAmount;
         * changing an amount leaves its rate as it was.
         */
        private String feeRate;
        private String imageProgressEeport;
        private String paymentAmount;
        private String paymentRate;
        /**
         * plannedAmount is text just like actualAmount, so any comparison between the two is up to
         * the caller after parsing.
         */
        private String plannedAmount;
        private String projectName;
        private String projectOid;

        public String getActualAmount() {
            return actualAmount;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public String getFeeAmount() {
            return feeAmount;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public String getImageProgressEeport() {
            return imageProgressEeport;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentRate() {
            return paymentRate;
        }

        public String getPlannedAmount() {
            return plannedAmount;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public void setActualAmount(String actualAmount) {
            this.actualAmount = actualAmount;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public void setFeeAmount(String feeAmount) {
            this.feeAmount = feeAmount;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public void setImageProgressEeport(String imageProgressEeport) {
            this.imageProgressEeport = imageProgressEeport;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentRate(String paymentRate) {
            this.paymentRate = paymentRate;
        }

        public void setPlannedAmount(String plannedAmount) {
            this.plannedAmount = plannedAmount;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }
    }
}
