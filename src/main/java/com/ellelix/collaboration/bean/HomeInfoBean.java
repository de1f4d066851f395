/*
 * Holds a home-page summary inside the usual envelope of persistence flag, session ID and int
 * status. ResultBean holds one bean per block of the response shape in the class comment, plus a
 * list of cost rows. Each block is a static nested class of this type, such as
 * HomeInfoBean.SaleBean. Every figure in every block is a String, so amounts, rates and
 * percentages arrive unparsed, and any arithmetic, rounding or formatting is left to callers.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * "成员返回结果{
 * "SALE":{
 * "salesAmount":"",//销售金额
 * "paymentAmount":"",//回款金额
 * "amountCompletionRate":"",//销售完成率
 * "paymentRate":""//回款完成率
 * },
 * "financing":{
 * "amount":"",//金额
 * "rate":""//费率
 * },
 * "productionSchedule":{
 * "plannedNode":"",//计划节点
 * "sctualNode":"",//实际节点
 * "completionRate":""//项目完成率
 * },
 * "profit":{
 * "realizedProfit":"",//已实现利润
 * "completionRate":""//利润完成率
 * },
 * "MRIO":{
 * "signMoney":"",//签约收入
 * "afterTaxProfit":"",//税后利润
 * "projectInvestment":"",//项目投资
 * "availability":"",//可用
 * "retained":"",//留存
 * "projectInvestmentRate":"",//项目投资率
 * "retainedRate":""//留存率
 * },
 * "CARGOVALUE":{
 * "addValue":"",//新增价值
 * "cumulativeValue":"",//累计价值
 * "addValuePercentage":""//新增价值占比
 * },
 * "cost":[
 * {
 * "comOid":"",//组织OID
 * "comName":"",//组织名称
 * "cost":"",//费用
 * "dynamicCost":"",//动态费用
 * "differenceRate":""//差值率
 * }
 * ]
 * }
 */
public class HomeInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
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

    /**
     * Each block getter returns null when that block was never set, so read each one with a null
     * check; none of them falls back to an empty bean.
     */
    public static class ResultBean extends MyTag {
        /**
         * Field names equal the response keys in the class comment, including the upper-case
         * CARGOVALUE, MRIO and SALE, so their spelling must stay as it is wherever those keys are
         * matched by field name.
         */
        private CARGOVALUEBean CARGOVALUE;
        private MRIOBean MRIO;
        private SaleBean SALE;
        private FinancBean financing;
        private ProductionScheduleBean productionSchedule;
        private ProfitBean profit;
        /**
         * cost is a list of CostListBean rows, each naming an organization by comOid and comName;
         * it is null when never set and may be empty.
         */
        private List<CostListBean> cost;


        /**
         * Under JavaBeans naming, setCARGOVALUE and setMRIO give the property names CARGOVALUE and
         * MRIO, because a name whose first two letters are capitals is not lower-cased.
         */
        public void setCARGOVALUE(CARGOVALUEBean CARGOVALUE) {
            this.CARGOVALUE = CARGOVALUE;
        }

        public void setMRIO(MRIOBean MRIO) {
            this.MRIO = MRIO;
        }

        /**
         * The SALE field is exposed through getSale and setSale, so its JavaBeans property name is
         * sale, not SALE. Code that maps by accessor name sees sale, while code that maps by field
         * name sees SALE.
         */
        public SaleBean getSale() {
            return SALE;
        }

        public void setSale(SaleBean sale) {
            this.SALE = sale;
        }

        public CARGOVALUEBean getCARGOVALUE() {
            return CARGOVALUE;
        }


        public MRIOBean getMRIO() {
            return MRIO;
        }


        public FinancBean getFinancing() {
            return financing;
        }

        public void setFinancing(FinancBean financing) {
            this.financing = financing;
        }

        public ProductionScheduleBean getProductionSchedule() {
            return productionSchedule;
        }

        public void setProductionSchedule(ProductionScheduleBean productionSchedule) {
            this.productionSchedule = productionSchedule;
        }

        public ProfitBean getProfit() {
            return profit;
        }

        public void setProfit(ProfitBean profit) {
            this.profit = profit;
        }

        public List<CostListBean> getCost() {
            return cost;
        }

        public void setCost(List<CostListBean> cost) {
            this.cost = cost;
        }


    }

    public static class SaleBean extends MyTag {
        /**
         * salesAmount and paymentAmount sit beside amountCompletionRate and paymentRate; the rates
         * are stored as supplied and never computed from the amounts here.
         */
        private String salesAmount;
        private String paymentAmount;
        private String amountCompletionRate;
        private String paymentRate;

        public String getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getAmountCompletionRate() {
            return amountCompletionRate;
        }

        public void setAmountCompletionRate(String amountCompletionRate) {
            this.amountCompletionRate = amountCompletionRate;
        }

        public String getPaymentRate() {
            return paymentRate;
        }

        public void setPaymentRate(String paymentRate) {
            this.paymentRate = paymentRate;
        }
    }

    public static class CARGOVALUEBean extends MyTag{

        private String addValue;
        /**
         * addValuePercentage is stored as supplied, not derived from addValue or cumulativeValue
         * here, so changing either value does not update it.
         */
        private String addValuePercentage;
        private String cumulativeValue;

        public String getAddValue() {
            return addValue;
        }

        public void setAddValue(String addValue) {
            this.addValue = addValue;
        }

        public String getAddValuePercentage() {
            return addValuePercentage;
        }

        public void setAddValuePercentage(String addValuePercentage) {
            this.addValuePercentage = addValuePercentage;
        }

        public String getCumulativeValue() {
            return cumulativeValue;
        }

        public void setCumulativeValue(String cumulativeValue) {
            this.cumulativeValue = cumulativeValue;
        }
    }

    public static class MRIOBean extends MyTag{

        private String afterTaxProfit;
        private String availability;
        private String projectInvestment;
        /**
         * projectInvestmentRate and retainedRate are stored as supplied, not derived from
         * projectInvestment or retained, so setting an amount leaves its rate unchanged.
         */
        private String projectInvestmentRate;
        private String retained;
        private String retainedRate;
        private String signMoney;

        public String getAfterTaxProfit() {
            return afterTaxProfit;
        }

        public void setAfterTaxProfit(String afterTaxProfit) {
            this.afterTaxProfit = afterTaxProfit;
        }

        public String getAvailability() {
            return availability;
        }

        public void setAvailability(String availability) {
            this.availability = availability;
        }

        public String getProjectInvestment() {
            return projectInvestment;
        }

        public void setProjectInvestment(String projectInvestment) {
            this.projectInvestment = projectInvestment;
        }

        public String getProjectInvestmentRate() {
            return projectInvestmentRate;
        }

        public void setProjectInvestmentRate(String projectInvestmentRate) {
            this.projectInvestmentRate = projectInvestmentRate;
        }

        public String getRetained() {
            return retained;
        }

        public void setRetained(String retained) {
            this.retained = retained;
        }

        public String getRetainedRate() {
            return retainedRate;
        }

        public void setRetainedRate(String retainedRate) {
            this.retainedRate = retainedRate;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public void setSignMoney(String signMoney) {
            this.signMoney = signMoney;
        }
    }

    public static class FinancBean extends MyTag{

        /**
         * Both financing values are raw strings, and rate is not derived from amount here.
         */
        private String amount;
        private String rate;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }
    }

    public static class ProductionScheduleBean extends MyTag{

        /**
         * This completionRate is a separate field from ProfitBean's completionRate despite the
         * shared name.
         */
        private String completionRate;
        private String plannedNode;
        /**
         * The spelling sctualNode runs through the field and its accessors and matches the
         * response key in the class comment, so the property name is sctualNode.
         */
        private String sctualNode;

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getPlannedNode() {
            return plannedNode;
        }

        public void setPlannedNode(String plannedNode) {
            this.plannedNode = plannedNode;
        }

        public String getSctualNode() {
            return sctualNode;
        }

        public void setSctualNode(String sctualNode) {
            this.sctualNode = sctualNode;
        }
    }

    public static class ProfitBean extends MyTag{

        /**
         * completionRate here is held as supplied and is not computed from realizedProfit.
         */
        private String completionRate;
        private String realizedProfit;

        public String getCompletionRate() {
            return completionRate;
        }

        public void setCompletionRate(String completionRate) {
            this.completionRate = completionRate;
        }

        public String getRealizedProfit() {
            return realizedProfit;
        }

        public void setRealizedProfit(String realizedProfit) {
            this.realizedProfit = realizedProfit;
        }
    }

    /**
     * One cost row: an organization given by comOid and comName, with cost, dynamicCost and
     * differenceRate as strings. differenceRate is stored as supplied and not computed from the
     * two costs here.
     */
    public static class CostListBean extends MyTag {

        private String comName;
        private String comOid;
        /**
         * A row's cost field is a String, while ResultBean's field of the same name is the List of
         * these rows, so getCost returns different types on the two classes.
         */
        private String cost;
        private String differenceRate;
        private String dynamicCost;

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getComOid() {
            return comOid;
        }

        public void setComOid(String comOid) {
            this.comOid = comOid;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getDifferenceRate() {
            return differenceRate;
        }

        public void setDifferenceRate(String differenceRate) {
            this.differenceRate = differenceRate;
        }

        public String getDynamicCost() {
            return dynamicCost;
        }

        public void setDynamicCost(String dynamicCost) {
            this.dynamicCost = dynamicCost;
        }
    }
}
