/*
 * Holds one contact record as plain fields with getters and setters, plus a nested AddInfoBean
 * that carries a ContactVO, a second form of contact data with different types: sex is an int
 * there and certificate type is a BaseVO rather than a String. Only getLinkTel does more than
 * return a stored value, falling back to the mobile number. No method here copies values between a
 * ContactBean and its ContactVO, so the two can hold different data.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

/**
 * 联系人bean
 */
public class ContactBean extends MyTag {

    private String status;
    private String name;
    private String sex;
    /**
     * Nested extra data that may be null when not set; code reaching getAddInfo().getValueObject()
     * must null-check both levels.
     */
    private AddInfoBean addInfo;
    private String certificate;
    private String email;
    private String address;
    private String mobile;
    private String oid;
    private String relation;
    /**
     * Stored as a String here, while ContactVO keeps the same field as a BaseVO, so a value cannot
     * be assigned across directly.
     */
    private String certificateType;//证件类型
    private String officeTel; //办公电话
    /**
     * Raw link phone; read through getLinkTel it may yield the mobile number instead.
     */
    private String linkTel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either yields getMobile(). Example:
     * linkTel "" and mobile "555" returns "555". If both are empty, the result is whatever mobile
     * holds, which may be null.
     */
    public String getLinkTel() {
        return TextUtils.isEmpty(linkTel) ? getMobile() : linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }

    /**
     * Declares only the valueObject field, so it is a wrapper around one ContactVO.
     */
    public static class AddInfoBean extends MyTag{

        private ContactVO valueObject;

        public ContactVO getValueObject() {
            return valueObject;
        }

        public void setValueObject(ContactVO valueObject) {
            this.valueObject = valueObject;
        }

    }

    /**
     * Unlike ContactBean it has no status or mobile field, and none of its getters falls back from
     * one phone field to another.
     */
    public static class ContactVO extends MyTag{

        private BaseVO certificateType;
        private String address;
        private String certificate;
        private String email;
        private String linkTel;
        private String name;
        private String officeTel;
        private String oid;
        private String relation;
        /**
         * Primitive int, so it reads 0 when never set and cannot use null to show absence the way
         * ContactBean's String sex can.
         */
        private int sex;

        /**
         * It is the only constructor, so each new instance starts with all references null and sex
         * at 0.
         */
        public ContactVO() {
        }

        public BaseVO getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(BaseVO certificateType) {
            this.certificateType = certificateType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * Returns linkTel as stored, with no fallback to another number, unlike
         * ContactBean.getLinkTel.
         */
        public String getLinkTel() {
            return linkTel;
        }

        public void setLinkTel(String linkTel) {
            this.linkTel = linkTel;
            this.officeTel = officeTel;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOfficeTel() {
            return officeTel;
        }

        public void setOfficeTel(String officeTel) {
            this.officeTel = officeTel;
        }

        public String getRelation() {
            return relation;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }
}
