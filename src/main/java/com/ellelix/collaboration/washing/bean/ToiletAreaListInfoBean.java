/*
 * Holds one page of toilet area records as plain mutable data. The outer bean keeps a session ID,
 * an int status and a persistence flag beside a ResultBean that pairs a PageBean with
 * ToiletAreaBean rows. Each area row carries its own counts and also embeds a
 * ToiletListInfoBean.ToiletBean, which links an area list to the toilet type defined in the
 * sibling toilet list bean. Nothing is computed; getters return what the setters stored.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 厕所(公厕)区域 列表
 */

public class ToiletAreaListInfoBean extends MyTag {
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

    /**
     * page and dataList both start null and are stored without copying or checks.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        private List<ToiletAreaBean> dataList;

        public List<ToiletAreaBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<ToiletAreaBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One area row; it repeats the counter fields of ToiletBean (delay, repaired, repairing,
     * rowindex) and adds position, type and the nested toilet.
     */
    public static class ToiletAreaBean extends MyTag {
        private String code;
        /**
         * delay, repaired, repairing and rowindex are ints, so an unset row reads 0, which cannot
         * be told apart from a real zero.
         */
        private int delay;
        private String image;
        private String name;
        private String oid;
        private String position;
        private int repaired;
        private int repairing;
        private int rowindex;
        /**
         * Holds the whole nested ToiletBean, not just its oid, and stays null until setToilet is
         * called. The area's own counters are kept separately from the ones inside it, and nothing
         * here keeps the two in step.
         */
        private ToiletListInfoBean.ToiletBean toilet;
        private String type;

        public String getCode() {
            return code;
        }

        public int getDelay() {
            return delay;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public String getPosition() {
            return position;
        }

        public int getRepaired() {
            return repaired;
        }

        public int getRepairing() {
            return repairing;
        }

        public int getRowindex() {
            return rowindex;
        }

        public ToiletListInfoBean.ToiletBean getToilet() {
            return toilet;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setRepaired(int repaired) {
            this.repaired = repaired;
        }

        public void setRepairing(int repairing) {
            this.repairing = repairing;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }

        public void setToilet(ToiletListInfoBean.ToiletBean toilet) {
            this.toilet = toilet;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
