package com.ellelix.collaboration.bean;

/**
 * Holder of the CompanyBean type that AddNewQuestActivity reads from the ArrayList extra
 * "companys". Whoever puts that extra must put instances of ProblemFeeFilerInfo.CompanyBean, or
 * the screen's for-each loops throw ClassCastException.
 */
public class ProblemFeeFilerInfo extends MyTag {

	/**
	 * A company with its projects (name, oid and project list), exactly as bean.CompanyBean. The
	 * superclass must be written qualified, since the simple name here means this class.
	 */
	public static class CompanyBean extends com.ellelix.collaboration.bean.CompanyBean {
	}
}
