/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a list of ResultBean
 * rows, one per company, with its name, oid, completion rate, planned node value and sctualNode
 * value. The result is a bare list without paging. All numbers stay strings, so a caller must
 * parse them before comparing or summing.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 首页集团/公司 年度 计划节点完成     projectCenterTop6
 */

public class CompanyProductBean extends MyTag {

    private boolean persistence;
    private List<ResultBean> result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * One company row of planned and completed figures, held as strings with no checks.
     */
    public static class ResultBean extends MyTag {

        private String comName;
        private String comOid;
        /**
         * Not derived from plannedNode or sctualNode here; it is returned exactly as set, so all
         * three can disagree.
         */
        private String completionRate;
        private String plannedNode;
        /**
         * Read through getSctualNode and set through setSctualNode.
         */
        private String sctualNode;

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

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getPlannedNode() {
            return plannedNode;
        }

        public void setPlannedNode(String plannedNode) {
            this.plannedNode = plannedNode;
        }

        public String getSctualNode() {
            return sctualNode;
        }

        public void setSctualNode(String sctualNode) {
            this.sctualNode = sctualNode;
        }
    }
}
