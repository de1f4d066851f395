/*
 * Fixes the order of setup in onCreate, so subclasses only fill in the steps. The layout must be
 * set before ButterKnife binds fields, because binding looks views up in that layout. Fields are
 * bound before any init hook runs, so the hooks can use them. The activity is registered with
 * BaseApplication before its layout is set.
 */
package com.ellelix.collaboration.activity;

import android.os.Bundle;

import com.ellelix.collaboration.application.BaseApplication;

import butterknife.ButterKnife;

/**
 * 带固定初始化流程的界面基类：
 * getLayoutId → setContentView → ButterKnife.bind → initExtra → initView → initListeners → initData
 */
public abstract class Base2Activity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseApplication.addActivity(this);
		setContentView(getLayoutId());
		ButterKnife.bind(this);
		initExtra();
		initView();
		initListeners();
		initData();
	}

	/**
	 * 布局；需要时可在这里先读取 Intent 的参数
	 */
	protected abstract int getLayoutId();

	/**
	 * 读取参数（绑定控件之后、初始化控件之前）
	 */
	protected void initExtra() {
	}

	/**
	 * 初始化控件
	 */
	protected abstract void initView();

	/**
	 * 设置监听
	 */
	protected void initListeners() {
	}

	/**
	 * 加载数据（控件初始化之后）
	 */
	protected void initData() {
	}
}
