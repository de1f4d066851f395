/*
 * Opens the system dialer or SMS screen with a number filled in but not sent, so the user still
 * confirms. Both SaleOppoBean methods use the customer's office phone, and an empty number shows a
 * toast instead of opening anything.
 */
package com.ellelix.collaboration.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ellelix.collaboration.bean.SaleOppoBean;

/**
 * 拨号与短信工具：打开系统拨号盘/短信界面，号码由用户确认后再拨出
 */
public class CallUtil {

	/**
	 * 打开拨号盘并填入号码
	 */
	public static void call(Context context, String phone) {
		if (context == null) return;
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast("手机号码为空！", context);
			return;
		}
		// ACTION_DIAL only prefills the number; surrounding spaces are trimmed and other
		// characters pass through unchanged.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
		// NEW_TASK lets a non-activity context, such as the application context, start the dialer.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * 拨打客户的办公电话
	 */
	public static void call(Context context, SaleOppoBean saleOppo) {
		// A null context is handled by the call it delegates to.
		if (saleOppo == null) return;
		call(context, saleOppo.getCustomer$$officeTel());
	}

	/**
	 * 打开短信界面，收件人为客户的办公电话
	 */
	public static void sendMessage(Context context, SaleOppoBean saleOppo) {
		if (context == null || saleOppo == null) return;
		String phone = saleOppo.getCustomer$$officeTel();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showToast("手机号码为空！", context);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone.trim()));
		// NEW_TASK here serves the same purpose as in call.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
