/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a list of ResultBean
 * rows, one per company, with several figures: after-tax profit, availability, project investment
 * and its rate, retained and its rate, and sign money. The list carries no paging object. Each
 * figure is a string stored as given, so no total or rate is worked out here. A caller that needs
 * numbers parses each field itself and must handle null for any value that was never set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * shouyefinanceCenterTop6  4    财务中心效益指标完成    收益/财务中心6大效益指标/效益指标完成情况
 */

public class CompanyTRCCBean extends MyTag {

    private boolean persistence;
    private List<ResultBean> result;
    private String sessionID;
    private int status;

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
     * One company row of nine string fields; every getter returns exactly what its setter stored.
     */
    public static class ResultBean extends MyTag {

        /**
         * Text, not a number; a negative or empty value passes through unchanged.
         */
        private String afterTaxProfit;
        private String availability;
        private String comName;
        private String comOid;
        private String projectInvestment;
        /**
         * Held apart from projectInvestment; nothing here checks that the rate agrees with the
         * amount.
         */
        private String projectInvestmentRate;
        private String retained;
        /**
         * Kept alongside retained in the same way; updating retained leaves this rate as it was.
         */
        private String retainedRate;
        private String signMoney;

        public String getAfterTaxProfit() {
            return afterTaxProfit;
        }

        public void setAfterTaxProfit(String afterTaxProfit) {
            this.afterTaxProfit = afterTaxProfit;
        }

        public String getAvailability() {
            return availability;
        }

        public void setAvailability(String availability) {
            this.availability = availability;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComOid() {
            return comOid;
        }

        public void setComOid(String comOid) {
            this.comOid = comOid;
        }

        public String getProjectInvestment() {
            return projectInvestment;
        }

        public void setProjectInvestment(String projectInvestment) {
            this.projectInvestment = projectInvestment;
        }

        public String getProjectInvestmentRate() {
            return projectInvestmentRate;
        }

        public void setProjectInvestmentRate(String projectInvestmentRate) {
            this.projectInvestmentRate = projectInvestmentRate;
        }

        public String getRetained() {
            return retained;
        }

        public void setRetained(String retained) {
            this.retained = retained;
        }

        public String getRetainedRate() {
            return retainedRate;
        }

        public void setRetainedRate(String retainedRate) {
            this.retainedRate = retainedRate;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public void setSignMoney(String signMoney) {
            this.signMoney = signMoney;
        }
    }
}
