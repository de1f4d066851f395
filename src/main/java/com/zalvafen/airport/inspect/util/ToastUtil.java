package com.zalvafen.airport.inspect.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast提示
 */
public class ToastUtil {
    /**
     * Only one toast is kept; each show cancels the previous one, so messages replace each other
     * instead of queuing.
     */
    private static Toast toast = null;
    private static int gravity = -1;
    private static int xOffset = -1;
    private static int yOffset = -1;


    /**
     * 设置Gravity
     *
     * @param gravity gravity
     * @param xOffset xOffset
     * @param yOffset yOffset
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        ToastUtil.gravity = gravity;
        ToastUtil.xOffset = xOffset;
        ToastUtil.yOffset = yOffset;
    }

    /**
     * 长时间显示
     *
     * @param context context
     * @param msg     消息
     */
    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 短时间显示
     *
     * @param context context
     * @param msg     消息
     */
    public static void showShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String msg, int duration) {
        msg = msg != null ? msg : "null";

        if (toast != null) {
            toast.cancel();
        }
        // makeText needs a thread with a Looper, normally the main thread.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        // Applied on every show once setGravity has been called; otherwise the default placement is kept.
        if (gravity != -1) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.show();
    }
}
