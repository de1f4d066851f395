/*
 * Holds one work log's details as a nested reply. The outer bean has a result, a session id, an
 * integer status and a persistence flag; ResultBean wraps a single ValueObjectBean; and that value
 * object holds the log's text, type, time, pictures, attachment, people and sharing flag. Reaching
 * the content means going through result, then valueObject, then getContent, and each step is null
 * until set.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class WorkLogDetailBean extends MyTag {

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
     * Unlike the list beans, this result holds a single value object and has no page or list.
     */
    public static class ResultBean extends MyTag {

        private ValueObjectBean valueObject;

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

    }

    public static class ValueObjectBean extends MyTag {

        private String attach;
        private String oid;
        /**
         * Named createdate here, while WorkLogListBean.WorkLogBean uses createTime; both are kept
         * as text with no parsing.
         */
        private String createdate;
        /**
         * A primitive int, so an unset type reads 0.
         */
        private int logType;
        /**
         * pictures and attach are each one string, not a list, and this class does not split them.
         */
        private String pictures;
        /**
         * recorder and creator are separate BaseVO references; nothing here keeps them equal or
         * fills one from the other.
         */
        private BaseVO recorder;
        private boolean shareWeChatGroup;
        private String name;
        private BaseVO creator;
        private String content;
        /**
         * getCcPerson returns this same list object, and it is null until set.
         */
        private List<BaseVO> ccPerson;

        public String getAttach() {
            return attach;
        }

        public String getOid() {
            return oid;
        }

        public String getCreatedate() {
            return createdate;
        }

        public int getLogType() {
            return logType;
        }

        public String getPictures() {
            return pictures;
        }

        public BaseVO getRecorder() {
            return recorder;
        }

        public boolean isShareWeChatGroup() {
            return shareWeChatGroup;
        }

        public String getName() {
            return name;
        }

        public BaseVO getCreator() {
            return creator;
        }

        public String getContent() {
            return content;
        }

        public List<BaseVO> getCcPerson() {
            return ccPerson;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setCreatedate(String createdate) {
            this.createdate = createdate;
        }

        public void setLogType(int logType) {
            this.logType = logType;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public void setRecorder(BaseVO recorder) {
            this.recorder = recorder;
        }

        public void setShareWeChatGroup(boolean shareWeChatGroup) {
            this.shareWeChatGroup = shareWeChatGroup;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreator(BaseVO creator) {
            this.creator = creator;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCcPerson(List<BaseVO> ccPerson) {
            this.ccPerson = ccPerson;
        }

    }
}
