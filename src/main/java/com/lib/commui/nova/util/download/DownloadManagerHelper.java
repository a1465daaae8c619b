package com.lib.commui.nova.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.lib.commui.nova.util.Utils;

import java.io.File;

/**
 * Hands a download to the system DownloadManager, saved at savePath and shown with title and
 * description in the notification.
 */
public final class DownloadManagerHelper {

    private DownloadManagerHelper() {
    }

    /**
     * @return the DownloadManager id, to query the download's progress
     */
    public static long startDownload(String url, String savePath, String title, String desc) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(desc);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationUri(Uri.fromFile(new File(savePath)));
        DownloadManager dm = (DownloadManager) Utils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        return dm.enqueue(request);
    }
}
