/*
 * Converts pixel sizes to sp using the display's scaledDensity, which follows the user's font
 * scale.
 */
package com.lib.commui.nova.util;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int px2sp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the cast rounds to the nearest whole number. For example, 32 px at a
        // density of 3 gives 11.
        return (int) (px / scaledDensity + 0.5f);
    }
}
