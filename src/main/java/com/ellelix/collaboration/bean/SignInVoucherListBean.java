/*
 * Holds a sign-in voucher list response: an envelope with an int status whose ResultBean bundles
 * paging, sign-in counts, the staff member and the voucher rows. SignInVoucherBean adds voucher
 * fields on top of InitDataBean.ClassBean and returns empty strings instead of null for days and
 * staff.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SignInVoucherListBean extends MyTag {

    private ResultBean result;
    private int status;
    private String sessionID;
    private boolean persistence;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Page, counts, staff and rows are held side by side with no defaults, so any of them is null
     * until set.
     */
    public static class ResultBean extends MyTag {

        private PageBean page;
        /**
         * The counts reuse WorkLogCountListBean.CountBean rather than a type of their own.
         */
        private List<WorkLogCountListBean.CountBean> signInList;
        private BaseVO staff;
        private List<SignInVoucherBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<WorkLogCountListBean.CountBean> getSignInList() {
            return signInList;
        }

        public void setSignInList(List<WorkLogCountListBean.CountBean> signInList) {
            this.signInList = signInList;
        }

        public BaseVO getStaff() {
            return staff;
        }

        public void setStaff(BaseVO staff) {
            this.staff = staff;
        }

        public List<SignInVoucherBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<SignInVoucherBean> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * A voucher row whose status is a String, separate from the envelope's int status.
     */
    public static class SignInVoucherBean extends InitDataBean.ClassBean{

        private String days;
        private String remark;
        private String staff;
        private String status;
        private String voucherDate;

        public String getDays() {
            // Null becomes an empty string, so display text and concatenation never show "null".
            // getRemark, getStatus and getVoucherDate have no such fallback and may return null.
            return days == null ? "" : days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getStaff() {
            // Same null-to-empty rule as getDays.
            return staff == null ? "" : staff;
        }

        public void setStaff(String staff) {
            this.staff = staff;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }
}
