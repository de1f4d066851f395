/*
 * Wraps one paged list response. status and sessionID sit beside a ResultBean, whose dataList
 * holds DepartmentPlanBean rows and whose page holds a PageBean, in the same shape as the sample
 * in the doc comment. The outer class and ResultBean implement Serializable, so Java serialization
 * of a filled instance also walks into the row list and page objects, which then need to be
 * serializable themselves.
 */
package com.ellelix.collaboration.bean;

import java.io.Serializable;
import java.util.List;

public class DepartmentPlanListInfoBean extends MyTag implements Serializable{

    /**
     * result : {"dataList":[{"assess":"assess","checkPeople":"checkPeople","checkPerson":"checkPerson","classCode":"classCode","code":"code","commentDate":"commentDate","commentNum":"commentNum","commentOid":"commentOid","commentRemark":"commentRemark","controlLevel":"controlLevel","coorDepart":"coorDepart","date":"new Date()","divisionPerson":"divisionPerson","expecteEndDate":"expecteEndDate","feedBackOid":"feedBackOid","feedBackPeople":"feedBackPeople","feedbackInfo":"feedbackInfo","feedbackNum":"feedbackNum","finallyRemark":"finallyRemark","monthPlanEditLineOid":"monthPlanEditLineOid","name":"name","oid":"oid","operationStatus":"operationStatus","otherInfo":"otherInfo","planBeginDate":"planBeginDate","planEndDate":"planEndDate","planOid":"planOid","project":"project","realBeginDate":"realBeginDate","realEndDate":"realEndDate","receiveDate":"receiveDate","responseDepart":"responseDepart","responsePeople":"responsePeople","standard":"standard","taskContent":"taskContent","taskType":"taskType"}],"page":{"end":true,"first":true,"pageNumber":1,"pageSize":10,"totalPages":1,"totalRows":2}}
     * sessionID : string
     * status : 1
     */
    private ResultBean result;
    private String sessionID;
    /**
     * An int here, unlike the String status inside each DepartmentPlanBean. The sample shows 1,
     * and no code in this class interprets the value.
     */
    private int status;
    /**
     * persistence is not in the sample above; as a primitive it reads false until setPersistence
     * is called.
     */
    private boolean persistence;


    public void setResult(ResultBean result) {
        this.result = result;
    }
    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }
    public void setStatus(int status) {
        this.status = status;
    }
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

    /**
     * Static nested, so it is created without an outer instance. It is declared Serializable
     * because the outer class holds it in a non-transient field that serialization includes.
     */
    public static class ResultBean implements Serializable{
        /**
         * dataList : [{"assess":"assess","checkPeople":"checkPeople","checkPerson":"checkPerson","classCode":"classCode","code":"code","commentDate":"commentDate","commentNum":"commentNum","commentOid":"commentOid","commentRemark":"commentRemark","controlLevel":"controlLevel","coorDepart":"coorDepart","date":"new Date()","divisionPerson":"divisionPerson","expecteEndDate":"expecteEndDate","feedBackOid":"feedBackOid","feedBackPeople":"feedBackPeople","feedbackInfo":"feedbackInfo","feedbackNum":"feedbackNum","finallyRemark":"finallyRemark","monthPlanEditLineOid":"monthPlanEditLineOid","name":"name","oid":"oid","operationStatus":"operationStatus","otherInfo":"otherInfo","planBeginDate":"planBeginDate","planEndDate":"planEndDate","planOid":"planOid","project":"project","realBeginDate":"realBeginDate","realEndDate":"realEndDate","receiveDate":"receiveDate","responseDepart":"responseDepart","responsePeople":"responsePeople","standard":"standard","taskContent":"taskContent","taskType":"taskType"}]
         * page : {"end":true,"first":true,"pageNumber":1,"pageSize":10,"totalPages":1,"totalRows":2}
         */
        private List<DepartmentPlanBean> dataList;
        /**
         * In the sample, page reports totalRows 2 while dataList shows one element, so the list
         * holds one page of rows, not all of them. Nothing here checks the counters against the
         * list size.
         */
        private PageBean page;

        public void setDataList(List<DepartmentPlanBean> dataList) {
            this.dataList = dataList;
        }
        public void setPage(PageBean page) {
            this.page = page;
        }
        /**
         * Returns the stored list reference itself, so changes made through it change this bean.
         * It is null until setDataList is called.
         */
        public List<DepartmentPlanBean> getDataList() {
            return dataList;
        }
        public PageBean getPage() {
            return page;
        }

    }
}
