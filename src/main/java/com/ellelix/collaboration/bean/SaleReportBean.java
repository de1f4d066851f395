/*
 * Wraps a sales report response: result holds a list of SectionInfoBean entries, which reuse the
 * type nested in SaleDailyReportBean, plus one TotalInfoBean with the overall figures. Each link
 * is null until set, so readers should null-check result, saleData and totalInfo separately.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SaleReportBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    private int status;

    private boolean persistence;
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

    public static class ResultBean extends MyTag {
        /**
         * Element type comes from SaleDailyReportBean, so a change to
         * SaleDailyReportBean.SectionInfoBean changes this list too. The list is null if never
         * set.
         */
        private List<SaleDailyReportBean.SectionInfoBean> saleData;

        /**
         * Overall totals for the report, stored separately from saleData. Nothing here sums the
         * section entries into it.
         */
        private TotalInfoBean totalInfo;

        public List<SaleDailyReportBean.SectionInfoBean> getSaleData() {
            return saleData;
        }

        public TotalInfoBean getTotalInfo() {
            return totalInfo;
        }

        public void setSaleData(List<SaleDailyReportBean.SectionInfoBean> saleData) {
            this.saleData = saleData;
        }

        public void setTotalInfo(TotalInfoBean totalInfo) {
            this.totalInfo = totalInfo;
        }

        /**
         * Holds the report totals. The two rates are floats and the four amounts are Strings, so
         * the amounts must be parsed before they can be compared with the rates.
         */
        public static class TotalInfoBean extends MyTag {
            /**
             * Stored exactly as set, not computed from the amount fields, and reads 0.0f when
             * never set. saleAmountRate behaves the same way.
             */
            private float backAmountRate;
            private float saleAmountRate;
            private String totalActualBackAmount;
            private String totalActualSaleAmount;
            private String totalBackAmount;
            private String totalSaleAmount;

            public float getBackAmountRate() {
                return backAmountRate;
            }

            public float getSaleAmountRate() {
                return saleAmountRate;
            }

            public String getTotalActualBackAmount() {
                return totalActualBackAmount;
            }

            public String getTotalActualSaleAmount() {
                return totalActualSaleAmount;
            }

            public String getTotalBackAmount() {
                return totalBackAmount;
            }

            public String getTotalSaleAmount() {
                return totalSaleAmount;
            }

            public void setBackAmountRate(float backAmountRate) {
                this.backAmountRate = backAmountRate;
            }

            public void setSaleAmountRate(float saleAmountRate) {
                this.saleAmountRate = saleAmountRate;
            }

            public void setTotalActualBackAmount(String totalActualBackAmount) {
                this.totalActualBackAmount = totalActualBackAmount;
            }

            public void setTotalActualSaleAmount(String totalActualSaleAmount) {
                this.totalActualSaleAmount = totalActualSaleAmount;
            }

            public void setTotalBackAmount(String totalBackAmount) {
                this.totalBackAmount = totalBackAmount;
            }

            public void setTotalSaleAmount(String totalSaleAmount) {
                this.totalSaleAmount = totalSaleAmount;
            }
        }
    }


}
