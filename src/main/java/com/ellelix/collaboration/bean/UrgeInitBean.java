/*
 * Carries an init response in the common envelope of a persistence flag, an int status and a
 * session ID. Its ResultBean holds an untyped initData list and a typed ValueObjectBean. The value
 * object links a project (code and name), a division person (oid, code and name), a division type
 * (name only), a list of BaseVO cc persons, an int oprStatus, a division date string and a source
 * voucher ID. The nested classes are static with no reference to their parents, so a caller walks
 * from result to valueObject to the nested bean and checks each step for null, since nothing here
 * sets defaults.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class UrgeInitBean extends MyTag {

    private boolean persistence;
    private int status;
    private ResultBean result;

    public String getSessionID() {
        return sessionID;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    private String sessionID;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends MyTag {

        /**
         * Elements are plain Object, so a caller must check each element's runtime type before
         * casting, and one list may hold mixed types.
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

            private String oid;
            private ProjectBean project;
            /**
             * A primitive int, so an unset value reads as 0 and cannot be told apart from a real
             * 0.
             */
            private int oprStatus;
            /**
             * The date is kept as text in whatever format it was set in, and nothing here parses
             * it.
             */
            private String divisionDate;
            private DivisionPersonBean divisionPerson;
            private DivisionTypeBean divisionType;
            /**
             * Each cc person is a BaseVO. The list is stored as given, so it may be null or empty.
             */
            private List<BaseVO> ccPerson;

            /**
             * This getter sits above the field and its setter near the end of the class, and both
             * go straight to srcVoucherID.
             */
            public String getSrcVoucherID() {
                return srcVoucherID;
            }

            private String srcVoucherID;

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public ProjectBean getProject() {
                return project;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public int getOprStatus() {
                return oprStatus;
            }

            public void setOprStatus(int oprStatus) {
                this.oprStatus = oprStatus;
            }

            public String getDivisionDate() {
                return divisionDate;
            }

            public void setDivisionDate(String divisionDate) {
                this.divisionDate = divisionDate;
            }

            public DivisionPersonBean getDivisionPerson() {
                return divisionPerson;
            }

            public void setDivisionPerson(DivisionPersonBean divisionPerson) {
                this.divisionPerson = divisionPerson;
            }

            public DivisionTypeBean getDivisionType() {
                return divisionType;
            }

            public void setDivisionType(DivisionTypeBean divisionType) {
                this.divisionType = divisionType;
            }

            public List<BaseVO> getCcPerson() {
                return ccPerson;
            }

            public void setCcPerson(List<BaseVO> ccPerson) {
                this.ccPerson = ccPerson;
            }

            public void setSrcVoucherID(String srcVoucherID) {
                this.srcVoucherID = srcVoucherID;
            }

            /**
             * Holds only a code and a name, with no oid, unlike DivisionPersonBean.
             */
            public static class ProjectBean extends MyTag {

                private String code;
                private String name;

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
            }

            public static class DivisionPersonBean extends MyTag {

                private String oid;
                private String code;
                private String name;

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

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
            }

            /**
             * Carries only a name, with no code or oid.
             */
            public static class DivisionTypeBean extends MyTag {

                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
