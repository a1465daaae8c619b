/*
 * Read-only access to the custom map settings (transform flag, id, maximum level, URL) kept in the
 * app's default SharedPreferences under fixed keys; nothing in this class writes them.
 */
package com.lib.map.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class MapPreferences {
    private static final String CUSTOM_MAP_TRANSFORM = "custom_map_transform";
    /**
     * The only key visible outside the class; the others stay private.
     */
    public static final String CUSTOM_MAP_ID = "custom_map_id";
    private static final String CUSTOM_MAP_URL = "custom_map_url";
    private static final String CUSTOM_MAX_LEVEL = "custom_max_level";

    public static boolean isCustomMapTransform(Context context, boolean def) {
        // Each getter returns def when the key is missing; a value stored under the key with
        // another type makes the getter throw ClassCastException.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CUSTOM_MAP_TRANSFORM, def);
    }

    public static long getCustomMapId(Context context, long def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(CUSTOM_MAP_ID, def);
    }

    public static int getCustomMapMaxLevel(Context context, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(CUSTOM_MAX_LEVEL, def);
    }

    public static String getCustomMapUrl(Context context, String def) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CUSTOM_MAP_URL, def);
    }
}
