// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, not served by Maven Central):
// result of HMSAgent.Push.getToken; rtnCode is 0 when the token request was accepted.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {

	void onResult(int rtnCode);
}
