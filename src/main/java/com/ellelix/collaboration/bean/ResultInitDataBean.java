package com.ellelix.collaboration.bean;

/**
 * Reply of RequestUtils.loadVoucher. Same shape as InitListDataBean (result.addInfo.initData and lines), so
 * it only gives that reply its own type for the screen's instanceof check.
 */
public class ResultInitDataBean extends InitListDataBean {
}
