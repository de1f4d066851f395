/*
 * Data holders for a withdrawing-inspection response. The outer bean wraps one result, which
 * carries an oid, an integer operation status and a list of classifications. Each classification
 * lists its content items. Classification and content beans define equality and hash by oid, so
 * collections can find or remove a matching item even when its other fields differ. A content item
 * also keeps a check flag that starts false, and it can hold its classification both as an object
 * and as a string.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class WithdrawingInspectionListBean extends MyTag {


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

        private String oid;
        private int oprStatus;
        /**
         * Classifications in the order received; each one owns its own list of content items.
         */
        private List<InspectionClassifyBean> dataList;

        public List<InspectionClassifyBean> getDataList() {
            return dataList;
        }

        public String getOid() {
            return oid;
        }

        public int getOprStatus() {
            return oprStatus;
        }

        public void setDataList(List<InspectionClassifyBean> dataList) {
            this.dataList = dataList;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOprStatus(int oprStatus) {
            this.oprStatus = oprStatus;
        }

    }

    public static class InspectionClassifyBean extends MyTag {

        private String name;
        private String oid;
        private List<InspectionContentBean> contents;

        public List<InspectionContentBean> getContents() {
            return contents;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setContents(List<InspectionContentBean> contents) {
            this.contents = contents;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        @Override
        public boolean equals(Object o) {
            // When this bean's oid is non-null, two classifications are equal exactly when their
            // oids match, whatever their names or contents. With a null oid here, or when the
            // other object is not a classification, the superclass's equals decides.
            if (o instanceof InspectionClassifyBean) {
                return this.getOid() != null?this.getOid().equals(((InspectionClassifyBean) o).getOid()):super.equals(o);
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            // Kept in line with equals: a non-null oid hashes by its string, so beans with equal
            // oids share a HashSet or HashMap bucket. A null oid falls back to the superclass
            // hash.
            return this.getOid() != null?this.getOid().hashCode():super.hashCode();
        }
    }

    public static class InspectionContentBean extends MyTag {

        /**
         * Classification held as an object, set separately from the inspectionClassify string
         * below; nothing in this class keeps the two in step.
         */
        private InspectionClassifyBean classify;
        private String inspectionClassify;
        private String name;
        private String oid;
        /**
         * Score is kept as text, so callers must parse it before doing any arithmetic.
         */
        private String score;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * A per-item boolean kept beside the data fields; it is false for every new bean until
         * setCheck changes it.
         */
        private boolean check = false;
        public InspectionClassifyBean getClassify() {
            return classify;
        }

        public String getInspectionClassify() {
            return inspectionClassify;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getScore() {
            return score;
        }

        public void setClassify(InspectionClassifyBean classify) {
            this.classify = classify;
        }

        public void setInspectionClassify(String inspectionClassify) {
            this.inspectionClassify = inspectionClassify;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Follows the same oid rule as the classification bean. For example, a checked and an
         * unchecked copy of a content with oid "A" compare equal, because only the oid is
         * consulted.
         */
        @Override
        public boolean equals(Object o) {
            if (o instanceof InspectionContentBean) {
                return this.getOid() != null?this.getOid().equals(((InspectionContentBean) o).getOid()):super.equals(o);
            }
            return super.equals(o);
        }

        @Override
        public int hashCode() {
            return this.getOid() != null?this.getOid().hashCode():super.hashCode();
        }
    }
}
