/*
 * Holds the answer-sheet history as plain mutable data. The outer bean keeps a session ID, an int
 * status and a persistence flag beside a ResultBean whose only content is a list of
 * QuestionResultHistoryBean rows. Unlike the paged list beans of this package, this ResultBean has
 * no PageBean, so the whole history arrives as one list. Getters return exactly what the setters
 * stored, and nothing is validated.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

/**
 * 答卷历史bean
 */

public class QuestionResultListBean extends MyTag {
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
     * Carries only dataList, which is null until setDataList is called.
     */
    public static class ResultBean extends MyTag {
        private List<QuestionResultHistoryBean> dataList;

        public List<QuestionResultHistoryBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<QuestionResultHistoryBean> dataList) {
            this.dataList = dataList;
        }
    }

    /**
     * One history row; voucherDate is a string, so it is neither parsed nor checked here.
     */
    public static class QuestionResultHistoryBean extends MyTag {
        private String oid;
        private String project;
        private String voucherDate;

        public String getOid() {
            return oid;
        }

        public String getProject() {
            return project;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }
}
