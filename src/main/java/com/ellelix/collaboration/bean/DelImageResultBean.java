/*
 * Wraps a ResultBean in the package's envelope of persistence flag, session ID and integer status.
 * The nested result holds message text, a new path, string-typed operation and status values, a
 * success flag and a company id. All of these are stored and returned unchanged.
 */
package com.ellelix.collaboration.bean;

/**
 * 删除图像的结果bean
 */

public class DelImageResultBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    /**
     * Separate from the String status in the nested ResultBean. The outer getStatus returns this
     * int, while result.getStatus() returns the inner string, and nothing keeps the two in step.
     */
    private int status;
    private ResultBean result;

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

    public static class ResultBean extends MyTag{

        private String info;
        private String msg;
        private String newPath;
        private String oprStatus;
        private String status;
        /**
         * A primitive boolean, so a result whose setter was never called reports false, the same
         * as an explicit failure.
         */
        private boolean success;
        private String companyOid;

        public String getCompanyOid() {
            return companyOid;
        }

        public String getInfo() {
            return info;
        }

        public String getMsg() {
            return msg;
        }

        public String getNewPath() {
            return newPath;
        }

        public String getOprStatus() {
            return oprStatus;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setCompanyOid(String companyOid) {
            this.companyOid = companyOid;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setNewPath(String newPath) {
            this.newPath = newPath;
        }

        public void setOprStatus(String oprStatus) {
            this.oprStatus = oprStatus;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }
}
