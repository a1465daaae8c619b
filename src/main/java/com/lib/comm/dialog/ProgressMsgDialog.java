/*
 * Shows a status dialog for an Activity that moves between three states: in progress, success and
 * failure. Each of show, success and fail first drops any pending auto-close message and rewrites
 * the text. It then makes one of the progress bar, success icon or error icon visible and opens
 * the dialog if it is not already up. cancel(long) schedules a close through a main-looper
 * Handler, so success followed by cancel(1500) closes the dialog 1.5 seconds later unless another
 * state call comes first. mDismissed mirrors whether the dialog is open, and isShow reports it.
 */
package com.lib.comm.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.comm.R;

public class ProgressMsgDialog {

    Dialog dialog;
    boolean mDismissed = true;
    TextView description;
    ProgressBar progressBar;
    View success_icon, err_icon;
    Activity mContext;
    Handler handler;

    public ProgressMsgDialog(Activity context) {
        mContext = context;
        dialog = new Dialog(mContext, R.style.CustomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.comm_dialog_progress_msg, null);
        description = view.findViewById(R.id.tv_description);
        progressBar = view.findViewById(R.id.progressBar);
        err_icon = view.findViewById(R.id.err_icon);
        success_icon = view.findViewById(R.id.success_icon);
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
        // Runs on the activity's main looper, so the delayed close posted by cancel(long) calls
        // Dialog.cancel on the UI thread.
        handler = new Handler(context.getMainLooper(), new HandlerCallback());
    }

    public void show(String info) {
        // Removing message 0 here stops an earlier cancel(long) from closing the dialog just after
        // it went back to the progress state.
        handler.removeMessages(0);
        description.setText(info);
        success_icon.setVisibility(View.GONE);
        err_icon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);

        if (!mContext.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            mDismissed = false;
        }
    }

    public void success(String info) {
        handler.removeMessages(0);
        description.setText(info);
        progressBar.setVisibility(View.GONE);
        err_icon.setVisibility(View.GONE);
        success_icon.setVisibility(View.VISIBLE);

        if (!mContext.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            mDismissed = false;
        }
    }

    public void fail(String info) {
        handler.removeMessages(0);
        description.setText(info);
        progressBar.setVisibility(View.GONE);
        success_icon.setVisibility(View.GONE);
        err_icon.setVisibility(View.VISIBLE);
        if (!mContext.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            mDismissed = false;
        }
    }

    public boolean isShow() {
        // Reads the listener-maintained flag rather than Dialog.isShowing, so it turns false as
        // soon as a dismiss or cancel callback has fired.
        return !mDismissed;
    }

    @Deprecated
    public void cancle() {
        if (dialog != null) {
            if (dialog.isShowing() && !mDismissed) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException | NullPointerException ignored) {/*ignore*/}
            }
        }
    }


    public void cancel() {
        if (dialog != null) {
            if (dialog.isShowing() && !mDismissed) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException | NullPointerException ignored) {/*ignore*/}
            }
        }
    }

    /**
     * Replaces any earlier scheduled close, so only the latest delay, in milliseconds, counts.
     */
    public void cancel(long length) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, length);
    }

    class HandlerCallback implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                handler.removeMessages(0);
                cancel();
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    }
}
