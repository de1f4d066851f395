package com.ellelix.collaboration.bean;

/**
 * A meeting plan type: only oid and name, both from BaseVO.
 */
public class MeetingPlanTypeBean extends BaseVO {
}
