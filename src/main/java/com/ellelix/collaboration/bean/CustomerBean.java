/*
 * Holds one customer's certificate details, type, name, phone numbers, id, sex and the saveOpp
 * flag. Its getters and setters read and write fields unchanged, except that the link-phone
 * accessors alias the office phone.
 */
package com.ellelix.collaboration.bean;

public class CustomerBean extends MyTag{
    private String certificateAddress;
    private String certificateId;
    private String certificateType;
    private String certificateTypeName;
    /**
     * customerType and sex are bare ints that default to 0, so an unset value reads as 0; no range
     * is checked.
     */
    private int customerType;
    private String name;
    private String officeTel;
    private String oid;
    private boolean saveOpp;
    private int sex;
    private String spareTel;//备用电话

    public String getCertificateAddress() {
        return certificateAddress;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCertificateTypeName() {
        return certificateTypeName;
    }

    public int getCustomerType() {
        return customerType;
    }

    /**
     * Reads the same officeTel field as getOfficeTel, so the two getters always return the same
     * value.
     */
    public String getLinkTel() {
        return officeTel;
    }

    public String getName() {
        return name;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getOid() {
        return oid;
    }

    public int getSex() {
        return sex;
    }

    public String getSpareTel() {
        return spareTel;
    }

    public boolean isSaveOpp() {
        return saveOpp;
    }

    public void setCertificateAddress(String certificateAddress) {
        this.certificateAddress = certificateAddress;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public void setCertificateTypeName(String certificateTypeName) {
        this.certificateTypeName = certificateTypeName;
    }

    public void setCustomerType(int customerType) {
        this.customerType = customerType;
    }

    /**
     * Writes officeTel. After setLinkTel("123"), getOfficeTel() returns "123", and a later
     * setOfficeTel overwrites it, so whichever setter runs last wins.
     */
    public void setLinkTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setSaveOpp(boolean saveOpp) {
        this.saveOpp = saveOpp;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSpareTel(String spareTel) {
        this.spareTel = spareTel;
    }

}
