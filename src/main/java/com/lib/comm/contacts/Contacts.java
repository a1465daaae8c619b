/*
 * Central holder of storage paths and user preferences. Directory getters build paths under one
 * root and cache each in a static field. The root is cached too, so clearRootFilePath must be
 * called for a later getter to re-resolve it, and already cached subpaths keep their old root. A
 * subdirectory that cannot be created leaves its cache null, the getter returns null, and the next
 * call retries. Preference accessors pair save and get methods over SPUtil with fixed keys, while
 * the custom map settings read the default SharedPreferences directly and have no setters here.
 */
package com.lib.comm.contacts;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.lib.comm.utils.SPUtil;

import java.io.File;

public class Contacts {


    public static final String PROVIDER_AUTHORITY = "com.zaldalio.gpstoolbox.fileprovider";

    /**
     * True only when the state equals MEDIA_MOUNTED; a read-only mount (MEDIA_MOUNTED_READ_ONLY)
     * or a removed card gives false.
     */
    public static boolean isExitsSdcard() {
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public static final String ASSETS_TEAM_LOGO_DIR = "team";
    public static final String ASSETS_MEMBER_LOGO_DIR = "member";

    /**
     * Cached root for every directory getter; set lazily by getRootDirPath and reset only by
     * clearRootFilePath.
     */
    private static String ROOT_DIR_PATH;

    private static final String DIR_IMG = "img";
    /**
     * Each *_PATH field caches its getter's result; null or empty means not yet resolved or
     * creation failed.
     */
    private static String DIR_IMG_PATH;

    private static final String DIR_LOG = "log";
    private static String DIR_LOG_PATH;

    private static final String DIR_MAP = "map";
    private static String DIR_MAP_PATH;
    /**
     * Key read from the default SharedPreferences by getCustomMapId, not through SPUtil.
     */
    public static final String CUSTOM_MAP_ID = "custom_map_id";

    private static final String DIR_AD = "ad";
    private static String DIR_AD_PATH;


    private static final String DIR_TRACE = "trace";
    private static String DIR_TRACE_PATH;

    private static final String DIR_TRACE_DOWNLOAD = "download";
    private static String DIR_TRACE_DOWNLOAD_PATH;

    private static final String DIR_TRACE_UPLOAD = "upload";
    private static String DIR_TRACE_UPLOAD_PATH;

    /**
     * Keys for SPUtil-backed preferences; KEY_MAP_ENTER_LAT holds the map center latitude.
     */
    private final static String KEY_MAP_TILESOURCE = "map_tilesource";
    private final static String KEY_MAP_ENTER_LAT = "map_center_lat";
    private final static String KEY_MAP_CENTER_LON = "map_center_lon";
    private final static String KEY_MAP_ZOOMLEVEL = "map_zoom_level";

    private final static String KEY_LANG = "key_language";
    private final static String KEY_IS_FIRST_INSTALL = "key_first_install";
    private final static String KEY_IS_USE_INCH = "key_is_use_inch";
    private final static String KEY_IS_LOGINED = "key_is_login";
    private final static String KEY_IS_LOGIN_BY_EMAIL = "key_is_login_by_email";
    private final static String KEY_USER_ID = "key_user_id";
    private final static String KEY_USER_TOKEN = "key_user_token";
    private final static String KEY_USER_TEL = "key_user_tel";
    private final static String KEY_USER_EMAIL = "key_user_email";
    private final static String KEY_IS_COPY_OLD_SP = "key_is_copy_old_sp";
    private final static String KEY_IS_NEED_COPY_TILE = "key_is_need_copy_tile";

    /**
     * Resolves the root once per cache lifetime: later calls return the stored path without
     * consulting the context, even if external storage becomes available after the internal
     * fallback was chosen.
     */
    public static String getRootDirPath(Context context) {
        if (TextUtils.isEmpty(ROOT_DIR_PATH)) {
            try {
                ROOT_DIR_PATH = context.getExternalFilesDir(null).getPath();
            } catch (NullPointerException e) {
                Log.e("xquad", String.format("getExternalFilesDir NullPointerException ## %s", e.getMessage()));
                ROOT_DIR_PATH = context.getFilesDir().getAbsolutePath();
            }
        }
        return ROOT_DIR_PATH;
    }

    /**
     * Forces the next getRootDirPath call to resolve again; cached subdirectory paths are not
     * cleared and still point under the previous root.
     */
    public static void clearRootFilePath() {
        ROOT_DIR_PATH = null;
    }


    /**
     * Example: with root /r this returns /r/trace, creating it if needed; when mkdirs fails the
     * cache is reset and null is returned, so callers must handle null and the next call tries
     * again.
     */
    public static String getTraceDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_TRACE_PATH)) {
            DIR_TRACE_PATH = getRootDirPath(context) + File.separator + DIR_TRACE;
            File file = new File(DIR_TRACE_PATH);
            if (!file.exists()) {
                // mkdirs returns false both on failure and when the directory appeared after the
                // exists check, so either case gives null for this call.
                if (!file.mkdirs()) {
                    DIR_TRACE_PATH = null;
                }
            }
        }
        return DIR_TRACE_PATH;
    }

    /**
     * Builds <root>/trace/download with one mkdirs call that also creates the trace parent; it
     * neither sets nor consults DIR_TRACE_PATH.
     */
    public static String getTraceDownloadDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_TRACE_DOWNLOAD_PATH)) {
            DIR_TRACE_DOWNLOAD_PATH = getRootDirPath(context) + File.separator + DIR_TRACE
                    + File.separator + DIR_TRACE_DOWNLOAD;
            File file = new File(DIR_TRACE_DOWNLOAD_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_TRACE_DOWNLOAD_PATH = null;
                }
            }
        }
        return DIR_TRACE_DOWNLOAD_PATH;
    }


    /**
     * Same as the download getter, for <root>/trace/upload, with its own independent cache.
     */
    public static String getTraceUploadDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_TRACE_UPLOAD_PATH)) {
            DIR_TRACE_UPLOAD_PATH = getRootDirPath(context) + File.separator + DIR_TRACE
                    + File.separator + DIR_TRACE_UPLOAD;
            File file = new File(DIR_TRACE_UPLOAD_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_TRACE_UPLOAD_PATH = null;
                }
            }
        }
        return DIR_TRACE_UPLOAD_PATH;
    }

    /**
     * Same cache-then-create pattern for <root>/log; null on creation failure.
     */
    public static String getLogDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_LOG_PATH)) {
            DIR_LOG_PATH = getRootDirPath(context) + File.separator + DIR_LOG;
            File file = new File(DIR_LOG_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_LOG_PATH = null;
                }
            }
        }
        return DIR_LOG_PATH;
    }

    /**
     * Same pattern for <root>/img; null on creation failure.
     */
    public static String getImgDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_IMG_PATH)) {
            DIR_IMG_PATH = getRootDirPath(context) + File.separator + DIR_IMG;
            File file = new File(DIR_IMG_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_IMG_PATH = null;
                }
            }
        }
        return DIR_IMG_PATH;
    }


    /**
     * Same pattern for <root>/map; null on creation failure.
     */
    public static String getMapDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_MAP_PATH)) {
            DIR_MAP_PATH = getRootDirPath(context) + File.separator + DIR_MAP;
            File file = new File(DIR_MAP_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_MAP_PATH = null;
                }
            }
        }
        return DIR_MAP_PATH;
    }

    /**
     * Same pattern for <root>/ad; null on creation failure.
     */
    public static String getAdDirPath(Context context) {
        if (TextUtils.isEmpty(DIR_AD_PATH)) {
            DIR_AD_PATH = getRootDirPath(context) + File.separator + DIR_AD;
            File file = new File(DIR_AD_PATH);
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    DIR_AD_PATH = null;
                }
            }
        }
        return DIR_AD_PATH;
    }

    /**
     * Propagates a null ad directory instead of building a path like "null/splash.json"; otherwise
     * returns <root>/ad/splash.json without creating the file.
     */
    public static String getAdConfigPath(Context context) {
        String dir = getAdDirPath(context);
        if (dir == null) {
            return null;
        }
        return dir + File.separator + "splash.json";
    }


    /**
     * Tile source name persisted through SPUtil under KEY_MAP_TILESOURCE; the getter forwards the
     * caller's fallback to SPUtil.
     */
    public static void saveMapViewTileSource(Context context, String tilesource) {
        SPUtil.saveString(context, KEY_MAP_TILESOURCE, tilesource);
    }

    public static String getMapViewTileSource(Context context, String defaultTileSource) {
        return SPUtil.getStringValue(context, KEY_MAP_TILESOURCE, defaultTileSource);
    }


    /**
     * Latitude and longitude go through two separate SPUtil calls under two keys and are read back
     * by two getters.
     */
    public static void saveMapViewCenter(Context context, float lat, float lon) {
        SPUtil.saveFloat(context, KEY_MAP_ENTER_LAT, lat);
        SPUtil.saveFloat(context, KEY_MAP_CENTER_LON, lon);
    }

    public static float getMapViewCenterLat(Context context, float defaultLat) {
        return SPUtil.getFloatValue(context, KEY_MAP_ENTER_LAT, defaultLat);
    }

    public static float getMapViewCenterLon(Context context, float defaultLon) {
        return SPUtil.getFloatValue(context, KEY_MAP_CENTER_LON, defaultLon);
    }

    /**
     * Zoom is stored as a float, so fractional levels survive a save and load.
     */
    public static void saveMapViewZoomLevel(Context context, float zoomlevel) {
        SPUtil.saveFloat(context, KEY_MAP_ZOOMLEVEL, zoomlevel);
    }

    public static float getMapViewZoomLevel(Context context, float defaultZoomLevel) {
        return SPUtil.getFloatValue(context, KEY_MAP_ZOOMLEVEL, defaultZoomLevel);
    }


    /**
     * The locale string is stored as given; nothing here validates or normalizes it.
     */
    public static void saveLanguage(Context context, String locale) {
        SPUtil.saveString(context, KEY_LANG, locale);
    }

    public static String getLanguage(Context context, String defaultLocale) {
        return SPUtil.getStringValue(context, KEY_LANG, defaultLocale);
    }


    /**
     * The boolean flags below each pair a save with an is-getter whose second argument is the
     * fallback passed to SPUtil.
     */
    public static void saveFirstInstall(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_FIRST_INSTALL, value);
    }

    public static boolean isFirstInstall(Context context, boolean defaultValue) {
        return SPUtil.getBooleanValue(context, KEY_IS_FIRST_INSTALL, defaultValue);
    }

    public static void saveUseInch(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_USE_INCH, value);
    }

    public static boolean isUseInch(Context context, boolean defaultValue) {
        return SPUtil.getBooleanValue(context, KEY_IS_USE_INCH, defaultValue);
    }


    public static void saveLogined(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_LOGINED, value);
    }

    public static boolean isLogined(Context context, boolean defaultValue) {
        return SPUtil.getBooleanValue(context, KEY_IS_LOGINED, defaultValue);
    }


    public static void saveLoginByEmail(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_LOGIN_BY_EMAIL, value);
    }

    public static boolean isLoginByEmail(Context context, boolean defaultValue) {
        return SPUtil.getBooleanValue(context, KEY_IS_LOGIN_BY_EMAIL, defaultValue);
    }


    /**
     * String user fields follow the same pattern; each getter's second argument is forwarded to
     * SPUtil as the fallback.
     */
    public static void saveUserId(Context context, String value) {
        SPUtil.saveString(context, KEY_USER_ID, value);
    }

    public static String getUserId(Context context, String defaultValue) {
        return SPUtil.getStringValue(context, KEY_USER_ID, defaultValue);
    }

    public static void saveUserToken(Context context, String value) {
        SPUtil.saveString(context, KEY_USER_TOKEN, value);
    }

    public static String getUserToken(Context context, String defaultValue) {
        return SPUtil.getStringValue(context, KEY_USER_TOKEN, defaultValue);
    }

    public static void saveUserTel(Context context, String tel) {
        SPUtil.saveString(context, KEY_USER_TEL, tel);
    }

    public static String getUserTel(Context context, String defaultTel) {
        return SPUtil.getStringValue(context, KEY_USER_TEL, defaultTel);
    }

    public static void saveUserEmail(Context context, String email) {
        SPUtil.saveString(context, KEY_USER_EMAIL, email);
    }

    public static String getUserEmail(Context context, String defaultEmail) {
        return SPUtil.getStringValue(context, KEY_USER_EMAIL, defaultEmail);
    }

    public static void saveCopyOldSp(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_COPY_OLD_SP, value);
    }

    public static boolean isCopyOldSp(Context context, boolean defaultValue) {
        return SPUtil.getBooleanValue(context, KEY_IS_COPY_OLD_SP, defaultValue);
    }

    public static void saveNeedCopyTile(Context context, boolean value) {
        SPUtil.saveBoolean(context, KEY_IS_NEED_COPY_TILE, value);
    }

    public static boolean isNeedCopyTile(Context context, boolean defaultVale) {
        return SPUtil.getBooleanValue(context, KEY_IS_NEED_COPY_TILE, defaultVale);
    }


    /**
     * Reads the default SharedPreferences rather than SPUtil; the key constant is declared at the
     * end of the class, which Java allows for static finals used inside methods.
     */
    public static boolean isCustomMapTransform(Context context, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CUSTOM_MAP_TRANSFORM, defaultValue);
    }

    /**
     * Read as a long; getLong throws ClassCastException if the value stored under this key has
     * another type, such as an int or a string.
     */
    public static long getCustomMapId(Context context, long defaultMapId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(CUSTOM_MAP_ID, defaultMapId);
    }

    private static final String CUSTOM_MAX_LEVEL = "custom_max_level";

    /**
     * An int read from the default preferences; the same type rule applies.
     */
    public static int getCustomMapMaxLevel(Context context, int defaultMaxLevel) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(CUSTOM_MAX_LEVEL, defaultMaxLevel);
    }

    private static final String CUSTOM_MAP_URL = "custom_map_url";

    /**
     * Returns defaultUrl when the key is absent.
     */
    public static String getCustomMapUrl(Context context, String defaultUrl) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString(CUSTOM_MAP_URL, defaultUrl);
    }

    private static final String CUSTOM_MAP_TRANSFORM = "custom_map_transform";

}
