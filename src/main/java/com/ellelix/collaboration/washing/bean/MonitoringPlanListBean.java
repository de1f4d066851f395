/*
 * Holds one page of monitoring plan records as plain mutable data. The outer object carries a
 * session ID, an int status and a persistence flag next to a ResultBean, which pairs a PageBean
 * with the list of MonitoringPlanBean rows. Nothing is computed or validated, and every getter
 * returns exactly the reference or value last given to its setter, so a list handed in is shared,
 * not copied. Before any setter runs, result, sessionID and every row field are null, status is 0
 * and persistence is false, so readers must check result and dataList for null before walking the
 * rows.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MonitoringPlanListBean extends MyTag {
    /**
     * Stays null until setResult is called; getResult then hands back that same object.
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

    /**
     * Groups the page descriptor with the row list; both start null, and neither setter checks its
     * argument.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        private List<MonitoringPlanBean> dataList;

        public List<MonitoringPlanBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MonitoringPlanBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One monitoring plan row; all seven fields, including date, index and status, are kept as
     * strings, so any parsing or ordering is up to the caller.
     */
    public static class MonitoringPlanBean extends MyTag {
        private String content;
        private String date;
        private String index;
        private String monitoringClass;
        private String monitoringShift;
        private String oid;
        private String status;

        public String getContent() {
            return content;
        }

        public String getDate() {
            return date;
        }

        public String getIndex() {
            return index;
        }

        public String getMonitoringClass() {
            return monitoringClass;
        }

        public String getMonitoringShift() {
            return monitoringShift;
        }

        public String getOid() {
            return oid;
        }

        public String getStatus() {
            return status;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMonitoringClass(String monitoringClass) {
            this.monitoringClass = monitoringClass;
        }

        public void setMonitoringShift(String monitoringShift) {
            this.monitoringShift = monitoringShift;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
