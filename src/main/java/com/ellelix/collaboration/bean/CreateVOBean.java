/*
 * Holds the same persistence, session ID, status and result envelope as its sibling beans. Here
 * the result is a flat ResultBean with an id, an integer operation status and a list of
 * InitDataBean entries, and no nested value object. Setters store the references they are given
 * and getters return them unchanged.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CreateVOBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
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

    /**
     * Shares its simple name with the nested ResultBean classes of sibling beans, so code that
     * imports more than one of them must qualify it with the outer class name.
     */
    public static class ResultBean extends MyTag{
        private String oid;
        private int oprStatus;
        private List<InitDataBean> initData;

        public List<InitDataBean> getInitData() {
            return initData;
        }

        public String getOid() {
            return oid;
        }

        public int getOprStatus() {
            return oprStatus;
        }

        public void setInitData(List<InitDataBean> initData) {
            this.initData = initData;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOprStatus(int oprStatus) {
            this.oprStatus = oprStatus;
        }
    }
}
