/*
 * A text-input popup with a title, a close icon, a warning line and up to three bottom buttons.
 * Pressing the keyboard's Done action hands the trimmed text to the OnDoneListener and clears the
 * field. Every text change, including that clearing, recomputes the warning from the empty-warning
 * and length-limit settings. Showing or hiding a button recomputes which of the two dividers
 * between buttons are visible, and touching the root view hides the soft keyboard without
 * consuming the touch.
 */
package com.lib.highvoltage.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.highvoltage.R;

import java.util.Locale;

public class PopWindowInputDialog extends MyBasePopWindow {
    @Override
    public View onCreateContentView() {
        // Runs from the base constructor; holder is created before initView because every listener
        // set up there reads it.
        final View inflate = createPopupById(R.layout.popwindow_input_dialog);
        holder = new ViewHolder(inflate);
        initView();
        inflate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so normal touch handling still
                // runs.
                KeyboardUtils.hideKeyboard(inflate);
                return false;
            }
        });
        return inflate;
    }

    private ViewHolder holder;
    private OnDoneListener listener;
    private boolean emptyWarn;
    private String emptyWarnInfo;
    private boolean maxLimit = false;
    private int maxInputLimit;
    private int limitWarn;

    public PopWindowInputDialog(Context context) {
        super(context);
    }
    private void initView() {
        // With horizontal scrolling off and an unlimited line count, long input wraps onto new
        // lines.
        holder.editText.setHorizontallyScrolling(false);
        holder.editText.setMaxLines(Integer.MAX_VALUE);
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAutoShowInputMethod(holder.editText, true);
        holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false for default
                // handling. Setting the text to null clears the field and fires the watcher, so
                // the warning is refreshed for the empty state.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String trim = v.getText().toString().trim();
                    if (listener != null) {
                        listener.onDone(trim);
                    }
                    holder.editText.setText(null);
                    return true;
                }
                return false;
            }
        });
        holder.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                freshWarmText();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Computes the initial warning; both warning flags are still false, so the line starts
        // hidden.
        freshWarmText();
        // All three buttons start hidden, which also leaves both dividers hidden.
        hideItemLeft();
        hideItemCenter();
        hideItemRight();
    }

    private void freshWarmText() {
        // The empty warning takes priority over the length counter. With maxInputLimit 50 and
        // limitWarn 10, 41 characters leave 9, which is below 10, so "41/50" shows; 40 characters
        // leave exactly 10, and the line is hidden.
        if (emptyWarn && TextUtils.isEmpty(holder.editText.getText().toString())) {
            holder.tvWarn.setVisibility(View.VISIBLE);
            holder.tvWarn.setText(emptyWarnInfo);
        } else if (maxLimit && maxInputLimit - holder.editText.getText().toString().length() < limitWarn) {
            holder.tvWarn.setVisibility(View.VISIBLE);
            holder.tvWarn.setText(String.format(Locale.ROOT, "%d/%d", holder.editText.length(), maxInputLimit));
        } else {
            holder.tvWarn.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    public void setText(String text) {
        holder.editText.setText(text);
        freshWarmText();
    }

    public String getInputText() {
        return holder.editText.getText().toString();
    }

    public void setItemLeft(String text, View.OnClickListener l) {
        setItemLeft(text, -1, l);
    }

    /**
     * A textColor of -1 keeps the current color. The row is made visible before checkDiverVisiable
     * runs so that the divider check sees it.
     */
    public void setItemLeft(String text, int textColor, View.OnClickListener l) {
        holder.tvItemLeft.setVisibility(View.VISIBLE);
        checkDiverVisiable();
        holder.tvItemLeft.setText(text);
        if (textColor != -1) {
            holder.tvItemLeft.setTextColor(textColor);
        }
        holder.tvItemLeft.setOnClickListener(l);
    }

    public void hideItemLeft() {
        holder.tvItemLeft.setVisibility(View.GONE);
        checkDiverVisiable();
    }

    public void setItemCenter(String text, View.OnClickListener l) {
        setItemCenter(text, -1, l);
    }

    public void setItemCenter(String text, int textColor, View.OnClickListener l) {
        holder.tvItemCenter.setVisibility(View.VISIBLE);
        checkDiverVisiable();
        holder.tvItemCenter.setText(text);
        if (textColor != -1) {
            holder.tvItemCenter.setTextColor(textColor);
        }
        holder.tvItemCenter.setOnClickListener(l);
    }

    /**
     * A null ColorStateList keeps the current color.
     */
    public void setItemCenter(String text, ColorStateList colorStateList, View.OnClickListener l) {
        holder.tvItemCenter.setVisibility(View.VISIBLE);
        checkDiverVisiable();
        holder.tvItemCenter.setText(text);
        if (colorStateList != null) {
            holder.tvItemCenter.setTextColor(colorStateList);
        }
        holder.tvItemCenter.setOnClickListener(l);
    }

    public void hideItemCenter() {
        holder.tvItemCenter.setVisibility(View.GONE);
        checkDiverVisiable();
    }

    public void setItemRight(String text, View.OnClickListener l) {
        setItemRight(text, -1, l);
    }

    public void setItemRight(String text, int textColor, View.OnClickListener l) {
        holder.tvItemRight.setVisibility(View.VISIBLE);
        checkDiverVisiable();
        holder.tvItemRight.setText(text);
        if (textColor != -1) {
            holder.tvItemRight.setTextColor(textColor);
        }
        holder.tvItemRight.setOnClickListener(l);
    }

    public void hideItemRight() {
        holder.tvItemRight.setVisibility(View.GONE);
        checkDiverVisiable();
    }

    private void checkDiverVisiable() {
        // Dividers follow the visible buttons: with all three showing, both dividers show;
        // otherwise both are cleared and set again pair by pair. When left and right show without
        // center, the left-center divider serves as the only separator and the center-right one
        // stays hidden.
        if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                holder.tvItemCenter.getVisibility() == View.VISIBLE &&
                holder.tvItemRight.getVisibility() == View.VISIBLE) {
            holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
            holder.itemDriverCenterRight.setVisibility(View.VISIBLE);
        } else {
            holder.itemDriverLeftCenter.setVisibility(View.GONE);
            holder.itemDriverCenterRight.setVisibility(View.GONE);

            if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                    holder.tvItemCenter.getVisibility() == View.VISIBLE) {
                holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
            }
            if (holder.tvItemCenter.getVisibility() == View.VISIBLE &&
                    holder.tvItemRight.getVisibility() == View.VISIBLE) {
                holder.itemDriverCenterRight.setVisibility(View.VISIBLE);
            }
            if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                    holder.tvItemRight.getVisibility() == View.VISIBLE) {
                holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
                holder.itemDriverCenterRight.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stored; the warning line reflects it at the next text change or setText call.
     */
    public void setEmptyWarn(boolean emptyWarn, String emptyWarnInfo) {
        this.emptyWarn = emptyWarn;
        this.emptyWarnInfo = emptyWarnInfo;
    }

    public void setMaxInputLimit(int maxInputLimit, int limitWarn) {
        // The counter compares against maxInputLimit, and the LengthFilter replaces any existing
        // input filters so typing stops at that length; as with setEmptyWarn, the warning line
        // updates at the next text change.
        this.maxLimit = true;
        this.maxInputLimit = maxInputLimit;
        this.limitWarn = limitWarn;
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLimit)});
    }

    public void setOnDoneListener(OnDoneListener listener) {
        this.listener = listener;
    }

    public interface OnDoneListener {
        void onDone(String text);
    }

    static class ViewHolder {
        ImageView ivClose;
        TextView tvTitle;
        EditText editText;
        TextView tvWarn;
        View driverLine;
        TextView tvItemLeft;
        View itemDriverLeftCenter;
        TextView tvItemCenter;
        View itemDriverCenterRight;
        TextView tvItemRight;

        ViewHolder(View rootView) {
            ivClose = rootView.findViewById(R.id.iv_close);
            tvTitle = rootView.findViewById(R.id.tv_title);
            editText = rootView.findViewById(R.id.editText);
            tvWarn = rootView.findViewById(R.id.tv_warn);
            driverLine = rootView.findViewById(R.id.driver_line);
            tvItemLeft = rootView.findViewById(R.id.tv_item_left);
            itemDriverLeftCenter = rootView.findViewById(R.id.item_driver_left_center);
            tvItemCenter = rootView.findViewById(R.id.tv_item_center);
            itemDriverCenterRight = rootView.findViewById(R.id.item_driver_center_right);
            tvItemRight = rootView.findViewById(R.id.tv_item_right);
        }
    }
}
