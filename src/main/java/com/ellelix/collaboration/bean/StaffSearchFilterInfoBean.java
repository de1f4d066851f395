/*
 * Holds the response for a staff search filter: an envelope whose ResultBean carries the available
 * choices (QsInitDataBean), a scheme code and a ConditionsBean of plain string values. The choices
 * form a tree: a list of companies, each with its own list of departments given as key/value
 * pairs, plus a quit list of untyped objects. ConditionsBean has a single string for each of
 * company, department, name, code and quit, so pairing a condition with a choice is left to the
 * caller.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class StaffSearchFilterInfoBean extends MyTag {

    private ResultBean result;
    private int status;
    private String sessionID;
    private boolean persistence;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Each part is null when absent, because no defaults are set.
     */
    public static class ResultBean extends MyTag {

        private QsInitDataBean qsInitData;
        private String schemeCode;
        private ConditionsBean conditions;

        public QsInitDataBean getQsInitData() {
            return qsInitData;
        }

        public void setQsInitData(QsInitDataBean qsInitData) {
            this.qsInitData = qsInitData;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public ConditionsBean getConditions() {
            return conditions;
        }

        public void setConditions(ConditionsBean conditions) {
            this.conditions = conditions;
        }

        /**
         * Lists are kept as given, so null stays null and callers must check before iterating.
         */
        public static class QsInitDataBean extends MyTag {
            private List<CompanyBean> company;
            /**
             * Declared as List<Object>, so the elements carry no compile-time type and must be
             * checked or cast before use.
             */
            private List<Object> quit;

            public List<CompanyBean> getCompany() {
                return company;
            }

            public void setCompany(List<CompanyBean> company) {
                this.company = company;
            }

            public List<Object> getQuit() {
                return quit;
            }

            public void setQuit(List<Object> quit) {
                this.quit = quit;
            }

            /**
             * One company choice with its oid, its name and the departments under it. Departments
             * are reached only through their company.
             */
            public static class CompanyBean extends MyTag {

                private String name;
                private String oid;
                private List<DepartmentBean> department;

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

                public List<DepartmentBean> getDepartment() {
                    return department;
                }

                public void setDepartment(List<DepartmentBean> department) {
                    this.department = department;
                }

                /**
                 * One department entry held as two free strings, key and value, with no check that
                 * either is unique within its company.
                 */
                public static class DepartmentBean extends MyTag {

                    private String key;
                    private String value;

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getValue() {
                        return value;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }
            }
        }

        /**
         * Flat string conditions. company, department and quit are single strings even though the
         * matching choices in QsInitDataBean are lists, so each holds one value at most.
         */
        public static class ConditionsBean extends MyTag {

            private String company;
            private String department;
            private String name;
            private String code;
            /**
             * quit is a String here but a List<Object> in QsInitDataBean.
             */
            private String quit;

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getDepartment() {
                return department;
            }

            public void setDepartment(String department) {
                this.department = department;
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

            public String getQuit() {
                return quit;
            }

            public void setQuit(String quit) {
                this.quit = quit;
            }
        }
    }
}
