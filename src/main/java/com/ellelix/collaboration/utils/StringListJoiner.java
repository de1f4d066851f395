/*
 * Joins the names or oids of BaseVO items into comma-separated strings with no spaces; a null or
 * empty list yields an empty string.
 */
package com.ellelix.collaboration.utils;

import com.ellelix.collaboration.bean.BaseVO;

import java.util.List;

/**
 * 把人员等选择结果拼成逗号分隔的名称或 oid
 */
public class StringListJoiner {

	public static String joinNames(List<BaseVO> list) {
		StringBuilder builder = new StringBuilder();
		if (list != null) {
			for (BaseVO vo : list) {
				// A comma is added before each item once the builder holds text, so A, B, C gives
				// A,B,C.
				if (builder.length() > 0) builder.append(",");
				builder.append(vo.getName());
			}
		}
		return builder.toString();
	}

	public static String joinOids(List<BaseVO> list) {
		StringBuilder builder = new StringBuilder();
		if (list != null) {
			for (BaseVO vo : list) {
				if (builder.length() > 0) builder.append(",");
				builder.append(vo.getOid());
			}
		}
		return builder.toString();
	}
}
