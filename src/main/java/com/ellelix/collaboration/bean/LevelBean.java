package com.ellelix.collaboration.bean;

/**
 * A customer/opportunity level: only oid and name, both from BaseVO.
 */
public class LevelBean extends BaseVO {
}
