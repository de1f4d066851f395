/*
 * Carries a cost response envelope whose result feeds charts: ResultBean turns its monthly
 * distribution list into one line series and a grouped bar set, and MonitoringInfoBean turns its
 * subject list into a two-series bar set. Every chart method builds new lists from the lists
 * currently set, so a null list yields empty data instead of an exception. Cost amounts are
 * strings parsed with NumberFormatter.parseAmount, and a missing amount is charted as 0. Label,
 * color and value lists are kept in matching order, because index i in each refers to the same
 * series.
 */
package com.ellelix.collaboration.bean;

import android.graphics.Color;

import com.ellelix.collaboration.charts.IBarChartData;
import com.ellelix.collaboration.charts.ILineCharData;
import com.ellelix.collaboration.charts.IMultBarChartData;
import com.ellelix.collaboration.charts.IPieCharData;
import com.ellelix.collaboration.utils.NumberFormatter;
import com.ellelix.collaboration.utils.ReflectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Response envelope whose status is a String, unlike SignInVoucherListBean and StaffInfoBean,
 * which hold status as an int.
 */
public class ShengDaCostInfoBean extends MyTag {

    private ResultBean result;
    private String status;
    private String sessionID;
    private boolean persistence;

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

    /**
     * Serves one monthly list to two chart interfaces. As a line chart, getX and getY give one
     * point per month. As a grouped bar chart, getMultY gives one row per month holding that
     * month's three cost parts. getX is shared by both, so month order is list order.
     */
    public static class ResultBean extends MyTag implements ILineCharData, IMultBarChartData{

        private MonitoringInfoBean monitoringInfo;

        public MonitoringInfoBean getMonitoringInfo() {
            return monitoringInfo;
        }

        public void setMonitoringInfo(MonitoringInfoBean monitoringInfo) {
            this.monitoringInfo = monitoringInfo;
        }

        private List<DynamicCostMonthDistributionBean> dynamicCostMonthDistribution;

        public List<DynamicCostMonthDistributionBean> getDynamicCostMonthDistribution() {
            return dynamicCostMonthDistribution;
        }

        public void setDynamicCostMonthDistribution(List<DynamicCostMonthDistributionBean> dynamicCostMonthDistribution) {
            this.dynamicCostMonthDistribution = dynamicCostMonthDistribution;
        }

        @Override
        public String getColor() {
            // Single color string for the line series, returned unparsed, unlike getColors, which
            // converts its strings to ints with Color.parseColor.
            return "#F86262";
        }

        @Override
        public String getLable() {
            return "动态成本";
        }

        @Override
        public List<String> getX() {
            List<String> x = new ArrayList<>();
            // getX and getY walk the same list in the same order, so the label at index i belongs
            // to the value at index i. A null list gives an empty list, not null.
            if (dynamicCostMonthDistribution!=null){
                for (DynamicCostMonthDistributionBean item : dynamicCostMonthDistribution) {
                    x.add(item.getName());
                }
            }
            return x;
        }

        @Override
        public List<Float> getY() {
            List<Float> y = new ArrayList<Float>();
            if (dynamicCostMonthDistribution!=null){
                for (DynamicCostMonthDistributionBean item : dynamicCostMonthDistribution) {
                    y.add(item.getValue());
                }
            }
            return y;
        }

        public List<SubjectBean> subjectList;

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectBean> subjectList) {
            this.subjectList = subjectList;
        }

        @Override
        public String[] getLables() {
            // These three labels must stay in the order of the fields read by
            // DynamicCostMonthDistributionBean.getY and of the colors in getColors, since charts
            // pair them by index.
            return new String[]{"已发生", "待发生", "预测调整"};
        }

        @Override
        public List<Integer> getColors() {
            List<Integer> colors = new ArrayList<>();
            for (String color : new String[]{"#0F75E0","#50CE98","#FFA717"}){
                colors.add(Color.parseColor(color));
            }
            return colors;
        }

        @Override
        public List<List<Float>> getMultY() {
            // The shape is one row per month, each row being that month's getY triple. For
            // example, two months give [[h1, u1, i1], [h2, u2, i2]], holding their happenCost,
            // unHappenCost and intendCost values.
            List<List<Float>> results = new ArrayList<>();
            if (dynamicCostMonthDistribution!=null){
                for(IBarChartData item : dynamicCostMonthDistribution){
                    results.add(item.getY());
                }
            }
            return results;
        }
    }


    /**
     * Two-series bar chart over subjectList. Each series is one named cost field read by
     * reflection from every subject, and each subject is one x position. This bean's own finalCost
     * and dynamicCost strings are not used by these chart methods; the values come from the
     * subjects.
     */
    public static class MonitoringInfoBean extends MyTag implements IMultBarChartData{

        /**
         * Default colors for the two series. Setters may replace them, and getColors parses
         * whatever is held, so a value Color.parseColor rejects makes getColors throw
         * IllegalArgumentException.
         */
        private String finalColor = "#5AD2BF";
        private String dynamicColor = "#F86262";
        private String dynamicCost;
        private String StringendCost;
        private String changeCost;
        private String diff;
        private String diffRate;
        private String upDynamicCost;
        private String thisFinalUpDiff;
        private String thisFinalUpDiffRate;
        private String finalCost;
        private String intendCost;
        private List<SubjectBean> subjectList;
        private List<DisplayValueBean> displayLists;
        private String oid;
        private String predictionDate;

        public String getFinalColor() {
            return finalColor;
        }

        public void setFinalColor(String finalColor) {
            this.finalColor = finalColor;
        }

        public String getIntendCost() {
            return intendCost;
        }

        public void setIntendCost(String intendCost) {
            this.intendCost = intendCost;
        }

        public String getChangeCost() {
            return changeCost;
        }

        public void setChangeCost(String changeCost) {
            this.changeCost = changeCost;
        }

        public String getDynamicColor() {
            return dynamicColor;
        }

        public void setDynamicColor(String dynamicColor) {
            this.dynamicColor = dynamicColor;
        }

        public String getDynamicCost() {
            return dynamicCost;
        }

        public void setDynamicCost(String dynamicCost) {
            this.dynamicCost = dynamicCost;
        }

        public String getFinalCost() {
            return finalCost;
        }

        public void setFinalCost(String finalCost) {
            this.finalCost = finalCost;
        }

        public String getDiff() {
            return diff;
        }

        public void setDiff(String diff) {
            this.diff = diff;
        }

        public String getDiffRate() {
            return diffRate;
        }

        public void setDiffRate(String diffRate) {
            this.diffRate = diffRate;
        }

        public String getUpDynamicCost() {
            return upDynamicCost;
        }

        public void setUpDynamicCost(String upDynamicCost) {
            this.upDynamicCost = upDynamicCost;
        }

        public String getThisFinalUpDiff() {
            return thisFinalUpDiff;
        }

        public void setThisFinalUpDiff(String thisFinalUpDiff) {
            this.thisFinalUpDiff = thisFinalUpDiff;
        }

        public String getThisFinalUpDiffRate() {
            return thisFinalUpDiffRate;
        }

        public void setThisFinalUpDiffRate(String thisFinalUpDiffRate) {
            this.thisFinalUpDiffRate = thisFinalUpDiffRate;
        }

        public List<SubjectBean> getSubjectList() {
            return subjectList;
        }

        public void setSubjectList(List<SubjectBean> subjectList) {
            this.subjectList = subjectList;
        }

        public List<DisplayValueBean> getDisplayLists() {
            return displayLists;
        }

        public void setDisplayLists(List<DisplayValueBean> displayLists) {
            this.displayLists = displayLists;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getPredictionDate() {
            return predictionDate;
        }

        public void setPredictionDate(String predictionDate) {
            this.predictionDate = predictionDate;
        }


        public String getStringendCost() {
            return StringendCost;
        }

        public void setStringendCost(String StringendCost) {
            this.StringendCost = StringendCost;
        }

        @Override
        public String[] getLables() {
            return new String[]{"目标成本","动态成本"};
        }

        @Override
        public List<Integer> getColors() {
            List<Integer> colors = new ArrayList<>();
            String[] colorsList = new String[]{getFinalColor(),getDynamicColor()};
            for (String color : colorsList){
                colors.add(Color.parseColor(color));
            }
            return colors;
        }

        @Override
        public List<List<Float>> getMultY() {
            // The keys are field names looked up by reflection on each SubjectBean, so they must
            // keep matching those names. Their order decides which row is which series and must
            // match getLables.
            String[] keys = new String[]{"finalCost","dynamicCost"};
            List<List<Float>> results = new ArrayList<>();
            // The output has one row per key, each with one entry per subject. For example,
            // subjects A and B, with B lacking a dynamic cost, give [[finalA, finalB], [dynA, 0]].
            // A null subjectList still gives two rows, both empty: [[], []].
            for (String field : keys){
                List<Float> cols = new ArrayList<>();
                if (subjectList!=null){
                    for (SubjectBean item : subjectList){
                        //反射获取字段
                        Object result = ReflectUtil.getFieldValue(field,item);
                        //字段为空，使用0代替
                        float value = result == null ? 0 : NumberFormatter.parseAmount(result.toString()).floatValue();
                        cols.add(value);
                    }
                }
                results.add(cols);
            }

            return results;
        }

        @Override
        public List<String> getX() {
            List<String> x = new ArrayList<>();
            // Names come from the same subjectList, in the same order as the columns in getMultY,
            // so label i sits over value i of each row.
            if (subjectList!=null){
                for (SubjectBean item : subjectList){
                    x.add(item.getSubjectName());
                }
            }
            return x;
        }
    }

    /**
     * A subject entry that stands for one month. It overrides naming so the month label appears
     * wherever a subject name or pie slice name is shown, and it supplies its three cost parts as
     * one bar group.
     */
    public static class DynamicCostMonthDistributionBean extends SubjectBean implements IPieCharData,IBarChartData{

        @Override
        public String getName() {
            // Appends the month suffix to getMonth(); for example, a month of 3 gives "3月".
            return getMonth() + "月";
        }

        @Override
        public Float getValue() {
            // A null dynamic cost is charted as 0 instead of being parsed.
            return getDynamicCost() == null ? 0 : NumberFormatter.parseAmount(getDynamicCost()).floatValue();
        }

        @Override
        public String getColor() {
            return "#54FF9F";
        }

        @Override
        public String getSubjectName() {
            return getName();
        }

        @Override
        public List<String> getX() {
            List<String> x = new ArrayList<>();
            // Same three labels as ResultBean.getLables; getY reads its fields in this order so
            // each label matches its value.
            for (String field : new String[]{"已发生","待发生","预测调整"}){
                x.add(field);
            }
            return x;
        }

        @Override
        public List<Float> getY() {
            List<Float> y = new ArrayList<>();
            // Fields are read by reflection from this bean, in label order. Any null field becomes
            // 0, so each call returns exactly three values.
            for (String field : new String[]{"happenCost","unHappenCost","intendCost"}){
                Object result = ReflectUtil.getFieldValue(field,DynamicCostMonthDistributionBean.this);
                float value = result == null ? 0 : NumberFormatter.parseAmount(result.toString()).floatValue();
                y.add(value);
            }
            return y;
        }
    }
}
