/*
 * Holds one page of training history rows as plain mutable data. The outer bean keeps a session
 * ID, an int status and a persistence flag beside a ResultBean, which pairs the TrainHistoryBean
 * rows with a PageBean. Each row combines person, company, unit, project and question details with
 * a voucher date and a row index. Nothing is derived; getters return exactly what the setters
 * stored, and reference fields stay null until set.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class TrainHistoryListBean extends MyTag {
    /**
     * Null until setResult is called, so getResult().getDataList() throws a NullPointerException
     * on an unset bean.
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

    /**
     * Both dataList and page start null and are stored as given, without copying.
     */
    public static class ResultBean extends MyTag {
        private List<TrainHistoryBean> dataList;
        private PageBean page;

        public List<TrainHistoryBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<TrainHistoryBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One history row; identification and the name fields are plain strings with no format checks.
     */
    public static class TrainHistoryBean extends MyTag {
        private String companyName;
        private String identification;
        private String oid;
        private String personName;
        private String projectName;
        private String questionModel;
        private String questionName;
        /**
         * rowindex is an int here, reading 0 if never set, but a String in
         * RepairHistoryListBean.RepairHistoryBean.
         */
        private int rowindex;
        private String unitName;
        /**
         * voucherDate is kept as text, so sorting rows by it compares strings, not dates, unless
         * the caller parses them.
         */
        private String voucherDate;

        public String getCompanyName() {
            return companyName;
        }

        public String getIdentification() {
            return identification;
        }

        public String getOid() {
            return oid;
        }

        public String getPersonName() {
            return personName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getQuestionModel() {
            return questionModel;
        }

        public String getQuestionName() {
            return questionName;
        }

        public int getRowindex() {
            return rowindex;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setQuestionModel(String questionModel) {
            this.questionModel = questionModel;
        }

        public void setQuestionName(String questionName) {
            this.questionName = questionName;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }
}
