package com.zaldalio.gpstoolbox.newest.update;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.VersionReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.ui.dialog.update.UpdateVersionDialog;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the server for a newer app version and shows the update dialog. A check in the
 * background (no listener) runs once until cancelInit and posts the UpdateVersionInfo on the
 * EventBus, where the open screen shows it; a check with a listener only reports whether there
 * is one. A forced update (not cancelable) comes back on every onResume.
 */
public class AppUpdateManager {
    private static final String TAG_DIALOG = "update_version_dialog";
    private static AppUpdateManager instance;

    private UpdateVersionInfo versionInfo;
    private boolean inited;

    public static synchronized AppUpdateManager getInstance() {
        if (instance == null) {
            instance = new AppUpdateManager();
        }
        return instance;
    }

    public void cancelInit() {
        inited = false;
    }

    public void loadVersionUpdate(final ResultListener<Boolean> listener) {
        if (inited && listener == null) {
            return;
        }
        inited = true;
        VersionReqBody reqBody = new VersionReqBody();
        reqBody.setUser_id(UserManager.getInstance(Utils.getApp()).getUserId());
        reqBody.setToken(UserManager.getInstance(Utils.getApp()).getUserToken());
        final int currentVersion = SystemUtils.getVersionCode(Utils.getApp());
        reqBody.setVersion(currentVersion);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getUpdateVersionInfo(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<UpdateVersionInfo>>() {
                    @Override
                    public void accept(BaseRespBody<UpdateVersionInfo> resp) throws Exception {
                        UpdateVersionInfo info = resp == null || resp.getCode() != 200 ? null : resp.getData();
                        boolean hasNew = info != null && info.getVersion() > currentVersion;
                        if (hasNew) {
                            versionInfo = info;
                        }
                        if (listener != null) {
                            listener.onCallback(0, hasNew);
                        } else if (hasNew) {
                            EventBus.getDefault().post(info);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        inited = false;
                        if (listener != null) {
                            listener.onCallback(-1, false);
                        }
                    }
                });
    }

    public void showUpdateDialog(FragmentActivity activity, UpdateVersionInfo info) {
        if (activity == null || activity.isFinishing() || info == null) {
            return;
        }
        versionInfo = info;
        showUpdateDialog(activity.getSupportFragmentManager());
    }

    /**
     * Shows the last version found, once per fragment manager.
     */
    public void showUpdateDialog(FragmentManager fragmentManager) {
        if (versionInfo == null || fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        if (fragmentManager.findFragmentByTag(TAG_DIALOG) != null) {
            return;
        }
        DialogFragment dialog = new UpdateVersionDialog.Builder().setVerInfo(versionInfo).create();
        dialog.show(fragmentManager, TAG_DIALOG);
    }

    /**
     * A forced update that was found is shown again whenever a screen comes back.
     */
    public void onResume(FragmentActivity activity) {
        if (versionInfo != null && !versionInfo.isIsCancelable()) {
            showUpdateDialog(activity, versionInfo);
        }
    }
}
