/*
 * Holds a paged list of MonitoringExecuteBean rows. The outer object carries an int status, a
 * persistence flag, a session ID and one ResultBean, and the ResultBean pairs a PageBean with the
 * row list. ResultBean is declared before the row class it lists, which Java allows, so the order
 * of the nested classes has no effect. Every accessor reads or writes one field with no
 * conversion.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MonitoringExecuteListBean extends MyTag {

    /**
     * Reads 0 until setStatus runs.
     */
    private int status;
    private boolean persistence;
    private String sessionID;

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
     * Null until setResult runs, so chained reads through getResult need a prior set.
     */
    private ResultBean result;

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Stored by reference and not copied; an empty or null list is kept as given.
         */
        private List<MonitoringExecuteBean> dataList;

        public List<MonitoringExecuteBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MonitoringExecuteBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * Nine String fields with no validation. monitoringDate is text, so any date ordering or range
     * check must be done by the caller after parsing.
     */
    public static class MonitoringExecuteBean extends MyTag {
        private String company;
        private String dutyDepart;
        private String location;
        private String monitoringDate;
        private String monitoringStaff;
        private String monitoringUnit;
        private String oid;
        private String remark;
        /**
         * A String status, separate from the outer int status, so a caller mapping one to the
         * other must convert.
         */
        private String status;

        public String getCompany() {
            return company;
        }

        public String getDutyDepart() {
            return dutyDepart;
        }

        public String getLocation() {
            return location;
        }

        public String getMonitoringDate() {
            return monitoringDate;
        }

        public String getMonitoringStaff() {
            return monitoringStaff;
        }

        public String getMonitoringUnit() {
            return monitoringUnit;
        }

        public String getOid() {
            return oid;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setDutyDepart(String dutyDepart) {
            this.dutyDepart = dutyDepart;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMonitoringDate(String monitoringDate) {
            this.monitoringDate = monitoringDate;
        }

        public void setMonitoringStaff(String monitoringStaff) {
            this.monitoringStaff = monitoringStaff;
        }

        public void setMonitoringUnit(String monitoringUnit) {
            this.monitoringUnit = monitoringUnit;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
