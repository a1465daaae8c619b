/*
 * Static wrappers over Android SharedPreferences. Every call names the preferences file, opens it
 * in private mode, and then either reads one key or writes or removes one key. Writes use apply,
 * so the in-memory values change at once and the disk write happens in the background, which means
 * a read right after a save in the same process already sees the new value. A getter whose type
 * differs from the stored value's type throws ClassCastException, e.g. saveInt followed by
 * getLongValue on the same key.
 */
package com.lib.communication.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * shareprefence数据存储接口工具类
 */
public class SpUtil {

    /**
     * 保存字符串值
     *
     * @param spFileName sharedPreferences的名称
     * @param key        存取的关键字
     * @param value      存取的对应字符串内容
     */
    public static void saveString(Context context, String spFileName, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Passing a null value has the same effect as removing the key.
        editor.putString(key, value);
        // apply returns nothing, so a failed disk write is never reported to the caller.
        editor.apply();
    }

    /**
     * 保存整数值
     */
    public static void saveInt(Context context, String spFileName, String key, int value) {
        SharedPreferences sp = context.getSharedPreferences(
                spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 保存长整数值
     */
    public static void saveLong(Context context, String spFileName, String key, long value) {
        SharedPreferences sp = context.getSharedPreferences(
                spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 保存浮点数值
     */
    public static void saveFloat(Context context, String spFileName, String key, float value) {
        SharedPreferences sp = context.getSharedPreferences(
                spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 保存布尔值
     */
    public static void saveBoolean(Context context, String spFileName, String key, boolean value) {
        SharedPreferences sp = context.getSharedPreferences(
                spFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取字符串值
     *
     * @param def        默认字符串值
     */
    public static String getStringValue(Context context, String spFileName, String key, String def) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        // def is returned only when the key is absent; a stored empty string comes back as it is.
        String value = sp.getString(key, def);
        return value;
    }

    /**
     * 获取字符串值
     */
    public static Map<String, String> getStringValues(Context context, String spFileName, String key) {
        // The result always has exactly two entries, under the literal keys key and value, and
        // value is an empty string when nothing is stored.
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        map.put("key", key);
        map.put("value", value);
        return map;
    }

    /**
     * 获取布尔值
     */
    public static boolean getBooleanValue(Context context, String spFileName, String key, boolean defaults) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        // defaults is returned only when the key is missing, not when a different type is stored.
        boolean value = sp.getBoolean(key, defaults);
        return value;
    }

    /**
     * 获取整数值
     *
     * @param def        默认整数
     */
    public static int getIntValue(Context context, String spFileName, String key, int def) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        int value = sp.getInt(key, def);
        return value;
    }

    /**
     * 获取浮点数
     *
     * @param def        默认浮点数
     */
    public static float getFloatValue(Context context, String spFileName, String key, float def) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        float value = sp.getFloat(key, def);
        return value;
    }

    /**
     * 获取长整数值
     *
     * @param defValue   默认长整数
     */
    public static long getLongValue(Context context, String spFileName, String key, long defValue) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        long value = sp.getLong(key, defValue);
        return value;
    }

    /**
     * 移除指定键值的值
     *
     * @param key        存取的关键字
     */
    public static void remove(Context context, String spFileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(spFileName,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        // Removing a key that does not exist still performs an apply and changes nothing.
        editor.apply();
    }
}
