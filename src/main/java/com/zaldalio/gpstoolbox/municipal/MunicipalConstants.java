/*
 * Maps a municipal marker style number to its drawable icon.
 */
package com.zaldalio.gpstoolbox.municipal;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.zaldalio.gpstoolbox.R;

public class MunicipalConstants {
    private static int[] markers = new int[]{
            R.drawable.ic_mic_yu,
            R.drawable.ic_mic_wu,
            R.drawable.ic_mic_shui,
            R.drawable.ic_mic_xiao,
            R.drawable.ic_mic_xin,
            R.drawable.ic_mic_ran,
            R.drawable.ic_mic_re,
            R.drawable.ic_mic_dian,
            R.drawable.ic_mic_zhong
    };

    /**
     * Styles 0 to 8 index the nine-entry table; 9 or more falls back to the first icon. For
     * example, style 3 gives the fourth drawable and style 12 the first. The drawable is loaded
     * with no theme.
     */
    public static Drawable getMarkerIcon(Context context, int style){
        int resourceId = style < markers.length ? markers[style] : markers[0];
        Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resourceId, null);
        return drawable;
    }
}
