package com.ellelix.collaboration.bean;

/**
 * 退出登录返回实体类
 */
public class LogoutBean extends MyTag {
}
