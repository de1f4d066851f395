/*
 * Holds a grouped result: an envelope with a persistence flag, a session ID and an int status,
 * wrapped around a list of GroupBean rows. Each row carries two counts, a plan type with its
 * display name, a release date, a voucher date and a row index. Callers read the envelope and then
 * walk getResult(). Every accessor only stores or returns a field, with no checks or conversion,
 * so any part left unset comes back null, or as 0 or false for primitives.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 *  分组信息
 */

public class FeedGroupInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * setResult stores the caller's list reference and getResult returns that same reference, so
     * later changes to the list are seen through either side.
     */
    private List<GroupBean> result;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public List<GroupBean> getResult() {
        return result;
    }

    public void setResult(List<GroupBean> result) {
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

    public static class GroupBean extends MyTag {

        /**
         * allCount and finishedCount are strings, so a progress ratio needs parsing by the caller,
         * who must also cope with null or non-numeric text. For example, "3" of "10" must become 3
         * and 10 before dividing.
         */
        private String allCount;
        private String finishedCount;
        private String meetingPlanType;
        private String meetingPlanTypeName;
        private String releaseDate;

        public String getReleaseDate() {
            return releaseDate;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        /**
         * rowindex is an int, so unlike the string fields it reads 0, not null, when never set.
         */
        private int rowindex;
        private String voucherDate;

        public String getAllCount() {
            return allCount;
        }

        public void setAllCount(String allCount) {
            this.allCount = allCount;
        }

        public String getFinishedCount() {
            return finishedCount;
        }

        public void setFinishedCount(String finishedCount) {
            this.finishedCount = finishedCount;
        }

        public String getMeetingPlanType() {
            return meetingPlanType;
        }

        public void setMeetingPlanType(String meetingPlanType) {
            this.meetingPlanType = meetingPlanType;
        }

        public String getMeetingPlanTypeName() {
            return meetingPlanTypeName;
        }

        public void setMeetingPlanTypeName(String meetingPlanTypeName) {
            this.meetingPlanTypeName = meetingPlanTypeName;
        }

        public int getRowindex() {
            return rowindex;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }
    }
}
