package com.ellelix.collaboration.bean.channel;

import com.ellelix.collaboration.bean.MyTag;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Channel service reply listing the consultants (employees) who can take a customer. Same code,
 * msg, data envelope as ChannelTokenInfoBean.
 */
public class ChannelPersonListBean extends MyTag {

	private int code;
	private String msg;
	private List<EmpUserBean> data;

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

	public List<EmpUserBean> getData() {
		return data;
	}

	public void setData(List<EmpUserBean> data) {
		this.data = data;
	}

	/**
	 * One consultant: empId is sent as the taker, empName is shown. The channel service spells keys
	 * either way (ChannelCustomerBean camelCase, ChannelTokenInfoBean.ChannelUserBean capitalised),
	 * so both spellings are accepted.
	 */
	public static class EmpUserBean extends MyTag {

		@SerializedName(value = "empId", alternate = {"EmpId"})
		private String empId;
		@SerializedName(value = "empName", alternate = {"EmpName"})
		private String empName;

		public String getEmpId() {
			return empId;
		}

		public void setEmpId(String empId) {
			this.empId = empId;
		}

		public String getEmpName() {
			return empName;
		}

		public void setEmpName(String empName) {
			this.empName = empName;
		}
	}
}
