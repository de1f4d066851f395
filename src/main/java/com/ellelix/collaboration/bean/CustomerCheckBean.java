/*
 * Wraps a list of ResultBean matches in the package's envelope of persistence flag, session ID and
 * integer status. Each match holds a customer's address, certificate id, date, three phone
 * numbers, name, id and the int saleOpporunityNumber. The beans only store values; nothing here
 * filters or validates them.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CustomerCheckBean extends MyTag {


    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * Null until set. The getter returns the stored list itself, not a copy, so a caller that
     * sorts or trims it changes this bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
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

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The phone fields are separate strings, so any mix of them may be null or empty; no field is
     * derived from another.
     */
    public static class ResultBean extends MyTag{

        private String address;
        private String certificateId;
        private String date;
        private String homeTel;
        private String mobile;
        private String name;
        private String officeTel;
        private String oid;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from a real zero.
         */
        private int saleOpporunityNumber;

        public String getAddress() {
            return address;
        }

        public String getCertificateId() {
            return certificateId;
        }

        public String getDate() {
            return date;
        }

        public String getHomeTel() {
            return homeTel;
        }

        public String getMobile() {
            return mobile;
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

        public int getSaleOpporunityNumber() {
            return saleOpporunityNumber;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCertificateId(String certificateId) {
            this.certificateId = certificateId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHomeTel(String homeTel) {
            this.homeTel = homeTel;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public void setSaleOpporunityNumber(int saleOpporunityNumber) {
            this.saleOpporunityNumber = saleOpporunityNumber;
        }
    }
}
