package com.ellelix.collaboration.bean;

/**
 * A project reference (oid and name, both from BaseVO). Not the ProjectBean classes nested in
 * ReviewListBean, PlanSearchBean and others.
 */
public class ProjectBean extends BaseVO {
}
