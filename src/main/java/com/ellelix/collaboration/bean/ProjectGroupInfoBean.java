/*
 * Holds a reply listing project groups. The outer bean keeps sessionID, status and persistence
 * next to a list of ProjectGroup rows. Each row carries two counts, a company name, a project
 * string, a project name, a row index and two inspection dates. Setters store their argument and
 * getters return it, with no checks or derived values, so nothing depends on call order.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectGroupInfoBean extends MyTag {


    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * The list is kept by reference and reads as null, not empty, until setResult is called.
     */
    private List<ProjectGroup> result;

    public List<ProjectGroup> getResult() {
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

    public void setResult(List<ProjectGroup> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ProjectGroup extends MyTag {
        /**
         * allCount and finishedCount are independent ints; nothing here keeps finishedCount at or
         * below allCount or computes a ratio from them.
         */
        private int allCount;
        private String companyName;
        private int finishedCount;
        /**
         * Both inspection dates are plain Strings with no parsing, so the caller must do any
         * comparison of start against end.
         */
        private String inspectionEndDate;
        private String inspectionStartDate;
        private String project;
        private String projectName;
        /**
         * Defaults to 0, so an unset rowindex reads the same as an explicit 0.
         */
        private int rowindex;

        public int getAllCount() {
            return allCount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getFinishedCount() {
            return finishedCount;
        }

        public String getInspectionEndDate() {
            return inspectionEndDate;
        }

        public String getInspectionStartDate() {
            return inspectionStartDate;
        }

        public String getProject() {
            return project;
        }

        public String getProjectName() {
            return projectName;
        }

        public int getRowindex() {
            return rowindex;
        }

        public void setAllCount(int allCount) {
            this.allCount = allCount;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setFinishedCount(int finishedCount) {
            this.finishedCount = finishedCount;
        }

        public void setInspectionEndDate(String inspectionEndDate) {
            this.inspectionEndDate = inspectionEndDate;
        }

        public void setInspectionStartDate(String inspectionStartDate) {
            this.inspectionStartDate = inspectionStartDate;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }
    }
}
