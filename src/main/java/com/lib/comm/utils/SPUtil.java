/*
 * Stores and reads typed values under string keys in one private SharedPreferences file, and reads
 * string entries from the app's manifest meta-data. Every save and get method opens the same file
 * by name, so all types share one key space, and reading a key with a getter for a different type
 * than it was saved with throws ClassCastException. Most writes use apply(), which updates the
 * in-memory values at once so later reads in this process see them, while the disk write happens
 * in the background.
 */
package com.lib.comm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class SPUtil {
    /**
     * All methods read and write this one file, so renaming it leaves values saved under the old
     * name unreadable.
     */
    private static final String PREFERENCE_FILE_NAME = "gotele_sp";


    public static void saveString(final Context context, final String key, final String value) {
        final Context mContext = context;
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, value);
        // commit() writes to disk synchronously and blocks the caller until it finishes, unlike
        // the apply() used by the other save methods; its success flag is ignored.
        edit.commit();
    }

    /**
     * Returns null when either argument is null, when the package lookup fails, when there is no
     * meta-data bundle, or when the key is absent. Bundle.getString also yields null when the
     * stored value is not a String, such as a manifest value that parses as a number.
     */
    public static String getMetaValue(Context context, String metaKey) {
        Bundle metaData = null;
        String apiKey = null;
        if (context == null || metaKey == null) {
            return null;
        }
        try {
            // Without the GET_META_DATA flag the returned ApplicationInfo has no metaData bundle.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (null != ai) {
                metaData = ai.metaData;
            }
            if (null != metaData) {
                apiKey = metaData.getString(metaKey);
            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return apiKey;
    }




    public static void saveInt(final Context context, String key, int newInt) {
        SharedPreferences sPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor preferencesEditor = sPreferences.edit();
        preferencesEditor.putInt(key, newInt);
        preferencesEditor.apply();
    }

    public static void saveLong(final Context context, String key, long newLong) {
        SharedPreferences sPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor preferencesEditor = sPreferences.edit();
        preferencesEditor.putLong(key, newLong);
        preferencesEditor.apply();
    }

    public static void saveFloat(final Context context, String key, float newFloat) {
        SharedPreferences sPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor preferencesEditor = sPreferences.edit();
        preferencesEditor.putFloat(key, newFloat);
        preferencesEditor.apply();
    }

    public static void saveBoolean(final Context context, String key, boolean newBoolean) {
        SharedPreferences sPreferences = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor preferencesEditor = sPreferences.edit();
        preferencesEditor.putBoolean(key, newBoolean);
        preferencesEditor.apply();
    }

    /**
     * Returns null when the key has never been saved.
     */
    public static String getStringValue(final Context context, final String key) {
        final String defaultValue = null;
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static String getStringValue(final Context context, final String key,
                                        String defaultValue) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Wraps a single entry in a two-entry map with the fixed keys "key" and "value". For example,
     * with "token" saved as "abc" it returns {key=token, value=abc}, and with "token" absent it
     * returns {key=token, value=""}.
     */
    public static Map<String, String> getStringValues(final Context context, final String key) {
        Map<String, String> map = new HashMap<>();
        String value = context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getString(key, "");
        map.put("key", key);
        map.put("value", value == null ? "" : value);
        return map;
    }

    public static boolean getBooleanValue(final Context context, final String key) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static boolean getBooleanValue(final Context context, final String key, boolean defValue) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    /**
     * The -1 default cannot be told apart from a stored -1; callers that need to tell them apart
     * should use the overload that takes a default.
     */
    public static int getIntValue(final Context context, final String key) {
        int i = context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getInt(key, -1);

        return i;

    }

    public static int getIntValue(final Context context, final String key,
                                  int defValue) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getInt(key, defValue);
    }


    /**
     * An absent key reads as 0f, the same as a stored zero.
     */
    public static float getFloatValue(final Context context, final String key) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getFloat(key, 0f);
    }

    public static float getFloatValue(final Context context, final String key,
                                      float defValue) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getFloat(key, defValue);
    }

    /**
     * As with getIntValue, an absent key reads as -1.
     */
    public static long getLongValue(final Context context, final String key) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getLong(key, -1);

    }

    public static long getLongValue(final Context context, final String key,
                                    long defValue) {
        return context.getSharedPreferences(PREFERENCE_FILE_NAME,
                Context.MODE_PRIVATE).getLong(key, defValue);
    }


    /**
     * Only String, Integer, Boolean, Float and Long values are written. A null or any other type,
     * such as a Double like 1.5, matches no branch, so apply() commits an empty edit and the key
     * keeps its old value.
     */
    public static void saveOBj(final Context context, final String key, final Object value) {
        SharedPreferences sp = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor edit = sp.edit();
        if (value instanceof String) {
            edit.putString(key, value.toString());
        } else if (value instanceof Integer) {
            edit.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            edit.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            edit.putLong(key, (Long) value);
        }
        edit.apply();
    }

    /**
     * Removing a key that is not present leaves the file unchanged.
     */
    public static void remove(final Context context, final String key) {
        final SharedPreferences sp = context.getSharedPreferences(
                PREFERENCE_FILE_NAME, 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove(key);
        edit.apply();
    }
}
