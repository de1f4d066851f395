/*
 * Plain mutable data holder with no logic of its own. An outer object carries a persistence flag,
 * a session ID, a status string and one nested ResultBean, and that ResultBean pairs a PageBean
 * with a list of CostContractBean rows. Each row keeps every scalar value, amounts and dates
 * included, as an unparsed String and may carry its own list of DisplayValueBean. Values go in
 * only through the setters and come out through the getters, with no validation, conversion or
 * copying in between, so what one caller stores is exactly what the next one reads. Every field
 * starts as null, or as false for the flag, until it is set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CostContractInfoBean extends MyTag {
    /**
     * Primitive, so it reads false until setPersistence is called and, unlike the other fields
     * here, can never be null.
     */
    private boolean persistence;
    /**
     * Null until setResult runs; getResult returns it unchecked, so callers reaching for the page
     * or the rows must test for null first.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * Kept as free text; no set of allowed values is checked here.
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

    /**
     * Holds the page descriptor and the rows side by side; the two are set separately, and nothing
     * here keeps the row count in step with the page.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        /**
         * setDataList stores the caller's list itself, not a copy, and getDataList returns that
         * same instance, so adding or removing rows through either reference changes what every
         * holder of this ResultBean sees.
         */
        private List<CostContractBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<CostContractBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<CostContractBean> dataList) {
            this.dataList = dataList;
        }

    }

    /**
     * One row. Every numeric-looking field is a String, so nothing is parsed or range-checked
     * here; code doing arithmetic must parse the text and cope with null or non-numeric values
     * itself.
     */
    public static class CostContractBean extends MyTag {
        /**
         * A String rather than an int, so sorting rows by it compares text: "10" sorts before "9".
         */
        private String rowindex;
        private String settleAmount;
        /**
         * Per-row DisplayValueBean list, null until setList is called, and stored and returned by
         * reference like dataList.
         */
        private List<DisplayValueBean> list;
        private String havePayment;
        private String projectname;
        private String oid;
        /**
         * Independent of unpaymentplanamount: setting one never recomputes the other, so any
         * relation between them holds only if whoever fills the bean supplies it.
         */
        private String paymentplanamount;
        /**
         * Separate from contracttype; the two are never kept in step here.
         */
        private String type;
        private String gestor;
        private String name;
        private String code;
        private String unpaymentplanamount;
        private String payment;
        private String applyAmount;
        private String estimateSettle;
        /**
         * Date fields such as this one, gestDate, date and disabledate hold text in whatever form
         * the setter received; no format is enforced.
         */
        private String validdate;
        private String applyDept;
        private String gestDate;
        private String facctname;
        private String estimate;
        private String acctName;
        private String applyMan;
        private String contractTotal;
        private String partA;
        private String contractname;
        private String sumpresscontractmoney;
        private String dutydepartment;
        private String contractAmount;
        private String contractID;
        private String date;
        private String companyname;
        /**
         * A separate field from producevalue despite the similar name; writing one leaves the
         * other untouched, and only producevalue's getter is typed Object.
         */
        private String productValue;
        private String amountpaid;
        private String disabledate;
        private String alteramount;
        /**
         * Stored apart from payment, contractPayment and amountpaid; none of these is derived from
         * another here.
         */
        private String payAmount;
        private String contractalter;
        /**
         * Distinct from partA, with the lower-case b kept as is, so its accessors are getPartb and
         * setPartb.
         */
        private String partb;
        private String remark;
        private String contracttype;
        private String contractPayment;
        private String producevalue;

        public String getRowindex() {
            return rowindex;
        }

        public void setRowindex(String rowindex) {
            this.rowindex = rowindex;
        }

        public String getSettleAmount() {
            return settleAmount;
        }

        public void setSettleAmount(String settleAmount) {
            this.settleAmount = settleAmount;
        }

        public List<DisplayValueBean> getList() {
            return list;
        }

        public void setList(List<DisplayValueBean> list) {
            this.list = list;
        }

        public String getHavePayment() {
            return havePayment;
        }

        public void setHavePayment(String havePayment) {
            this.havePayment = havePayment;
        }

        public String getProjectname() {
            return projectname;
        }

        public void setProjectname(String projectname) {
            this.projectname = projectname;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPaymentplanamount() {
            return paymentplanamount;
        }

        public void setPaymentplanamount(String paymentplanamount) {
            this.paymentplanamount = paymentplanamount;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGestor() {
            return gestor;
        }

        public void setGestor(String gestor) {
            this.gestor = gestor;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getUnpaymentplanamount() {
            return unpaymentplanamount;
        }

        public void setUnpaymentplanamount(String unpaymentplanamount) {
            this.unpaymentplanamount = unpaymentplanamount;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }

        public String getApplyAmount() {
            return applyAmount;
        }

        public void setApplyAmount(String applyAmount) {
            this.applyAmount = applyAmount;
        }

        public String getEstimateSettle() {
            return estimateSettle;
        }

        public void setEstimateSettle(String estimateSettle) {
            this.estimateSettle = estimateSettle;
        }

        /**
         * Declared to return Object although it returns the String field, so callers get either
         * that String or null and must cast before using String methods; the setter still accepts
         * only a String.
         */
        public Object getValiddate() {
            return validdate;
        }

        public void setValiddate(String validdate) {
            this.validdate = validdate;
        }

        public String getApplyDept() {
            return applyDept;
        }

        public void setApplyDept(String applyDept) {
            this.applyDept = applyDept;
        }

        public String getGestDate() {
            return gestDate;
        }

        public void setGestDate(String gestDate) {
            this.gestDate = gestDate;
        }

        public String getFacctname() {
            return facctname;
        }

        public void setFacctname(String facctname) {
            this.facctname = facctname;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }

        public String getAcctName() {
            return acctName;
        }

        public void setAcctName(String acctName) {
            this.acctName = acctName;
        }

        public String getApplyMan() {
            return applyMan;
        }

        public void setApplyMan(String applyMan) {
            this.applyMan = applyMan;
        }

        public String getContractTotal() {
            return contractTotal;
        }

        public void setContractTotal(String contractTotal) {
            this.contractTotal = contractTotal;
        }

        public String getPartA() {
            return partA;
        }

        public void setPartA(String partA) {
            this.partA = partA;
        }

        public String getContractname() {
            return contractname;
        }

        public void setContractname(String contractname) {
            this.contractname = contractname;
        }

        /**
         * Same pattern as getValiddate: an Object-typed view of a String field.
         */
        public Object getSumpresscontractmoney() {
            return sumpresscontractmoney;
        }

        public void setSumpresscontractmoney(String sumpresscontractmoney) {
            this.sumpresscontractmoney = sumpresscontractmoney;
        }

        public String getDutydepartment() {
            return dutydepartment;
        }

        public void setDutydepartment(String dutydepartment) {
            this.dutydepartment = dutydepartment;
        }

        public String getContractAmount() {
            return contractAmount;
        }

        public void setContractAmount(String contractAmount) {
            this.contractAmount = contractAmount;
        }

        public String getContractID() {
            return contractID;
        }

        public void setContractID(String contractID) {
            this.contractID = contractID;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getProductValue() {
            return productValue;
        }

        public void setProductValue(String productValue) {
            this.productValue = productValue;
        }

        public String getAmountpaid() {
            return amountpaid;
        }

        public void setAmountpaid(String amountpaid) {
            this.amountpaid = amountpaid;
        }

        /**
         * Object-typed like getValiddate; the value is the stored String or null.
         */
        public Object getDisabledate() {
            return disabledate;
        }

        public void setDisabledate(String disabledate) {
            this.disabledate = disabledate;
        }

        public String getAlteramount() {
            return alteramount;
        }

        public void setAlteramount(String alteramount) {
            this.alteramount = alteramount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getContractalter() {
            return contractalter;
        }

        public void setContractalter(String contractalter) {
            this.contractalter = contractalter;
        }

        public String getPartb() {
            return partb;
        }

        public void setPartb(String partb) {
            this.partb = partb;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getContracttype() {
            return contracttype;
        }

        public void setContracttype(String contracttype) {
            this.contracttype = contracttype;
        }

        public String getContractPayment() {
            return contractPayment;
        }

        public void setContractPayment(String contractPayment) {
            this.contractPayment = contractPayment;
        }

        /**
         * Object-typed getter over the String field, whereas getProductValue returns String for
         * the separate productValue field.
         */
        public Object getProducevalue() {
            return producevalue;
        }

        public void setProducevalue(String producevalue) {
            this.producevalue = producevalue;
        }

    }
}
