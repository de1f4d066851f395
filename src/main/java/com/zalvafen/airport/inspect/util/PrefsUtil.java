/*
 * Saves and reads single values in the private preferences file prefs_inspect. The typed
 * SharedPreferences call is chosen from the runtime class of the value or default passed in.
 * Writes go through EditorCompat, which uses apply when it can find it and commit otherwise.
 */
package com.zalvafen.airport.inspect.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Prefs 工具类
 */

public class PrefsUtil {

    /**
     *保存
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences("prefs_inspect", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (long) object);

        } else {
            // Other types, such as Double, are saved as their toString text. A null object fails
            // every instanceof check and throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorCompat.applyOrCommit(editor);
    }

    /**
     * 获取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences("prefs_inspect", Context.MODE_PRIVATE);

        // The type comes from defaultObject, not from what was saved; asking with an Integer
        // default for a key saved as a String makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            // A null default or an unsupported type such as Double returns null, so a Double saved
            // by put can only be read back with a String default.
            return null;
        }

    }

    /**
     * 用于保存SharedPreferences.Editor中的key-value便捷方法
     */
    private static class EditorCompat {
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class[] clz = {};
                // Looked up once by reflection when the class loads; the result is null if this
                // Editor has no apply method.
                return SharedPreferences.Editor.class.getMethod("apply", clz);
            } catch (NoSuchMethodException ex) {
            }
            return null;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when apply is unavailable or invoking it throws; commit writes
            // synchronously.
            editor.commit();
        }
    }
}
