/*
 * Wraps a list of HistoryBean rows in the envelope used across this package: a persistence flag, a
 * session ID and an integer status beside the result. Each row pairs a customer name and id with a
 * sale-opportunity name and id, plus a trace date and a trace person, all held as strings.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CusHistoryInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * Null until setResult runs, so an unset list and an empty list are different states. The
     * getter hands back the same list object, so edits made through it change this bean.
     */
    private List<HistoryBean> result;

    public List<HistoryBean> getResult() {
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

    public void setResult(List<HistoryBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field is a String, including the date, so sorting rows by date needs parsing done
     * outside this class; any field never set reads as null.
     */
    public static class HistoryBean extends MyTag{

        private String cusName;
        private String cusOid;
        private String saleOppoName;
        private String saleOppoOid;
        private String traceDate;
        private String tracePeople;

        public String getCusName() {
            return cusName;
        }

        public String getCusOid() {
            return cusOid;
        }

        public String getSaleOppoName() {
            return saleOppoName;
        }

        public String getSaleOppoOid() {
            return saleOppoOid;
        }

        public String getTraceDate() {
            return traceDate;
        }

        public String getTracePeople() {
            return tracePeople;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        public void setCusOid(String cusOid) {
            this.cusOid = cusOid;
        }

        public void setSaleOppoName(String saleOppoName) {
            this.saleOppoName = saleOppoName;
        }

        public void setSaleOppoOid(String saleOppoOid) {
            this.saleOppoOid = saleOppoOid;
        }

        public void setTraceDate(String traceDate) {
            this.traceDate = traceDate;
        }

        public void setTracePeople(String tracePeople) {
            this.tracePeople = tracePeople;
        }
    }

}
