/*
 * Plain data holder for an initialisation payload. The outer object carries a persistence flag, a
 * session ID, an int status and a ResultBean holding one ValueObjectBean plus an untyped initData
 * list. ValueObjectBean nests three small identity beans for company, project and report person,
 * each with the same oid, name and code trio, and adds an int oprStatus and a report date as text.
 * Nothing is derived or validated; callers walk from result to valueObject to the nested bean, and
 * any link in that chain may be null.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CreateImageInitBean extends MyTag {
    /**
     * Primitive flag, false until set.
     */
    private boolean persistence;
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

    public static class ResultBean extends MyTag {
        private ValueObjectBean valueObject;
        /**
         * Typed List<Object>, so elements carry no compile-time type; callers must check and cast
         * each one, and the list is null until setInitData is called.
         */
        private List<Object> initData;

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        public List<Object> getInitData() {
            return initData;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through getInitData.
         */
        public void setInitData(List<Object> initData) {
            this.initData = initData;
        }

        public static class ValueObjectBean extends MyTag {
            /**
             * Primitive int, so it reads 0 when never set and, unlike the sibling object fields,
             * cannot be null.
             */
            private int oprStatus;
            private String oid;
            private CompanyBean company;
            private ProjectBean project;
            /**
             * Date kept as unparsed text.
             */
            private String reportDate;
            private ReportPersonBean reportPerson;

            public int getOprStatus() {
                return oprStatus;
            }

            public void setOprStatus(int oprStatus) {
                this.oprStatus = oprStatus;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            /**
             * Returns null until setCompany is called, so calling getCompany().getName() before
             * then throws NullPointerException.
             */
            public CompanyBean getCompany() {
                return company;
            }

            public void setCompany(CompanyBean company) {
                this.company = company;
            }

            public ProjectBean getProject() {
                return project;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public ReportPersonBean getReportPerson() {
                return reportPerson;
            }

            public void setReportPerson(ReportPersonBean reportPerson) {
                this.reportPerson = reportPerson;
            }

            /**
             * CompanyBean, ProjectBean and ReportPersonBean have identical fields but are distinct
             * classes, so one cannot be assigned where another is expected, and a change to one
             * leaves the other two as they are.
             */
            public static class CompanyBean extends MyTag {
                private String oid;
                private String name;
                private String code;

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }

            /**
             * Same oid, name and code shape as CompanyBean, kept as its own type.
             */
            public static class ProjectBean extends MyTag {
                private String oid;
                private String name;
                private String code;

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }

            /**
             * Third copy of the oid, name and code shape; each of the three beans is set on
             * ValueObjectBean independently.
             */
            public static class ReportPersonBean extends MyTag {
                private String oid;
                private String name;
                private String code;

                public String getOid() {
                    return oid;
                }

                public void setOid(String oid) {
                    this.oid = oid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCode() {
                    return code;
                }

                public void setCode(String code) {
                    this.code = code;
                }
            }
        }
    }
}
