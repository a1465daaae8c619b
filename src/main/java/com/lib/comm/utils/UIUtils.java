package com.lib.comm.utils;

import android.content.Context;

public class UIUtils {

    /**
     * sp to px with the context's scaled density, so the user's font size setting counts.
     */
    public static float sp2px(Context context, float spValue) {
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
