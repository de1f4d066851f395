/*
 * Holds a list of named groups inside the usual envelope of persistence flag, session ID and int
 * status. Each ResultBean carries an oid, a name, an int count and the SaleOppoBean rows for that
 * group.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 我的销售信息
 */

public class HomeCustomerInfoBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    private List<ResultBean> result;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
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

    public static class ResultBean extends MyTag {

        /**
         * count is stored apart from dataList and never derived from it here, so it need not equal
         * dataList.size(); for example, a count of 12 with 5 rows in dataList is representable.
         * Being an int, it reads 0 when unset.
         */
        private int count;
        private String name;
        private String oid;
        private List<SaleOppoBean> dataList;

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

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public List<SaleOppoBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<SaleOppoBean> dataList) {
            this.dataList = dataList;
        }

    }
}
