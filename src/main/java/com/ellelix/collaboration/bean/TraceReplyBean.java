/*
 * Describes one reply or thumb entry on a trace in two shapes. The flat shape keeps every field as
 * a string. The nested TraceReplyVO, reached through AddInfoBean's valueObject, uses StaffBean for
 * people, BaseVO for the trace link, an int status and a boolean thumbs-up flag. Nothing here
 * copies values between the two shapes, so they can disagree, and a reader has to choose which one
 * to use. Each setter stores its argument as given.
 */
package com.ellelix.collaboration.bean;

public class TraceReplyBean extends MyTag {

    private AddInfoBean addInfo;
    private String image;
    /**
     * The thumbs-up flag as text in the flat shape. TraceReplyVO keeps the same flag as a boolean.
     */
    private String isThumbsUp;

    public AddInfoBean getAddInfo() {
        return addInfo;
    }

    public String getImage() {
        return image;
    }

    public String getIsThumbsUp() {
        return isThumbsUp;
    }

    public String getOid() {
        return oid;
    }

    public String getOpporunityTrace() {
        return opporunityTrace;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReplyPeople() {
        return replyPeople;
    }

    public String getReplyPeopleOid() {
        return replyPeopleOid;
    }

    public String getReplyPeoplePicture() {
        return replyPeoplePicture;
    }

    public String getReplyTime() {
        return replyTime;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public String getReplyToOid() {
        return replyToOid;
    }

    public String getStatus() {
        return status;
    }

    public String getVoice() {
        return voice;
    }

    public String getVoiceTime() {
        return voiceTime;
    }

    public void setAddInfo(AddInfoBean addInfo) {
        this.addInfo = addInfo;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsThumbsUp(String isThumbsUp) {
        this.isThumbsUp = isThumbsUp;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOpporunityTrace(String opporunityTrace) {
        this.opporunityTrace = opporunityTrace;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyPeople(String replyPeople) {
        this.replyPeople = replyPeople;
    }

    public void setReplyPeopleOid(String replyPeopleOid) {
        this.replyPeopleOid = replyPeopleOid;
    }

    public void setReplyPeoplePicture(String replyPeoplePicture) {
        this.replyPeoplePicture = replyPeoplePicture;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public void setReplyTo(String replyTo) {
        this.replyTo = replyTo;
    }

    public void setReplyToOid(String replyToOid) {
        this.replyToOid = replyToOid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setVoiceTime(String voiceTime) {
        this.voiceTime = voiceTime;
    }

    /**
     * Fields behind the accessors above, declared after them.
     */
    private String oid;

    private String opporunityTrace;
    private String replyContent;
    private String replyPeople;
    private String replyPeopleOid;
    private String replyPeoplePicture;
    private String replyTime;
    /**
     * The flat shape splits the reply target into a name string and a separate replyToOid.
     * TraceReplyVO keeps it as a single StaffBean.
     */
    private String replyTo;
    private String replyToOid;
    private String status;
    private String voice;
    private String voiceTime;

    /**
     * Holds one TraceReplyVO, which stays null until setValueObject is called.
     */
    public static class AddInfoBean extends MyTag {
        private TraceReplyVO valueObject;

        public TraceReplyVO getValueObject() {
            return valueObject;
        }

        public void setValueObject(TraceReplyVO valueObject) {
            this.valueObject = valueObject;
        }
    }

    /**
     * Typed counterpart of the outer reply. Its status is a primitive int, so an unset value reads
     * as 0 rather than null.
     */
    public static class TraceReplyVO extends MyTag{

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public BaseVO getOpporunityTrace() {
            return opporunityTrace;
        }

        public void setOpporunityTrace(BaseVO opporunityTrace) {
            this.opporunityTrace = opporunityTrace;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public StaffBean getReplyPeople() {
            return replyPeople;
        }

        public void setReplyPeople(StaffBean replyPeople) {
            this.replyPeople = replyPeople;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        private String oid;

        private BaseVO opporunityTrace;

        private String replyContent;

        private String replyTime;

        private StaffBean replyTo;

        public StaffBean getReplyTo() {
            return replyTo;
        }

        public void setReplyTo(StaffBean replyTo) {
            this.replyTo = replyTo;
        }

        /**
         * Unlike the string status on the outer bean, this is an int that defaults to 0.
         */
        private int status;
        private boolean isThumbsUp;

        private StaffBean replyPeople;

        /**
         * Both getters read the same isThumbsUp field and both setters write it. A bean tool may
         * therefore see two properties, thumbsUp and isThumbsUp, and a write through either setter
         * changes what both getters return. The value reads false until one of the setters is
         * called.
         */
        public boolean isThumbsUp() {
            return isThumbsUp;
        }

        public boolean isIsThumbsUp() {
            return isThumbsUp;
        }

        public void setIsThumbsUp(boolean thumbsUp) {
            isThumbsUp = thumbsUp;
        }

        public void setThumbsUp(boolean thumbsUp) {
            isThumbsUp = thumbsUp;
        }
    }
}
