/*
 * Holds a status, a session id and a persistence flag around a list of items. Each item has a
 * name, an oid, a picture string and three lists of count-and-name pairs. The same InfoBean type
 * backs info, customerAmount and liberatingAmount, so code that reads one of these lists can read
 * the other two the same way. Only getters and setters appear here, lists are stored as passed,
 * and every class extends MyTag.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class NewCustomerInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * Null until setResult runs; an empty list and null are distinct states here.
     */
    private List<ItemBean> result;


    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ItemBean> getResult() {
        return result;
    }

    public void setResult(List<ItemBean> result) {
        this.result = result;
    }

    /**
     * One entry of the result list. Its three lists are null until their setters run, so code that
     * reads them should check for null before looping.
     */
    public static class ItemBean extends MyTag{

        private String name;
        private String oid;
        private String picture;
        private List<InfoBean> info;
        private List<InfoBean> customerAmount;
        private List<InfoBean> liberatingAmount;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public List<InfoBean> getCustomerAmount() {
            return customerAmount;
        }

        public void setCustomerAmount(List<InfoBean> customerAmount) {
            this.customerAmount = customerAmount;
        }

        public List<InfoBean> getLiberatingAmount() {
            return liberatingAmount;
        }

        public void setLiberatingAmount(List<InfoBean> liberatingAmount) {
            this.liberatingAmount = liberatingAmount;
        }

    }

    /**
     * A name paired with an int count. A count that was never set is 0, which reads the same as a
     * real count of zero.
     */
    public static class InfoBean extends MyTag{

        private int count;
        private String name;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
