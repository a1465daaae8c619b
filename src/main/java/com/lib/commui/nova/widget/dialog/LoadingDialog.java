/*
 * Progress dialog with an optional message, filled in by a Builder that sets fields on one
 * instance. initView hides the text when there is no message, so only the spinner shows.
 * Cancelable unless the builder turns that off.
 */
package com.lib.commui.nova.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

/**
 * Spinner with a message, shown while work runs.
 */
public class LoadingDialog extends BaseDialogFragment {

    private String message;
    /**
     * Returned by isDialogCancelable; the default is true.
     */
    private boolean isCancelable = true;

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_loading_commui;
    }

    @Override
    public boolean isDialogCancelable() {
        return isCancelable;
    }

    @Override
    public void initView(View rootView) {
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        tvMessage.setText(message);
        // A null or empty message hides the text view.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final LoadingDialog dialog = new LoadingDialog();

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.isCancelable = cancelable;
            return this;
        }

        /**
         * The same instance is returned on every call.
         */
        public LoadingDialog create() {
            return dialog;
        }
    }
}
