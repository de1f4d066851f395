/*
 * Holds a cost statistics response: the outer object carries the result, a String status, a
 * session ID and a persistence flag. ResultBean holds summary counts and amounts plus a list whose
 * entries are PieCharData objects from the charts package. All counts and amounts are kept as
 * Strings exactly as set, so any numeric use must parse them first. None of the getters here
 * derive a value; each returns its field as set.
 */
package com.ellelix.collaboration.bean;

import com.ellelix.collaboration.charts.PieCharData;

import java.util.List;

/**
 * 费用统计
 */
public class CostAmountInfoBean extends MyTag {


    /**
     * result : {"contractCount":"0","payAmount":"0","list":[{"alterCount":"","count":"0","amount":"","","code":"602B","name":"100000-86"},{"alterCount":"","count":"0","amount":"","","code":"602A","name":"100000-87"},{"alterCount":"","count":"0","amount":"","","code":"602C","name":"100000-88"},{"alterCount":"","count":"0","amount":"","","code":"602D","name":"100000-90"},{"alterCount":"","count":"0","amount":"","","code":"6007","name":"100000-233"},{"alterCount":"","count":"0","amount":"","","code":"9999","name":"100000-7"},{"alterCount":"","count":"0","amount":"","","code":"6014","name":"100000-8"},{"alterCount":"","count":"0","amount":"","","code":"6015","name":"100000-9"},{"alterCount":"","count":"0","amount":"","","code":"6005","name":"100000-228"},{"alterCount":"","count":"0","amount":"","","code":"404","name":"100000-31"},{"alterCount":"","count":"0","amount":"","","code":"VOTTCBZJ","name":"100000-56"}],"paymentCount":"0","settleCount":"0","applyAmount":"0","alterCount":"0","count":"","applyCount":"0"}
     * status : 0
     * sessionID : aakskd
     * persistence : false
     */

    private ResultBean result;
    /**
     * A String here, unlike the int status of ContactListBean and ContractInfoBean, so comparing
     * it with a numeric code needs parsing or a string comparison.
     */
    private String status;
    private String sessionID;
    private boolean persistence;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSessionID() {
        return sessionID;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    /**
     * Summary totals sit beside the per-item list; nothing here computes a total from the list, so
     * the two are only as consistent as the values set.
     */
    public static class ResultBean  extends MyTag{

        /**
         * contractCount : 0
         * payAmount : 0
         * list : [{"alterCount":"","count":"0","amount":"","","code":"602B","name":"100000-86"},{"alterCount":"","count":"0","amount":"","","code":"602A","name":"100000-87"},{"alterCount":"","count":"0","amount":"","","code":"602C","name":"100000-88"},{"alterCount":"","count":"0","amount":"","","code":"602D","name":"100000-90"},{"alterCount":"","count":"0","amount":"","","code":"6007","name":"100000-233"},{"alterCount":"","count":"0","amount":"","","code":"9999","name":"100000-7"},{"alterCount":"","count":"0","amount":"","","code":"6014","name":"100000-8"},{"alterCount":"","count":"0","amount":"","","code":"6015","name":"100000-9"},{"alterCount":"","count":"0","amount":"","","code":"6005","name":"100000-228"},{"alterCount":"","count":"0","amount":"","","code":"404","name":"100000-31"},{"alterCount":"","count":"0","amount":"","","code":"VOTTCBZJ","name":"100000-56"}]
         * paymentCount : 0
         * settleCount : 0
         * applyAmount : 0
         * alterCount : 0
         * count :
         * applyCount : 0
         */

        private String contractCount;
        /**
         * Amounts are Strings; Integer.parseInt on "" throws NumberFormatException and
         * Double.parseDouble on null throws NullPointerException, so test with TextUtils.isEmpty
         * before converting.
         */
        private String payAmount;
        private String paymentCount;
        private String settleCount;
        private String applyAmount;
        private String alterCount;
        /**
         * May be set to an empty String while other counts hold digits, so check it for blank
         * before parsing.
         */
        private String count;
        private String applyCount;
        /**
         * Element type is PieCharData from the charts package rather than a bean declared here;
         * the list is null until set.
         */
        private List<PieCharData> list;

        public String getContractCount() {
            return contractCount;
        }

        public void setContractCount(String contractCount) {
            this.contractCount = contractCount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPaymentCount() {
            return paymentCount;
        }

        public void setPaymentCount(String paymentCount) {
            this.paymentCount = paymentCount;
        }

        public String getSettleCount() {
            return settleCount;
        }

        public void setSettleCount(String settleCount) {
            this.settleCount = settleCount;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getAlterCount() {
            return alterCount;
        }

        public void setAlterCount(String alterCount) {
            this.alterCount = alterCount;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes made through it alter this
         * bean's data.
         */
        public List<PieCharData> getList() {
            return list;
        }

        public void setList(List<PieCharData> list) {
            this.list = list;
        }

    }

}
