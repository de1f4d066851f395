/*
 * Holds one reply: content, createTime, files and oid as Strings, the replying person and the
 * addressee as BaseVO objects, and an int status that reads 0 until set. Accessors store and
 * return values as given. Because files is a single String, any list of files must be packed into
 * and read out of that text by callers.
 */
package com.ellelix.collaboration.bean;

public class FeedBackReplyBean extends MyTag {
    /**
     * content : content
     * createTime : createTime
     * files : files
     * oid : oid
     * replyPerson : {"name":"name","oid":"oid","picture":"picture"}
     * replyTo : {"name":"name","oid":"oid","picture":"picture"}
     * status : 1
     */
    private String content;
    private String createTime;
    private String files;
    private String oid;
    /**
     * replyPerson and replyTo are separate BaseVO references, each shown in the sample with name,
     * oid and picture. Either can be null while the other is set.
     */
    private BaseVO replyPerson;
    private BaseVO replyTo;
    private int status;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFiles() {
        return files;
    }

    public String getOid() {
        return oid;
    }

    public BaseVO getReplyPerson() {
        return replyPerson;
    }

    public BaseVO getReplyTo() {
        return replyTo;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setReplyPerson(BaseVO replyPerson) {
        this.replyPerson = replyPerson;
    }

    public void setReplyTo(BaseVO replyTo) {
        this.replyTo = replyTo;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
