/*
 * Shows an app-update prompt built from an UpdateVersionInfo, downloads the new APK through the
 * system DownloadManager, and then launches the package installer. Confirming either installs an
 * APK already at the computed save path or posts message 2 to the main-thread handler, which hides
 * the buttons, starts the download and begins polling with message 1. Each poll reads progress and
 * status for downloadId and re-posts itself every 200 ms until the download succeeds or fails.
 * Success schedules message 3, which calls installApp, and url, saveFilePath and downloadId are
 * the state shared between the click handlers and these messages.
 */
package com.zaldalio.gpstoolbox.nova.ui.dialog.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.lib.comm.StorageMaster;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.download.DownloadManagerHelper;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

import java.io.File;

public class UpdateVersionDialog extends BaseDialogFragment {
    private boolean isCancelable;
    private UpdateVersionInfo versionInfo;
    private String url;
    private String saveFilePath;

    private Button btnCancel;
    private Button btnConfirm;
    private TextView tvPro;
    private TextView tvTip;

    /**
     * Leaves every field unset, so initView dismisses a dialog built this way because versionInfo
     * is null.
     */
    public UpdateVersionDialog() {
    }

    /**
     * Copies cancelability and the URL from the info and derives one APK path per version, e.g.
     * version 12 gives the download directory plus "/12.apk", so a finished download can be reused
     * later.
     */
    protected UpdateVersionDialog(UpdateVersionInfo versionInfo) {
        this.versionInfo = versionInfo;
        this.isCancelable = versionInfo.isIsCancelable();
        this.url = versionInfo.getUrl();
        this.saveFilePath = StorageMaster.getDownloadPath(Utils.getApp()) + File.separator + versionInfo.getVersion() + ".apk";
    }


    /**
     * Hands the cancelability copied from versionInfo to the base dialog class.
     */
    @Override
    public boolean isDialogCancelable() {
        return isCancelable;
    }

    @Override
    public void initView(View view) {
        // A dialog made with the empty constructor has no info to show, so it closes before any
        // view lookup.
        if (versionInfo == null) {
            dismiss();
            return;
        }
        tvPro = view.findViewById(R.id.tv_progress);
        tvPro.setText("0.00");
        tvTip = view.findViewById(R.id.tv_tip);
        String content = versionInfo.getContent();
        // Without release notes the message falls back to the installed and new version names,
        // e.g. installed 1.2 and new 1.3 give "V1.2-->1.3".
        if (TextUtils.isEmpty(content)) {
            content = String.format("V%s-->%s", SystemUtils.getVersionName(Utils.getApp()), versionInfo.getVersion_name());
        }
        String cancelStr = null;
        // cancelStr stays null for a non-cancelable update, so below the cancel button is neither
        // shown nor given a listener.
        if (isCancelable) {
            cancelStr = StringUtils.getString(R.string.cancel);
        }
        // With no URL nothing can be downloaded, so the dialog closes with the download-failure
        // toast instead of offering an update.
        if (TextUtils.isEmpty(versionInfo.getUrl())) {
            dismiss();
            ToastUtils.showToast(R.string.download_fail);
            return;
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(StringUtils.getString(R.string.version_update));

        TextView tvMessage = view.findViewById(R.id.tv_message);
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(content);

        btnCancel = view.findViewById(R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancelStr)) {
            btnCancel.setVisibility(View.VISIBLE);
            btnCancel.setText(cancelStr);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }

        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setVisibility(View.VISIBLE);
        btnConfirm.setText(StringUtils.getString(R.string.update));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An APK already saved for this version is installed directly, and otherwise
                // message 2 starts the download.
                if (FileUtils.isFileExists(saveFilePath)) {
                    dismiss();
                    installApp(saveFilePath);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }


    /**
     * Set by message 2 from DownloadManagerHelper, then used by every message-1 poll to query
     * DownloadManager.
     */
    private long downloadId;

    /**
     * Bound to the main looper so progress and visibility changes touch views on the UI thread;
     * message 1 polls, message 2 starts the download, message 3 installs.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);//筛选下载任务，传入任务ID，可变参数
                Cursor cursor = null;
                try {
                    cursor = ((DownloadManager) Utils.getContext().getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
                    // If the query returns no row, no further poll is scheduled and progress stops
                    // updating.
                    if (cursor != null && cursor.moveToFirst()) {
                        long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                        long so_far = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                        // Both sizes must be positive before dividing, which skips the zero total
                        // reported before the size is known; e.g. 512 of 2048 bytes shows "25.00
                        // %".
                        if (total > 0 && so_far > 0) {
                            String formatRadio = StringUtils.format("%.2f", (so_far / (float) total) * 100F);
                            formatRadio += " %";
                            tvPro.setText(formatRadio);
                        }
                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        // Any status other than success or failure, such as pending, running or
                        // paused, falls to default and polls again after 200 ms.
                        switch (status) {
                            case DownloadManager.STATUS_SUCCESSFUL://下载完成
                                //延迟0.1秒去安装
                                handler.sendEmptyMessageDelayed(3, 100);
                                // The install message is queued before dismissing, and installApp
                                // reads only saveFilePath and Utils.getContext(), not the dialog's
                                // views.
                                dismiss();
                                break;
                            // A failed download ends polling with a toast and closes the dialog
                            // without retrying.
                            case DownloadManager.STATUS_FAILED://下载失败
                                ToastUtils.showToast(R.string.download_fail);
                                dismiss();
                                break;
                            default:
                                handler.sendEmptyMessageDelayed(1, 200);
                                break;
                        }
                    }

                } catch (Exception e) {
                    // An error while querying is only logged, and since no poll is re-posted,
                    // polling ends here.
                    e.printStackTrace();
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            } else if (msg.what == 2) {
                // Swaps the buttons for the progress and tip text, so the download cannot be
                // started twice from this dialog.
                btnConfirm.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                tvPro.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.VISIBLE);
                downloadId = DownloadManagerHelper.startDownload(url, saveFilePath, StringUtils.getString(R.string.app_name), StringUtils.getString(R.string.download_app_desc));
                handler.sendEmptyMessage(1);
            } else if (msg.what == 3) {
                installApp(saveFilePath);
            }
        }
    };


    /**
     * Builds an ACTION_VIEW intent for the APK with the package-archive MIME type, which opens the
     * system installer.
     */
    public void installApp(String saveFilePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        File apkFile = new File(saveFilePath);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= 24) {//判读版本是否在7.0以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加临时权限标记
                uri = FileProvider.getUriForFile(Utils.getContext(), Utils.getContext().getPackageName() + ".fileprovider", apkFile);
            } else {
                uri = Uri.fromFile(apkFile);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // NEW_TASK lets startActivity work when Utils.getContext() is not an Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.getContext().startActivity(intent);
    }

    @Override
    public int getDialogAnimation() {
        return R.style.basicLibCenterDialogAnimation;
    }

    @Override
    public int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_version;
    }


    /**
     * Holds the version info for the protected constructor, which reads from it at once, so
     * setVerInfo must be called before create.
     */
    public static class Builder {
        private UpdateVersionInfo versionInfo;

        public Builder setVerInfo(UpdateVersionInfo versionInfo) {
            this.versionInfo = versionInfo;
            return this;
        }


        public UpdateVersionDialog create() {
            return new UpdateVersionDialog(versionInfo);
        }

    }
}
