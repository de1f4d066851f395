/*
 * Holds one company's name, oid and code together with its settings and several lists: all
 * projects, projects, departments, formats, menus and sales entries. The lists are ArrayList
 * fields whose setters keep the given reference, so a caller that changes the list afterward
 * changes what this bean returns. CompanySettingBean is the nested settings type, and it can only
 * be built with both of its values.
 */
package com.ellelix.collaboration.bean;

import java.util.ArrayList;

/**
 * 公司bean
 */

public class CompanyBean extends MyTag {

    private String name;
    private String oid;
    private String code;
    private CompanySettingBean setting;
    /**
     * allProject and project are two separate lists of KeyValueBean; nothing here keeps one a
     * subset of the other.
     */
    private ArrayList<KeyValueBean> allProject;
    private ArrayList<KeyValueBean> project;
    private ArrayList<BaseVO> department;
    private ArrayList<BaseVO> format;
    private ArrayList<MenuBean> menus;
    /**
     * Typed with the nested SalesVO of SalesBean, so entries come from that class rather than from
     * BaseVO like department and format.
     */
    private ArrayList<SalesBean.SalesVO> sales;

    public CompanySettingBean getSetting() {
        return setting;
    }

    public void setSetting(CompanySettingBean setting) {
        this.setting = setting;
    }

    public ArrayList<KeyValueBean> getAllProject() {
        return allProject;
    }

    public void setAllProject(ArrayList<KeyValueBean> allProject) {
        this.allProject = allProject;
    }

    public ArrayList<SalesBean.SalesVO> getSales() {
        return sales;
    }

    public void setSales(ArrayList<SalesBean.SalesVO> sales) {
        this.sales = sales;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<KeyValueBean> getProject() {
        return project;
    }

    public void setProject(ArrayList<KeyValueBean> project) {
        this.project = project;
    }

    public ArrayList<BaseVO> getDepartment() {
        return department;
    }

    public void setDepartment(ArrayList<BaseVO> department) {
        this.department = department;
    }

    public ArrayList<BaseVO> getFormat() {
        return format;
    }

    public void setFormat(ArrayList<BaseVO> format) {
        this.format = format;
    }

    public ArrayList<MenuBean> getMenus() {
        return menus;
    }

    public void setMenus(ArrayList<MenuBean> menus) {
        this.menus = menus;
    }

    /**
     * Holds a start day and a month type, both as plain strings.
     */
    public static class CompanySettingBean extends MyTag{
        /**
         * 开始日期
         */
        private String startDay;
        /**
         * 月份说明
         */
        private String monthType;

        /**
         * Because this is the only constructor, Java supplies no no-arg one, so every instance
         * needs both values given up front, e.g. new CompanySettingBean(startDay, monthType).
         */
        public CompanySettingBean(String startDay, String monthType) {
            this.startDay = startDay;
            this.monthType = monthType;
        }

        public String getMonthType() {
            return monthType;
        }

        public void setMonthType(String monthType) {
            this.monthType = monthType;
        }

        public String getStartDay() {
            return startDay;
        }

        public void setStartDay(String startDay) {
            this.startDay = startDay;
        }
    }
}
