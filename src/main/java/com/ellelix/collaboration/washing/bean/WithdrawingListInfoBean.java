/*
 * Data holders for a paged withdrawing-list response. The outer bean wraps a result that holds a
 * PageBean and that page's list of withdrawing records. Each record keeps every field, including
 * date and status, as a raw string with no parsing. ChargebacksFragment reads the page info to
 * decide whether to replace or append rows, and whether more pages exist.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class WithdrawingListInfoBean extends MyTag {


    private ResultBean result;
    private String sessionID;
    private boolean persistence;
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

    public static class ResultBean extends MyTag {

        /**
         * Page info for this batch. The list screen treats a current page of 1 as a reload that
         * clears the old rows, and uses hasNext to decide whether load-more may request another
         * page.
         */
        private PageBean page;
        private List<WithdrawingBean> dataList;

        public List<WithdrawingBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<WithdrawingBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

    }

    /**
     * The fragment casts each record to Serializable when it puts the record in an Intent. That
     * cast succeeds only if this type is Serializable, through MyTag or otherwise.
     */
    public static class WithdrawingBean extends MyTag {

        private String toilet;
        /**
         * Date and status are plain strings, so any comparison or sort on them follows text order,
         * not date or numeric order.
         */
        private String voucherDate;
        private String status;
        private String remark;
        private String voucherID;
        private String gestor;
        private String oid;

        public String getGestor() {
            return gestor;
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

        public String getToilet() {
            return toilet;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setGestor(String gestor) {
            this.gestor = gestor;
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

        public void setToilet(String toilet) {
            this.toilet = toilet;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }

    }
}
