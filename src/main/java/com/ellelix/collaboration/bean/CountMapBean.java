/*
 * Plain data holder for a set of counts. The outer object carries a persistence flag, a session
 * ID, an int status and a ResultBean holding ten int counters, one per category named in its field
 * comments. No field is computed or validated.
 */
package com.ellelix.collaboration.bean;

public class CountMapBean extends MyTag {
    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public String getSessionID() {
        return sessionID;
    }

    /**
     * int status, 0 until set.
     */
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
     * All ten counters are primitive ints, so any counter that is never set reads 0 rather than
     * null, and a real 0 cannot be told apart from a missing value.
     */
    public static class ResultBean extends MyTag {
        /**
         * 待启动
         */
        private int noStart;
        /**
         * 进行中
         */
        private int executing;
        /**
         * 已延期
         */
        private int delay;
        /**
         * 延期申请
         */
        private int expDelay;
        /**
         * 已撤销
         */
        private int expire;
        /**
         * 已完成
         */
        private int finsh;
        /**
         * 待签收
         */
        private int dispatch;
        /**
         * 待办
         */
        private int handle;
        /**
         * 监控中
         */
        private int monitor;
        /**
         * 进行中
         */
        private int start;

        /**
         * Each getter and setter pair reads and writes one counter directly; nothing rejects
         * negative values or keeps a total in step with the parts.
         */
        public int getNoStart() {
            return noStart;
        }

        public void setNoStart(int noStart) {
            this.noStart = noStart;
        }

        public int getExecuting() {
            return executing;
        }

        public void setExecuting(int executing) {
            this.executing = executing;
        }

        public int getDelay() {
            return delay;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public int getExpDelay() {
            return expDelay;
        }

        public void setExpDelay(int expDelay) {
            this.expDelay = expDelay;
        }

        public int getExpire() {
            return expire;
        }

        public void setExpire(int expire) {
            this.expire = expire;
        }

        /**
         * The property is spelled finsh in both accessor names, so code that binds by name must
         * use that spelling.
         */
        public int getFinsh() {
            return finsh;
        }

        public void setFinsh(int finsh) {
            this.finsh = finsh;
        }

        public int getDispatch() {
            return dispatch;
        }

        public void setDispatch(int dispatch) {
            this.dispatch = dispatch;
        }

        public int getHandle() {
            return handle;
        }

        public void setHandle(int handle) {
            this.handle = handle;
        }

        public int getMonitor() {
            return monitor;
        }

        public void setMonitor(int monitor) {
            this.monitor = monitor;
        }

        /**
         * Reads a counter separate from executing, even though both fields carry the same label;
         * setting one leaves the other unchanged.
         */
        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }
}
