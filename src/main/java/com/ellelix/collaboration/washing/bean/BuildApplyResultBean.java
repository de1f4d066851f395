/*
 * Holds a server response for a construction application: an envelope with a session id, an int
 * status and a persistence flag, whose result wraps a single BuildApplyBean under valueObject. The
 * classes only store values through getters and setters; nothing here parses, validates or
 * converts them, so date and status fields keep exactly the strings or ints that were set.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

/**
 * Top-level envelope; its fields stay at Java defaults (null, 0, false) until set.
 */
public class BuildApplyResultBean extends MyTag {

    /**
     * Callers reach the application data through getResult().getValueObject(), and either step can
     * return null if it was never set.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * A separate int field, not linked to the String status held in BuildApplyBean.
     */
    private int status;
    /**
     * Defaults to false when never set.
     */
    private boolean persistence;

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
     * The only layer between the envelope and the application record; it holds nothing but
     * valueObject.
     */
    public static class ResultBean extends MyTag {

        private BuildApplyBean valueObject;

        public BuildApplyBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(BuildApplyBean valueObject) {
            this.valueObject = valueObject;
        }
    }

    /**
     * Flat record of one construction application. Every field is a String, so the plan dates and
     * voucher date keep whatever format they were set with, and no field is required or checked
     * here.
     */
    public static class BuildApplyBean extends MyTag {

        private String appPersonPhone;
        private String buildCompany;
        private String chargeModular;
        private String company;
        private String constructCompany;
        private String constructContent;
        private String constructPlace;
        private String constructRemark;
        private String constructionRegister;
        private String oid;
        private String planEndDate;
        private String planStartDate;
        private String projectAppPerson;
        private String projectName;
        /**
         * Stored as a String and independent of the envelope's int status.
         */
        private String status;
        private String voucherDate;
        /**
         * Kept as an opaque String like the other fields.
         */
        private String voucherID;

        public String getAppPersonPhone() {
            return appPersonPhone;
        }

        public String getBuildCompany() {
            return buildCompany;
        }

        public String getChargeModular() {
            return chargeModular;
        }

        public String getCompany() {
            return company;
        }

        public String getConstructCompany() {
            return constructCompany;
        }

        public String getConstructContent() {
            return constructContent;
        }

        public String getConstructPlace() {
            return constructPlace;
        }

        public String getConstructRemark() {
            return constructRemark;
        }

        public String getConstructionRegister() {
            return constructionRegister;
        }

        public String getOid() {
            return oid;
        }

        public String getPlanEndDate() {
            return planEndDate;
        }

        public String getPlanStartDate() {
            return planStartDate;
        }

        public String getProjectAppPerson() {
            return projectAppPerson;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getStatus() {
            return status;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setAppPersonPhone(String appPersonPhone) {
            this.appPersonPhone = appPersonPhone;
        }

        public void setBuildCompany(String buildCompany) {
            this.buildCompany = buildCompany;
        }

        public void setChargeModular(String chargeModular) {
            this.chargeModular = chargeModular;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setConstructCompany(String constructCompany) {
            this.constructCompany = constructCompany;
        }

        public void setConstructContent(String constructContent) {
            this.constructContent = constructContent;
        }

        public void setConstructPlace(String constructPlace) {
            this.constructPlace = constructPlace;
        }

        public void setConstructRemark(String constructRemark) {
            this.constructRemark = constructRemark;
        }

        public void setConstructionRegister(String constructionRegister) {
            this.constructionRegister = constructionRegister;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPlanEndDate(String planEndDate) {
            this.planEndDate = planEndDate;
        }

        public void setPlanStartDate(String planStartDate) {
            this.planStartDate = planStartDate;
        }

        public void setProjectAppPerson(String projectAppPerson) {
            this.projectAppPerson = projectAppPerson;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }
    }
}
