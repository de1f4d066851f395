/*
 * Holds one cost-information reply as a tree of plain getter/setter objects. The outer bean
 * carries sessionID, status and persistence plus one ResultBean. That ResultBean wraps a single
 * ValueObjectBean, which holds float cost totals, a company, a project, attachments and a list of
 * CostDataLineBean rows, each pointing at a CostItemBean. No method computes or checks anything:
 * every setter stores its argument and every getter returns it, so call order does not matter.
 * Each nested type is static, so it can be created without an outer instance.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectCostInfoBean extends MyTag {

    /**
     * Null until setResult is called, so a caller walking getResult().getValueObject() must check
     * both levels for null.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * Reads 0 when never set, because int fields default to zero; the code gives no meaning to
     * particular values.
     */
    private int status;
    /**
     * Defaults to false and is read through isPersistence, the boolean getter form, not
     * getPersistence.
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

    /**
     * Wraps one ValueObjectBean; getValueObject returns null until setValueObject runs.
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
     * Cost totals are floats that default to 0.0f when unset, so the getter alone cannot tell an
     * unset total from a real zero.
     */
    public static class ValueObjectBean extends MyTag {
        private float adjustment;
        /**
         * Both lists are held by reference: setAttachments and setCostDataLine keep the caller's
         * list object, so later edits to that list show through the getters. An unset list reads
         * as null, not empty.
         */
        private List<AttachmentBean> attachments;
        private CompanyBean company;
        private List<CostDataLineBean> costDataLine;
        private float dynamicCost;
        /**
         * Kept as a String; nothing here parses or checks its format.
         */
        private String gatherDate;
        private float newCost;
        private float occurredCost;
        private String oid;
        private float payment;
        private ProjectBean project;
        private float realityCost;
        private int status;
        /**
         * Has two setters, a float one and an int one below; both write this same float field.
         */
        private float vocherSource;

        public float getAdjustment() {
            return adjustment;
        }

        public List<AttachmentBean> getAttachments() {
            return attachments;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public List<CostDataLineBean> getCostDataLine() {
            return costDataLine;
        }

        public float getDynamicCost() {
            return dynamicCost;
        }

        public String getGatherDate() {
            return gatherDate;
        }

        public float getNewCost() {
            return newCost;
        }

        public float getOccurredCost() {
            return occurredCost;
        }

        public String getOid() {
            return oid;
        }

        public float getPayment() {
            return payment;
        }

        public ProjectBean getProject() {
            return project;
        }

        public float getRealityCost() {
            return realityCost;
        }

        public int getStatus() {
            return status;
        }

        public float getVocherSource() {
            return vocherSource;
        }

        public void setAdjustment(float adjustment) {
            this.adjustment = adjustment;
        }

        public void setAttachments(List<AttachmentBean> attachments) {
            this.attachments = attachments;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public void setCostDataLine(List<CostDataLineBean> costDataLine) {
            this.costDataLine = costDataLine;
        }

        public void setDynamicCost(float dynamicCost) {
            this.dynamicCost = dynamicCost;
        }

        public void setGatherDate(String gatherDate) {
            this.gatherDate = gatherDate;
        }

        public void setNewCost(float newCost) {
            this.newCost = newCost;
        }

        public void setOccurredCost(float occurredCost) {
            this.occurredCost = occurredCost;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public void setRealityCost(float realityCost) {
            this.realityCost = realityCost;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setVocherSource(float vocherSource) {
            this.vocherSource = vocherSource;
        }

        /**
         * The int overload widens its argument to float, so setVocherSource(3) stores 3.0f and
         * getVocherSource returns 3.0f. Java picks this overload for int arguments and the float
         * one for float arguments. Ints above 16,777,216 in magnitude round to the nearest float,
         * so 16,777,217 is stored as 16,777,216.0f.
         */
        public void setVocherSource(int vocherSource) {
            this.vocherSource = vocherSource;
        }
    }

    /**
     * A minimal project reference holding a name and an oid, both null until set.
     */
    public static class ProjectBean extends MyTag {
        private String name;
        private String oid;

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }

    /**
     * One row of ValueObjectBean.costDataLine. It repeats several of the parent's totals per row
     * (adjustment, dynamicCost, newCost, payment, realityCost), and nothing here keeps the row
     * values in step with the parent's.
     */
    public static class CostDataLineBean extends MyTag {
        private float adjustment;
        private float contractPlan;
        private float cost;
        private CostItemBean costItem;
        private float dynamicCost;
        private float fee;
        /**
         * index and order are floats, and setIndex also accepts an int, so a whole number
         * round-trips as, for example, 2 becoming 2.0f.
         */
        private float index;
        private float newCost;
        private String oid;
        private float order;
        private float payment;
        private float realityCost;

        public float getAdjustment() {
            return adjustment;
        }

        public float getContractPlan() {
            return contractPlan;
        }

        public float getCost() {
            return cost;
        }

        public CostItemBean getCostItem() {
            return costItem;
        }

        public float getDynamicCost() {
            return dynamicCost;
        }

        public float getFee() {
            return fee;
        }

        public float getIndex() {
            return index;
        }

        public float getNewCost() {
            return newCost;
        }

        public String getOid() {
            return oid;
        }

        public float getOrder() {
            return order;
        }

        public float getPayment() {
            return payment;
        }

        public float getRealityCost() {
            return realityCost;
        }

        public void setAdjustment(float adjustment) {
            this.adjustment = adjustment;
        }

        public void setContractPlan(float contractPlan) {
            this.contractPlan = contractPlan;
        }

        public void setCost(float cost) {
            this.cost = cost;
        }

        public void setCostItem(CostItemBean costItem) {
            this.costItem = costItem;
        }

        public void setDynamicCost(float dynamicCost) {
            this.dynamicCost = dynamicCost;
        }

        public void setFee(float fee) {
            this.fee = fee;
        }

        public void setIndex(float index) {
            this.index = index;
        }

        public void setNewCost(float newCost) {
            this.newCost = newCost;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOrder(float order) {
            this.order = order;
        }

        public void setPayment(float payment) {
            this.payment = payment;
        }

        public void setRealityCost(float realityCost) {
            this.realityCost = realityCost;
        }

        /**
         * The int overload of setIndex widens to float, so setIndex(5) and setIndex(5.0f) store
         * the same value; Java chooses this overload for an int argument.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Type codes are ints and flags are booleans, all reading 0 or false when unset.
     */
    public static class CostItemBean extends MyTag {
        private int apportionType;
        private boolean bugsetCtrlLevel;
        private int ctrlGrade;
        private boolean ctrlLevel;
        private int ctrlType;
        private boolean enable;
        private boolean groupAcct;
        /**
         * isEnable and isGroupAcct are fields separate from enable and groupAcct. Setting one of a
         * pair never changes the other, so a reader must pick which getter it means.
         */
        private boolean isEnable;
        private boolean isGroupAcct;
        private boolean leaf;
        private String name;
        private String oid;

        public int getApportionType() {
            return apportionType;
        }

        public int getCtrlGrade() {
            return ctrlGrade;
        }

        public int getCtrlType() {
            return ctrlType;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public boolean isBugsetCtrlLevel() {
            return bugsetCtrlLevel;
        }

        public boolean isCtrlLevel() {
            return ctrlLevel;
        }

        public boolean isEnable() {
            return enable;
        }

        public boolean isGroupAcct() {
            return groupAcct;
        }

        /**
         * Reads the isEnable field; the extra Is keeps it apart from isEnable(), which reads the
         * enable field.
         */
        public boolean isIsEnable() {
            return isEnable;
        }

        public boolean isIsGroupAcct() {
            return isGroupAcct;
        }

        public boolean isLeaf() {
            return leaf;
        }

        public void setApportionType(int apportionType) {
            this.apportionType = apportionType;
        }

        public void setBugsetCtrlLevel(boolean bugsetCtrlLevel) {
            this.bugsetCtrlLevel = bugsetCtrlLevel;
        }

        public void setCtrlGrade(int ctrlGrade) {
            this.ctrlGrade = ctrlGrade;
        }

        public void setCtrlLevel(boolean ctrlLevel) {
            this.ctrlLevel = ctrlLevel;
        }

        public void setCtrlType(int ctrlType) {
            this.ctrlType = ctrlType;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public void setGroupAcct(boolean groupAcct) {
            this.groupAcct = groupAcct;
        }

        /**
         * Writes only the isEnable field; setEnable writes enable.
         */
        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public void setIsGroupAcct(boolean isGroupAcct) {
            this.isGroupAcct = isGroupAcct;
        }

        public void setLeaf(boolean leaf) {
            this.leaf = leaf;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
