/*
 * Holds a paged server response of equipment faults: an envelope with a session id, an int status
 * and a persistence flag, whose result carries a PageBean and the faults for that page. Each
 * EquipmentFaultBean is a plain record of code, name, oid, unit and row index with no logic of its
 * own.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 设备故障 分页
 */
public class EquipmentFaultListInfoBean extends MyTag {

    /**
     * Null until set; the page and its faults are both reached through it.
     */
    private ResultBean result;
    private String sessionID;
    private int status;
    private boolean persistence;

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

        /**
         * Paging details are kept apart from dataList, so the list holds only the faults of the
         * current page.
         */
        private PageBean page;
        private List<EquipmentFaultBean> dataList;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<EquipmentFaultBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<EquipmentFaultBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * 设备故障
     */
    public static class EquipmentFaultBean extends MyTag {

        private String code;
        private String name;
        private String oid;
        /**
         * The only int field of the record; it reads 0 when never set.
         */
        private int rowindex;
        private String unit;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public int getRowindex() {
            return rowindex;
        }

        public String getUnit() {
            return unit;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
