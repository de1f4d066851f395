/*
 * Holds one page of toilet equipment records as plain mutable data. A session ID, an int status
 * and a persistence flag wrap a ResultBean that pairs a PageBean with ToiletEquipmentBean rows.
 * Each row holds only a code, a name, an oid and an int rowindex, and getters return exactly what
 * the setters stored, with no copying or validation.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 厕所(公厕)设备 列表
 */

public class ToiletEquipmentListInfoBean extends MyTag {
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

    /**
     * Both fields are null until set, so a caller iterating getDataList must check for null first.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        private List<ToiletEquipmentBean> dataList;

        public List<ToiletEquipmentBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<ToiletEquipmentBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * Has the same shape as the code, name, oid and rowindex part of ToiletBean but is a separate
     * type, so one cannot be passed where the other is expected.
     */
    public static class ToiletEquipmentBean extends MyTag {
        private String code;
        private String name;
        private String oid;
        /**
         * Defaults to 0 when a row is built without calling setRowindex.
         */
        private int rowindex;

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
    }
}
