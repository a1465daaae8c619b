/*
 * Displays a short text message in a styled dialog bound to an Activity, which a touch outside it
 * does not close, with optional delayed closing. show sets the text and opens the dialog. cancle
 * closes it at once, and cancle(delay) posts message 0 to a main-looper Handler whose callback
 * calls cancle later. Unlike the progress dialogs, show does not remove a pending close, so a
 * delay set before a new show still fires.
 */
package com.lib.comm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lib.comm.R;

public class ToastDialog {

    Activity context;
    Handler handler;
    Dialog dialog = null;
    boolean mDismissed = true;
    TextView tvDesc;
    View view;

    public ToastDialog(Activity activity) {
        context = activity;
        handler = new Handler(context.getMainLooper(), new HandlerCallback());
        dialog = new Dialog(context, R.style.CustomDialog);

        view = LayoutInflater.from(context).inflate(R.layout.comm_dialog_toast, null);
        tvDesc = view.findViewById(R.id.tv_info);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissed = true;
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                mDismissed = true;
            }
        });
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void show(String info) {
        // Appending an empty string turns a null info into the text null.
        tvDesc.setText(info + "");
        if (!context.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            mDismissed = false;
        }
    }

    public synchronized void cancle() {
        try {
            if (dialog != null) {
                if (dialog.isShowing() && !mDismissed) {
                    try {
                        dialog.cancel();
                    } catch (IllegalArgumentException | NullPointerException e) {/*ignore*/}
                }
            }
        } catch (Exception ex) {/*ignore*/}
    }

    public synchronized void cancle(long delay) {
        // A zero or negative delay does nothing: it neither closes the dialog now nor clears a
        // close that is already scheduled.
        if (delay <= 0) {
            return;
        }
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delay);
    }

    class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                cancle();
            }
            return false;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes the dialog if the object is finalized while it is still up, then drops the
        // reference.
        cancle();
        dialog = null;
        super.finalize();
    }
}
