/*
 * Holds one record nested three levels deep: the envelope, then ResultBean, then ValueObjectBean,
 * reached as getResult().getValueObject(). The value object carries identifiers, several dates,
 * gestor, remark, schedule fields, a status and a typed attachment list. It also holds an
 * AddInfoBean whose attachments are typed only as Object. Every value-object field here is a
 * String, including status, schedule and scheduleStatus. HBResultBean types those three as int and
 * gestor as an object, so code written against one class does not fit the other.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class HBInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    /**
     * This int status belongs to the envelope and is a separate field from the String status
     * inside ValueObjectBean.
     */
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
     * Each hop of getResult().getValueObject() may return null when that level was never set, so
     * callers check both before reading a field.
     */
    public static class ResultBean extends MyTag {

        private ValueObjectBean valueObject;

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        public static class ValueObjectBean extends MyTag {

            private AddInfoBean addInfo;
            /**
             * This typed list and AddInfoBean's Object attachments are separate fields, and
             * nothing here keeps them in step.
             */
            private List<AttachmentBean> attachments;
            /**
             * The spelling expecteEndDate runs through the field and both accessors, so the
             * JavaBeans property name is expecteEndDate; renaming only one of them splits the
             * property.
             */
            private String expecteEndDate;
            private String feedBackDate;
            /**
             * gestor is a plain String here, whereas HBResultBean holds it as a GestorBean with
             * code, name and oid.
             */
            private String gestor;
            private String oid;
            private String realEndDate;
            private String realStartDate;
            private String remark;
            /**
             * schedule and scheduleStatus are text, so comparisons must be done on strings or
             * after parsing, and a null must be handled before parsing.
             */
            private String schedule;
            private String scheduleStatus;
            private String status;
            private String taskSingleOid;
            /**
             * All dates here are unparsed strings, and no format is checked by this class.
             */
            private String voucherDate;

            public AddInfoBean getAddInfo() {
                return addInfo;
            }

            public void setAddInfo(AddInfoBean addInfo) {
                this.addInfo = addInfo;
            }

            public List<AttachmentBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<AttachmentBean> attachments) {
                this.attachments = attachments;
            }

            public String getExpecteEndDate() {
                return expecteEndDate;
            }

            public void setExpecteEndDate(String expecteEndDate) {
                this.expecteEndDate = expecteEndDate;
            }

            public String getFeedBackDate() {
                return feedBackDate;
            }

            public void setFeedBackDate(String feedBackDate) {
                this.feedBackDate = feedBackDate;
            }

            public String getGestor() {
                return gestor;
            }

            public void setGestor(String gestor) {
                this.gestor = gestor;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getRealEndDate() {
                return realEndDate;
            }

            public void setRealEndDate(String realEndDate) {
                this.realEndDate = realEndDate;
            }

            public String getRealStartDate() {
                return realStartDate;
            }

            public void setRealStartDate(String realStartDate) {
                this.realStartDate = realStartDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSchedule() {
                return schedule;
            }

            public void setSchedule(String schedule) {
                this.schedule = schedule;
            }

            public String getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(String scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTaskSingleOid() {
                return taskSingleOid;
            }

            public void setTaskSingleOid(String taskSingleOid) {
                this.taskSingleOid = taskSingleOid;
            }

            public String getVoucherDate() {
                return voucherDate;
            }

            public void setVoucherDate(String voucherDate) {
                this.voucherDate = voucherDate;
            }

            public static class AddInfoBean extends MyTag {

                /**
                 * Typed Object, so whatever was assigned comes back unchanged and the caller must
                 * check its runtime type before casting.
                 */
                private Object attachments;

                public Object getAttachments() {
                    return attachments;
                }

                public void setAttachments(Object attachments) {
                    this.attachments = attachments;
                }
            }
        }
    }
}
