/*
 * Holds a wrapper of a persistence flag, a session ID, an int status and a ResultBean that nests
 * one page of DataListBean rows with a PageBean. Each row can carry its own list of MediaLineVO
 * entries, so a caller reaches a media line by walking result, then dataList, then
 * advertisingMediaLine. The accessors only store and return fields, except that MediaLineVO's
 * getName reads its line name. Nothing is checked, so any level of that path is null if it was
 * never set, and status is 0 and persistence false until assigned.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 基础信息bean
 */

public class BaseDataInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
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

    /**
     * Pairs the row list with its PageBean; the two are independent fields, and setting one never
     * touches the other.
     */
    public static class ResultBean extends MyTag {
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        private PageBean page;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

    /**
     * One row: it inherits its oid and name from BaseVO and adds a code, a customer level
     * category, a status string and a list of media lines.
     */
    public static class DataListBean extends BaseVO {
        public DataListBean() {
        }

        /**
         * Passes both values straight to BaseVO's constructor; the no-arg constructor above leaves
         * every field null.
         */
        public DataListBean(String oid, String name) {
            super(oid, name);
        }

        private List<MediaLineVO> advertisingMediaLine;
        private String code;
        private String customerLevelCategory;
        private String getOpportunityType;
        /**
         * A String here, unlike the int status on the outer wrapper, so the two are never compared
         * directly.
         */
        private String status;

        public List<MediaLineVO> getAdvertisingMediaLine() {
            return advertisingMediaLine;
        }

        public void setAdvertisingMediaLine(List<MediaLineVO> advertisingMediaLine) {
            this.advertisingMediaLine = advertisingMediaLine;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getCustomerLevelCategory() {
            return customerLevelCategory;
        }

        public void setCustomerLevelCategory(String customerLevelCategory) {
            this.customerLevelCategory = customerLevelCategory;
        }

        public String getGetOpportunityType() {
            return getOpportunityType;
        }

        public void setGetOpportunityType(String getOpportunityType) {
            this.getOpportunityType = getOpportunityType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Adds a line code and a line name on top of BaseVO, and ties getName to the line name.
     */
    public static class MediaLineVO extends BaseVO{

        /**
         * Returns lineName instead of BaseVO's own name, so code that calls getName on a BaseVO
         * gets the line name for this type, e.g. lineName "A" gives "A".
         */
        @Override
        public String getName() {
            return getLineName();
        }

        public String getLineCode() {
            return lineCode;
        }

        public void setLineCode(String lineCode) {
            this.lineCode = lineCode;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        private String lineCode;
        private String lineName;


    }
}
