/*
 * Holds the home page sales summary under the usual envelope. Its result nests a ResultBean that
 * mixes String fields (rate text plus finish and plan figures) with two double rates and a list of
 * KeyValueBean entries. Accessors do no conversion or rounding, so a stored rate such as
 * 34.259999999999998 needs formatting by the caller before display.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 首页信息
 */
public class SaleHomeDataBean extends MyTag {


    /**
     * result : {"rateValue":"1%","saleDate":[{"key":"总目标","value":"40套"},{"key":"剩余目标","value":"23套"}],"completionRate":1.43,"paymentFinish":"34.26","paymentPlan":"10000000","salePlan":"70","paymentRate":34.259999999999998,"saleFinish":0}
     * sessionID :
     * persistence : false
     * status : 1
     */

    private ResultBean result;
    private String sessionID;
    private boolean persistence;
    /**
     * Int status defaulting to 0 until set.
     */
    private int status;

    /**
     * Returns null until setResult runs.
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
     * Static nested result holder with no paging data.
     */
    public static class ResultBean extends MyTag {
        /**
         * rateValue : 1%
         * saleDate : [{"key":"总目标","value":"40套"},{"key":"剩余目标","value":"23套"}]
         * completionRate : 1.43
         * paymentFinish : 34.26
         * paymentPlan : 10000000
         * salePlan : 70
         * paymentRate : 34.259999999999998
         * saleFinish : 0.0
         */
        /**
         * 回款
         */
        private String rateValue;
        /**
         * Key/value entries in list order; there is no lookup by key, so a caller finds an entry
         * by scanning the list.
         */
        private List<KeyValueBean> saleDate;
        /**
         * Primitive double defaulting to 0.0 when never set, which reads the same as a real zero
         * rate.
         */
        private double completionRate;
        /**
         * Text, not a number; parse before comparing it with paymentPlan.
         */
        private String paymentFinish;
        private String paymentPlan;
        /**
         * Plan figure as text, stored apart from saleFinish with no check between them.
         */
        private String salePlan;
        /**
         * Double kept at full binary precision; round only when displaying.
         */
        private double paymentRate;
        /**
         * Text rather than a double, unlike completionRate, so arithmetic needs parsing first.
         */
        private String saleFinish;

        public String getRateValue() {
            return rateValue;
        }

        public void setRateValue(String rateValue) {
            this.rateValue = rateValue;
        }

        public List<KeyValueBean> getSaleDate() {
            return saleDate;
        }

        public void setSaleDate(List<KeyValueBean> saleDate) {
            this.saleDate = saleDate;
        }

        public double getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(double completionRate) {
            this.completionRate = completionRate;
        }

        public String getPaymentFinish() {
            return paymentFinish;
        }

        public void setPaymentFinish(String paymentFinish) {
            this.paymentFinish = paymentFinish;
        }

        public String getPaymentPlan() {
            return paymentPlan;
        }

        public void setPaymentPlan(String paymentPlan) {
            this.paymentPlan = paymentPlan;
        }

        public String getSalePlan() {
            return salePlan;
        }

        public void setSalePlan(String salePlan) {
            this.salePlan = salePlan;
        }

        public double getPaymentRate() {
            return paymentRate;
        }

        public void setPaymentRate(double paymentRate) {
            this.paymentRate = paymentRate;
        }

        public String getSaleFinish() {
            return saleFinish;
        }

        public void setSaleFinish(String saleFinish) {
            this.saleFinish = saleFinish;
        }

    }
}
