/*
 * Carries the fields of a verification-code reply: oid, result text, a service code with its
 * parameter list, an integer status and a persistence flag, each read and written through a plain
 * getter and setter.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class VerificationCodeBean extends MyTag {
    private String oid;
    private String result;
    private String serviceCode;
    /**
     * getServiceParamList returns this same list object, not a copy, and the list is null until
     * set.
     */
    private List<String> serviceParamList;
    /**
     * Defaults to 0, and persistence defaults to false, when never set.
     */
    private int status;
    private boolean persistence;

    public String getOid() {
        return oid;
    }

    public String getResult() {
        return result;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public List<String> getServiceParamList() {
        return serviceParamList;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceParamList(List<String> serviceParamList) {
        this.serviceParamList = serviceParamList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
