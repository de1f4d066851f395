/*
 * Wraps a ResultBean that holds four option lists: interest modes as BaseVO entries, payment modes
 * as PaymentModeBean entries, and two rate lists of RatesBean entries. The envelope carries the
 * persistence flag, session ID and integer status, as in the sibling beans. The nested classes are
 * plain holders, and no rate is computed or checked here.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CustomizedInitBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public ResultBean getResult() {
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The four lists are independent, and each stays null until its setter runs. The two rate
     * lists share one element type, so the compiler will not catch a list passed to the wrong
     * setter.
     */
    public static class ResultBean extends MyTag {
        /** 计息方式 */
        private List<BaseVO> interestMode;
        /** 还款方式 */
        private List<PaymentModeBean> paymentMode;
        /** 公积金利率 */
        private List<RatesBean> gjjRates;
        /** 商贷利率 */
        private List<RatesBean> sdRates;

        public List<RatesBean> getGjjRates() {
            return gjjRates;
        }

        public List<BaseVO> getInterestMode() {
            return interestMode;
        }

        public List<PaymentModeBean> getPaymentMode() {
            return paymentMode;
        }

        public List<RatesBean> getSdRates() {
            return sdRates;
        }

        public void setGjjRates(List<RatesBean> gjjRates) {
            this.gjjRates = gjjRates;
        }

        public void setInterestMode(List<BaseVO> interestMode) {
            this.interestMode = interestMode;
        }

        public void setPaymentMode(List<PaymentModeBean> paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setSdRates(List<RatesBean> sdRates) {
            this.sdRates = sdRates;
        }
    }

    /**
     * yearInterestRate is a double, so it keeps whatever scale the sender used; nothing here can
     * tell 4.9 from 0.049, and arithmetic on it carries binary floating-point rounding.
     */
    public static class RatesBean extends MyTag{
        private String name;
        private String oid;
        private double yearInterestRate;

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public double getYearInterestRate() {
            return yearInterestRate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setYearInterestRate(double yearInterestRate) {
            this.yearInterestRate = yearInterestRate;
        }
    }

    /**
     * type is a primitive int that defaults to 0, so an entry whose type was never set reads as
     * type 0.
     */
    public static class PaymentModeBean extends MyTag{
        private String name;
        private String oid;
        private int type;

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public int getType() {
            return type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
