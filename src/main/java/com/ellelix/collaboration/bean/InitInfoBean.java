/*
 * Holds an initialization response in the same outer shape as the other response beans: a session
 * ID, an int status, a persistence flag and a ResultBean. The ResultBean joins a scheme code, a
 * ConditionsBean of single filter values and a QsInitDataBean of lists, and most condition fields
 * share their name with one of those lists. CompanyBean nests its own project and responseDepart
 * lists, so those entries come per company rather than globally. All classes only store references
 * given to setters; nothing is validated or defaulted, so unset parts read as null, 0 or false.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class InitInfoBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    /**
     * Int status of the response, stored as is; nothing in this file interprets its values.
     */
    private int status;
    private boolean persistence;

    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public int getStatus() {
        return status;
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

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    /**
     * Reached through getResult(), which returns null until setResult is called, so callers should
     * check it before drilling into conditions or qsInitData.
     */
    public static class ResultBean extends MyTag {

        /**
         * Scheme code carried alongside the conditions and lists, stored without checks.
         */
        private String schemeCode;
        /**
         * Single filter values, one String per field. They are kept apart from qsInitData, which
         * holds lists under matching names.
         */
        private ConditionsBean conditions;
        private QsInitDataBean qsInitData;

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
         * Returns the same object given to setQsInitData, or null when none was set.
         */
        public QsInitDataBean getQsInitData() {
            return qsInitData;
        }

        /**
         * Stores the bean as given, so later changes to that object show through getQsInitData.
         */
        public void setQsInitData(QsInitDataBean qsInitDataBean) {
            this.qsInitData = qsInitDataBean;
        }

        /**
         * Each field holds one String. project, responseDepart, completeStatus, controlLevel,
         * planStatus, planType, divisionStatus and company share their names with lists in
         * QsInitDataBean or CompanyBean, while name and the four date fields have no list
         * counterpart.
         */
        public static class ConditionsBean extends MyTag {

            private String project;
            private String name;
            private String responseDepart;
            private String completeStatus;
            private String controlLevel;
            private String planStatus;
            private String planType;
            private String divisionStatus;
            private String company;
            /**
             * The four date fields come in _GTE/_LTE pairs. Each is a separate String that is
             * neither parsed nor compared here, so any text, including an empty one, is carried
             * exactly as set.
             */
            private String planEndDate_GTE;
            private String planEndDate_LTE;
            private String realEndDate_GTE;
            private String realEndDate_LTE;

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getResponseDepart() {
                return responseDepart;
            }

            public void setResponseDepart(String responseDepart) {
                this.responseDepart = responseDepart;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getControlLevel() {
                return controlLevel;
            }

            public void setControlLevel(String controlLevel) {
                this.controlLevel = controlLevel;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(String planStatus) {
                this.planStatus = planStatus;
            }

            public String getPlanType() {
                return planType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            public String getDivisionStatus() {
                return divisionStatus;
            }

            public void setDivisionStatus(String divisionStatus) {
                this.divisionStatus = divisionStatus;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getPlanEndDate_GTE() {
                return planEndDate_GTE;
            }

            public void setPlanEndDate_GTE(String planEndDate_GTE) {
                this.planEndDate_GTE = planEndDate_GTE;
            }

            public String getPlanEndDate_LTE() {
                return planEndDate_LTE;
            }

            public void setPlanEndDate_LTE(String planEndDate_LTE) {
                this.planEndDate_LTE = planEndDate_LTE;
            }

            public String getRealEndDate_GTE() {
                return realEndDate_GTE;
            }

            public void setRealEndDate_GTE(String realEndDate_GTE) {
                this.realEndDate_GTE = realEndDate_GTE;
            }

            public String getRealEndDate_LTE() {
                return realEndDate_LTE;
            }

            public void setRealEndDate_LTE(String realEndDate_LTE) {
                this.realEndDate_LTE = realEndDate_LTE;
            }
        }

        /**
         * Lists for the query: five of them hold KeyValueBean entries, while company holds
         * CompanyBean entries that carry further lists per company.
         */
        public static class QsInitDataBean extends MyTag {
            /**
             * Top of the nested tree: each CompanyBean here owns its own project and
             * responseDepart lists.
             */
            private List<CompanyBean> company;

            private List<KeyValueBean> completeStatus;

            private List<KeyValueBean> controlLevel;

            private List<KeyValueBean> divisionStatus;

            private List<KeyValueBean> planStatus;

            private List<KeyValueBean> planType;

            public List<CompanyBean> getCompany() {
                return company;
            }

            /**
             * The parameter is the whole list despite its singular name, and it replaces any
             * earlier list reference.
             */
            public void setCompany(List<CompanyBean> companyBean) {
                this.company = companyBean;
            }

            public List<KeyValueBean> getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(List<KeyValueBean> completeStatus) {
                this.completeStatus = completeStatus;
            }

            public List<KeyValueBean> getControlLevel() {
                return controlLevel;
            }

            public void setControlLevel(List<KeyValueBean> controlLevel) {
                this.controlLevel = controlLevel;
            }

            public List<KeyValueBean> getDivisionStatus() {
                return divisionStatus;
            }

            public void setDivisionStatus(List<KeyValueBean> divisionStatus) {
                this.divisionStatus = divisionStatus;
            }

            public List<KeyValueBean> getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(List<KeyValueBean> planStatus) {
                this.planStatus = planStatus;
            }

            public List<KeyValueBean> getPlanType() {
                return planType;
            }

            public void setPlanType(List<KeyValueBean> planType) {
                this.planType = planType;
            }

            /**
             * One company entry, identified by oid. Its project and responseDepart lists belong to
             * this company alone.
             */
            public static class CompanyBean extends MyTag {
                private String name;
                private String oid;
                /**
                 * Projects of this company. Each ProjectBean also holds comOid, a separate String
                 * that is not checked against this company's oid.
                 */
                private List<ProjectBean> project;
                /**
                 * KeyValueBean entries, kept per company in the same way as project.
                 */
                private List<KeyValueBean> responseDepart;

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

                public List<ProjectBean> getProject() {
                    return project;
                }

                public void setProject(List<ProjectBean> project) {
                    this.project = project;
                }

                public List<KeyValueBean> getResponseDepart() {
                    return responseDepart;
                }

                public void setResponseDepart(List<KeyValueBean> responseDepart) {
                    this.responseDepart = responseDepart;
                }

                /**
                 * A key/value pair plus a comOid string; nothing here ties comOid to the enclosing
                 * CompanyBean.
                 */
                public static class ProjectBean extends MyTag {
                    private String comOid;
                    private String key;
                    private String value;

                    public String getComOid() {
                        return comOid;
                    }

                    public void setComOid(String comOid) {
                        this.comOid = comOid;
                    }

                    public String getKey() {
                        return key;
                    }

                    public void setKey(String key) {
                        this.key = key;
                    }

                    public String getValue() {
                        return value;
                    }

                    /**
                     * Assigns the dictDesc argument to value, so getValue returns exactly what was
                     * passed here.
                     */
                    public void setValue(String dictDesc) {
                        this.value = dictDesc;
                    }
                }
            }
        }
    }
}
