/*
 * Holds a nested report-detail response as plain mutable data. The outer object carries a session
 * ID, an int status and a persistence flag next to a ResultBean, which wraps one ValueObjectBean
 * holding the report's text fields and its list of RecyclerImageBean entries. Every class only
 * stores and returns references through getters and setters, with no validation or defaults, so
 * unset fields stay null, 0 or false. InitInfoBean and InitListDataBean share the same outer
 * four-field shape.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ImageReportDetailBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    /**
     * Numeric status of the whole response. It is separate from the String status inside
     * ValueObjectBean, so the two can disagree and must be read separately.
     */
    private int status;
    private boolean persistence;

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

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    /**
     * A single-level wrapper: callers reach the report through getResult().getValueObject(), and
     * either step can be null if its setter was never called.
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

            private String name;
            private String project;
            private String company;
            private String reportPerson;
            private String reportDate;
            private String remark;
            /**
             * Kept as a String, unlike the outer int status, so it cannot be compared numerically
             * without parsing.
             */
            private String status;
            private String oid;
            /**
             * The list reference is stored and returned as given, so changes made through
             * getImageProgressEeportLine() alter the list this bean holds. The accessor names keep
             * the field's spelling.
             */
            private List<RecyclerImageBean> imageProgressEeportLine;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getReportPerson() {
                return reportPerson;
            }

            public void setReportPerson(String reportPerson) {
                this.reportPerson = reportPerson;
            }

            public String getReportDate() {
                return reportDate;
            }

            public void setReportDate(String reportDate) {
                this.reportDate = reportDate;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public List<RecyclerImageBean> getImageProgressEeportLine() {
                return imageProgressEeportLine;
            }

            public void setImageProgressEeportLine(List<RecyclerImageBean> imageProgressEeportLine) {
                this.imageProgressEeportLine = imageProgressEeportLine;
            }
        }
    }
}
