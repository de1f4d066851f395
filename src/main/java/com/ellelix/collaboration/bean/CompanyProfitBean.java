/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a list of ResultBean
 * rows, one per company, with its name, oid, completion rate and realized profit. The list has no
 * paging object around it. Every accessor stores or returns a field unchanged, and the figures
 * stay text.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * shouyefinanceCenterTop6      集团/公司 年度已实现利润
 */

public class CompanyProfitBean extends MyTag {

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
     * One company row; all four fields are strings, null until set.
     */
    public static class ResultBean extends MyTag {

        private String comName;
        private String comOid;
        /**
         * Stored separately from realizedProfit; nothing here computes one from the other, so a
         * caller must parse each string before any arithmetic.
         */
        private String completionRate;
        private String realizedProfit;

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

        public String getRealizedProfit() {
            return realizedProfit;
        }

        public void setRealizedProfit(String realizedProfit) {
            this.realizedProfit = realizedProfit;
        }
    }
}
