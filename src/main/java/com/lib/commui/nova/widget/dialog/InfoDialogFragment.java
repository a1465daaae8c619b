/*
 * Message dialog configured through its Builder, which writes straight into a single fragment
 * instance. initView then shows or hides the title, close icon and both buttons from those fields.
 * Each button runs its own listener if one was set, and otherwise dismisses the dialog. Setting a
 * listener therefore leaves closing the dialog to that listener.
 */
package com.lib.commui.nova.widget.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;

/**
 * Title, message and up to two buttons. A button without text is hidden. Colours and icons are
 * resource ids; 0 keeps the layout's own.
 */
public class InfoDialogFragment extends BaseDialogFragment {

    /**
     * Null or empty confirmText or cancelText hides that button.
     */
    private String title, message, confirmText, cancelText;
    /**
     * Colour and icon values are resource ids; 0 means "not set" and keeps the layout's look.
     */
    private int confirmTextColor, cancelTextColor, confirmIconRes, cancelIconRes;
    /**
     * Applied to the message with setGravity, and centred unless changed.
     */
    private int messageGravity = Gravity.CENTER;
    private boolean showCloseIcon;
    /**
     * Returned by isDialogCancelable; it is true unless the builder turns it off.
     */
    private boolean isCancelable = true;
    private View.OnClickListener confirmListener, cancelListener;

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_info_commui;
    }

    @Override
    public boolean isDialogCancelable() {
        return isCancelable;
    }

    @Override
    public void initView(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        tvTitle.setText(title);
        // An empty title is hidden, so a message-only dialog shows no blank title row.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMessage.setText(message);
        tvMessage.setGravity(messageGravity);
        // The close icon always dismisses the dialog, whatever button listeners were set.
        ivClose.setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        initButton((TextView) rootView.findViewById(R.id.tv_confirm), confirmText, confirmTextColor, confirmIconRes, confirmListener);
        initButton((TextView) rootView.findViewById(R.id.tv_cancel), cancelText, cancelTextColor, cancelIconRes, cancelListener);
    }

    /**
     * Returns early on empty text, so a hidden button gets no colour, icon or listener. colorRes
     * is turned into a colour through ColorUtils.getColor. iconRes is drawn to the left of the
     * text.
     */
    private void initButton(TextView button, String text, int colorRes, int iconRes, final View.OnClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        if (colorRes != 0) {
            button.setTextColor(ColorUtils.getColor(colorRes));
        }
        if (iconRes != 0) {
            button.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A given listener replaces the dismiss, so the dialog stays open until the
                // listener calls dismiss.
                if (listener != null) {
                    listener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Each setter writes into the one fragment held here, and create returns that same object.
     * Calling create twice gives the same fragment, and setters called after create still change
     * it until initView reads the fields.
     */
    public static class Builder {
        private final InfoDialogFragment dialog = new InfoDialogFragment();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            dialog.message = message;
            return this;
        }

        public Builder setMessageTextGravity(int gravity) {
            dialog.messageGravity = gravity;
            return this;
        }

        public Builder setConfirmText(String text) {
            dialog.confirmText = text;
            return this;
        }

        public Builder setConfirmTextColor(int colorRes) {
            dialog.confirmTextColor = colorRes;
            return this;
        }

        public Builder setConfirmBtnIconRes(int iconRes) {
            dialog.confirmIconRes = iconRes;
            return this;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            dialog.confirmListener = listener;
            return this;
        }

        public Builder setCancelText(String text) {
            dialog.cancelText = text;
            return this;
        }

        public Builder setCancelTextColor(int colorRes) {
            dialog.cancelTextColor = colorRes;
            return this;
        }

        public Builder setCancelBtnIconRes(int iconRes) {
            dialog.cancelIconRes = iconRes;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setShowCloseIcon(boolean show) {
            dialog.showCloseIcon = show;
            return this;
        }

        public Builder setIsCancelable(boolean cancelable) {
            dialog.isCancelable = cancelable;
            return this;
        }

        public InfoDialogFragment create() {
            return dialog;
        }
    }
}
