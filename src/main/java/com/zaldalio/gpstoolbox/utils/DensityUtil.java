package com.zaldalio.gpstoolbox.utils;

import android.content.Context;

/**
 * dp and sp to pixels. The dp conversions are those of com.lib.comm.utils.DensityUtil.
 */
public class DensityUtil extends com.lib.comm.utils.DensityUtil {

    /**
     * sp to px with the context's font scale, rounded to the nearest pixel.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
