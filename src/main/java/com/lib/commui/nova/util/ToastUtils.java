package com.lib.commui.nova.util;

import android.widget.Toast;

import com.lib.commui.R;

/**
 * Toasts from any thread; they are always shown on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(int resId) {
        show(StringUtils.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToastLong(int resId) {
        show(StringUtils.getString(resId), Toast.LENGTH_LONG);
    }

    public static void showToastLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * Shown when a taken photo is missing from its save path.
     */
    public static void showToastByImagePath() {
        showToastLong(R.string.lib_image_path_error);
    }

    private static void show(final String msg, final int duration) {
        if (msg == null) {
            return;
        }
        Utils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), msg, duration).show();
            }
        });
    }
}
