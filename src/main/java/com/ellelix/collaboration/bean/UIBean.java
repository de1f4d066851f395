/*
 * Groups UI items into three lists, tools, customer and room, each made of UiItemBean entries with
 * index, mc and type strings. It also holds a salesReportChars string and a list of CharacterTab.
 * Each accessor stores or returns its field directly, and nothing orders or checks the lists.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class UIBean extends MyTag{

    private List<UiItemBean>   tools;
    private List<UiItemBean>   customer;
    private List<UiItemBean>   room;
    /**
     * A single string, not a list like the three sections above.
     */
    private String             salesReportChars;

    private List<CharacterTab> characterTabs;

    public List<UiItemBean> getTools() {
        return tools;
    }

    public void setTools(List<UiItemBean> tools) {
        this.tools = tools;
    }

    public List<UiItemBean> getCustomer() {
        return customer;
    }

    public void setCustomer(List<UiItemBean> customer) {
        this.customer = customer;
    }

    public List<UiItemBean> getRoom() {
        return room;
    }

    public void setRoom(List<UiItemBean> room) {
        this.room = room;
    }

    public String getSalesReportChars() {
        return salesReportChars;
    }

    public void setSalesReportChars(String salesReportChars) {
        this.salesReportChars = salesReportChars;
    }

    public List<CharacterTab> getCharacterTabs() {
        return characterTabs;
    }

    public void setCharacterTabs(List<CharacterTab> characterTabs) {
        this.characterTabs = characterTabs;
    }

    /**
     * Index is a String, so a caller that sorts items by it as text puts "10" before "9" unless it
     * parses the value first.
     */
    public static class UiItemBean extends MyTag {
        public String getIndex() {
            return index;
        }

        private String index;
        private String mc;
        private String type;

        public void setIndex(String index) {
            this.index = index;
        }

        public void setMc(String mc) {
            this.mc = mc;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMc() {
            return mc;
        }

        public String getType() {
            return type;
        }
    }
}
