package com.ellelix.collaboration.bean;

/**
 * Reply of the initMeetingProblem call. The screen only checks its type, so no payload field is
 * declared; Gson skips the JSON keys.
 */
public class ProblemInitBean extends MyTag {
}
