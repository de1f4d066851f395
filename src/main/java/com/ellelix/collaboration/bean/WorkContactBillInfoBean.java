/*
 * Holds a paged list of work contact bills. The outer bean carries a result, a session id, an
 * integer status and a persistence flag; its ResultBean pairs a PageBean with the list of bills;
 * and each WorkContactBillBean stores customer, sales, project and rent details as strings.
 * Readers go from result to getDataList to each bill, and each link in that chain is null until
 * set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class WorkContactBillInfoBean extends MyTag {

    /**
     * Null until setResult is called, so getResult().getDataList() needs two null checks.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * An integer here, while WorkContactBillBean.status is a String; the two are separate values.
     */
    private int status;
    /**
     * False by default and read through isPersistence.
     */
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


    public static class ResultBean extends MyTag {

        private PageBean page;
        /**
         * Stored and returned as the same list object, with no copy; it is null, not empty, when
         * never set.
         */
        private List<WorkContactBillBean> dataList;

        public List<WorkContactBillBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<WorkContactBillBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }


    }

    /**
     * Every field is a String, including freeDay, rentArea, rentPrice, rentDeadline and sponDate.
     * Nothing here parses or checks them, so any arithmetic or date handling has to convert the
     * text first.
     */
    public static class WorkContactBillBean extends MyTag {

        /**
         * Five fields have $$ in their names, which Java allows in identifiers; their getters and
         * setters repeat those exact names.
         */
        private String customerName$$customer$$contact;
        private String customerName$$customer$$name;
        private String customerName$$customer$$officeTel;
        private String customerName$$saleGroup;
        private String customerName$$sales;
        private String freeDay;
        private String oid;
        private String project;
        private String projectLocation;
        private String rentArea;
        private String rentDeadline;
        private String rentPrice;
        private String sponDate;
        /**
         * Text, unlike the outer bean's integer status; this class has no mapping between the two.
         */
        private String status;

        public String getCustomerName$$customer$$contact() {
            return customerName$$customer$$contact;
        }

        public String getCustomerName$$customer$$name() {
            return customerName$$customer$$name;
        }

        public String getCustomerName$$customer$$officeTel() {
            return customerName$$customer$$officeTel;
        }

        public String getCustomerName$$saleGroup() {
            return customerName$$saleGroup;
        }

        public String getCustomerName$$sales() {
            return customerName$$sales;
        }

        public String getFreeDay() {
            return freeDay;
        }

        public String getOid() {
            return oid;
        }

        public String getProject() {
            return project;
        }

        public String getProjectLocation() {
            return projectLocation;
        }

        public String getRentArea() {
            return rentArea;
        }

        public String getRentDeadline() {
            return rentDeadline;
        }

        public String getRentPrice() {
            return rentPrice;
        }

        public String getSponDate() {
            return sponDate;
        }

        public String getStatus() {
            return status;
        }

        public void setCustomerName$$customer$$contact(String customerName$$customer$$contact) {
            this.customerName$$customer$$contact = customerName$$customer$$contact;
        }

        public void setCustomerName$$customer$$name(String customerName$$customer$$name) {
            this.customerName$$customer$$name = customerName$$customer$$name;
        }

        public void setCustomerName$$customer$$officeTel(String customerName$$customer$$officeTel) {
            this.customerName$$customer$$officeTel = customerName$$customer$$officeTel;
        }

        public void setCustomerName$$saleGroup(String customerName$$saleGroup) {
            this.customerName$$saleGroup = customerName$$saleGroup;
        }

        public void setCustomerName$$sales(String customerName$$sales) {
            this.customerName$$sales = customerName$$sales;
        }

        public void setFreeDay(String freeDay) {
            this.freeDay = freeDay;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setProjectLocation(String projectLocation) {
            this.projectLocation = projectLocation;
        }

        public void setRentArea(String rentArea) {
            this.rentArea = rentArea;
        }

        public void setRentDeadline(String rentDeadline) {
            this.rentDeadline = rentDeadline;
        }

        public void setRentPrice(String rentPrice) {
            this.rentPrice = rentPrice;
        }

        public void setSponDate(String sponDate) {
            this.sponDate = sponDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
