/*
 * Address entry screen that is started for a result. It prefills address, longitude and latitude
 * from the starting Intent, and the confirm button returns all eight fields, trimmed, in a
 * RESULT_OK Intent. Only the address is required; the other fields may come back as empty strings.
 * The screen sends no requests, so bindHandler returns null.
 */
package com.ellelix.collaboration.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.utils.ToastUtils;
import com.hanweite.rimcould.R;

/**
 * 地址选择：输入地址（省、市、区、商圈、街道、详细地址，可填经纬度）后确定，
 * 结果 address、province、city、district、businessCircle、street、longitude、latitude 返回给调用方。
 * 进入时可带 address、longitude、latitude 作为初始值。
 */
public class BaiduMapActivity extends BaseActivity implements View.OnClickListener {
	private EditText provinceEt, cityEt, districtEt, businessCircleEt, streetEt, addressEt, longitudeEt, latitudeEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baidu_map);
		// Registers with BaseApplication; BaseActivity.onDestroy removes it again.
		BaseApplication.addActivity(this);
		((TextView) findViewById(R.id.title_Text)).setText("选择地址");
		((TextView) findViewById(R.id.title_right)).setText(R.string.sure);
		findViewById(R.id.title_leftlinear).setOnClickListener(this);
		findViewById(R.id.title_rightlinear).setOnClickListener(this);
		provinceEt = (EditText) findViewById(R.id.provinceEt);
		cityEt = (EditText) findViewById(R.id.cityEt);
		districtEt = (EditText) findViewById(R.id.districtEt);
		businessCircleEt = (EditText) findViewById(R.id.businessCircleEt);
		streetEt = (EditText) findViewById(R.id.streetEt);
		addressEt = (EditText) findViewById(R.id.addressEt);
		longitudeEt = (EditText) findViewById(R.id.longitudeEt);
		latitudeEt = (EditText) findViewById(R.id.latitudeEt);

		Intent intent = getIntent();
		// A missing extra gives null here, which TextView shows as empty text.
		addressEt.setText(intent.getStringExtra("address"));
		longitudeEt.setText(intent.getStringExtra("longitude"));
		latitudeEt.setText(intent.getStringExtra("latitude"));
		// Puts the cursor after any prefilled address text.
		addressEt.setSelection(addressEt.getText().length());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftlinear:
				// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
				finish();
				break;
			case R.id.title_rightlinear:
				// The text is trimmed before the check, so an address of only spaces is refused
				// with a toast and the screen stays open.
				String address = addressEt.getText().toString().trim();
				if (TextUtils.isEmpty(address)) {
					ToastUtils.showToast("请输入地址", this);
					return;
				}
				ToastUtils.hideKeyboard(addressEt, this);
				Intent data = new Intent();
				data.putExtra("address", address);
				data.putExtra("province", provinceEt.getText().toString().trim());
				data.putExtra("city", cityEt.getText().toString().trim());
				data.putExtra("district", districtEt.getText().toString().trim());
				data.putExtra("businessCircle", businessCircleEt.getText().toString().trim());
				data.putExtra("street", streetEt.getText().toString().trim());
				data.putExtra("longitude", longitudeEt.getText().toString().trim());
				data.putExtra("latitude", latitudeEt.getText().toString().trim());
				// Longitude and latitude are returned as the typed strings, not parsed, so the
				// caller receives empty or non-numeric text as it was entered.
				setResult(RESULT_OK, data);
				finish();
				break;
		}
	}

	@Override
	public Handler bindHandler() {
		return null;
	}
}
