/*
 * Holds a reply whose result lists ResultBean rows, all of String fields. Each row has a project's
 * oid and name, a comOid, plannedNode and sctualNode, a completion rate and an image field. The
 * outer bean adds sessionID, status and persistence, and no method computes or validates anything.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectProductBean extends MyTag {

    private String sessionID;
    private int status;
    private boolean persistence;
    /**
     * Null until setResult is called; the caller's list is kept by reference.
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

    public static class ResultBean extends MyTag{
        private String comOid;
        /**
         * completionRate is text that nothing here derives from plannedNode or sctualNode, so it
         * can disagree with them.
         */
        private String completionRate;
        private String imageProgressEeport;
        private String plannedNode;
        private String projectName;
        private String projectOid;
        /**
         * The getter and setter use this same spelling, getSctualNode and setSctualNode, so the
         * bean property is sctualNode.
         */
        private String sctualNode;

        public String getComOid() {
            return comOid;
        }

        public String getCompletionRate() {
            return completionRate;
        }

        public String getImageProgressEeport() {
            return imageProgressEeport;
        }

        public String getPlannedNode() {
            return plannedNode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public String getSctualNode() {
            return sctualNode;
        }

        public void setComOid(String comOid) {
            this.comOid = comOid;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public void setImageProgressEeport(String imageProgressEeport) {
            this.imageProgressEeport = imageProgressEeport;
        }

        public void setPlannedNode(String plannedNode) {
            this.plannedNode = plannedNode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }

        public void setSctualNode(String sctualNode) {
            this.sctualNode = sctualNode;
        }
    }
}
