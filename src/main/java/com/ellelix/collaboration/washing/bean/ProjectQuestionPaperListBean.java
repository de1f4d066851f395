/*
 * Holds one page of project records, with the question papers attached to each, as plain mutable
 * data with no logic. The outer bean wraps a session ID, an int status and a persistence flag
 * around a ResultBean, which pairs a PageBean with a list of ProjectListBean entries. Each entry
 * in turn holds its own list of TrainQuestionListBean.TrainQuestionBean papers, so the data nests
 * three levels deep. Getters return the stored references as they are, and every reference starts
 * null until set.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;
import com.ellelix.collaboration.bean.TrainQuestionListBean;

import java.util.List;

/**
 * 项目试卷列表bean
 */

public class ProjectQuestionPaperListBean extends MyTag {
    /**
     * Null until setResult runs; callers reach the project rows through getResult().getDataList().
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
        private PageBean page;
        private List<ProjectListBean> dataList;

        public List<ProjectListBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<ProjectListBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One project entry; createTime is kept as text, and papers reuses the paper type from
     * TrainQuestionListBean instead of a type of this package.
     */
    public static class ProjectListBean extends MyTag {
        private String createTime;
        private String oid;
        private String projectName;
        private String voucherId;

        /**
         * Shared with whoever passed it to setPapers, since the setter stores the list itself; it
         * is null, not empty, when never set.
         */
        private List<TrainQuestionListBean.TrainQuestionBean> papers;

        public String getCreateTime() {
            return createTime;
        }

        public String getOid() {
            return oid;
        }

        public List<TrainQuestionListBean.TrainQuestionBean> getPapers() {
            return papers;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPapers(List<TrainQuestionListBean.TrainQuestionBean> papers) {
            this.papers = papers;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }
    }
}
