/*
 * Pairs a group name with a List of child items of any type T. The accessors store and return the
 * list reference itself, and childs stays null until setChilds is called.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class DialogGroupBean<T> extends MyTag {
    private String groupName;
    private List<T> childs;

    public List<T> getChilds() {
        return childs;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setChilds(List<T> childs) {
        this.childs = childs;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }


}
