/*
 * Holds a paged list of MobileBuildCheckBean records under the same outer shape as the other list
 * holders: an int status, a persistence flag, a session ID and one ResultBean. The ResultBean
 * pairs a PageBean with the row list. Both, like every field, are plain references that the
 * setters store and the getters hand back unchanged.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

public class MobileBuildCheckListBean extends MyTag {
    /**
     * Defaults to 0 before setStatus runs, which cannot be told apart from an explicit 0.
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
     * Starts null, so calling getResult().getDataList() before setResult runs throws
     * NullPointerException.
     */
    private ResultBean result;

    /**
     * Every field is a String, including images and signature, so their content stays in whatever
     * text form it was set with; nothing here splits or decodes it.
     */
    public static class MobileBuildCheckBean extends MyTag {
        private String constructionApply;
        /**
         * The double dollar sign is a legal identifier part, and the accessor names copy it
         * exactly, so the field and its get/set pair must be renamed together.
         */
        private String constructionApply$$projectName;
        private String gestor;
        private String images;
        private String oid;
        private String remark;
        private String signature;
        private String status;
        private String voucherDate;

        public String getConstructionApply() {
            return constructionApply;
        }

        public String getConstructionApply$$projectName() {
            return constructionApply$$projectName;
        }

        public String getGestor() {
            return gestor;
        }

        public String getImages() {
            return images;
        }

        public String getOid() {
            return oid;
        }

        public String getRemark() {
            return remark;
        }

        public String getSignature() {
            return signature;
        }

        public String getStatus() {
            return status;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setConstructionApply(String constructionApply) {
            this.constructionApply = constructionApply;
        }

        public void setConstructionApply$$projectName(String constructionApply$$projectName) {
            this.constructionApply$$projectName = constructionApply$$projectName;
        }

        public void setGestor(String gestor) {
            this.gestor = gestor;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }

    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * Null until set and not copied, so the holder and the caller share one list.
         */
        private List<MobileBuildCheckBean> dataList;

        public List<MobileBuildCheckBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<MobileBuildCheckBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }
}
