/*
 * Holds one paged list of plan records as a tree of mutable objects. The outer bean keeps a
 * session ID, an int status and a persistence flag beside a ResultBean. That ResultBean pairs a
 * PageBean of paging numbers with a list of DataListBean rows, and each row can point to an
 * AddInfoBean, which can in turn point to a TaskDivisionBean. No method computes or checks
 * anything: each getter returns its field as stored and each setter overwrites it, so callers fill
 * the tree top-down by setters and read it back by getters. Until set, int fields read 0, booleans
 * false and references null, so a reader walking down must allow for null at every level.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * Like every nested class below, it extends MyTag, so an object from any level of this tree can be
 * passed where a MyTag is expected.
 */
public class PlanListBean extends MyTag {


    /**
     * The only link from this bean to the page numbers and rows; it stays null until setResult is
     * called, so getResult().getPage() fails on a fresh bean.
     */
    private ResultBean result;
    /**
     * Stored exactly as given, with no format or emptiness check.
     */
    private String sessionID;
    /**
     * Kept as an int here, while ProblemDetailInfoBean keeps its status as a String, so code
     * reading status from both cannot use one comparison for each.
     */
    private int status;
    /**
     * Read through isPersistence, so under JavaBeans naming the property is called persistence; it
     * stays false until set.
     */
    private boolean persistence;

    /**
     * Returns the held ResultBean itself, not a copy, so changes made through the returned object
     * show in this bean.
     */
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
     * Static, so it can be built without a PlanListBean, as new PlanListBean.ResultBean();
     * PlanSearchBean and ProblemDetailInfoBean declare their own ResultBean, so code using more
     * than one must name each through its outer class.
     */
    public static class ResultBean extends MyTag{
        /**
         * Paging numbers that go with dataList; nothing here ties the two together, so the list
         * size need not equal pageSize or totalNumber.
         */
        private PageBean page;
        private List<DataListBean> dataList;

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this bean;
         * it returns null until setDataList has run.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        /**
         * Keeps the caller's list reference as is, so later changes the caller makes to that list
         * also show through getDataList.
         */
        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        /**
         * Each of the eight fields is set on its own and none is derived from another: for
         * example, setting totalNumber to 45 and pageSize to 10 leaves totalPage at 0 until
         * setTotalPage(5) is called.
         */
        public static class PageBean extends MyTag{
            private int totalNumber;
            private int currentPage;
            private int totalPage;
            private int nextPageNumber;
            private int pageSize;
            private int previousPageNumber;
            /**
             * Independent of nextPageNumber: hasNext can be false while nextPageNumber holds a
             * page number, and only setHasNext changes it.
             */
            private boolean hasNext;
            /**
             * Independent of previousPageNumber in the same way; it stays false until
             * setHasPrevious(true) is called.
             */
            private boolean hasPrevious;

            public int getCurrentPage() {
                return currentPage;
            }

            public int getNextPageNumber() {
                return nextPageNumber;
            }

            public int getPageSize() {
                return pageSize;
            }

            public int getPreviousPageNumber() {
                return previousPageNumber;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public int getTotalPage() {
                return totalPage;
            }

            /**
             * Under JavaBeans naming, isHasNext gives a property called hasNext; renaming this
             * method renames the property that any bean-based tool sees.
             */
            public boolean isHasNext() {
                return hasNext;
            }

            public boolean isHasPrevious() {
                return hasPrevious;
            }

            /**
             * Accepts any int, including 0 or a value above totalPage, and stores it as given.
             */
            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setHasNext(boolean hasNext) {
                this.hasNext = hasNext;
            }

            public void setHasPrevious(boolean hasPrevious) {
                this.hasPrevious = hasPrevious;
            }

            public void setNextPageNumber(int nextPageNumber) {
                this.nextPageNumber = nextPageNumber;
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

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }
        }

        /**
         * One plan row; every field except addInfo is a String, so dates and identifiers are kept
         * only in their text form.
         */
        public static class DataListBean extends MyTag{
            /**
             * Stored as text; nothing here checks that two rows in dataList hold different values.
             */
            private String oid;
            private String name;
            private String company;
            private String dutyPerson;
            /**
             * Text status of this row, separate from the int status of the outer PlanListBean.
             */
            private String status;
            private String master;
            private String project;
            private String responseDepart;
            private String checkPerson;
            /**
             * This date and the two below it are strings, so comparing two of them compares text,
             * not dates.
             */
            private String expecteEndDate;
            private String planEndDate;
            private String realEndDate;
            private String backFeed;
            private String refenceNote;
            private String specialClass;
            /**
             * Its type is PlanListBean.AddInfoBean, declared at the outer level rather than inside
             * ResultBean; the simple name resolves here through the enclosing class scope.
             */
            private AddInfoBean addInfo;
            private String oprTag;

            /**
             * Returns null until setAddInfo has run, so reading color or taskDivision through it
             * needs a null check first.
             */
            public AddInfoBean getAddInfo() {
                return addInfo;
            }

            public void setAddInfo(AddInfoBean addInfo) {
                this.addInfo = addInfo;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getCheckPerson() {
                return checkPerson;
            }

            public void setCheckPerson(String checkPerson) {
                this.checkPerson = checkPerson;
            }

            public String getSpecialClass() {
                return specialClass;
            }

            public void setSpecialClass(String specialClass) {
                this.specialClass = specialClass;
            }

            public String getRefenceNote() {
                return refenceNote;
            }

            public void setRefenceNote(String refenceNote) {
                this.refenceNote = refenceNote;
            }

            public String getPlanEndDate() {
                return planEndDate;
            }

            public void setPlanEndDate(String planEndDate) {
                this.planEndDate = planEndDate;
            }

            public String getRealEndDate() {
                return realEndDate;
            }

            public void setRealEndDate(String realEndDate) {
                this.realEndDate = realEndDate;
            }

            public String getBackFeed() {
                return backFeed;
            }

            public void setBackFeed(String backFeed) {
                this.backFeed = backFeed;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDutyPerson() {
                return dutyPerson;
            }

            public void setDutyPerson(String dutyPerson) {
                this.dutyPerson = dutyPerson;
            }

            public String getExpecteEndDate() {
                return expecteEndDate;
            }

            public void setExpecteEndDate(String expecteEndDate) {
                this.expecteEndDate = expecteEndDate;
            }

            public String getMaster() {
                return master;
            }

            public void setMaster(String master) {
                this.master = master;
            }

            public String getResponseDepart() {
                return responseDepart;
            }

            public void setResponseDepart(String responseDepart) {
                this.responseDepart = responseDepart;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getOprTag() {
                return oprTag;
            }

            public void setOprTag(String oprTag) {
                this.oprTag = oprTag;
            }
        }
    }

    /**
     * Declared directly in PlanListBean, so outside code names it PlanListBean.AddInfoBean, while
     * the row that holds it is PlanListBean.ResultBean.DataListBean.
     */
    public static class AddInfoBean extends MyTag{
        private String color;
        /**
         * planStatusStr and planStatus are two separate strings; setting one leaves the other as
         * it was.
         */
        private String planStatusStr;
        /**
         * The deepest link in the tree; null until setTaskDivision is called.
         */
        private TaskDivisionBean taskDivision;
        private String planStatus;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getPlanStatusStr() {
            return planStatusStr;
        }

        public void setPlanStatusStr(String planStatusStr) {
            this.planStatusStr = planStatusStr;
        }

        public TaskDivisionBean getTaskDivision() {
            return taskDivision;
        }

        public void setTaskDivision(TaskDivisionBean taskDivision) {
            this.taskDivision = taskDivision;
        }

        public String getPlanStatus() {
            return planStatus;
        }

        public void setPlanStatus(String planStatus) {
            this.planStatus = planStatus;
        }

        /**
         * Its oid, status and project fields are separate from the fields of the same names in
         * DataListBean, so a row and its task division can carry different values.
         */
        public static class TaskDivisionBean extends MyTag{
            /**
             * Kept as text, like the row dates, with no parsing.
             */
            private String divisionDate;
            private String status;
            private String receivePerson;
            private String ccPersonName;
            private String oid;
            private String divisionPerson;
            private String project;
            private String remark;
            private String divisionType;
            /**
             * Stored as given; nothing here links it to any other oid in the tree.
             */
            private String srcVoucherID;

            public String getDivisionDate() {
                return divisionDate;
            }

            public void setDivisionDate(String divisionDate) {
                this.divisionDate = divisionDate;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getReceivePerson() {
                return receivePerson;
            }

            public void setReceivePerson(String receivePerson) {
                this.receivePerson = receivePerson;
            }

            public String getCcPersonName() {
                return ccPersonName;
            }

            public void setCcPersonName(String ccPersonName) {
                this.ccPersonName = ccPersonName;
            }

            public String getOid() {
                return oid;
            }

            public void setOid(String oid) {
                this.oid = oid;
            }

            public String getDivisionPerson() {
                return divisionPerson;
            }

            public void setDivisionPerson(String divisionPerson) {
                this.divisionPerson = divisionPerson;
            }

            public String getProject() {
                return project;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDivisionType() {
                return divisionType;
            }

            public void setDivisionType(String divisionType) {
                this.divisionType = divisionType;
            }

            public String getSrcVoucherID() {
                return srcVoucherID;
            }

            public void setSrcVoucherID(String srcVoucherID) {
                this.srcVoucherID = srcVoucherID;
            }
        }
    }
}
