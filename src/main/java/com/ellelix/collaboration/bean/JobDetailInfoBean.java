/*
 * Holds the response for one job's detail as a tree of mutable beans. The outer object carries a
 * persistence flag, a session id and an int status around a ResultBean. That ResultBean's
 * ValueObjectBean keeps the job's fields as strings, plus an AddInfoBean that groups two paged
 * lists: task divisions and plan feedback. Nothing here parses, validates or computes; every
 * getter returns the stored field and every setter replaces it. Callers therefore walk result,
 * then valueObject, then addInfo, then a list, and must check each link for null, since an unset
 * object field stays null and an unset int or boolean stays 0 or false.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Outer envelope; besides result it carries persistence, sessionID and status, each set on its
 * own, so no combination of them is checked against another.
 */
public class JobDetailInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    /**
     * An int, while ValueObjectBean.status and the feedback rows' status are Strings, so a status
     * read here cannot be compared with those without conversion.
     */
    private int status;

    /**
     * Returns the stored ResultBean itself, so edits made through it change this object; null
     * until setResult is called.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Null until setSessionID; the value is kept as given, with no check for an empty string.
     */
    public String getSessionID() {
        return sessionID;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Read through the is prefix, so with setPersistence it forms the boolean property
     * persistence; false on a new instance.
     */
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
     * Holds a single ValueObjectBean and nothing else; it is distinct from
     * LineInfomationListBean.ResultBean, which holds a page and a list instead.
     */
    public static class ResultBean extends MyTag{

        private ValueObjectBean valueObject;

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        /**
         * No null check: passing null clears the link, after which getValueObject returns null.
         */
        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        /**
         * Job record whose fields, apart from addInfo, are all Strings, including the plan, real
         * and expected dates and progress, so no format or order is enforced and any date
         * comparison or arithmetic needs parsing by the caller.
         */
        public static class ValueObjectBean extends MyTag{

            private AddInfoBean addInfo;
            /**
             * Separate from feedbackInfo and from AddInfoBean.canBackFeed; none is derived from
             * another, so each must be set on its own.
             */
            private String backFeed;
            private String checkPerson;
            private String code;
            private String company;
            private String controlLevel;
            private String coorPerson;
            private String dateInfo;
            private String dutyPerson;
            /**
             * The feedback rows in ProjectPlanExecuteFeedBackListBean.DataListBean carry a field
             * of the same name; the two are independent and nothing here keeps them in step.
             */
            private String expecteEndDate;
            private String feedbackInfo;
            private String name;
            /**
             * oid and taskSingleOid are plain strings that feedback rows also carry; nothing in
             * this class links a row to this record by them, so any matching is left to callers.
             */
            private String oid;
            private String planBeginDate;
            private String planEndDate;
            private String planStatus;
            /**
             * Text, not a number, so a value such as 50 must be parsed before it is compared or
             * added.
             */
            private String progress;
            private String project;
            private String realBeginDate;
            private String realEndDate;
            private String refenceNote;
            private String responseDepart;
            /**
             * A String, unlike the int status of the outer JobDetailInfoBean; the two can hold
             * different values at once.
             */
            private String status;
            private String taskSingleOid;

            /**
             * Returns null until setAddInfo is called, and in that state both paged lists and the
             * canBackFeed flag are unreachable.
             */
            public AddInfoBean getAddInfo() {
                return addInfo;
            }

            public String getBackFeed() {
                return backFeed;
            }

            public String getCheckPerson() {
                return checkPerson;
            }

            public String getCode() {
                return code;
            }

            public String getCompany() {
                return company;
            }

            public String getControlLevel() {
                return controlLevel;
            }

            public String getCoorPerson() {
                return coorPerson;
            }

            public String getDateInfo() {
                return dateInfo;
            }

            public String getDutyPerson() {
                return dutyPerson;
            }

            public String getExpecteEndDate() {
                return expecteEndDate;
            }

            public String getFeedbackInfo() {
                return feedbackInfo;
            }

            public String getName() {
                return name;
            }

            public String getOid() {
                return oid;
            }

            public String getPlanBeginDate() {
                return planBeginDate;
            }

            public String getPlanEndDate() {
                return planEndDate;
            }

            public String getPlanStatus() {
                return planStatus;
            }

            /**
             * Returns the stored text unchanged; no conversion or range check happens on read or
             * write.
             */
            public String getProgress() {
                return progress;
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

            public String getRefenceNote() {
                return refenceNote;
            }

            public String getResponseDepart() {
                return responseDepart;
            }

            public String getStatus() {
                return status;
            }

            public String getTaskSingleOid() {
                return taskSingleOid;
            }

            public void setAddInfo(AddInfoBean addInfo) {
                this.addInfo = addInfo;
            }

            public void setBackFeed(String backFeed) {
                this.backFeed = backFeed;
            }

            public void setCheckPerson(String checkPerson) {
                this.checkPerson = checkPerson;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setControlLevel(String controlLevel) {
                this.controlLevel = controlLevel;
            }

            public void setCoorPerson(String coorPerson) {
                this.coorPerson = coorPerson;
            }

            public void setDateInfo(String dateInfo) {
                this.dateInfo = dateInfo;
            }

            public void setDutyPerson(String dutyPerson) {
                this.dutyPerson = dutyPerson;
            }

            public void setExpecteEndDate(String expecteEndDate) {
                this.expecteEndDate = expecteEndDate;
            }

            public void setFeedbackInfo(String feedbackInfo) {
                this.feedbackInfo = feedbackInfo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public void setPlanBeginDate(String planBeginDate) {
                this.planBeginDate = planBeginDate;
            }

            public void setPlanEndDate(String planEndDate) {
                this.planEndDate = planEndDate;
            }

            public void setPlanStatus(String planStatus) {
                this.planStatus = planStatus;
            }

            public void setProgress(String progress) {
                this.progress = progress;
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

            public void setRefenceNote(String refenceNote) {
                this.refenceNote = refenceNote;
            }

            public void setResponseDepart(String responseDepart) {
                this.responseDepart = responseDepart;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTaskSingleOid(String taskSingleOid) {
                this.taskSingleOid = taskSingleOid;
            }

            /**
             * Groups the two paged lists with the canBackFeed flag; it is a different class from
             * the empty DataListBean.AddInfoBean lower in the file, so an instance of one cannot
             * be stored where the other is declared.
             */
            public static class AddInfoBean extends MyTag{

                private ProjectPlanExecuteFeedBackListBean projectPlanExecuteFeedBackList;
                private TaskDivisionListBean taskDivisionList;
                /**
                 * False on a new instance and changed only through setCanBackFeed; it is not
                 * derived from backFeed or from the feedback list.
                 */
                private boolean canBackFeed;

                public ProjectPlanExecuteFeedBackListBean getProjectPlanExecuteFeedBackList() {
                    return projectPlanExecuteFeedBackList;
                }

                public TaskDivisionListBean getTaskDivisionList() {
                    return taskDivisionList;
                }

                public boolean isCanBackFeed() {
                    return canBackFeed;
                }

                public void setCanBackFeed(boolean canBackFeed) {
                    this.canBackFeed = canBackFeed;
                }

                /**
                 * Stores the passed bean itself, so later changes to that bean are visible through
                 * this object.
                 */
                public void setProjectPlanExecuteFeedBackList(ProjectPlanExecuteFeedBackListBean projectPlanExecuteFeedBackList) {
                    this.projectPlanExecuteFeedBackList = projectPlanExecuteFeedBackList;
                }

                public void setTaskDivisionList(TaskDivisionListBean taskDivisionList) {
                    this.taskDivisionList = taskDivisionList;
                }

                /**
                 * One page of task divisions. Among the types in this file, its DataListBean
                 * resolves to the top-level JobDetailInfoBean.DataListBean, because the
                 * feedback-row DataListBean is nested inside ProjectPlanExecuteFeedBackListBean
                 * and is not in scope here. Its PageBean is its own nested class, which has
                 * totalNumber.
                 */
                public static class TaskDivisionListBean extends MyTag{

                    private PageBean page;
                    /**
                     * Null until setDataList; the list is kept as passed, so an empty list and a
                     * null one are different states a reader must handle.
                     */
                    private List<DataListBean> dataList;

                    public PageBean getPage() {
                        return page;
                    }

                    public List<DataListBean> getDataList() {
                        return dataList;
                    }

                    public void setPage(PageBean page) {
                        this.page = page;
                    }

                    public void setDataList(List<DataListBean> dataList) {
                        this.dataList = dataList;
                    }

                    /**
                     * Paging state as stored values only: hasNext, hasPrevious and
                     * previousPageNumber are not computed from currentPage, pageSize or
                     * totalNumber, so nothing keeps them consistent; for example, currentPage 1
                     * with hasPrevious true is accepted.
                     */
                    public static class PageBean extends MyTag{

                        private int currentPage;
                        private boolean hasNext;
                        private boolean hasPrevious;
                        private int pageSize;
                        private int previousPageNumber;
                        /**
                         * Only this PageBean has totalNumber; the PageBean under
                         * ProjectPlanExecuteFeedBackListBean lacks it, so a total count is
                         * available for task divisions but not for feedback rows.
                         */
                        private int totalNumber;

                        public int getCurrentPage() {
                            return currentPage;
                        }

                        /**
                         * Returns the flag as set, never recomputed from totalNumber or pageSize.
                         */
                        public boolean isHasNext() {
                            return hasNext;
                        }

                        public boolean isHasPrevious() {
                            return hasPrevious;
                        }

                        public int getPageSize() {
                            return pageSize;
                        }

                        /**
                         * Returns the stored number as set; it is not worked out from currentPage,
                         * so on a new instance with currentPage set to 3 it still reads 0 until
                         * setPreviousPageNumber is called.
                         */
                        public int getPreviousPageNumber() {
                            return previousPageNumber;
                        }

                        public int getTotalNumber() {
                            return totalNumber;
                        }

                        public void setCurrentPage(int currentPage) {
                            this.currentPage = currentPage;
                        }

                        public void setHasNext(boolean hasNext) {
                            this.hasNext = hasNext;
                        }

                        public void setHasPrevious(boolean hasPrevious) {
                            this.hasPrevious = hasPrevious;
                        }

                        public void setPageSize(int pageSize) {
                            this.pageSize = pageSize;
                        }

                        public void setPreviousPageNumber(int previousPageNumber) {
                            this.previousPageNumber = previousPageNumber;
                        }

                        public void setTotalNumber(int totalNumber) {
                            this.totalNumber = totalNumber;
                        }
                    }
                }

                /**
                 * Same page-plus-list shape as TaskDivisionListBean, but here PageBean and
                 * DataListBean resolve to its own nested classes: a page without totalNumber, and
                 * rows that hold feedback entries.
                 */
                public static class ProjectPlanExecuteFeedBackListBean extends MyTag{

                    private PageBean page;
                    /**
                     * Its element type is the nested feedback DataListBean below, so this list
                     * cannot be assigned to or from TaskDivisionListBean.dataList.
                     */
                    private List<DataListBean> dataList;

                    public PageBean getPage() {
                        return page;
                    }

                    public List<DataListBean> getDataList() {
                        return dataList;
                    }

                    public void setPage(PageBean page) {
                        this.page = page;
                    }

                    public void setDataList(List<DataListBean> dataList) {
                        this.dataList = dataList;
                    }

                    /**
                     * Five paging fields that default to 0 and false; with no total count, whether
                     * more pages exist can only be read from hasNext.
                     */
                    public static class PageBean extends MyTag{

                        private int currentPage;
                        private boolean hasNext;
                        private boolean hasPrevious;
                        private int pageSize;
                        private int previousPageNumber;

                        public int getCurrentPage() {
                            return currentPage;
                        }

                        public boolean isHasNext() {
                            return hasNext;
                        }

                        public boolean isHasPrevious() {
                            return hasPrevious;
                        }

                        public int getPageSize() {
                            return pageSize;
                        }

                        public int getPreviousPageNumber() {
                            return previousPageNumber;
                        }

                        public void setCurrentPage(int currentPage) {
                            this.currentPage = currentPage;
                        }

                        public void setHasNext(boolean hasNext) {
                            this.hasNext = hasNext;
                        }

                        public void setHasPrevious(boolean hasPrevious) {
                            this.hasPrevious = hasPrevious;
                        }

                        public void setPageSize(int pageSize) {
                            this.pageSize = pageSize;
                        }

                        public void setPreviousPageNumber(int previousPageNumber) {
                            this.previousPageNumber = previousPageNumber;
                        }
                    }

                    /**
                     * One feedback entry with all fields as strings, including the dates, the
                     * schedule and its status; it shares only its simple name with the top-level
                     * DataListBean.
                     */
                    public static class DataListBean extends MyTag{

                        private String expecteEndDate;
                        /**
                         * Text like the other dates in the row; nothing in this class orders or
                         * compares rows by it.
                         */
                        private String feedBackDate;
                        private String gestor;
                        private String oid;
                        private String realEndDate;
                        private String realStartDate;
                        private String remark;
                        private String schedule;
                        /**
                         * Stored apart from schedule and status; setting one changes none of the
                         * others.
                         */
                        private String scheduleStatus;
                        private String status;
                        private String taskSingleOid;
                        private String voucherDate;

                        public String getExpecteEndDate() {
                            return expecteEndDate;
                        }

                        public String getFeedBackDate() {
                            return feedBackDate;
                        }

                        public String getGestor() {
                            return gestor;
                        }

                        public String getOid() {
                            return oid;
                        }

                        public String getRealEndDate() {
                            return realEndDate;
                        }

                        public String getRealStartDate() {
                            return realStartDate;
                        }

                        public String getRemark() {
                            return remark;
                        }

                        public String getSchedule() {
                            return schedule;
                        }

                        public String getScheduleStatus() {
                            return scheduleStatus;
                        }

                        public String getStatus() {
                            return status;
                        }

                        public String getTaskSingleOid() {
                            return taskSingleOid;
                        }

                        public String getVoucherDate() {
                            return voucherDate;
                        }

                        public void setExpecteEndDate(String expecteEndDate) {
                            this.expecteEndDate = expecteEndDate;
                        }

                        public void setFeedBackDate(String feedBackDate) {
                            this.feedBackDate = feedBackDate;
                        }

                        public void setGestor(String gestor) {
                            this.gestor = gestor;
                        }

                        public void setOid(String oid) {
                            this.oid = oid;
                        }

                        public void setRealEndDate(String realEndDate) {
                            this.realEndDate = realEndDate;
                        }

                        public void setRealStartDate(String realStartDate) {
                            this.realStartDate = realStartDate;
                        }

                        public void setRemark(String remark) {
                            this.remark = remark;
                        }

                        public void setSchedule(String schedule) {
                            this.schedule = schedule;
                        }

                        public void setScheduleStatus(String scheduleStatus) {
                            this.scheduleStatus = scheduleStatus;
                        }

                        public void setStatus(String status) {
                            this.status = status;
                        }

                        public void setTaskSingleOid(String taskSingleOid) {
                            this.taskSingleOid = taskSingleOid;
                        }

                        public void setVoucherDate(String voucherDate) {
                            this.voucherDate = voucherDate;
                        }
                    }
                }
            }
        }
    }

    /**
     * A task-division row and, among the types in this file, the element type of
     * TaskDivisionListBean.dataList; every field is a String except addInfo, whose type is the
     * empty AddInfoBean nested just below, not the one under ValueObjectBean.
     */
    public static class DataListBean extends MyTag{

        /**
         * Typed as this class's own nested AddInfoBean, which declares no fields, so it carries
         * none of the paged lists found on ValueObjectBean.addInfo.
         */
        private AddInfoBean addInfo;
        private String ccPersonName;
        private String divisionDate;
        private String divisionPerson;
        private String divisionType;
        private String oid;
        private String project;
        private String receivePerson;
        private String remark;
        /**
         * Kept as text like oid and project; nothing here resolves it to another record.
         */
        private String srcVoucherID;
        private String status;

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        public String getCcPersonName() {
            return ccPersonName;
        }

        public String getDivisionDate() {
            return divisionDate;
        }

        public String getDivisionPerson() {
            return divisionPerson;
        }

        public String getDivisionType() {
            return divisionType;
        }

        public String getOid() {
            return oid;
        }

        public String getProject() {
            return project;
        }

        public String getReceivePerson() {
            return receivePerson;
        }

        public String getRemark() {
            return remark;
        }

        public String getSrcVoucherID() {
            return srcVoucherID;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Accepts only the nested empty AddInfoBean, or null to clear the field.
         */
        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        public void setCcPersonName(String ccPersonName) {
            this.ccPersonName = ccPersonName;
        }

        public void setDivisionDate(String divisionDate) {
            this.divisionDate = divisionDate;
        }

        public void setDivisionPerson(String divisionPerson) {
            this.divisionPerson = divisionPerson;
        }

        public void setDivisionType(String divisionType) {
            this.divisionType = divisionType;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setReceivePerson(String receivePerson) {
            this.receivePerson = receivePerson;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSrcVoucherID(String srcVoucherID) {
            this.srcVoucherID = srcVoucherID;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Declares no members of its own, so an instance carries only what MyTag provides.
         */
        public static class AddInfoBean extends MyTag{
        }
    }
}
