/*
 * Password reset screen that sends two requests through one handler. The get-code button sends the
 * user name to sendVerificationCode. Submit sends user, code and new password to
 * submitVerificationCode. The handler tells the replies apart by the type of msg.obj, which
 * matches the bean passed with each request. Only a successful submit closes the screen.
 */
package com.ellelix.collaboration.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.bean.SubmitYZMBean;
import com.ellelix.collaboration.bean.VerificationCodeBean;
import com.ellelix.collaboration.utils.RequestUtils;
import com.ellelix.collaboration.utils.ResponseHandler;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

import org.json.JSONArray;

/**
 * 忘记密码：按用户名获取短信验证码，再用验证码设置新密码
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {
	private EditText userEt;
	private EditText codeEt;
	private EditText passwordEt;

	/**
	 * A VerificationCodeBean reply shows its result text. A SubmitYZMBean whose isResult() is
	 * false shows nothing and leaves the screen open for another try.
	 */
	private final Handler handler = new ResponseHandler() {
		@Override
		public void onSuccess(Message msg) {
			if (msg.obj instanceof VerificationCodeBean) {
				ToastUtils.showToast(((VerificationCodeBean) msg.obj).getResult(), ForgetActivity.this);
			} else if (msg.obj instanceof SubmitYZMBean && ((SubmitYZMBean) msg.obj).isResult()) {
				ToastUtils.showToast(R.string.password_reset, ForgetActivity.this);
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		BaseApplication.addActivity(this);
		((TextView) findViewById(R.id.title_Text)).setText(R.string.forget_password);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.getCodeTv).setOnClickListener(this);
		findViewById(R.id.submitTv).setOnClickListener(this);
		userEt = (EditText) findViewById(R.id.userEt);
		codeEt = (EditText) findViewById(R.id.codeEt);
		passwordEt = (EditText) findViewById(R.id.passwordEt);
	}

	@Override
	public void onClick(View v) {
		// Read once for both request buttons. It is trimmed, so spaces around the user name are
		// not sent.
		String user = userEt.getText().toString().trim();
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.getCodeTv:
				if (TextUtils.isEmpty(user)) {
					ToastUtils.showToast(R.string.un_empty, this);
					return;
				}
				RequestUtils.request(this, "sendVerificationCode", new JSONArray().put(user), new VerificationCodeBean(), handler);
				break;
			case R.id.submitTv:
				String code = codeEt.getText().toString().trim();
				// Unlike the user name and code, the password is not trimmed, so leading or
				// trailing spaces become part of it.
				String password = passwordEt.getText().toString();
				if (TextUtils.isEmpty(user) || TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
					ToastUtils.showToast(R.string.forget_incomplete, this);
					return;
				}
				// The JSONArray keeps the order user, code, password.
				RequestUtils.request(this, "submitVerificationCode", new JSONArray().put(user).put(code).put(password), new SubmitYZMBean(), handler);
				break;
		}
	}

	@Override
	public Handler bindHandler() {
		return handler;
	}
}
