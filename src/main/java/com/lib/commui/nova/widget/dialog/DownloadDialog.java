/*
 * Shows a centered progress dialog that starts a system DownloadManager download and reports the
 * outcome through a ResultListener. initView fills in a default save path, title and description,
 * starts the download, stores its id and posts the first poll. The main-thread handler queries
 * that id, rewrites the percentage text and re-posts itself every 200 ms until the status is
 * successful or failed. It then dismisses the dialog and calls back with (1, true) or (0, false).
 * Builder gathers the same arguments for the constructor.
 */
package com.lib.commui.nova.widget.dialog;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lib.comm.StorageMaster;
import com.lib.commui.R;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.download.DownloadManagerHelper;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.io.File;

public class DownloadDialog extends BaseDialogFragment {

    private String url, saveFilePath, downloadTitle, downloadDesc;
    private boolean isCancelable = true;
    /**
     * Set in initView before the first poll message, and read by every poll to filter the query.
     */
    private long downloadId;

    private TextView tvTip;

    private ResultListener<Boolean> resultListener;

    /**
     * With this constructor the url stays null, so initView reports failure at once and starts no
     * download.
     */
    public DownloadDialog() {
    }

    public DownloadDialog(boolean isCancelable, String url, String saveFilePath, String downloadTitle, String downloadDesc, ResultListener<Boolean> resultListener) {
        this.isCancelable = isCancelable;
        this.url = url;
        this.saveFilePath = saveFilePath;
        this.downloadTitle = downloadTitle;
        this.downloadDesc = downloadDesc;
        this.resultListener = resultListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_download;
    }

    @Override
    public int getDialogAnimation() {
        return R.style.basicLibCenterDialogAnimation;
    }

    @Override
    public int getDialogThemesStyleId() {
        return R.style.basicLibDialogMask;
    }

    @Override
    public boolean isDialogCancelable() {
        return isCancelable;
    }

    @Override
    public void initView(View rootView) {
        tvTip = rootView.findViewById(R.id.tv_tip);
        tvTip.setText("0.00");

        // An empty url reports (0, false) and returns before any download or poll starts; the
        // dialog itself is not dismissed here.
        if (TextUtils.isEmpty(url)) {
            if (resultListener != null) {
                resultListener.onCallback(0, false);
            }
            return;
        }

        if (TextUtils.isEmpty(saveFilePath)) {
            // The name keeps its leading slash, e.g. a url ending in /app.apk gives "/app.apk",
            // appended after the separator; a url with no slash gives index -1 and substring
            // throws.
            String name = url.substring(url.lastIndexOf("/"));
            saveFilePath = StorageMaster.getDownloadPath(getContext()) + File.separator + name;

            // Only a derived default path clears an older file of the same name; a caller-given
            // path is passed on as is.
            if (FileUtils.isFileExists(saveFilePath)) {
                FileUtils.delete(saveFilePath);
            }
        }

        if (TextUtils.isEmpty(downloadTitle)) {
            downloadTitle = StringUtils.getString(R.string.lib_download_title);
        }

        if (TextUtils.isEmpty(downloadDesc)) {
            downloadDesc = StringUtils.getString(R.string.lib_download_desc);
        }

        downloadId = DownloadManagerHelper.startDownload(url, saveFilePath, downloadTitle, downloadDesc);
        // handleMessage does not read the message, so any what value starts the poll loop.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed by the user or by the outcome: polling ends with the dialog.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    // Polls the download status and progress until it succeeds or fails, or the dialog closes
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            Cursor cursor = null;
            // Each poll builds a new query for the single stored id and closes its cursor in
            // finally.
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

            try {
                DownloadManager dm = (DownloadManager) Utils.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                cursor = dm.query(query);

                // A null cursor or no matching row skips the re-post, so polling stops without a
                // callback.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Only failed and successful end the loop; pending, running, paused or any
                        // other status re-posts the poll after 200 ms.
                        switch (status) {
                            case DownloadManager.STATUS_FAILED:
                                dismissAllowingStateLoss();
                                if (resultListener != null) {
                                    resultListener.onCallback(0, false);
                                }
                                break;
                            case DownloadManager.STATUS_SUCCESSFUL:
                                dismissAllowingStateLoss();
                                if (resultListener != null) {
                                    resultListener.onCallback(1, true);
                                }
                                break;
                            default:
                                handler.sendEmptyMessageDelayed(1, 200);
                                break;
                        }

                        // Progress is read after the switch, so the text is also updated on the
                        // final poll.
                        long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long loaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));

                        // Non-positive sizes leave the previous text. Example: 512 of 2048 bytes
                        // gives "25.00 %".
                        if (total > 0 && loaded > 0) {
                            float percent = ((float) loaded) / total * 100;
                            String progress = StringUtils.format("%.2f", percent) + " %";
                            tvTip.setText(progress);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    };

    /**
     * Defaults match the dialog's own: cancelable true and everything else null, so unset title,
     * description and save path fall back to defaults in initView, while an unset url fails.
     */
    public static class Builder {
        private boolean isCancelable = true;
        private String url, saveFilePath, downloadTitle, downloadDesc;

        private ResultListener<Boolean> resultListener;

        public Builder setCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder setDownloadUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSavePath(String saveFilePath) {
            this.saveFilePath = saveFilePath;
            return this;
        }

        public Builder setDownloadTitle(String title) {
            this.downloadTitle = title;
            return this;
        }

        public Builder setDownloadDesc(String desc) {
            this.downloadDesc = desc;
            return this;
        }

        public Builder setStatusListener(ResultListener<Boolean> resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        public DownloadDialog create() {
            return new DownloadDialog(isCancelable, url, saveFilePath, downloadTitle, downloadDesc, resultListener);
        }
    }
}
