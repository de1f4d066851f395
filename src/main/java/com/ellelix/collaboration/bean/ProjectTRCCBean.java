/*
 * Holds a reply whose result lists ResultBean rows next to sessionID, status and persistence. Each
 * row carries a project's oid and name with ten String figures covering profit, availability,
 * investment and its rate, retained and its rate, and signMoney, plus an image field. The
 * accessors only store and return fields, so the outer bean and its rows can be filled in any
 * order.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectTRCCBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until setResult runs; the list object given is kept, so later changes to it by the
     * caller are visible through getResult.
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
     * Every field is a String, so empty, null or non-numeric text passes through untouched and any
     * numeric use must parse first.
     */
    public static class ResultBean extends MyTag {
        private String afterTaxProfit;
        private String availability;
        private String imageProgressEeport;
        private String projectInvestment;
        /**
         * Each rate field sits beside the value it is named after but is set and read on its own;
         * nothing recomputes it when the value changes.
         */
        private String projectInvestmentRate;
        private String projectName;
        private String projectOid;
        private String retained;
        /**
         * retainedRate, like projectInvestmentRate, is never derived from retained here.
         */
        private String retainedRate;
        /**
         * Null until setSignMoney is called, like the other fields.
         */
        private String signMoney;

        public String getAfterTaxProfit() {
            return afterTaxProfit;
        }

        public String getAvailability() {
            return availability;
        }

        public String getImageProgressEeport() {
            return imageProgressEeport;
        }

        public String getProjectInvestment() {
            return projectInvestment;
        }

        public String getProjectInvestmentRate() {
            return projectInvestmentRate;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public String getRetained() {
            return retained;
        }

        public String getRetainedRate() {
            return retainedRate;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public void setAfterTaxProfit(String afterTaxProfit) {
            this.afterTaxProfit = afterTaxProfit;
        }

        public void setAvailability(String availability) {
            this.availability = availability;
        }

        public void setImageProgressEeport(String imageProgressEeport) {
            this.imageProgressEeport = imageProgressEeport;
        }

        public void setProjectInvestment(String projectInvestment) {
            this.projectInvestment = projectInvestment;
        }

        public void setProjectInvestmentRate(String projectInvestmentRate) {
            this.projectInvestmentRate = projectInvestmentRate;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }

        public void setRetained(String retained) {
            this.retained = retained;
        }

        public void setRetainedRate(String retainedRate) {
            this.retainedRate = retainedRate;
        }

        public void setSignMoney(String signMoney) {
            this.signMoney = signMoney;
        }
    }
}
