/*
 * Holds a ranking response: the persistence flag, session ID and integer status surround a list of
 * ResultBean. Each ResultBean has a name, oid, int position and float money, stored and returned
 * without change.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class RankInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;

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

    public static class ResultBean extends MyTag {
        /**
         * money is a float, which keeps about seven significant digits; for example
         * setMoney(12345678.9f) stores 12345679.0.
         */
        private float money;
        private String name;
        private String oid;
        /**
         * position is stored as given, and nothing here ties it to the entry's index in the result
         * list.
         */
        private int position;

        public float getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public int getPosition() {
            return position;
        }


        public void setMoney(float money) {
            this.money = money;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
