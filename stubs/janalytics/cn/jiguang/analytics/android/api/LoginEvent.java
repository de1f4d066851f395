// Stand-in for JAnalytics (cn.jiguang.analytics.android.api, not served by Maven Central):
// a login event with the login method and whether it succeeded.
package cn.jiguang.analytics.android.api;

public class LoginEvent extends Event {

	private String loginMethod;
	private boolean loginSuccess;

	public LoginEvent(String loginMethod, boolean loginSuccess) {
		this.loginMethod = loginMethod;
		this.loginSuccess = loginSuccess;
	}

	public LoginEvent setLoginMethod(String loginMethod) {
		this.loginMethod = loginMethod;
		return this;
	}

	public LoginEvent setLoginSuccess(boolean loginSuccess) {
		this.loginSuccess = loginSuccess;
		return this;
	}

	@Override
	public String toString() {
		return "LoginEvent(" + loginMethod + ", " + loginSuccess + ")" + super.toString();
	}
}
