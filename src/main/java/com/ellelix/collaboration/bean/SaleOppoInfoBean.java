/*
 * Wraps the response for a single sales opportunity: result.valueObject is a SaleOppoBean, so
 * reading its name goes through SaleOppoBean.getName and its fallback to addInfo. Each link is
 * null until set.
 */
package com.ellelix.collaboration.bean;

public class SaleOppoInfoBean extends MyTag {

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

    public static class ResultBean extends MyTag{
        /**
         * The one record in this response. Its getName may return addInfo's requirement when its
         * own requirement is empty.
         */
        private SaleOppoBean valueObject;

        public SaleOppoBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(SaleOppoBean valueObject) {
            this.valueObject = valueObject;
        }


    }
}
