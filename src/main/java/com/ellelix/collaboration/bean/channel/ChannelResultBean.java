package com.ellelix.collaboration.bean.channel;

import com.ellelix.collaboration.bean.MyTag;

/**
 * Channel service reply to a save: only the code and msg of the ChannelTokenInfoBean envelope. A
 * msg containing "完成" means success.
 */
public class ChannelResultBean extends MyTag {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
