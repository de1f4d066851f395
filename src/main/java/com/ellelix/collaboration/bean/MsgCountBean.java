/*
 * Holds a status code, a session id, a persistence flag and a list of counter records, with one
 * getter and one setter per field and no other logic. Each nested record keeps five int counters
 * that stay 0 until their setters run. Both classes extend MyTag, so every instance also carries
 * the public tag, json and object slots and the extra-info map that MyTag creates on demand.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class MsgCountBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    /**
     * Stored by reference: setResult keeps the caller's own list, so later changes to that list
     * show through getResult. The field is null until it is set, which is a different state from
     * an empty list.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Being a static nested class, it needs no MsgCountBean instance and can be created and filled
     * on its own.
     */
    public static class ResultBean extends MyTag{

        private int customerBirthday;       //客户生日
        private int newCustomer;            //新建客户
        private int overDueFollowUp;        //待回访客户
        private int signReminder;           //待签单客户
        private int todayVisit;             //今日待拜访客户

        public int getCustomerBirthday() {
            return customerBirthday;
        }

        public void setCustomerBirthday(int customerBirthday) {
            this.customerBirthday = customerBirthday;
        }

        public int getNewCustomer() {
            return newCustomer;
        }

        public void setNewCustomer(int newCustomer) {
            this.newCustomer = newCustomer;
        }

        public int getOverDueFollowUp() {
            return overDueFollowUp;
        }

        public void setOverDueFollowUp(int overDueFollowUp) {
            this.overDueFollowUp = overDueFollowUp;
        }

        public int getSignReminder() {
            return signReminder;
        }

        public void setSignReminder(int signReminder) {
            this.signReminder = signReminder;
        }

        public int getTodayVisit() {
            return todayVisit;
        }

        public void setTodayVisit(int todayVisit) {
            this.todayVisit = todayVisit;
        }
    }
}
