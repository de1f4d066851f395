/*
 * Holds a list of filter definitions inside the usual envelope of persistence flag, session ID and
 * int status. Each FilterBean has a name, a property, a type, a mult value and a filterType. It
 * offers its choices either as an explicit KeyValueBean list or as OtherBaseVO items, from which
 * that list is built on first read.
 */
package com.ellelix.collaboration.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤器
 */

public class FilterListBean extends MyTag {

    private boolean persistence;
    private String sessionID;
    private int status;
    private List<FilterBean> result;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public List<FilterBean> getResult() {
        return result;
    }

    public void setResult(List<FilterBean> result) {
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


    public static class FilterBean extends MyTag {

        private String name;
        private String property;
        private String type;
        private String mult;
        private String filterType;

        public String getFilterType() {
            return filterType;
        }

        public void setFilterType(String filterType) {
            this.filterType = filterType;
        }

        public List<OtherBaseVO> getItems() {
            return items;
        }

        public void setItems(List<OtherBaseVO> items) {
            this.items = items;
        }

        private List<OtherBaseVO> items;
        private List<KeyValueBean> datas;

        /**
         * Returns datas when it is already set. Otherwise it builds a KeyValueBean from each
         * item's getOid() and getName(), stores the list in datas and returns it. Example: with
         * datas null and two items, the first call returns a two-entry list and keeps it, so later
         * calls return that same list even if items changes afterwards.
         */
        public List<KeyValueBean> getDatas() {
            if (datas != null) {//未设置时才从items生成
                return datas;
            } else {
                datas = new ArrayList<>();
                // With items null the loop is skipped and an empty list is cached, so getDatas
                // never returns null.
                if (getItems() != null)
                    for (BaseVO item : getItems()) {
                        KeyValueBean temp = new KeyValueBean(item.getOid(), item.getName());
                        datas.add(temp);
                    }
            }
            return datas;
        }

        public void setDatas(List<KeyValueBean> datas) {
            this.datas = datas;
        }

        public FilterBean() {
        }

        /**
         * Passing datas here, or calling setDatas, means getDatas returns that list and never
         * reads items; a null datas still lets it build from items.
         */
        public FilterBean(String name, String property, String type, String mult,String filterType, List<KeyValueBean> datas) {
            this.name = name;
            this.property = property;
            this.type = type;
            this.mult = mult;
            this.filterType = filterType;
            this.datas = datas;

        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProperty() {
            // Example: property null and type "date" gives "date"; a non-null property, even an
            // empty string, is returned unchanged.
            return property == null ? getType() : property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMult() {
            return mult;
        }

        public void setMult(String mult) {
            this.mult = mult;
        }

    }
}
