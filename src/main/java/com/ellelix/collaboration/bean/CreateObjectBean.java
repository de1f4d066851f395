/*
 * Holds a four-part envelope whose result nests a ResultBean, which carries a ValueObjectBean and
 * a list of InitDataBean entries; the ValueObjectBean may in turn carry a CreateAddInfoBean with
 * two BaseVO lists. Every class here is a plain mutable holder: each setter stores the reference
 * it is given with no check or copy, and each getter returns that same reference. Nothing is
 * computed, so the only ordering rule is that a value must be set before it is read, or the reader
 * gets the field's default.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CreateObjectBean extends MyTag {

    /**
     * Primitive fields start as false and 0, so a bean whose setters were never called reports
     * persistence false and status 0, which cannot be told apart from those values set on purpose.
     */
    private boolean persistence;
    /**
     * Null until setResult runs; a caller walking result.getValueObject().getAddInfo() must check
     * each level, since any of them may be unset.
     */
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
     * Its two fields are independent, and either may be null.
     */
    public static class ResultBean extends MyTag{
        private ValueObjectBean valueObject;
        private List<InitDataBean> initData;

        /**
         * Returns the list itself, so adding to it or removing from it changes this bean's
         * contents too.
         */
        public List<InitDataBean> getInitData() {
            return initData;
        }

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setInitData(List<InitDataBean> initData) {
            this.initData = initData;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

    }

    /**
     * The date fields are plain strings, so no parsing or format check happens here and any text
     * is accepted.
     */
    public static class ValueObjectBean extends MyTag{
        private CreateAddInfoBean addInfo;
        /**
         * The two people lists are separate references, and setting one leaves the other alone; if
         * the same list is passed to both, a change made through one getter shows through the
         * other.
         */
        private List<BaseVO> ccPerson;
        private List<BaseVO> commentPeople;
        private String delayReason;
        private BaseVO delayReasonClassfiy;
        private String expecteEndDate;
        private String oid;
        /**
         * An int with default 0, unlike the string-typed schedule fields below it.
         */
        private int oprStatus;
        private String realEndDate;
        private String realStartDate;
        private String remedialMeasure;
        private String schedule;
        private String scheduleStatus;

        public CreateAddInfoBean getAddInfo() {
            return addInfo;
        }

        public List<BaseVO> getCcPerson() {
            return ccPerson;
        }

        public List<BaseVO> getCommentPeople() {
            return commentPeople;
        }

        public String getDelayReason() {
            return delayReason;
        }

        public BaseVO getDelayReasonClassfiy() {
            return delayReasonClassfiy;
        }

        public String getExpecteEndDate() {
            return expecteEndDate;
        }

        public String getOid() {
            return oid;
        }

        public int getOprStatus() {
            return oprStatus;
        }

        public String getRealEndDate() {
            return realEndDate;
        }

        public String getRealStartDate() {
            return realStartDate;
        }

        public String getRemedialMeasure() {
            return remedialMeasure;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getScheduleStatus() {
            return scheduleStatus;
        }

        public void setAddInfo(CreateAddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        public void setCcPerson(List<BaseVO> ccPerson) {
            this.ccPerson = ccPerson;
        }

        public void setCommentPeople(List<BaseVO> commentPeople) {
            this.commentPeople = commentPeople;
        }

        public void setDelayReason(String delayReason) {
            this.delayReason = delayReason;
        }

        public void setDelayReasonClassfiy(BaseVO delayReasonClassfiy) {
            this.delayReasonClassfiy = delayReasonClassfiy;
        }

        public void setExpecteEndDate(String expecteEndDate) {
            this.expecteEndDate = expecteEndDate;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOprStatus(int oprStatus) {
            this.oprStatus = oprStatus;
        }

        public void setRealEndDate(String realEndDate) {
            this.realEndDate = realEndDate;
        }

        public void setRealStartDate(String realStartDate) {
            this.realStartDate = realStartDate;
        }

        public void setRemedialMeasure(String remedialMeasure) {
            this.remedialMeasure = remedialMeasure;
        }

        public void setSchedule(String schedule) {
            this.schedule = schedule;
        }

        public void setScheduleStatus(String scheduleStatus) {
            this.scheduleStatus = scheduleStatus;
        }
    }

    /**
     * Each of the two lists is set on its own and stays null until its setter is called.
     */
    public static class CreateAddInfoBean extends MyTag{
        private List<BaseVO> progressStatus;
        private List<BaseVO> reasons;

        public List<BaseVO> getProgressStatus() {
            return progressStatus;
        }

        public List<BaseVO> getReasons() {
            return reasons;
        }

        public void setProgressStatus(List<BaseVO> progressStatus) {
            this.progressStatus = progressStatus;
        }

        public void setReasons(List<BaseVO> reasons) {
            this.reasons = reasons;
        }
    }
}
