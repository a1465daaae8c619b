/*
 * Shows a centered dialog with an optional message and an optional confirm button, each made
 * visible only when it has text. Callers set it up through the nested Builder, whose create passes
 * every setting to the protected constructor. The dialog fragment base then reads the overridden
 * getters for layout, gravity, animation and cancelability, and calls initView with the inflated
 * root, which applies the stored settings to the views.
 */
package com.zaldalio.gpstoolbox.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

/**
 * 描述：接收对话框，文字+按钮
 */
public class ReceiveDialog extends BaseDialogFragment {

    private View.OnClickListener okListener;
    private String message;
    private String okStr;
    private int okTextColor;
    private int okBtnBgRes;
    private boolean isCancelable;

    // 消息字体的Gravity，未设置时不修改
    private static final int INVALID_VALUE = -1;
    /**
     * Holds a Gravity flag for the message; INVALID_VALUE (-1) means initView leaves the layout's
     * own gravity untouched.
     */
    private int messageTextGravity = INVALID_VALUE;

    public ReceiveDialog() {
        // Rebuilt by the system, the dialog has lost its message and button, so it stays closable.
        isCancelable = true;
    }

    /**
     * Used by Builder.create; okTextColor is a color resource id and okBtnBgRes a drawable
     * resource id, both resolved in initView rather than applied as raw values.
     */
    protected ReceiveDialog(String message, int messageTextGravity, String okStr,
                            int okTextColor, int okBtnBgRes, View.OnClickListener okListener, boolean isCancelable) {
        this.isCancelable = isCancelable;
        this.message = message;
        this.messageTextGravity = messageTextGravity;
        this.okStr = okStr;
        this.okTextColor = okTextColor;
        this.okBtnBgRes = okBtnBgRes;
        this.okListener = okListener;
    }

    @Override
    public boolean isDialogCancelable() {
        // Reported to the base dialog; true by default from both the no-argument constructor and
        // the Builder.
        return isCancelable;
    }

    public static class Builder {
        private View.OnClickListener okListener;
        private String message;
        private String okStr;
        private int okTextColor;
        private int okBtnBgRes;
        /**
         * Starts as INVALID_VALUE so a builder that never sets gravity keeps the layout's
         * alignment.
         */
        private int messageTextGravity = INVALID_VALUE;

        private boolean isCancelable = true;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageTextGravity(int messageTextGravity) {
            this.messageTextGravity = messageTextGravity;
            return this;
        }

        public Builder setConfirmText(String okStr) {
            this.okStr = okStr;
            return this;
        }

        public Builder setConfirmTextColor(int okTextColor) {
            this.okTextColor = okTextColor;
            return this;
        }

        public Builder setConfirmBtnBgRes(int okBtnBgRes) {
            this.okBtnBgRes = okBtnBgRes;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener okListener) {
            this.okListener = okListener;
            return this;
        }

        public Builder setIsCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public ReceiveDialog create() {
            return new ReceiveDialog(message, messageTextGravity, okStr, okTextColor, okBtnBgRes, okListener, isCancelable);
        }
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
        return R.layout.dialog_receive_activation;
    }

    @Override
    public void initView(View rootView) {
        // The message view is made visible only when there is text; a null or empty message leaves
        // it as the layout defines it.
        if (!TextUtils.isEmpty(message)) {
            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
            if (messageTextGravity != INVALID_VALUE) {
                tvMessage.setGravity(messageTextGravity);
            }
        }

        // With no confirm text the button keeps its layout state, and none of the color,
        // background or listener settings are applied.
        if (!TextUtils.isEmpty(okStr)) {
            Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
            btnConfirm.setVisibility(View.VISIBLE);
            btnConfirm.setText(okStr);
            // okTextColor is looked up as a color resource through the fragment's context, so it
            // must be a resource id, not an ARGB value.
            btnConfirm.setTextColor(ContextCompat.getColor(getContext(), okTextColor));
            btnConfirm.setBackgroundResource(okBtnBgRes);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler does not dismiss the dialog; closing it on confirm is up to
                    // okListener, and a null listener makes the button do nothing.
                    if (okListener != null) {
                        okListener.onClick(v);
                    }
                }
            });
        }
    }
}
