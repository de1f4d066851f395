/*
 * Wraps the detail response for one sales opportunity. The chain runs result → ValueObjectBean,
 * whose fields are flat strings, and then optionally addInfo → SaleOppoDetailVO, whose fields are
 * typed (BaseVO references and ints). Each link is null until set, so readers must null-check
 * every step. Unlike SaleOppoBean, no getter here falls back from the flat requirement to the
 * nested one, and the phone setters are independent of each other.
 */
package com.ellelix.collaboration.bean;

public class SaleOppoDetailBean extends MyTag {

    /**
     * Null until setResult is called; getResult then returns that same reference.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * Stored as an int here, while SaleProgressInfoBean keeps its status as a String.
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
     * Holds a single value object rather than a list; compare SaleOppoListBean.ResultBean.
     */
    public static class ResultBean extends MyTag {
        private ValueObjectBean valueObject;

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

    }

    /**
     * Flat string view of a detail record. It has a subset of SaleOppoBean's fields: there is no
     * customer oid, coordinates, photo or link phone. requirement is available only through
     * getRequirement, with no fallback to addInfo.
     */
    public static class ValueObjectBean extends MyTag {
        /**
         * Null until set. When present it carries the typed SaleOppoDetailVO for the same record.
         */
        private AddInfoBean addInfo;
        private String company;
        private String customer;
        private String opporunitySalePhase;
        private String oid;
        private String opporunityLevel;
        private String requirement;
        private String firstDate;
        private String sales;
        private String saleGroup;
        private String project;
        /**
         * Written only by its own setter; no other setter here touches it, unlike the linked phone
         * setters in SaleOppoBean.
         */
        private String customer$$officeTel;
        private String obtainType;
        /**
         * A String here, while SaleOppoDetailVO.status is an int. The two are never converted into
         * each other.
         */
        private String status;
        private String customer$$contact;
        private String intentionRegion;
        private String intentionArea;
        private String intentionalFormatLine;
        private String unionSales;
        private String lastcontactDate;
        private String intentionLayout;

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        public String getCompany() {
            return company;
        }

        public String getCustomer() {
            return customer;
        }

        public String getCustomer$$contact() {
            return customer$$contact;
        }

        public String getCustomer$$officeTel() {
            return customer$$officeTel;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public String getIntentionArea() {
            return intentionArea;
        }

        public String getIntentionLayout() {
            return intentionLayout;
        }

        public String getIntentionRegion() {
            return intentionRegion;
        }

        public String getIntentionalFormatLine() {
            return intentionalFormatLine;
        }

        public String getLastcontactDate() {
            return lastcontactDate;
        }

        public String getObtainType() {
            return obtainType;
        }

        public String getOid() {
            return oid;
        }

        public String getOpporunityLevel() {
            return opporunityLevel;
        }

        public String getOpporunitySalePhase() {
            return opporunitySalePhase;
        }

        public String getProject() {
            return project;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getSaleGroup() {
            return saleGroup;
        }

        public String getSales() {
            return sales;
        }

        public String getStatus() {
            return status;
        }

        public String getUnionSales() {
            return unionSales;
        }

        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public void setCustomer$$contact(String customer$$contact) {
            this.customer$$contact = customer$$contact;
        }

        public void setCustomer$$officeTel(String customer$$officeTel) {
            this.customer$$officeTel = customer$$officeTel;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setIntentionArea(String intentionArea) {
            this.intentionArea = intentionArea;
        }

        public void setIntentionLayout(String intentionLayout) {
            this.intentionLayout = intentionLayout;
        }

        public void setIntentionRegion(String intentionRegion) {
            this.intentionRegion = intentionRegion;
        }

        public void setIntentionalFormatLine(String intentionalFormatLine) {
            this.intentionalFormatLine = intentionalFormatLine;
        }

        public void setLastcontactDate(String lastcontactDate) {
            this.lastcontactDate = lastcontactDate;
        }

        public void setObtainType(String obtainType) {
            this.obtainType = obtainType;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOpporunityLevel(String opporunityLevel) {
            this.opporunityLevel = opporunityLevel;
        }

        public void setOpporunitySalePhase(String opporunitySalePhase) {
            this.opporunitySalePhase = opporunitySalePhase;
        }

        public void setProject(String project) {
            this.project = project;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setSaleGroup(String saleGroup) {
            this.saleGroup = saleGroup;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUnionSales(String unionSales) {
            this.unionSales = unionSales;
        }
    }

    /**
     * Has the same simple name as SaleOppoBean.AddInfoBean but is a separate type holding a
     * SaleOppoDetailVO. Qualify it by its outer class when both are in use.
     */
    public static class AddInfoBean extends MyTag{
        private SaleOppoDetailVO valueObject;

        public SaleOppoDetailVO getValueObject() {
            return valueObject;
        }

        public void setValueObject(SaleOppoDetailVO valueObject) {
            this.valueObject = valueObject;
        }
    }

    /**
     * Typed record that uses BaseVO wherever SaleOpporunityVO uses CompanyBean, CustomerBean,
     * LevelBean, ProjectBean or StaffBean. It adds an int status, and it offers requirement only
     * through getRequirement and setRequirement, with no name accessors.
     */
    public static class SaleOppoDetailVO extends MyTag {
        private String firstDate;

        private BaseVO company;

        private BaseVO customer;

        private BaseVO obtainType;
        private String oid;

        private BaseVO opporunityLevel;
        /**
         * These ints and status default to 0 when never set.
         */
        private int opportunityStatus;
        private int opporunitySalePhase;
        private int opporunityType;

        private BaseVO project;
        private String requirement;

        private BaseVO sales;

        private BaseVO saleGroup;


        private int status;

        private int vocherSource;

        public BaseVO getCompany() {
            return company;
        }

        public BaseVO getCustomer() {
            return customer;
        }

        public String getFirstDate() {
            return firstDate;
        }

        public BaseVO getObtainType() {
            return obtainType;
        }

        public String getOid() {
            return oid;
        }

        public int getOpportunityStatus() {
            return opportunityStatus;
        }

        public BaseVO getOpporunityLevel() {
            return opporunityLevel;
        }

        public int getOpporunitySalePhase() {
            return opporunitySalePhase;
        }

        public int getOpporunityType() {
            return opporunityType;
        }


        public BaseVO getProject() {
            return project;
        }

        public String getRequirement() {
            return requirement;
        }

        public BaseVO getSaleGroup() {
            return saleGroup;
        }

        public BaseVO getSales() {
            return sales;
        }

        public int getStatus() {
            return status;
        }

        public int getVocherSource() {
            return vocherSource;
        }

        public void setCompany(BaseVO company) {
            this.company = company;
        }

        public void setCustomer(BaseVO customer) {
            this.customer = customer;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setObtainType(BaseVO obtainType) {
            this.obtainType = obtainType;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOpportunityStatus(int opportunityStatus) {
            this.opportunityStatus = opportunityStatus;
        }

        public void setOpporunityLevel(BaseVO opporunityLevel) {
            this.opporunityLevel = opporunityLevel;
        }

        public void setOpporunitySalePhase(int opporunitySalePhase) {
            this.opporunitySalePhase = opporunitySalePhase;
        }

        public void setOpporunityType(int opporunityType) {
            this.opporunityType = opporunityType;
        }

        public void setProject(BaseVO project) {
            this.project = project;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setSaleGroup(BaseVO saleGroup) {
            this.saleGroup = saleGroup;
        }

        public void setSales(BaseVO sales) {
            this.sales = sales;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVocherSource(int vocherSource) {
            this.vocherSource = vocherSource;
        }
    }



}
