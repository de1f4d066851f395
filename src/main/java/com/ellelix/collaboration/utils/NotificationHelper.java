/*
 * Builds and posts to-do notifications whose tap opens WorkflowActivity through a PendingIntent.
 * On API 26 and above, each method first registers a low-importance channel and builds with the
 * platform builder. Older versions use NotificationCompat with the ongoing flag.
 * showTodoCountNotification posts at once and tries to set a badge count by reflection.
 * buildTodoNotification only returns a notification, with text chosen from the stored
 * "messageCount" preference.
 */
package com.ellelix.collaboration.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.user.WorkflowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationHelper {
	/**
	 * 显示待办事项数量通知,并通过反射设置图标角标数
	 */
	@TargetApi(Build.VERSION_CODES.O)
	public static void showTodoCountNotification(Context context, int count) throws Exception{
		// A zero or negative count posts nothing, and any earlier notification stays as it is.
		if (count <= 0) {
			return;
		}
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Request code 0 with FLAG_UPDATE_CURRENT means both methods share one PendingIntent for
		// WorkflowActivity, updated in place on each call.
		PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, WorkflowActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = null;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			// Registering a channel id that already exists is allowed, so calling this on every
			// notification is harmless.
			NotificationChannel mChannel = new NotificationChannel("PushChannelId", "待办事项", NotificationManager.IMPORTANCE_LOW);
			manager.createNotificationChannel(mChannel);
			// setChannelId ties the notification to the channel registered just above; without a
			// channel it would not be shown on API 26 and above.
			notification = new Notification.Builder(context)
					.setChannelId("PushChannelId")
					.setContentTitle("消息通知")
					.setContentText("你有" + count + "项待办事项")
					.setSmallIcon(R.mipmap.rim)
					.setContentIntent(intent)
					.build();
		} else {
			notification = new NotificationCompat.Builder(context).setContentTitle("消息通知").setContentText("你有" + count + "项待办事项").setSmallIcon(R.mipmap.rim).setContentIntent(intent)
					.setOngoing(true).build();
		}

		// Only NoSuchFieldException is handled here. A missing setMessageCount method or a failed
		// invoke leaves the method through its throws clause, and the notification is then not
		// posted.
		try {
			// 角标数只有带 extraNotification 的系统（MIUI）才有，其他系统照常通知
			Field noField = notification.getClass().getDeclaredField("extraNotification");
			Object extraNoIns = noField.get(notification);
			Method method = extraNoIns.getClass().getDeclaredMethod("setMessageCount", int.class);
			method.invoke(extraNoIns, count);
		} catch (NoSuchFieldException e) {
			DebugLog.warn("NotificationHelper", "no message count badge");
		}
		// A fixed id makes each call replace the previous notification with this id instead of
		// adding another.
		manager.notify(1010110, notification);
	}

	public static Notification buildTodoNotification(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(context, WorkflowActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		Notification notification = null;
		String bodyText;
		// Defaults to 0 when the preference is unset, which selects the background-running text.
		int messageCount = PrefUtils.getValue(context, "messageCount", 0);
		if (messageCount > 0) {
			bodyText = "你有" + messageCount + "项待办事项";
		} else {
			bodyText = "RIM程序正在后台运行";
		}
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel("RIMPushId", "RIM通知", NotificationManager.IMPORTANCE_LOW);
			manager.createNotificationChannel(mChannel);
			notification = new Notification.Builder(context)
					.setChannelId("RIMPushId")
					.setContentTitle("RIM通知")
					.setContentText(bodyText)
					.setSmallIcon(R.mipmap.rim)
					.setContentIntent(intent)
					.build();
		} else {
			notification = new NotificationCompat.Builder(context).setContentTitle("RIM通知").setContentText(bodyText).setSmallIcon(R.mipmap.rim).setContentIntent(intent).setOngoing(true).build();
		}
		// Not posted here; the caller decides how to show it.
		return notification;
	}
}
