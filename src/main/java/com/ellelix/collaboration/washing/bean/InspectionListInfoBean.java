/*
 * Holds a paged list of inspection records as a tree of plain data holders. The outer object
 * carries a numeric status, a persistence flag and a session ID next to one ResultBean, which in
 * turn holds a PageBean and a list of InspectionBean rows. No method computes or checks anything:
 * each getter returns the field as last set, and each setter stores the reference it is given, so
 * a list passed in stays shared with the caller. Fields left unset read back as 0, false or null,
 * and no call order is needed.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class InspectionListInfoBean extends MyTag {
    /**
     * Primitive, so it reads 0 until setStatus is called; nothing here tells an explicit 0 apart
     * from an unset value.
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
     * Declared after its accessors, which Java allows. It starts null, so getResult returns null
     * until setResult runs.
     */
    private ResultBean result;

    /**
     * Static nested, so an instance needs no enclosing InspectionListInfoBean. Every field is a
     * String, so dates and IDs are held unparsed and any conversion falls to the caller.
     */
    public static class InspectionBean extends MyTag {
        private String gestor;
        private String oid;
        private String remark;
        private String status;
        private String toilet;
        private String voucherDate;
        private String voucherID;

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

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Stored and returned by reference, with no copy, null check or size limit; an empty list
         * and a null list are both kept as given.
         */
        private List<InspectionBean> dataList;

        public List<InspectionBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<InspectionBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }
}
