/*
 * Holds a reply whose result is a list of ResultBean rows. Each row gives a project's name and oid
 * with value figures and an image field, all as Strings. The outer bean adds sessionID, status and
 * persistence, and every accessor only stores or returns its field.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectHZBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until setResult runs; the list passed in is kept as the same object.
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
     * Every field is a String, including the value and percentage figures, so any arithmetic needs
     * the caller to parse them and to handle null or non-numeric text.
     */
    public static class ResultBean extends MyTag {
        private String addValue;
        /**
         * Nothing links addValuePercentage to addValue or cumulativeValue; each is stored exactly
         * as set.
         */
        private String addValuePercentage;
        private String cumulativeValue;
        private String imageProgressEeport;
        private String projectName;
        private String projectOid;

        public String getAddValue() {
            return addValue;
        }

        public String getAddValuePercentage() {
            return addValuePercentage;
        }

        public String getCumulativeValue() {
            return cumulativeValue;
        }

        public String getImageProgressEeport() {
            return imageProgressEeport;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public void setAddValue(String addValue) {
            this.addValue = addValue;
        }

        public void setAddValuePercentage(String addValuePercentage) {
            this.addValuePercentage = addValuePercentage;
        }

        public void setCumulativeValue(String cumulativeValue) {
            this.cumulativeValue = cumulativeValue;
        }

        public void setImageProgressEeport(String imageProgressEeport) {
            this.imageProgressEeport = imageProgressEeport;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }
    }
}
