/*
 * Holds one questionnaire result response: a persistence flag, session ID and integer status wrap
 * a single ResultBean. ResultBean is a flat record of twenty String fields with one getter and one
 * setter each. Nothing is parsed, derived or validated: each setter stores its argument as given
 * and each getter returns it, so unset fields read null.
 */
package com.ellelix.collaboration.bean;

public class QuestionResultBean extends MyTag {

    private boolean persistence;
    /**
     * result is a single object here, not a list, so a response carries at most one record.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * status is an int, while ResultBean's oprStatus is a String; the two are independent.
     */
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

        private String activityName;
        /**
         * The six answer fields are independent Strings: setting one leaves the others unchanged,
         * so any combination of them may be null.
         */
        private String answerCustomer;
        private String answerMember;
        private String answerOther;
        private String answerProvider;
        /**
         * The field and its accessors keep the spelling answerSaleOpporunity, and callers must use
         * that exact name.
         */
        private String answerSaleOpporunity;
        private String answerStaff;
        private String company;
        private String gestor;
        private String handler;
        /**
         * oid and voucherID are two distinct String fields; setting one does not touch the other.
         */
        private String oid;
        /**
         * oprStatus is a String, not an int, so comparing it to a code is a text comparison.
         */
        private String oprStatus;
        private String project;
        /**
         * questionnaire and the two questionnaire-prefixed fields hold plain Strings, not nested
         * beans, and no lookup happens in this class.
         */
        private String questionnaire;
        private String questionnaireActivity;
        private String questionnaireObjectType;
        /**
         * releaseDate and voucherDate are stored as Strings with no format check, so any date
         * arithmetic requires the caller to parse them first.
         */
        private String releaseDate;
        private String remark;
        private String voucherDate;
        private String voucherID;

        public String getActivityName() {
            return activityName;
        }

        public String getAnswerCustomer() {
            return answerCustomer;
        }

        public String getAnswerMember() {
            return answerMember;
        }

        public String getAnswerOther() {
            return answerOther;
        }

        public String getAnswerProvider() {
            return answerProvider;
        }

        public String getAnswerSaleOpporunity() {
            return answerSaleOpporunity;
        }

        public String getAnswerStaff() {
            return answerStaff;
        }

        public String getCompany() {
            return company;
        }

        public String getGestor() {
            return gestor;
        }

        public String getHandler() {
            return handler;
        }

        public String getOid() {
            return oid;
        }

        public String getOprStatus() {
            return oprStatus;
        }

        public String getProject() {
            return project;
        }

        public String getQuestionnaire() {
            return questionnaire;
        }

        public String getQuestionnaireActivity() {
            return questionnaireActivity;
        }

        public String getQuestionnaireObjectType() {
            return questionnaireObjectType;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getVoucherDate() {
            return voucherDate;
        }

        public String getVoucherID() {
            return voucherID;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setAnswerCustomer(String answerCustomer) {
            this.answerCustomer = answerCustomer;
        }

        public void setAnswerMember(String answerMember) {
            this.answerMember = answerMember;
        }

        public void setAnswerOther(String answerOther) {
            this.answerOther = answerOther;
        }

        public void setAnswerProvider(String answerProvider) {
            this.answerProvider = answerProvider;
        }

        public void setAnswerSaleOpporunity(String answerSaleOpporunity) {
            this.answerSaleOpporunity = answerSaleOpporunity;
        }

        public void setAnswerStaff(String answerStaff) {
            this.answerStaff = answerStaff;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setGestor(String gestor) {
            this.gestor = gestor;
        }

        public void setHandler(String handler) {
            this.handler = handler;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOprStatus(String oprStatus) {
            this.oprStatus = oprStatus;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setQuestionnaire(String questionnaire) {
            this.questionnaire = questionnaire;
        }

        public void setQuestionnaireActivity(String questionnaireActivity) {
            this.questionnaireActivity = questionnaireActivity;
        }

        public void setQuestionnaireObjectType(String questionnaireObjectType) {
            this.questionnaireObjectType = questionnaireObjectType;
        }

        public void setReleaseDate(String releaseDate) {
            this.releaseDate = releaseDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVoucherDate(String voucherDate) {
            this.voucherDate = voucherDate;
        }

        public void setVoucherID(String voucherID) {
            this.voucherID = voucherID;
        }
    }
}
