/*
 * Wraps a styled Android Dialog that shows a fixed progress layout for an Activity. The
 * constructor builds the dialog once, and show and cancle then open and close it. The dismiss and
 * cancel listeners keep mDismissed in step, so cancle acts only while a dialog opened through show
 * is still up.
 */
package com.lib.comm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.lib.comm.R;

public class ProgressDialog {

    Dialog mDialog;
    /**
     * Starts true because nothing is on screen until show runs.
     */
    boolean mDismissed = true;
    Activity mContext;

    public ProgressDialog(Activity context) {
        mContext = context;
        mDialog = new Dialog(mContext, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dialog_progress, null);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);

        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissed = true;
            }
        });
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDismissed = true;
            }
        });
    }

    public void show() {
        // Does nothing while the activity is finishing, and a second show while the dialog is
        // visible is a no-op.
        if (!mContext.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
            mDismissed = false;
        }
    }

    public void cancle() {
        if (mDialog != null) {
            if (mDialog.isShowing() && !mDismissed) {
                try {
                    mDialog.cancel();
                } catch (IllegalArgumentException | NullPointerException ignored) {/*ignore*/}

            }
        }
    }
}
