package com.zaldalio.gpstoolbox.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.R;

import java.lang.reflect.Method;

/**
 * Runtime permission checks and the way to the app's system settings when one is refused.
 */
public class PermissionUtils {

    /**
     * AppOps code of Xiaomi's "show on lock screen" permission.
     */
    private static final int OP_XIAOMI_SHOW_WHEN_LOCKED = 10020;

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells why a permission is needed and offers to open the app's page in the system settings.
     */
    public static void openSettingActivity(final Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.permission_go_setting, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                })
                .show();
    }

    /**
     * Whether MIUI lets the app show its window over the lock screen. Other systems, and a MIUI
     * that cannot be asked, count as allowed.
     */
    public static boolean canShowLockViewByXiaoMi(Context context) {
        try {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Method method = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            Object result = method.invoke(ops, OP_XIAOMI_SHOW_WHEN_LOCKED, Binder.getCallingUid(), context.getPackageName());
            return result instanceof Integer && (Integer) result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Whether the vivo permission manager lets the app show over the lock screen. A system
     * without that manager counts as allowed.
     */
    public static boolean canShowLockViewByVivo(Context context) {
        Uri uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action");
        try (Cursor cursor = context.getContentResolver().query(uri, null, "pkgname = ?",
                new String[]{context.getPackageName()}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("currentstate");
                return index < 0 || cursor.getInt(index) == 0;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }
}
