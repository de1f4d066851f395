/*
 * Plain data holders shaped as a response listing wash areas. The outer bean carries the area list
 * plus a session ID, a persistence flag and an integer status. Each nested area bean holds its
 * oid, its name and the toilets that belong to it. All state lives in fields read and written
 * through getters and setters, with no logic or checks.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;

import java.util.List;

public class WashAreaListBean extends MyTag {


    private List<WashAreaBean> result;
    private String sessionID;
    private boolean persistence;
    private int status;

    public List<WashAreaBean> getResult() {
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

    public void setResult(List<WashAreaBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public  static class WashAreaBean extends MyTag {
        private String oid;
        private String name;
        /**
         * Toilets reuse the toilet bean type nested in ToiletListInfoBean, so an area's entries
         * have the same shape as that list's items.
         */
        private List< ToiletListInfoBean.ToiletBean> toilets;

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public List<ToiletListInfoBean.ToiletBean> getToilets() {
            return toilets;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setToilets(List<ToiletListInfoBean.ToiletBean> toilets) {
            this.toilets = toilets;
        }

    }
}
