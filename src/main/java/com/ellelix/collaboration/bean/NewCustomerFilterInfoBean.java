/*
 * Holds a status, a session id and a persistence flag around one result object. That result lists
 * level entries and sales groups. Each sales group carries a group code and name, an int leader
 * value and its own list of BaseVO members. Every class here only gets and sets fields, keeps
 * lists by reference and extends MyTag.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class NewCustomerFilterInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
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
     * Uses the LevelBean type from the same package; both lists are null until their setters run.
     */
    public static class ResultBean extends MyTag{
        private List<LevelBean> level;
        private List<SalesBean> sales;

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        public List<SalesBean> getSales() {
            return sales;
        }

        public void setSales(List<SalesBean> sales) {
            this.sales = sales;
        }

    }

    /**
     * Its field named sales holds BaseVO items, not SalesBean items, so members sit one level
     * deeper than the groups: result.sales[i].sales[j].
     */
    public static class SalesBean extends MyTag{

        private String saleGroup;
        private String saleGroupName;
        /**
         * Kept as a plain int; no range is checked, and it reads 0 when never set.
         */
        private int leader;
        private List<BaseVO> sales;

        public String getSaleGroup() {
            return saleGroup;
        }

        public void setSaleGroup(String saleGroup) {
            this.saleGroup = saleGroup;
        }

        public String getSaleGroupName() {
            return saleGroupName;
        }

        public void setSaleGroupName(String saleGroupName) {
            this.saleGroupName = saleGroupName;
        }

        public int getLeader() {
            return leader;
        }

        public void setLeader(int leader) {
            this.leader = leader;
        }

        public List<BaseVO> getSales() {
            return sales;
        }

        public void setSales(List<BaseVO> sales) {
            this.sales = sales;
        }
    }

}
