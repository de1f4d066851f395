/*
 * Holds one page of repair history statistics as plain mutable data with no logic. The outer bean
 * keeps a session ID, a persistence flag and a status, plus a ResultBean that pairs the
 * RepairHistoryBean rows with a PageBean. Each getter returns the value or reference its setter
 * last stored, and nulls pass through unchanged.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class RepairHistoryListBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    /**
     * Unlike the other list beans in this package, status here is a String, so code that compares
     * it with the int status of those beans must convert it first; it is null until set.
     */
    private String status;
    private boolean persistence;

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

    /**
     * Both dataList and page start null and are stored as given, without copying or checks.
     */
    public static class ResultBean extends MyTag {
        private List<RepairHistoryBean> dataList;
        private PageBean page;

        public List<RepairHistoryBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<RepairHistoryBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One statistics row; every count and rate, including sum, replace, noReplace, rate and
     * replaceRate, is held as a string. Any arithmetic or formatting must be done by the caller
     * after parsing, and a null or non-numeric value is not caught here.
     */
    public static class RepairHistoryBean extends MyTag {
        private String name;
        private String noReplace;
        private String oid;
        private String rate;
        private String replace;
        private String replaceRate;
        /**
         * rowindex is a String here, whereas the toilet, equipment and training row beans keep
         * rowindex as an int.
         */
        private String rowindex;
        private String sum;

        public String getName() {
            return name;
        }

        public String getNoReplace() {
            return noReplace;
        }

        public String getOid() {
            return oid;
        }

        public String getRate() {
            return rate;
        }

        public String getReplace() {
            return replace;
        }

        public String getReplaceRate() {
            return replaceRate;
        }

        public String getRowindex() {
            return rowindex;
        }

        public String getSum() {
            return sum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNoReplace(String noReplace) {
            this.noReplace = noReplace;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setReplace(String replace) {
            this.replace = replace;
        }

        public void setReplaceRate(String replaceRate) {
            this.replaceRate = replaceRate;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
