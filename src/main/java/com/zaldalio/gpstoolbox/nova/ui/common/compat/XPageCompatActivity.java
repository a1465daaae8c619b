package com.zaldalio.gpstoolbox.nova.ui.common.compat;

import android.os.Bundle;

import androidx.annotation.Nullable;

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
    public DialogHelper mDialog;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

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
        dismissLoadingView();
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        loadingDialog = new LoadingDialog.Builder().setMessage(msg).setCancelable(isLoadingViewCancelable()).create();
        loadingDialog.show(getSupportFragmentManager(), TAG + "_loading");
    }

    public void dismissLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }
}
