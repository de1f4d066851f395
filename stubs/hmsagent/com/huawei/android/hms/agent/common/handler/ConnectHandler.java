// Stand-in for the Huawei HMS agent (com.huawei.android.hms.agent, not served by Maven Central):
// result of HMSAgent.connect; rst is 0 on success.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {

	void onConnect(int rst);
}
