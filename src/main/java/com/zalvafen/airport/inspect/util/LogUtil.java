/*
 * A static logger that writes to android.util.Log under one shared tag, with an on/off switch.
 * Both are held in static fields and changed through configure.
 */
package com.zalvafen.airport.inspect.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类
 *
 */
public class LogUtil {
    private static boolean enabled = true;
    private static String tag = "LogUtil";

    public static void setEnabled(boolean enabled) {
        // Passes the current tag back in, so only the switch changes.
        configure(tag, enabled);
    }

    private static void updateEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    public static void configure(String tag, boolean enabled) {
        setTag(tag);
        updateEnabled(enabled);
    }

    public static void error(Object object) {
        // A null message is logged as the text null instead of throwing.
        object = (object == null) ? "null" : object;
        if (enabled) {
            Log.e(tag, object.toString());
        }
    }

    private static void setTag(String tag) {
        // A null or empty tag is ignored and the previous tag is kept.
        if (!TextUtils.isEmpty(tag)) {
            LogUtil.tag = tag;
        }
    }

    public static void debug(Object object) {
        object = (object == null) ? "null" : object;
        if (enabled) {
            Log.d(tag, object.toString());
        }
    }
}
