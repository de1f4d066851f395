package com.ellelix.collaboration.bean;

/**
 * Holder of the CountBean type that SignInVoucherListBean.ResultBean.signInList reuses. Nothing in
 * the app requests this reply itself, so only the nested type is declared.
 */
public class WorkLogCountListBean extends MyTag {

	/**
	 * One count entry. No caller reads any of its members yet, so it declares none; Gson skips the
	 * JSON keys.
	 */
	public static class CountBean extends MyTag {
	}
}
