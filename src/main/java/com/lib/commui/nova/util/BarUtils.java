/*
 * Colors an activity's status bar. A null activity is ignored, but the Window overload expects a
 * window.
 */
package com.lib.commui.nova.util;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class BarUtils {

    private BarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity != null) {
            setStatusBarColor(activity.getWindow(), color);
        }
    }

    public static void setStatusBarColor(Window window, int color) {
        // The window has to draw the system bar background and must not be translucent, or the
        // color set below does not show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }
}
