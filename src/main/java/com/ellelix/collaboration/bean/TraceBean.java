/*
 * Holds one trace record as plain state. Each scalar field is a String with a getter and setter
 * that store and return the value unchanged, so counts, dates and flags keep whatever text was set
 * and are never parsed or checked here. Replies and thumbs sit in a nested AddInfoBean that holds
 * two lists of TraceReplyBean. The only boolean is isOpened, and it is the only field given a
 * starting value. No method depends on another or on the order of calls.
 */
package com.ellelix.collaboration.bean;

import java.util.List;

public class TraceBean extends MyTag{

    /**
     * Null until setAddInfo is called, so a caller that reaches the reply or thumb lists through
     * it must check it first.
     */
    private AddInfoBean addInfo;
    private String     images;
    /**
     * Held as text rather than a boolean, so any test of it is a string comparison made outside
     * this class.
     */
    private String     isThumbs;
    /**
     * Starts false on every new instance. It is a primitive, so it can never be null, and within
     * this class only setOpened changes it.
     */
    private boolean isOpened = false;

    public String getIsNormalTrace() {
        return isNormalTrace;
    }

    public void setIsNormalTrace(String isNormalTrace) {
        this.isNormalTrace = isNormalTrace;
    }

    /**
     * Another flag held as text. Its accessors sit above this declaration, which Java permits.
     */
    private String  isNormalTrace;
    private String location;
    /**
     * Counts such as this and thumbCount are strings, so arithmetic needs parsing by the caller,
     * and a null or non-numeric value passes through untouched.
     */
    private String msgCount;
    private String nextTraceContent;
    private String nextTraceDate;
    private String oid;
    private String saleOpporunity;
    private String status;
    private String thumbCount;
    private String traceContent;
    private String traceDate;
    private String tracePeople;
    private String tracePeopleOid;
    private String tracePeoplePicture;
    private String traceType;
    private String voice;
    private String voiceTime;
    /**
     * Static nested, so it can be created without a TraceBean and has no reference back to the
     * record holding it. Both setters keep the list they are given rather than a copy, so later
     * changes a caller makes to that list show through the getters.
     */
    public static class AddInfoBean extends MyTag{
        private List<TraceReplyBean> replys;
        private List<TraceReplyBean> thumbs;

        public List<TraceReplyBean> getReplys() {
            return replys;
        }

        public void setReplys(List<TraceReplyBean> replys) {
            this.replys = replys;
        }

        public List<TraceReplyBean> getThumbs() {
            return thumbs;
        }

        public void setThumbs(List<TraceReplyBean> thumbs) {
            this.thumbs = thumbs;
        }
    }

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIsThumbs() {
        return isThumbs;
    }

    public void setIsThumbs(String isThumbs) {
        this.isThumbs = isThumbs;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(String msgCount) {
        this.msgCount = msgCount;
    }

    public String getNextTraceContent() {
        return nextTraceContent;
    }

    public void setNextTraceContent(String nextTraceContent) {
        this.nextTraceContent = nextTraceContent;
    }

    public String getNextTraceDate() {
        return nextTraceDate;
    }

    public void setNextTraceDate(String nextTraceDate) {
        this.nextTraceDate = nextTraceDate;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getSaleOpporunity() {
        return saleOpporunity;
    }

    public void setSaleOpporunity(String saleOpporunity) {
        this.saleOpporunity = saleOpporunity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getThumbCount() {
        return thumbCount;
    }

    public void setThumbCount(String thumbCount) {
        this.thumbCount = thumbCount;
    }

    public String getTraceContent() {
        return traceContent;
    }

    public void setTraceContent(String traceContent) {
        this.traceContent = traceContent;
    }

    public String getTraceDate() {
        return traceDate;
    }

    public void setTraceDate(String traceDate) {
        this.traceDate = traceDate;
    }

    public String getTracePeople() {
        return tracePeople;
    }

    public void setTracePeople(String tracePeople) {
        this.tracePeople = tracePeople;
    }

    public String getTracePeopleOid() {
        return tracePeopleOid;
    }

    public void setTracePeopleOid(String tracePeopleOid) {
        this.tracePeopleOid = tracePeopleOid;
    }

    public String getTracePeoplePicture() {
        return tracePeoplePicture;
    }

    public void setTracePeoplePicture(String tracePeoplePicture) {
        this.tracePeoplePicture = tracePeoplePicture;
    }

    public String getTraceType() {
        return traceType;
    }

    public void setTraceType(String traceType) {
        this.traceType = traceType;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * For a field named isOpened these accessors are isOpened and setOpened, so a bean
     * introspector sees the property as opened rather than isOpened.
     */
    public boolean isOpened() {
        return isOpened;
    }

    public void setOpened(boolean opened) {
        isOpened = opened;
    }
}
