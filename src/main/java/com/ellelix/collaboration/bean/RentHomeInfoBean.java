/*
 * Holds a rental summary response: a persistence flag, session ID and status around one ResultBean
 * of figures. Unlike the other envelopes here, status is a String. ResultBean mixes four int
 * fields with eight String fields. Every member is a stored field with accessors, and no figure is
 * computed from another.
 */
package com.ellelix.collaboration.bean;

public class RentHomeInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    /**
     * A String status reads null when unset, not 0, and comparing it to a numeric code needs a
     * string comparison or a parse.
     */
    private String status;

    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    public String getStatus() {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public static class ResultBean extends MyTag {

        /**
         * The String figures are stored as given with no parsing, so a caller doing arithmetic
         * must parse them and handle null or non-numeric text.
         */
        private String emptyArea;
        private String emptyRate;
        /**
         * The four int counts read 0 until set, so an unset count cannot be told apart from a real
         * zero.
         */
        private int newCustomer;
        private String newDistribute;
        private int newRoom;
        private String rentArea;
        private String rentMoney;
        private String signArea;
        /**
         * signCount and signUpDateCount are Strings even though the room and customer counts are
         * ints, so they cannot be summed with those directly.
         */
        private String signCount;
        private String signUpDateCount;
        private int totalCustomer;
        /**
         * Nothing keeps the totals and their new counterparts consistent: setting newRoom to 5
         * leaves totalRoom unchanged.
         */
        private int totalRoom;

        public String getEmptyArea() {
            return emptyArea;
        }

        public String getEmptyRate() {
            return emptyRate;
        }

        public int getNewCustomer() {
            return newCustomer;
        }

        public String getNewDistribute() {
            return newDistribute;
        }

        public int getNewRoom() {
            return newRoom;
        }

        public String getRentArea() {
            return rentArea;
        }

        public String getRentMoney() {
            return rentMoney;
        }

        public String getSignArea() {
            return signArea;
        }

        public String getSignCount() {
            return signCount;
        }

        public String getSignUpDateCount() {
            return signUpDateCount;
        }

        public int getTotalCustomer() {
            return totalCustomer;
        }

        public int getTotalRoom() {
            return totalRoom;
        }

        public void setEmptyArea(String emptyArea) {
            this.emptyArea = emptyArea;
        }

        public void setEmptyRate(String emptyRate) {
            this.emptyRate = emptyRate;
        }

        public void setNewCustomer(int newCustomer) {
            this.newCustomer = newCustomer;
        }

        public void setNewDistribute(String newDistribute) {
            this.newDistribute = newDistribute;
        }

        public void setNewRoom(int newRoom) {
            this.newRoom = newRoom;
        }

        public void setRentArea(String rentArea) {
            this.rentArea = rentArea;
        }

        public void setRentMoney(String rentMoney) {
            this.rentMoney = rentMoney;
        }

        public void setSignArea(String signArea) {
            this.signArea = signArea;
        }

        public void setSignCount(String signCount) {
            this.signCount = signCount;
        }

        public void setSignUpDateCount(String signUpDateCount) {
            this.signUpDateCount = signUpDateCount;
        }

        public void setTotalCustomer(int totalCustomer) {
            this.totalCustomer = totalCustomer;
        }

        public void setTotalRoom(int totalRoom) {
            this.totalRoom = totalRoom;
        }
    }
}
