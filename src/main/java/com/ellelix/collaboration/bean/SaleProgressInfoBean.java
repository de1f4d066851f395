/*
 * Wraps a sales-progress response whose result is a list of named groups, with no single result
 * object around it. Each group holds a list of ItemsBean rows, and every metric in a row is a
 * String. The chain is result list → SaleProgressBean → items list → ItemsBean, and any of these
 * lists may be null if never set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class SaleProgressInfoBean extends MyTag {

    private String sessionID;
    /**
     * A String here, while the other response wrappers store status as an int. Compare it as text,
     * not as a number.
     */
    private String status;

    /**
     * Returned as the same reference that was set, and null when none was set.
     */
    private List<SaleProgressBean> result;

    private boolean persistence;
    public List<SaleProgressBean> getResult() {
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

    public void setResult(List<SaleProgressBean> result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One named group of rows. name and items are independent fields, and nothing here checks that
     * items is non-empty.
     */
    public static class SaleProgressBean extends MyTag {
        private String name;

        /**
         * Null until setItems is called.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * One metric row. The counts, money, areas, prices and their rates are all kept as
         * Strings, so they must be parsed before doing arithmetic. No rate is computed from the
         * other fields here.
         */
        public static class ItemsBean extends MyTag {
            private String count;
            private String classify;
            /**
             * Stored as given, like moneyRate, buildAreaRate and innerAreaRate. It is not derived
             * from count.
             */
            private String countRate;
            private String formats;
            private String money;
            private String moneyRate;
            private String buildArea;
            private String buildPrice;
            private String buildAreaRate;
            private String innerArea;
            private String innerPrice;
            private String innerAreaRate;

            public String getBuildArea() {
                return buildArea;
            }

            public String getBuildAreaRate() {
                return buildAreaRate;
            }

            public String getBuildPrice() {
                return buildPrice;
            }

            public String getClassify() {
                return classify;
            }

            public String getCount() {
                return count;
            }

            public String getCountRate() {
                return countRate;
            }

            public String getFormats() {
                return formats;
            }

            public String getInnerArea() {
                return innerArea;
            }

            public String getInnerAreaRate() {
                return innerAreaRate;
            }

            public String getInnerPrice() {
                return innerPrice;
            }

            public String getMoney() {
                return money;
            }

            public String getMoneyRate() {
                return moneyRate;
            }

            public void setBuildArea(String buildArea) {
                this.buildArea = buildArea;
            }

            public void setBuildAreaRate(String buildAreaRate) {
                this.buildAreaRate = buildAreaRate;
            }

            public void setBuildPrice(String buildPrice) {
                this.buildPrice = buildPrice;
            }

            public void setClassify(String classify) {
                this.classify = classify;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setCountRate(String countRate) {
                this.countRate = countRate;
            }

            public void setFormats(String formats) {
                this.formats = formats;
            }

            public void setInnerArea(String innerArea) {
                this.innerArea = innerArea;
            }

            public void setInnerAreaRate(String innerAreaRate) {
                this.innerAreaRate = innerAreaRate;
            }

            public void setInnerPrice(String innerPrice) {
                this.innerPrice = innerPrice;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public void setMoneyRate(String moneyRate) {
                this.moneyRate = moneyRate;
            }
        }
    }
}
