/*
 * Plain data holder for a paged cost listing. The outer object carries a persistence flag, a
 * session ID, an int status and a ResultBean that pairs a PageBean with a list of DataListBean
 * rows. Row values, costs and dates included, are Strings passed through unchanged.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CostInfoBean extends MyTag {
    /**
     * Primitive flag, false until set.
     */
    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    /**
     * An int, so it reads 0 until setStatus is called and cannot mark an absent value apart from
     * 0.
     */
    private int status;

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

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Stored and returned by reference and null until set, so callers iterating it must check
         * for null first.
         */
        private List<DataListBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * The row's cost figures (occurredCost, realityCost, newCost, dynamicCost) and payment are
     * separate text fields; none is computed from another, so their consistency depends on whoever
     * fills them.
     */
    public static class DataListBean extends MyTag {
        private String oid;
        private String company;
        private String project;
        /**
         * Kept as text in whatever form was set; no date parsing happens here.
         */
        private String gatherDate;
        private String occurredCost;
        private String payment;
        private String realityCost;
        private String newCost;
        private String dynamicCost;
        /**
         * The row's own status is a String, unlike the outer int status, so the two cannot be
         * compared directly.
         */
        private String status;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getProject() {
            return project;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public String getGatherDate() {
            return gatherDate;
        }

        public void setGatherDate(String gatherDate) {
            this.gatherDate = gatherDate;
        }

        public String getOccurredCost() {
            return occurredCost;
        }

        public void setOccurredCost(String occurredCost) {
            this.occurredCost = occurredCost;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getRealityCost() {
            return realityCost;
        }

        public void setRealityCost(String realityCost) {
            this.realityCost = realityCost;
        }

        public String getNewCost() {
            return newCost;
        }

        public void setNewCost(String newCost) {
            this.newCost = newCost;
        }

        public String getDynamicCost() {
            return dynamicCost;
        }

        public void setDynamicCost(String dynamicCost) {
            this.dynamicCost = dynamicCost;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
