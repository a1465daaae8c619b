/*
 * Thin static wrappers that read and write typed values in the default SharedPreferences. Every
 * call looks up the preferences again through Utils.getContext(), so Utils.init must have run
 * first. Writes use apply(), which changes memory at once and saves to disk in the background.
 */
package com.lib.commui.nova.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static access to the app's default SharedPreferences, the same file the screens open with
 * PreferenceManager.getDefaultSharedPreferences.
 */
public final class SPStaticUtils {

    private SPStaticUtils() {
    }

    /**
     * With no application set in Utils, the context passed here is null.
     */
    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(Utils.getContext());
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void put(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key gives "", not null.
     */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A missing key gives -1, which cannot be told apart from a stored -1.
     */
    public static int getInt(String key) {
        return getInt(key, -1);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    /**
     * As with getInt, -1 stands for both missing and stored -1.
     */
    public static long getLong(String key) {
        return getLong(key, -1L);
    }

    public static long getLong(String key, long defValue) {
        return sp().getLong(key, defValue);
    }

    /**
     * There is no one-argument form, so callers always pick the default.
     */
    public static float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Reading a key stored under another type throws ClassCastException, as SharedPreferences
     * does.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }
}
