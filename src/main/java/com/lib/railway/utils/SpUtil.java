/*
 * Stores and reads single typed values in named, app-private SharedPreferences files through
 * static helpers, so callers never hold a preferences object. Every method reopens the file by the
 * name passed in, so a value written under one file name is visible only to reads that pass the
 * same name. Writers and remove go through an editor committed with apply, which updates the
 * in-memory copy at once and writes to disk in the background. The getters that take a default
 * return it when the key is absent.
 */
package com.lib.railway.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class SpUtil {

    /**
     * Passing a null value to putString removes the key, so a later getStringValue returns its
     * default.
     */
    public static void saveString(final Context context, String file, final String key, final String value){
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveInt(final Context context, String file, String key, int n){
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putInt(key, n);
        editor.apply();
    }

    public static void saveLong(final Context context, String file, String key, long n){
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putLong(key, n);
        editor.apply();
    }
    
    public static void saveFloat(final Context context, String file, String key, float n){
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
		editor.putFloat(key, n);
        editor.apply();
    }

    public static void saveBoolean(final Context context, String file, String key, boolean bool){
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, bool);
        editor.apply();
    }

    /**
     * Reading a key that was stored with another type, for example one saved by saveInt, throws
     * ClassCastException rather than returning defValue.
     */
    public static String getStringValue(final Context context, String file, final String key, String defValue){
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    /**
     * Returns a two-entry map keyed by the literal names "key" and "value". A missing preference
     * gives value "" rather than null, e.g. an unset key "token" yields {key=token, value=}.
     */
    public static Map<String, String> getStringValues(final Context context, String file, final String key){
        Map<String, String> strMap = new HashMap<String, String>();
        String value = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");

        strMap.put("key", key);
        strMap.put("value", value);
        return strMap;
    }

    public static boolean getBooleanValue(final Context context, String file, final String key, boolean defValue){
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

    public static int getIntValue(final Context context, String file, final String key, int defValue){
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getInt(key, defValue);
    }
    public static float getFloatValue(final Context context,String file, final String key, float defValue){
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getFloat(key, defValue);
    }

    public static long getLongValue(final Context context, String file, final String key, long defValue){
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getLong(key, defValue);
    }


    /**
     * Removing a key that is not present leaves the file unchanged and raises no error.
     */
    public static void remove(final Context context, String file, final String key){
        SharedPreferences.Editor editor = context.getSharedPreferences(file,Context.MODE_PRIVATE).edit();
        editor.remove(key);
        editor.apply();
    }

}
