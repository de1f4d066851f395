/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a list of ResultBean
 * rows, one per company, with an added value, its percentage, a cumulative value and the company's
 * name and oid. The list has no paging object. All figures are strings returned exactly as stored.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 首页
 *
 */

public class CompanyValueBean extends MyTag {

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
     * One company row; five string fields, each null until its setter runs.
     */
    public static class ResultBean extends MyTag {

        private String addValue;
        /**
         * Not computed from addValue and cumulativeValue here; the three are independent, so a
         * caller needing a consistent percentage must derive it after parsing them.
         */
        private String addValuePercentage;
        private String comName;
        private String comOid;
        private String cumulativeValue;

        public String getAddValue() {
            return addValue;
        }

        public void setAddValue(String addValue) {
            this.addValue = addValue;
        }

        public String getAddValuePercentage() {
            return addValuePercentage;
        }

        public void setAddValuePercentage(String addValuePercentage) {
            this.addValuePercentage = addValuePercentage;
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

        public String getCumulativeValue() {
            return cumulativeValue;
        }

        public void setCumulativeValue(String cumulativeValue) {
            this.cumulativeValue = cumulativeValue;
        }
    }
}
