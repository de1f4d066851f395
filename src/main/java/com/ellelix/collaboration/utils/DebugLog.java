/*
 * Sends info and warning messages to the Android log with a "===>>>" prefix, only while the static
 * enabled flag that setEnabled switches is true.
 */
package com.ellelix.collaboration.utils;

import android.util.Log;

/**
 * Simple logcat wrapper.<br/>
 * 日志工具类
 */
public class DebugLog {
	/**
	 * Starts as true, so logging is on until setEnabled(false) is called.
	 */
	public static boolean enabled = true;

	public static void setEnabled(boolean debug) {
		enabled = debug;
	}

	public static void info(String tag,String str){
        // An exception thrown by Log is printed and does not reach the caller.
        try {
            if(enabled)
            Log.i(tag,"===>>>"+str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

	public static void warn(String tag,String str){
        try {
            if(enabled)
            Log.w(tag,"===>>>"+str);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
