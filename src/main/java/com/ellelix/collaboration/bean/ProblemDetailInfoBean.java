/*
 * Holds the detail of one problem feedback record. The outer bean, with a session ID, a String
 * status and a persistence flag, wraps a ResultBean whose valueObject is a ProblemFeedBackBean.
 * That bean gathers text fields, single references to company, project, staff and meeting plan
 * type, and lists of staff, attachments and feedback lines. Every method reads or replaces one
 * field with no checks, and unset references stay null, so a reader must check each level from
 * result down to valueObject before using its fields.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProblemDetailInfoBean extends MyTag {


    private ResultBean result;
    private String sessionID;
    /**
     * A String here, while PlanListBean and PlanSearchBean keep status as an int, so a status
     * check written for one will not compile against the other.
     */
    private String status;
    private boolean persistence;
    /**
     * Returns false until setPersistence(true) is called.
     */
    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }
    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag {
        /**
         * The only field of this ResultBean; it stays null until setValueObject runs, so
         * getResult().getValueObject() can be null even when result is set.
         */
        private ProblemFeedBackBean valueObject;

        public ProblemFeedBackBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ProblemFeedBackBean valueObject) {
            this.valueObject = valueObject;
        }

        /**
         * All of its dates, such as planEndDate and releaseDate, are strings, so ordering them
         * compares text, not time.
         */
        public static class ProblemFeedBackBean extends MyTag{

            private String taskName;
            private CompanyBean company;
            private ProjectBean project;
            private String pictureAttachment;
            private String vocherSource;
            /**
             * releasePerson and distributionPerson share the StaffBean type but are separate
             * references; setting one leaves the other as it was.
             */
            private StaffBean releasePerson;
            private StaffBean distributionPerson;
            private String oid;
            private String planEndDate;
            private String inspectionStartDate;
            private String contactPerson;
            private String contentRemark;
            private String releaseDate;
            private String completionDate;
            private String inspectionEndDate;
            private String contactNumber;
            /**
             * status and taskStatus are two separate strings, and both are independent of the
             * outer status of ProblemDetailInfoBean.
             */
            private String status;
            private String voucherID;
            private String rectificationUnit;
            private String rectificationType;
            private String taskStatus;
            private MeetingPlanTypeBean meetingPlanType;
            /**
             * Public, unlike the other fields, so it can be read or replaced directly as well as
             * through getDepartment and setDepartment; both ways reach the same field.
             */
            public BaseVO department;
            /**
             * Null until set; the getter returns this same list, so changes made through it show
             * in the bean.
             */
            private List<StaffBean> responsePeople;
            /**
             * Holds a list of StaffBean, so more than one check person can be set.
             */
            private List<StaffBean> checkPerson;
            private List<AttachmentBean> attachments;
            /**
             * Stored by reference, with no check on size or order of the lines.
             */
            private List<ProblemFeedbackLineBean> problemFeedbackLine;

            public String getTaskName() {
                return taskName;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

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

            public String getPictureAttachment() {
                return pictureAttachment;
            }

            public void setPictureAttachment(String pictureAttachment) {
                this.pictureAttachment = pictureAttachment;
            }

            public String getVocherSource() {
                return vocherSource;
            }

            public void setVocherSource(String vocherSource) {
                this.vocherSource = vocherSource;
            }

            public StaffBean getReleasePerson() {
                return releasePerson;
            }

            public void setReleasePerson(StaffBean releasePerson) {
                this.releasePerson = releasePerson;
            }

            public StaffBean getDistributionPerson() {
                return distributionPerson;
            }

            public void setDistributionPerson(StaffBean distributionPerson) {
                this.distributionPerson = distributionPerson;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getPlanEndDate() {
                return planEndDate;
            }

            public void setPlanEndDate(String planEndDate) {
                this.planEndDate = planEndDate;
            }

            public String getInspectionStartDate() {
                return inspectionStartDate;
            }

            public void setInspectionStartDate(String inspectionStartDate) {
                this.inspectionStartDate = inspectionStartDate;
            }

            public String getContactPerson() {
                return contactPerson;
            }

            public void setContactPerson(String contactPerson) {
                this.contactPerson = contactPerson;
            }

            public String getContentRemark() {
                return contentRemark;
            }

            public void setContentRemark(String contentRemark) {
                this.contentRemark = contentRemark;
            }

            public String getReleaseDate() {
                return releaseDate;
            }

            public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
            }

            public String getCompletionDate() {
                return completionDate;
            }

            public void setCompletionDate(String completionDate) {
                this.completionDate = completionDate;
            }

            public String getInspectionEndDate() {
                return inspectionEndDate;
            }

            public void setInspectionEndDate(String inspectionEndDate) {
                this.inspectionEndDate = inspectionEndDate;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getVoucherID() {
                return voucherID;
            }

            public void setVoucherID(String voucherID) {
                this.voucherID = voucherID;
            }

            public String getRectificationUnit() {
                return rectificationUnit;
            }

            public void setRectificationUnit(String rectificationUnit) {
                this.rectificationUnit = rectificationUnit;
            }

            public String getRectificationType() {
                return rectificationType;
            }

            public void setRectificationType(String rectificationType) {
                this.rectificationType = rectificationType;
            }

            public String getTaskStatus() {
                return taskStatus;
            }

            public void setTaskStatus(String taskStatus) {
                this.taskStatus = taskStatus;
            }

            public MeetingPlanTypeBean getMeetingPlanType() {
                return meetingPlanType;
            }

            public void setMeetingPlanType(MeetingPlanTypeBean meetingPlanType) {
                this.meetingPlanType = meetingPlanType;
            }

            public BaseVO getDepartment() {
                return department;
            }

            public void setDepartment(BaseVO department) {
                this.department = department;
            }

            public List<StaffBean> getResponsePeople() {
                return responsePeople;
            }

            public void setResponsePeople(List<StaffBean> responsePeople) {
                this.responsePeople = responsePeople;
            }

            public List<StaffBean> getCheckPerson() {
                return checkPerson;
            }

            public void setCheckPerson(List<StaffBean> checkPerson) {
                this.checkPerson = checkPerson;
            }

            public List<AttachmentBean> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<AttachmentBean> attachments) {
                this.attachments = attachments;
            }

            public List<ProblemFeedbackLineBean> getProblemFeedbackLine() {
                return problemFeedbackLine;
            }

            public void setProblemFeedbackLine(List<ProblemFeedbackLineBean> problemFeedbackLine) {
                this.problemFeedbackLine = problemFeedbackLine;
            }
        }
    }
}
