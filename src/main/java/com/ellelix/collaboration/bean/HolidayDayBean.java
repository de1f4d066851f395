/*
 * Holds a leave-days query result: the usual envelope of persistence flag, session ID and int
 * status around a SettingResultBean with three string fields, bYearTotalDays, controlType and
 * yearTotalDays.
 */
package com.ellelix.collaboration.bean;

/**
 * 根据登录人获取年利权限 剩余天数 年假总天数 调休天数
 */
public class HolidayDayBean extends MyTag{

    private boolean persistence;
    private SettingResultBean result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public SettingResultBean getResult() {
        return result;
    }

    public void setResult(SettingResultBean result) {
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

    public static class SettingResultBean extends MyTag{

        private String bYearTotalDays;
        private String controlType;
        private String yearTotalDays;

        /**
         * getbYearTotalDays/setbYearTotalDays and getBYearTotalDays/setBYearTotalDays all read and
         * write the same bYearTotalDays field, so a write through either spelling is seen by both
         * getters. Under JavaBeans naming the pairs give two property names, bYearTotalDays and
         * BYearTotalDays, that share one field.
         */
        public String getbYearTotalDays() {
            return bYearTotalDays;
        }

        public void setbYearTotalDays(String bYearTotalDays) {
            this.bYearTotalDays = bYearTotalDays;
        }

        public String getControlType() {
            return controlType;
        }

        public void setControlType(String controlType) {
            this.controlType = controlType;
        }

        public String getYearTotalDays() {
            return yearTotalDays;
        }

        public void setYearTotalDays(String yearTotalDays) {
            this.yearTotalDays = yearTotalDays;
        }

        /**
         * If the field is renamed or retyped, both accessor pairs must change together.
         */
        public String getBYearTotalDays() {
            return bYearTotalDays;
        }

        public void setBYearTotalDays(String bYearTotalDays) {
            this.bYearTotalDays = bYearTotalDays;
        }
    }
}
