/*
 * Holds a list/form response in the shared outer shape: a session ID, an int status, a persistence
 * flag and a ResultBean. The ResultBean carries a message, an oid, an operation status and a
 * BaseVO next to an AddInfoBean. That AddInfoBean's initData list reuses InitDataBean, and its
 * lines list holds LinesBean entries, each with optional SumDataBean rows. Everything is stored by
 * reference through setters, with no checks or defaults.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class InitListDataBean extends MyTag {

    private ResultBean result;
    private String sessionID;
    /**
     * Int status, as in the other response beans; nothing here interprets it.
     */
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

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }


    public static class ResultBean extends MyTag {

        /**
         * Holds the per-field data. It is null until setAddInfo is called, so callers should check
         * it before reading initData or lines.
         */
        private AddInfoBean addInfo;
        private String msg;
        private String oid;
        /**
         * Kept as a String, like ClassBean.oprStatus in InitDataBean.
         */
        private String oprStatus;
        /**
         * The BaseVO is stored and returned as given; nothing here reads its contents.
         */
        private BaseVO wfbiz;

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        public String getMsg() {
            return msg;
        }

        public String getOid() {
            return oid;
        }

        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public BaseVO getWfbiz() {
            return wfbiz;
        }

        public void setWfbiz(BaseVO wfbiz) {
            this.wfbiz = wfbiz;
        }

        public String getOprStatus() {
            return oprStatus;
        }

        public void setOprStatus(String oprStatus) {
            this.oprStatus = oprStatus;
        }
    }

    public static class AddInfoBean extends MyTag {

        /**
         * InitDataBean entries compare equal by propertyPath alone, so list operations such as
         * contains or indexOf match any entry with the same path.
         */
        private List<InitDataBean> initData;
        private List<LinesBean> lines;

        public List<InitDataBean> getInitData() {
            return initData;
        }

        public void setInitData(List<InitDataBean> initData) {
            this.initData = initData;
        }

        public List<LinesBean> getLines() {
            return lines;
        }

        public void setLines(List<LinesBean> lines) {
            this.lines = lines;
        }

        /**
         * Carries the data for one line section as plain fields; nothing is derived or validated.
         */
        public static class LinesBean extends MyTag {

            private String parent;
            private String property;
            private String tab;
            /**
             * An int set by the caller, independent of how many items any list here holds.
             */
            private int totalCount;
            private int index;

            private boolean hidden;
            private String mClassCode;
            private String mClassName;

            private List<String> initCreateLine;

            private List<SumDataBean> sum;

            public String getParent() {
                return parent;
            }

            public void setParent(String parent) {
                this.parent = parent;
            }

            public String getProperty() {
                return property;
            }

            public void setProperty(String property) {
                this.property = property;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            /**
             * getmClassCode/setmClassCode and getMClassCode/setMClassCode read and write the same
             * mClassCode field, so a value set through either spelling is visible through both.
             */
            public String getmClassCode() {
                return mClassCode;
            }

            public void setmClassCode(String mClassCode) {
                this.mClassCode = mClassCode;
            }

            public String getmClassName() {
                return mClassName;
            }

            public void setmClassName(String mClassName) {
                this.mClassName = mClassName;
            }

            public String getMClassCode() {
                return mClassCode;
            }

            public void setMClassCode(String mClassCode) {
                this.mClassCode = mClassCode;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public boolean isHidden() {
                return hidden;
            }

            public void setHidden(boolean hidden) {
                this.hidden = hidden;
            }

            /**
             * Returns tab as stored, null or empty included. This differs from
             * InitDataBean.AddInfoBean.getTab, which substitutes a default label.
             */
            public String getTab() {
                return tab;
            }

            public void setTab(String tab) {
                this.tab = tab;
            }

            public List<String> getInitCreateLine() {
                return initCreateLine;
            }

            public void setInitCreateLine(List<String> initCreateLine) {
                this.initCreateLine = initCreateLine;
            }

            /**
             * Sum rows for this line. The field is null until setSum is called, and the list is
             * shared with whoever passed it.
             */
            public List<SumDataBean> getSum() {
                return sum;
            }

            public void setSum(List<SumDataBean> sum) {
                this.sum = sum;
            }

        }

        /**
         * One sum row: label and value strings plus one more String field, all stored as given.
         */
        public static class SumDataBean extends MyTag {

            private String label;
            private String value;
            private String p;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getP() {
                return p;
            }

            public void setP(String p) {
                this.p = p;
            }
        }
    }
}
