/*
 * Holds one notice: its oid, title, content, int source and status values, the StaffBean who
 * issued it, issue and voucher dates as strings, a set of boolean flags, a company, attachments, a
 * list of StaffBean ranges and untyped view entries. It only stores values, with a getter and
 * setter per field plus an extra issue() reader. It adds no checks, so unset fields are null, 0 or
 * false. NoticeDetailBean wraps it as its valueObject.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class NoticeBean extends MyTag {

    private String oid;
    private String noticeTitle;
    private String noticeContent;
    private int vocherSource;
    /**
     * Uses StaffBean, while NewsBean comment authors use BaseVO, so code shared between the two
     * must handle both types.
     */
    private StaffBean issuePerson;   //发布人
    /**
     * Dates are unparsed strings; no format is checked here.
     */
    private String issueDate;  //发布日期
    private String voucherDate;
    private boolean issue;
    /**
     * toTop and top are two separate booleans, read through isToTop and isTop; setting one leaves
     * the other as it was.
     */
    private boolean toTop;
    private int status;
    private int noticeStatus;
    private boolean openIssue;
    private boolean toNextNode;
    private boolean top;
    private CompanyBean company;
    private boolean textMessage;
    private List<AttachmentBean> attachments;
    /**
     * Reuses StaffBean, the same type as issuePerson, so each range entry is a staff record; the
     * list is null until set.
     */
    private List<StaffBean> releRanges;
    /**
     * List<Object> carries no element type, so readers must cast each entry.
     */
    private List<Object> announcementView;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public int getVocherSource() {
        return vocherSource;
    }

    public void setVocherSource(int vocherSource) {
        this.vocherSource = vocherSource;
    }

    public StaffBean getIssuePerson() {
        return issuePerson;
    }

    public void setIssuePerson(StaffBean issuePerson) {
        this.issuePerson = issuePerson;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getVoucherDate() {
        return voucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        this.voucherDate = voucherDate;
    }

    /**
     * Returns the same value as isIssue. Only isIssue and setIssue form the bean property pattern,
     * so this method is a plain extra reader.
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

    public boolean isToTop() {
        return toTop;
    }

    public void setToTop(boolean toTop) {
        this.toTop = toTop;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNoticeStatus() {
        return noticeStatus;
    }

    public void setNoticeStatus(int noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public boolean isOpenIssue() {
        return openIssue;
    }

    public void setOpenIssue(boolean openIssue) {
        this.openIssue = openIssue;
    }

    public boolean isToNextNode() {
        return toNextNode;
    }

    public void setToNextNode(boolean toNextNode) {
        this.toNextNode = toNextNode;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public boolean isTextMessage() {
        return textMessage;
    }

    public void setTextMessage(boolean textMessage) {
        this.textMessage = textMessage;
    }


    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    public List<StaffBean> getReleRanges() {
        return releRanges;
    }

    public void setReleRanges(List<StaffBean> releRanges) {
        this.releRanges = releRanges;
    }

    public List<Object> getAnnouncementView() {
        return announcementView;
    }

    public void setAnnouncementView(List<Object> announcementView) {
        this.announcementView = announcementView;
    }
}
