package com.ellelix.collaboration.bean;

/**
 * Base of value objects such as washing RepairListBean.RepairBean: oid and name only. Subclasses
 * declare their own status and other fields, so none of those may be added here (Gson rejects a
 * field name declared twice in one hierarchy).
 */
public class BfpValueObject extends MyTag {

	private String oid;
	private String name;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	/**
	 * Subclasses may override this to build a display name from their own fields.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
