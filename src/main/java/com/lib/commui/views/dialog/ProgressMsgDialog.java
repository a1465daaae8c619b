/*
 * Wraps one Dialog that shows a message with one of three indicators: a spinner, a success icon or
 * an error icon. show, success and fail each set the text and toggle the three views, then display
 * the dialog only if the activity is not finishing and it is not already showing; calling them in
 * turn on an open dialog therefore switches its state in place. mDismissed tracks visibility: it
 * is cleared when the dialog is shown and set by the dismiss and cancel listeners, and isShow
 * reads it. cancel(long) posts a message to a main-looper handler whose callback calls cancel().
 */
package com.lib.commui.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lib.commui.R;

public class ProgressMsgDialog {

    /**
     * Starts true because nothing has been shown yet, so isShow reports false before the first
     * show, success or fail.
     */
    boolean mDismissed = true;
    Activity mContext;


    Dialog dialog;

    TextView description;
    ProgressBar progressBar;
    View success_icon, err_icon;
    Handler handler;

    public ProgressMsgDialog(final Activity context) {
        this.mContext = context;
        dialog = new Dialog(context, R.style.CustomDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.comm_dialog_progress_msg, null);
        description = v.findViewById(R.id.tv_description);
        progressBar = v.findViewById(R.id.progressBar);
        err_icon = v.findViewById(R.id.err_icon);
        success_icon = v.findViewById(R.id.success_icon);
        dialog.setContentView(v);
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
        // Bound to the activity's main looper, so the delayed cancel runs on the UI thread
        // whichever thread called cancel(long).
        handler = new Handler(context.getMainLooper(), new HandlerCallback());
    }

    public void show(String info) {
        description.setText(info);

        success_icon.setVisibility(View.GONE);
        err_icon.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // A finishing activity cannot host a new window, so the view changes above still apply but
        // the dialog is not shown and mDismissed stays as it was.
        if (!mContext.isFinishing() && !dialog.isShowing()) {
            dialog.show();
            mDismissed = false;
        }
    }

    public void success(String info) {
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
        return !mDismissed;
    }

    @Deprecated
    public void cancle() {
        // Cancels only when the dialog is on screen and not already marked dismissed; exceptions
        // from a window that is already gone are swallowed.
        if (dialog != null && dialog.isShowing() && !mDismissed) {
            try {
                dialog.cancel();
            } catch (IllegalArgumentException | NullPointerException e) {
            }
        }
    }

    public void cancel() {
        if (dialog != null && dialog.isShowing() && !mDismissed) {
            try {
                dialog.cancel();
            } catch (IllegalArgumentException | NullPointerException e) {
            }
        }
    }

    /**
     * Pending messages are not removed here, so several calls queue several messages; the first to
     * fire cancels, and the callback then clears the rest.
     */
    public void cancel(long dealy){
        handler.sendEmptyMessageDelayed(0,dealy);
    }

    class HandlerCallback implements Handler.Callback {

        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Drops the other queued cancel messages so a later show is not closed by a stale
                // delay.
                handler.removeMessages(0);
                cancel();
            }
            return false;
        }
    }
}
