/*
 * Resolves a color resource id to its color value through the app context.
 */
package com.lib.commui.nova.util;

import androidx.core.content.ContextCompat;

public final class ColorUtils {

    private ColorUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getContext(), colorRes);
    }
}
