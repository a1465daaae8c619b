/*
 * Captures the activity's whole window through the decor view's drawing cache and returns a
 * separate bitmap, either scaled down to a requested width or copied at full size. The held
 * activity can be swapped with the setter between captures.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ThumbnailUtils;
import android.view.View;

public class ScreenShot {

    private static String t = "ScreenShot";
    private Activity mActivity = null;

    public ScreenShot(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns null when the activity is null or finishing, or when outwidth is not positive. A
     * display no wider than outwidth gives the capture at its own size.
     */
    public Bitmap getBitmap(int outwidth) {
        if (mActivity != null && !mActivity.isFinishing()) {
            // Locking on the activity keeps two captures of the same window from enabling and
            // destroying the shared drawing cache at the same time.
            synchronized (mActivity) {
                View v = mActivity.getWindow().getDecorView();
                v.setDrawingCacheEnabled(true);
                v.buildDrawingCache(true);
                Bitmap bmp = v.getDrawingCache();
                Rect fram = new Rect();
                v.getWindowVisibleDisplayFrame(fram);
                int stabar = fram.top;
                int width = mActivity.getWindowManager().getDefaultDisplay()
                        .getWidth();
                int height = mActivity.getWindowManager().getDefaultDisplay()
                        .getHeight();
                // Only a copy is returned; the drawing cache is destroyed below
                Bitmap retbmp = null;
                if (outwidth > 0) {
                    if (width > outwidth) {
                        // The height keeps the display's aspect ratio: a 1080x1920 display with
                        // outwidth 720 gives xiao 0.667 and outheight 1280. ThumbnailUtils then
                        // scales and centre-crops the capture to 720x1280.
                        float xiao = (float) outwidth / (float) width;
                        int outheight = (int) (height * xiao);
                        retbmp = ThumbnailUtils.extractThumbnail(bmp, outwidth,
                                outheight);
                    } else {
                        retbmp = bmp.copy(bmp.getConfig(), false);
                    }
                }
                // Cache cleanup runs on every path through the lock, including when outwidth is
                // not positive and retbmp stays null.
                v.setDrawingCacheEnabled(false);
                v.destroyDrawingCache();
                return retbmp;
            }
        }
        return null;
    }
}
