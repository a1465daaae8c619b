package com.lib.railway.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

/**
 * Loads survey photos from disk.
 */
public class ImageUtil {

    /**
     * Decodes the photo at path and turns it upright by its EXIF orientation. Returns null when
     * the file cannot be decoded.
     */
    public static Bitmap getOriginBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The absolute path of a site photo: imgName itself when that file exists, else the file of
     * that name in GPSToolBox/site on external storage; null when neither exists.
     */
    public static String getSiteImgPath(String imgName) {
        if (TextUtils.isEmpty(imgName)) {
            return null;
        }
        File file = new File(imgName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site", imgName);
        if (file.exists()) {
            return file.getAbsolutePath();
        }
        return null;
    }
}
