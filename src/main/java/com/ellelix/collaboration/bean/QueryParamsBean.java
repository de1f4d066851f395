/*
 * Holds a response envelope: a persistence flag, session ID and integer status sit beside a
 * ResultBean. The ResultBean carries lists of BaseVO entries, a scheme code, a second status list
 * and a QsInitDataBean that wraps a company list. Every member is a plain field with a getter and
 * setter; nothing is computed or validated, and unset fields read null, false or 0.
 */
package com.ellelix.collaboration.bean;

import java.util.ArrayList;
import java.util.List;

public class QueryParamsBean extends MyTag {
    private boolean persistence;
    private String sessionID;
    private ResultBean result;
    /**
     * This integer status is independent of ResultBean's status list, and setting one never
     * touches the other.
     */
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
     * Each list setter stores the reference it receives, so a caller that later mutates that list
     * also changes what the matching getter returns.
     */
    public static class ResultBean extends MyTag {
        private List<BaseVO> arrangingType;
        private List<BaseVO> lottoType;
        private List<BaseVO> paymentMode;
        private QsInitDataBean qsInitData;
        private String schemeCode;
        /**
         * This field shares the name status with the outer field but is typed List<BaseVO>, so
         * getStatus on this class returns a list, not a code.
         */
        private List<BaseVO> status;

        public List<BaseVO> getArrangingType() {
            return arrangingType;
        }

        public List<BaseVO> getLottoType() {
            return lottoType;
        }

        public List<BaseVO> getPaymentMode() {
            return paymentMode;
        }

        public QsInitDataBean getQsInitData() {
            return qsInitData;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public List<BaseVO> getStatus() {
            return status;
        }

        public void setArrangingType(List<BaseVO> arrangingType) {
            this.arrangingType = arrangingType;
        }

        public void setLottoType(List<BaseVO> lottoType) {
            this.lottoType = lottoType;
        }

        public void setPaymentMode(List<BaseVO> paymentMode) {
            this.paymentMode = paymentMode;
        }

        public void setQsInitData(QsInitDataBean qsInitData) {
            this.qsInitData = qsInitData;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public void setStatus(List<BaseVO> status) {
            this.status = status;
        }

    }
    /**
     * The company field and both of its accessors use ArrayList rather than List, so setCompany
     * only accepts an ArrayList.
     */
    public static class QsInitDataBean extends MyTag {
        private ArrayList<CompanyBean> company;

        public ArrayList<CompanyBean> getCompany() {
            return company;
        }

        public void setCompany(ArrayList<CompanyBean> company) {
            this.company = company;
        }

    }
}
