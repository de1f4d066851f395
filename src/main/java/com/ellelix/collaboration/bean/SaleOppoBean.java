/*
 * Holds one sales-opportunity record, mostly as flat strings, plus an optional addInfo wrapper
 * around a typed SaleOpporunityVO. getName reads the flat requirement and falls back to the nested
 * record's requirement only when the flat one is empty. setCustomer$$linkTel writes both the link
 * phone and the office phone, so the order of the phone setters decides what
 * getCustomer$$officeTel returns. SaleOppoInfoBean uses this class as its single result value, and
 * SaleOppoListBean uses it for each element of its list, so getName's fallback applies in both
 * places.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

public class SaleOppoBean extends MyTag{
    /**
     * Null until setAddInfo is called. getName reads it only when requirement is null or empty,
     * and it checks both this wrapper and its valueObject for null first.
     */
    private AddInfoBean addInfo;

    private String customer$$contact;
    private String customer$$oid;
    private String customer;
    private String customer$$latitude;
    private String customer$$longitude;
    private String customer$$customerPhoto;
    /**
     * Only setCustomer$$linkTel writes this field, and it never falls back to the office phone.
     */
    private String customer$$linkTel;
    /**
     * Both phone setters write this field, so it holds the argument of whichever of the two ran
     * last.
     */
    private String customer$$officeTel;
    private String sales$$oid;
    private String company;
    private String obtainType;
    private String opporunityLevel;
    private String saleGroup;
    private String opporunitySalePhase;
    private String oid;
    /**
     * getName, setName, getRequirement and setRequirement all use this one field. A value written
     * through either setter is seen by both getters, but only getName falls back to addInfo.
     */
    private String requirement;
    private String project;
    private String firstDate;
    private String sales;
    private String onlyOid;
    private String status;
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

    public String getCustomer$$customerPhoto() {
        return customer$$customerPhoto;
    }

    public String getCustomer$$latitude() {
        return customer$$latitude;
    }

    public String getCustomer$$linkTel() {
        return customer$$linkTel;
    }

    public String getCustomer$$longitude() {
        return customer$$longitude;
    }

    public String getCustomer$$officeTel() {
        return customer$$officeTel;
    }

    public String getCustomer$$oid() {
        return customer$$oid;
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

    /***************  没有就 打开addinfo   *****/
    public String getName() {
        // TextUtils.isEmpty treats null and "" the same, so both trigger the fallback. The two
        // null checks stop the chain before it dereferences a missing wrapper or value object. For
        // example, if requirement is null and addInfo.valueObject.requirement is "Plaza", the
        // method returns "Plaza".
        if(TextUtils.isEmpty(requirement) && getAddInfo()!=null && getAddInfo().getValueObject()!=null){
            // The nested value is returned as it is, even if it is also null or empty; there is no
            // further fallback.
            return getAddInfo().getValueObject().getRequirement();
        }
        // Reached when requirement has text, or when there is no nested record to fall back on. In
        // that second case it returns the empty or null value unchanged, so requirement "" with
        // addInfo null returns "".
        return requirement;
    }


    public String getObtainType() {
        return obtainType;
    }

    public String getOid() {
        return oid;
    }

    public String getOnlyOid() {
        return onlyOid;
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

    /**
     * Plain read with no fallback. If requirement is empty and the nested record has a value, this
     * getter and getName return different results.
     */
    public String getRequirement() {
        return requirement;
    }

    public String getSaleGroup() {
        return saleGroup;
    }
    public String getSales() {
        return sales;
    }

    public String getSales$$oid() {
        return sales$$oid;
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

    public void setCustomer$$customerPhoto(String customer$$customerPhoto) {
        this.customer$$customerPhoto = customer$$customerPhoto;
    }

    public void setCustomer$$latitude(String customer$$latitude) {
        this.customer$$latitude = customer$$latitude;
    }

    /**
     * Stores the same argument, null included, in both customer$$officeTel and customer$$linkTel.
     * After this call both getters return it. To keep two different numbers, call
     * setCustomer$$officeTel after this method.
     */
    public void setCustomer$$linkTel(String linkTel) {
        this.customer$$officeTel = linkTel;
        this.customer$$linkTel=linkTel;
    }

    public void setCustomer$$longitude(String customer$$longitude) {
        this.customer$$longitude = customer$$longitude;
    }

    /**
     * Changes the office phone only; setCustomer$$linkTel, run after it, overwrites it again.
     */
    public void setCustomer$$officeTel(String officeTel) {
        this.customer$$officeTel = officeTel;
    }

    public void setCustomer$$oid(String customer$$oid) {
        this.customer$$oid = customer$$oid;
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

    /**
     * Writes the same field as setRequirement, so whichever of the two is called last wins.
     */
    public void setName(String requirement) {
        this.requirement = requirement;
    }

    public void setObtainType(String obtainType) {
        this.obtainType = obtainType;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOnlyOid(String onlyOid) {
        this.onlyOid = onlyOid;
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

    public void setSales$$oid(String sales$$oid) {
        this.sales$$oid = sales$$oid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnionSales(String unionSales) {
        this.unionSales = unionSales;
    }
    /**
     * Holds the nested SaleOpporunityVO that getName falls back to. It is a separate type from
     * SaleOppoDetailBean.AddInfoBean, which holds a SaleOppoDetailVO instead.
     */
    public static class AddInfoBean extends MyTag{
        private SaleOpporunityVO valueObject;

        public SaleOpporunityVO getValueObject() {
            return valueObject;
        }

        public void setValueObject(SaleOpporunityVO valueObject) {
            this.valueObject = valueObject;
        }

    }
    /**
     * Typed form of an opportunity. Company, customer, level, project, sales, obtain type and
     * group are object references, and phase, status, type and source are ints, where the outer
     * bean keeps strings. Nothing here copies values to or from the outer fields; the outer bean
     * reads only requirement, through getName.
     */
    public static class SaleOpporunityVO extends MyTag{
        private CompanyBean company;

        private CustomerBean customer;
        private String firstDate;
        private String requirement;

        private BaseVO obtainType;
        private String oid;
        /**
         * The int fields read 0 until their setters run, so a 0 cannot be told apart from a value
         * that was never set.
         */
        private int opportunityStatus;

        private LevelBean opporunityLevel;

        private int opporunitySalePhase;
        private int opporunityType;

        private ProjectBean project;

        private StaffBean sales;

        private BaseVO saleGroup;
        private int vocherSource;

        public CompanyBean getCompany() {
            return company;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public String getFirstDate() {
            return firstDate;
        }

        /**
         * Returns requirement, the same as getRequirement. setName and setRequirement both write
         * it.
         */
        public String getName() {
            return requirement;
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

        public LevelBean getOpporunityLevel() {
            return opporunityLevel;
        }

        public int getOpporunitySalePhase() {
            return opporunitySalePhase;
        }

        public int getOpporunityType() {
            return opporunityType;
        }

        public ProjectBean getProject() {
            return project;
        }

        public String getRequirement() {
            return requirement;
        }

        public BaseVO getSaleGroup() {
            return saleGroup;
        }

        public StaffBean getSales() {
            return sales;
        }

        public int getVocherSource() {
            return vocherSource;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public void setFirstDate(String firstDate) {
            this.firstDate = firstDate;
        }

        public void setName(String requirement) {
            this.requirement = requirement;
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

        public void setOpporunityLevel(LevelBean opporunityLevel) {
            this.opporunityLevel = opporunityLevel;
        }

        public void setOpporunitySalePhase(int opporunitySalePhase) {
            this.opporunitySalePhase = opporunitySalePhase;
        }

        public void setOpporunityType(int opporunityType) {
            this.opporunityType = opporunityType;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setSaleGroup(BaseVO saleGroup) {
            this.saleGroup = saleGroup;
        }

        public void setSales(StaffBean sales) {
            this.sales = sales;
        }

        public void setVocherSource(int vocherSource) {
            this.vocherSource = vocherSource;
        }
    }


}
