/*
 * Holds an oid, a service code, an integer status, a persistence flag, a boolean result and a list
 * of string parameters; unlike the other envelopes here it has no session id, and it has no logic
 * beyond getters and setters.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SubmitYZMBean extends MyTag {

    private String oid;
    private String serviceCode;
    private int status;
    private boolean persistence;
    /**
     * A primitive boolean, so an unset result reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean result;
    /**
     * The getter returns the stored list reference itself, so changes made through it show up in
     * this object.
     */
    private List<String> serviceParamList;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public List<String> getServiceParamList() {
        return serviceParamList;
    }

    public void setServiceParamList(List<String> serviceParamList) {
        this.serviceParamList = serviceParamList;
    }
}
