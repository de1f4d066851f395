package com.ellelix.collaboration.utils;

import org.json.JSONObject;

/**
 * 筛选界面与列表界面之间传递的查询条件（筛选界面返回 200 后由列表界面读取）
 */
public class JsonUtils {
	/** 人员筛选（SearchActivity）：company、department、name、positionState */
	public static JSONObject filterJson;
	/** 已办邮件筛选（YBLSearchActivity）：activityName_LIKE、subject、startMan ... receiveTime_LTE */
	public static JSONObject searchParams;
}
