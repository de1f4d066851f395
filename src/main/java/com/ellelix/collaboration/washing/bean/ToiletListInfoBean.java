/*
 * Holds one page of toilet records as plain mutable data. The outer bean carries a session ID, an
 * int status and a persistence flag, and its ResultBean pairs a PageBean with ToiletBean rows.
 * ToiletBean is also the type of the nested toilet field in ToiletAreaListInfoBean.ToiletAreaBean,
 * so changing its fields affects that type too. No logic runs; each getter returns what its setter
 * last stored.
 */
package com.ellelix.collaboration.washing.bean;

import com.ellelix.collaboration.bean.MyTag;
import com.ellelix.collaboration.bean.PageBean;

import java.util.List;

/**
 * 厕所(公厕) 列表
 */

public class ToiletListInfoBean extends MyTag {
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
     * page and dataList start null, and the list given to setDataList is kept as is, not copied.
     */
    public static class ResultBean extends MyTag {
        private PageBean page;
        private List<ToiletBean> dataList;

        public List<ToiletBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<ToiletBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One toilet row; image and code are strings, while delay, repaired, repairing and rowindex
     * are ints that default to 0, so a missing count reads as zero.
     */
    public static class ToiletBean extends MyTag {
        private String code;
        /**
         * The three counters are set independently; nothing here checks that they are non-negative
         * or consistent with each other.
         */
        private int delay;
        private String image;
        private String name;
        private String oid;
        private int repaired;
        private int repairing;
        private int rowindex;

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

        public int getRepaired() {
            return repaired;
        }

        public int getRepairing() {
            return repairing;
        }

        public int getRowindex() {
            return rowindex;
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

        public void setRepaired(int repaired) {
            this.repaired = repaired;
        }

        public void setRepairing(int repairing) {
            this.repairing = repairing;
        }

        public void setRowindex(int rowindex) {
            this.rowindex = rowindex;
        }
    }
}
