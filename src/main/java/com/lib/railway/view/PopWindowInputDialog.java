/*
 * Builds an input popup with a title, a multi-line edit field, a warning line, a close icon and up
 * to three optional bottom buttons separated by dividers. onCreateContentView looks up every child
 * view into a ViewHolder and wires listeners, so each public setter here needs that method to have
 * run first. Each text change re-runs freshWarmText, which shows either an empty-field message or
 * a "length/max" counter, with the empty check taking priority. Pressing the keyboard's Done
 * action hands the trimmed text to the OnDoneListener and then clears the field. Showing or hiding
 * any button re-runs checkDiverVisiable so the dividers match the visible buttons.
 */
package com.lib.railway.view;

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

import androidx.annotation.NonNull;

import com.lib.comm.utils.KeyboardUtils;
import com.lib.railway.R;

import java.util.Locale;

/**
 * 输入界面
 *
 */

public class PopWindowInputDialog extends MyBasePopWindow {
    /**
     * When true, freshWarmText shows emptyWarnInfo while the field has no characters; it is set
     * only through setEmptyWarn.
     */
    private boolean emptyWarn;
    /**
     * Turned on by setMaxInputLimit and never turned off, so once a limit is set the counter check
     * stays active.
     */
    private boolean maxLimit = false;
    private String emptyWarnInfo;
    private int maxInputLimit;
    /**
     * Threshold for the counter: it appears once maxInputLimit minus the current length is
     * strictly less than this value.
     */
    private int limitWarn;
    private OnDoneListener listener;

    /**
     * Assigned only in onCreateContentView; the setters below dereference it, so calling them
     * earlier throws a NullPointerException.
     */
    private ViewHolder holder;


    public PopWindowInputDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    public View onCreateContentView() {

        //绑定布局
        final View view = createPopupById(R.layout.railway_popwindow_input_dialog);
        holder = new ViewHolder(view);
        initView();
        // Any touch on the popup root hides the soft keyboard; returning false leaves the event
        // unconsumed, so it still reaches normal handling.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(view);
                return false;
            }
        });
        return view;
    }

    /**
     * 初始界面
     */
    private void initView() {
        // Together with the unlimited max line count, this makes long input wrap onto extra lines
        // instead of scrolling sideways.
        holder.editText.setHorizontallyScrolling(false); //多行显示
        holder.editText.setMaxLines(Integer.MAX_VALUE);
        //关闭界面
        holder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //自动弹出键盘
        setAutoShowInputMethod(holder.editText, true);

        //done点击
        holder.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; other actions return false and keep their
                // default behaviour. The listener receives the trimmed text even when it is empty,
                // because emptyWarn only controls the warning and does not block the callback.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = v.getText().toString().trim();
                    if (listener != null) {
                        listener.onDone(text);
                    }
                    // Clearing the field fires onTextChanged, so with emptyWarn on, the empty
                    // warning appears right after a submit.
                    holder.editText.setText(null);
                    return true;
                }
                return false;
            }
        });

        //输入内容更改时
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
        // Run once at setup; with every check flag still false this hides the warning line until a
        // limit is configured and the text changes.
        freshWarmText();

        //可选菜单，默认隐藏
        hideItemLeft();
        // All three optional buttons start hidden, and each hide call re-runs the divider check,
        // leaving both dividers gone.
        hideItemCenter();
        hideItemRight();
    }

    /**
     * 如果开启了输入检查，则实时更新检查结果显示状态
     */
    private void freshWarmText() {

        //是否不可为空
        if (emptyWarn && TextUtils.isEmpty(holder.editText.getText().toString())) {
            // The empty check returns early, so an empty field shows emptyWarnInfo rather than the
            // counter. Whitespace-only text is not empty here.
            holder.tvWarn.setVisibility(View.VISIBLE);
            holder.tvWarn.setText(emptyWarnInfo);
            return;
        }
        //字符长度限制
        if (maxLimit && (maxInputLimit - holder.editText.getText().toString().length()) < limitWarn) {
            // Example: max 20, warn 5. Length 16 leaves 4, which is less than 5, so "16/20" shows.
            // Length 15 leaves 5, which is not less than 5, so the line hides.
            holder.tvWarn.setVisibility(View.VISIBLE);
            // Locale.ROOT keeps the counter's digits in plain ASCII whatever the device locale.
            holder.tvWarn.setText(String.format(Locale.ROOT, "%d/%d",
                    holder.editText.length(), maxInputLimit));
            return;
        }
        holder.tvWarn.setVisibility(View.GONE);
    }


    /**
     * 设置标题
     */
    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    /**
     * 设置编辑框的内容
     */
    public void setText(String text) {
        holder.editText.setText(text);
        freshWarmText();
    }

    /**
     * 获取输入框的内容
     */
    public String getInputText() {
        // Returns the raw text without trimming, unlike the value passed to onDone.
        return holder.editText.getText().toString();
    }


    /**
     * 可选项最左边设置
     */
    public void setItemLeft(String content, View.OnClickListener clicklistener) {
        // -1 is the "keep current colour" sentinel used by the colour overload; the other
        // two-argument item setters work the same way.
        setItemLeft(content, -1, clicklistener);
    }

    public void setItemLeft(String content, int color, View.OnClickListener clicklistener) {
        // Visibility must change before checkDiverVisiable runs, since that method decides from
        // the current visibility of all three items.
        holder.tvItemLeft.setVisibility(View.VISIBLE);
        checkDiverVisiable();

        holder.tvItemLeft.setText(content);
        // Because -1 is also opaque white as an ARGB int (0xFFFFFFFF), this overload cannot switch
        // the text to pure white.
        if (color != -1) {
            holder.tvItemLeft.setTextColor(color);
        }
        holder.tvItemLeft.setOnClickListener(clicklistener);
    }

    public void hideItemLeft() {
        holder.tvItemLeft.setVisibility(View.GONE);
        checkDiverVisiable();
    }

    /**
     * 可选项中间设置
     */
    public void setItemCenter(String content, View.OnClickListener clicklistener) {
        setItemCenter(content, -1, clicklistener);
    }

    public void setItemCenter(String content, int color, View.OnClickListener clicklistener) {
        holder.tvItemCenter.setVisibility(View.VISIBLE);
        checkDiverVisiable();

        holder.tvItemCenter.setText(content);
        if (color != -1) {
            holder.tvItemCenter.setTextColor(color);
        }
        holder.tvItemCenter.setOnClickListener(clicklistener);
    }

    public void setItemCenter(String content, ColorStateList colorStateList, View.OnClickListener clicklistener) {
        holder.tvItemCenter.setVisibility(View.VISIBLE);
        checkDiverVisiable();

        holder.tvItemCenter.setText(content);
        // A null colour list leaves the current text colour unchanged.
        if (colorStateList != null) {
            holder.tvItemCenter.setTextColor(colorStateList);
        }
        holder.tvItemCenter.setOnClickListener(clicklistener);
    }

    public void hideItemCenter() {
        holder.tvItemCenter.setVisibility(View.GONE);
        checkDiverVisiable();
    }

    /**
     * 可选项右侧设置
     */
    public void setItemRight(String content, View.OnClickListener clicklistener) {
        setItemRight(content, -1, clicklistener);
    }

    public void setItemRight(String content, int color, View.OnClickListener clicklistener) {
        holder.tvItemRight.setVisibility(View.VISIBLE);
        checkDiverVisiable();

        holder.tvItemRight.setText(content);
        if (color != -1) {
            holder.tvItemRight.setTextColor(color);
        }
        holder.tvItemRight.setOnClickListener(clicklistener);
    }

    public void hideItemRight() {
        holder.tvItemRight.setVisibility(View.GONE);
        checkDiverVisiable();
    }


    /**
     * 检查选项之间的分割符是否显示
     */
    private void checkDiverVisiable() {
        //三项都显示时两个分割都显示
        if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                holder.tvItemCenter.getVisibility() == View.VISIBLE &&
                holder.tvItemRight.getVisibility() == View.VISIBLE) {
            // With all three buttons visible, both dividers show and the remaining cases are
            // skipped.
            holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
            holder.itemDriverCenterRight.setVisibility(View.VISIBLE);
            return;
        }
        // Both dividers are reset first, so a pair that is no longer visible never keeps a stale
        // divider.
        holder.itemDriverLeftCenter.setVisibility(View.GONE);
        holder.itemDriverCenterRight.setVisibility(View.GONE);
        //显示左中分割
        if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                holder.tvItemCenter.getVisibility() == View.VISIBLE)
            holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
        //显示中右分割
        if (holder.tvItemCenter.getVisibility() == View.VISIBLE &&
                holder.tvItemRight.getVisibility() == View.VISIBLE)
            holder.itemDriverCenterRight.setVisibility(View.VISIBLE);
        //显示左右分割
        if (holder.tvItemLeft.getVisibility() == View.VISIBLE &&
                holder.tvItemRight.getVisibility() == View.VISIBLE) {
            // Left and right visible with centre gone: only the left-centre divider shows between
            // them. The centre-right divider is forced off again, and it cannot have been turned
            // on here anyway, because centre is hidden.
            holder.itemDriverLeftCenter.setVisibility(View.VISIBLE);
            holder.itemDriverCenterRight.setVisibility(View.GONE);
        }
    }

    /**
     * 设置输入框为不可为空的限制
     *
     * @param isEmptyWarm  true：不可为空
     * @param warmTextinfo 不可为空的提示语句
     */
    public void setEmptyWarn(boolean isEmptyWarm, String warmTextinfo) {
        // Only stores the flag and message; the warning updates on the next text change or setText
        // call.
        this.emptyWarn = isEmptyWarm;
        this.emptyWarnInfo = warmTextinfo;
    }

    /**
     * 设置输入框最大字符数的限制
     *
     * @param max     允许最多的字符数
     * @param minWarm 警戒值，剩余可输入字符数少于该值时显示提示语
     */
    public void setMaxInputLimit(int max, int minWarm) {
        this.maxLimit = true;
        this.maxInputLimit = max;
        this.limitWarn = minWarm;
        // Replaces any existing input filters with a single length cap, so the text can never
        // exceed max and the counter tops out at "max/max".
        holder.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInputLimit)});
    }

    /**
     * 设置数据完成输入的监听
     */
    public void setOnDoneListener(OnDoneListener listener) {
        this.listener = listener;
    }

    /**
     * 输入完成事件接口
     */
    public interface OnDoneListener {
        /**
         * Called with the trimmed text when the keyboard's Done action fires.
         */
        public void onDone(String text);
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

        /**
         * Every lookup runs against the inflated popup layout; any id missing from it leaves that
         * field null.
         */
        ViewHolder(View root) {
            ivClose = root.findViewById(R.id.iv_close);
            tvTitle = root.findViewById(R.id.tv_title);
            editText = root.findViewById(R.id.editText);
            tvWarn = root.findViewById(R.id.tv_warn);
            driverLine = root.findViewById(R.id.driver_line);
            tvItemLeft = root.findViewById(R.id.tv_item_left);
            itemDriverLeftCenter = root.findViewById(R.id.item_driver_left_center);
            tvItemCenter = root.findViewById(R.id.tv_item_center);
            itemDriverCenterRight = root.findViewById(R.id.item_driver_center_right);
            tvItemRight = root.findViewById(R.id.tv_item_right);
        }
    }
}
