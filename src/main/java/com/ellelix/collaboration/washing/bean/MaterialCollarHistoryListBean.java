/*
 * Carries a list of MaterialCollarHistoryBean rows, each a name, unit and several counts held as
 * text, under a ResultBean that has no paging. The outer holder keeps status, persistence and
 * session ID beside the result. Getters return what the setters stored, with no validation or
 * copying.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class MaterialCollarHistoryListBean extends MyTag {
    /**
     * A String here, where the sibling holders use int, so code moving status between these
     * classes must convert it. It reads null until set.
     */
    private String status;
    private boolean persistence;
    private String sessionID;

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

    private ResultBean result;

    /**
     * Each count field is text and nothing here parses it, so a value that is not a number is kept
     * as is and only fails where a caller converts it.
     */
    public static class MaterialCollarHistoryBean extends MyTag {
        private String count;
        private String monthCount;
        private String name;
        private String oid;
        private String unit;
        private String weekCount;
        private String yearCount;

        public String getCount() {
            return count;
        }

        public String getMonthCount() {
            return monthCount;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getUnit() {
            return unit;
        }

        public String getWeekCount() {
            return weekCount;
        }

        public String getYearCount() {
            return yearCount;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setMonthCount(String monthCount) {
            this.monthCount = monthCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setWeekCount(String weekCount) {
            this.weekCount = weekCount;
        }

        public void setYearCount(String yearCount) {
            this.yearCount = yearCount;
        }
    }

    /**
     * Holds only the row list and no PageBean, so there is no page data to read from this result.
     */
    public static class ResultBean extends MyTag {
        /**
         * Kept by reference and null until setDataList runs.
         */
        private List<MaterialCollarHistoryBean> dataList;

        public List<MaterialCollarHistoryBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<MaterialCollarHistoryBean> dataList) {
            this.dataList = dataList;
        }
    }
}
