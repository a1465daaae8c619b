package com.zaldalio.gpstoolbox.newest.utils;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Device and account helpers: those of the power module plus reading a key file from the assets.
 */
public class AuthUtils extends com.lib.highvoltage.utils.AuthUtils {

    /**
     * The text of an asset file, or null when it cannot be read.
     */
    public static String loadFromAssets(String fileName, Resources resources) {
        try (InputStream in = resources.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
