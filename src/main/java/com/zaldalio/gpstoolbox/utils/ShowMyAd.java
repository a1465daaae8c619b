/*
 * Cross-promotes two other apps. Each method first tries to open the installed app by package
 * name; when that launch throws, it shows a dialog whose positive button opens the app's download
 * link in whatever viewer the system picks.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class ShowMyAd {

    public static void showPhone(final Context ctx) {
        // When the package is not installed, getLaunchIntentForPackage returns null and
        // startActivity throws, which routes control to the dialog.
        try {
            ctx.startActivity(ctx.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.leduo.signalup"));
        } catch (Exception e) {
            // The builder needs a Context that can show a window. Any failure while building or
            // showing the dialog is swallowed, and the method then does nothing visible.
            try {
                new AlertDialog.Builder(ctx).setTitle("手机信号增强器-免费软件").setMessage("一款手机信号自动优化工具，测试表明，通过开启信号增强器能够明显的改善通话效果，提高-1dBm至-10dBm的信号增强。建议立即下载使用(300KB)。").setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Uri uri = Uri.parse("http://apps.download-host.example/signal-booster.apk");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        ctx.startActivity(it);
                    }
                }).setNegativeButton("取消", null).show();
            } catch (Exception ex) {
            }
        }
    }

    public static void showWallPaper(final Context ctx) {
        try {
            // Uses the same launch-then-dialog fallback as showPhone, with a different package,
            // text and download link.
            ctx.startActivity(ctx.getApplicationContext().getPackageManager().getLaunchIntentForPackage("com.itoo.bizhi"));
        } catch (Exception e) {
            try {
                new AlertDialog.Builder(ctx).setTitle("HD高清壁纸-免费软件").setMessage("壁纸管家是一款全高清在线壁纸仓库，数量极大，已获得广泛的好评，建议立即下载使用。").setPositiveButton("立即下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Uri uri = Uri.parse("http://www.wallpaper-host.example/uploads/soft/wallpaper.apk");
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        ctx.startActivity(it);
                    }
                }).setNegativeButton("取消", null).show();
            } catch (Exception ex) {
            }
        }
    }

}
