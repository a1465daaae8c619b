/*
 * Gives activity pages one loading dialog at a time, ButterKnife binding tied to onCreate and
 * onDestroy, a lazily built RxPermissions, an optional in-layout empty or error view and an
 * all-files access prompt. Subclasses supply getLayoutId and may override useBusinessDialog and
 * isLoadingViewCancelable.
 */
package com.zaldalio.gpstoolbox.nova.ui.common.compat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.lib.commui.nova.ui.XBaseActivity;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base for the older full-screen pages that are activities rather than CommonActivity pages.
 * onCreate sets getLayoutId as the content, binds the ButterKnife fields and then runs onInitView
 * before onInitData, so onInitData may fill the views that onInitView built. With
 * useBusinessDialog, mDialog shows the app's dialogs through this activity.
 */
public abstract class XPageCompatActivity extends XBaseActivity {
    /**
     * Null unless useBusinessDialog returns true; showCheckAllFilesPermission uses it without a
     * check, so pages that call it must enable it.
     */
    public DialogHelper mDialog;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private RxPermissions rxPermissions;

    protected abstract int getLayoutId();

    public void onInitView() {
    }

    public void onInitData() {
    }

    public boolean useBusinessDialog() {
        return false;
    }

    public boolean isLoadingViewCancelable() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which finds views in the content view.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        if (useBusinessDialog()) {
            mDialog = new DialogHelper(getSupportFragmentManager());
        }
        onInitView();
        onInitData();
    }

    @Override
    protected void onDestroy() {
        // Any open loading dialog is dismissed before the views are unbound.
        dismissLoadingView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void showLoadingView(String msg) {
        // Dismisses any earlier dialog first, so a second call replaces the first rather than
        // stacking two; this also happens when the early return below is taken.
        dismissLoadingView();
        // Showing a DialogFragment after state is saved throws, so the call is skipped then.
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog.Builder().setMessage(msg).setCancelable(isLoadingViewCancelable()).create();
        loadingDialog.show(getSupportFragmentManager(), TAG + "_loading");
    }

    public void dismissLoadingView() {
        if (loadingDialog != null) {
            // Allows state loss so that dismissing still works after onSaveInstanceState, as it
            // does in onDestroy.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    public RxPermissions getRxPermissions() {
        // Built on first use and reused afterwards.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    /**
     * Shows the layout's optional abnormal_layout (empty or error state) with the message.
     */
    public void showAbnormalView(String msg) {
        View layout = findViewById(R.id.abnormal_layout);
        // On layouts without abnormal_layout these calls do nothing; a layout that has it must
        // also contain tv_abnormal_desc.
        if (layout != null) {
            layout.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_abnormal_desc)).setText(msg);
        }
    }

    public void hideAbnormalView() {
        View layout = findViewById(R.id.abnormal_layout);
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * From API 30, asks (through mDialog) for all-files access while it is not granted.
     */
    public void showCheckAllFilesPermission() {
        // The SDK check comes first because isExternalStorageManager only exists from API 30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            mDialog.showOperationDialog(getString(R.string.hint_txt),
                    getString(R.string.high_system_read_file_msg), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            // A package: uri opens the settings page for this app only.
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    });
        }
    }
}
