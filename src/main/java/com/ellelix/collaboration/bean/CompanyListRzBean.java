/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a list of ResultBean
 * rows, one per company, each with an amount, a company name and oid, and a rate. The result is a
 * bare list with no paging object. Every accessor stores or returns a field unchanged.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 首页 公司月度认筹金额 bean
 */

public class CompanyListRzBean extends MyTag {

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
     * One company row; every value is a string returned exactly as set.
     */
    public static class ResultBean extends MyTag {

        private String amount;
        private String comName;
        private String comOid;
        /**
         * Nothing here computes rate from amount or checks the two against each other; whatever
         * text was set is returned.
         */
        private String rate;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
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

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }
}
