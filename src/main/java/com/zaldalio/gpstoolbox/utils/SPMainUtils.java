package com.zaldalio.gpstoolbox.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Text values kept in the app's main preferences file.
 */
public class SPMainUtils {

    private static final String FILE_NAME = "sp_main";

    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key.
     */
    public static void saveString(Context context, String key, String value) {
        if (value == null) {
            getPreferences(context).edit().remove(key).apply();
        } else {
            getPreferences(context).edit().putString(key, value).apply();
        }
    }

    /**
     * The value of key, or "" when none is saved.
     */
    public static String getStringValue(Context context, String key) {
        return getStringValue(context, key, "");
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
