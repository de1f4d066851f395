/*
 * Holds one news entry: an oid, a title, a picture source, content, several time and release
 * strings, int status values, a click count, two flags, a company, attachments, viewer entries and
 * a list of comments. Each comment carries its own oid, index, file string, text, author as a
 * BaseVO, time string and a list of FeedBackReplyBean replies, which gives a two-level thread of
 * comments and replies. The class only stores and returns values and performs no checks, so any
 * field may be null, 0 or false when unset. NewsDetailBean and NewsListInfoBean both reuse it as
 * their valueObject.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class NewsBean extends MyTag {

    private String oid;
    private String newTitle;
    private String portalPicSrc;
    private String publishContent;
    private List<AttachmentBean> attachments;
    /**
     * The getter and setter use the same spelling as this field, so renaming either one changes
     * the property name that bean-style tools see.
     */
    private int vocherSource;
    /**
     * Release, publish and creation times are kept as unparsed strings, so no format is checked
     * here.
     */
    private String published;
    private String release;
    private String createTime;
    private boolean issue;
    /**
     * status and newStatus are two separate ints, and nothing here links them; setting one does
     * not change the other.
     */
    private int status;
    private int newStatus;
    private int clicks;
    private boolean photoNew;
    private CompanyBean company;
    /**
     * Typed as List<Object>, so its elements carry no type, and callers must check and cast each
     * one.
     */
    private List<Object> newViewStaff;
    private List<NewCommentsBean> newComments;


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

    public String getPublishContent() {
        return publishContent;
    }

    public void setPublishContent(String publishContent) {
        this.publishContent = publishContent;
    }

    public int getVocherSource() {
        return vocherSource;
    }

    public void setVocherSource(int vocherSource) {
        this.vocherSource = vocherSource;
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

    /**
     * Returns the same field as isIssue. Only isIssue follows the JavaBeans is-prefix pattern, so
     * introspection-based tools find the property through isIssue and setIssue, not through this
     * method.
     */
    public boolean issue() {
        return issue;
    }
    public boolean isIssue() {
        return issue;
    }

    public void setIssue(boolean issue) {
        this.issue = issue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNewStatus() {
        return newStatus;
    }

    public void setNewStatus(int newStatus) {
        this.newStatus = newStatus;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public boolean isPhotoNew() {
        return photoNew;
    }

    public void setPhotoNew(boolean photoNew) {
        this.photoNew = photoNew;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public List<Object> getNewViewStaff() {
        return newViewStaff;
    }

    public void setNewViewStaff(List<Object> newViewStaff) {
        this.newViewStaff = newViewStaff;
    }

    public List<NewCommentsBean> getNewComments() {
        return newComments;
    }

    public void setNewComments(List<NewCommentsBean> newComments) {
        this.newComments = newComments;
    }


    public static class NewCommentsBean extends MyTag{

        private String oid;
        /**
         * Stored as given; nothing here keeps indexes unique or in order within the comment list.
         */
        private int index;
        private String files;
        private String discussText;
        /**
         * The author is a BaseVO from the same package, while NoticeBean uses StaffBean for the
         * person who issued a notice.
         */
        private BaseVO discussPerson;
        private String discussTime;
        /**
         * Null until set; each comment holds its own reply list.
         */
        private List<FeedBackReplyBean> newCommentsReply;

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getFiles() {
            return files;
        }

        public void setFiles(String files) {
            this.files = files;
        }

        public String getDiscussText() {
            return discussText;
        }

        public void setDiscussText(String discussText) {
            this.discussText = discussText;
        }

        public BaseVO getDiscussPerson() {
            return discussPerson;
        }

        public void setDiscussPerson(BaseVO discussPerson) {
            this.discussPerson = discussPerson;
        }

        public String getDiscussTime() {
            return discussTime;
        }

        public void setDiscussTime(String discussTime) {
            this.discussTime = discussTime;
        }

        public List<FeedBackReplyBean> getNewCommentsReply() {
            return newCommentsReply;
        }

        public void setNewCommentsReply(List<FeedBackReplyBean> newCommentsReply) {
            this.newCommentsReply = newCommentsReply;
        }

    }

}
