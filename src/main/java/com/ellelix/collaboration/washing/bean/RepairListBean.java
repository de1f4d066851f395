/*
 * Holds one page of repair records as mutable data, wrapping a session ID, an int status and a
 * persistence flag around a ResultBean that pairs a PageBean with the RepairBean rows. RepairBean
 * differs from the other row beans in this package: it extends BfpValueObject instead of MyTag,
 * and it overrides getName to build a display label from three of its fields, which is the only
 * computed value in the file. Every other getter returns whatever its setter stored, and every
 * field starts null (status 0, persistence false) until set.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.BfpValueObject;
import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 异常模块   异常列表bean
 */

public class RepairListBean extends MyTag {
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
     * Both page and dataList start null; setDataList keeps the given list itself, so later changes
     * to that list show through getDataList.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        private List<RepairBean> dataList;

        public List<RepairBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<RepairBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One repair record; the toilet, repair area, device and failure fields each have a matching
     * Oid field, and the times, images and statuses are all strings with no parsing or checks.
     */
    public static class RepairBean extends BfpValueObject {
        private String delayReason;
        private String position;
        private String repairArea;
        private String repairAreaOid;
        private String repairDevice;
        private String repairDeviceOid;
        private String repairFailure;
        private String repairFailureOid;
        /**
         * repairFinishTime, repairedTime and reportTime are stored as text, so comparing or
         * sorting them needs parsing by the caller.
         */
        private String repairFinishTime;
        private String repairImage;
        private String repairStatus;
        private String repairUnit;
        private String repairedMan;
        private String repairedTime;
        private String reportTime;
        /**
         * status and statusId are separate strings, and setting one never changes the other;
         * repairStatus is a third, independent field.
         */
        private String status;
        private String statusId;
        /**
         * toilet is both a stored field and the first part of getName, so changing it through
         * setToilet also changes the label.
         */
        private String toilet;
        private String toiletImage;
        private String toiletOid;

        public String getDelayReason() {
            return delayReason;
        }

        /**
         * Builds the label from toilet, repairFailure and repairStatus, with two tab characters
         * between each pair, instead of returning a stored name. For example, toilet A1, failure
         * Leak and status Done give A1, two tabs, Leak, two tabs, Done. String concatenation turns
         * a null field into the text null, so an unset toilet gives null, two tabs, Leak, two
         * tabs, Done instead of throwing. Nothing is cached, so the label follows setToilet,
         * setRepairFailure and setRepairStatus on every call, and code that reads the name through
         * a BfpValueObject reference gets this joined label.
         */
        @Override
        public String getName() {
            return toilet + "\t\t" + repairFailure + "\t\t" + repairStatus;
        }

        public String getPosition() {
            return position;
        }

        public String getRepairArea() {
            return repairArea;
        }

        public String getRepairAreaOid() {
            return repairAreaOid;
        }

        public String getRepairDevice() {
            return repairDevice;
        }

        public String getRepairDeviceOid() {
            return repairDeviceOid;
        }

        public String getRepairFailure() {
            return repairFailure;
        }

        public String getRepairFailureOid() {
            return repairFailureOid;
        }

        public String getRepairFinishTime() {
            return repairFinishTime;
        }

        public String getRepairImage() {
            return repairImage;
        }

        public String getRepairStatus() {
            return repairStatus;
        }

        public String getRepairUnit() {
            return repairUnit;
        }

        public String getRepairedMan() {
            return repairedMan;
        }

        public String getRepairedTime() {
            return repairedTime;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getToilet() {
            return toilet;
        }

        public String getToiletImage() {
            return toiletImage;
        }

        public String getToiletOid() {
            return toiletOid;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRepairArea(String repairArea) {
            this.repairArea = repairArea;
        }

        public void setRepairAreaOid(String repairAreaOid) {
            this.repairAreaOid = repairAreaOid;
        }

        public void setRepairDevice(String repairDevice) {
            this.repairDevice = repairDevice;
        }

        public void setRepairDeviceOid(String repairDeviceOid) {
            this.repairDeviceOid = repairDeviceOid;
        }

        public void setRepairFailure(String repairFailure) {
            this.repairFailure = repairFailure;
        }

        public void setRepairFailureOid(String repairFailureOid) {
            this.repairFailureOid = repairFailureOid;
        }

        public void setRepairFinishTime(String repairFinishTime) {
            this.repairFinishTime = repairFinishTime;
        }

        public void setRepairImage(String repairImage) {
            this.repairImage = repairImage;
        }

        public void setRepairStatus(String repairStatus) {
            this.repairStatus = repairStatus;
        }

        public void setRepairUnit(String repairUnit) {
            this.repairUnit = repairUnit;
        }

        public void setRepairedMan(String repairedMan) {
            this.repairedMan = repairedMan;
        }

        public void setRepairedTime(String repairedTime) {
            this.repairedTime = repairedTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public void setToiletImage(String toiletImage) {
            this.toiletImage = toiletImage;
        }

        public void setToiletOid(String toiletOid) {
            this.toiletOid = toiletOid;
        }
    }
}
