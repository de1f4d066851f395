package com.ellelix.collaboration.bean;

/**
 * A feedback line of ProblemDetailInfoBean.ResultBean.ProblemFeedBackBean. No caller reads any of
 * its members yet, so it declares none; Gson skips the JSON keys.
 */
public class ProblemFeedbackLineBean extends MyTag {
}
