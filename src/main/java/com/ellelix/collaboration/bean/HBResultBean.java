/*
 * Holds a result envelope with a persistence flag, session ID and int status around a ResultBean,
 * which carries a list of initData entries and one ValueObjectBean. The value object parallels
 * HBInfoBean's but types schedule, scheduleStatus and status as int and holds gestor as a
 * GestorBean of code, name and oid. Its AddInfoBean holds an int oprStatus instead of attachments.
 * Callers reach the record through getResult().getValueObject(), and each hop may be null when
 * unset.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class HBResultBean extends MyTag {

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

    public static class ResultBean  extends MyTag{
        /**
         * Elements are typed Object, so nothing here fixes their shape; check each element's
         * runtime type before casting. The list itself is null when never set.
         */
        private List<Object> initData;

        private ValueObjectBean valueObject;

        public List<Object> getInitData() {
            return initData;
        }

        public void setInitData(List<Object> initData) {
            this.initData = initData;
        }

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        public static class ValueObjectBean extends MyTag {

            private AddInfoBean addInfo;
            private String feedBackDate;
            private GestorBean gestor;
            /**
             * The record's own oid, a separate field from taskSingleOid and from GestorBean's oid.
             */
            private String oid;
            private String realEndDate;
            private String realStartDate;
            private String remark;
            /**
             * schedule, scheduleStatus and status are ints, so an unset value reads as 0 and
             * cannot be told apart from a real 0. Code that reads HBInfoBean's string versions of
             * these three needs no parsing or null checks here.
             */
            private int schedule;
            private int scheduleStatus;
            /**
             * This int status sits inside the record and is separate from the envelope's status
             * field of the same name.
             */
            private int status;
            private String taskSingleOid;
            /**
             * Dates stay as unparsed strings here, and no format is checked.
             */
            private String voucherDate;

            public AddInfoBean getAddInfo() {
                return addInfo;
            }

            public void setAddInfo(AddInfoBean addInfo) {
                this.addInfo = addInfo;
            }

            public String getFeedBackDate() {
                return feedBackDate;
            }

            public void setFeedBackDate(String feedBackDate) {
                this.feedBackDate = feedBackDate;
            }

            public GestorBean getGestor() {
                return gestor;
            }

            public void setGestor(GestorBean gestor) {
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

            public int getSchedule() {
                return schedule;
            }

            public void setSchedule(int schedule) {
                this.schedule = schedule;
            }

            public int getScheduleStatus() {
                return scheduleStatus;
            }

            public void setScheduleStatus(int scheduleStatus) {
                this.scheduleStatus = scheduleStatus;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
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

            public static class AddInfoBean  extends MyTag{

                /**
                 * oprStatus is a primitive int, so it reads 0 when the AddInfoBean exists but the
                 * value was never set. If addInfo itself is null, getAddInfo() returns null and
                 * must be checked first.
                 */
                private int oprStatus;

                public int getOprStatus() {
                    return oprStatus;
                }

                public void setOprStatus(int oprStatus) {
                    this.oprStatus = oprStatus;
                }
            }

            /**
             * Holds gestor as a small record whose code, name and oid are plain strings stored as
             * given; any of them may be null.
             */
            public static class GestorBean extends MyTag {

                private String code;
                private String name;
                private String oid;

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }
            }
        }
    }
}
