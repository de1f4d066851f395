/*
 * Holds a server response for a construction check: the same envelope of result, session id, int
 * status and persistence flag, with a result carrying the check's header fields and a list of
 * CheckClassifyBean items. Those items are the type CheckClassifyAdapter displays and edits in
 * place, so a list shown there ends up holding the user's info and result values in the same
 * objects.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class BuildCheckInfoBean extends MyTag {

    /**
     * Null until set; callers should check it before reading the check details.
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

        private String buildCompany;
        private String company;
        private String companyOid;
        private String constructCompany;
        private String constructRemark;
        private String department;
        /**
         * Kept as one String; nothing here splits or decodes it.
         */
        private String images;
        private String projectName;
        private String remark;
        /**
         * Stored as a plain String like the other header fields.
         */
        private String signature;
        private String voucherID;
        private String workGroup;
        /**
         * Null until set.
         */
        private List<CheckClassifyBean> dataList;

        public String getBuildCompany() {
            return buildCompany;
        }

        public String getCompany() {
            return company;
        }

        public String getCompanyOid() {
            return companyOid;
        }

        public String getConstructCompany() {
            return constructCompany;
        }

        public String getConstructRemark() {
            return constructRemark;
        }

        /**
         * Returns the stored list itself, so changes made through it are seen by every holder of
         * this bean.
         */
        public List<CheckClassifyBean> getDataList() {
            return dataList;
        }

        public String getDepartment() {
            return department;
        }

        public String getImages() {
            return images;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRemark() {
            return remark;
        }

        public String getSignature() {
            return signature;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public String getWorkGroup() {
            return workGroup;
        }

        public void setBuildCompany(String buildCompany) {
            this.buildCompany = buildCompany;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCompanyOid(String companyOid) {
            this.companyOid = companyOid;
        }

        public void setConstructCompany(String constructCompany) {
            this.constructCompany = constructCompany;
        }

        public void setConstructRemark(String constructRemark) {
            this.constructRemark = constructRemark;
        }

        /**
         * Stores the given list by reference without copying.
         */
        public void setDataList(List<CheckClassifyBean> dataList) {
            this.dataList = dataList;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

        public void setWorkGroup(String workGroup) {
            this.workGroup = workGroup;
        }
    }
}
