/*
 * Holds one page of news: a status, a session id and a persistence flag around a result that pairs
 * a PageBean with a list of items. Each item repeats the news fields, but all as strings,
 * including issue, status, clicks, company and toTop, which NewsBean keeps as booleans, ints or a
 * CompanyBean. It adds stick and withdraw times and an AddInfoBean. That AddInfoBean carries
 * comment and view counts, a read flag and a full NewsBean, so one item can hold the same news in
 * both string form and typed form.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class NewsListInfoBean extends MyTag {

    private boolean persistence;
    private ResultBean result;
    private String sessionID;
    private int status;

    public boolean isPersistence() {
        return persistence;
    }

    public void setPersistence(boolean persistence) {
        this.persistence = persistence;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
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

    public static class ResultBean extends MyTag{

        /**
         * The paging data is kept apart from dataList; nothing here checks that the list size
         * matches the page.
         */
        private PageBean page;
        /**
         * Null until set; entries keep the order of the list passed to setDataList.
         */
        private List<NewsItemBean> dataList;

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<NewsItemBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<NewsItemBean> dataList) {
            this.dataList = dataList;
        }

    }

    public static class NewsItemBean extends MyTag{

        private String oid;
        private String newTitle;
        private String portalPicSrc;
        private String published;
        private String release;
        private String createTime;
        /**
         * issue, status, clicks and toTop are strings here, so numeric use needs parsing. For
         * example, Integer.parseInt on clicks throws NumberFormatException when the string is null
         * or not an integer.
         */
        private String issue;
        private String status;
        private String clicks;
        /**
         * A plain string here, while NewsBean.company is a CompanyBean, so a value cannot move
         * between the two without conversion.
         */
        private String company;
        /**
         * Stick start, stick end and withdraw times are unparsed strings; no order between start
         * and end is enforced.
         */
        private String stickTime;
        private String stickEndTime;
        private String withdrawTime;
        private String toTop;
        /**
         * This bean field is separate from the addInfoMap inherited from MyTag, so MyTag's get and
         * put never reach it.
         */
        private AddInfoBean addInfo;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getNewTitle() {
            return newTitle;
        }

        public void setNewTitle(String newTitle) {
            this.newTitle = newTitle;
        }

        public String getPortalPicSrc() {
            return portalPicSrc;
        }

        public void setPortalPicSrc(String portalPicSrc) {
            this.portalPicSrc = portalPicSrc;
        }

        public String getPublished() {
            return published;
        }

        public void setPublished(String published) {
            this.published = published;
        }

        public String getRelease() {
            return release;
        }

        public void setRelease(String release) {
            this.release = release;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getClicks() {
            return clicks;
        }

        public void setClicks(String clicks) {
            this.clicks = clicks;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getStickTime() {
            return stickTime;
        }

        public void setStickTime(String stickTime) {
            this.stickTime = stickTime;
        }

        public String getStickEndTime() {
            return stickEndTime;
        }

        public void setStickEndTime(String stickEndTime) {
            this.stickEndTime = stickEndTime;
        }

        public String getWithdrawTime() {
            return withdrawTime;
        }

        public void setWithdrawTime(String withdrawTime) {
            this.withdrawTime = withdrawTime;
        }

        public String getToTop() {
            return toTop;
        }

        public void setToTop(String toTop) {
            this.toTop = toTop;
        }

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

    }

    /**
     * The counters default to 0 and readed to false when never set, so an unset record looks like
     * an unread item with no views or comments.
     */
    public static class AddInfoBean extends MyTag{

        private int commentsNum;
        private int viewNum;
        private boolean readed;
        /**
         * Nothing keeps this NewsBean in step with the string fields of the item that holds this
         * record, so the two can disagree.
         */
        private NewsBean valueObject;

        public int getCommentsNum() {
            return commentsNum;
        }

        public void setCommentsNum(int commentsNum) {
            this.commentsNum = commentsNum;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(int viewNum) {
            this.viewNum = viewNum;
        }

        public boolean isReaded() {
            return readed;
        }

        public void setReaded(boolean readed) {
            this.readed = readed;
        }

        public NewsBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(NewsBean valueObject) {
            this.valueObject = valueObject;
        }


    }

}
