package com.zaldalio.gpstoolbox.update;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.lib.commui.nova.util.download.DownloadManagerHelper;
import com.zaldalio.gpstoolbox.R;

import java.io.File;

/**
 * Hands the new release at the "url" extra to the system download manager, whose notification
 * opens the installer when the download is done, then stops.
 */
public class UpdateService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
            apk.delete();
            DownloadManagerHelper.startDownload(url, apk.getAbsolutePath(), getString(R.string.app_name),
                    getString(R.string.update_downloading));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
