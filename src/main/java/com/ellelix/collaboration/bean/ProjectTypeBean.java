/*
 * Describes one project type entry with a name, an oid, an int count, followNum and taskNum as
 * Strings, and an AddInfoBean. The AddInfoBean holds two lists of SaleStatusBean, one for rent and
 * one for sale. Accessors only store and return fields.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class ProjectTypeBean extends MyTag {

    /**
     * Null until setAddInfo is called, so callers reaching rentStatus or saleStatus must check it
     * first.
     */
    private AddInfoBean addInfo;
    /**
     * count is an int that defaults to 0, while followNum and taskNum are Strings, so only count
     * can be used in arithmetic without parsing.
     */
    private int count;
    private String followNum;
    private String name;
    private String oid;
    private String taskNum;

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public int getCount() {
        return count;
    }

    public String getFollowNum() {
        return followNum;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public String getTaskNum() {
        return taskNum;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setTaskNum(String taskNum) {
        this.taskNum = taskNum;
    }

    /**
     * Both lists share the SaleStatusBean element type and are kept by reference; each reads null
     * until set.
     */
    public static class AddInfoBean extends MyTag {
        private List<SaleStatusBean> rentStatus;
        private List<SaleStatusBean> saleStatus;

        public List<SaleStatusBean> getRentStatus() {
            return  rentStatus;
        }

        public List<SaleStatusBean> getSaleStatus() {
            return saleStatus;
        }

        public void setRentStatus(List<SaleStatusBean> rentStatus) {
            this.rentStatus = rentStatus;
        }

        public void setSaleStatus(List<SaleStatusBean> saleStatus) {
            this.saleStatus = saleStatus;
        }

    }
}
