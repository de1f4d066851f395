/*
 * Plain data holder for a cost summary that also feeds a pie chart. The outer object carries
 * persistence, session ID and status, all as Strings, plus a ResultBean with four top-level
 * amounts, a list of SubjectListBean entries and a list of DisplayValueBean. Each SubjectListBean
 * repeats the four amounts for one entry and also serves as IPieCharData. The only behaviour in
 * the file is getValue, which parses rate into a Float on every call; everything else passes
 * values through unchanged and uncopied.
 */
package com.ellelix.collaboration.bean;

import com.ellelix.collaboration.charts.IPieCharData;

import java.util.List;

public class CostHomeInfoBean extends MyTag {
    /**
     * A String here, unlike the boolean flag in the other holders, so no default of false applies:
     * it stays null until set.
     */
    private String persistence;
    private ResultBean result;
    private String sessionID;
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

    /**
     * Returns the String as stored; despite the is prefix it does not yield a boolean, so callers
     * must interpret the text themselves.
     */
    public String isPersistence() {
        return persistence;
    }

    public void setPersistence(String persistence) {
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
         * The four totals are independent text fields; nothing here sums the subjectList entries
         * into them or checks that they agree.
         */
        private String planAmount;
        private String cbAmount;
        private String payAmount;
        private String czAmount;
        private List<SubjectListBean> subjectList;
        private List<DisplayValueBean> displayLists;

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getCbAmount() {
            return cbAmount;
        }

        public void setCbAmount(String cbAmount) {
            this.cbAmount = cbAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCzAmount() {
            return czAmount;
        }

        public void setCzAmount(String czAmount) {
            this.czAmount = czAmount;
        }

        public List<SubjectListBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectListBean> subjectList) {
            this.subjectList = subjectList;
        }

        public List<DisplayValueBean> getDisplayLists() {
            return displayLists;
        }

        public void setDisplayLists(List<DisplayValueBean> displayLists) {
            this.displayLists = displayLists;
        }

    }

    /**
     * Can be passed wherever IPieCharData is expected; rate is the only field that feeds a derived
     * value.
     */
    public static class SubjectListBean extends MyTag implements IPieCharData {
        private String rowindex;
        private String oid;
        /**
         * Leaf is text, not a boolean, and isLeaf hands it back unparsed.
         */
        private String leaf;
        private String code;
        private String name;
        private String planAmount;
        private String typename;
        /**
         * Stored and returned as given; no colour format is checked.
         */
        private String color;
        /**
         * Must hold text that Float.valueOf accepts whenever getValue is called.
         */
        private String rate;
        private String struId;
        private String cbAmount;
        private String payAmount;
        private String czAmount;

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String isLeaf() {
            return leaf;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPlanAmount() {
            return planAmount;
        }

        public void setPlanAmount(String planAmount) {
            this.planAmount = planAmount;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        @Override
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getStruId() {
            return struId;
        }

        public void setStruId(String struId) {
            this.struId = struId;
        }

        public String getCbAmount() {
            return cbAmount;
        }

        public void setCbAmount(String cbAmount) {
            this.cbAmount = cbAmount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getCzAmount() {
            return czAmount;
        }

        public void setCzAmount(String czAmount) {
            this.czAmount = czAmount;
        }

        /**
         * Parses rate on each call with no caching. "12.5" gives 12.5f, and " 30 " gives 30.0f
         * because surrounding whitespace is trimmed. A null rate throws NullPointerException, and
         * text such as "12.5%" throws NumberFormatException, so every row that gets charted must
         * carry a parseable rate.
         */
        @Override
        public Float getValue() {
            return Float.valueOf(rate);
        }
    }
}
