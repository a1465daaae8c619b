/*
 * Shows a single line of text in a Dialog and closes it now or after a delay. show sets the text
 * and displays the dialog only if the activity is not finishing and the dialog is not showing. The
 * dismiss and cancel listeners set mDismissed, which cancle checks, while isShowing asks the
 * dialog itself. cancle(long) sends a message to a main-looper handler, whose callback calls
 * cancle().
 */
package com.lib.commui.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lib.commui.R;

public class ToastDialog {
    Activity context;

    Dialog dialog = null;
    boolean mDismissed = true;

    View view;
    TextView tvDesc;

    Handler handler;

    public ToastDialog(Activity activity) {
        this.context = activity;

        handler = new Handler(context.getMainLooper(),new HandlerCallback());

        this.dialog = new Dialog(context, R.style.CustomDialog);

        view = LayoutInflater.from(this.context).inflate(R.layout.comm_dialog_toast, null);

        tvDesc = view.findViewById(R.id.tv_info);

        this.dialog.setContentView(view);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDismissed = true;
            }
        });
        this.dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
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
        // The empty-string concatenation turns a null argument into the text "null" instead of
        // passing null to setText.
        tvDesc.setText("" + info);

        if (!context.isFinishing() && !dialog.isShowing()) {

            dialog.show();
            mDismissed = false;
        }
    }

    /**
     * The inner catch covers a window that is already detached; the outer catch swallows any other
     * exception, so this method never throws.
     */
    public synchronized void cancle() {
        try {
            if (dialog != null && dialog.isShowing() && !mDismissed) {
                try {
                    dialog.cancel();
                } catch (IllegalArgumentException | NullPointerException e) {
                }
            }
        } catch (Exception e) {
        }
    }

    public synchronized void cancle(long delay) {
        // A zero or negative delay is ignored rather than closing at once; use cancle() for that.
        if(delay <=0){
            return;
        }
        // Removing pending messages first means only the latest delay counts: a 3000 ms call
        // followed by a 500 ms call closes after 500 ms.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,delay);
    }

    @Override
    protected void finalize() throws Throwable {
        // Closes a dialog that is still showing when this object is collected.
        cancle();
        dialog = null;
        super.finalize();
    }

    class HandlerCallback implements Handler.Callback {

        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                cancle();
            }
            return false;
        }
    }
}
