/*
 * Models a paged to-do list response. The outer object carries persistence, sessionID and status,
 * and its ResultBean holds a page object plus the list of DataListBean items. Each item can carry
 * an AddInfoBean, which in turn holds a ValueObjectBean with source and destination nodes, audit
 * entries with handler and opinion data, and key/value activity results. Apart from two getters on
 * DataListBean, every member only stores and returns a value. Those two, getAddresser and
 * getReceiveTime, reach down through addInfo and valueObject for encyclicMan and encyclicTime when
 * their own field is empty, so what they return can differ from what was set.
 */
package com.ellelix.collaboration.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 待办事项列表
 */
public class MailListBean extends MyTag {

    private boolean persistence;

    /**
     * Null until setResult is called; callers going to getResult().getDataList() must check both
     * levels.
     */
    private ResultBean result;
    private String sessionID;
    /**
     * Primitive int, so an absent status reads 0.
     */
    private int status;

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
     * Page wrapper: dataList holds the current items and page the PageBean value; both references
     * are stored and returned without copying.
     */
    public static class ResultBean extends MyTag {

        private List<DataListBean> dataList;
        private PageBean page;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public PageBean getPage() {
            return page;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }
    }

    /**
     * One to-do item. Only getAddresser and getReceiveTime add logic; every other accessor returns
     * its field as stored, including nulls.
     */
    public static class DataListBean extends MyTag {

        private String activityName;
        private AddInfoBean addInfo;
        private String addresser;
        private String advice;
        private String destNodeOid;
        private String metaClass;
        private String oid;
        private String picture;
        private String receiveTime;
        private String srcNodeOid;
        private String srcOid;
        private String status;
        private String statusStr;
        private String subject;

        public String getActivityName() {
            return activityName;
        }

        public AddInfoBean getAddInfo() {
            return addInfo;
        }

        /**
         * 发件人为空时取传阅人
         */
        public String getAddresser() {
            // TextUtils.isEmpty is true for both null and "", so either one starts the fallback to
            // the addInfo value object.
            if (TextUtils.isEmpty(addresser)) {
                // Both levels are null-checked before use; if addInfo or its valueObject is
                // missing, the method returns "" rather than null.
                if (getAddInfo() != null && getAddInfo().getValueObject() != null) {
                    // Returns encyclicMan as stored, without its own empty check, so this path can
                    // still yield null or "". Example: addresser "" and encyclicMan "A" gives "A";
                    // addresser null and encyclicMan null gives null.
                    return getAddInfo().getValueObject().getEncyclicMan();
                } else {
                    return "";
                }
            }
            // A non-empty addresser wins even when encyclicMan is also set, e.g. addresser "B" and
            // encyclicMan "A" gives "B".
            return addresser;
        }

        public String getAdvice() {
            return advice;
        }

        public String getDestNodeOid() {
            return destNodeOid;
        }

        public String getMetaClass() {
            return metaClass;
        }

        public String getOid() {
            return oid;
        }

        public String getPicture() {
            return picture;
        }

        /**
         * 接收时间为空时取传阅时间
         */
        public String getReceiveTime() {
            // Same fallback as getAddresser, applied to the time: a null or "" receiveTime
            // switches to the value object's encyclicTime.
            if (TextUtils.isEmpty(receiveTime)) {
                if (getAddInfo() != null && getAddInfo().getValueObject() != null) {
                    // encyclicTime is passed through unchecked, so a present valueObject with no
                    // encyclicTime makes this getter return null.
                    return getAddInfo().getValueObject().getEncyclicTime();
                } else {
                    // Returns "" when there is nothing to fall back to, so the result is null only
                    // through the encyclicTime path.
                    return "";
                }
            }
            return receiveTime;
        }

        public String getSrcNodeOid() {
            return srcNodeOid;
        }

        public String getSrcOid() {
            return srcOid;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSubject() {
            return subject;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setAddInfo(AddInfoBean addInfo) {
            this.addInfo = addInfo;
        }

        /**
         * Stores the raw value; because getAddresser substitutes encyclicMan for empty input,
         * setAddresser("") followed by getAddresser() can return a non-empty name.
         */
        public void setAddresser(String addresser) {
            this.addresser = addresser;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public void setDestNodeOid(String destNodeOid) {
            this.destNodeOid = destNodeOid;
        }

        public void setMetaClass(String metaClass) {
            this.metaClass = metaClass;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        /**
         * Raw store, as with setAddresser; a later getReceiveTime may return encyclicTime instead
         * of what was set here.
         */
        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public void setSrcNodeOid(String srcNodeOid) {
            this.srcNodeOid = srcNodeOid;
        }

        public void setSrcOid(String srcOid) {
            this.srcOid = srcOid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }
    }

    /**
     * Extra data for one item. Its valueObject is the only part the DataListBean fallbacks read;
     * the audit list, handleType and activity results are carried but not read by any logic here.
     */
    public static class AddInfoBean extends MyTag {

        private List<AuditInfoListBean> auditInfoList;
        private boolean canPlusSign;
        private int functionType;
        private MailTypeBean handleType;
        private ValueObjectBean valueObject;
        /**
         * The leading underscore carries into the accessor names get_resultByActivity and
         * set_resultByActivity, so any name-based lookup must use that exact spelling.
         */
        private List<ResultByActivity> _resultByActivity;

        public List<AuditInfoListBean> getAuditInfoList() {
            return auditInfoList;
        }

        public int getFunctionType() {
            return functionType;
        }

        public MailTypeBean getHandleType() {
            return handleType;
        }

        public ValueObjectBean getValueObject() {
            return valueObject;
        }

        public List<ResultByActivity> get_resultByActivity() {
            return _resultByActivity;
        }

        /**
         * The boolean property uses the is- prefix, so its getter is isCanPlusSign, not
         * getCanPlusSign.
         */
        public boolean isCanPlusSign() {
            return canPlusSign;
        }

        public void setAuditInfoList(List<AuditInfoListBean> auditInfoList) {
            this.auditInfoList = auditInfoList;
        }

        public void setCanPlusSign(boolean canPlusSign) {
            this.canPlusSign = canPlusSign;
        }

        public void setFunctionType(int functionType) {
            this.functionType = functionType;
        }

        public void setHandleType(MailTypeBean handleType) {
            this.handleType = handleType;
        }

        public void setValueObject(ValueObjectBean valueObject) {
            this.valueObject = valueObject;
        }

        public void set_resultByActivity(List<ResultByActivity> _resultByActivity) {
            this._resultByActivity = _resultByActivity;
        }
    }

    /**
     * Value object read by DataListBean's getters: encyclicMan and encyclicTime back getAddresser
     * and getReceiveTime, while srcNode and destNode are NodeBean references stored as given.
     */
    public static class ValueObjectBean extends MyTag {

        private NodeBean destNode;
        private String encyclicMan;
        private String encyclicTime;
        private NodeBean srcNode;
        private String srcOid;

        public NodeBean getDestNode() {
            return destNode;
        }

        public String getEncyclicMan() {
            return encyclicMan;
        }

        public String getEncyclicTime() {
            return encyclicTime;
        }

        public NodeBean getSrcNode() {
            return srcNode;
        }

        public String getSrcOid() {
            return srcOid;
        }

        public void setDestNode(NodeBean destNode) {
            this.destNode = destNode;
        }

        public void setEncyclicMan(String encyclicMan) {
            this.encyclicMan = encyclicMan;
        }

        public void setEncyclicTime(String encyclicTime) {
            this.encyclicTime = encyclicTime;
        }

        public void setSrcNode(NodeBean srcNode) {
            this.srcNode = srcNode;
        }

        public void setSrcOid(String srcOid) {
            this.srcOid = srcOid;
        }
    }

    /**
     * Code, name and oid triple used for both srcNode and destNode; GestorBean has the same three
     * fields but is a separate type, so the two cannot be assigned to each other.
     */
    public static class NodeBean extends MyTag {

        private String code;
        private String name;
        private String oid;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }

    /**
     * One audit entry. All fields are plain values; reply is an int and reads 0 when unset, while
     * the String fields read null.
     */
    public static class AuditInfoListBean extends MyTag {

        private String auditTime;
        private String color;
        private GestorBean gestor;
        private String handleTime;
        private String handled;
        private String handler;
        private String name;
        private String nodeName;
        private String oid;
        private String opinion;
        private List<OpinionBean> opinionPathList;
        private String participators;
        private int reply;
        private String result;
        private String standardTime;
        /**
         * Typed List<Object>, unlike the List<ResultByActivity> in AddInfoBean, so elements come
         * back untyped and need instanceof checks or casts before use.
         */
        private List<Object> _resultByActivity;

        public String getAuditTime() {
            return auditTime;
        }

        public String getColor() {
            return color;
        }

        public GestorBean getGestor() {
            return gestor;
        }

        public String getHandleTime() {
            return handleTime;
        }

        public String getHandled() {
            return handled;
        }

        public String getHandler() {
            return handler;
        }

        public String getName() {
            return name;
        }

        public String getNodeName() {
            return nodeName;
        }

        public String getOid() {
            return oid;
        }

        public String getOpinion() {
            return opinion;
        }

        public List<OpinionBean> getOpinionPathList() {
            return opinionPathList;
        }

        public String getParticipators() {
            return participators;
        }

        public int getReply() {
            return reply;
        }

        public String getResult() {
            return result;
        }

        public String getStandardTime() {
            return standardTime;
        }

        public List<Object> get_resultByActivity() {
            return _resultByActivity;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setGestor(GestorBean gestor) {
            this.gestor = gestor;
        }

        public void setHandleTime(String handleTime) {
            this.handleTime = handleTime;
        }

        public void setHandled(String handled) {
            this.handled = handled;
        }

        public void setHandler(String handler) {
            this.handler = handler;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
        }

        public void setOpinionPathList(List<OpinionBean> opinionPathList) {
            this.opinionPathList = opinionPathList;
        }

        public void setParticipators(String participators) {
            this.participators = participators;
        }

        public void setReply(int reply) {
            this.reply = reply;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setStandardTime(String standardTime) {
            this.standardTime = standardTime;
        }

        public void set_resultByActivity(List<Object> _resultByActivity) {
            this._resultByActivity = _resultByActivity;
        }
    }

    /**
     * Handler reference held by AuditInfoListBean.gestor; its fields mirror NodeBean's.
     */
    public static class GestorBean extends MyTag {

        private String code;
        private String name;
        private String oid;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOid() {
            return oid;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }
    }

    /**
     * Key/value pair; AuditInfoListBean keeps an ordered list of them in opinionPathList.
     */
    public static class OpinionBean extends MyTag {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Declared without static, so unlike the other nested types each instance belongs to an
     * enclosing MailListBean and must be created as outer.new ResultByActivity(); it cannot be
     * created with new ResultByActivity() from a static context.
     */
    public class ResultByActivity extends MyTag {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
