/*
 * Holds a reply whose result lists ResultBean rows alongside sessionID, status and persistence.
 * Each row has a project's oid and name, amount, planAmount, rate and an image field, all as
 * Strings. Every setter stores its argument and every getter returns it.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectRZListBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until setResult is called; the caller's list is stored as is.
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
     * Amounts are kept as text, so comparing amount against planAmount needs parsing by the
     * caller.
     */
    public static class ResultBean extends MyTag{
        private String amount;
        private String imageProgressEeport;
        private String planAmount;
        private String projectName;
        private String projectOid;
        /**
         * Stored on its own; rate is not computed from amount and planAmount here.
         */
        private String rate;

        public String getAmount() {
            return amount;
        }

        public String getImageProgressEeport() {
            return imageProgressEeport;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public String getRate() {
            return rate;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setImageProgressEeport(String imageProgressEeport) {
            this.imageProgressEeport = imageProgressEeport;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
