/*
 * Holds a paged list of MobileBuildBean rows, each with eighteen String fields, under an outer
 * object that adds an int status, a persistence flag and a session ID. Data moves only through the
 * setters into fields and back out through the getters; no method derives, checks or copies a
 * value. The ResultBean nests the PageBean and the row list, so reaching a row takes getResult,
 * then getDataList, then an index. Each of those steps can return null if the value was never set.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MobileBuildListBean extends MyTag {


    /**
     * Primitive int, so it reads 0 until setStatus runs.
     */
    private int status;
    /**
     * Primitive boolean, so it reads false until setPersistence runs.
     */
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
     * Null until setResult runs.
     */
    private ResultBean result;

    /**
     * Static nested, so it is built without an outer instance.
     */
    public static class MobileBuildBean extends MyTag {
        private String applyMan;
        private String applyUnitName;
        /**
         * Times are kept as text and nothing here parses or orders them, so comparing auditTime
         * with finishTime requires the caller to convert both first.
         */
        private String auditTime;
        private String constructUnitName;
        private String constructionApplyProjectName;
        private String constructionType;
        private String electricPaperNo;
        private String finishTime;
        private String firePaperNo;
        private String linkTel;
        /**
         * needElectric and needFire are Strings, not booleans, so no yes/no form is enforced. They
         * read null until set, and callers must match whatever text value they expect.
         */
        private String needElectric;
        private String needFire;
        private String oid;
        private String remark;
        private String status;
        /**
         * Kept under the name storpRegister as written. Its getter and setter use the same
         * spelling, so the three must change together.
         */
        private String storpRegister;
        private String voucherDate;
        private String voucherID;

        public String getApplyMan() {
            return applyMan;
        }

        public String getApplyUnitName() {
            return applyUnitName;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public String getConstructUnitName() {
            return constructUnitName;
        }

        public String getConstructionApplyProjectName() {
            return constructionApplyProjectName;
        }

        public String getConstructionType() {
            return constructionType;
        }

        public String getElectricPaperNo() {
            return electricPaperNo;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getFirePaperNo() {
            return firePaperNo;
        }

        public String getLinkTel() {
            return linkTel;
        }

        public String getNeedElectric() {
            return needElectric;
        }

        public String getNeedFire() {
            return needFire;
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

        public String getStorpRegister() {
            return storpRegister;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setApplyMan(String applyMan) {
            this.applyMan = applyMan;
        }

        public void setApplyUnitName(String applyUnitName) {
            this.applyUnitName = applyUnitName;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setConstructUnitName(String constructUnitName) {
            this.constructUnitName = constructUnitName;
        }

        public void setConstructionApplyProjectName(String constructionApplyProjectName) {
            this.constructionApplyProjectName = constructionApplyProjectName;
        }

        public void setConstructionType(String constructionType) {
            this.constructionType = constructionType;
        }

        public void setElectricPaperNo(String electricPaperNo) {
            this.electricPaperNo = electricPaperNo;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setFirePaperNo(String firePaperNo) {
            this.firePaperNo = firePaperNo;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
        }

        public void setNeedElectric(String needElectric) {
            this.needElectric = needElectric;
        }

        public void setNeedFire(String needFire) {
            this.needFire = needFire;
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

        public void setStorpRegister(String storpRegister) {
            this.storpRegister = storpRegister;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }
    }

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Stored by reference without a copy, so edits to the caller's list show through
         * getDataList.
         */
        private List<MobileBuildBean> dataList;

        public List<MobileBuildBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MobileBuildBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }
}
