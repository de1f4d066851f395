/*
 * Holds a paged list of material records. The outer object pairs an int status, a persistence flag
 * and a session ID with a ResultBean, whose PageBean and MaterialBean list are set and read as
 * given. Nothing is derived or checked: every accessor is a direct field read or write, and unset
 * fields read back as 0, false or null.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MaterialListInfoBean extends MyTag {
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

    private ResultBean result;

    /**
     * Static nested, so it can be built on its own. Its nine String fields are not validated, and
     * each is stored by reference.
     */
    public static class MaterialBean extends MyTag {
        private String gestor;
        private String material;
        /**
         * Named with a double dollar sign, which Java permits in identifiers. Its getter and
         * setter repeat the name exactly, so renaming the field or only one accessor breaks the
         * JavaBeans get/set pairing on that name.
         */
        private String material$$unit;
        /**
         * Held as a String, so no numeric range or format is enforced here.
         */
        private String number;
        private String oid;
        private String status;
        private String toilet;
        private String voucherDate;
        private String voucherID;

        public String getGestor() {
            return gestor;
        }

        public String getMaterial() {
            return material;
        }

        public String getMaterial$$unit() {
            return material$$unit;
        }

        public String getNumber() {
            return number;
        }

        public String getOid() {
            return oid;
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

        public void setMaterial(String material) {
            this.material = material;
        }

        public void setMaterial$$unit(String material$$unit) {
            this.material$$unit = material$$unit;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOid(String oid) {
            this.oid = oid;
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
         * Null until setDataList runs. The list is shared with whoever passed it in, so later
         * changes to it show through getDataList.
         */
        private List<MaterialBean> dataList;

        public List<MaterialBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MaterialBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }
}
