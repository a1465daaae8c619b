/*
 * Thin static wrappers over SharedPreferences: each call opens the named preference file in
 * private mode and reads, writes or removes one key. Writers save with apply, which updates the
 * in-memory values at once and writes to disk in the background, so they report no success or
 * failure. Readers return the caller's default when the key is absent.
 */
package com.lib.highvoltage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class SpUtil {

    /**
     * 往preference中存一个字符串数据
     */
    public static void saveString(final Context context, String name,
                                  final String key, final String value) {
        // A file that does not exist yet is created on the first write. A value written here is
        // visible to getStringValue at once, even before it reaches disk.
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 往preference中存一个数据
     */
    public static void saveInt(final Context context, String name,
                               final String key, final int value) {
        // Same pattern as saveString. A later getIntValue for this key returns the value, while
        // getLongValue for it throws ClassCastException because the stored type is int.
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * 往preference中存一个数据
     */
    public static void saveLong(final Context context, String name,
                                final String key, final long value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * 往preference中存一个数据
     */
    public static void saveFloat(final Context context, String name,
                                 final String key, final float value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    /**
     * 往preference中存一个数据
     */
    public static void saveBoolean(final Context context, String name,
                                   final String key, final boolean value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 获取preference文件中某个属性的值
     */
    public static String getStringValue(final Context context, String name,
                                        final String key, String defaults) {
        // A key stored with a different type, for example by saveInt, makes getString throw
        // ClassCastException rather than return the default.
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return settings.getString(key, defaults);
    }

    /**
     * 获取preference文件中某个属性的键和值
     */
    public static Map<String, String> getStringValues(final Context context,
                                                      String name, final String key) {
        // Returns exactly two entries: key holds the key asked for, and value holds its string, or
        // an empty string when the key is absent. For key city stored as X, the map is key=city,
        // value=X.
        Map<String, String> map = new HashMap<String, String>();
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        String string = settings.getString(key, "");
        map.put("key", key);
        map.put("value", string);
        return map;
    }

    /**
     * 获取preference文件中某个属性的值
     */
    public static boolean getBooleanValue(final Context context, String name,
                                          final String key, boolean defaults) {
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        // As with the other typed getters, a stored value of another type throws
        // ClassCastException instead of falling back to defaults.
        boolean value = settings.getBoolean(key, defaults);
        return value;
    }

    /**
     * 获取preference文件中某个属性的值
     */
    public static int getIntValue(final Context context, String name,
                                  final String key, int defaults) {
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return settings.getInt(key, defaults);
    }

    /**
     * 获取preference文件中某个属性的值
     */
    public static float getFloatValue(final Context context, String name,
                                      final String key, float defaults) {
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return settings.getFloat(key, defaults);
    }

    /**
     * 获取preference文件中某个属性的值
     */
    public static long getLongValue(final Context context, String name,
                                    final String key, long defaults) {
        SharedPreferences settings = context.getSharedPreferences(
                name, Context.MODE_PRIVATE);
        return settings.getLong(key, defaults);
    }

    /**
     * 删除preference文件中某个属性的值
     */
    public static void remove(final Context context, String name,
                              final String key) {
        // Removing a key that is absent changes nothing; the preference file itself stays, and
        // only the entry goes.
        SharedPreferences.Editor editor = context
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }
}
