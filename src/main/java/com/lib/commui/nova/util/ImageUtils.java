/*
 * Picks images from the gallery and converts or saves bitmaps. startPhotoAlbum launches the pick
 * with REQUEST_CODE_PHOTO_ALBUM, and the caller must pass the activity result into
 * onActivityResultByGetPhotoPath, which turns the returned Uri into a readable file path. The
 * bitmap helpers reuse a drawable's bitmap or draw it into a new one, encode a bitmap to PNG
 * bytes, or compress it into a file.
 */
package com.lib.commui.nova.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ImageUtils {

    /**
     * Request code of the album pick; onActivityResultByGetPhotoPath answers only to it.
     */
    public static final int REQUEST_CODE_PHOTO_ALBUM = 3333;

    private ImageUtils() {
    }

    public static void startPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_PHOTO_ALBUM);
    }

    /**
     * The file path of the picked image, or null when nothing was picked. A picked image that has
     * no file path is copied into the app's cache folder first.
     */
    public static String onActivityResultByGetPhotoPath(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_PHOTO_ALBUM || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        // A file Uri already holds the path; only other Uris need the lookups below.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // First tries the MediaStore DATA column. A path that is null or cannot be read falls
        // through to copying the content.
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException e) {
            XLog.w("ImageUtils", "query " + e.getMessage());
        }
        // The current time in the name gives each pick its own file in the cache folder.
        File out = new File(context.getCacheDir(), "album_" + System.currentTimeMillis() + ".jpg");
        try (InputStream is = context.getContentResolver().openInputStream(uri)) {
            return FileIOUtils.writeFileFromIS(out.getPath(), is) ? out.getPath() : null;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The drawable's own bitmap is returned without a copy, so it is shared with the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, as a ColorDrawable does. The floor of 1
        // keeps createBitmap from throwing for such sizes.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static boolean save(Bitmap bitmap, String filePath, Bitmap.CompressFormat format) {
        if (bitmap == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            // Returns what compress reports. Quality 100 only matters for a lossy format such as
            // JPEG.
            return bitmap.compress(format, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
