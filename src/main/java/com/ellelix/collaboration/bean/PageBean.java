package com.ellelix.collaboration.bean;

/**
 * Paging figures of a list reply, shared by the list envelopes: the same figures as
 * PlanListBean.ResultBean.PageBean, which it takes over whole.
 */
public class PageBean extends PlanListBean.ResultBean.PageBean {
}
