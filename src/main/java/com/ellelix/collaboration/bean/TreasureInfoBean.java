/*
 * Carries a summary result inside the common envelope of a persistence flag, an int status and a
 * session ID. The nested TreasureBean holds four totals as strings (contract count, rent area sum,
 * trace count and customer total) plus two ranking lists of RankBean and two lists of BaseVO.
 * RankBean extends BaseVO and adds a remark, count and area rates, and its own rent area sum.
 * Every member is a direct getter or setter, so parsing numbers, ordering entries or formatting
 * rates is left to callers.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class TreasureInfoBean extends MyTag{

    private boolean  persistence;
    private TreasureBean result;

    public String getSessionID() {
        return sessionID;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    private int      status;
    private String sessionID;

    public TreasureBean getResult() {
        return result;
    }

    public void setResult(TreasureBean result) {
        this.result = result;
    }

    /**
     * Keeps its totals as strings, so a missing or non-numeric value is stored as given, and
     * summing or comparing totals needs parsing by the caller.
     */
    public static class TreasureBean extends MyTag{
        private  String        contractCount;

        /**
         * RankBean has a field with the same name, held separately for each ranked entry rather
         * than as this overall total.
         */
        public String getRentAreaSum() {
            return rentAreaSum;
        }

        public void setRentAreaSum(String rentAreaSum) {
            this.rentAreaSum = rentAreaSum;
        }

        private  String        rentAreaSum;

        public String getTraceCount() {
            return traceCount;
        }

        public void setTraceCount(String traceCount) {
            this.traceCount = traceCount;
        }

        private  String        traceCount;

        public String getCustomerTotalCount() {
            return customerTotalCount;
        }

        public void setCustomerTotalCount(String customerTotalCount) {
            this.customerTotalCount = customerTotalCount;
        }

        private  String        customerTotalCount;
        /**
         * Both rankings use RankBean, so staff and department entries carry the same fields.
         * Nothing here sorts them, so each list keeps the order it was set in.
         */
        private List<RankBean> staffRank;
        private List<RankBean> departmentRank;
        /**
         * Of the two BaseVO lists, catergoryList is declared further down beside its accessors.
         */
        private  List<BaseVO>        contractTypeList;

        public List<BaseVO> getCatergoryList() {
            return catergoryList;
        }

        public void setCatergoryList(List<BaseVO> catergoryList) {
            this.catergoryList = catergoryList;
        }

        private  List<BaseVO>        catergoryList;

        public String getContractCount() {
            return contractCount;
        }

        public void setContractCount(String contractCount) {
            this.contractCount = contractCount;
        }

        public List<RankBean> getStaffRank() {
            return staffRank;
        }

        public void setStaffRank(List<RankBean> staffRank) {
            this.staffRank = staffRank;
        }

        public List<RankBean> getDepartmentRank() {
            return departmentRank;
        }

        public void setDepartmentRank(List<RankBean> departmentRank) {
            this.departmentRank = departmentRank;
        }

        public List<BaseVO> getContractTypeList() {
            return contractTypeList;
        }

        public void setContractTypeList(List<BaseVO> contractTypeList) {
            this.contractTypeList = contractTypeList;
        }
    }

    /**
     * Extends BaseVO, so each ranked entry carries whatever BaseVO defines plus the rate and sum
     * fields here.
     */
    public static class RankBean extends BaseVO{
        private String remark;

        /**
         * Both this rate and areaRate are text, so any percent sign or decimal format is kept
         * exactly as set.
         */
        private String countRate;

        private String areaRate;

        public String getAreaRate() {
            return areaRate;
        }

        public void setAreaRate(String areaRate) {
            this.areaRate = areaRate;
        }

        public String getRentAreaSum() {
            return rentAreaSum;
        }

        public void setRentAreaSum(String rentAreaSum) {
            this.rentAreaSum = rentAreaSum;
        }

        private  String rentAreaSum;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }


        public String getCountRate() {
            return countRate;
        }

        public void setCountRate(String countRate) {
            this.countRate = countRate;
        }
    }

}
