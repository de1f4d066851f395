/*
 * Carries a login response: status, sessionID and persistence sit beside a nested LoginBean
 * result. All members are plain stored values, so result stays null and status stays 0 until set.
 */
package com.ellelix.collaboration.bean;

/**
 * 登录信息请求后对应的实体类
 */
public class LoginInfoBean extends MyTag {

    private boolean persistence;

    private LoginBean result;

    private String sessionID;

    private int status;

    public LoginBean getResult() {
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

    public void setResult(LoginBean result) {
        this.result = result;
    }

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
