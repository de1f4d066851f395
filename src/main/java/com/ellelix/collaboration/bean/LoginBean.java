/*
 * Holds the values that come with a login: the user, a company list, UI and other setting objects,
 * colour choices and a set of flag and text options, plus a nested SettingBean type for the
 * addInfo group. Every member is a plain field with a matching getter and setter, with no
 * validation, defaults or copying, so the object only carries state between whoever fills it and
 * whoever reads it. Most flags are kept as Strings, so readers compare text rather than booleans.
 * The outer class's only int field, version, reads 0 until set.
 */
package com.ellelix.collaboration.bean;

import java.util.ArrayList;
import java.util.List;

public class LoginBean extends MyTag {

    /**
     * Typed as the nested SettingBean although named addInfo; it stays null until setAddInfo is
     * called, so readers must check it before reaching its fields.
     */
    private SettingBean addInfo;

    private String channelSecretKey;

    /**
     * 代办事项推送的回调链接
     */
    private String channelUrl;

    /**
     * 用户选择公司列表
     */
    private ArrayList<CompanyBean> company;

    /**
     * 是否首页显示人员列表
     */
    private String flash;

    private String groupClick;

    /**
     * 设置企业可选用的配色方案
     */
    private List<BaseVO> levelColors;

    private String mapShow;

    private String monthPlanExecuteQuery;

    /**
     * (0:旧移动审批,1:新移动审批)
     */
    private String newAppAudit;

    private OtherSettingBean otherSettings;

    /**
     * 是否只能看到自己的协同计划(true：是、false：否)
     */
    private String planListMyself;

    /**
     * 推送标识
     */
    private String pushTag;

    private String reportDefaultView;

    /**
     * 初始化是否开启短信验证
     */
    private String smsEnable;

    private UIBean ui;

    private UserBean user;

    private String userPicture;

    /**
     * 协同版本
     */
    private int version;

    private String waterMark;

    /**
     * The underscore is kept in the field, the getter and the setter alike; anything that derives
     * a property name from these accessors sees waterMark_color, so rename all three together or
     * none.
     */
    private String waterMark_color;

    public SettingBean getAddInfo() {
        return addInfo;
    }

    public String getChannelSecretKey() {
        return channelSecretKey;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing companies through it
     * changes this bean; null if setCompany was never called.
     */
    public ArrayList<CompanyBean> getCompany() {
        return company;
    }

    public String getFlash() {
        return flash;
    }

    public String getGroupClick() {
        return groupClick;
    }

    /**
     * Unlike company, typed as the List interface, so any List implementation passed to
     * setLevelColors is kept and returned as is.
     */
    public List<BaseVO> getLevelColors() {
        return levelColors;
    }

    public String getMapShow() {
        return mapShow;
    }

    public String getMonthPlanExecuteQuery() {
        return monthPlanExecuteQuery;
    }

    /**
     * Holds the mode as text per the field's note, so compare strings:
     * "1".equals(getNewAppAudit()) is true for value 1 and simply false, not an exception, when
     * the field is null.
     */
    public String getNewAppAudit() {
        return newAppAudit;
    }

    public OtherSettingBean getOtherSettings() {
        return otherSettings;
    }

    /**
     * Returns "true" or "false" as text per the field's note;
     * Boolean.parseBoolean(getPlanListMyself()) turns null or any other text into false.
     */
    public String getPlanListMyself() {
        return planListMyself;
    }

    public String getPushTag() {
        return pushTag;
    }

    public String getReportDefaultView() {
        return reportDefaultView;
    }

    public String getSmsEnable() {
        return smsEnable;
    }

    public UIBean getUi() {
        return ui;
    }

    public UserBean getUser() {
        return user;
    }

    public String getUserPicture() {
        return userPicture;
    }

    /**
     * Primitive int, so a bean never given a version reads 0, and that cannot be told apart from
     * an explicit 0.
     */
    public int getVersion() {
        return version;
    }

    public String getWaterMark() {
        return waterMark;
    }

    public String getWaterMark_color() {
        return waterMark_color;
    }

    public void setAddInfo(SettingBean addInfo) {
        this.addInfo = addInfo;
    }

    public void setChannelSecretKey(String channelSecretKey) {
        this.channelSecretKey = channelSecretKey;
    }

    public void setChannelUrl(String channelUrl) {
        this.channelUrl = channelUrl;
    }

    /**
     * Accepts only ArrayList, so a plain List such as Collections.emptyList() must be wrapped
     * first, e.g. new ArrayList<>(list); the reference is stored without copying.
     */
    public void setCompany(ArrayList<CompanyBean> company) {
        this.company = company;
    }

    public void setFlash(String flash) {
        this.flash = flash;
    }

    public void setGroupClick(String groupClick) {
        this.groupClick = groupClick;
    }

    public void setLevelColors(List<BaseVO> levelColors) {
        this.levelColors = levelColors;
    }

    public void setMapShow(String mapShow) {
        this.mapShow = mapShow;
    }

    public void setMonthPlanExecuteQuery(String monthPlanExecuteQuery) {
        this.monthPlanExecuteQuery = monthPlanExecuteQuery;
    }

    public void setNewAppAudit(String newAppAudit) {
        this.newAppAudit = newAppAudit;
    }

    public void setOtherSettings(OtherSettingBean otherSettings) {
        this.otherSettings = otherSettings;
    }

    public void setPlanListMyself(String planListMyself) {
        this.planListMyself = planListMyself;
    }

    public void setPushTag(String pushTag) {
        this.pushTag = pushTag;
    }

    public void setReportDefaultView(String reportDefaultView) {
        this.reportDefaultView = reportDefaultView;
    }

    public void setSmsEnable(String smsEnable) {
        this.smsEnable = smsEnable;
    }

    public void setUi(UIBean ui) {
        this.ui = ui;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setWaterMark(String waterMark) {
        this.waterMark = waterMark;
    }

    public void setWaterMark_color(String waterMark_color) {
        this.waterMark_color = waterMark_color;
    }

    /**
     * Settings group stored in LoginBean.addInfo. It is static, so it can be created with new
     * LoginBean.SettingBean() without an outer instance. Its String fields read null and its int
     * fields 0 until set, the same plain-accessor pattern as the outer class.
     */
    public static class SettingBean extends MyTag {

        private int appQuestionNaire;

        private String canCreateEmployeeSignInAbnormalManage;

        private String canCreateHolidayAppManage;

        private String canCreateOutAppManage;

        private String canEditKeepup;

        private String canModifySaleOpporunity;

        /**
         * The three customer*Check values are ints, unlike the String flags beside them, so an
         * unset check reads 0 rather than null.
         */
        private int customerCertificateCheck;

        private int customerNameCheck;

        private int customerTelCheck;

        private String showSaleRent;

        public int getAppQuestionNaire() {
            return appQuestionNaire;
        }

        public String getCanCreateEmployeeSignInAbnormalManage() {
            return canCreateEmployeeSignInAbnormalManage;
        }

        public String getCanCreateHolidayAppManage() {
            return canCreateHolidayAppManage;
        }

        public String getCanCreateOutAppManage() {
            return canCreateOutAppManage;
        }

        public String getCanEditKeepup() {
            return canEditKeepup;
        }

        public String getCanModifySaleOpporunity() {
            return canModifySaleOpporunity;
        }

        public int getCustomerCertificateCheck() {
            return customerCertificateCheck;
        }

        public int getCustomerNameCheck() {
            return customerNameCheck;
        }

        public int getCustomerTelCheck() {
            return customerTelCheck;
        }

        public String getShowSaleRent() {
            return showSaleRent;
        }

        public void setAppQuestionNaire(int appQuestionNaire) {
            this.appQuestionNaire = appQuestionNaire;
        }

        public void setCanCreateEmployeeSignInAbnormalManage(String canCreateEmployeeSignInAbnormalManage) {
            this.canCreateEmployeeSignInAbnormalManage = canCreateEmployeeSignInAbnormalManage;
        }

        public void setCanCreateHolidayAppManage(String canCreateHolidayAppManage) {
            this.canCreateHolidayAppManage = canCreateHolidayAppManage;
        }

        public void setCanCreateOutAppManage(String canCreateOutAppManage) {
            this.canCreateOutAppManage = canCreateOutAppManage;
        }

        public void setCanEditKeepup(String canEditKeepup) {
            this.canEditKeepup = canEditKeepup;
        }

        public void setCanModifySaleOpporunity(String canModifySaleOpporunity) {
            this.canModifySaleOpporunity = canModifySaleOpporunity;
        }

        public void setCustomerCertificateCheck(int customerCertificateCheck) {
            this.customerCertificateCheck = customerCertificateCheck;
        }

        public void setCustomerNameCheck(int customerNameCheck) {
            this.customerNameCheck = customerNameCheck;
        }

        public void setCustomerTelCheck(int customerTelCheck) {
            this.customerTelCheck = customerTelCheck;
        }

        public void setShowSaleRent(String showSaleRent) {
            this.showSaleRent = showSaleRent;
        }
    }
}
