package com.ellelix.collaboration.activity;

import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

/**
 * 所有界面的基类：子类自己设置布局，并给出处理请求结果的 Handler
 */
public abstract class BaseActivity extends AppCompatActivity {

	public abstract Handler bindHandler();
}
