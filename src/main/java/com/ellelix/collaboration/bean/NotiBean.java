/*
 * Holds a settings record in a result object with one PushSettingBean inside, reached as
 * getResult().getPushSetting(); both steps are null until set. Unlike the other wrapper beans
 * here, it has no status, session id or persistence field.
 */
package com.ellelix.collaboration.bean;

public class NotiBean extends MyTag {

    /**
     * Its only own field; everything else comes from MyTag.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean extends MyTag {

        private PushSettingBean pushSetting;

        public PushSettingBean getPushSetting() {
            return pushSetting;
        }

        public void setPushSetting(PushSettingBean pushSetting) {
            this.pushSetting = pushSetting;
        }

    }

    /**
     * All five settings are strings, not booleans, so code that treats one as on or off must
     * compare the text itself. An unset setting is null, not false.
     */
    public static class PushSettingBean extends MyTag {

        private String pushable;        //是否启动消息推送
        private String pushNotice;      //公告推送
        private String pushMsg;         //讨论推送
        private String pushNews;        //新闻推送
        private String pushWorkFlower;  //工作流推送

        public String getPushable() {
            return pushable;
        }

        public void setPushable(String pushable) {
            this.pushable = pushable;
        }

        public String getPushNotice() {
            return pushNotice;
        }

        public void setPushNotice(String pushNotice) {
            this.pushNotice = pushNotice;
        }

        public String getPushMsg() {
            return pushMsg;
        }

        public void setPushMsg(String pushMsg) {
            this.pushMsg = pushMsg;
        }

        public String getPushNews() {
            return pushNews;
        }

        public void setPushNews(String pushNews) {
            this.pushNews = pushNews;
        }

        public String getPushWorkFlower() {
            return pushWorkFlower;
        }

        public void setPushWorkFlower(String pushWorkFlower) {
            this.pushWorkFlower = pushWorkFlower;
        }

    }

}
