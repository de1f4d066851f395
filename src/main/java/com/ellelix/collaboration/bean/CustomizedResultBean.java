/*
 * Holds a calculation result as a tree. The envelope's ResultBean has a list of KeyValueBean pairs
 * and two parallel sections, GjjInfosBean and SdInfosBean. Each section holds summary strings and
 * a list of YearInfoBean, and each year holds a list of InfosBean rows keyed by a month string.
 * All amounts are Strings, so the beans keep whatever text they are given, with no rounding or
 * parsing.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class CustomizedResultBean extends MyTag {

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

    public static class ResultBean extends MyTag{
        /**
         * Either section may be null when unset, so a caller that reads both must check each one
         * separately.
         */
        private GjjInfosBean gjjInfos;//公积金
        private List<KeyValueBean> baseInfo;
        private SdInfosBean sdInfos;//商贷

        public List<KeyValueBean> getBaseInfo() {
            return baseInfo;
        }

        public GjjInfosBean getGjjInfos() {
            return gjjInfos;
        }

        public SdInfosBean getSdInfos() {
            return sdInfos;
        }

        public void setBaseInfo(List<KeyValueBean> baseInfo) {
            this.baseInfo = baseInfo;
        }

        public void setGjjInfos(GjjInfosBean gjjInfos) {
            this.gjjInfos = gjjInfos;
        }

        public void setSdInfos(SdInfosBean sdInfos) {
            this.sdInfos = sdInfos;
        }
    }

    /**
     * Has the same shape as SdInfosBean apart from the name of its first field, so code that fills
     * both must call setGjjyjhk on this one and setSdyjhk on the other.
     */
    public static class GjjInfosBean extends MyTag{
        private String gjjyjhk;
        private String zhkje;
        private String interestTotal;
        /**
         * Uses the shared YearInfoBean type, so one year list object could be attached to both
         * sections, and an edit through one would show in the other.
         */
        private List<YearInfoBean> infos;

        public String getGjjyjhk() {
            return gjjyjhk;
        }

        public List<YearInfoBean> getInfos() {
            return infos;
        }

        public String getInterestTotal() {
            return interestTotal;
        }

        public String getZhkje() {
            return zhkje;
        }

        public void setGjjyjhk(String gjjyjhk) {
            this.gjjyjhk = gjjyjhk;
        }

        public void setInfos(List<YearInfoBean> infos) {
            this.infos = infos;
        }

        public void setInterestTotal(String interestTotal) {
            this.interestTotal = interestTotal;
        }

        public void setZhkje(String zhkje) {
            this.zhkje = zhkje;
        }
    }

    /**
     * Groups month rows under a year string. Because the year is text, the list keeps whatever
     * order the caller supplied, and nothing here sorts it.
     */
    public static class YearInfoBean extends MyTag{

        private String year;
        private List<InfosBean> infos;

        public List<InfosBean> getInfos() {
            return infos;
        }

        public String getYear() {
            return year;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Unset string fields read as null, not "0", so a display that expects a number must handle
     * null.
     */
    public static class SdInfosBean extends MyTag{
        private String sdyjhk;
        private String zhkje;
        private String interestTotal;
        private List<YearInfoBean> infos;

        public List<YearInfoBean> getInfos() {
            return infos;
        }

        public String getInterestTotal() {
            return interestTotal;
        }

        public String getSdyjhk() {
            return sdyjhk;
        }

        public String getZhkje() {
            return zhkje;
        }

        public void setInfos(List<YearInfoBean> infos) {
            this.infos = infos;
        }

        public void setInterestTotal(String interestTotal) {
            this.interestTotal = interestTotal;
        }

        public void setSdyjhk(String sdyjhk) {
            this.sdyjhk = sdyjhk;
        }

        public void setZhkje(String zhkje) {
            this.zhkje = zhkje;
        }
    }

    /**
     * No relation between the five string fields is enforced. A row may carry month "1" with any
     * values for the rest, since none is computed from the others.
     */
    public static class InfosBean extends MyTag{

        private String chbj;
        private String chbx;
        private String chlx;
        private String month;
        private String sybj;

        public String getChbj() {
            return chbj;
        }

        public String getChbx() {
            return chbx;
        }

        public String getChlx() {
            return chlx;
        }

        public String getMonth() {
            return month;
        }

        public String getSybj() {
            return sybj;
        }

        public void setChbj(String chbj) {
            this.chbj = chbj;
        }

        public void setChbx(String chbx) {
            this.chbx = chbx;
        }

        public void setChlx(String chlx) {
            this.chlx = chlx;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setSybj(String sybj) {
            this.sybj = sybj;
        }
    }


}
