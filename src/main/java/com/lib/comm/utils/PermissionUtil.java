/*
 * Tells whether the app holds the given permission right now by comparing the platform check with
 * PERMISSION_GRANTED; it never asks the user.
 */
package com.lib.comm.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {

    public static boolean checkPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
