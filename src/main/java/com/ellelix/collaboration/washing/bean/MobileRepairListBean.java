/*
 * Holds a paged list of MobileRepairBean rows under the usual outer shape of int status,
 * persistence flag, session ID and one ResultBean. Each repair row keeps fourteen String fields
 * that are set and read directly. No accessor converts, checks or copies a value, and unset fields
 * read back as null, 0 or false.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MobileRepairListBean extends MyTag {
    /**
     * Reads 0 until setStatus runs.
     */
    private int status;
    private boolean persistence;
    /**
     * Null until setSessionID runs; nothing here checks its format.
     */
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
     * Static nested, so it is built without an enclosing instance. Its status is a String while
     * the outer status is an int, so the two are separate fields and not interchangeable.
     */
    public static class MobileRepairBean extends MyTag {
        private String gestor;
        private String oid;
        /**
         * Text only, so no numeric range is enforced on progress here.
         */
        private String progress;
        private String registerContent;
        /**
         * Stored as text; this class does no date parsing.
         */
        private String registerDateTime;
        private String registerMan;
        private String registerTel;
        private String registerUnitName;
        private String repairAddress;
        private String repairUnit;
        private String status;
        /**
         * A String, so comparing versions through these getters compares text, not numbers. For
         * example, "10" orders before "9" under String.compareTo because '1' is less than '9'.
         */
        private String version;
        private String voucherDate;
        private String voucherID;

        public String getGestor() {
            return gestor;
        }

        public String getOid() {
            return oid;
        }

        public String getProgress() {
            return progress;
        }

        public String getRegisterContent() {
            return registerContent;
        }

        public String getRegisterDateTime() {
            return registerDateTime;
        }

        public String getRegisterMan() {
            return registerMan;
        }

        public String getRegisterTel() {
            return registerTel;
        }

        public String getRegisterUnitName() {
            return registerUnitName;
        }

        public String getRepairAddress() {
            return repairAddress;
        }

        public String getRepairUnit() {
            return repairUnit;
        }

        public String getStatus() {
            return status;
        }

        public String getVersion() {
            return version;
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

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public void setRegisterContent(String registerContent) {
            this.registerContent = registerContent;
        }

        public void setRegisterDateTime(String registerDateTime) {
            this.registerDateTime = registerDateTime;
        }

        public void setRegisterMan(String registerMan) {
            this.registerMan = registerMan;
        }

        public void setRegisterTel(String registerTel) {
            this.registerTel = registerTel;
        }

        public void setRegisterUnitName(String registerUnitName) {
            this.registerUnitName = registerUnitName;
        }

        public void setRepairAddress(String repairAddress) {
            this.repairAddress = repairAddress;
        }

        public void setRepairUnit(String repairUnit) {
            this.repairUnit = repairUnit;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVersion(String version) {
            this.version = version;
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
         * Null until setDataList runs, and shared by reference with the caller.
         */
        private List<MobileRepairBean> dataList;

        public List<MobileRepairBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MobileRepairBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }
}
