package com.lib.highvoltage.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers for the photos taken on the survey forms.
 */
public class ImageUtil {

    /**
     * Decodes the photo at path at full size, or returns null when the file is missing or not an
     * image.
     */
    public static Bitmap getOriginBitmap(String path) {
        if (path == null) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
