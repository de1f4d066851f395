/*
 * Holds a daily sales report response whose result is a list of ResultBean, one per project. Each
 * ResultBean carries a project name and oid plus a list of SectionInfoBean groups, and each
 * section holds a list of DisplayValueBean items. The only logic is in SectionInfoBean.getSection,
 * which falls back to the section name when section is null. Everything else is a direct field
 * read or write under the usual session id, persistence flag and int status envelope.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * 销售日报
 */
public class SaleDailyReportBean extends MyTag {

    /**
     * result : [{"projectName":"","projectOid":"000000010000000100098D78","sectionInfo":[{"sectionName":"","section":"基本情况","sectionCode":"","datas":[{"displayValue":"0","fieldCode":"","price":"0","fieldName":"截止昨日递进房源"}]},{"sectionName":"%","section":"销售率(0)","sectionCode":"totalSaleRate","datas":[{"displayValue":"0号","fieldCode":"totalSaleCount","price":"0","fieldName":"自开盘累计实际销售房间总数"}]},{"sectionName":"万元","section":"销售额","sectionCode":"totalSaleMoney","datas":[{"displayValue":"0","fieldCode":"dayMoney","price":"","fieldName":"总销额"},{"displayValue":"15090.0","fieldCode":"monthMoney","price":"","fieldName":"本月累计总销额"},{"displayValue":"15150.0","fieldCode":"monthPlanMoney","price":"","fieldName":"本月销售目标"},{"displayValue":"60.0","fieldCode":"monthDiffMoney","price":"","fieldName":"未达标金额"},{"displayValue":"15630.0","fieldCode":"monthCumulativeDiffMoney","price":"","fieldName":"本月累计未达标金额"},{"displayValue":"2015090.0","fieldCode":"totalMoney","price":"","fieldName":"累计总回款"},{"displayValue":"1980000.0","fieldCode":"totalPlanMoney","price":"","fieldName":"累计总销售目标额"},{"displayValue":"-1832.0","fieldCode":"diffSaleMoney","price":"0","fieldName":"公司自开盘截止目前净销售额（万元）"}]},{"sectionName":"元/平","section":"均价(10610.0)","sectionCode":"part011","datas":[{"displayValue":"10610.0","fieldCode":"dayAvgMoney","price":"","fieldName":"当日自然成交均价"},{"displayValue":"10610.0","fieldCode":"monthAvgMoney","price":"","fieldName":"当月自然销售均价"},{"displayValue":"10610.0","fieldCode":"totalAvgMoney","price":"的方法","fieldName":"开盘至今自然成交均价"}]},{"sectionName":"","section":"认购","sectionCode":"","datas":[{"displayValue":"140.0","fieldCode":"totalReservePrice","price":"140","fieldName":"累计总认购套数"},{"displayValue":"140.0","fieldCode":"totalMonthReservePrice","price":"0","fieldName":"本月累计总认购套数"},{"displayValue":"0","fieldCode":"monthPlanReserve","price":"0","fieldName":"本月认购目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffNotReserve","price":"0","fieldName":"认购目标差套数"}]},{"sectionName":"","section":"关单","sectionCode":"unSign","datas":[{"displayValue":"0","fieldCode":"totalCancel","price":"0","fieldName":"累计关单"},{"displayValue":"0","fieldCode":"totalMonthCancel","price":"0","fieldName":"本月累计关单"}]},{"sectionName":"","section":"签约","sectionCode":"sign","datas":[{"displayValue":"7.0","fieldCode":"monthSignPrice","price":"7","fieldName":"当月累计总签约"},{"displayValue":"146.0","fieldCode":"totalSignPrice","price":"146","fieldName":"截止本日累计总签约"},{"displayValue":"0","fieldCode":"monthTargetSign","price":"0","fieldName":"月度签约目标"},{"displayValue":"30.0","fieldCode":"monthCumulativeDiffNotSign","price":"0","fieldName":"签约目标差套数"}]},{"sectionName":"","section":"去化","sectionCode":"","datas":[{"displayValue":"0","fieldCode":"beforeSaleCount","price":"0","fieldName":"自开盘累计去化"},{"displayValue":"0","fieldCode":"monthSaleCount","price":"0","fieldName":"当月累计总去化"},{"displayValue":"0","fieldCode":"monthTargetSale","price":"0","fieldName":"月度去化目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffSale","price":"0","fieldName":"去化目标差套数"}]},{"sectionName":"%","section":"回款率(0)","sectionCode":"totalRetRate","datas":[{"displayValue":"0%","price":"0","fieldName":"单日递进款"},{"displayValue":"15090.0","fieldCode":"monthReturn","price":"0","fieldName":"本月累计总递进款"},{"displayValue":"2015090.0","fieldCode":"totalReturn","price":"","fieldName":"累计总递进款"},{"displayValue":"0","fieldCode":"monthTargetRet","price":"0","fieldName":"月度递进目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffRet","price":"0","fieldName":"回款目标差套数"}]}]}]
     * sessionID : null
     * persistence : false
     * status : 1
     */

    private String sessionID;
    private boolean persistence;
    private int status;
    /**
     * A list instead of a single object, so a report can cover several projects; it is null while
     * setResult has never been called.
     */
    private List<ResultBean> result;

    /**
     * Returns the project list by reference.
     */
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

    /**
     * One project's report block, static so it can be built without an outer instance.
     */
    public static class ResultBean extends MyTag {
        /**
         * projectName :
         * projectOid : 000000010000000100098D78
         * sectionInfo : [{"sectionName":"","section":"基本情况","sectionCode":"","datas":[{"displayValue":"0","fieldCode":"","price":"0","fieldName":"截止昨日递进房源"}]},{"sectionName":"%","section":"销售率(0)","sectionCode":"totalSaleRate","datas":[{"displayValue":"0号","fieldCode":"totalSaleCount","price":"0","fieldName":"自开盘累计实际销售房间总数"}]},{"sectionName":"万元","section":"销售额","sectionCode":"totalSaleMoney","datas":[{"displayValue":"0","fieldCode":"dayMoney","price":"","fieldName":"总销额"},{"displayValue":"15090.0","fieldCode":"monthMoney","price":"","fieldName":"本月累计总销额"},{"displayValue":"15150.0","fieldCode":"monthPlanMoney","price":"","fieldName":"本月销售目标"},{"displayValue":"60.0","fieldCode":"monthDiffMoney","price":"","fieldName":"未达标金额"},{"displayValue":"15630.0","fieldCode":"monthCumulativeDiffMoney","price":"","fieldName":"本月累计未达标金额"},{"displayValue":"2015090.0","fieldCode":"totalMoney","price":"","fieldName":"累计总回款"},{"displayValue":"1980000.0","fieldCode":"totalPlanMoney","price":"","fieldName":"累计总销售目标额"},{"displayValue":"-1832.0","fieldCode":"diffSaleMoney","price":"0","fieldName":"公司自开盘截止目前净销售额（万元）"}]},{"sectionName":"元/平","section":"均价(10610.0)","sectionCode":"part011","datas":[{"displayValue":"10610.0","fieldCode":"dayAvgMoney","price":"","fieldName":"当日自然成交均价"},{"displayValue":"10610.0","fieldCode":"monthAvgMoney","price":"","fieldName":"当月自然销售均价"},{"displayValue":"10610.0","fieldCode":"totalAvgMoney","price":"的方法","fieldName":"开盘至今自然成交均价"}]},{"sectionName":"","section":"认购","sectionCode":"","datas":[{"displayValue":"140.0","fieldCode":"totalReservePrice","price":"140","fieldName":"累计总认购套数"},{"displayValue":"140.0","fieldCode":"totalMonthReservePrice","price":"0","fieldName":"本月累计总认购套数"},{"displayValue":"0","fieldCode":"monthPlanReserve","price":"0","fieldName":"本月认购目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffNotReserve","price":"0","fieldName":"认购目标差套数"}]},{"sectionName":"","section":"关单","sectionCode":"unSign","datas":[{"displayValue":"0","fieldCode":"totalCancel","price":"0","fieldName":"累计关单"},{"displayValue":"0","fieldCode":"totalMonthCancel","price":"0","fieldName":"本月累计关单"}]},{"sectionName":"","section":"签约","sectionCode":"sign","datas":[{"displayValue":"7.0","fieldCode":"monthSignPrice","price":"7","fieldName":"当月累计总签约"},{"displayValue":"146.0","fieldCode":"totalSignPrice","price":"146","fieldName":"截止本日累计总签约"},{"displayValue":"0","fieldCode":"monthTargetSign","price":"0","fieldName":"月度签约目标"},{"displayValue":"30.0","fieldCode":"monthCumulativeDiffNotSign","price":"0","fieldName":"签约目标差套数"}]},{"sectionName":"","section":"去化","sectionCode":"","datas":[{"displayValue":"0","fieldCode":"beforeSaleCount","price":"0","fieldName":"自开盘累计去化"},{"displayValue":"0","fieldCode":"monthSaleCount","price":"0","fieldName":"当月累计总去化"},{"displayValue":"0","fieldCode":"monthTargetSale","price":"0","fieldName":"月度去化目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffSale","price":"0","fieldName":"去化目标差套数"}]},{"sectionName":"%","section":"回款率(0)","sectionCode":"totalRetRate","datas":[{"displayValue":"0%","price":"0","fieldName":"单日递进款"},{"displayValue":"15090.0","fieldCode":"monthReturn","price":"0","fieldName":"本月累计总递进款"},{"displayValue":"2015090.0","fieldCode":"totalReturn","price":"","fieldName":"累计总递进款"},{"displayValue":"0","fieldCode":"monthTargetRet","price":"0","fieldName":"月度递进目标"},{"displayValue":"0","fieldCode":"monthCumulativeDiffRet","price":"0","fieldName":"回款目标差套数"}]}]
         */

        private String projectName;
        /**
         * Project identifier text; the name beside it can be empty while this is filled.
         */
        private String projectOid;
        /**
         * Sections in the order they were set; this class neither sorts nor removes duplicates.
         */
        private List<SectionInfoBean> sectionInfo;

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getProjectOid() {
            return projectOid;
        }

        public void setProjectOid(String projectOid) {
            this.projectOid = projectOid;
        }

        public List<SectionInfoBean> getSectionInfo() {
            return sectionInfo;
        }

        public void setSectionInfo(List<SectionInfoBean> sectionInfo) {
            this.sectionInfo = sectionInfo;
        }

    }

    /**
     * One labelled group of display items; its getSection is the only accessor in these beans that
     * can return something other than its own field.
     */
    public static class SectionInfoBean extends MyTag {
        /**
         * sectionName :
         * section : 基本情况
         * sectionCode :
         * datas : [{"displayValue":"0","fieldCode":"","price":"0","fieldName":"截止昨日递进房源"}]
         */

        private String sectionName;
        /**
         * May be null, in which case getSection reports sectionName instead.
         */
        private String section;
        /**
         * Code text that can be empty for some sections; nothing here looks sections up by it.
         */
        private String sectionCode;
        /**
         * Items of this section, returned by reference.
         */
        private List<DisplayValueBean> datas;

        /**
         * Returns the raw name with no fallback, unlike getSection.
         */
        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        /**
         * Falls back only on null, so an empty-string section is returned as is. For example,
         * section null with sectionName "%" gives "%", while section "销售额" gives "销售额" whatever
         * the name is; if both are null the result is null.
         */
        public String getSection() {
            return section == null ? getSectionName() : section;
        }

        /**
         * Setting null switches getSection back to reporting sectionName.
         */
        public void setSection(String section) {
            this.section = section;
        }

        public String getSectionCode() {
            return sectionCode;
        }

        public void setSectionCode(String sectionCode) {
            this.sectionCode = sectionCode;
        }

        public List<DisplayValueBean> getDatas() {
            return datas;
        }

        public void setDatas(List<DisplayValueBean> datas) {
            this.datas = datas;
        }

    }
}
