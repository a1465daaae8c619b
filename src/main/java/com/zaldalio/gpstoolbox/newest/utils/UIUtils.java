package com.zaldalio.gpstoolbox.newest.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;

import java.util.Random;

/**
 * Small view helpers of the app's screens.
 */
public class UIUtils {
    private static long lastClickTime;
    private static long lastIntervalTime;
    private static final Random RANDOM = new Random();

    /**
     * True when the previous click came less than 500 ms ago: the second tap of a double tap is
     * dropped by the callers.
     */
    public static boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean result = now - lastClickTime < 500;
        if (!result) {
            lastClickTime = now;
        }
        return result;
    }

    /**
     * True at most once every intervalMs: used to thin out progress updates.
     */
    public static boolean isIntervalTime(int intervalMs) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastIntervalTime >= intervalMs) {
            lastIntervalTime = now;
            return true;
        }
        return false;
    }

    public static float sp2px(Context context, float spValue) {
        return spValue * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * A colour as "#AARRGGBB", the form colours are stored in.
     */
    public static String colorAsAndroidString(int color) {
        return String.format("#%08X", color);
    }

    /**
     * True when the stored colour cannot be drawn: empty, not a colour, or fully transparent.
     * Callers then draw with their default colour.
     */
    public static boolean checkColorTransparent(String color) {
        if (TextUtils.isEmpty(color)) {
            return true;
        }
        try {
            return Color.alpha(Color.parseColor(color)) == 0;
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    /**
     * An opaque colour with random red, green and blue.
     */
    public static int getRandomColor() {
        return Color.rgb(RANDOM.nextInt(256), RANDOM.nextInt(256), RANDOM.nextInt(256));
    }

    public static int getScreenWidthPix(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Moves a top guideline below the status bar, for screens drawn under a transparent one.
     */
    public static void fixStatusBarGuideline(View guideline, Context context) {
        if (guideline instanceof Guideline) {
            ((Guideline) guideline).setGuidelineBegin(getStatusBarHeight(context));
        }
    }
}
