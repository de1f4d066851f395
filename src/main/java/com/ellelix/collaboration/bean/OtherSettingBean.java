/*
 * Carries five text settings from the login reply. It implements Serializable directly rather than
 * extending MyTag, and it exposes getters only, so nothing in this class writes the fields.
 */
package com.ellelix.collaboration.bean;

import java.io.Serializable;

/**
 * 登录返回的其他设置。
 */
public class OtherSettingBean implements Serializable {
	private String defaultFormats;
	private String defaultDate;
	private String city;
	private String modifyPassword;
	private String securityPolicy;

	public String getDefaultFormats() {
		return defaultFormats;
	}

	public String getDefaultDate() {
		return defaultDate;
	}

	public String getCity() {
		return city;
	}

	public String getModifyPassword() {
		return modifyPassword;
	}

	public String getSecurityPolicy() {
		return securityPolicy;
	}
}
