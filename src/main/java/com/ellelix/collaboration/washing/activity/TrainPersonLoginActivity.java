package com.ellelix.collaboration.washing.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.activity.BaseActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.PrefUtils;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

/**
 * 培训人员登录：记下姓名、单位和身份证号（在线考试交卷时带上）
 */
public class TrainPersonLoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText nameEt;
	private EditText unitEt;
	private EditText idEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_person_login);
		BaseApplication.addActivity(this);
		((TextView) findViewById(R.id.title_Text)).setText(R.string.train_person_login);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.trainLoginTv).setOnClickListener(this);
		nameEt = (EditText) findViewById(R.id.nameEt);
		unitEt = (EditText) findViewById(R.id.unitEt);
		idEt = (EditText) findViewById(R.id.idEt);
		nameEt.setText(PrefUtils.getValue(this, "trainPersonName", ""));
		unitEt.setText(PrefUtils.getValue(this, "trainPersonUnit", ""));
		idEt.setText(PrefUtils.getValue(this, "trainPersonId", ""));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.title_leftlinear) {
			finish();
			return;
		}
		String name = nameEt.getText().toString().trim();
		String unit = unitEt.getText().toString().trim();
		String id = idEt.getText().toString().trim();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(unit) || TextUtils.isEmpty(id)) {
			ToastUtils.showToast(R.string.train_person_incomplete, this);
			return;
		}
		PrefUtils.putValue(this, "trainPersonName", name);
		PrefUtils.putValue(this, "trainPersonUnit", unit);
		PrefUtils.putValue(this, "trainPersonId", id);
		ToastUtils.showToast(R.string.save_success, this);
	}

	@Override
	public Handler bindHandler() {
		return null;
	}
}
