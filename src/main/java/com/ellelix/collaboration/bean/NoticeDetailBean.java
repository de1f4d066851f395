/*
 * Wraps a single NoticeBean inside a result object, beside a status, a session id and a
 * persistence flag, so the notice is reached as getResult().getValueObject(). Either step returns
 * null until it is set. It matches NewsDetailBean field for field, with NoticeBean in place of
 * NewsBean.
 */
package com.ellelix.collaboration.bean;

public class NoticeDetailBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;       //会话id
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag{

        /**
         * Null until setValueObject runs; the getter returns the same instance that was set.
         */
        private NoticeBean valueObject;

        public NoticeBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(NoticeBean valueObject) {
            this.valueObject = valueObject;
        }

    }
}
