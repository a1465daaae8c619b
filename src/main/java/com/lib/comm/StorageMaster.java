/*
 * Builds file paths under the app's external files directory, falling back to internal storage,
 * and reads or writes the splash config and error logs there. Each directory getter rebuilds its
 * path on every call and creates the directory if absent. The result of mkdirs is not checked and
 * exceptions are only printed, so a returned path may not exist. Reading and writing go through
 * FileUtils.
 */
package com.lib.comm;

import android.content.Context;
import android.util.Log;

import com.lib.comm.utils.DateUtils;
import com.lib.comm.utils.FileUtils;

import java.io.File;

public class StorageMaster {

    private static final String DIR_CRASH = "crash";
    private static final String DIR_DOWNLOAD = "Download";
    private static final String DIR_SPLASH = "splash";
    private static final String CONFIG_SPLASH = "splash.json";

    /**
     * getExternalFilesDir returns null when shared storage is unavailable; the resulting
     * NullPointerException switches to the internal files directory.
     */
    public static String getRootPath(Context context) {
        try {
            return context.getExternalFilesDir(null).getPath();
        } catch (NullPointerException e) {
            Log.e("xquad", String.format("getExternalFilesDir NullPointerException ## %s", e.getMessage()));
            return context.getFilesDir().getAbsolutePath();
        }
    }

    private static String getSplashPath(Context context) {
        String result = getRootPath(context) + File.separator + DIR_SPLASH;
        try {
            File file = new File(result);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns FileUtils' success flag for writing <root>/splash/splash.json.
     */
    public static boolean updateSplashConfig(Context context, String content) {
        String path = getSplashPath(context) + File.separator + CONFIG_SPLASH;
        return FileUtils.saveStringToFile(content, path);
    }

    public static String readSplashConfig(Context context) {
        String path = getSplashPath(context) + File.separator + CONFIG_SPLASH;
        return FileUtils.readStringFromFile(path, "utf-8");
    }

    /**
     * Writes into the splash directory under a name such as crashlog-<timestamp>.log and returns
     * that path whatever the write's outcome.
     */
    public static String saveErrorLog(Context context, String content) {
        String path = getSplashPath(context) + File.separator + "crashlog-" + DateUtils.getDateyyyyMMddHHmmss()
                + ".log";
        FileUtils.saveStringToFile(content, path);
        return path;
    }

    /**
     * Same create-if-missing pattern as getSplashPath, for the crash subdirectory.
     */
    public static String getCrashPath(Context context) {
        String result = getRootPath(context) + File.separator + DIR_CRASH;
        try {
            File file = new File(result);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDownloadPath(Context context) {
        String result = getRootPath(context) + File.separator + DIR_DOWNLOAD;
        try {
            File file = new File(result);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
