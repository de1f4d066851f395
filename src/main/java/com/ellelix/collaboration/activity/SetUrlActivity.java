/*
 * Server address screen. It shows the stored host for editing; save stores the cleaned value
 * through PrefUtils and closes, while back closes without saving. The screen sends no requests, so
 * bindHandler returns null.
 */
package com.ellelix.collaboration.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

/**
 * 服务器设置：输入服务器地址（host:port，不带 http://）
 */
public class SetUrlActivity extends BaseActivity implements View.OnClickListener {
	private EditText urlEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_url);
		BaseApplication.addActivity(this);
		((TextView) findViewById(R.id.title_Text)).setText(R.string.server_setting);
		((TextView) findViewById(R.id.title_right)).setText(R.string.save);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		urlEt = (EditText) findViewById(R.id.urlEt);
		urlEt.setText(PrefUtils.getServerHost(this));
		urlEt.setSelection(urlEt.getText().length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				finish();
				break;
			case R.id.title_rightlinear:
				String host = urlEt.getText().toString().trim().replaceFirst("^https?://", "");
				if (TextUtils.isEmpty(host)) {
					ToastUtils.showToast(R.string.server_empty, this);
					return;
				}
				PrefUtils.saveServerHost(this, host);
				ToastUtils.showToast(R.string.save_success, this);
				finish();
				break;
		}
	}

	@Override
	public Handler bindHandler() {
		return null;
	}
}
