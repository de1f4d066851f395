/*
 * Wraps a single NewsBean inside a result object, beside a status, a session id and a persistence
 * flag, so the news entry is reached as getResult().getValueObject(). Either step returns null
 * until its setter runs.
 */
package com.ellelix.collaboration.bean;

public class NewsDetailBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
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

    /**
     * Its only field is the NewsBean. As a MyTag it also has its own extra-info map, separate from
     * the map of the outer bean.
     */
    public static class ResultBean extends MyTag{

        private NewsBean valueObject;

        public NewsBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(NewsBean valueObject) {
            this.valueObject = valueObject;
        }


    }

}
