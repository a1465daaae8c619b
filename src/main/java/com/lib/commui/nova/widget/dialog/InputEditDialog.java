/*
 * Dialog with one text field and two buttons, set up through a Builder that fills in a single
 * fragment. initView applies the input type, the length limit, the hint and the starting text,
 * then wires the buttons. Confirm sends the trimmed text with CODE_CONFIRM to a ResultListener.
 * Cancel runs a plain click listener. Either button dismisses the dialog only when no listener is
 * set for it.
 */
package com.lib.commui.nova.widget.dialog;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.commui.R;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.widget.dialog.base.BaseDialogFragment;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * One edit box with a title. Confirm reports (CODE_CONFIRM, text) to the confirm listener; the
 * dialog stays open for the listener to close.
 */
public class InputEditDialog extends BaseDialogFragment {

    /**
     * Passed as the code argument of the confirm callback.
     */
    public static final int CODE_CONFIRM = 1;

    private String title, editText, editHintText, confirmText, cancelText;
    /**
     * For these four ints, 0 means unset and keeps the layout's own setting.
     */
    private int editInputType, editTextLength, confirmTextColor, cancelTextColor;
    private ResultListener<String> confirmListener;
    private View.OnClickListener cancelListener;

    @Override
    public int getLayoutId() {
        return R.layout.basic_lib_dialog_input_commui;
    }

    @Override
    public void initView(View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        final EditText etInput = rootView.findViewById(R.id.et_input);
        if (editInputType != 0) {
            etInput.setInputType(editInputType);
        }
        // setFilters replaces every filter on the field, including any length limit set in the
        // layout. A length of 0 or less leaves them as they are.
        if (editTextLength > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editTextLength)});
        }
        etInput.setHint(editHintText);
        etInput.setText(editText);
        // Puts the cursor after the starting text. Without starting text the field is empty and
        // the cursor is left alone.
        if (editText != null) {
            etInput.setSelection(etInput.getText().length());
        }
        TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
        // Unlike InfoDialogFragment, neither button is hidden. A null text only leaves the button
        // blank.
        tvConfirm.setText(confirmText);
        if (confirmTextColor != 0) {
            tvConfirm.setTextColor(ColorUtils.getColor(confirmTextColor));
        }
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // The text is trimmed, so "  ab " is reported as "ab", and only spaces are
                    // reported as "". The dialog stays open; the listener must dismiss it.
                    confirmListener.onCallback(CODE_CONFIRM, etInput.getText().toString().trim());
                } else {
                    // Without a confirm listener, the typed text is never reported.
                    dismiss();
                }
            }
        });
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCancel.setText(cancelText);
        if (cancelTextColor != 0) {
            tvCancel.setTextColor(ColorUtils.getColor(cancelTextColor));
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Setters write straight into the one dialog instance, and create returns it as is, so
     * repeated create calls share it.
     */
    public static class Builder {
        private final InputEditDialog dialog = new InputEditDialog();

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setEditText(String text) {
            dialog.editText = text;
            return this;
        }

        public Builder setEditHintText(String hint) {
            dialog.editHintText = hint;
            return this;
        }

        /**
         * An android.text.InputType value; 0 keeps plain text.
         */
        public Builder setEditInputType(int inputType) {
            dialog.editInputType = inputType;
            return this;
        }

        public Builder setEditTextLength(int length) {
            dialog.editTextLength = length;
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

        public Builder setConfirmListener(ResultListener<String> listener) {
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

        public Builder setCancelListener(View.OnClickListener listener) {
            dialog.cancelListener = listener;
            return this;
        }

        public InputEditDialog create() {
            return dialog;
        }
    }
}
