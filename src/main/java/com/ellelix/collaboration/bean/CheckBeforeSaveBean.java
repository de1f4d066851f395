/*
 * Holds the result of a check run before saving: the usual persistence flag, session ID and int
 * status, plus a CheckResultBean with a check level and a warning text. Callers read getResult()
 * and then its two strings. Nothing here interprets the level.
 */
package com.ellelix.collaboration.bean;

/**
 * 保存前校验bean
 */

public class CheckBeforeSaveBean extends MyTag {

    private boolean persistence;
    private CheckResultBean result;
    private String sessionID;
    private int status;

    public CheckResultBean getResult() {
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

    public void setResult(CheckResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Both fields are plain strings with no allowed values enforced here, so a caller comparing
     * checkLevel must match the exact text it was given.
     */
    public static class CheckResultBean extends MyTag {

        private String checkLevel;
        private String warnInfo;

        public String getCheckLevel() {
            return checkLevel;
        }

        public void setCheckLevel(String checkLevel) {
            this.checkLevel = checkLevel;
        }

        public String getWarnInfo() {
            return warnInfo;
        }

        public void setWarnInfo(String warnInfo) {
            this.warnInfo = warnInfo;
        }
    }
}
