/*
 * Plain data holder shaped like the contract listing but with a smaller row type. An outer object
 * carries a persistence flag, a session ID, a status string and a ResultBean that pairs a PageBean
 * with a list of CostBean rows. All row values are Strings passed through the setters and getters
 * unchanged, with no validation or copying.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CostCostInfoBean extends MyTag {
    /**
     * Reads false until set and is never null.
     */
    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    /**
     * Status is a String in this holder, while CostInfoBean uses an int, so the values cannot be
     * swapped without conversion.
     */
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getStatus() {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Stored and returned by reference: the list handed to setDataList is the one getDataList
         * gives back, and it is null until set.
         */
        private List<CostBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<CostBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<CostBean> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * Each row keeps amounts, dates and identifiers as raw text; applyAmount and payAmount are
     * independent fields, and neither is checked against or derived from the other.
     */
    public static class CostBean extends MyTag {
        /**
         * String row index, so text ordering applies: "10" sorts before "2".
         */
        private String rowindex;
        private String oid;
        private String name;
        private String code;
        /**
         * Date kept in whatever textual form the setter received.
         */
        private String date;
        private String applyDept;
        private String applyMan;
        private String applyAmount;
        private String payAmount;

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getApplyDept() {
            return applyDept;
        }

        public void setApplyDept(String applyDept) {
            this.applyDept = applyDept;
        }

        public String getApplyMan() {
            return applyMan;
        }

        public void setApplyMan(String applyMan) {
            this.applyMan = applyMan;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }
    }
}
