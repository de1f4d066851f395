package com.ellelix.collaboration.bean;

import java.util.List;

/**
 * A BaseVO filter/base-data item with child items and the oid of the company it belongs to.
 * companyOid null means the item applies to every company.
 */
public class OtherBaseVO extends BaseVO {

	private String companyOid;
	private List<BaseVO> childs;

	public String getCompanyOid() {
		return companyOid;
	}

	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}

	public List<BaseVO> getChilds() {
		return childs;
	}

	public void setChilds(List<BaseVO> childs) {
		this.childs = childs;
	}
}
