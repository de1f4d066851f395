/*
 * Holds one department plan or task row as plain mutable state. Every field is a String except the
 * two booleans readed and follow. Each setter stores its argument unchanged and each getter
 * returns the stored value, except getResponseDepart, which turns null into an empty string.
 * DepartmentPlanListInfoBean.ResultBean keeps a List of these as its dataList, so one instance
 * stands for one element of that list. Nothing here validates, parses or links fields, so any rule
 * between them, such as plan dates coming before real dates, must be kept by the callers that fill
 * and read the bean.
 */
package com.ellelix.collaboration.bean;

/**
 * Extends MyTag, so whatever MyTag declares is inherited alongside these fields. No constructor is
 * declared, so every String starts as null and both booleans start as false until a setter runs.
 */
public class DepartmentPlanBean extends MyTag{

    /**
     * assess : assess
     * checkPeople : checkPeople
     * checkPerson : checkPerson
     * classCode : classCode
     * code : code
     * commentDate : commentDate
     * commentNum : commentNum
     * commentOid : commentOid
     * commentRemark : commentRemark
     * controlLevel : controlLevel
     * coorDepart : coorDepart
     * date : new Date()
     * divisionPerson : divisionPerson
     * expecteEndDate : expecteEndDate
     * feedBackOid : feedBackOid
     * feedBackPeople : feedBackPeople
     * feedbackInfo : feedbackInfo
     * feedbackNum : feedbackNum
     * finallyRemark : finallyRemark
     * monthPlanEditLineOid : monthPlanEditLineOid
     * name : name
     * oid : oid
     * operationStatus : operationStatus
     * otherInfo : otherInfo
     * planBeginDate : planBeginDate
     * planEndDate : planEndDate
     * planOid : planOid
     * project : project
     * realBeginDate : realBeginDate
     * realEndDate : realEndDate
     * receiveDate : receiveDate
     * responseDepart : 财务部
     * responsePeople : responsePeople
     * standard : standard
     * taskContent : taskContent
     * taskType : taskType
     * taskSingleOid : 任务单oid
     * superiorTaskName: 工作事项
     * tableName :任务单子表名字
     */
    private String assess;
    /**
     * checkPeople and checkPerson are two independent fields with their own accessors; setting one
     * leaves the other untouched, and no code here copies one into the other.
     */
    private String checkPeople;
    private String checkPerson;
    private String classCode;
    private String code;
    private String commentDate;
    private String commentNum;
    private String commentOid;
    private String commentRemark;
    private String controlLevel;
    private String coorDepart;
    /**
     * Held as text, not as a Date. The sample in the doc comment above shows the literal string
     * new Date() here, and no accessor parses or checks the format, so sorting or comparing these
     * dates needs parsing by the caller.
     */
    private String date;
    private String divisionPerson;
    /**
     * Spelled expecteEndDate to match the key of the same name in the sample above; renaming the
     * field would stop it matching that key.
     */
    private String expecteEndDate;
    private String feedBackOid;
    private String feedBackPeople;
    private String feedbackInfo;
    private String feedbackNum;
    private String finallyRemark;
    private String monthPlanEditLineOid;
    private String name;
    /**
     * oid and the other identifier fields such as planOid, commentOid and feedBackOid are opaque
     * Strings; no accessor checks their form or that they are non-empty.
     */
    private String oid;
    private String operationStatus;
    private String otherInfo;
    private String planBeginDate;
    private String planEndDate;
    private String planOid;
    /**
     * Not among the keys in the doc comment above; it is stored as any String, with no check that
     * it holds a valid value.
     */
    private String planStatusColor;
    private String project;
    private String realBeginDate;
    private String realEndDate;
    private String receiveDate;
    /**
     * Only this field has a null guard: getResponseDepart returns an empty string in its place, so
     * callers reading it through the getter never see null, while every other String getter can
     * return null.
     */
    private String responseDepart;
    private String responsePeople;
    private String standard;
    /**
     * status is not among the sample keys above. It is a String on each row, unlike the int status
     * on the DepartmentPlanListInfoBean wrapper that carries the list.
     */
    private String status;
    private String taskContent;
    private String taskType;
    /**
     * Not in the sample keys above and read and written only through getOprTag and setOprTag; it
     * is null until set, like the other Strings.
     */
    private String oprTag;
    private String taskSingleOid;
    private String superiorTaskName;
    private String tableName;
    /**
     * taskDivisionOid and dateInfo are also missing from the sample keys, so the sample gives no
     * value for them and they stay null unless a setter runs.
     */
    private String taskDivisionOid;
    private String dateInfo;
    /**
     * The only primitive fields. An unset readed or follow reads as false rather than null, so a
     * missing value cannot be told apart from an explicit false.
     */
    private boolean readed;
    private boolean follow;

    public String getOprTag() {
        return oprTag;
    }

    public void setOprTag(String oprTag) {
        this.oprTag = oprTag;
    }

    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
    }

    public String getTaskSingleOid() {
        return taskSingleOid;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }
    public void setCheckPeople(String checkPeople) {
        this.checkPeople = checkPeople;
    }
    public void setCheckPerson(String checkPerson) {
        this.checkPerson = checkPerson;
    }
    public void setClassCode(String classCode) {
        this.classCode = classCode;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public void setCommentDate(String commentDate) {
        this.commentDate = commentDate;
    }
    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }
    public void setCommentOid(String commentOid) {
        this.commentOid = commentOid;
    }
    public void setCommentRemark(String commentRemark) {
        this.commentRemark = commentRemark;
    }
    public void setControlLevel(String controlLevel) {
        this.controlLevel = controlLevel;
    }
    public void setCoorDepart(String coorDepart) {
        this.coorDepart = coorDepart;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public void setDivisionPerson(String divisionPerson) {
        this.divisionPerson = divisionPerson;
    }
    public void setExpecteEndDate(String expecteEndDate) {
        this.expecteEndDate = expecteEndDate;
    }
    public void setFeedBackOid(String feedBackOid) {
        this.feedBackOid = feedBackOid;
    }
    public void setFeedBackPeople(String feedBackPeople) {
        this.feedBackPeople = feedBackPeople;
    }
    public void setFeedbackInfo(String feedbackInfo) {
        this.feedbackInfo = feedbackInfo;
    }
    public void setFeedbackNum(String feedbackNum) {
        this.feedbackNum = feedbackNum;
    }
    public void setFinallyRemark(String finallyRemark) {
        this.finallyRemark = finallyRemark;
    }
    public void setMonthPlanEditLineOid(String monthPlanEditLineOid) {
        this.monthPlanEditLineOid = monthPlanEditLineOid;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOid(String oid) {
        this.oid = oid;
    }
    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }
    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }
    public void setPlanBeginDate(String planBeginDate) {
        this.planBeginDate = planBeginDate;
    }
    public void setPlanEndDate(String planEndDate) {
        this.planEndDate = planEndDate;
    }
    public void setPlanOid(String planOid) {
        this.planOid = planOid;
    }
    public void setProject(String project) {
        this.project = project;
    }
    public void setRealBeginDate(String realBeginDate) {
        this.realBeginDate = realBeginDate;
    }
    public void setRealEndDate(String realEndDate) {
        this.realEndDate = realEndDate;
    }
    public void setReceiveDate(String receiveDate) {
        this.receiveDate = receiveDate;
    }
    public void setResponseDepart(String responseDepart) {
        this.responseDepart = responseDepart;
    }
    public void setResponsePeople(String responsePeople) {
        this.responsePeople = responsePeople;
    }
    public void setStandard(String standard) {
        this.standard = standard;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setTaskContent(String taskContent) {
        this.taskContent = taskContent;
    }
    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTaskDivisionOid(String taskDivisionOid) {
        this.taskDivisionOid = taskDivisionOid;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setPlanStatusColor(String planStatusColor) {
        this.planStatusColor = planStatusColor;
    }

    public void setSuperiorTaskName(String superiorTaskName) {
        this.superiorTaskName = superiorTaskName;
    }

    public String getAssess() {
        return assess;
    }
    public String getCheckPeople() {
        return checkPeople;
    }
    public String getCheckPerson() {
        return checkPerson;
    }
    public String getClassCode() {
        return classCode;
    }
    public String getCode() {
        return code;
    }
    public String getCommentDate() {
        return commentDate;
    }
    public String getCommentNum() {
        return commentNum;
    }
    public String getCommentOid() {
        return commentOid;
    }
    public String getCommentRemark() {
        return commentRemark;
    }
    public String getControlLevel() {
        return controlLevel;
    }
    public String getCoorDepart() {
        return coorDepart;
    }
    public String getDate() {
        return date;
    }
    public String getDivisionPerson() {
        return divisionPerson;
    }
    public String getExpecteEndDate() {
        return expecteEndDate;
    }
    public String getFeedBackOid() {
        return feedBackOid;
    }
    public String getFeedBackPeople() {
        return feedBackPeople;
    }
    public String getFeedbackInfo() {
        return feedbackInfo;
    }
    public String getFeedbackNum() {
        return feedbackNum;
    }
    public String getFinallyRemark() {
        return finallyRemark;
    }
    public String getMonthPlanEditLineOid() {
        return monthPlanEditLineOid;
    }
    public String getName() {
        return name;
    }
    public String getOid() {
        return oid;
    }
    public String getOperationStatus() {
        return operationStatus;
    }
    public String getOtherInfo() {
        return otherInfo;
    }
    public String getPlanBeginDate() {
        return planBeginDate;
    }
    public String getPlanEndDate() {
        return planEndDate;
    }
    public String getPlanOid() {
        return planOid;
    }
    public String getProject() {
        return project;
    }
    public String getRealBeginDate() {
        return realBeginDate;
    }
    public String getRealEndDate() {
        return realEndDate;
    }
    public String getReceiveDate() {
        return receiveDate;
    }
    /**
     * For example, if responseDepart was never set, or after setResponseDepart(null), this returns
     * "" rather than null. After setResponseDepart("x") it returns "x". The stored field itself
     * still holds null in the first case.
     */
    public String getResponseDepart() {
        return responseDepart==null?"":responseDepart;
    }
    public String getResponsePeople() {
        return responsePeople;
    }
    public String getStandard() {
        return standard;
    }
    public String getStatus() {
        return status;
    }
    public String getTaskContent() {
        return taskContent;
    }
    public String getTaskType() {
        return taskType;
    }

    public String getTableName() {
        return tableName;
    }

    public String getTaskDivisionOid() {
        return taskDivisionOid;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    /**
     * The boolean properties use the is prefix, following JavaBeans naming for primitive booleans,
     * while every String property uses get.
     */
    public boolean isReaded() {
        return readed;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getPlanStatusColor() {
        return planStatusColor;
    }

    public String getSuperiorTaskName() {
        return superiorTaskName;
    }
}
