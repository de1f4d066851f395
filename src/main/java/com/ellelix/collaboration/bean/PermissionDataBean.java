/*
 * Holds the sessionID, the status text and the company list, but only result has a getter.
 */
package com.ellelix.collaboration.bean;

import java.util.ArrayList;

/**
 * requestPermissionData 的返回：有销售权限的公司及其项目。
 */
public class PermissionDataBean extends MyTag {
	private String sessionID;
	private String status;
	private ArrayList<CompanyBean> result;

	public ArrayList<CompanyBean> getResult() {
		return result;
	}
}
