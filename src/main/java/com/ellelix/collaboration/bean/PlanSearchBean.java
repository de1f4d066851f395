/*
 * Holds the data behind a plan search. The outer bean of session ID, int status and persistence
 * flag wraps a ResultBean with a scheme code, a ConditionsBean of filter values and a
 * QsInitDataBean of choice lists. Each choice list is made of key and value pairs, and each
 * company also carries its own lists of departments and projects. As in the other beans, every
 * method only reads or replaces one field, nothing is validated and unset references stay null, so
 * callers fill and read the tree one level at a time.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Extends MyTag, as does every class nested in it, so an object at any level can be passed where a
 * MyTag is expected.
 */
public class PlanSearchBean extends MyTag {

    /**
     * Null until setResult is called, so a reader must check it before reaching conditions or
     * qsInitData.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * An int status, the same type PlanListBean uses for its own.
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
     * Distinct from PlanListBean.ResultBean despite the shared simple name, so outside code refers
     * to it as PlanSearchBean.ResultBean.
     */
    public static class ResultBean extends MyTag{

        /**
         * A plain String, stored as set with no check.
         */
        private String schemeCode;
        /**
         * The current filter values; it is separate from qsInitData, so setting one never fills or
         * checks the other.
         */
        private ConditionsBean conditions;
        private QsInitDataBean qsInitData;

        public ConditionsBean getConditions() {
            return conditions;
        }

        public QsInitDataBean getQsInitData() {
            return qsInitData;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setConditions(ConditionsBean conditions) {
            this.conditions = conditions;
        }

        public void setQsInitData(QsInitDataBean qsInitData) {
            this.qsInitData = qsInitData;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        /**
         * Every filter value here is a String, even where the matching choice list in
         * QsInitDataBean uses int keys, so matching a planType of "2" against a PlanTypeBean key
         * of 2 needs a conversion first.
         */
        public static class ConditionsBean extends MyTag{
            /**
             * The _GTE and _LTE fields come in pairs for the real and planned end dates; each is
             * stored as given, not parsed, and no code here compares the two bounds of a pair.
             */
            private String realEndDate_GTE;
            private String project;
            private String planEndDate_GTE;
            private String controlLevel;
            private String responseDepart;
            /**
             * Upper partner of planEndDate_GTE; either one can be set without the other.
             */
            private String planEndDate_LTE;
            private String realEndDate_LTE;
            private String planType;
            /**
             * Its choice list, completeStatus in QsInitDataBean, holds plain Objects, so no typed
             * key is there to match against.
             */
            private String completeStatus;
            private String company;
            /**
             * Stored as given; nothing here trims it or checks it for emptiness.
             */
            private String name;
            private String planStatus;

            public String getRealEndDate_GTE() {
                return realEndDate_GTE;
            }

            public void setRealEndDate_GTE(String realEndDate_GTE) {
                this.realEndDate_GTE = realEndDate_GTE;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getPlanEndDate_GTE() {
                return planEndDate_GTE;
            }

            public void setPlanEndDate_GTE(String planEndDate_GTE) {
                this.planEndDate_GTE = planEndDate_GTE;
            }

            public String getControlLevel() {
                return controlLevel;
            }

            public void setControlLevel(String controlLevel) {
                this.controlLevel = controlLevel;
            }

            public String getResponseDepart() {
                return responseDepart;
            }

            public void setResponseDepart(String responseDepart) {
                this.responseDepart = responseDepart;
            }

            public String getPlanEndDate_LTE() {
                return planEndDate_LTE;
            }

            public void setPlanEndDate_LTE(String planEndDate_LTE) {
                this.planEndDate_LTE = planEndDate_LTE;
            }

            public String getRealEndDate_LTE() {
                return realEndDate_LTE;
            }

            public void setRealEndDate_LTE(String realEndDate_LTE) {
                this.realEndDate_LTE = realEndDate_LTE;
            }

            public String getPlanType() {
                return planType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            public String getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(String completeStatus) {
                this.completeStatus = completeStatus;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(String planStatus) {
                this.planStatus = planStatus;
            }
        }

        /**
         * Lists are held by reference and stay null until set; the getters pass an empty list and
         * a null one on unchanged, so readers must handle both.
         */
        public static class QsInitDataBean extends MyTag {
            private List<PlanTypeBean> planType;
            private List<ControlLevelBean> controlLevel;
            /**
             * Its element type is Object, so unlike the typed lists beside it, a reader has to
             * check and cast each element.
             */
            private List<Object> completeStatus;
            private List<PlanStatusBean> planStatus;
            /**
             * One entry per company, each with its own nested department and project lists.
             */
            private List<CompanyBean> company;

            public List<PlanTypeBean> getPlanType() {
                return planType;
            }

            public void setPlanType(List<PlanTypeBean> planType) {
                this.planType = planType;
            }

            public List<ControlLevelBean> getControlLevel() {
                return controlLevel;
            }

            public void setControlLevel(List<ControlLevelBean> controlLevel) {
                this.controlLevel = controlLevel;
            }

            public List<Object> getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(List<Object> completeStatus) {
                this.completeStatus = completeStatus;
            }

            public List<PlanStatusBean> getPlanStatus() {
                return planStatus;
            }

            public void setPlanStatus(List<PlanStatusBean> planStatus) {
                this.planStatus = planStatus;
            }

            public List<CompanyBean> getCompany() {
                return company;
            }

            public void setCompany(List<CompanyBean> company) {
                this.company = company;
            }

            /**
             * PlanTypeBean, ControlLevelBean and PlanStatusBean have the same two fields but are
             * separate types, so a list of one cannot be assigned to a field holding another.
             */
            public static class PlanTypeBean extends MyTag {
                /**
                 * Defaults to 0 when never set, so by value alone a key of 0 cannot be told apart
                 * from a missing one.
                 */
                private int key;
                private String value;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class ControlLevelBean extends MyTag {
                private int key;
                private String value;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            public static class PlanStatusBean extends MyTag {
                private int key;
                private String value;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }

            /**
             * Holds one company and the departments and projects listed under it, so the options
             * for a company come only from its own two lists.
             */
            public static class CompanyBean extends MyTag {
                /**
                 * Text identifier of the company; the company filter in ConditionsBean is also a
                 * String, so the two can be compared without conversion.
                 */
                private String oid;
                private String name;
                /**
                 * Null until set; an empty list and a null one both mean no departments listed,
                 * but only the null one fails on iteration.
                 */
                private List<ResponseDepartBean> responseDepart;
                private List<ProjectBean> project;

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

                public List<ResponseDepartBean> getResponseDepart() {
                    return responseDepart;
                }

                public void setResponseDepart(List<ResponseDepartBean> responseDepart) {
                    this.responseDepart = responseDepart;
                }

                public List<ProjectBean> getProject() {
                    return project;
                }

                public void setProject(List<ProjectBean> project) {
                    this.project = project;
                }

                /**
                 * Its key is a String, unlike the int keys of PlanTypeBean, ControlLevelBean and
                 * PlanStatusBean.
                 */
                public static class ResponseDepartBean  extends MyTag{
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

                /**
                 * Same shape as ResponseDepartBean, with a String key that can be matched directly
                 * against the String project filter.
                 */
                public static class ProjectBean extends MyTag {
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
    }
}
