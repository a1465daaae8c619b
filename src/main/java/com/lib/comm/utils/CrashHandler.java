/*
 * Installs a process-wide handler for uncaught exceptions that writes a crash report to a file
 * before passing the exception on. init remembers the previous default handler and installs the
 * singleton in its place. On a crash, the handler gathers the time plus the static fields of
 * BuildConfig, Build.VERSION and Build through reflection. It writes them with the stack trace to
 * a timestamped file under crashDir, waits two seconds, then calls the previous handler or kills
 * the process.
 */
package com.lib.comm.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lib.comm.BuildConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    /**
     * Created eagerly when the class loads, so getInstance always returns this one object.
     */
    private static CrashHandler sCrashHandler = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    /**
     * Default report directory; init(ctx, dir) replaces it only when dir is non-null.
     */
    private String crashDir = "/sdcard";

    /**
     * Keeps insertion order, so the report lists the time first, then the BuildConfig,
     * Build.VERSION and Build fields. A field name seen again overwrites the earlier value but
     * keeps its first position.
     */
    private Map<String, String> mInfo = new LinkedHashMap<>();

    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return sCrashHandler;
    }

    public void init(Context ctx) {
        init(ctx, null);
    }

    public void init(Context ctx, File crash_dir) {
        if (null != crash_dir) {
            crashDir = crash_dir.getAbsolutePath();
        }
        mContext = ctx.getApplicationContext();
        // Saved before this object is installed so that uncaughtException can pass the crash on
        // afterwards.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        handleException(ex);
        try {
            // Two-second pause after the report is written, before the previous handler runs or
            // the process is killed.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    private void handleException(Throwable ex) {
        //收集错误信息
        collectInfo();
        //保存错误信息到文件
        saveInfo(ex);
    }

    private void collectClassInfo(Class cls) {
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                // get(null) reads static fields, and String.valueOf turns a null value into the
                // text null.
                mInfo.put(field.getName(), String.valueOf(field.get(null)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void collectInfo() {
        mInfo.put("时间", DateUtils.getDateEN());

        collectClassInfo(BuildConfig.class);

        collectClassInfo(Build.VERSION.class);

        collectClassInfo(Build.class);
    }

    private void saveInfo(Throwable ex) {
        // Without mounted external storage nothing is written, but the crash still goes on to the
        // previous handler.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e(TAG, "SD card is unmounted, so we can not save crash info!");
            return;
        }
        StringBuilder sb = new StringBuilder();
        Set<Map.Entry<String, String>> entries = mInfo.entrySet();
        for (Map.Entry<String,  String> entry : entries) {
            sb.append(entry.getKey() + " = " + entry.getValue() + "\n");
        }

        File dir = new File(crashDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String time = format.format(new Date(currentTimeMillis));
        // The file name is crash-, the local time as yyyy-MM-dd-HH-mm-ss, a dash, the epoch
        // milliseconds and .log.
        String fileName = dir + File.separator + "crash-" + time + "-" + currentTimeMillis + ".log";
        File file = new File(fileName);
        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            pw.print(sb.toString());
            pw.println();
            ex.printStackTrace(pw);
            pw.close();
            Log.wtf("devtag", ex);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
